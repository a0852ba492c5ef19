/*
 * JSP tag emitting a script statement that checks the length of inputValue with
 * atgValidation_validateMinMaxLength. The tag's minimum and maximum lengths go in as numeric
 * literals, and the result is then reported for the parent field.
 */
package atg.web.taglib.ui.validation;

import javax.servlet.jsp.JspTagException;


public class CharLengthValidator
  extends BaseValidator
{

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/CharLengthValidator.java#2 $$Change: 768839 $";

  /**
   * The defaults of 0 and 60 apply when the page leaves minLength or maxLength unset.
   */
  protected int mMinLength = 0;
  protected int mMaxLength = 60;

  public CharLengthValidator() {
    super();
  }


  public int doStartTag()
    throws JspTagException
  {

    try {
      StringBuffer content = new StringBuffer();
      content.append("validationResult");
      content.append(" = eval(\"");
      content.append("atgValidation_validateMinMaxLength");
      content.append("('\" + ");
      content.append("inputValue");
      // With min 2 and max 10, the text inside the eval string ends as
      // atgValidation_validateMinMaxLength('" + inputValue + "',2,10).
      content.append(" + \"',");
      content.append(mMinLength);
      content.append(",");
      content.append(mMaxLength);
      content.append(")\");");
      content.append("\n");
      content.append(getTestValidationResult());
      content.append("  ");
      content.append("\n");

      pageContext.getOut().print(content.toString());
    }
    catch (Exception e) {
      throw new JspTagException(e);
    }

    return EVAL_BODY_INCLUDE;
  }

  public void release() {
    super.release();
  }

  public int getMaxLength() { return mMaxLength; }
  public void setMaxLength(int pMaxLength) {
    mMaxLength = pMaxLength;
  }

  public int getMinLength() { return mMinLength; }
  public void setMinLength(int pMinLength) {
    mMinLength = pMinLength;
  }
}
