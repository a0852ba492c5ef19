/*
 * Checks segment membership for the request's current profile and for a given profile.
 * Security.login sets both the request profile and the thread user. The test switches between an
 * agent and a customer, then drops the request to cover the case where there is no profile.
 */
package atg.svc.repository.service;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.security.ThreadSecurityManager;
import atg.servlet.ServletUtil;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Security;
import testsupport.Web;

/** Whether the current user, or a profile, is in a segment. */
class SegmentMembershipServiceTest {
  @AfterEach
  void endRequest() {
    // Both the request and the thread user are cleared, because Security.login sets each of them.
    ServletUtil.setCurrentRequest(null);
    ThreadSecurityManager.setThreadUser(null);
  }

  @Test
  void agentsAreInternalAndEveryoneIsExternal() throws Exception {
    SegmentMembershipService segments = (SegmentMembershipService)
        Web.nucleus().resolveName("/atg/svc/repository/service/SegmentMembershipService");
    Security.login("agent", "d-agent1");
    // An agent profile is in both the internal and the external segment.
    assertTrue(segments.isCurrentUserInSegment("Everyone-Internal"));
    assertTrue(segments.isCurrentUserInSegment("Everyone-External"));

    Security.login("user", "d-customer1");
    assertFalse(segments.isCurrentUserInSegment("Everyone-Internal"));
    // An unknown segment name gives false rather than an exception.
    assertFalse(segments.isCurrentUserInSegment("d-no-such-segment"));
    // The customer is only in Everyone-External, so the array form returns true when any one
    // listed segment contains the user.
    assertTrue(segments.isCurrentUserInSegment(new String[] {"Everyone-Internal", "Everyone-External"}));
    // The profile passed in is loaded as a "user" item, so the check runs against that profile
    // rather than the request's.
    assertFalse(segments.isUserInSegment(Security.profiles().getItem(
        ServletUtil.getCurrentUserProfile().getRepositoryId(), "user"), new String[] {"Everyone-Internal"}));
    // An empty segment array is rejected rather than answered with false.
    assertThrows(IllegalArgumentException.class, () -> segments.isCurrentUserInSegment(new String[0]));

    // With no current request there is no profile, and every segment check returns false.
    ServletUtil.setCurrentRequest(null);
    assertFalse(segments.isCurrentUserInSegment(new String[] {"Everyone-External"}), "no profile is in no segment");
  }
}
