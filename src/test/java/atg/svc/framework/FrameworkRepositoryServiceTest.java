/*
 * Checks the framework repository service's lookups of panel and panel stack definitions, both
 * globally and per site, for the workspace application. It also checks the failure paths: a
 * missing panel id, an unknown application type, a null site id and saving a null definition.
 */
package atg.svc.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import atg.svc.exception.SvcException;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** Panel and panel stack definitions by application, site and id. */
class FrameworkRepositoryServiceTest {
  @Test
  void findsDefinitionsOfTheKnownApplicationsOnly() throws Exception {
    // Resolved from the shared nucleus, so it reads whatever definitions were loaded there at
    // boot.
    FrameworkRepositoryService service =
      (FrameworkRepositoryService) Web.nucleus().resolveName("/atg/svc/framework/FrameworkRepositoryService");
    assertEquals("searchPanel", service.findPanelDefinitionBySiteAndId("workspace", "c-site", "searchPanel").getPanelId());
    assertEquals("searchPanel", service.findGlobalPanelDefinitionById("workspace", "searchPanel").getPanelId());
    // The site form builds a definition for the site; the result still carries the stack id it was
    // asked for.
    assertEquals("ticketStack", service.generateSitePanelStackDefinition("workspace", "c-site", "ticketStack").getPanelStackId());
    assertEquals("ticketStack", service.findGlobalPanelStackDefinitionById("workspace", "ticketStack").getPanelStackId());

    // An unknown panel raises the specific not-found type, not just the general service exception.
    assertThrows(ObjectNotFoundException.class, () -> service.findGlobalPanelDefinitionById("workspace", "c-noPanel"));
    // The message names the application type it did not know.
    SvcException unknown = assertThrows(SvcException.class, () -> service.findGlobalPanelStackDefinitionById("c-app", "ticketStack"));
    assertEquals("Unknown app type c-app", unknown.getMessage());
    // A null site id is rejected with a service exception.
    assertThrows(SvcException.class, () -> service.findPanelStackDefinitionBySiteAndId("workspace", null, "ticketStack"));
    assertThrows(SvcException.class, () -> service.savePanelDefinition(null));
  }
}
