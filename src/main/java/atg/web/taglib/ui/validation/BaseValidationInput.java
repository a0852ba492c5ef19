/*
 * Base for the input tags. It holds the field id and name that nested validator tags read through
 * FieldValidatorInterface when they build their result-report call.
 */
package atg.web.taglib.ui.validation;

import atg.web.taglib.ui.BaseUITagSupport;


public class BaseValidationInput
  extends BaseUITagSupport
  implements FieldValidatorInterface
{

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/BaseValidationInput.java#2 $$Change: 768839 $";

  /**
   * Subclasses write this id into the generated element lookup, and it stays null until the page
   * sets it.
   */
  protected String mFieldId = null;

  protected String mFieldName = null;

  public String getFieldId() { return mFieldId; }
  public void setFieldId(String pFieldId)
  {
    mFieldId = pFieldId;
  }


  public String getFieldName() { return mFieldName; }
  public void setFieldName(String pFieldName)
  {
    mFieldName = pFieldName;
  }

}
