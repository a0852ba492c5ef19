/*
 * Checks the configured values of two agent UI components resolved from Nucleus after an agent
 * login. The toolbox supplies the administration and search console URLs, and the UI configuration
 * supplies the ARM-installed flag, the JavaScript formatting locale and an empty list of extra
 * application script files.
 */
package atg.svc.agent.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.servlet.ServletUtil;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The agent UI settings, and the administration URLs read from the options. */
class AgentUIConfigurationTest {
  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  @Test
  void settingsAndOptionUrls() throws Exception {
    Web.login("h-agent");
    ManagementToolboxConfiguration toolbox =
      (ManagementToolboxConfiguration) Web.nucleus().resolveName("/atg/svc/agent/ui/ManagementToolboxConfiguration");
    assertEquals("http://localhost:8080/agentadmin/", toolbox.getAgentAdminURL());
    assertEquals("http://localhost:8080/searchadmin/", toolbox.getSearchManagementConsoleURL());

    AgentUIConfiguration ui = (AgentUIConfiguration) Web.nucleus().resolveName("/atg/svc/agent/ui/AgentUIConfiguration");
    assertTrue(ui.isArmInstalled());
    assertEquals("en-us", ui.getJavaScriptFormattingLocale());
    // An empty array, not null, is expected when no application script files are configured.
    assertEquals(0, ui.getApplicationScriptFiles().length);
  }
}
