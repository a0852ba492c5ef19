/*
 * Checks that one reaper run releases only the stale claims. Two replies are claimed by the same
 * server: one a minute past the delivery timeout and one a minute short of it. After the run, the
 * first must be back in pending delivery with no owner or claim time, and the second must still be
 * claimed.
 */
package atg.arm.respond.service.dispatcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import atg.arm.ticketing.messagestore.OutboundMessageStatus;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.service.scheduler.Scheduler;

import java.util.Date;

import org.junit.jupiter.api.Test;

import testsupport.Tickets;
import testsupport.Web;

/** The scheduled reaper returns to pending delivery the claims older than the delivery timeout. */
class DispatchReaperTest {
  /**
   * The timeout is read from the running reaper, so both claim times follow whatever timeout it is
   * configured with.
   */
  private final DispatchReaper mReaper = (DispatchReaper) Web.nucleus().resolveName("/atg/arm/service/dispatcher/DispatchReaper");

  /** A reply claimed by a server at the time. */
  private RepositoryItem claimed(long pClaimTime) throws Exception {
    MutableRepositoryItem message = Tickets.repository().createItem("outboundMessage");
    message.setPropertyValue("channelId", "email");
    Tickets.repository().addItem(message);
    ((Dispatcher) Web.nucleus().resolveName("/atg/arm/service/dispatcher/Dispatcher"))
        .updateMessage(message, OutboundMessageStatus.CLAIMED, "g-server", new Date(pClaimTime), null);
    // The item is read back after the dispatcher's update, so the caller gets the claimed message
    // from the repository.
    return Tickets.repository().getItem(message.getRepositoryId(), "outboundMessage");
  }

  @Test
  void staleClaimIsReleasedAndARecentOneKept() throws Exception {
    long now = System.currentTimeMillis();
    // With a timeout of T ms, the claim time is now - T - 60000 here and now - T + 60000 below.
    // The minute on each side keeps both claims clear of the boundary while the run takes place.
    RepositoryItem stale = claimed(now - mReaper.getDeliveryTimeout() - 60000);
    RepositoryItem recent = claimed(now - mReaper.getDeliveryTimeout() + 60000);

    // The reaper's task is started directly with a null job instead of waiting for the schedule.
    mReaper.performScheduledTask((Scheduler) Web.nucleus().resolveName("/atg/dynamo/service/Scheduler"), null);
    // These are the same items read before the run, so the checks expect them to show the reaper's
    // changes.
    assertEquals("Pending_Delivery", stale.getPropertyValue("status"));
    assertNull(stale.getPropertyValue("claimOwner"));
    assertNull(stale.getPropertyValue("claimTime"));
    assertEquals("Claimed", recent.getPropertyValue("status"));
    assertEquals("g-server", recent.getPropertyValue("claimOwner"));
  }
}
