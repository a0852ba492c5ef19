/*
 * JSP tag emitting a script statement that validates inputValue with atgValidation_validateDate
 * against the date pattern for the current user's locale, then reports the result for the parent
 * field. When year conversion is on and the parent field has an id, that id is passed as a third
 * argument.
 */
package atg.web.taglib.ui.validation;

import atg.core.i18n.I18NDateService;
import atg.core.i18n.SimpleI18NDateService;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.Locale;

import javax.servlet.jsp.JspTagException;

public class DateValidator
  extends BaseValidator
{

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/DateValidator.java#2 $$Change: 768839 $";

  protected boolean mConvertDateYearValues = true;

  public DateValidator() {
    super();
  }


  public int doStartTag()
    throws JspTagException
  {

    // The pattern is looked up per request, from the user locale that ServletUtil resolves for the
    // current request, through SimpleI18NDateService.
    DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
    Locale userLocale = ServletUtil.getUserLocale(request);
    I18NDateService dateService = SimpleI18NDateService.getInstance(userLocale);
    try {
      StringBuffer content = new StringBuffer();
      content.append("validationResult");
      content.append(" = eval(\"");
      content.append("atgValidation_validateDate");
      content.append("('\" + ");
      content.append("inputValue");
      content.append(" + \"','");
      content.append(dateService.getDatePattern());

      // With pattern dd/MM/yyyy and field id f1, the call reads atgValidation_validateDate('" +
      // inputValue + "','dd/MM/yyyy','f1'). A null id or a false flag leaves out the third
      // argument and its separator.
      if (mConvertDateYearValues == true) {
        FieldValidatorInterface parent = (FieldValidatorInterface)getParent();
        String inputId = parent.getFieldId();

        if (inputId != null) {
          content.append("','");
          content.append(inputId);
        }
      }

      content.append("')\");");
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

  public boolean isConvertDateYearValues() { return mConvertDateYearValues; }
  public void setConvertDateYearValues(boolean pConvertDateYearValues) {
    mConvertDateYearValues = pConvertDateYearValues;
  }
}
