/*
 * Decides what happens to outbound message items when a session cannot be opened, a single send
 * fails, or a session cannot be closed. Each handler logs the exception and reads the outcome
 * configured for that kind of failure. It then has the Dispatcher set each affected item to
 * FAILED, PENDING_DELIVERY or DELIVERED, and leaves the item unchanged for IGNORE. The open and
 * dispatch handlers return a flag the caller can use to stop processing. The dispatcher property
 * must be set before a handler runs with an outcome that updates items, because every status
 * change goes through it.
 */
package atg.arm.respond.service.dispatcher;

import atg.arm.ticketing.messagestore.OutboundMessageStatus;
import atg.nucleus.GenericService;
import atg.repository.MutableRepositoryItem;

import java.text.MessageFormat;

public class UpdatePolicy
  extends GenericService
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/UpdatePolicy.java#2 $$Change: 768842 $";
  static final String MSG_SOURCE_EXCEPTION = "; SOURCE EXCEPTION:  ";
  
  protected Dispatcher mDispatcher = null;
  
  public Dispatcher getDispatcher()
  {
    return this.mDispatcher;
  }
  
  public void setDispatcher(Dispatcher pDispatcher)
  {
    this.mDispatcher = pDispatcher;
  }
  
  /**
   * Outcome applied to every item of the batch when a session cannot be opened; the RETRY default
   * puts the items back to pending delivery.
   */
  protected PolicyOutcome mOpenSessionFailurePolicyOutcome = PolicyOutcome.RETRY;
  
  public PolicyOutcome getOpenSessionFailurePolicyOutcome()
  {
    return this.mOpenSessionFailurePolicyOutcome;
  }
  
  public void setOpenSessionFailurePolicyOutcome(PolicyOutcome pOpenSessionFailurePolicyOutcome)
  {
    this.mOpenSessionFailurePolicyOutcome = pOpenSessionFailurePolicyOutcome;
  }
  
  /**
   * Returned by handleOpenSessionFailure; true by default, so a failed open tells the caller to
   * stop.
   */
  protected boolean mAbortAfterOpenSessionFailure = true;
  
  public boolean isAbortAfterOpenSessionFailure()
  {
    return this.mAbortAfterOpenSessionFailure;
  }
  
  public void setAbortAfterOpenSessionFailure(boolean pAbortAfterOpenSessionFailure)
  {
    this.mAbortAfterOpenSessionFailure = pAbortAfterOpenSessionFailure;
  }
  
  protected PolicyOutcome mDispatchMessageFailurePolicyOutcome = PolicyOutcome.RETRY;
  
  public PolicyOutcome getDispatchMessageFailurePolicyOutcome()
  {
    return this.mDispatchMessageFailurePolicyOutcome;
  }
  
  public void setDispatchMessageFailurePolicyOutcome(PolicyOutcome pDispatchMessageFailurePolicyOutcome)
  {
    this.mDispatchMessageFailurePolicyOutcome = pDispatchMessageFailurePolicyOutcome;
  }
  
  /**
   * Returned by handleDispatchMessageFailure; false by default, so one failed message does not
   * tell the caller to stop.
   */
  protected boolean mAbortAfterDispatchMessageFailure = false;
  
  public boolean isAbortAfterDispatchMessageFailure()
  {
    return this.mAbortAfterDispatchMessageFailure;
  }
  
  public void setAbortAfterDispatchMessageFailure(boolean pAbortAfterDispatchMessageFailure)
  {
    this.mAbortAfterDispatchMessageFailure = pAbortAfterDispatchMessageFailure;
  }
  
  /**
   * Outcome for every item of the batch when closing fails; there is no matching abort flag
   * because the close handler returns void.
   */
  protected PolicyOutcome mCloseSessionFailurePolicyOutcome = PolicyOutcome.RETRY;
  
  public PolicyOutcome getCloseSessionFailurePolicyOutcome()
  {
    return this.mCloseSessionFailurePolicyOutcome;
  }
  
  public void setCloseSessionFailurePolicyOutcome(PolicyOutcome pCloseSessionFailurePolicyOutcome)
  {
    this.mCloseSessionFailurePolicyOutcome = pCloseSessionFailurePolicyOutcome;
  }
  
  /**
   * A DispatchException thrown by the dispatcher while updating an item propagates out of this
   * method, and later items in the array keep their old status.
   */
  public boolean handleOpenSessionFailure(MutableRepositoryItem[] pMessages, DispatchException pDispatchException)
    throws DispatchException
  {
    if (isLoggingDebug()) {
      logDebug("handleOpenSessionFailure", pDispatchException);
    }
    PolicyOutcome outcome = getOpenSessionFailurePolicyOutcome();
    if (isLoggingError()) {
      logError(
        MessageFormat.format(Constants.UNABLE_TO_OPEN_SESSION, new Object[] {getOutcomeResource(outcome)}), 
        pDispatchException);
    }
    performOutcome(pMessages, pDispatchException, outcome);
    return isAbortAfterOpenSessionFailure();
  }
  
  /**
   * Applies the dispatch outcome to one item only, and puts that item's repository id into the
   * error text with the outcome label.
   */
  public boolean handleDispatchMessageFailure(MutableRepositoryItem pMessage, DispatchException pDispatchException)
    throws DispatchException
  {
    if (isLoggingDebug()) {
      logDebug("handleDispatchMessageFailure", pDispatchException);
    }
    PolicyOutcome outcome = getDispatchMessageFailurePolicyOutcome();
    if (isLoggingError()) {
      logError(
        MessageFormat.format(Constants.UNABLE_TO_DISPATCH_MESSAGE, new Object[] {
          pMessage.getRepositoryId(), getOutcomeResource(outcome)}), 
        pDispatchException);
    }
    performOutcome(pMessage, pDispatchException, outcome);
    return isAbortAfterDispatchMessageFailure();
  }
  
  /**
   * Follows the same path as the open-session handler but uses the close-session outcome, and
   * returns nothing because no abort decision follows a close.
   */
  public void handleCloseSessionFailure(MutableRepositoryItem[] pMessages, DispatchException pDispatchException)
    throws DispatchException
  {
    if (isLoggingDebug()) {
      logDebug("handleCloseSessionFailure", pDispatchException);
    }
    PolicyOutcome outcome = getCloseSessionFailurePolicyOutcome();
    if (isLoggingError()) {
      logError(
        MessageFormat.format(Constants.UNABLE_TO_CLOSE_SESSION, new Object[] {getOutcomeResource(outcome)}), 
        pDispatchException);
    }
    performOutcome(pMessages, pDispatchException, outcome);
  }
  
  /**
   * Gives the label used in the error log; an outcome other than the four known values yields
   * null, which MessageFormat prints as the word null.
   */
  protected String getOutcomeResource(PolicyOutcome pOutcome)
  {
    String outcomeResource = null;
    if (PolicyOutcome.FAILURE == pOutcome) {
      outcomeResource = Constants.FAILURE;
    } else if (PolicyOutcome.RETRY == pOutcome) {
      outcomeResource = Constants.RETRY;
    } else if (PolicyOutcome.SUCCESS == pOutcome) {
      outcomeResource = Constants.SUCCESS;
    } else if (PolicyOutcome.IGNORE == pOutcome) {
      outcomeResource = Constants.IGNORE;
    }
    return outcomeResource;
  }
  
  /**
   * Builds the reason text from the exception and applies the outcome to each item in array order;
   * an empty array updates nothing.
   */
  protected void performOutcome(MutableRepositoryItem[] pMessages, DispatchException pDispatchException, PolicyOutcome pOutcome)
    throws DispatchException
  {
    for (int i = 0; i < pMessages.length; i++) {
      performOutcome(pMessages[i], getReasonText(pDispatchException), pOutcome);
    }
  }
  
  /**
   * IGNORE, and any other value outside the three tested ones, falls through every branch and
   * leaves the item's status as it is.
   */
  protected void performOutcome(MutableRepositoryItem pMessage, DispatchException pDispatchException, PolicyOutcome pOutcome)
    throws DispatchException
  {
    if (PolicyOutcome.FAILURE == pOutcome) {
      failure(pMessage, pDispatchException);
    } else if (PolicyOutcome.RETRY == pOutcome) {
      retry(pMessage, pDispatchException);
    } else if (PolicyOutcome.SUCCESS == pOutcome) {
      success(pMessage);
    }
  }
  
  /**
   * The batch path uses this overload, so the reason text arrives already built; its branches
   * follow the same rules as the exception overload.
   */
  protected void performOutcome(MutableRepositoryItem pMessage, String pReasonText, PolicyOutcome pOutcome)
    throws DispatchException
  {
    if (PolicyOutcome.FAILURE == pOutcome) {
      failure(pMessage, pReasonText);
    } else if (PolicyOutcome.RETRY == pOutcome) {
      retry(pMessage, pReasonText);
    } else if (PolicyOutcome.SUCCESS == pOutcome) {
      success(pMessage);
    }
  }
  
  /**
   * Passes null for the last three updateMessage arguments, so no reason text is stored with a
   * delivered item.
   */
  protected void success(MutableRepositoryItem pMessage)
    throws DispatchException
  {
    getDispatcher().updateMessage(pMessage, OutboundMessageStatus.DELIVERED, null, null, null);
  }
  
  protected void failure(MutableRepositoryItem pMessage, Throwable pReason)
    throws DispatchException
  {
    failure(pMessage, getReasonText(pReason));
  }
  
  protected void failure(MutableRepositoryItem pMessage, String pReasonText)
    throws DispatchException
  {
    getDispatcher().updateMessage(pMessage, OutboundMessageStatus.FAILED, null, null, pReasonText);
  }
  
  protected void retry(MutableRepositoryItem pMessage, Throwable pReason)
    throws DispatchException
  {
    retry(pMessage, getReasonText(pReason));
  }
  
  /**
   * Sets the item back to PENDING_DELIVERY so it can be sent again, and records why.
   */
  protected void retry(MutableRepositoryItem pMessage, String pReasonText)
    throws DispatchException
  {
    getDispatcher().updateMessage(pMessage, OutboundMessageStatus.PENDING_DELIVERY, null, null, pReasonText);
  }
  
  /**
   * Uses the throwable's own message, then adds the separator and the innermost cause's message
   * when that cause is a different throwable and has a message. Example: outer message send failed
   * with root cause timeout gives send failed; SOURCE EXCEPTION:  timeout. A null outer message
   * with a root message yields text that starts with the separator; with neither message the
   * result is empty, not null.
   */
  protected String getReasonText(Throwable pReason)
  {
    if (pReason == null) {
      return null;
    }
    StringBuffer buf = new StringBuffer();
    if (pReason.getMessage() != null) {
      buf.append(pReason.getMessage());
    }
    // walk down to the innermost cause
    Throwable root;
    for (root = pReason; root.getCause() != null; root = root.getCause()) {}
    if ((pReason != root) && (root.getMessage() != null))
    {
      buf.append("; SOURCE EXCEPTION:  ");
      buf.append(root.getMessage());
    }
    // Keeps at most 254 characters; for example, a 300-character text keeps characters 0 to 253.
    if (buf.length() > 254) {
      return buf.substring(0, 254);
    }
    return buf.toString();
  }
}
