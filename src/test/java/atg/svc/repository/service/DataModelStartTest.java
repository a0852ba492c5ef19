/*
 * Checks that booting the component container registers the option, user-option, service-utility
 * and ticketing homes in the global Homes registry.
 */
package atg.svc.repository.service;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import atg.datamodel.Homes;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** /Initial starts the option, service-utility and ticketing data models. */
class DataModelStartTest {
  @Test
  void homesAreRegisteredAtBoot() {
    // This runs before the container is started, so the later non-null lookups show that startup
    // itself did the registering.
    assertNull(Homes.getHomes("Option/repository"));
    Web.nucleus();
    for (String homes : new String[] {"Option/repository", "Option/bean", "UserOption/repository",
        "UserOption/bean", "ServiceUtility/repository", "ServiceUtility/bean"}) {
      assertNotNull(Homes.getHomes(homes), homes);
    }
    assertNotNull(Homes.getHome("Ticketing/repository/RecentTicketsHome"));
  }
}
