/*
 * Tests the droplet that renders its "true" or "false" open parameter according to whether a
 * language is spell-checked. The language comes from the language parameter or, when that is
 * absent, from the user's browser language.
 */
package atg.svc.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import javax.servlet.GenericServlet;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The droplet renders "true" for a language that is spell-checked, else "false". */
class IsLanguageSupportedForSpellCheckDropletTest {
  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  /** The names of the open parameters that the droplet renders for the request. */
  private static String render(DynamoHttpServletRequest pRequest) throws Exception {
    StringBuilder rendered = new StringBuilder();
    // Both outputs are bound so that a wrong branch, or both, would show up in the returned
    // string.
    for (String name : new String[] {"true", "false"}) {
      pRequest.setParameter(name, new GenericServlet() {
        public void service(ServletRequest pReq, ServletResponse pRes) {
          rendered.append(name);
        }
      });
    }
    // The droplet reads the current request, so it is set before servicing. The AfterEach clears
    // it afterwards.
    ServletUtil.setCurrentRequest(pRequest);
    ((IsLanguageSupportedForSpellCheckDroplet) pRequest.resolveName("/atg/svc/ui/util/IsLanguageSupportedForSpellCheckDroplet"))
        .service(pRequest, Web.dynamoResponse());
    return rendered.toString();
  }

  @Test
  void rendersWhetherTheLanguageIsSpellChecked() throws Exception {
    Web.nucleus();
    DynamoHttpServletRequest request = Web.dynamoRequest();
    // The same request is reused, and each setParameter replaces the language checked by the
    // previous call: fr is supported, de is not.
    request.setParameter("language", "fr");
    assertEquals("true", render(request));
    request.setParameter("language", "de");
    assertEquals("false", render(request));
    // without a language, the user's: English, from the browser
    assertEquals("true", render(Web.dynamoRequest()));
  }
}
