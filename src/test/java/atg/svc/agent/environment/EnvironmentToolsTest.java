/*
 * Checks the agent environment change cycle. initializeChange builds a change state for a change
 * key and parameters. In doing so it asks every monitor for details of that key, then for
 * dependent details of each detail. applyChanges then calls pre, apply and post on the monitors.
 * If apply throws, it reverts to the previous environment. The Monitor subclass records each call
 * as a string so the order can be asserted. It can also add a conflicting profile change or fail
 * during apply. Before each test an agent logs in and this monitor becomes the only one. After
 * each test the monitors are emptied and the current request cleared, because the tools component
 * is shared through Nucleus.
 */
package atg.svc.agent.environment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.multisite.Site;
import atg.multisite.SiteContextManager;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.servlet.ServletUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testsupport.Security;
import testsupport.Tickets;
import testsupport.Web;

/**
 * A change of the agent's environment generated and applied through the environment
 * monitors; a conflict between their details refused; a failed change reverted; sites pushed for a
 * change popped after it.
 */
class EnvironmentToolsTest {
  /** An application's monitor: it records the calls, and may move the customer or fail. */
  static class Monitor extends EnvironmentMonitor {
    /**
     * Calls in the order the tools made them.
     */
    final List<String> mCalls = new ArrayList<>();
    /**
     * When set, every dependent-detail call also asks for a change of the active profile to this
     * id.
     */
    String mCustomerId;
    boolean mFail;

    protected void generateChangeDetailsForChangeKey(String pChangeKey, EnvironmentChangeState pState) {
      mCalls.add("generate " + pChangeKey);
    }

    protected void generateDependentChangeDetails(EnvironmentChangeDetail pDetail, EnvironmentChangeState pState)
      throws EnvironmentException {
      mCalls.add("depend " + pDetail.getEnvironmentObjectName());
      // The profile change is added for every dependent detail, so it competes with the ticket's
      // own customer change.
      if (mCustomerId != null) getEnvironmentTools().addChangeActiveProfileDetail(mCustomerId, pState);
    }

    public void preApplyChanges(EnvironmentChangeState pState) {
      mCalls.add("pre");
    }

    public void applyChanges(EnvironmentChangeState pState) throws EnvironmentException {
      Site site = SiteContextManager.getCurrentSite();
      // Records the current site, if any, while apply runs, so the site test can see which site
      // was pushed.
      mCalls.add("apply" + (site == null ? "" : " in " + site.getId()));
      if (mFail) throw new EnvironmentException("h-failed");
    }

    public void postApplyChanges(EnvironmentChangeState pState) {
      mCalls.add("post");
    }

    public void revertChanges(EnvironmentChangeState pState) {
      mCalls.add("revert");
    }

    public Object getEnvironmentObject(String pObjectName) {
      // Only the name "h-order" resolves; every other name gives null.
      return "h-order".equals(pObjectName) ? "h-order1" : null;
    }
  }

  /**
   * A field initializer, so each test instance resolves the shared tools component afresh.
   */
  private final EnvironmentTools mTools =
    (EnvironmentTools) Web.nucleus().resolveName("/atg/svc/agent/environment/EnvironmentTools");
  private final Monitor mMonitor = new Monitor();

  @BeforeEach
  void login() throws Exception {
    Security.login("agent", "h-agent");
    mMonitor.setEnvironmentTools(mTools);
    // Replaces any configured monitors with just this one.
    mTools.setEnvironmentMonitors(new EnvironmentMonitor[] {mMonitor});
  }

  @AfterEach
  void endRequest() {
    mTools.setEnvironmentMonitors(new EnvironmentMonitor[0]);
    ServletUtil.setCurrentRequest(null);
  }

  private EnvironmentChangeState change(String pKey, String... pParameters) throws Exception {
    // Only the first two extra arguments are used, as a single parameter entry. No disposition
    // options are given and the last flag is false.
    return mTools.initializeChange("workspace", pKey, Map.of(pParameters[0], pParameters[1]), null, false);
  }

  @Test
  void ticketChangeGeneratesItsCustomerAndRunsThroughTheMonitors() throws Exception {
    MutableRepositoryItem ticket = Tickets.ticket("h-customer1@example.com", false);
    EnvironmentChangeState state = change("changeActiveTicket", "ticketId", ticket.getRepositoryId());
    mTools.applyChanges(state);

    assertSame(ticket, mTools.getActiveTicket());
    assertEquals(ticket.getPropertyValue("user"), mTools.getActiveCustomerProfile());
    // The ticket change adds a dependent customer change. That is why "depend" runs for the active
    // ticket detail and then for the active customer detail, before pre, apply and post.
    assertEquals(List.of("generate changeActiveTicket", "depend envActiveTicket", "depend envActiveCustomer",
                         "pre", "apply", "post"), mMonitor.mCalls);
    assertSame(ticket, mTools.getEnvironmentObject("envActiveTicket"));
    // The tools fall back to the monitors for an object name they do not hold themselves.
    assertEquals("h-order1", mTools.getEnvironmentObject("h-order"), "an object of a monitor");
  }

  @Test
  void detailsMovingOneObjectTwoWaysConflict() throws Exception {
    MutableRepositoryItem ticket = Tickets.ticket("h-customer2@example.com", false);
    // The monitor now asks to move the active customer elsewhere. The ticket's own customer change
    // contradicts it, so initializeChange throws before anything is applied.
    mMonitor.mCustomerId = "h-someoneElse";
    EnvironmentChangeDetailConflict conflict = assertThrows(EnvironmentChangeDetailConflict.class,
      () -> change("changeActiveTicket", "ticketId", ticket.getRepositoryId()));
    assertEquals("h-someoneElse", conflict.getChangeDetail().getObjectId());
    // The conflicting detail is the one derived from the ticket's customer.
    assertEquals(((RepositoryItem) ticket.getPropertyValue("user")).getRepositoryId(),
                 conflict.getConflictingChangeDetail().getObjectId(), "the ticket's customer");
  }

  @Test
  void failedChangeIsRevertedAndAFailedSiteLookupNamesTheSite() throws Exception {
    MutableRepositoryItem first = Tickets.ticket("h-customer3@example.com", false);
    // A first change succeeds, giving the environment the failed change must return to.
    mTools.applyChanges(change("changeActiveTicket", "ticketId", first.getRepositoryId()));
    mMonitor.mFail = true;
    MutableRepositoryItem second = Tickets.ticket("h-customer4@example.com", false);
    assertThrows(EnvironmentException.class,
      () -> mTools.applyChanges(change("changeActiveTicket", "ticketId", second.getRepositoryId())));
    // After the failure, the active ticket and customer are still the first ones, and the
    // monitor's last call is revert.
    assertSame(first, mTools.getActiveTicket());
    assertEquals(first.getPropertyValue("user"), mTools.getActiveCustomerProfile());
    assertEquals("revert", mMonitor.mCalls.get(mMonitor.mCalls.size() - 1));

    mMonitor.mFail = false;
    SiteNotFoundException notFound = assertThrows(SiteNotFoundException.class,
      () -> mTools.applyChanges(change("changeSite", "siteId", "h-noSite")));
    assertEquals("h-noSite", notFound.getSiteId());
  }

  @Test
  void siteIsCurrentDuringTheChangeAndTheAgentsSiteAfterIt() throws Exception {
    MutableRepository sites = (MutableRepository) Web.nucleus().resolveName("/atg/multisite/SiteRepository");
    // The site must exist in the site repository for the change to find it.
    sites.addItem(sites.createItem("h-site", "siteConfiguration"));
    mTools.applyChanges(change("changeSite", "siteId", "h-site"));

    assertTrue(mMonitor.mCalls.contains("apply in h-site"));
    // The site is current only while the change runs. Afterwards it is popped, while the tools
    // keep it as the agent's site.
    assertNull(SiteContextManager.getCurrentSite(), "popped after the transaction");
    assertEquals("h-site", mTools.getCurrentSite().getId());
  }

  @Test
  void newCallStartsWithANewTicketAndANewCustomerOfTheId() throws Exception {
    // startNewCall sets a call state and makes both the ticket and the customer transient. The
    // customer gets the given profile id and becomes the ticket's user.
    mTools.applyChanges(change("startNewCall", "profileId", "h-caller"));
    assertNotNull(mTools.getCallState());
    assertTrue(mTools.getActiveTicket().isTransient());
    assertEquals("h-caller", mTools.getActiveCustomerProfile().getRepositoryId());
    assertTrue(mTools.getActiveCustomerProfile().isTransient());
    assertEquals(mTools.getActiveCustomerProfile(), mTools.getActiveTicket().getPropertyValue("user"));
  }

  @Test
  void ticketLeftIsSavedOrClosedAsTheOptionsSayAndOtherDispositionsRefused() throws Exception {
    // The inboundChannel parameter becomes the new ticket's creationChannel.
    mTools.applyChanges(change("newTicket", "inboundChannel", "h-phone"));
    RepositoryItem created = mTools.getActiveTicket();
    assertEquals("h-phone", created.getPropertyValue("creationChannel"));
    MutableRepositoryItem next = Tickets.ticket("h-customer5@example.com", false);
    mTools.applyChanges(mTools.initializeChange("workspace", "changeActiveTicket", Map.of("ticketId", next.getRepositoryId()),
                                                new TicketDispositionOptions("save"), false));
    assertFalse(created.isTransient(), "saved");

    // No parameters are needed here. The "close" disposition sets the status of the ticket being
    // left to Closed.
    mTools.applyChanges(mTools.initializeChange("workspace", "newTicket", null, new TicketDispositionOptions("close"), false));
    assertEquals("Closed", next.getPropertyValue("status"));

    RepositoryItem escalating = mTools.getActiveTicket();
    // "escalate" is refused with this exact message, and the active ticket stays the one from
    // before the attempt.
    EnvironmentException refused = assertThrows(EnvironmentException.class, () -> mTools.applyChanges(
      mTools.initializeChange("workspace", "newTicket", null, new TicketDispositionOptions("escalate"), false)));
    assertEquals("The ticket disposition escalate is not supported", refused.getMessage());
    assertSame(escalating, mTools.getActiveTicket());
  }
}
