/*
 * JSP tag that writes a script statement assigning validationResult from atgValidation_validateURL
 * applied to inputValue. It then appends the report call for the parent field, which must
 * implement FieldValidatorInterface.
 */
package atg.web.taglib.ui.validation;

import javax.servlet.jsp.JspTagException;


public class URLValidator
  extends BaseValidator
{

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/URLValidator.java#2 $$Change: 768839 $";


  public URLValidator() {
    super();
  }


  public int doStartTag()
    throws JspTagException
  {

    try {
      StringBuffer content = new StringBuffer();
      // This output starts with a newline and an indent, so the statement begins on its own line.
      content.append("\n  ");
      content.append("validationResult");
      content.append(" = eval(\"");
      content.append("atgValidation_validateURL");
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
