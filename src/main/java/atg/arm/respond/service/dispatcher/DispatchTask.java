package atg.arm.respond.service.dispatcher;

import atg.arm.messaging.OutboundEventMessage;
import atg.arm.ticketing.messagestore.MessageStoreManager;
import atg.arm.ticketing.messagestore.ResponseType;
import atg.nucleus.GenericService;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.service.perfmonitor.PerformanceMonitor;
import atg.ticketing.TicketingException;
import atg.ticketing.TicketingManager;

import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A
 * {@link java.util.concurrent.Callable}
 * that dispatches a set of messages on behalf of a {@link Dispatcher}.
 * <p>
 * Each instance of this class opens a single
 * {@link DispatchSession} through the
 * {@link DispatchAdapter} returned by {@link Dispatcher#getDispatchAdapter()}
 * and dispatches all of its messages through
 * {@link DispatchAdapter#dispatchMessage(MutableRepositoryItem,DispatchSession)}.  The
 * session is closed when all of the messages have been dispatched.
 * <p>
 * The task registers itself as a {@link DispatchListener} on the session, so
 * each {@link DispatchEvent} is delivered to
 * {@link #receiveDispatchEvent(DispatchEvent)}, where the message is updated
 * through the {@link UpdatePolicy} of the {@link Dispatcher}.
 */
public class DispatchTask extends GenericService implements Callable, Cloneable, DispatchListener {

  //-------------------------------------
  /** Keeps track of the class version for dyn/admin
   *
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/DispatchTask.java#3 $$Change: 788278 $";
  /**
   * Stays null until the first exception is recorded, so a task that has recorded nothing returns
   * null from getExceptions().
   */
  private List mExceptions = null;
  //-------------------------------------
  protected Dispatcher mDispatcher = null;

  /**
   * Access the
   * {@link Dispatcher Dispatcher} that
   * created this instance.
   *
   * @return the
   * {@link Dispatcher Dispatcher} that
   * created this instance.
   */
  public Dispatcher getDispatcher() {
    return mDispatcher;
  }

  /** Sets the
   * {@link Dispatcher Dispatcher} that
   * created this instance.
   *
   * @param pDispatcher the
   * {@link Dispatcher Dispatcher} that
   * created this instance.
   */
  public void setDispatcher(Dispatcher pDispatcher) {
    mDispatcher = pDispatcher;
  }
  //-------------------------------------
  protected MutableRepositoryItem[] mMessages = null;

  /** Access the messages that this task is dispatching.
   *
   * @return the messages that this task is dispatching.
   */
  public MutableRepositoryItem[] getMessages() {
    return mMessages;
  }

  /** Sets the messages that this task is dispatching.
   *
   * @param pMessages the messages that this task is dispatching.
   */
  public void setMessages(MutableRepositoryItem[] pMessages) {
    mMessages = pMessages;
  }

  //-------------------------------------
  // Call the dispatch method
  //-------------------------------------

  /** Calls the {@link #dispatch() dispatch} method and handles any
   * {@link DispatchException DispatchException} that is thrown.
   *
   * @return <i>this</i>
   * @throws Exception if there is an error dispatching the messages
   */
  public Object call() throws Exception {
    // Only DispatchException is caught and recorded here; any other exception from dispatch()
    // propagates out of call().
    try {
      dispatch();
    } catch (DispatchException de) {
      addException(de);
      if (isLoggingError()) {
        logError(de);
      }
    }
    // Returning the task itself lets whoever collects the result read getExceptions() once the
    // call completes.
    return this;
  }

  //-------------------------------------
  // dispatch() methods
  //-------------------------------------

  /**
   * Opens a {@link DispatchSession} using the configured
   * {@link DispatchAdapter} and dispatches all of the messages of this
   * instance ({@link #getMessages()}).  Each message is passed to
   * {@link DispatchAdapter#dispatchMessage(MutableRepositoryItem,DispatchSession)}.  Once
   * all of the messages have been sent, the session is closed with a call
   * to {@link DispatchAdapter#closeSession(DispatchSession)}.
   * <p>
   * Errors are recorded with {@link #addException(Exception)} and passed to the
   * {@link UpdatePolicy} in use:
   * <ul>
   * <li>{@link DispatchAdapter#openSession()} - if the session can't be opened,
   * {@link UpdatePolicy#handleOpenSessionFailure(MutableRepositoryItem[],DispatchException)}
   * is called; if it returns <i>true</i>, this method returns without dispatching.</li>
   * <li>{@link DispatchAdapter#dispatchMessage(MutableRepositoryItem,DispatchSession)} - on failure,
   * {@link UpdatePolicy#handleDispatchMessageFailure(MutableRepositoryItem,DispatchException)}
   * is called; if it returns <i>true</i>, the remaining messages are not dispatched.</li>
   * <li>{@link DispatchAdapter#closeSession(DispatchSession)} - on failure,
   * {@link UpdatePolicy#handleCloseSessionFailure(MutableRepositoryItem[],DispatchException)}
   * is called.</li>
   * </ul>
   *
   * @throws DispatchException if the {@link UpdatePolicy} throws one while
   * handling an error.
   */
  public void dispatch()
    throws DispatchException {
    if (getDispatcher().isLoggingDebug()) {
      getDispatcher().logDebug("Invoking DispatchTask.dispatch()");
    }
    //-------------------------------
    // Locals
    //-------------------------------
    MutableRepositoryItem[] messages = getMessages();
    DispatchAdapter sendAdapter = getDispatcher().getDispatchAdapter();
    UpdatePolicy policy = getDispatcher().getUpdatePolicy();
    DispatchSession session = null;

    String opName = "Outgoing Messages";
    String parameter = null;
    //-------------------------------
    // Open the session
    //-------------------------------
    parameter = "Dispatch Task:Opening Dispatch Apadter Session";
    try {
      if (getDispatcher().isLoggingDebug()) {
        getDispatcher().logDebug("Opening DispatchSession");
      }
      // Each phase starts and ends its own monitor operation under a different parameter string,
      // so open, dispatch and close are timed separately. The finally block ends the operation
      // even when the catch returns early.
      PerformanceMonitor.startOperation(opName, parameter);
      session = sendAdapter.openSession();
    } catch (DispatchException de) {
      if (getDispatcher().isLoggingDebug()) {
        getDispatcher().logDebug("Error opening session", de);
      }
      addException(de);
      // If the policy returns false, session stays null, so the null check below calls
      // handleOpenSessionFailure a second time, with a new "Session is null" exception.
      if (policy.handleOpenSessionFailure(messages, de)) {
        return;
      }
    } finally {
      PerformanceMonitor.endOperation(opName, parameter);
    }
    if (session == null) {
      if (getDispatcher().isLoggingDebug()) {
        getDispatcher().logDebug("Error opening session, session is null");
      }
      // When the policy returns false, the loop below still runs, and each message is passed to
      // the adapter with a null session.
      if (policy.handleOpenSessionFailure(messages, new DispatchException("Session is null"))) {
        return;
      }
    } else {
      // The task is registered before any message is dispatched, so events the session fires
      // during dispatchMessage reach receiveDispatchEvent.
      session.addDispatchListener(this);
    }
    //-------------------------------
    // Dispatch all messages
    //-------------------------------
    parameter = "Dispatch Task:Dispatching messages";
    try {
      PerformanceMonitor.startOperation(opName, parameter);
      // A null messages array throws here. An empty array skips the loop, but the session is still
      // opened and closed.
      for (int i = 0; i < messages.length; i++) {
        try {
          if (getDispatcher().isLoggingDebug()) {
            getDispatcher().logDebug("Dispatching Message: " + messages[i].getRepositoryId());
          }

          sendAdapter.dispatchMessage(messages[i], session);
        } catch (DispatchException de) {
          if (getDispatcher().isLoggingDebug()) {
            getDispatcher().logDebug("Error dispatching message", de);
          }
          addException(de);
          // A false return records the failure and moves on to the next message. A true return
          // stops the loop, but the session is still closed below.
          if (policy.handleDispatchMessageFailure(messages[i], de)) {
            // the policy asks to stop dispatching the remaining messages
            break;
          }
        }
      }
    } finally {
      PerformanceMonitor.endOperation(opName, parameter);
    }
    //-------------------------------
    // Close the DispatchSession
    //-------------------------------
    parameter = "Dispatch Task:Closing Dispatch Apadter Session";
    try {
      PerformanceMonitor.startOperation(opName, parameter);
      if (getDispatcher().isLoggingDebug()) {
        getDispatcher().logDebug("Closing DispatchSession");
      }
      sendAdapter.closeSession(session);
    } catch (DispatchException de) {
      if (getDispatcher().isLoggingDebug()) {
        getDispatcher().logDebug("Error closing session", de);
      }
      // A close failure is passed to the policy with every message of the task.
      policy.handleCloseSessionFailure(messages, de);
      addException(de);
      return;
    } finally {
      PerformanceMonitor.endOperation(opName, parameter);
    }
  }

  //-------------------------------------
  // Dispatch listener methods
  //-------------------------------------

  /** This method receives all <code>DispatchEvents</code> for all of
   * the messages sent by this class.
   * The {@link UpdatePolicy} of the {@link Dispatcher} is used to update
   * each message.
   *
   * @param pDispatchEvent the <code>DispatchEvent</code> received by
   * this callback for dispatch
   */
  public void receiveDispatchEvent(DispatchEvent pDispatchEvent) {
    if (pDispatchEvent == null) {
      if (isLoggingError()) {
        logError(Constants.NULL_DISPATCH_EVENT);
      }
      return;
    }
    // Events without a message or a status are logged and dropped, so the update policy is never
    // called with a null message.
    if ((pDispatchEvent.getMessage() == null) || (pDispatchEvent.getStatus() == null)) {
      if (isLoggingError()) {
        logError(MessageFormat.format(Constants.INVALID_DISPATCH_EVENT, pDispatchEvent.toString()));
      }
      return;
    }
    DispatchStatus status = pDispatchEvent.getStatus();
    MutableRepositoryItem message = pDispatchEvent.getMessage();
    if (isLoggingDebug()) {
      logDebug(MessageFormat.format(Constants.DISPATCH_EVENT_RECEIVED, message.getRepositoryId()));
    }
    try {
      // Statuses other than SUCCESS, FAILURE and TRANSIENT_FAILURE fall through every branch, and
      // the message is left un-updated.
      if (DispatchStatus.SUCCESS == status) {
        if (isLoggingDebug()) {
          logDebug(MessageFormat.format(Constants.DISPATCH_SUCCESS, message.getRepositoryId()));
        }
        // The policy update runs before the outbound event. If success() throws DispatchException,
        // no outbound event is sent for this message.
        getDispatcher().getUpdatePolicy().success(message);
        sendOutboundEventMessage(message);
      } else if (DispatchStatus.FAILURE == status) {
        // Reason text takes precedence over the exception. The exception is recorded with
        // addException only when there is no reason text.
        if (pDispatchEvent.getReasonText() != null) {
          if (isLoggingError()) {
            logError(MessageFormat.format(Constants.DISPATCH_FAILURE_2, message.getRepositoryId(),
                                          pDispatchEvent.getReasonText()));
          }
          getDispatcher().getUpdatePolicy().failure(message, pDispatchEvent.getReasonText());
        } else {
          addException(pDispatchEvent.getException());
          if (isLoggingError()) {
            logError(MessageFormat.format(Constants.DISPATCH_FAILURE_1, message.getRepositoryId()),
                     pDispatchEvent.getException());
          }
          getDispatcher().getUpdatePolicy().failure(message, pDispatchEvent.getException());
        }
      } else if (DispatchStatus.TRANSIENT_FAILURE == status) {
        if (pDispatchEvent.getReasonText() != null) {
          if (isLoggingError()) {
            logError(MessageFormat.format(Constants.DISPATCH_TRANSIENT_FAILURE_2, message.getRepositoryId(),
                                          pDispatchEvent.getReasonText()));
          }
          getDispatcher().getUpdatePolicy().retry(message, pDispatchEvent.getReasonText());
        } else {
          addException(pDispatchEvent.getException());
          if (isLoggingError()) {
            logError(MessageFormat.format(Constants.DISPATCH_TRANSIENT_FAILURE_1, message.getRepositoryId()),
                     pDispatchEvent.getException());
          }
          getDispatcher().getUpdatePolicy().retry(message, pDispatchEvent.getException());
        }
      }
    } catch (DispatchException de) {
      addException(de);
      if (isLoggingError()) {
        logError(MessageFormat.format(Constants.UNABLE_TO_UPDATE_BY_EVENT, message.getRepositoryId(),
                                      pDispatchEvent.toString()), de);
      }
    }
  }

  /**
   * Sends an {@link OutboundEventMessage} for a successfully dispatched
   * message.
   * 
   * The method sends up to 2 events. One with the customer profile as
   * the subject of the personalization and one with the internal (agent) user
   * as the subject of the personalization. The internal subject outbound event
   * is only sent if the message has an agent associated.
   * 
   * @see Dispatcher#getRmEventMessageSource()
   * @param pMessage the message to send in the 
   *   {@link OutboundEventMessage#setMessage(RepositoryItem) message}
   *   property of the OutboundEventMessage
   */
  protected void sendOutboundEventMessage(RepositoryItem pMessage) {
    MessageStoreManager messageStoreManager = getDispatcher().getMessageStoreManager();
    TicketingManager ticketingManager = getDispatcher().getTicketingManager();
    String messageId = pMessage.getRepositoryId();
    // query look up the activity
    StringBuffer query = new StringBuffer();
    // Builds "<activity data property>.<message id property> = ?0", where ?0 is bound to messageId
    // in searchActivities below.
    query.append(ticketingManager.getActivityPropertyManager().getActivityDataPropertyName());
    query.append('.');
    query.append(messageStoreManager.getMessagePropertyManager().getIdPropertyName());
    query.append(" = ");
    query.append("?0");
    // we need to set all the following
    String channelIdPropertyName = messageStoreManager.getMessagePropertyManager().getChannelIdPropertyName();
    String channelId = (String) pMessage.getPropertyValue(channelIdPropertyName);
    PropertyEditor editor = PropertyEditorManager.findEditor(ResponseType.class);
    String responseTypePropertyName = messageStoreManager.getMessagePropertyManager().getOutboundResponseTypePropertyName();
    // The stored response type is kept as text and turned into a ResponseType through the editor
    // registered for that class.
    editor.setAsText((String) pMessage.getPropertyValue(responseTypePropertyName));
    ResponseType responseType = (ResponseType) editor.getValue();
    // ticketQueueName starts as "" rather than null. It stays "" unless a ticket queue is found,
    // and then it takes the queue's name property value, which may itself be null.
    String userId = null, ticketId = null, ticketQueueId = null, ticketQueueName = "", internalUserId = null;
    RepositoryItem user = null, agent = null;
    try {
      RepositoryItem[] activities = ticketingManager.searchActivities(query.toString(),
                                                                      new Object[] {
                                                                        messageId });
      // Ticket, customer, queue and agent are filled in only when exactly one activity matches.
      // With zero or several matches, every id stays null and the events are still sent.
      if ((activities != null) && (activities.length == 1)) {
        RepositoryItem activity = activities[0];
        String ticketPropertyName = ticketingManager.getActivityPropertyManager().getTicketPropertyName();
        RepositoryItem ticket = (RepositoryItem) activity.getPropertyValue(ticketPropertyName);
        if (ticket != null) {
          ticketId = ticket.getRepositoryId();
          String userPropertyName = ticketingManager.getTicketPropertyManager().getUserPropertyName();
          user = (RepositoryItem) ticket.getPropertyValue(userPropertyName);
          if (user != null) {
            userId = user.getRepositoryId();
          }
          String ticketQueuePropertyName = ticketingManager.getTicketPropertyManager().getTicketQueuePropertyName();
          RepositoryItem ticketQueue = (RepositoryItem) ticket.getPropertyValue(ticketQueuePropertyName);
          if (ticketQueue != null) {
            ticketQueueId = ticketQueue.getRepositoryId();
            // The queue name is read through the property mapped for "name" by the ticket queue
            // manager, not a fixed property name.
            String ticketQueueNamePropertyName = ticketingManager.getTicketQueueManager().getMappedPropertyName("name");
            ticketQueueName = (String) ticketQueue.getPropertyValue(ticketQueueNamePropertyName);
          }
        }
        String agentPropertyName = ticketingManager.getActivityPropertyManager().getAgentProfilePropertyName();
        agent = (RepositoryItem) activity.getPropertyValue(agentPropertyName);
        if (agent != null) {
          internalUserId = agent.getRepositoryId();
        }
      } else {
        if (isLoggingDebug()) {
          logDebug("Expected a single activity associated with message: \"" + messageId + "\" found: " + activities);
        }
      }
    } catch (TicketingException te) {
      // A failed activity search is only logged. The outbound event is still built, with the ids
      // left null.
      if (isLoggingError()) {
        logError(te);
      }
    }
    if (isLoggingDebug()) {
      logDebug(
          "Got" +
        " Message Id:" + messageId +
        "Customer Id:" + userId +
        "; Channel Id:" + channelId +
        "; Ticket Queue Id:" + ticketQueueId +
        "; Ticket Queue Name:" + ticketQueueName +
        "; Agent Id:" + internalUserId +
        "; Response Type:" + responseType);
    }
    // now we can send the message
    OutboundEventMessage msg = new OutboundEventMessage(messageId, userId,
                                                      channelId,
                                                      ticketId, ticketQueueId, internalUserId, responseType);
    msg.setMessage(pMessage);
    msg.setTicketQueueName(ticketQueueName);
    msg.setCustomer(user);
    msg.setInternalUser(agent);
    msg.setGlobalMessage(false);
    // set customer for subject of personalization
    msg.setProfile(user);
    // The customer-subject event is sent even when no customer was found, in which case the
    // profile and subject are null.
    msg.setSubject(user);
    if (isLoggingDebug()) {
      logDebug("Sending OutboundEventMessage (customer as subject): " + msg);
    }
    getDispatcher().getRmEventMessageSource().sendRmEventMessage(msg, msg.getJMSType());
    // The internal event needs an agent as its subject, so it is sent only when the activity has
    // an agent profile.
    if (agent != null) {
      // set internal agent user for subject of personalization
      msg.setProfile(agent);
      msg.setSubject(agent);
      if (isLoggingDebug()) {
        logDebug("Sending OutboundEventMessage (internal user as subject): " + msg);
      }
      getDispatcher().getRmEventMessageSource().sendRmInternalEventMessage(msg, "atg.arm.messaging.InternalOutboundEvent");
    } else {
      if (isLoggingDebug()) {
        logDebug("No agent set, can not send OutboundEventMessage with internal user as subject");
      }
    }
  }

  //-------------------------------------
  // Exception handling
  //-------------------------------------

  /**
   * Adds an exception handled by this task.
   *
   * @param pException the exception to add
   */
  public synchronized void addException(Exception pException) {
    // The list is created lazily under the task's lock. Exceptions recorded from dispatch() and
    // from listener callbacks all go through this method.
    if (mExceptions == null) {
      mExceptions = new LinkedList();
    }
    // Null entries are not filtered, so an event with neither reason text nor exception adds a
    // null here.
    mExceptions.add(pException);
  }

  /**
   * Access all of the exceptions handled by this task.
   *
   * @return an array of all of the exceptions that were recorded during dispatch,
   * or <code>null</code> if there are none.
   */
  public synchronized Exception[] getExceptions() {
    // An empty record is reported as null rather than as a zero-length array. Callers must check
    // for null.
    if ((mExceptions == null) || (mExceptions.size() == 0)) {
      return (null);
    }
    // Returns a copy of the recorded exceptions, so later additions do not change an array already
    // handed out.
    return ((Exception[]) mExceptions.toArray(new Exception[mExceptions.size()]));
  }

  //-------------------------------------
  /**
   * Clones <i>this</i>
   * <code>DispatchTask</code>.
   *
   * @return a clone of <i>this</i>
   * <code>DispatchTask</code>, or <code>null</code> if cloning is not supported.
   *
   */
  @Override
  public Object clone() {
    try {
      // Object.clone is shallow: the clone shares the dispatcher, the messages array and, if it
      // already exists, the exception list with the original.
      return (super.clone());
    } catch (CloneNotSupportedException cnse) {
      if (isLoggingError()) {
        logError(cnse);
      }
    }
    return null;
  }
}
