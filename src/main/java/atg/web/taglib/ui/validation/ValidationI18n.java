/*
 * JSP tag that writes a script element assigning an object literal of localized messages to a
 * named script variable. The locale comes from the tag's locale property or, when that is null,
 * from the RequestLocale component resolved on the current request. The resource bundle for that
 * locale supplies a KEY_NAMES entry listing the keys, and each key becomes a property whose value
 * is that bundle entry in double quotes. The body is skipped, so the tag produces only this
 * script.
 */
package atg.web.taglib.ui.validation;

import atg.core.util.StringUtils;
import atg.servlet.RequestLocale;
import atg.servlet.ServletUtil;
import atg.web.taglib.ui.BaseUITagSupport;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.jsp.JspTagException;


public class ValidationI18n
  extends BaseUITagSupport
{

  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/ValidationI18n.java#2 $$Change: 768839 $";

  private static final String SCRIPT_VARIABLE_NAME = "validationCode";
  private static final String UI_RESOURCE_BASE_NAME = "atg.web.taglib.ui.validation.UserResources";

  /**
   * release() restores both names to these defaults and clears the locale.
   */
  protected String mValidationI18nObjectName = SCRIPT_VARIABLE_NAME;
  protected String mResourceBundleName = UI_RESOURCE_BASE_NAME;
  protected Locale mLocale = null;

  public ValidationI18n() {
    super();
  }


  public int doStartTag()
    throws JspTagException
  {

    try {
      StringBuffer content = new StringBuffer();
      content.append("\n");
      content.append("<script type=\"text/javascript\">");
      content.append("\n");
      content.append(mValidationI18nObjectName);
      content.append(" = {");
      content.append("\n");

      Locale locale = mLocale;
      if (locale == null) {
        // The component is resolved by name from the current request. A null locale on it leads to
        // the exception saying the locale could not be found.
        RequestLocale requestLocale = (RequestLocale)ServletUtil.getCurrentRequest().resolveName("/atg/dynamo/servlet/RequestLocale");
        locale = requestLocale.getLocale();
      }

      if (locale != null) {
        ResourceBundle bundle = ResourceBundle.getBundle(mResourceBundleName, locale);

        if (bundle != null) {

          // comma-separated list of the message keys to emit
          String listProp = bundle.getString("KEY_NAMES");

          if (listProp != null) {
            // With KEY_NAMES set to a,b and entries a=x and b=y, the output is the lines a: "x",
            // and b: "y". The final entry has no trailing comma, so the object literal stays well
            // formed.
            String[] newArray = StringUtils.splitStringAtCharacter(listProp, ',');

            for (int i = 0; i < newArray.length; i++) {
              content.append("  ");
              content.append(newArray[i]);
              content.append(": \"");
              content.append(bundle.getString(newArray[i]));
              if (i == newArray.length - 1) {
                content.append("\"");
                content.append("\n");
              }
              else {
                content.append("\",");
                content.append("\n");
              }
            }
          }
          else {
            throw new JspTagException("No entry for \"KEY_NAMES\" could be found in" +
              " resource bundle \"" + mResourceBundleName + "\"");
          }

          content.append("}");
          content.append("\n");
          content.append("</script>");
          content.append("\n");
          content.append("\n");
          pageContext.getOut().print(content.toString());
        }
        else {
          throw new JspTagException("No resource bundle could be found for base name \"" + mResourceBundleName + "\"");
        }
      }
      else {
        throw new JspTagException("The locale could not be found.");
      }

    }
    catch (Exception e) {
      // Every exception in the block, including the JspTagExceptions thrown above, is wrapped
      // again in a new JspTagException.
      throw new JspTagException(e);
    }

    return SKIP_BODY;
  }

  public void release()
  {
    super.release();
    mValidationI18nObjectName = SCRIPT_VARIABLE_NAME;
    mResourceBundleName = UI_RESOURCE_BASE_NAME;
    mLocale = null;
  }

  public String getValidationI18nObjectName() { return mValidationI18nObjectName; }
  public void setValidationI18nObjectName(String pValidationI18nObjectName)
  {
    mValidationI18nObjectName = pValidationI18nObjectName;
  }

  public String getResourceBundleName() { return mResourceBundleName; }
  public void setResourceBundleName(String pResourceBundleName)
  {
    mResourceBundleName = pResourceBundleName;
  }

  /**
   * Converts the stored locale to text through the java.beans property editor registered for
   * Locale.
   */
  public String getLocaleName() 
  {
    PropertyEditor localeEditor = 
      PropertyEditorManager.findEditor(Locale.class);
    localeEditor.setValue(mLocale);
    return localeEditor.getAsText();
  }

  /**
   * Parses the name into a Locale with the Locale property editor and stores it, replacing any
   * locale set through setLocale.
   */
  public void setLocaleName(String pLocaleName) 
  {
    PropertyEditor localeEditor = 
      PropertyEditorManager.findEditor(Locale.class);
    localeEditor.setAsText(pLocaleName);
    mLocale = (Locale)localeEditor.getValue();
  }

  public Locale getLocale() { return mLocale; }
  public void setLocale(Locale pLocale) {
    mLocale = pLocale;
  }
}
