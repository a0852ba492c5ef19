/*
 * Checks the recent-ticket lists of one agent. The test first lowers the agent's
 * RecentTicketsMaximum through the user-option service. It then records viewed tickets one at a
 * time and worked tickets as a batch. The viewed and worked lists are trimmed separately to that
 * maximum, while getRecentTickets returns both.
 */
package atg.svc.repository.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import atg.servlet.ServletUtil;
import atg.svc.repository.beans.RecentTickets;
import atg.svc.repository.beans.RecentTicketsType;
import atg.svc.repository.beans.UserOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Web;

/** Recent tickets listed, added once each, and trimmed to RecentTicketsMaximum. */
class RecentTicketsServiceTest {
  @AfterEach
  void endRequest() {
    // Runs after each test and clears the current request that the login set, so no user profile
    // carries into the next test.
    ServletUtil.setCurrentRequest(null);
  }

  /**
   * Collects the ticket ids in the order getRecentTicketsViewed returns them, so the assertion
   * also checks ordering.
   */
  private static List<String> ticketIds(RecentTicketsService pService) {
    List<String> ids = new ArrayList<>();
    for (RecentTickets tickets : pService.getRecentTicketsViewed()) ids.add(tickets.getTicketId());
    return ids;
  }

  /**
   * Records one viewed ticket through the single-item save, which uses the current user's profile.
   */
  private static void view(RecentTicketsService pService, String pTicketId) throws Exception {
    RecentTickets tickets = pService.createRecentTickets();
    tickets.setType(RecentTicketsType.getViewed());
    tickets.setTicketId(pTicketId);
    pService.saveRecentTickets(tickets);
  }

  @Test
  void addSkipsDuplicatesAndTrimsToTheUsersMaximum() throws Exception {
    Web.login("agent4");
    UserOptionService users = (UserOptionService) Web.nucleus().resolveName("/atg/svc/repository/service/UserOptionService");
    Map<String, UserOption> options = users.getOptionsForCurrentUser();
    // Lowers the maximum from its default of 5 to 3 so that trimming shows up with only five
    // views.
    options.get("RecentTicketsMaximum").setValue("3");
    users.saveOptions(options);

    RecentTicketsService service = (RecentTicketsService) Web.nucleus().resolveName("/atg/svc/repository/service/RecentTicketsService");
    // Views t1, t2, t2, t3, t4: the repeated t2 is kept once, and the fourth distinct ticket
    // pushes the oldest, t1, out.
    for (String ticket : new String[] {"t1", "t2", "t2", "t3", "t4"}) view(service, ticket);
    assertEquals(List.of("t4", "t3", "t2"), ticketIds(service), "newest first, t1 trimmed, t2 once");
    assertEquals(0, service.getRecentTicketsWorked().size());

    List<RecentTickets> worked = new ArrayList<>();
    for (String ticket : new String[] {"w1", "w2", "w3", "w4"}) {
      RecentTickets tickets = service.createRecentTickets();
      tickets.setType(RecentTicketsType.getWorked());
      tickets.setTicketId(ticket);
      worked.add(tickets);
    }
    // The batch save takes the owner's repository id explicitly instead of reading the current
    // profile.
    service.saveRecentTickets(worked, ServletUtil.getCurrentUserProfile().getRepositoryId());
    // Four worked tickets are saved but only 3 remain, because the same maximum trims this list
    // too.
    assertEquals(3, service.getRecentTicketsWorked().size());
    // The total of 6 is 3 viewed plus 3 worked, so each type is trimmed on its own and not against
    // one shared limit.
    assertEquals(6, service.getRecentTickets().size());
  }
}
