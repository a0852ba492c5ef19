/*
 * JSP tag whose start writes one script statement that sets validationResult by calling
 * atgValidation_validateAlphaCharacters on inputValue. It then appends the report call that
 * BaseValidator builds for the parent field. The parent tag must implement
 * FieldValidatorInterface, and the block that parent emits is where inputValue gets its value.
 */
package atg.web.taglib.ui.validation;

import javax.servlet.jsp.JspTagException;


public class AlphaCharValidator
  extends BaseValidator
{
  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/AlphaCharValidator.java#2 $$Change: 768839 $";


  public AlphaCharValidator() {
    super();
  }


  public int doStartTag()
    throws JspTagException
  {

    try {
      StringBuffer content = new StringBuffer();
      content.append("validationResult");
      content.append(" = eval(\"");
      content.append("atgValidation_validateAlphaCharacters");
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

    // EVAL_BODY_INCLUDE prints any nested content after the emitted statement.
    return EVAL_BODY_INCLUDE;
  }

  public void release() {
    super.release();
  }

}
