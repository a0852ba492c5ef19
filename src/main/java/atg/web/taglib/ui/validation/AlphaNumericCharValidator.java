/*
 * JSP tag that emits a script statement running atgValidation_validateAlphaNumericCharacters
 * against inputValue and then reports validationResult for the enclosing field through
 * getTestValidationResult. If the parent tag does not implement FieldValidatorInterface, the cast
 * fails inside the try block and surfaces as a JspTagException.
 */
package atg.web.taglib.ui.validation;

import javax.servlet.jsp.JspTagException;

public class AlphaNumericCharValidator
  extends BaseValidator
{

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/AlphaNumericCharValidator.java#2 $$Change: 768839 $";


  public AlphaNumericCharValidator() {
    super();
  }


  public int doStartTag()
    throws JspTagException
  {

    try {
      StringBuffer content = new StringBuffer();
      content.append("validationResult");
      content.append(" = eval(\"");
      content.append("atgValidation_validateAlphaNumericCharacters");
      content.append("('\" + ");
      content.append("inputValue");
      content.append(" + \"')\");");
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

}
