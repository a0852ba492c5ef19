/*
 * JSP tag emitting a script statement that checks inputValue with
 * atgValidation_validateRequiredField, then reports the result for the parent field. Failures are
 * wrapped in ContainerJspException rather than in the JspTagException the other validators use.
 */
package atg.web.taglib.ui.validation;

import atg.servlet.jsp.ContainerJspException;

import javax.servlet.jsp.JspTagException;


public class RequiredFieldValidator
  extends BaseValidator
{

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/RequiredFieldValidator.java#2 $$Change: 768839 $";

  protected boolean mAllowWhitespace = true;

  public RequiredFieldValidator() {
    super();
  }


  public int doStartTag()
    throws JspTagException, ContainerJspException
  {

    try {
      StringBuffer content = new StringBuffer();
      content.append("validationResult");
      content.append(" = eval(\"");
      content.append("atgValidation_validateRequiredField");
      content.append("('\" + ");
      content.append("inputValue");
      content.append(" + \"'");

      // The whitespace flag is written only when false, giving
      // atgValidation_validateRequiredField('" + inputValue + "',false). When it is true, the call
      // has a single argument.
      if (mAllowWhitespace != true) {
        content.append(",");
        content.append(mAllowWhitespace);
      }

      content.append(")\");");
      content.append("\n");
      content.append(getTestValidationResult());
      content.append("  ");
      content.append("\n");

      pageContext.getOut().print(content.toString());
    }
    catch (Exception e) {
      throw new ContainerJspException(e);
    }

    return EVAL_BODY_INCLUDE;
  }

  public void release() {
    super.release();
  }

  public boolean isAllowWhitespace() { return mAllowWhitespace; }
  public void setAllowWhitespace(boolean pAllowWhitespace)
  {
    mAllowWhitespace = pAllowWhitespace;
  }
}
