/*
 * Checks that the module and component switches the pages read match the running modules and the
 * test configuration: the framework module runs, the CSR and ticketing modules do not,
 * recentTickets is visible, an unlisted component is hidden, the documentation link is off and the
 * site is an agent module.
 */
package atg.svc.configuration;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.svc.SiteConfiguration;
import atg.svc.repository.service.UIService;
import atg.svc.ui.util.UtilitiesMenuItems;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The module and component switches the pages read, as configured. */
class ModuleSwitchesTest {
  @Test
  void switchesFollowTheRunningModulesAndTheConfiguration() {
    UIService ui = (UIService) Web.nucleus().resolveName("/atg/svc/repository/service/UIService");
    // The dependency manager is read through the UI service, so the test covers that wiring too.
    ModuleDependencyManager modules = ui.getModuleDependencyManager();
    assertTrue(modules.isRunningModule("Service.Framework"));
    // The CSR module is looked up by the name the manager gives, not by a fixed string.
    assertFalse(modules.isRunningModule(modules.getCsrModuleName()));
    assertFalse(modules.getIsCsrRunning());
    assertFalse(modules.getIsTicketingRunning());

    assertTrue(ui.getComponentService().getIsVisible("recentTickets"));
    // An id that appears in no configuration is reported as not visible rather than raising an
    // error.
    assertFalse(ui.getComponentService().getIsVisible("d-unlisted"));
    assertFalse(((UtilitiesMenuItems) Web.nucleus().resolveName("/atg/svc/ui/util/UtilitiesMenuItems")).getShowDocumentationLink());
    assertTrue(((SiteConfiguration) Web.nucleus().resolveName("/atg/svc/configuration/SiteConfiguration")).isAgentModule());
  }
}
