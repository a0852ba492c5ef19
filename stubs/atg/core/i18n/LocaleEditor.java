// Stand-in for the host platform's property editor of locales, which the container registers when
// it boots: a locale is written as its name, such as fr_FR.
package atg.core.i18n;

import java.beans.PropertyEditorSupport;
import java.util.Locale;

/** Edits a Locale as its name. */
public class LocaleEditor extends PropertyEditorSupport {
  public void setAsText(String pText) {
    setValue(pText == null ? null : Locale.forLanguageTag(pText.trim().replace('_', '-')));
  }

  public String getAsText() {
    return getValue() == null ? null : getValue().toString();
  }
}
