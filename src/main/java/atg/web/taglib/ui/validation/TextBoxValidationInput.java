/*
 * JSP tag that emits the same script as the text-area input tag. doStartTag looks up the element
 * with this tag's field id, opens an if block guarded on the element being found, and assigns
 * inputValue from atgValidation_escapeQuotes of its value. Validator tags nested in the body add
 * their statements inside that block and read the id and name back through
 * FieldValidatorInterface. doEndTag then closes the block, so both halves must be emitted.
 */
package atg.web.taglib.ui.validation;

import javax.servlet.jsp.JspTagException;

public class TextBoxValidationInput
  extends BaseValidationInput
{

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/TextBoxValidationInput.java#2 $$Change: 768839 $";


  public TextBoxValidationInput() {
    super();
  }


  public int doStartTag()
    throws JspTagException
  {

    try {
      StringBuffer content = new StringBuffer();
      content.append("\n  ");
      content.append("\n");
      content.append("  ");
      content.append("validationInputObject");
      content.append(" = ");
      content.append("atgCommon_findElementById");
      content.append("(\"");
      content.append(mFieldId);
      content.append("\");");
      content.append("\n");
      content.append("  ");
      content.append("if (");
      content.append("validationInputObject");
      content.append(" != null) {");
      content.append("\n");
      content.append("  ");
      content.append("inputValue");
      content.append(" = ");
      content.append("atgValidation_escapeQuotes");
      content.append("(");
      content.append("validationInputObject");
      content.append(".value);");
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
      content.append("  ");
      content.append("}");
      content.append("\n");
      content.append("\n");

      pageContext.getOut().print(content.toString());
    }
    catch (Exception e) {
      throw new JspTagException(e);
    }
    // EVAL_PAGE lets the rest of the page be processed after the closing brace.
    return EVAL_PAGE;
  }

  public void release() {
    super.release();
  }

}
