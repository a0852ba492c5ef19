/*
 * JSP tag that writes a script statement assigning validationResult from
 * atgValidation_validateNumericCharacters applied to inputValue. It then adds the report call for
 * the enclosing field, whose id and name come from the parent tag through FieldValidatorInterface.
 */
package atg.web.taglib.ui.validation;

import javax.servlet.jsp.JspTagException;

public class NumericCharValidator
  extends BaseValidator
{

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/NumericCharValidator.java#2 $$Change: 768839 $";


  public NumericCharValidator() {
    super();
  }


  public int doStartTag()
    throws JspTagException
  {

    try {
      StringBuffer content = new StringBuffer();
      content.append("validationResult");
      content.append(" = eval(\"");
      content.append("atgValidation_validateNumericCharacters");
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

    // The body is included after the emitted lines.
    return EVAL_BODY_INCLUDE;
  }

  public void release() {
    super.release();
  }
}
