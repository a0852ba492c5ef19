package atg.arm.respond.service.dispatcher;

import atg.arm.messaging.RmEventMessageSource;
import atg.arm.ticketing.messagestore.MessagePropertyManager;
import atg.arm.ticketing.messagestore.MessageStoreManager;
import atg.arm.ticketing.messagestore.OutboundMessageStatus;
import atg.core.util.StringUtils;
import atg.dtm.TransactionDemarcation;
import atg.dtm.TransactionDemarcationException;
import atg.nucleus.ServiceException;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;
import atg.repository.rql.RqlStatement;
import atg.service.scheduler.ScheduledJob;
import atg.service.scheduler.Scheduler;
import atg.service.scheduler.SingletonSchedulableService;
import atg.ticketing.TicketingManager;

import java.text.MessageFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The Dispatcher schedulable service processes queued outbound messages.
 *
 * On each scheduled run it claims a batch of outbound messages that are pending delivery and hands
 * them to a dispatch task, which is either run on the calling thread or submitted to a worker pool.
 */
public class Dispatcher extends SingletonSchedulableService {

    /**
     * The version identifier for this class.
     */
    public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/Dispatcher.java#2 $$Change: 768842 $";

    /**
     * An internal queue used for dispatching when not running in serialized mode.
     */
    protected ExecutorService mMessageSendQueue = null;

    /**
     * If 'false' Dispatcher will not attempt send messages with method {@link #dispatch()}
     */
    protected boolean mEnabled = true;

    /**
     * If 'false' Dispatcher will not attempt send messages with method {@link #dispatch()}
     */
    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * If 'false' Dispatcher will not attempt send messages with method {@link #dispatch()}
     */
    public void setEnabled(boolean pEnabled) {
        mEnabled = pEnabled;
    }

    /**
     * If true, dispatch tasks are run on the calling thread instead of being submitted to a pool
     * of workerThreadCount worker threads.
     */
    private boolean mSerializedSending = false;

    /**
     * If true, dispatch tasks are run on the calling thread instead of a worker pool.
     */
    public boolean isSerializedSending() {
        return mSerializedSending;
    }

    /**
     * If true, dispatch tasks are run on the calling thread instead of a worker pool.
     */
    public void setSerializedSending(boolean pSerializedSending) {
        mSerializedSending = pSerializedSending;
    }

    /**
     * Unique identifier for this server. It is used as the claimOwner property when a message is claimed.
     */
    protected String mUniqueServerName = null;

    /**
     * Unique identifier for this server, used as the claim owner of claimed messages.
     */
    public String getUniqueServerName() {
        return mUniqueServerName;
    }

    /**
     * Unique identifier for this server, used as the claim owner of claimed messages.
     */
    public void setUniqueServerName(String pUniqueServerName) {
        mUniqueServerName = pUniqueServerName;
    }

    /**
     * The TicketingManager used to access the repository holding outbound messages.
     */
    protected TicketingManager mTicketingManager = null;
    protected MessageStoreManager mMessageStoreManager;

    /**
     * The TicketingManager used to manager the repository representing outbound messages.
     */
    public TicketingManager getTicketingManager() {
        return mTicketingManager;
    }

    /**
     * The TicketingManager used to manager the repository representing outbound messages.
     */
    public void setTicketingManager(TicketingManager pTicketingManager) {
        mTicketingManager = pTicketingManager;
    }

    public MessageStoreManager getMessageStoreManager() {
        return mMessageStoreManager;
    }

    public void setMessageStoreManager(MessageStoreManager pMessageStoreManager) {
        this.mMessageStoreManager = pMessageStoreManager;
    }

    /**
     * The RQL statement that selects the pending delivery messages to claim. If not set, it is generated
     * at startup from the channel id, transport component path and batch size.
     */
    protected RqlStatement mClaimBatchQuery = null;

    /**
     * The RQL statement that selects the pending delivery messages to claim.
     */
    public RqlStatement getClaimBatchQuery() {
        return mClaimBatchQuery;
    }

    /**
     * The RQL statement that selects the pending delivery messages to claim.
     */
    public void setClaimBatchQuery(RqlStatement pClaimBatchQuery) {
        mClaimBatchQuery = pClaimBatchQuery;
    }

    /**
     * The number of threads in the thread pool for running dispatch tasks when not sending serially.
     */
    protected int mWorkerThreadCount = 1;

    /**
     * The number of threads in the thread pool for running dispatch tasks when not sending serially.
     */
    public int getWorkerThreadCount() {
        return mWorkerThreadCount;
    }

    /**
     * The number of threads in the thread pool for running dispatch tasks when not sending serially.
     */
    public void setWorkerThreadCount(int pWorkerThreadCount) {
        mWorkerThreadCount = pWorkerThreadCount;
    }

    /**
     * The channel identifier in the outbound message repository item.
     */
    protected String mChannelId = null;

    /**
     * The channel identifier in the outbound message repository item.
     */
    public String getChannelId() {
        return mChannelId;
    }

    /**
     * The channel identifier in the outbound message repository item.
     */
    public void setChannelId(String pChannelId) {
        mChannelId = pChannelId;
    }

    /**
     * The Nucleus path for the transport component used by this dispatcher. If set, the generated claim
     * query only selects messages for this transport component path.
     */
    protected String mTransportComponentPath = null;

    /**
     * The Nucleus path for the transport component used by this dispatcher.
     */
    public String getTransportComponentPath() {
        return mTransportComponentPath;
    }

    /**
     * The Nucleus path for the transport component used by this dispatcher.
     */
    public void setTransportComponentPath(String pTransportComponentPath) {
        mTransportComponentPath = pTransportComponentPath;
    }

    /**
     * Maximum number of messages claimed per dispatch. Default value of 1000. A value of 0 or less
     * places no limit on the generated claim query.
     */
    protected int mBatchSize = 1000;

    /**
     * Maximum number of messages claimed per dispatch. Default value of 1000. A value of 0 or less
     * places no limit on the generated claim query.
     */
    public int getBatchSize() {
        return mBatchSize;
    }

    /**
     * Maximum number of messages claimed per dispatch. Default value of 1000. A value of 0 or less
     * places no limit on the generated claim query.
     */
    public void setBatchSize(int pBatchSize) {
        mBatchSize = pBatchSize;
    }

    /**
     * A reference to the object prototype that every dispatch task will be cloned from.
     */
    protected DispatchTask mDispatchTaskPrototype = null;

    /**
     * A reference to the object prototype that every dispatch task will be cloned from.
     */
    public DispatchTask getDispatchTaskPrototype() {
        return mDispatchTaskPrototype;
    }

    /**
     * A reference to the object prototype that every dispatch task will be cloned from.
     */
    public void setDispatchTaskPrototype(DispatchTask pDispatchTaskPrototype) {
        mDispatchTaskPrototype = pDispatchTaskPrototype;
    }

    /**
     * The DispatchAdapter implementation of this dispatcher.
     */
    protected DispatchAdapter mDispatchAdapter = null;

    /**
     * The DispatchAdapter implementation of this dispatcher.
     */
    public DispatchAdapter getDispatchAdapter() {
        return mDispatchAdapter;
    }

    /**
     * The DispatchAdapter implementation of this dispatcher.
     */
    public void setDispatchAdapter(DispatchAdapter pDispatchAdapter) {
        mDispatchAdapter = pDispatchAdapter;
    }

    /**
     * The UpdatePolicy implementation of this dispatcher.
     */
    protected UpdatePolicy mUpdatePolicy = null;

    /**
     * The UpdatePolicy implementation of this dispatcher.
     */
    public UpdatePolicy getUpdatePolicy() {
        return mUpdatePolicy;
    }

    /**
     * The UpdatePolicy implementation of this dispatcher.
     */
    public void setUpdatePolicy(UpdatePolicy pUpdatePolicy) {
        mUpdatePolicy = pUpdatePolicy;
    }

    /**
     * The RmEventMessageSource of this dispatcher.
     */
    private RmEventMessageSource mRmEventMessageSource = null;

    /**
     * The RmEventMessageSource of this dispatcher.
     */
    public RmEventMessageSource getRmEventMessageSource() {
        return mRmEventMessageSource;
    }

    /**
     * The RmEventMessageSource of this dispatcher.
     */
    public void setRmEventMessageSource(RmEventMessageSource pRmEventMessageSource) {
        mRmEventMessageSource = pRmEventMessageSource;
    }

    /**
     * number of times to log a failure to acquire a lock, default 1
     * 0 logs every failure, -1 turns off logging.
     */
    private int mMaxLockFailLogMsg = 1;

    public int getMaxLockFailLogMsg() {
        return mMaxLockFailLogMsg;
    }

    public void setMaxLockFailLogMsg(int pMaxLockFailLogMsg) {
        mMaxLockFailLogMsg = pMaxLockFailLogMsg;
    }

    int mFailLockLogCount = 0;

    /**
     * Returns true if no cap is set or the cap has not been reached yet and the Dispatcher should
     * keep logging failures to lock, otherwise false.
     */
    public boolean isKeepFailLockLogging() {
        // The cap is compared against a counter that only grows and is never reset. With the
        // default of 1, the first failure is logged, the count becomes 1, and later failures are
        // silent. A value of 0 logs every failure. Any negative value, such as -1, never logs,
        // because the count starts at 0 and is never below it.
        if (mMaxLockFailLogMsg == 0 || mFailLockLogCount < mMaxLockFailLogMsg) {
            return true;
        }

        return false;
    }

    /**
     * The scheduled job runs outside of a transaction.
     */
    public final boolean isTransactional() {
        // Declared final so the job always runs outside a transaction; each message update begins
        // its own transaction in updateMessage.
        return false;
    }

    //----------------------------------------
    // SingletonSchedulableService implementation

    /**
     * Generates the claim batch query if none was configured and creates the worker pool
     * unless sending serially.
     */
    @Override
    public void doStartService() throws ServiceException {
        super.doStartService();

        // if no query was specified, generate one from the channel configuration
        if (getClaimBatchQuery() == null) {
            // a channel id is required to auto-generate the query
            if (getChannelId() == null) {
                // Only null is rejected. An empty channel id passes here, and the channel filter
                // below is then left out, so the query matches every channel.
                throw new ServiceException(Constants.NULL_CHANNEL_ID);
            }

            // A configured claimBatchQuery skips this whole block, including the channel id check.
            MessagePropertyManager propertyManager = getMessageStoreManager().getMessagePropertyManager();

            try {
                StringBuffer rql = new StringBuffer();
                rql.append( propertyManager.getOutboundStatusPropertyName() );
                rql.append(" = \"");
                rql.append( OutboundMessageStatus.PENDING_DELIVERY );
                rql.append("\"");

                if (!StringUtils.isEmpty( getChannelId())) {
                    rql.append(" AND ");
                    rql.append( propertyManager.getChannelIdPropertyName() );
                    rql.append(" = \"");
                    rql.append( getChannelId() );
                    rql.append("\"");
                }
                if (!StringUtils.isEmpty( getTransportComponentPath())) {
                    rql.append(" AND ");
                    rql.append( propertyManager.getTransportComponentPathPropertyName() );
                    rql.append(" = \"");
                    rql.append( getTransportComponentPath() );
                    rql.append("\"");
                }

                // Ordering by id before RANGE makes the limit take the lowest ids first. For
                // example, with a channel id, no transport path and a batch size of 1000, the
                // query ends with ' AND <channel property> = "<channel id>" ORDER BY id RANGE
                // +1000'.
                rql.append(" ORDER BY id");

                // limit the number retrieved to one batch of messages
                if (getBatchSize() > 0) {
                    // With a batch size of 0 or less no RANGE is added, so one claim can return
                    // every pending message.
                    rql.append(" RANGE +").append(getBatchSize());
                }

                if (isLoggingDebug()) {
                    logDebug("Generated claimBatchQuery value: \"" + rql + "\"");
                }

                // A parse failure becomes a ServiceException, so the service fails to start
                // instead of running with no query.
                RqlStatement stmt = RqlStatement.parseRqlStatement(rql.toString());
                setClaimBatchQuery(stmt);
            } catch (RepositoryException re) {
                throw new ServiceException(re);
            }
        }

        if (!isSerializedSending()) {
            // The pool size is read only at startup; changing workerThreadCount later has no
            // effect until restart. A count of 0 or less makes newFixedThreadPool throw
            // IllegalArgumentException.
            mMessageSendQueue = Executors.newFixedThreadPool(getWorkerThreadCount());
        }

        if (isLoggingDebug()) {
            logInfo("Dispatcher service started.");
        }
    }

    @Override
    public void doStopService() throws ServiceException {
        super.doStopService();

        if (isLoggingInfo()) {
            logInfo("Shutting down Dispatcher service.");
        }

        if (mMessageSendQueue != null) {
            // Tasks already submitted still run to completion; the reference is kept, and a later
            // start replaces it with a new pool.
            mMessageSendQueue.shutdown();
        }
    }

    /**
     * Make sure we are enabled
     */
    @Override
    public void performScheduledTask(Scheduler pScheduler, ScheduledJob pJob) {
        // When disabled, the superclass run is skipped entirely, so no lock is attempted.
        if (isEnabled()) {
            super.performScheduledTask(pScheduler, pJob);
        }
    }

    /**
     * The lock to be acquired by this Thread before message dispatching may begin.
     * Overridden to include check for enabled and running before acquiring lock
     **/
    @Override
    protected boolean acquireLock() {
        // Skipping the lock while disabled or stopped avoids contending for the singleton lock,
        // and avoids logging lock failures, for a run that would do nothing.
        if (isEnabled() && isRunning()) {
            boolean gotLock = super.acquireLock();
            if (!gotLock && isLoggingWarning() && isKeepFailLockLogging()) {
                logWarning("Failed to acquire lock so cannot process message queue. Enable debug logging for more info.");
                // The counter moves only when a warning was actually written, so the cap counts
                // logged messages, not lock failures.
                mFailLockLogCount++;
            }

            return gotLock;
        }

        return false;
    }

    //----------------------------------------
    // ScheduledService implementation

    /**
     * Dispatches a batch of pending messages if the service is enabled and running.
     */
    @Override
    public void doScheduledTask(Scheduler pScheduler, ScheduledJob pJob) {
        // Checked again because enabled or running may change between taking the lock and running
        // the task.
        if (isEnabled() && isRunning()) {
            try {
                // claim and send a batch of pending messages
                dispatch();
            } catch (DispatchException de) {
                if (isLoggingError()) {
                    // The failure is logged and not rethrown, so the scheduled job carries on with
                    // later runs.
                    logError(de);
                }
            }
        }
    }

    /**
     * Claims a batch of pending messages and runs a dispatch task on them. Returns null if there was
     * nothing to send.
     */
    public Future dispatch() throws DispatchException {
        // A task is cloned on every run, even when nothing is then claimed.
        DispatchTask dispatchTask = createDispatchTask();

        // first we claim the batch of messages that this dispatch task will perform the actual send on.
        // if no messages are claimed then we don't have to run the send task.
        claimBatch(dispatchTask);

        // Callers must accept a null Future; doScheduledTask ignores the result.
        if (dispatchTask.getMessages() == null || dispatchTask.getMessages().length == 0) {
            // if we don't have a batch of messages to send then return immediately
            return null;
        }

        if (isLoggingDebug()) {
            logDebug("Enqueuing task: " + dispatchTask);
        }

        // The pool exists only if serialized sending was off at startup. If serialized sending is
        // turned off later, the null pool still makes tasks run here.
        if (isSerializedSending() || mMessageSendQueue == null) {
            // run the task on this thread when sending serially or when there is no worker pool
            try {
                // Any exception from the task is kept in the future instead of thrown, so get()
                // reports it as an ExecutionException, as the pool's futures do.
                return new SimpleFuture(dispatchTask.call());
            } catch (Exception e) {
                return new SimpleFuture(e);
            }
        } else {
            return mMessageSendQueue.submit(dispatchTask);
        }
    }

    /**
     * Creates an instance of a dispatch task by cloning the dispatch task prototype.
     */
    protected DispatchTask createDispatchTask() {
        // The prototype must be set, or this throws NullPointerException. The batch is set on the
        // clone, so the prototype never holds messages.
        DispatchTask task = (DispatchTask) getDispatchTaskPrototype().clone();
        task.setDispatcher(this);
        return task;
    }

    /**
     * Claims a batch of outbound message repository items, so that a test for pending
     * messages does not return the same message over and over again.
     */
    protected synchronized void claimBatch(DispatchTask pDispatchTask) throws DispatchException {
        if (isLoggingDebug()) {
            logDebug("Attempting to process a batch of " + getBatchSize() + " messages.");
        }

        // lets get the batch from the repository
        RepositoryItem[] messages = getClaimBatch();

        if (messages == null || messages.length == 0) {
            // if we don't have messages to send then bail out early
            if (isLoggingDebug()) {
                logDebug("No new messages found to claim.");
            }
            return;
        } else {
            if (isLoggingDebug()) {
                logDebug("Found " + messages.length + " messages to claim.");
            }
        }

        // mark each message as claimed by this server, in the order they were retrieved
        MutableRepositoryItem[] mutMessages = new MutableRepositoryItem[messages.length];
        // One timestamp is shared by the whole batch.
        Date now = new Date();

        for (int i = 0; i < messages.length; i++) {
            // Items must come from a mutable repository, or this cast throws ClassCastException.
            MutableRepositoryItem message = (MutableRepositoryItem) messages[i];
            mutMessages[i] = message;
            if (isLoggingDebug()) {
                logDebug("Processing message: " + messages[i].getRepositoryId());
            }

            // Each message is claimed in its own transaction. If one update throws, earlier
            // messages stay claimed, later ones stay pending, and setMessages is never reached for
            // this run.
            updateMessage(mutMessages[i], OutboundMessageStatus.CLAIMED, getUniqueServerName(), now, null);
        }

        pDispatchTask.setMessages(mutMessages);
    }

    /**
     * Provides access to the query used for claim processing - override execution for more complex claim processing
     */
    protected RepositoryItem[] getClaimBatch() throws DispatchException {
        // A null query yields null, which claimBatch treats as nothing to claim.
        return executeMessageQuery(getClaimBatchQuery(), null);
    }

    /**
     * Runs the given query against the outbound message view of the ticketing repository.
     */
    protected RepositoryItem[] executeMessageQuery(RqlStatement pQuery, Object[] pArgs) throws DispatchException {
        if (pQuery == null) {
            // no query, nothing to return
            return null;
        }

        try {
            TicketingManager ticketingManager = getTicketingManager();
            MutableRepository ticketingRepository = ticketingManager.getTicketingRepository();
            String outboundMessageItemDescriptorName = getMessageStoreManager().getOutboundMessageItemDescriptorName();
            RepositoryView outboundMessageView = ticketingRepository.getView(outboundMessageItemDescriptorName);

            // Uncached, so claims just written by this or another server are reflected instead of
            // a cached result.
            return pQuery.executeQueryUncached(outboundMessageView, pArgs);
        } catch (RepositoryException re) {
            throw new DispatchException(MessageFormat.format(Constants.UNABLE_TO_QUERY, pQuery), re);
        }
    }

    /**
     * Provides a convenience method to update a message within a transaction. Transient messages
     * only get their property values set and are not written to the repository.
     *
     * @param pMessage                  The message to update
     * @param pStatus             The status to make the message go to
     * @param pClaimOwner   The claim owner, such as the unique server name
     * @param pClaimTime            The time the claim was made
     * @param pReasonText the reason text to store on the message
     */
    public void updateMessage(MutableRepositoryItem pMessage, OutboundMessageStatus pStatus, String pClaimOwner, Date pClaimTime,
            String pReasonText) throws DispatchException {
        if (pMessage == null) {
            throw new DispatchException(Constants.NULL_MESSAGE);
        }

        if (pStatus == null) {
            throw new DispatchException(MessageFormat.format(Constants.STATUS_REQUIRED, pMessage.getRepositoryId()));
        }

        // Stays true unless every step below succeeds, so any exception, including a runtime one
        // from setPropertyValue, rolls the transaction back in finally.
        boolean rollback = true;
        TransactionDemarcation td = new TransactionDemarcation();
        try {
            td.begin(getTicketingManager().getTransactionManager(), 3);

            MessagePropertyManager propertyManager = getMessageStoreManager().getMessagePropertyManager();

            pMessage.setPropertyValue(propertyManager.getOutboundStatusPropertyName(), pStatus.toString());
            pMessage.setPropertyValue(propertyManager.getClaimOwnerPropertyName(), pClaimOwner);
            pMessage.setPropertyValue(propertyManager.getClaimTimePropertyName(), pClaimTime);
            // A null reason text overwrites any stored reason; claimBatch always passes null.
            pMessage.setPropertyValue(propertyManager.getOutboundReasonTextPropertyName(), pReasonText);

            // only update the database item if it comes out of the repository
            if (!pMessage.isTransient()) {
                try {
                    getTicketingManager().getTicketingRepository().updateItem(pMessage);
                } catch (RepositoryException re) {
                    // Thrown inside the try, so finally still ends the transaction with rollback
                    // set.
                    throw new DispatchException(
                            MessageFormat.format(Constants.UNABLE_TO_UPDATE, pMessage.getRepositoryId(), pStatus, pClaimOwner, pClaimTime, pReasonText));
                }
            }
            rollback = false;
        } catch (TransactionDemarcationException tde) {
            throw new DispatchException(
                    MessageFormat.format(Constants.UNABLE_TO_UPDATE, pMessage.getRepositoryId(), pStatus, pClaimOwner, pClaimTime, pReasonText), tde);
        } finally {
            if (td != null) {
                try {
                    td.end(rollback);
                } catch (TransactionDemarcationException tde) {
                    // Thrown from finally, this replaces any exception already leaving the try
                    // block.
                    throw new DispatchException(
                            MessageFormat.format(Constants.UNABLE_TO_UPDATE, pMessage.getRepositoryId(), pStatus, pClaimOwner, pClaimTime, pReasonText), tde);
                }
            }
        }
    } // end of updateMessage()

    /**
     * A simple future that wraps its get methods up in exceptions for result or exception
     */
    private static class SimpleFuture implements Future {
        private Object mResult;
        private Exception mException;

        public SimpleFuture(Exception pException) {
            mException = pException;
        }

        public SimpleFuture(Object pResult) {
            this.mResult = pResult;
        }

        /**
         * The result is computed before construction, so the timeout is ignored and the call never
         * blocks.
         */
        public Object get(long pTimeout, TimeUnit pUnit) throws InterruptedException, ExecutionException, TimeoutException {
            return get();
        }

        public Object get() throws InterruptedException, ExecutionException {
            if (mException != null) {
                throw new ExecutionException(mException);
            }
            return mResult;
        }

        public boolean isDone() {
            return true;
        }

        public boolean isCancelled() {
            return false;
        }

        /**
         * Always already done, so there is nothing to cancel.
         */
        public boolean cancel(boolean pMayInterruptIfRunning) {
            return false;
        }
    }
}
