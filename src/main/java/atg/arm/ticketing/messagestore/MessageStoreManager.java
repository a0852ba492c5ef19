package atg.arm.ticketing.messagestore;

import atg.core.util.ResourceUtils;
import atg.dtm.TransactionDemarcationException;
import atg.dtm.TransactionUtil;
import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Query;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryUtils;
import atg.repository.RepositoryView;
import atg.repository.SortDirectives;
import atg.repository.rql.RqlStatement;
import atg.service.dynamo.LangLicense;
import atg.service.perfmonitor.PerformanceMonitor;
import atg.ticketing.ActivityDataPropertyManager;
import atg.ticketing.ActivityPropertyManager;
import atg.ticketing.TicketingException;
import atg.ticketing.TicketingManager;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.transaction.TransactionManager;

/**
 *
 * This class provides messaging services for the ticketing application.
 *
 */
public class MessageStoreManager
  extends GenericService
{

  //---------------------------------------------------------------------------
  // static fields
  //---------------------------------------------------------------------------

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/MessageStoreManager.java#2 $$Change: 768842 $";

  //---------------------------------------------------------------------------
  // static fields
  //---------------------------------------------------------------------------

  private static final Integer INTEGER_ZERO = Integer.valueOf( 0 );

  final static String RESOURCE_NAME = "atg.ticketing.Resources";

  final static RepositoryItem[] EMPTY_REPOSITORY_ITEM_ARRAY = new RepositoryItem[0];

  /**
   * Constant defining the name of the PerformanceMonitor reporting category for this class.
   */
  private static final String M_OP_NAME = "MessageStoreManager";

  /**
   * The bundle is loaded once per class with the licensed default locale. Messages therefore use
   * that locale regardless of the caller's locale.
   */
  static ResourceBundle sResourceBundle = ResourceBundle.getBundle(RESOURCE_NAME, LangLicense.getLicensedDefault());


  //---------------------------------------------------------------------------
  // properties
  //---------------------------------------------------------------------------
  /**
   * Returns the message repository view
   * 
   * @return the RepositoryView
   * @exception RepositoryException if an error occurs
   */
  public RepositoryView getMessageRepositoryView()
    throws RepositoryException
  {
    // A new view is fetched per call from the configured message descriptor. Renaming that
    // descriptor changes what searchMessages sees.
    return getTicketingRepository().getView(getMessageItemDescriptor());
  }

  /**
   * Returns the raw message repository view
   * 
   * @return the RepositoryView
   * @exception RepositoryException if an error occurs
   */
  public RepositoryView getRawMessageRepositoryView()
    throws RepositoryException
  {
    // This is the view over the raw message descriptor, used by both searchRawMessages overloads.
    return getTicketingRepository().getView(getRawMessageItemDescriptor());
  }

  
  /**
   * This method creates an an activity data item which will be an activity in the 
   * ticketing subsystem.  This translates to an unmanaged Activity item and an unmanaged (in repository
   * terms) activity data item.
   *
   * This activity data item is not placed in the repository, and therefore should the caller choose to
   * discard the new activity data item, it will disappear and leave no trace.
   *
   * The activity data item will not have any properties set other than creation date and activity items.
   */
  public MutableRepositoryItem createMessage( final RepositoryItem pActivity,
                                                      final String pItemType )
    throws TicketingException
  {
    if (isLoggingDebug()) {
      logDebug("Create activity data: activity: " + pActivity + ", Activity Data type: " + pItemType);
    }

    final String parameter = "createItem";
    
    try{
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);
    
      // The new activity data item is created, checked, stamped and attached to the activity
      // inside one transaction. The cast is needed because doInTransaction returns Object. If any
      // step after createItem fails, the finally block below removes the partly built item.
      return (MutableRepositoryItem)new TransactionUtil.TransactionAction<TicketingException>()
        {
          //----------------------------------------
          protected void handleBeginTransactionDemarcationException( TransactionDemarcationException pTde )
            throws TicketingException
          {
              // A failure to begin the transaction is reported as a TicketingException with the
              // localized "transactionBeginFailed" text and the original exception as its cause.
              throw new TicketingException(ResourceUtils.getUserMsgResource( "transactionBeginFailed", RESOURCE_NAME, sResourceBundle), pTde);
          }
  
          //----------------------------------------
          protected void handleEndTransactionDemarcationException( TransactionDemarcationException pTde )
            throws TicketingException
          {
              // A failure to end the transaction, for example a failed commit, is wrapped the same
              // way under "transactionEndFailed".
              throw new TicketingException(ResourceUtils.getUserMsgResource( "transactionEndFailed", RESOURCE_NAME, sResourceBundle), pTde);
          }
  
          //----------------------------------------
          protected Object doInTransaction()
            throws TicketingException
          {
            MutableRepositoryItem activityData = null;
  
            boolean bSuccess = false;
            try {
              activityData = getTicketingRepository().createItem( pItemType );
  
              // Give the caller a nice error if the passed in item is not an activity already
              verifyIsActivityData( activityData );
  
              //let's set up the basics like dates:
              if (isLoggingDebug()) {
                  logDebug("Setting base activity properties");
              }
              setBasicActivityDataProperties(activityData);
              MutableRepositoryItem itemMutableActivity = RepositoryUtils.getMutableRepositoryItem( pActivity );
              if (isLoggingDebug()) {
                  logDebug("Adding data to activity");
              }
              addDataToActivity( itemMutableActivity, activityData );
              // This flag is set only after every step has finished. An exception from any earlier
              // step, including the TicketingException from the type check, leaves it false and
              // triggers the cleanup below.
              bSuccess = true; 
            }
            catch (RepositoryException re) {
              if (isLoggingError()){
                  logError("Unable to create activity data item of type: " + pItemType, re); 
              }
              throw new TicketingException( re );
            }
            finally {
              // Cleanup runs only when an item was created but not completed. A failure to remove
              // it is swallowed, so the caller sees the original exception rather than the cleanup
              // error.
              if (!bSuccess && (activityData != null)) {
                try {
                  removeItem(activityData);
                }
                catch (RepositoryException re) {}
              }
            }
  
            return activityData;
          }
        }.doWithTransaction(getTransactionManager());
      }
      finally
      {
        // Ending the operation in finally means failed calls are still timed, unlike the read
        // methods that cancel on error.
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);     
      }
  }

  /**
   *
   * This method retrieves a mutable version of the activity data for the given pActivity.  The caller
   * can then manipulate this item all they want, but note that changes are not persisted unless the activity
   * data is re-assigned to the activity (using updateMessage).
   *
   */
  public MutableRepositoryItem retrieveMessage( RepositoryItem pActivity )
    throws TicketingException
  {
    if (isLoggingDebug()) {
      logDebug("Retrieve activity data: activity: " + pActivity);
    }

    // A null activity yields null before any performance operation starts, so there is nothing to
    // cancel or end.
    if( pActivity == null )
    {
      if (isLoggingError()) {
          logError("Attempt to retrieve activity data on NULL activity item");
      }
      return null;
    }
 
    final String parameter = "retrieveMessage";
    boolean exceptionThrown = false;
    MutableRepositoryItem itemMutableActivityData = null;
    
    try{
      
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);
      String activityDataProperty = getActivityPropertyManager().getActivityDataPropertyName();
      // The activity data is read through the property name from ActivityPropertyManager. An
      // activity with no data gives null here, which the type check accepts.
      RepositoryItem itemActivityData = (RepositoryItem)pActivity.getPropertyValue( activityDataProperty );

      // Give the caller a nice error if the passed in item is not of the activity data type 
      // as configured
      verifyIsActivityData( itemActivityData );

      itemMutableActivityData = RepositoryUtils.getMutableRepositoryItem(itemActivityData);     
    } 
    catch (RepositoryException e) {
      // Cancel this operation so that it does not get logged for perf monitoring. Note that for the operations that
      // do not throw any exceptions, checking and canceling of operation should be done in the finally block. Also
      // note that we are catching checked exception here, however we can also catch the unchecked exceptions, in
      // which case, we can just add "finally" block and cancel the operation. This will then be done at each catch
      // block.
      PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
      // Because this flag is set after cancelOperation, the finally block skips endOperation. A
      // failed retrieval is therefore never both cancelled and ended.
      exceptionThrown = true;
      
      if (isLoggingError()) {
          logError("Unable to create Mutable Repository Item for Activity Data Item" + e);
      }
      throw new TicketingException(e);
    }
    finally {
      // Log it for performance monitor here if no Exception/Exception is thrown.
      if (! exceptionThrown)
      {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
    }
    return itemMutableActivityData;
  }

  /**
   *
   * This method takes a given activity and activity data item and assigns that as the data
   * for that activity.  It will replace any activity data previously found on that activity if
   * an item exists there.
   *
   */
  public void updateMessage( final RepositoryItem pActivity,
                                     final RepositoryItem pActivityData )
    throws TicketingException
  {
    if (isLoggingDebug()) {
      logDebug("Update activity data: activity: " + pActivity + ", Activity Data: " + pActivityData);
    }

    final String parameter = "updateMessage"; 
    try{
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);
    
      // Ensure that they have passed in the correct item types
      if( getTicketingManager().isDebugCheckItemTypes() )
      {
        // Item type checks run only when the TicketingManager debug flag is on. With the flag off,
        // wrongly typed items go straight to the repository calls.
        verifyIsActivity( pActivity );
        verifyIsActivityData( pActivityData );
      }
  
      new TransactionUtil.TransactionAction<TicketingException>()
        {
          //----------------------------------------
          protected void handleBeginTransactionDemarcationException( TransactionDemarcationException pTde )
            throws TicketingException
          {
            throw new TicketingException(ResourceUtils.getUserMsgResource( "transactionBeginFailed", "atg.ticketing.Resources", sResourceBundle ), pTde );
          }
  
          //----------------------------------------
          protected void handleEndTransactionDemarcationException( TransactionDemarcationException pTde )
            throws TicketingException
          {
              throw new TicketingException(ResourceUtils.getUserMsgResource( "transactionEndFailed", "atg.ticketing.Resources", sResourceBundle ), pTde );
          }
  
          //----------------------------------------
          protected Object doInTransaction()
            throws TicketingException
          {
  
            try {
              MutableRepositoryItem mitemActivity = RepositoryUtils.getMutableRepositoryItem(pActivity);
              // This overwrites whatever activity data the activity held before. The previously
              // referenced data item is not removed here.
              mitemActivity.setPropertyValue( getActivityPropertyManager().getActivityDataPropertyName(), pActivityData );
            }
            catch (RepositoryException e) {
              if (isLoggingError()) {
                  logError("Unable to update activity with new activity data" + e);
              }
              throw new TicketingException(e);
            }
  
            // The result is ignored by the caller, so null is returned.
            return null;
          }
        }.doWithTransaction(getTransactionManager());
      }
      finally
      {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);     
      }
  }

  /**
   * This removes the activity data from the given activity.
   *
   */
  public void deleteMessage(final RepositoryItem pActivity)
    throws TicketingException
  {
    if (isLoggingDebug()) {
      logDebug("Delete activity data: activity: " + pActivity);
    }
    final String parameter = "deleteMessage";
    try{
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);
      // Ensure that they have passed in the correct item type
      if( getTicketingManager().isDebugCheckItemTypes() )
      {
        verifyIsActivity( pActivity );
      }
  
      new TransactionUtil.TransactionAction<TicketingException>()
        {
          //----------------------------------------
          protected void handleBeginTransactionDemarcationException( TransactionDemarcationException pTde )
            throws TicketingException
          {
            throw new TicketingException(ResourceUtils.getUserMsgResource( "transactionBeginFailed", "atg.ticketing.Resources", sResourceBundle ), pTde );
          }
  
          //----------------------------------------
          protected void handleEndTransactionDemarcationException( TransactionDemarcationException pTde )
            throws TicketingException
          {
              throw new TicketingException(ResourceUtils.getUserMsgResource( "transactionEndFailed", "atg.ticketing.Resources", sResourceBundle ), pTde );
          }
         
          //----------------------------------------
          protected Object doInTransaction()
            throws TicketingException
          {
            // This call runs inside the surrounding transaction and records its own nested
            // performance operation. A null result means the activity has no data, and in that
            // case the delete does nothing except log at debug level.
            MutableRepositoryItem mitemActivityData = retrieveMessage( pActivity );
            if(null != mitemActivityData )
            {
              try{
                MutableRepositoryItem mitemActivity = RepositoryUtils.getMutableRepositoryItem(pActivity);
                // Clear the activity's reference to the activity data first,
                // then remove the activity data item itself
                
                mitemActivity.setPropertyValue(getActivityPropertyManager().getActivityDataPropertyName(), null);
                // The activity is updated with a cleared reference before the data item is
                // removed. This order means the activity no longer points at the data item when
                // that item is deleted.
                getTicketingRepository().updateItem(mitemActivity);
                getTicketingRepository().removeItem(mitemActivityData.getRepositoryId(), mitemActivityData.getItemDescriptor().getItemDescriptorName());
              }
              catch (RepositoryException e) {
                if (isLoggingError()) {
                  logError("Unable to remove activity data" + e);
                }
                throw new TicketingException(e);
              }
            }
            else
            {
              if(isLoggingDebug())
              {
                logDebug("No activity data associated with the activty.");
              }
            }
            return null;
          }
        }.doWithTransaction(getTransactionManager());
    }
    finally
    {
      PerformanceMonitor.endOperation(M_OP_NAME, parameter);
    }
  }
  
  /**
   * This method creates a "raw" message item for saving the original inbound or outbound 
   * communication.
   * 
   * This method is not placing any message in the repository, so if the caller does not do a
   * saveRawMessage, it will disappear.
   * 
   * The raw message item will have its creation time, status (unlinked) and retry count already set.
   * 
   * @param pItemType - String representation of the specific raw message type to create.
   * @return MutableRepositoryItem that represents the created entity in the repository.
   * @throws TicketingException if an error occurs interfacing with the repository.
   */
  public MutableRepositoryItem createRawMessage( final String pItemType )
      throws TicketingException
    {
      if (isLoggingDebug()) {
          logDebug("Create raw message, no parameters");
      }
      final String parameter = "createRawMessage";
      try{
        PerformanceMonitor.startOperation(M_OP_NAME, parameter);
      // The returned item is transient. It stays out of the repository until saveRawMessage adds
      // it.
      return (MutableRepositoryItem) new TransactionUtil.TransactionAction<TicketingException>()
      {
        // ----------------------------------------
        protected void handleBeginTransactionDemarcationException(
            TransactionDemarcationException pTde) throws TicketingException
        {
          throw new TicketingException(ResourceUtils.getUserMsgResource(
              "transactionBeginFailed", RESOURCE_NAME,
              sResourceBundle), pTde);
        }

        // ----------------------------------------
        protected void handleEndTransactionDemarcationException(
            TransactionDemarcationException pTde) throws TicketingException
        {
          throw new TicketingException(ResourceUtils.getUserMsgResource(
              "transactionEndFailed", RESOURCE_NAME,
              sResourceBundle), pTde);
        }

        // ----------------------------------------
        protected Object doInTransaction() throws TicketingException
        {
          MutableRepositoryItem mitemRawMessage = null;

          boolean bSuccess = false;
          try
          {
            // pItemType must name the raw message descriptor or one of its subtypes. Any other
            // type is rejected by the check that follows and the created item is then cleaned up.
            mitemRawMessage = getTicketingRepository().createItem(pItemType);

            // We need to have the service send nice exceptions to the caller
            // if
            // they don't pass in the correct stuff.
            verifyIsRawMessage(mitemRawMessage);

            // Let's set up the basics like dates, types, etc
            setBasicRawMessageProperties(mitemRawMessage);
            bSuccess = true;
          }
          catch (RepositoryException re)
          {
            if (isLoggingError()){
              logError("Unable to create raw message item of type: "+pItemType, re);
            }
            throw new TicketingException(re);
          }
          finally
          {
            if (!bSuccess && (mitemRawMessage != null))
            {
              try
              {
                // The item was never added to the repository, so this cleanup failing is ignored
                // and the original exception propagates.
                removeItem(mitemRawMessage);
              }
              catch (RepositoryException re){
              }
            }
          }
          return mitemRawMessage;
        }
      } .doWithTransaction(getTransactionManager());
      }
      finally
      {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
    }

  /**
   * This method persists updates made to a raw message item, adding it to
   * the repository first if it is still transient.
   *  
   * @param pRawMessage - RepositoryItem representing the raw message to save
   * @throws TicketingException if an error occurs
   * 
   */
  public void saveRawMessage( final RepositoryItem pRawMessage )
      throws TicketingException
    {
      if (isLoggingDebug()) {
          logDebug("Save raw message: " + pRawMessage);
      }
      final String parameter = "saveRawMessage";
      try{
        PerformanceMonitor.startOperation(M_OP_NAME, parameter);

      new TransactionUtil.TransactionAction<TicketingException>()
      {
        // ----------------------------------------
        protected void handleBeginTransactionDemarcationException(
            TransactionDemarcationException pTde) throws TicketingException
        {
          throw new TicketingException(ResourceUtils.getUserMsgResource(
              "transactionBeginFailed", RESOURCE_NAME,
              sResourceBundle), pTde);
        }

        // ----------------------------------------
        protected void handleEndTransactionDemarcationException(
            TransactionDemarcationException pTde) throws TicketingException
        {
          throw new TicketingException(ResourceUtils.getUserMsgResource(
              "transactionEndFailed", RESOURCE_NAME,
              sResourceBundle), pTde);
        }

        // ----------------------------------------
        protected Object doInTransaction() throws TicketingException
        {
          MutableRepositoryItem mItemRawMessage = null;
          try
          {
            
            mItemRawMessage = RepositoryUtils
                .getMutableRepositoryItem(pRawMessage);
            // A transient item must be added before it can be updated. Items that are already
            // persisted skip addItem and go straight to updateItem.
            if(pRawMessage.isTransient()) {
              getTicketingRepository().addItem(mItemRawMessage);
            }
            getTicketingRepository().updateItem(mItemRawMessage);
          }
          catch (RepositoryException re)
          {
            if (isLoggingError()) {
              logError("Unable to save raw message: " + pRawMessage, re);
            }
            throw new TicketingException(re);
          }
          return null;
        }
      } .doWithTransaction(getTransactionManager());
      }
      finally
      {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
    }

  /**
   * This method deletes the raw message provided
   * 
   * @param pRawMessage
   *            - the raw message to delete
   * 
   * @throws TicketingException
   *            - if an error occurs
   */
  public void deleteRawMessage(final RepositoryItem pRawMessage)
      throws TicketingException
    {
      if (isLoggingDebug()) {
          logDebug("Delete raw message: Raw Message: " + pRawMessage);
      }
      final String parameter = "deleteRawMessage";
      try {
        PerformanceMonitor.startOperation(M_OP_NAME, parameter);
        // Ensure that they have passed in the correct item type
        if (getTicketingManager().isDebugCheckItemTypes())
        {
          verifyIsRawMessage(pRawMessage);
        }

        new TransactionUtil.TransactionAction<TicketingException>()
        {
          // ----------------------------------------
          protected void handleBeginTransactionDemarcationException(
              TransactionDemarcationException pTde) throws TicketingException
          {
            throw new TicketingException(ResourceUtils.getUserMsgResource(
                "transactionBeginFailed", RESOURCE_NAME,
                sResourceBundle), pTde);
          }

          // ----------------------------------------
          protected void handleEndTransactionDemarcationException(
              TransactionDemarcationException pTde) throws TicketingException
          {
            throw new TicketingException(ResourceUtils.getUserMsgResource(
                "transactionEndFailed", RESOURCE_NAME,
                sResourceBundle), pTde);
          }

          // ----------------------------------------
          protected Object doInTransaction() throws TicketingException
          {
            // A null raw message is only logged, since the type check above also lets null
            // through.
            if (null != pRawMessage)
            {
              try
              {
                // remove message from the repository
                getTicketingRepository().removeItem(pRawMessage.getRepositoryId(), pRawMessage.getItemDescriptor().getItemDescriptorName());
              }
              catch (RepositoryException e)
              {
                if (isLoggingError())
                {
                  logError("Unable to delete raw message from the repository"
                      + e);
                }
                throw new TicketingException(e);
              }
            }
            else
            {
              if (isLoggingDebug())
              {
                logDebug("A Null raw message was supplied and cannot be deleted!");
              }
            }
            return null;
          }
        } .doWithTransaction(getTransactionManager());
      }
      finally
      {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
    }
  
  /**
   * This method updates all properties of the given raw message item.
   * 
   */
  public void updateRawMessage( final RepositoryItem pRawMessage)
      throws TicketingException
    {
      if (isLoggingDebug()) {
          logDebug("Update raw message: Raw Message: " + pRawMessage);
      }

      final String parameter = "updateRawMessage";
      try {
        PerformanceMonitor.startOperation(M_OP_NAME, parameter);
        // Ensure that they have passed in the correct item types
        if (getTicketingManager().isDebugCheckItemTypes())
        {
          verifyIsRawMessage(pRawMessage);
        }

        new TransactionUtil.TransactionAction<TicketingException>()
        {
          // ----------------------------------------
          protected void handleBeginTransactionDemarcationException(
              TransactionDemarcationException pTde) throws TicketingException
          {
            throw new TicketingException(ResourceUtils.getUserMsgResource(
                "transactionBeginFailed", RESOURCE_NAME,
                sResourceBundle), pTde);
          }

          // ----------------------------------------
          protected void handleEndTransactionDemarcationException(
              TransactionDemarcationException pTde) throws TicketingException
          {
            throw new TicketingException(ResourceUtils.getUserMsgResource(
                "transactionEndFailed", RESOURCE_NAME,
                sResourceBundle), pTde);
          }

          // ----------------------------------------
          protected Object doInTransaction() throws TicketingException
          {
            try
            {
              MutableRepositoryItem mitemRawMessage = RepositoryUtils
                  .getMutableRepositoryItem(pRawMessage);
              getTicketingRepository().updateItem(mitemRawMessage);
            }
            catch (RepositoryException e)
            {
              if (isLoggingError())
              {
                logError("Unable to update activity with new activity data"
                    + e);
              }
              throw new TicketingException(e);
            }
            return null;
          }
        } .doWithTransaction(getTransactionManager());
      }
      finally
      {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }

    }

  /**
   * This method gets a raw message item by ID
   * 
   * @param pRawMsgId
   *            - String ID to use to look up an raw message item
   * @param pRawMsgItemDescriptorName
   *            - item-descriptor name of the raw message item
   * @return MutableRepositoryItem that represents the item
   * @throws TicketingException
   *             if an error occurs
   */
  public MutableRepositoryItem getRawMessageById( final String pRawMsgId, final String pRawMsgItemDescriptorName)
       throws TicketingException
  {
    final String parameter = "getRawMessageById";
    boolean exceptionThrown = false;
    try
    {
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);
      // Lookup is by id within the given descriptor, so the same id under a different descriptor
      // name is not found.
      RepositoryItem rawMsg = getTicketingRepository().getItem(pRawMsgId, pRawMsgItemDescriptorName);
      return RepositoryUtils.getMutableRepositoryItem(rawMsg);
    }
    catch (RepositoryException e) {
      PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
      exceptionThrown = true;
      throw new TicketingException(e);
    }
    finally
    {
      if(!exceptionThrown)
      {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
      
    }
    
  }

   /**
     * This method retrieves a a given attachment from an activity.
     *
     */
    public RepositoryItem getAttachment( final RepositoryItem pActivity, final String attachmentId)
      throws TicketingException
    {
      if (isLoggingDebug()) {
        logDebug("Get Attachment: Activity: " + pActivity + "attachment Id: " + attachmentId);
      }

      final String parameter = "getAttachment";
      try{
        PerformanceMonitor.startOperation(M_OP_NAME, parameter);
      return (RepositoryItem)new TransactionUtil.TransactionAction<TicketingException>()
        {
          //----------------------------------------
          protected void handleBeginTransactionDemarcationException( TransactionDemarcationException pTde )
            throws TicketingException
          {
            throw new TicketingException(ResourceUtils.getUserMsgResource( "transactionBeginFailed", RESOURCE_NAME, sResourceBundle ), pTde );
          }
  
          //----------------------------------------
          protected void handleEndTransactionDemarcationException( TransactionDemarcationException pTde )
            throws TicketingException
          {
            throw new TicketingException(ResourceUtils.getUserMsgResource( "transactionEndFailed", RESOURCE_NAME, sResourceBundle ), pTde );
          }
  
          //----------------------------------------
          protected Object doInTransaction()
            throws TicketingException
          {
            try {
              // With no activity, the lookup falls back to the configured attachment descriptor by
              // id alone. The result is then not limited to attachments of any particular
              // activity.
              if (null == pActivity) {
                // if activity is null, try to see if we can find the attachment
                // by Id alone
                return getAttachmentById(attachmentId, getAttachmentItemDescriptorName());
              }
              
              if ( getTicketingManager().isDebugCheckItemTypes())
              {
                verifyIsActivity(pActivity);
              }
              
              MutableRepositoryItem mitemActivityData = retrieveMessage(pActivity);
              RepositoryItemDescriptor itemDescMessage = getMessageItemDescriptor();
              // Only activity data of the message type, or a subtype of it, carries an attachments
              // list. No data, or any other data type, falls through and the method returns null.
              if (mitemActivityData != null && RepositoryUtils.isTypeOfItemDesc((mitemActivityData).getItemDescriptor(), itemDescMessage)) {                
                List attachmentList = (List)mitemActivityData.getPropertyValue( getMessagePropertyManager().getAttachmentsPropertyName() );
                // A shared zero-length array is enough here because toArray allocates a new array
                // whenever the list is not empty.
                RepositoryItem[] attachments = (RepositoryItem[])attachmentList.toArray(EMPTY_REPOSITORY_ITEM_ARRAY);
                
                for (int i = 0; i < attachments.length; i++) {
                  // Attachments are matched on repository id and the first match is returned. A
                  // null attachmentId never matches, so the result is null.
                  if (attachments[i].getRepositoryId().equals(attachmentId)) {
                    if (isLoggingDebug()) {
                      logDebug("Found matching attachment for Id: " + attachmentId);
                    }
                    return attachments[i];
                  }
                }
              }
            }
            

            catch (RepositoryException e) {
              if (isLoggingError()) {
                logError("Unable to retrieve attachment for id: " + attachmentId + e);
              }
              throw new TicketingException(e);
            }
            
            if (isLoggingDebug()) {
              logDebug("Unable to find attachment for Id: " + attachmentId);
            }
            return null;
          }
        }.doWithTransaction(getTransactionManager());
      }
      finally
      {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
    }

    /**
     * Returns the attachment, possibly null, with the given id for the given attachment descriptor.
     * 
     * @param pAttachmentId - Id of the attachment to find
     * @param pAttachmentItemDescriptorName - item-descriptor name for the attachment item
     * 
     * @return the attachment RepositoryItem, or null if not found for the given Id
     * @throws TicketingException
     */
    public RepositoryItem getAttachmentById(final String pAttachmentId, final String pAttachmentItemDescriptorName)
      throws TicketingException
    {
      String parameter = "getAttachmentById";
      boolean exceptionThrown = false;
      try {
        PerformanceMonitor.startOperation(M_OP_NAME, parameter);
        // Repository.getItem returns null when no item has this id, which is the documented null
        // result.
        RepositoryItem attachment = getTicketingRepository().getItem(pAttachmentId, pAttachmentItemDescriptorName);
        return attachment;
      }
      catch (RepositoryException e) {
        PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
        exceptionThrown = true;
        throw new TicketingException(e);
      }
      finally {
        if (! exceptionThrown) {
          PerformanceMonitor.endOperation(M_OP_NAME, parameter);
        }
      }
    }
    
    /**
     * Creates an attachment item, ready to persist, of the configured attachment type.
     * 
     * @return An attachment, of the configured attachment item-descriptor type
     * 
     * @throws TicketingException - if an error occurs interfacing with the repository.
     */
    public MutableRepositoryItem createAttachment( )
      throws TicketingException
    {
      // The descriptor name comes from attachmentItemDescriptorName, which defaults to
      // "msgAttachment".
      return createAttachment( getAttachmentItemDescriptorName() );
    }

    /**
     * Creates an attachment item, ready to persist, of the given type.
     * 
     * @return An attachment, of the given type
     * 
     * @throws TicketingException - if an error occurs interfacing with the repository.
     */
    public MutableRepositoryItem createAttachment( final String pAttachmentType)
      throws TicketingException
    {
      if (isLoggingDebug()) {
        logDebug("Create attachment");
      }
      final String parameter = "createAttachment";
      try {
        PerformanceMonitor.startOperation(M_OP_NAME, parameter);

        return (MutableRepositoryItem) new TransactionUtil.TransactionAction<TicketingException>()
          {
            // ----------------------------------------
            protected void handleBeginTransactionDemarcationException(
                TransactionDemarcationException pTde) throws TicketingException
            {
              throw new TicketingException(ResourceUtils.getUserMsgResource(
                  "transactionBeginFailed", RESOURCE_NAME, sResourceBundle), pTde);
            }

            // ----------------------------------------
            protected void handleEndTransactionDemarcationException(
                TransactionDemarcationException pTde) throws TicketingException
            {
              throw new TicketingException(ResourceUtils.getUserMsgResource(
                  "transactionEndFailed", RESOURCE_NAME,
                  sResourceBundle), pTde);
            }

            // ----------------------------------------
            protected Object doInTransaction() throws TicketingException
            {
              MutableRepositoryItem mitemAttachment = null;
              boolean bSuccess = false;

              try
              {
                mitemAttachment = getTicketingRepository().createItem(pAttachmentType);
                bSuccess = true;
              }
              catch (RepositoryException re) {
                if (isLoggingError()) {
                  logError("Unable to create attachment", re);
                }
                throw new TicketingException(re);
              }
              finally {
                if (! bSuccess && (mitemAttachment != null)) {
                  try {
                    removeItem(mitemAttachment);
                  }
                  catch (RepositoryException re) {}
                }
              } 
              return mitemAttachment;
            }
          }.doWithTransaction(getTransactionManager());
      }finally
      {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
    }

    /**
     * Creates an address item, ready to persist, of the type configured
     * 
     * @return A new address item, of the configured type
     * 
     * @throws TicketingException - if an error occurs interfacing with the repository.
     */
    public MutableRepositoryItem createAddress( )
      throws TicketingException
    {
      if (isLoggingDebug()){
        logDebug("Create address");
      }
      final String parameter = "createAddress";
      try {
        PerformanceMonitor.startOperation(M_OP_NAME, parameter);

        return (MutableRepositoryItem) new TransactionUtil.TransactionAction<TicketingException>()
          {
            // ----------------------------------------
            protected void handleBeginTransactionDemarcationException(
                TransactionDemarcationException pTde) throws TicketingException
            {
              throw new TicketingException(ResourceUtils.getUserMsgResource(
                  "transactionBeginFailed", RESOURCE_NAME, sResourceBundle), pTde);
            }

            // ----------------------------------------
            protected void handleEndTransactionDemarcationException(
                TransactionDemarcationException pTde) throws TicketingException
            {
              throw new TicketingException(ResourceUtils.getUserMsgResource(
                  "transactionEndFailed", RESOURCE_NAME,
                  sResourceBundle), pTde);
            }

            // ----------------------------------------
            protected Object doInTransaction() throws TicketingException
            {
              MutableRepositoryItem mitemAddress = null;
              boolean bSuccess = false;

              try
              {
                // The address type is taken from addressItemDescriptorName, which defaults to
                // "address".
                mitemAddress = getTicketingRepository().createItem(getAddressItemDescriptorName());
                bSuccess = true;
              }
              catch (RepositoryException re) {
                if (isLoggingError()) {
                  logError("Unable to create attachment", re);
                }
                throw new TicketingException(re);
              }
              finally {
                if (! bSuccess && (mitemAddress != null)) {
                  try{
                    removeItem(mitemAddress);
                  }
                  catch (RepositoryException re) {}
                }
              } 
              return mitemAddress;
            }
          }.doWithTransaction(getTransactionManager());
      }
      finally
      {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
    }

  
  /**
   * This method is used to search messages up.
   *
   */
  public RepositoryItem[] searchMessages( Query pQuery,
                                                  int pStartingIndex,
                                                  int pEndingIndex,
                                                  SortDirectives pSortDirectives )
    throws TicketingException
  {
    if (isLoggingDebug()) {
      logDebug("searching messages: query: " + pQuery + ", startingIndex: " + pStartingIndex + ", endingIndex: " + pEndingIndex + ", sortDirectives: " + pSortDirectives);
    }
    // The signature is part of the label so the overloads are reported separately by
    // PerformanceMonitor.
    final String parameter = "searchMessages(Query,int,int,SortDirectives)"; 
    boolean exceptionThrown = false;
    try {
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);
      // The index range and sort directives are passed unchanged to RepositoryView.executeQuery.
      return getMessageRepositoryView().executeQuery(pQuery, pStartingIndex, pEndingIndex, pSortDirectives );
    }
    catch (RepositoryException e) {
      PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
      exceptionThrown = true;
      throw new TicketingException(e);
    }
    finally {
      if (!exceptionThrown) {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
    }
  }

  /**
   * This method is used to search messages.
   *
   */
  public RepositoryItem[] searchMessages(String pRqlQuery, Object[] pParams)
      throws TicketingException
    {
      final String parameter = "searchMessages(String,Object[])";
      boolean exceptionThrown = false;
      try
      {
        PerformanceMonitor.startOperation(M_OP_NAME, parameter);
        // The catch below only sees RepositoryException from looking up the view. A failing query
        // arrives from the helper already wrapped as TicketingException, so the finally block ends
        // that operation instead of cancelling it.
        RepositoryItem[] results = searchMessages(
            getMessageRepositoryView(), pRqlQuery, pParams);
        return results;
      }
      catch (RepositoryException re) {
        PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
        exceptionThrown = true;
        throw new TicketingException(re);
      }
      finally
      {
        if (!exceptionThrown)
        {
          PerformanceMonitor.endOperation(M_OP_NAME, parameter);
        }
      }
    }

  /**
   * This method is used to search messages by rql
   * 
   * @param String
   *            pRqlQuery
   * @return RepositoryItem[]
   * @throws TicketingException
   */
  protected RepositoryItem[] searchMessages(RepositoryView pView,
      String pRqlQuery, Object[] pParams) throws TicketingException
    {
      if (isLoggingDebug()) {
        // Arrays.asList is used so the parameters print element by element instead of as an array
        // identity.
        logDebug("Searching messages via RQL: rqlQuery: " + pRqlQuery + ", params: " + (pParams != null ? Arrays.asList(pParams) : null) + ", view: " + pView);
      } 
      try
      {
        // The RQL text is parsed on every call. pParams fill the statement's positional parameters
        // in order.
        RqlStatement rqlStatement = RqlStatement.parseRqlStatement(pRqlQuery);
        return rqlStatement.executeQuery(pView, pParams);
      }
      catch (RepositoryException re) {
        throw new TicketingException(re);
      }
    }

  /**
   * This method is used to search raw messages up.
   *
   */
  public RepositoryItem[] searchRawMessages( Query pQuery,
                                             int pStartingIndex,
                                             int pEndingIndex,
                                             SortDirectives pSortDirectives )
    throws TicketingException
  {
    if (isLoggingDebug()) {
      logDebug("searching raw messages: query: " + pQuery + ", startingIndex: " + pStartingIndex + ", endingIndex: " + pEndingIndex + ", sortDirectives: " + pSortDirectives);
    }
    final String parameter = "searchRawMessages(Query,int,int,SortDirectives)"; 
    boolean exceptionThrown = false;
    try {
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);
      // The query runs against the raw message view, so results are raw message items and their
      // subtypes.
      return getRawMessageRepositoryView().executeQuery(pQuery, pStartingIndex, pEndingIndex, pSortDirectives );
    }
    catch (RepositoryException e) {
      PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
      exceptionThrown = true;
      throw new TicketingException(e);
    }
    finally {
      if (!exceptionThrown) {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
    }
  }

  /**
   * This method is used to search raw messages.
   *
   */
  public RepositoryItem[] searchRawMessages(String pRqlQuery, Object[] pParams)
      throws TicketingException
    {
      // This label is the one PerformanceMonitor receives for raw message RQL searches.
      final String parameter = "searchMessages(String,Object[])";
      boolean exceptionThrown = false;
      try
      {
        PerformanceMonitor.startOperation(M_OP_NAME, parameter);
        RepositoryItem[] results = searchRawMessages(
            getRawMessageRepositoryView(), pRqlQuery, pParams);
        return results;
      }
      catch (RepositoryException re) {
        PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
        exceptionThrown = true;
        throw new TicketingException(re);
      }
      finally
      {
        if (!exceptionThrown)
        {
          PerformanceMonitor.endOperation(M_OP_NAME, parameter);
        }
      }
    }

  /**
   * This method is used to search raw messages by rql
   * 
   * @param String
   *            pRqlQuery
   * @return RepositoryItem[]
   * @throws TicketingException
   */
  protected RepositoryItem[] searchRawMessages(RepositoryView pView,
      String pRqlQuery, Object[] pParams) throws TicketingException
    {
      if (isLoggingDebug()) {
        logDebug("Searching raw messages via RQL: rqlQuery: " + pRqlQuery + ", params: " + (pParams != null ? Arrays.asList(pParams) : null) + ", view: " + pView);
      }
      try
      {
        RqlStatement rqlStatement = RqlStatement.parseRqlStatement(pRqlQuery);
        return rqlStatement.executeQuery(pView, pParams);
      }
      catch (RepositoryException re) {
        throw new TicketingException(re);
      }
    }
  
  /**
   * This only sets the reference on the mutable activity. It does not call updateItem itself.
   */
  protected void addDataToActivity( MutableRepositoryItem pActivity,
                                     MutableRepositoryItem pActivityData )
  {
    ActivityPropertyManager actPropMan = getActivityPropertyManager(); 
    pActivity.setPropertyValue( actPropMan.getActivityDataPropertyName(), pActivityData);
  }

  //===============================================
  protected void removeItem( RepositoryItem pItem )
    throws RepositoryException
  {
    ((MutableRepository)pItem.getRepository()).removeItem( pItem.getRepositoryId(), 
                                                            pItem.getItemDescriptor().getItemDescriptorName() );
  }

  //===============================================
  /**
   * Throws an exception if the given item is not an activity data item.
   */
  protected void verifyIsActivityData( RepositoryItem pItem )
    throws TicketingException
  {
    try
    {
      // A null item passes this check without error. A non-null item must match the configured
      // base activity data descriptor as tested by RepositoryUtils.isTypeOfItemDesc, otherwise a
      // localized TicketingException names the item.
      if( (pItem != null) && (!RepositoryUtils.isTypeOfItemDesc( pItem.getItemDescriptor(), getBaseActivityDataItemDescriptor() )) )
      {
        throw new TicketingException( ResourceUtils.getUserMsgResource( "itemNotActivity", RESOURCE_NAME, sResourceBundle, new Object[] { pItem } ));
      }
    }
    catch( RepositoryException re )
    {
      throw new TicketingException( re );
    }
  }

  //===============================================
  /**
   * Throws an exception if the given item is not an activity.
   */
  protected void verifyIsActivity( RepositoryItem pItem )
    throws TicketingException
  {
    try
    {
      // A null item passes here too. Only non-null items whose descriptor fails the base activity
      // type test are rejected.
      if( (pItem != null) && (!RepositoryUtils.isTypeOfItemDesc( pItem.getItemDescriptor(), getBaseActivityItemDescriptor() )) )
      {
        throw new TicketingException( ResourceUtils.getUserMsgResource( "itemNotActivity", RESOURCE_NAME, sResourceBundle, new Object[] { pItem } ));
      }
    }
    catch( RepositoryException re )
    {
      throw new TicketingException( re );
    }
  }

  //===============================================
  /**
   * Throws an exception if the given item is not an RawMessage.
   */
  protected void verifyIsRawMessage( RepositoryItem pItem )
    throws TicketingException
  {
    try
    {
      // A null item passes without error. This check is also what lets createRawMessage reject a
      // type name that is not a raw message type.
      if( (pItem != null) && (!RepositoryUtils.isTypeOfItemDesc( pItem.getItemDescriptor(), getRawMessageItemDescriptor() )) )
      {
        throw new TicketingException( ResourceUtils.getUserMsgResource( "itemNotActivity", RESOURCE_NAME, sResourceBundle, new Object[] { pItem } ));
      }
    }
    catch( RepositoryException re )
    {
      throw new TicketingException( re );
    }
  }


    //===============================================
  protected void setBasicActivityDataProperties( MutableRepositoryItem pActivityData )
    throws RepositoryException, TicketingException
  {
    // The ActivityDataPropertyManager must be set, otherwise creating activity data fails here.
    ActivityDataPropertyManager adpm = getActivityDataPropertyManager();
    // The creation time is taken when the item is built, not when it is later saved.
    pActivityData.setPropertyValue( adpm.getCreationTimePropertyName(), new Date( System.currentTimeMillis() ));
  }

  //===============================================
  protected void setBasicRawMessageProperties( MutableRepositoryItem pRawMessage )
    throws RepositoryException, TicketingException
  {
    // The property names come from RawMessagePropertyManager, so that manager must be configured
    // before createRawMessage is called.
    RawMessagePropertyManager rmpm = getRawMessagePropertyManager();
    pRawMessage.setPropertyValue( rmpm.getCreationTimePropertyName(), new Date( System.currentTimeMillis() ));
    // Every new raw message starts in the unlinked status with a retry count of 0. The status
    // value comes from RawMessagePropertyManager, not from this class.
    pRawMessage.setPropertyValue( rmpm.getStatusPropertyName(), rmpm.getUnLinkedStatus());  
    pRawMessage.setPropertyValue( rmpm.getRetryCountPropertyName(), INTEGER_ZERO);  
  }

  /**
   * @param mMessagePropertyItemDescriptorName the mMessagePropertyItemDescriptorName to set
   */
  public void setMessagePropertyItemDescriptorName( String pMessagePropertyItemDescriptorName )
  {
    this.mMessagePropertyItemDescriptorName = pMessagePropertyItemDescriptorName;
  }

  /**
   * @return the mMessagePropertyItemDescriptorName
   */
  public String getMessagePropertyItemDescriptorName()
  {
    return this.mMessagePropertyItemDescriptorName;
  }

  /**
   * @param mAddressItemDescriptorName the mAddressItemDescriptorName to set
   */
  public void setAddressItemDescriptorName( String pAddressItemDescriptorName )
  {
    this.mAddressItemDescriptorName = pAddressItemDescriptorName;
  }

  /**
   * @return the mAddressItemDescriptorName
   */
  public String getAddressItemDescriptorName()
  {
    return this.mAddressItemDescriptorName;
  }

  protected String mAddressItemDescriptorName = "address";


  /**
   * @param mHeaderItemDescriptorName the mHeaderItemDescriptorName to set
   */
  public void setHeaderItemDescriptorName( String pHeaderItemDescriptorName )
  {
    this.mHeaderItemDescriptorName = pHeaderItemDescriptorName;
  }

  /**
   * @return the mHeaderItemDescriptorName
   */
  public String getHeaderItemDescriptorName()
  {
    return this.mHeaderItemDescriptorName;
  }

  protected String mHeaderItemDescriptorName = "header";


  /**
   * @param mAttachmentItemDescriptorName the mAttachmentItemDescriptorName to set
   */
  public void setAttachmentItemDescriptorName( String pAttachmentItemDescriptorName )
  {
    this.mAttachmentItemDescriptorName = pAttachmentItemDescriptorName;
  }

  /**
   * @return the mAttachmentItemDescriptorName
   */
  public String getAttachmentItemDescriptorName()
  {
    return this.mAttachmentItemDescriptorName;
  }

  
  /**
   * This is the item-descriptor name for the attachments associated with a message. 
   */
  protected String mAttachmentItemDescriptorName = "msgAttachment";


  /**
   * @param mRawMessageItemDescriptorName the mRawMessageItemDescriptorName to set
   */
  public void setRawMessageItemDescriptorName( String pRawMessageItemDescriptorName )
  {
    this.mRawMessageItemDescriptorName = pRawMessageItemDescriptorName;
  }

  /**
   * @return the mRawMessageItemDescriptorName
   */
  public String getRawMessageItemDescriptorName()
  {
    return this.mRawMessageItemDescriptorName;
  }

  /**
   * This default is the base type for all raw messages accepted by verifyIsRawMessage and searched
   * by the raw message view.
   */
  protected String mRawMessageItemDescriptorName = "rawMessage";

 
  /**
   * @param mMessageItemDescriptorName the mMessageItemDescriptorName to set
   */
  public void setMessageItemDescriptorName( String pMessageItemDescriptorName )
  {
    this.mMessageItemDescriptorName = pMessageItemDescriptorName;
  }

  /**
   * @return the mMessageItemDescriptorName
   */
  public String getMessageItemDescriptorName()
  {
    return this.mMessageItemDescriptorName;
  }

  /**
   * This default names the message type that getAttachment requires and that the message view
   * searches.
   */
  protected String mMessageItemDescriptorName = "message";

  /**
   * @param mOutboundMessageItemDescriptorName the mOutboundMessageItemDescriptorName to set
   */
  public void setOutboundMessageItemDescriptorName( String pOutboundMessageItemDescriptorName )
  {
    this.mOutboundMessageItemDescriptorName = pOutboundMessageItemDescriptorName;
  }

  /**
   * @return the mOutboundMessageItemDescriptorName
   */
  public String getOutboundMessageItemDescriptorName()
  {
    return this.mOutboundMessageItemDescriptorName;
  }

  protected String mOutboundMessageItemDescriptorName = "outboundMessage";


  /**
   * @param mInboundMessageItemDescriptorName the mInboundMessageItemDescriptorName to set
   */
  public void setInboundMessageItemDescriptorName( String pInboundMessageItemDescriptorName )
  {
    this.mInboundMessageItemDescriptorName = pInboundMessageItemDescriptorName;
  }

  /**
   * @return the mInboundMessageItemDescriptorName
   */
  public String getInboundMessageItemDescriptorName()
  {
    return this.mInboundMessageItemDescriptorName;
  }

  protected String mInboundMessageItemDescriptorName = "inboundMessage";


  /**
   * @param mBaseActivityItemName the mBaseActivityItemName to set
   */
  public void setBaseActivityItemDescriptorName( String pBaseActivityItemName )
  {
    this.mBaseActivityItemDescriptorName = pBaseActivityItemName;
  }

  /**
   * @return the mBaseActivityItemName
   */
  public String getBaseActivityItemDescriptorName()
  {
    return this.mBaseActivityItemDescriptorName;
  }

  /**
   * This default names the descriptor that verifyIsActivity checks against.
   */
  protected String mBaseActivityItemDescriptorName = "ticketActivity";


  /**
   * @param mRawMessagePropertyManager the mRawMessagePropertyManager to set
   */
  public void setRawMessagePropertyManager( RawMessagePropertyManager pRawMessagePropertyManager )
  {
    this.mRawMessagePropertyManager = pRawMessagePropertyManager;
  }

  /**
   * @return the mRawMessagePropertyManager
   */
  public RawMessagePropertyManager getRawMessagePropertyManager()
  {
    return this.mRawMessagePropertyManager;
  }

  protected RawMessagePropertyManager mRawMessagePropertyManager;


  /**
   * @param mMessagePropertyPropertyManager the mMessagePropertyPropertyManager to set
   */
  public void setMessagePropertyPropertyManager( MessagePropertyPropertyManager pMessagePropertyPropertyManager )
  {
    this.mMessagePropertyPropertyManager = pMessagePropertyPropertyManager;
  }

  /**
   * @return the mMessagePropertyPropertyManager
   */
  public MessagePropertyPropertyManager getMessagePropertyPropertyManager()
  {
    return this.mMessagePropertyPropertyManager;
  }

  protected MessagePropertyPropertyManager mMessagePropertyPropertyManager;

  /**
   * @param mMessagePropertyManager the mMessagePropertyManager to set
   */
  public void setMessagePropertyManager( MessagePropertyManager pMessagePropertyManager )
  {
    this.mMessagePropertyManager = pMessagePropertyManager;
  }

  /**
   * @return the mMessagePropertyManager
   */
  public MessagePropertyManager getMessagePropertyManager()
  {
    return this.mMessagePropertyManager;
  }

  protected MessagePropertyManager mMessagePropertyManager;

  /**
   * @param mHeaderPropertyManager the mHeaderPropertyManager to set
   */
  public void setHeaderPropertyManager( HeaderPropertyManager pHeaderPropertyManager )
  {
    this.mHeaderPropertyManager = pHeaderPropertyManager;
  }

  /**
   * @return the mHeaderPropertyManager
   */
  public HeaderPropertyManager getHeaderPropertyManager()
  {
    return this.mHeaderPropertyManager;
  }

  protected HeaderPropertyManager mHeaderPropertyManager;

    /**
   * @param mAttachmentPropertyManager the mAttachmentPropertyManager to set
   */
  public void setAttachmentPropertyManager( AttachmentPropertyManager pAttachmentPropertyManager )
  {
    this.mAttachmentPropertyManager = pAttachmentPropertyManager;
  }

  /**
   * @return the mAttachmentPropertyManager
   */
  public AttachmentPropertyManager getAttachmentPropertyManager()
  {
    return this.mAttachmentPropertyManager;
  }

  protected AttachmentPropertyManager mAttachmentPropertyManager;

  /**
   * @param mAddressPropertyManager the mAddressPropertyManager to set
   */
  public void setAddressPropertyManager( AddressPropertyManager pAddressPropertyManager )
  {
    this.mAddressPropertyManager = pAddressPropertyManager;
  }

  /**
   * @return the mAddressPropertyManager
   */
  public AddressPropertyManager getAddressPropertyManager()
  {
    return this.mAddressPropertyManager;
  }

  protected AddressPropertyManager mAddressPropertyManager;

  /**
   * @param pActivityDataPropertyManager The ActivityDataPropertyManager to set.
   */
  public void setActivityDataPropertyManager(ActivityDataPropertyManager pActivityDataPropertyManager)
  {
    mActivityDataPropertyManager = pActivityDataPropertyManager;
  }

  /**
   * Returns the ActivityDataPropertyManager for this component.
   */
  public ActivityDataPropertyManager getActivityDataPropertyManager()
  {
    return mActivityDataPropertyManager;
  }
  protected ActivityDataPropertyManager mActivityDataPropertyManager;

  /**
   * @param pTicketingRepository The TicketingRepository to set.
   */
  public void setTicketingRepository(MutableRepository pTicketingRepository)
  {
    mTicketingRepository = pTicketingRepository;
  }

  /**
   * Returns the TicketingRepository for this component.
   */
  public MutableRepository getTicketingRepository()
  {
    return mTicketingRepository;
  }
  /**
   * The repository must be mutable because this class creates, updates and removes items in it.
   */
  protected MutableRepository mTicketingRepository;

  /**
   * @return BaseActivityDataItemName as configured
   */
  public String getBaseActivityDataItemDescriptorName()
  {
    return mBaseActivityDataItemDescriptorName;
  }

  /**
   * @return MmsRawMessageItemDescriptorName
   */
  public String getMmsRawMessageItemDescriptorName()
  {
    return mMmsRawMessageItemDescriptorName;
  }

  /**
   * @param pS
   */
  public void setMmsRawMessageItemDescriptorName( String pS )
  {
    mMmsRawMessageItemDescriptorName = pS;
  }
  /**
   * @return SmsRawMessageItemDescriptorName
   */
  public String getSmsRawMessageItemDescriptorName()
  {
    return mSmsRawMessageItemDescriptorName;
  }

  /**
   * @param pS
   */
  public void setSmsRawMessageItemDescriptorName( String pS )
  {
    mSmsRawMessageItemDescriptorName = pS;
  }

  /**
   * @return Pop3RawMessageItemDescriptorName
   */
  public String getPop3RawMessageItemDescriptorName()
  {
    return mPop3RawMessageItemDescriptorName;
  }

  /**
   * @param pS
   */
  public void setPop3RawMessageItemDescriptorName( String pS )
  {
    mPop3RawMessageItemDescriptorName = pS;
  }

  /**
   * @return SmtpRawMessageItemDescriptorName
   */
  public String getSmtpRawMessageItemDescriptorName()
  {
    return mSmtpRawMessageItemDescriptorName;
  }

  /**
   * @param pS
   */
  public void setSmtpRawMessageItemDescriptorName( String pS )
  {
    mSmtpRawMessageItemDescriptorName = pS;
  }

  /**
   * @param pDesc
   */
  public void setBaseActivityDataItemDescriptorName( String pDesc )
  {
    mBaseActivityDataItemDescriptorName = pDesc;
  }

  /**
   * This is the item-descriptor name for the base activity data item.
   */
  protected String mBaseActivityDataItemDescriptorName = "activityData";


  protected String mMessagePropertyItemDescriptorName = "messageProperty";

 /**
  * This is the item-descriptor name for a smtp raw message
  */
 protected String mSmtpRawMessageItemDescriptorName = "smtpMessage";

  /**
   * This is the item-descriptor name for a pop3 raw message
   */
  protected String mPop3RawMessageItemDescriptorName = "pop3Message";

 /**
  * This is the item-descriptor name for a sms raw message
  */
 protected String mSmsRawMessageItemDescriptorName = "smsMessage";

 /**
  * This is the item-descriptor name for a mms raw message
  */
 protected String mMmsRawMessageItemDescriptorName = "mmsMessage";

  /**
  * Returns a repository item descriptor that corresponds to the
  * BaseActivityDataItemName.
  */
  public RepositoryItemDescriptor getBaseActivityDataItemDescriptor()
    throws RepositoryException
  {
    // The descriptor is looked up by name on every call. An unknown name surfaces as
    // RepositoryException to the caller.
    return getTicketingRepository().getItemDescriptor(getBaseActivityDataItemDescriptorName());
  }

  public RepositoryItemDescriptor getBaseActivityItemDescriptor()
    throws RepositoryException
  {
    return getTicketingRepository().getItemDescriptor(getBaseActivityItemDescriptorName());
  }
  
  public RepositoryItemDescriptor getRawMessageItemDescriptor()
    throws RepositoryException
  {
    return getTicketingRepository().getItemDescriptor(getRawMessageItemDescriptorName());
  }
  
  /**
   * @return Message RepositoryItem Descriptor
   * @throws RepositoryException
   */
  public RepositoryItemDescriptor getMessageItemDescriptor()
      throws RepositoryException
    {
      return getTicketingRepository().getItemDescriptor(
          getMessageItemDescriptorName());
    }
  

  //---------------------------------------------------------------------------
  // property: TransactionManager
  /**
   * The transaction manager used for the repository transactions of this component.
   */
  public TransactionManager getTransactionManager()
  {
    return mTransactionManager;
  }
  public void setTransactionManager(TransactionManager pValue)
  {
    mTransactionManager = pValue;
  }
  /**
   * Every transactional method passes this manager to doWithTransaction, so it must be set before
   * any create, update or delete call.
   */
  protected TransactionManager mTransactionManager;

  /**
   * The TicketingManager.
   */
  public void setTicketingManager(TicketingManager pTicketingManager)
  {
    mTicketingManager = pTicketingManager;
  }
  public TicketingManager getTicketingManager()
  {
    return mTicketingManager;
  }
  /**
   * The TicketingManager supplies the debug flag that turns item type checks on or off.
   */
  protected TicketingManager mTicketingManager;

  /**
   * @param pActivityPropertyManager The ActivityPropertyManager to set.
   */
  public void setActivityPropertyManager(ActivityPropertyManager pActivityPropertyManager)
  {
    mActivityPropertyManager = pActivityPropertyManager;
  }
  /**
   * Returns the ActivityPropertyManager for this component.
   */
  public ActivityPropertyManager getActivityPropertyManager()
  {
    return mActivityPropertyManager;
  }
  /**
   * Its activity data property name links an activity to its data in create, retrieve, update and
   * delete.
   */
  protected ActivityPropertyManager mActivityPropertyManager;
}
