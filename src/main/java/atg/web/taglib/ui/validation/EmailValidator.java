/*
 * JSP tag whose start writes a statement assigning validationResult from
 * atgValidation_validateEmailAddress applied to inputValue. It follows that with the report call
 * built by BaseValidator for the parent field. Because doStartTag returns EVAL_BODY_INCLUDE, the
 * tag's body is evaluated after the emitted code.
 */
package atg.web.taglib.ui.validation;

import javax.servlet.jsp.JspTagException;


public class EmailValidator
  extends BaseValidator
{

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/EmailValidator.java#2 $$Change: 768839 $";


  public EmailValidator() {
    super();
  }


  public int doStartTag()
    throws JspTagException
  {

    try {
      StringBuffer content = new StringBuffer();
      content.append("validationResult");
      content.append(" = eval(\"");
      content.append("atgValidation_validateEmailAddress");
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
