/*
 * Checks the login and message settings that the UI configuration component exposes as configured.
 */
package atg.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The UI settings component as configured for the pages. */
class UIConfigurationTest {
  @Test
  void settingsComeFromConfiguration() {
    UIConfiguration config = (UIConfiguration) Web.nucleus().resolveName("/atg/web/UIConfiguration");
    assertEquals("/login.jsp", config.getLoginURI());
    assertEquals("successURL", config.getLoginURISuccessParam());
    assertFalse(config.isLoginRequired());
    // The bundle name is configured as empty rather than left null.
    assertEquals("", config.getUserMessagesResourceBundle());
  }
}
