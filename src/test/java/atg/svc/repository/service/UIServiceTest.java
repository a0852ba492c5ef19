/*
 * Checks how the UI service builds new framework, tab, panel-stack and panel instances from the
 * configured definitions, and how an agent's saved layout changes them. The first test saves the
 * current tab and a panel's open flag, then reads them back. The second sets the agent's home-tab
 * user option and expects the framework to start on that tab.
 */
package atg.svc.repository.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.datamodel.Homes;
import atg.servlet.ServletUtil;
import atg.svc.framework.repository.beans.FrameworkInstance;
import atg.svc.framework.repository.beans.PanelInstance;
import atg.svc.framework.repository.beans.PanelStackInstance;
import atg.svc.framework.repository.beans.PanelTargetElement;
import atg.svc.framework.repository.beans.ServiceFrameworkHomes;
import atg.svc.framework.repository.beans.TabInstance;
import atg.svc.repository.beans.UserOption;

import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Web;

/** An agent's framework, tab, panel stack and panel instances, and the layout they save. */
class UIServiceTest {
  @AfterEach
  void endRequest() {
    // Runs after each test and clears the current request that the login set.
    ServletUtil.setCurrentRequest(null);
  }

  private static UIService uiService() {
    return (UIService) Web.nucleus().resolveName("/atg/svc/repository/service/UIService");
  }

  @Test
  void newInstancesFollowTheDefinitionsAndSaveTheAgentsLayout() throws Exception {
    Web.login("c-agent1");
    String userId = ServletUtil.getCurrentUserProfile().getRepositoryId();
    UIService ui = uiService();
    FrameworkInstance framework = ui.getNewFrameworkInstance();
    // Without a home-tab option the framework starts on homeTab and lists the three tabs in their
    // defined order.
    assertEquals("homeTab", framework.getCurrentTabId());
    assertEquals(Arrays.asList("homeTab", "ticketsTab", "commerceTab"), framework.getTabIds());
    TabInstance tab = ui.getNewTabInstance("homeTab");
    // Only the first key of each map is checked, so these lines rely on the maps keeping their
    // definition order.
    assertEquals("mainCell", tab.getCellAssignments().keySet().iterator().next());
    assertEquals("searchStack", tab.getCurrentPanelStacks().keySet().iterator().next());
    PanelStackInstance stack = ui.getNewPanelStackInstance("ticketStack");
    // The stack's first target element is cast to read the id of the panel it opens.
    assertEquals("ticketPanel", ((PanelTargetElement) stack.getPanelTargetElements().get(0)).getPanelId());

    framework.setCurrentTabId("ticketsTab");
    // Saves the agent's framework configuration, which is then found by user id and the
    // "workspaceFramework" name.
    ui.saveFrameworkConfigFromInstance(framework);
    ServiceFrameworkHomes homes = (ServiceFrameworkHomes) Homes.getHomes("ServiceFramework/repository");
    assertEquals("ticketsTab", homes.getFrameworkConfigHome().findByUserId(userId, "workspaceFramework").getCurrentTabId());

    PanelInstance panel = ui.getNewPanelInstance("searchPanel");
    // A new searchPanel starts open.
    assertTrue(panel.isPanelOpenYn());
    panel.setPanelOpenYn(false);
    ui.savePanelConfigFromInstance(panel);
    // A new instance created after the save comes back closed, so new panel instances take the
    // agent's saved config over the definition's default.
    assertFalse(ui.getNewPanelInstance("searchPanel").isPanelOpenYn());
  }

  @Test
  void homeTabComesFromTheAgentsOption() throws Exception {
    Web.login("c-agent2");
    UserOptionService users = (UserOptionService) Web.nucleus().resolveName("/atg/svc/repository/service/UserOptionService");
    Map<String, UserOption> options = users.getOptionsForCurrentUser();
    // The option key comes from UIService's constant, so the test and the service read the same
    // option.
    options.get(UIService.USER_OPTION_HOME_TAB).setValue("ticketsTab");
    users.saveOptions(options);
    assertEquals("ticketsTab", uiService().getUserTabId());
    // The option sets both getUserTabId and the current tab of a new framework instance.
    assertEquals("ticketsTab", uiService().getNewFrameworkInstance().getCurrentTabId());
  }
}
