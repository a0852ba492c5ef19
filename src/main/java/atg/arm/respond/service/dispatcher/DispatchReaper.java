package atg.arm.respond.service.dispatcher;

import atg.arm.ticketing.messagestore.MessagePropertyManager;
import atg.arm.ticketing.messagestore.MessageStoreManager;
import atg.arm.ticketing.messagestore.OutboundMessageStatus;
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

/**
 * This class provides a pluggable message dispatch batch reaper, returning
 * orphaned claimed outbound messages to pending delivery status.
 **/

public class DispatchReaper
	extends SingletonSchedulableService
{
	public static final String CLASS_VERSION =
		"$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/DispatchReaper.java#2 $$Change: 768842 $";


	//-------------------------------------
	/**
	 * Component enabled setting
	 * default value is true
	 **/
	protected boolean mEnabled = true;

	/** Component enabled setting. **/
	public boolean isEnabled() { return mEnabled; }

	/** Component enabled setting. **/
	public void setEnabled(boolean pEnabled) { mEnabled = pEnabled; }


	//-------------------------------------
	/** Ticketing manager **/
	protected TicketingManager mTicketingManager = null;

	/** The message store manager. **/
	protected MessageStoreManager mMessageStoreManager;

	/** Ticketing manager. **/
	public TicketingManager getTicketingManager() { return mTicketingManager; }

	/** Ticketing manager. **/
	public void setTicketingManager(TicketingManager pTicketingManager) { mTicketingManager = pTicketingManager; }

	/**
	 * Get the message store manager.
	 **/
	public MessageStoreManager getMessageStoreManager()
	{
		return mMessageStoreManager;
	}

	/**
	 * Set the message store manager.
	 **/
	public void setMessageStoreManager(MessageStoreManager pMessageStoreManager)
	{
		mMessageStoreManager = pMessageStoreManager;
	}


	//-------------------------------------
	/** RQL statement **/
	private RqlStatement mFindOrphansQuery = null;

	/** RQL statement. **/
	public RqlStatement getFindOrphansQuery() { return mFindOrphansQuery; }

	/** RQL statement. **/
	public void setFindOrphansQuery(RqlStatement pFindOrphansQuery) { mFindOrphansQuery = pFindOrphansQuery; }

	// - deliveryTimeout -----
	/**
	 * Timeout (ms) to determine if a message has been delivered or not.
	 **/
	private long mDeliveryTimeout = 1800000;


	/**
	 * Get the timeout (ms) that a message can remain claimed
	 * before we will consider the claim to be detritus.
	 * @return long value
	 **/
	public long getDeliveryTimeout()
	{
		return mDeliveryTimeout;
	}


	/**
	 * Set the timeout (ms) that a message can remain claimed
	 * before we will consider the claim to be detritus.
	 *
	 * @param pDeliveryTimeout a long value
	 **/
	public void setDeliveryTimeout(long pDeliveryTimeout)
	{
		// The value is in milliseconds; the default 1800000 is 30 minutes. A claim older than now
		// minus this value is reaped, so a value that is too small can return a message to pending
		// delivery while it is still being dispatched.
		mDeliveryTimeout = pDeliveryTimeout;
	}


	/**
	 * Maximum number of email messages to process per execution.
	 **/
	protected int mBatchSize = 1000;

	/** Maximum number of email messages to process per execution. **/
	public int getBatchSize() { return mBatchSize; }

	/** Maximum number of email messages to process per execution. **/
	public void setBatchSize(int pBatchSize) { mBatchSize = pBatchSize; }


	//-------------------------------------
	/**
	 * Determines if the service should be transactional or not.
	 **/
	public final boolean isTransactional() { return false; }


	//-------------------------------------
	/**
	 * Starts the service.
	 **/
	@Override
	public void doStartService()
		throws ServiceException
	{
		super.doStartService();
		// Synthesize our default reap query, if needed -
		// select orphaned, claimed OutboundMessage items:
		if (getFindOrphansQuery() == null)
		{
			// A default query is built only when none is configured. The message store manager
			// must already be set at this point.
			MessagePropertyManager propertyManager = getMessageStoreManager().getMessagePropertyManager();

			try {
				StringBuffer rql = new StringBuffer();

				// get all items with status claimed:
				rql.append(propertyManager.getOutboundStatusPropertyName());
				rql.append(" = \"");
				rql.append(OutboundMessageStatus.CLAIMED);
				rql.append("\" AND ");

				// ... whose claim time is older than our orphan limit:
				rql.append(propertyManager.getClaimTimePropertyName());
				// ?0 is bound to the cutoff Date computed in getReapBatch.
				rql.append(" < ?0");
				// Ordering by id keeps the RANGE cut stable. Reaped messages leave CLAIMED status,
				// so the next batch picks up the remaining ones.
				rql.append(" ORDER BY id");

				// Apply range suffix, if needed:
				if (getBatchSize() > 0)
				{
					// For example, a batch size of 1000 appends " RANGE +1000". A size of zero or
					// less adds no limit, and all orphans are reaped in one transaction.
					rql.append(" RANGE +");
					rql.append(getBatchSize());
				}

				if (isLoggingDebug())
					logDebug("Generated findOrphansQuery value: \""+rql+"\"");
				RqlStatement stmt = RqlStatement.parseRqlStatement(rql.toString());
				setFindOrphansQuery(stmt);
			} // end try
			catch (RepositoryException re)
			{
				// Unparsable RQL, such as from a bad property name, fails service startup.
				throw new ServiceException(re);
			} // end catch
		} // end if

		if (isLoggingDebug())
		{
			logInfo("DispatchReaper service started.");
		}
	} // end doStartService()


	@Override
	public void doScheduledTask(Scheduler pScheduler, ScheduledJob pJob)
	{
		if (!isEnabled() || !isRunning())
			return;

		boolean moreBatches = false;
		try
		{
			// Each batch commits in its own transaction. A DispatchException stops the loop but
			// leaves earlier batches committed. With no batch limit, this runs exactly once.
			do {
				moreBatches = reapBatch();
			} while (moreBatches && (getBatchSize() > 0));
		} // end try
		catch (DispatchException de)
		{
			if (isLoggingError())
				logError(de);
		} // end catch
	} // end doScheduledTask()


	//-------------------------------------
	/**
	 * Reap a configured maximum batch of outbound messages in
	 * claimed status.
	 *
	 * @return true if there are more batches to process and false otherwise.
	 **/
	protected boolean reapBatch()
		throws DispatchException
	{
		if (isLoggingDebug())
			logDebug("Attempting to reap a batch of "+getBatchSize()+" messages.");

		// This stays true unless every update succeeds, so any exception, runtime ones included,
		// rolls back the whole batch.
		boolean rollback = true;
		TransactionDemarcation td = new TransactionDemarcation();
		try
		{
			// Start pseudo-transaction:
			td.begin(getTicketingManager().getTransactionManager(), 3);

			RepositoryItem[] messages = getReapBatch();
			if ((messages == null) || (messages.length == 0))
			{
				if (isLoggingDebug())
					logDebug("No messages found to reap.");
				return false;
			} // end if
			else
			{
				if (isLoggingDebug())
					logDebug("Found "+messages.length+" messages to reap.");
			} // end else

			MutableRepositoryItem[] mutMessages = new MutableRepositoryItem[messages.length];
			for (int i=0; i<messages.length; i++)
			{
				// The repository is expected to return mutable items here; a non-mutable item
				// causes a ClassCastException and a rollback.
				MutableRepositoryItem message = (MutableRepositoryItem)messages[i];
				mutMessages[i] = message;

				if (isLoggingDebug())
					logDebug("Processing message: "+messages[i].getRepositoryId());

				// Update reaped message:
				updateMessage(mutMessages[i], OutboundMessageStatus.PENDING_DELIVERY, null, null, null);
			} // end for

			// Return true if we need to run another batch:
			rollback = false;
			// A full batch means more orphans may remain. For example, at size 1000, finding 1000
			// runs again and finding 999 stops. An exact multiple costs one extra empty query.
			return messages.length == getBatchSize();
		} // end try
		catch (TransactionDemarcationException tde)
		{
			// We need to abort this batch:
			throw new DispatchException(tde);
		} // end catch
		finally
		{
			// Any exception thrown from end() replaces an exception already propagating from the
			// try block.
			if (td != null)
				try { td.end(rollback); } catch (TransactionDemarcationException tde) { throw new DispatchException(tde); }
		} // end finally
	} // end reapBatch()


	//-------------------------------------
	/**
	 * Get a batch of messages stranded in claimed status.
	 *
	 * @return a set of message items or null if none qualify.
	 **/
	protected RepositoryItem[] getReapBatch()
		throws DispatchException
	{
		// Since we cannot just put 'now' into a query,
		// set up a timeout value based on how far back
		// we wish to retry orphans for:
		Date queryTimeout = new Date(System.currentTimeMillis() - getDeliveryTimeout());

		// Query for matches; these will be the orphans
		// (claimed messages older than the timeout value):
		return executeMessageQuery(getFindOrphansQuery(), new Object[] { queryTimeout });
	} // end getReapBatch()


	//-------------------------------------
	/**
	 * Execute the given query for the given params.
	 **/
	protected RepositoryItem[] executeMessageQuery(RqlStatement pQuery, Object[] pArgs)
		throws DispatchException
	{
		// A null query yields null, which reapBatch treats as nothing to reap.
		if (pQuery == null) return null;

		try
		{
			TicketingManager ticketingManager = getTicketingManager();
			MutableRepository ticketingRepository = ticketingManager.getTicketingRepository();
			String outboundMessageItemDescriptorName = getMessageStoreManager().getOutboundMessageItemDescriptorName();
			RepositoryView outboundMessageView = ticketingRepository.getView(outboundMessageItemDescriptorName);
			// The uncached query reflects current claim state rather than a cached earlier result.
			return pQuery.executeQueryUncached(outboundMessageView, pArgs);
		} // end try
		catch (RepositoryException re)
		{
			throw new DispatchException(MessageFormat.format(Constants.UNABLE_TO_QUERY, new Object[] { pQuery }), re);
		} // end catch
	} // end executeMessageQuery()


	//-------------------------------------
	/**
	 * Update the dispatch-related properties of the given message as provided.
	 **/
	public void updateMessage(MutableRepositoryItem pMessage, OutboundMessageStatus pStatus, String pClaimOwner, Date pClaimTime, String pReasonText)
		throws DispatchException
	{
		if (pMessage == null)
			throw new DispatchException(Constants.NULL_MESSAGE);

		if (pStatus == null)
			throw new DispatchException(MessageFormat.format(Constants.STATUS_REQUIRED, new Object[] { pMessage.getRepositoryId() }));

		MessagePropertyManager propertyManager = getMessageStoreManager().getMessagePropertyManager();

		// The status is stored as its string form.
		pMessage.setPropertyValue(propertyManager.getOutboundStatusPropertyName(), pStatus.toString());
		// Null owner and time clear the claim; the reaper passes nulls to release orphans.
		pMessage.setPropertyValue(propertyManager.getClaimOwnerPropertyName(), pClaimOwner);
		pMessage.setPropertyValue(propertyManager.getClaimTimePropertyName(), pClaimTime);
		pMessage.setPropertyValue(propertyManager.getOutboundReasonTextPropertyName(), pReasonText);

		// Transient items only get the in-memory values and are not written to the repository.
		if (!pMessage.isTransient())
		{
			try
			{
				TicketingManager ticketingManager = getTicketingManager();
				MutableRepository ticketingRepository = ticketingManager.getTicketingRepository();
				ticketingRepository.updateItem(pMessage);
			} // end try
			catch (RepositoryException re)
			{
				throw new DispatchException(MessageFormat.format(Constants.UNABLE_TO_UPDATE, new Object[] { pMessage.getRepositoryId(), pStatus, pClaimOwner, pClaimTime, pReasonText }));
			} // end catch
		} // end if

	} // end updateMessage()


} // end DispatchReaper
