/*
 * Resolves the callback from the nucleus and calls preValidate with an empty map after an agent
 * session for a customer is set up, then checks both window profiles. The active customer profile
 * already has a data source and must keep that very item. The view-customer profile gains a new,
 * transient one. endRequest clears the current request that the agent setup leaves behind.
 */
package atg.commerce.csr.actor;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.userprofiling.Profile;

import java.util.HashMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Commerce;
import testsupport.Web;

/** Before an actor chain is validated, the window's customer profiles without a user get a new one. */
class CSRActorChainValidationServiceCallbackTest {
  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  @Test
  void customerProfilesGetAUserItem() throws Exception {
    DynamoHttpServletRequest request = Commerce.agentFor("m-actor1", "m-customer1");
    Profile active = (Profile) request.resolveName("/atg/svc/agent/environment/ActiveCustomerProfile");
    // Captured before the call so that identity, not just equality, can be checked afterwards.
    RepositoryItem customer = active.getDataSource();
    Profile viewed = (Profile) request.resolveName("/atg/commerce/custsvc/profile/ViewCustomerProfile");
    ((CSRActorChainValidationServiceCallback) Web.nucleus()
        .resolveName("/atg/commerce/custsvc/actor/CSRActorChainValidationServiceCallback")).preValidate(new HashMap<>());
    assertSame(customer, active.getDataSource(), "a profile with a user keeps it");
    assertNotNull(viewed.getDataSource());
    assertTrue(viewed.getDataSource().isTransient());
  }
}
