/*
 * JSP tag that wraps the page's validation script. Its start writes a script element defining
 * window.<validationFunction> as a function that first calls the initialize function and declares
 * inputValue as null. Its end makes that function return isSuccess and closes both the function
 * and the script element. Input and validator tags nested in the body add their statements between
 * the two halves, which is why doStartTag returns EVAL_BODY_INCLUDE.
 */
package atg.web.taglib.ui.validation;

import atg.web.taglib.ui.BaseUITagSupport;

import javax.servlet.jsp.JspTagException;


public class Validation
  extends BaseUITagSupport
{

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/Validation.java#2 $$Change: 768839 $";

  /**
   * The defaults produce window.validatePage = function() { atgValidation_initValidationObjects();
   * var inputValue = null; and so on.
   */
  protected String mValidationFunction = "validatePage";

  protected String mInitializeFunction = "atgValidation_initValidationObjects";

  public Validation() {
    super();
  }


  public int doStartTag()
    throws JspTagException
  {

    try {
      StringBuffer content = new StringBuffer();
      content.append("<script type=\"text/javascript\">");
      content.append("\n");
      content.append("window.");
      content.append(mValidationFunction);
      content.append(" = function() {");
      content.append("\n");
      content.append("  ");
      content.append(mInitializeFunction);
      content.append("();");
      content.append("\n");
      content.append("  var ");
      content.append("inputValue");
      content.append(" = null;");
      content.append("\n");

      pageContext.getOut().print(content.toString());
    }
    catch (Exception e) {
      throw new JspTagException(e);
    }

    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag()
    throws JspTagException
  {

    try {
      StringBuffer content = new StringBuffer();
      content.append("\n");
      content.append("  return ");
      content.append("isSuccess");
      content.append(";");
      content.append("\n");
      content.append("}");
      content.append("\n");
      content.append("</script>");
      content.append("\n");

      pageContext.getOut().print(content.toString());
    }
    catch (Exception e) {
      throw new JspTagException(e);
    }
    // EVAL_PAGE continues processing the rest of the page after the script is closed.
    return EVAL_PAGE;
  }

  public void release() {
    super.release();
  }

  public String getInitializeFunction() { return mInitializeFunction; }
  public void setInitializeFunction(String pInitFunctionName)
  {
    mInitializeFunction = pInitFunctionName;
  }

  public String getValidationFunction() { return mValidationFunction; }
  public void setValidationFunction(String pFunctionName)
  {
    mValidationFunction = pFunctionName;
  }
}
