/*
 * Common superclass of the validator tags. It supplies the script line that passes
 * validationResult, together with the enclosing field's id and name, to
 * atgValidation_testValidationResult.
 */
package atg.web.taglib.ui.validation;

import atg.web.taglib.ui.BaseUITagSupport;


public class BaseValidator
  extends BaseUITagSupport
{

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/BaseValidator.java#2 $$Change: 768839 $";


  public BaseValidator() {
    super();
  }

  // Builds the script call that reports the validation result for the enclosing input field
  protected String getTestValidationResult()
  {
    // The parent must implement FieldValidatorInterface, or this cast throws ClassCastException.
    // For example, id f1 and name n1 give atgValidation_testValidationResult("f1", "n1",
    // validationResult);
    FieldValidatorInterface parent = (FieldValidatorInterface)getParent();

    StringBuffer content = new StringBuffer();
    content.append("  ");
    content.append("atgValidation_testValidationResult");
    content.append("(\"");
    content.append(parent.getFieldId());
    content.append("\", \"");
    content.append(parent.getFieldName());
    content.append("\", ");
    content.append("validationResult");
    content.append(");");
    content.append("\n");
    return content.toString();
  }

}
