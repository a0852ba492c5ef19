/*
 * JSP tag emitting a script statement that checks inputValue with
 * atgValidation_validateNumericRange. The tag's minimum and maximum values go in as integer
 * literals, and the result is then reported for the parent field.
 */
package atg.web.taglib.ui.validation;

import javax.servlet.jsp.JspTagException;


public class NumericRangeValidator
  extends BaseValidator
{

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/NumericRangeValidator.java#2 $$Change: 768839 $";

  /**
   * The defaults of 0 and 60 apply when the page leaves minValue or maxValue unset.
   */
  protected int mMinValue = 0;
  protected int mMaxValue = 60;

  public NumericRangeValidator() {
    super();
  }


  public int doStartTag()
    throws JspTagException
  {

    try {
      StringBuffer content = new StringBuffer();
      content.append("validationResult");
      content.append(" = eval(\"");
      content.append("atgValidation_validateNumericRange");
      content.append("('\" + ");
      content.append("inputValue");
      // With min 1 and max 100, the text inside the eval string ends as
      // atgValidation_validateNumericRange('" + inputValue + "',1,100).
      content.append(" + \"',");
      content.append(mMinValue);
      content.append(",");
      content.append(mMaxValue);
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

  public int getMaxValue() { return mMaxValue; }
  public void setMaxValue(int pMaxValue) {
    mMaxValue = pMaxValue;
  }

  public int getMinValue() { return mMinValue; }
  public void setMinValue(int pMinValue) {
    mMinValue = pMinValue;
  }
}
