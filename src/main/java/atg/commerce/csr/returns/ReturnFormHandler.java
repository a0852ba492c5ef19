package atg.commerce.csr.returns;

import atg.commerce.CommerceException;
import atg.commerce.csr.environment.CSREnvironmentTools;
import atg.commerce.csr.events.CSRAgentMessagingTools;
import atg.commerce.csr.order.ConfirmationInfo;
import atg.commerce.csr.util.CSRAgentTools;
import atg.commerce.order.Order;
import atg.commerce.pricing.PricingModelHolder;
import atg.commerce.util.RepeatingRequestMonitor;
import atg.droplet.DropletException;
import atg.droplet.DropletFormException;
import atg.progressbar.ProgressBarItem;
import atg.repository.RepositoryException;
import atg.service.pipeline.PipelineResult;
import atg.service.pipeline.RunProcessException;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;
import atg.svc.agent.environment.EnvironmentChangeState;
import atg.svc.agent.environment.EnvironmentException;
import atg.svc.agent.environment.EnvironmentTools;
import atg.ticketing.TicketingException;
import atg.userprofiling.Profile;
import atg.userprofiling.email.TemplateEmailException;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.transaction.Transaction;

/**
 * <p>
 * Purpose:<br>
 * The <code>ReturnFormHandler</code> processes the following activities associated with 
 * starting, canceling, confirming, checking status, and pricing return and exchange processes.
 * 
 * </p>
 * <p>
 * Requires:<br>
 * An instance of:
 * <dl>
 * <dt><code>ReturnFormHandler</code></dt><dd>
 *     Used to access an instance of <code>ReturnRequest</code></dd>
 * <dt><code>CSRAgentTools</code></dt><dd>
 *     Used to access environment and other state-specific information</dd>
 * </dl>
 *
 * </p>
 * <p>
 * Accepts:<br>
 * n/a
 * </p>
 * <p>
 * Initiates:<br>
 * n/a
 * </p>
 */

public class ReturnFormHandler extends BaseReturnFormHandler
{
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/returns/ReturnFormHandler.java#6 $$Change: 791340 $";

  /**
   * Message keys passed to formatUserMessage. The same keys serve as the form exception codes.
   */
  public static final String MSG_ERROR_PROCESSING_SELECTED_ITEMS = "errorProcessingSelectedItems";

  public static final String MSG_INVALID_QUANTITY = "invalidQuantityToReturn";
  public static final String MSG_RETURN_QUANTITY_CANT_BE_NEGATIVE = "returnQuantityCantBeNegative";
  public static final String MSG_NO_RETURN_REASON = "noReturnReason";
  public static final String MSG_NO_SELECTED_ITEMS = "noSelectedItems";
  public static final String MSG_NO_SELECTED_TO_RECEIVE_ITEMS = "noSelectedToReceiveItems";

  public static final String ORDER_EXCHANGE_TEMPLATE_NAME = "ORDER_EXCHANGE";
  public static final String ORDER_RETURN_TEMPLATE_NAME = "ORDER_RETURN";
  public static final String RETURN_REQUEST_PARAM_NAME = "returnRequest";

  public static final String NO_CURRENT_ORDER = "noCurrentOrder";
  public static final String NO_RETURN_REQUEST = "noReturnRequest";
  public static final String MSG_ERROR_WHILE_CHANGING_ORDER = "errorWhileChangingOrder";
  public static final String MSG_ERROR_WHILE_BUILDING_REFUND_METHODS = "errorWhileBuildingRefundMethods";
  public static final String MSG_ERROR_WHILE_CREATING_NEW_ORDER = "errorWhileCreatingNewOrder";
  public static final String MSG_ERROR_DURING_PAYMENT_GROUPS_VALIDATION = "errorDuringPaymentGroupsValidation";
  public static final String MSG_ERROR_SENDING_RETURN_EMAIL_CONFIRM = "errorSendingReturnEmailConfirm";
  public static final String MSG_ERROR_RECEIVING_RETURN_ITEM = "errorWhileReceivingItem";
  public static final String MSG_NO_RETURN_QUANTITY = "noReturnQuantity";
  public static final String MSG_NO_RETURN_QUANTITY_FOR_ITEM = "noReturnQuantityForItem";
  public static final String MSG_ERROR_QUANTITY_FOR_ITEM = "errorReturnQuantity";
  public static final String MSG_NO_DISPOSITION = "noDisposition";
  public static final String MSG_UNABLE_TO_CREATE_ORDER = "unableToCreateReplacementOrder";
  public static final String MSG_SET_RETURN_SHIPMENT_REQUIRED = "setReturnShipmentRequired";


  //----------------------------------------------------------------------------
  // MEMBER VARIABLES
  //----------------------------------------------------------------------------

  String mStartReturnProcessSuccessURL;
  String mStartReturnProcessErrorURL;
  String mStartExchangeProcessSuccessURL;
  String mStartExchangeProcessErrorURL;
  /**
   * Maps progress bar keys, such as "NewOrder" or a process name, to progress bar item paths.
   */
  Map mProgressBarItems;
  CSRAgentTools mCSRAgentTools;
  String mReturnsDataHolderPath;
  protected ConfirmationInfo mConfirmationInfo;
  protected String mSelectItemsAndStartReturnErrorURL;
  protected String mSelectItemsAndStartReturnSuccessURL;
  CSRAgentMessagingTools mAgentMessagingTools;
  Profile mAgentProfile;
  /**
   * When true, the confirmation email is sent as part of postConfirmReturn.
   */
  protected boolean mAutoSendEmail;


  String mDisposition;
  long mQuantityReceived;
  List mDispositionCodes;
  /**
   * Maps return item id to the quantity to receive, as a String.
   */
  Map mReceiveItemQuantities;
  /**
   * Maps return item id to the id of the return request it belongs to.
   */
  Map mReturnItemsRequests;
  /**
   * Maps return item id to the disposition chosen for it.
   */
  Map mReturnItemDispositions;
  String mReceiveReturnItemsErrorURL;
  String mReceiveReturnItemsSuccessURL;
  ReturnItem mReturnItem;
  String mReturnItemId;
  String mReturnRequestId;

  String mSelectReturnItemsErrorURL;
  String mSelectReturnItemsSuccessURL;
    
  //----------------------------------------------------------------------------
  // PROPERTIES
  //----------------------------------------------------------------------------

  //----------------------------------
  // confirmationInfo
  public ConfirmationInfo getConfirmationInfo() { return mConfirmationInfo; }
  public void setConfirmationInfo(ConfirmationInfo pConfirmationInfo) { mConfirmationInfo = pConfirmationInfo; }

  // returnsDataHolderPath
  public String getReturnsDataHolderPath() { return mReturnsDataHolderPath ; }
  public void setReturnsDataHolderPath(String pReturnsDataHolderPath) { mReturnsDataHolderPath = pReturnsDataHolderPath ; }

  // agentTools
  public CSRAgentTools getCSRAgentTools() { return mCSRAgentTools; }
  public void setCSRAgentTools(CSRAgentTools pAgentTools) { mCSRAgentTools = pAgentTools; }

  // progressBarItems
  public Map getProgressBarItems() { return mProgressBarItems; }
  public void setProgressBarItems(Map pProgressBarItems) { mProgressBarItems = pProgressBarItems; }

  //----------------------------------
  // startExchangeProcessErrorURL
  public String getStartExchangeProcessErrorURL() { return mStartExchangeProcessErrorURL; }
  public void setStartExchangeProcessErrorURL(String pStartExchangeProcessErrorURL) { mStartExchangeProcessErrorURL = pStartExchangeProcessErrorURL; }

  //----------------------------------
  // startExchangeProcessSuccessURL
  public String getStartExchangeProcessSuccessURL() { return mStartExchangeProcessSuccessURL; }
  public void setStartExchangeProcessSuccessURL(String pStartExchangeProcessSuccessURL) { mStartExchangeProcessSuccessURL = pStartExchangeProcessSuccessURL; }

  //----------------------------------
  // startReturnProcessErrorURL
  public String getStartReturnProcessErrorURL() { return mStartReturnProcessErrorURL; }
  public void setStartReturnProcessErrorURL(String pStartReturnProcessErrorURL) { mStartReturnProcessErrorURL = pStartReturnProcessErrorURL; }

  //----------------------------------
  // startReturnProcessSuccessURL
  public String getStartReturnProcessSuccessURL() { return mStartReturnProcessSuccessURL; }
  public void setStartReturnProcessSuccessURL(String pStartReturnProcessSuccessURL) { mStartReturnProcessSuccessURL = pStartReturnProcessSuccessURL; }

  //----------------------------------
  // property: SelectItemsAndStartReturnErrorURL
  public void setSelectItemsAndStartReturnErrorURL(String pSelectItemsAndStartReturnErrorURL) { mSelectItemsAndStartReturnErrorURL = pSelectItemsAndStartReturnErrorURL; }
  public String getSelectItemsAndStartReturnErrorURL() { return mSelectItemsAndStartReturnErrorURL; }

  //----------------------------------
  // property: SelectItemsAndStartReturnSuccessURL 
  public void setSelectItemsAndStartReturnSuccessURL(String pSelectItemsAndStartReturnSuccessURL) { mSelectItemsAndStartReturnSuccessURL = pSelectItemsAndStartReturnSuccessURL; }
  public String getSelectItemsAndStartReturnSuccessURL() { return mSelectItemsAndStartReturnSuccessURL; }

  //----------------------------------
  // property: agentMessagingTools
  public void setAgentMessagingTools(CSRAgentMessagingTools pAgentMessagingTools) { mAgentMessagingTools = pAgentMessagingTools; }
  public CSRAgentMessagingTools getAgentMessagingTools() { return mAgentMessagingTools; }

  //----------------------------------
  // property: agentProfile
  public void setAgentProfile(Profile pAgentProfile) { mAgentProfile = pAgentProfile; }
  public Profile getAgentProfile() { return mAgentProfile; }

  //----------------------------------
  // property: autoSendEmail
  public boolean isAutoSendEmail() { return mAutoSendEmail; }
  public void setAutoSendEmail(boolean pAutoSendEmail) { mAutoSendEmail = pAutoSendEmail; }

  //----------------------------------
  // property: disposition
  public void setDisposition(String pDisposition) {
    mDisposition = pDisposition; 
  }

  public String getDisposition() { 
    return mDisposition; 
  }

  //----------------------------------
  // property: quantityReceived
  public void setQuantityReceived(long pQuantityReceived) { mQuantityReceived = pQuantityReceived; }
  public long getQuantityReceived() {
    return mQuantityReceived;
  }

 
  //----------------------------------
  // property: dispositionCodes
  public List getDispositionCodes() {
    // Loaded once and cached for the life of this handler. A null result from the tools is fetched
    // again on each call.
    if (mDispositionCodes == null)
      mDispositionCodes = getReturnTools().getDispositionCodes();

    return mDispositionCodes;
  }

  
  //----------------------------------
  // property: receiveItemQuantities
  public void setReceiveItemQuantities(Map pReceiveItemQuantities) { mReceiveItemQuantities = pReceiveItemQuantities; }
  public Map getReceiveItemQuantities() { 
    // Never returns null. Setting this to null only resets it to a new empty map on the next read.
    if (mReceiveItemQuantities == null) {
      mReceiveItemQuantities = new HashMap();
    }
    return mReceiveItemQuantities;
  }

  //----------------------------------
  // property: returnItemsRequest
  public void setReturnItemsRequests(Map pReturnItemsRequests) { mReturnItemsRequests = pReturnItemsRequests; }
  public Map getReturnItemsRequests() { 
    if (mReturnItemsRequests == null) {
      mReturnItemsRequests = new HashMap();
    }
    return mReturnItemsRequests;
  }

  
  //----------------------------------
  // property: returnItemDispositions
  public void setReturnItemDispositions(Map pReturnItemDispositions) { mReturnItemDispositions = pReturnItemDispositions; }
  public Map getReturnItemDispositions() { 
    if (mReturnItemDispositions == null) {
      mReturnItemDispositions = new HashMap();
    }
    return mReturnItemDispositions;
  }

  //----------------------------------
  // property: ReceiveReturnItemsErrorURL
  public void setReceiveReturnItemsErrorURL(String pReceiveReturnItemsErrorURL) { mReceiveReturnItemsErrorURL = pReceiveReturnItemsErrorURL; }
  public String getReceiveReturnItemsErrorURL() { return mReceiveReturnItemsErrorURL; }

  //----------------------------------
  // property: ReceiveReturnItemsSuccessURL
  public void setReceiveReturnItemsSuccessURL(String pReceiveReturnItemsSuccessURL) { mReceiveReturnItemsSuccessURL = pReceiveReturnItemsSuccessURL; }
  public String getReceiveReturnItemsSuccessURL() { return mReceiveReturnItemsSuccessURL; }

  //----------------------------------
  // property: returnItem
  public void setReturnItem(ReturnItem pReturnItem) { mReturnItem = pReturnItem; }
  public ReturnItem getReturnItem() { 
    return mReturnItem;
  }

  //----------------------------------
  // property: returnItemId
  public void setReturnItemId(String pReturnItemId) { mReturnItemId = pReturnItemId; }
  public String getReturnItemId() { 
    return mReturnItemId;
  }

  //----------------------------------
  // property: returnRequestId
  public void setReturnRequestId(String pReturnRequestId) { mReturnRequestId = pReturnRequestId; }
  public String getReturnRequestId() { 
    return mReturnRequestId;
  }

  //----------------------------------
  // property: returnTools
  public ReturnTools getReturnTools() {
    // Not cached. It is resolved through the return manager on every call.
    return getReturnManager().getReturnTools();
  }

  //----------------------------------
  // property: SelectReturnItemsErrorURL
  public void setSelectReturnItemsErrorURL(String pSelectReturnItemsErrorURL) { mSelectReturnItemsErrorURL = pSelectReturnItemsErrorURL; }
  public String getSelectReturnItemsErrorURL() { return mSelectReturnItemsErrorURL; }

  //----------------------------------
  // property: SelectReturnItemsSuccessURL
  public void setSelectReturnItemsSuccessURL(String pSelectReturnItemsSuccessURL) { mSelectReturnItemsSuccessURL = pSelectReturnItemsSuccessURL; }
  public String getSelectReturnItemsSuccessURL() { return mSelectReturnItemsSuccessURL; }

  //----------------------------------------------------------------------------
  // METHODS
  //----------------------------------------------------------------------------

  //------------------------------------
  /**
   *
   * Runs after the return request has been confirmed.
   * Stores the return request in the returns data holder, sends an event to the
   * return request queue and initializes the email confirmation.
   * If auto-mode email is enabled for the handler, the email confirmation is sent.
   * For an exchange, the ticket is associated with the replacement order and a
   * new order is created.
   *
   * @param  pRequest servlet request
   * @param  pResponse servlet response
   *
   * @exception ServletException error executing servlet
   * @exception IOException error reading request or writing response
   */

  public void postConfirmReturn(DynamoHttpServletRequest pRequest,
                          DynamoHttpServletResponse pResponse) 
      throws ServletException, IOException
  {
    // The returns data holder must receive the request before the event is sent and the
    // confirmation is built. A TemplateEmailException from the email skips the exchange steps that
    // follow in this block.
    try {
      // store the return request in the returns data holder
      ReturnRequest returnRequest = getReturnRequest();
      ReturnsDataHolder rdh = getReturnsDataHolder();
      rdh.setReturnRequest(returnRequest);
      
      // send event to return request queue
      sendReturnEventMessage(returnRequest);
      
      // The confirmation is built before the email is sent, because sendAutomaticConfirmation
      // reads it from confirmationInfo.
      initializeConfirmationInfoReturn(pRequest, pResponse);     
      if (isAutoSendEmail()) {
        getCSRAgentTools().sendAutomaticConfirmation(getConfirmationInfo());
      }
      
      // when there is an exchange, associate the ticket with the new order
      // and create a new order in the user interface
      ProcessName pname = getReturnRequest().getCurrentProcessName();
      // For a return no new order is started. For an exchange the ticket is moved to the
      // replacement order, and then a fresh order is opened for the agent.
      if (pname != null) {
        if (ProcessName.Exchange.equals(pname)) {
          try {
              getCSRAgentTools().associateTicketAndOrder(
                 getReturnRequest().getReplacementOrder().getId(),
                 null);
          } 
          catch(TicketingException te) {
             // A ticketing failure is only logged, so the new order is still created.
             if (isLoggingError()) { logError(te); }
          }
          createNewOrder();
        }
      }
    } 
    catch (TemplateEmailException e) {
      processException(e, MSG_ERROR_SENDING_RETURN_EMAIL_CONFIRM, pRequest, pResponse);
    }
    // Always runs, even after an email error has been reported.
    super.postConfirmReturn(pRequest,pResponse);
  }


  //---------------------------------------------------------------------------
  /**
   * Initializes the confirmation message to send
   * @param pRequest       A reference to the servlet request object. 
   * @param pResponse      A reference to the servlet response object.
   */
  protected void initializeConfirmationInfoReturn(DynamoHttpServletRequest pRequest,
                                                  DynamoHttpServletResponse pResponse) {
  
    EnvironmentTools envtools = getCSRAgentTools().getCSREnvironmentTools().getEnvironmentTools();
    ConfirmationInfo ci = getConfirmationInfo();
    // Reset first so that the template, order and extra data from an earlier confirmation are not
    // sent again.
    ci.reset();
 
    Order order = getReturnRequest().getReplacementOrder();
    String templateName = ORDER_EXCHANGE_TEMPLATE_NAME;

    // When a replacement order exists, the exchange template describes that replacement order.
    // Otherwise the return template describes the original order.
    if (null==order) {
      order = getReturnRequest().getOrder();
      templateName = ORDER_RETURN_TEMPLATE_NAME;
    }
    
    ci.setTemplateName(templateName);
    ci.setOrder(order);
    ci.setProfile(envtools.getActiveCustomerProfile());
    // Same key as RETURN_REQUEST_PARAM_NAME. The template reads the return request under this
    // name.
    ci.getExtraData().put("returnRequest",getReturnRequest());
    ci.setCustomerDisplayLocale(getCSRAgentTools().getActiveCustomerDisplayLocale()); 
  }


  /**
   * Sends a message to the return request queue.
   * @param pReturnRequest - used to get event information
   */
  public void sendReturnEventMessage(ReturnRequest pReturnRequest) {

    Order replacementOrder = pReturnRequest.getReplacementOrder();
    Order order = pReturnRequest.getOrder();
    double refundAmount = pReturnRequest.getTotalRefundAmount();

    // Exchange or return is decided by whether a replacement order exists, not by the process
    // name. The profile and order id always come from the original order.
    if (replacementOrder==null) {
      getAgentMessagingTools().sendReturnOrderEvent(order.getProfileId(),                                                    
                                                    order.getId(),
                                                    pReturnRequest.getRequestId(),
                                                    refundAmount,
                                                    getTicketId());
    }
    else {
      getAgentMessagingTools().sendExchangeOrderEvent(order.getProfileId(),                                                    
                                                      order.getId(),
                                                      pReturnRequest.getRequestId(),
                                                      refundAmount,
                                                      replacementOrder.getId(),
                                                      getTicketId());  
    }
  }
  //------------------------------------
  /**
   * Hook run before the return items are received. Does nothing by default.
   */

  public void preReceiveReturnItems(DynamoHttpServletRequest pRequest,
                                    DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
  }
  
  //------------------------------------
  /**
   * Post handler method for after merchandise has been returned/received by the store.
   * This method performs the following:
   *   o Clears the request for any return request information
   */
  public void postReceiveReturnItems(DynamoHttpServletRequest pRequest,
                                     DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    // Restore the state of this form handler
    setReceiveItemQuantities(null);
    setReturnItemDispositions(null);
    setReturnItemsRequests(null);
    setDisposition(null);
  }
  
  //------------------------------------
  /**
   * This handler method processes items marked as being returned by the customer, and performs
   * the opposite of selectReturnItems.
   * In this version the assumption is that it processes the return of one or more products, based on 
   * the quantity returned. In the JSP, it may assume that the successful completion of this
   * method is after the quantity is equals to the number returned. 
   */

  public boolean handleReceiveReturnItems(DynamoHttpServletRequest pRequest,
                                          DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    RepeatingRequestMonitor rrm = getRepeatingRequestMonitor();
    // The monitor entry is keyed by this fixed string. Two handlers that share a key would block
    // each other's concurrent submissions.
    String myHandleMethod = "ReturnFormHandler.handleReceiveReturnItems";
    if (rrm != null) {
      // If we cannot submit the request id, we must be in the process of submitted this request.
      if (!rrm.isUniqueRequestEntry(myHandleMethod)) {
        return false;
      }
    }
    
    // Each stage runs only if no earlier stage added a form exception. checkFormRedirect is still
    // reached, so an error sends the browser to the error URL.
    Transaction tr  = null;
    try {
      tr = ensureTransaction();
  
      // Run any pre-receive  logic
      if (!getFormError())
        preReceiveReturnItems(pRequest, pResponse);
  
      // Process receive requests
      if (!getFormError())
        receiveReturnItems(pRequest, pResponse);
          
      // Run any post-receive logic
      if (!getFormError())
        postReceiveReturnItems(pRequest, pResponse);
  
      return checkFormRedirect(getReceiveReturnItemsSuccessURL(),getReceiveReturnItemsErrorURL(),
                               pRequest,pResponse);
    }
    finally {
      // The transaction is committed and the monitor entry released whether the handler returned
      // normally or threw.
      if (tr != null)
        commitTransaction(tr);
      if (rrm != null)
        rrm.removeRequestEntry(myHandleMethod);
    }

  }
  

  /**
   * This method process a return in and the erred parts of this is that it has to record the return in and then pass it 
   * on to the send receive return item event..  if any of those had any issues, the return items are not propagated
   * to the next step.
   *
   */
  public void receiveReturnItems(DynamoHttpServletRequest pRequest,
                                 DynamoHttpServletResponse pResponse)
  throws ServletException, IOException {
    if (isLoggingDebug()) {
      logDebug("entered receiveReturnItems");
    }
    // Collects the distinct return request ids named in returnItemsRequests, so each request is
    // recorded once however many of its items were submitted. For example, items A and B on
    // request R1 and item C on R2 give two passes: one for R1 and one for R2.
    Set returnRequestIds = new HashSet();
    returnRequestIds.addAll(getReturnItemsRequests().values());
    Iterator returnRequestIderator = returnRequestIds.iterator();
    
    long totalQuantityToReceive = 0;
    boolean bAnyItemsSelected = false;
    while (returnRequestIderator.hasNext()) {
      // Reset for each request, so only the current request's items decide whether it is recorded.
      totalQuantityToReceive = 0;
      String returnRequestId = (String) returnRequestIderator.next();
      Map<String, Long> returnItemToQuantity = new HashMap<String, Long>();
      Map<String, String> returnItemToDisposition = new HashMap<String, String>();
      Collection returnItemEntries = getReturnItemsRequests().entrySet();
      Iterator returnItemEntryerator = returnItemEntries.iterator();
      // Rescans every submitted entry for each request id and keeps only the items that belong to
      // the current request. The quantities and dispositions gathered here are handed to the
      // return manager as one batch per request.
      while (returnItemEntryerator.hasNext()) {
        Map.Entry entry = (Map.Entry) returnItemEntryerator.next();
        if (entry.getValue().equals(returnRequestId)) {
          // The submitted quantity is a String keyed by return item id. A missing or non-numeric
          // value makes Long.parseLong throw NumberFormatException, which is not caught here.
          // Quantities of zero or less are skipped without an error.
          long quantity = Long.parseLong(((String) getReceiveItemQuantities().get(entry.getKey())));
          if (quantity > 0) {
            try {
              ReturnItem returnItem = getReturnTools().getReturnItem((String)entry.getKey(), getOrder());
              if (returnItem != null) {
                // The quantity still outstanding is what was returned minus what has already been
                // received. For example, 5 returned and 2 received leaves 3, so a request to
                // receive 4 is rejected. The first rejected item rolls back the transaction and
                // ends the whole method, so no later request is recorded.
                long ammountToReturn = returnItem.getQuantityReturned() - returnItem.getQuantityReceived();
                if (ammountToReturn < quantity) {
                  String propertyPath = generatePropertyPath("quantity");
                  addFormException(new DropletFormException(formatUserMessage(MSG_ERROR_QUANTITY_FOR_ITEM, new Object[] 
                                                                              {Long.valueOf(quantity), entry.getKey(), Long.valueOf(ammountToReturn)}, pRequest, pResponse), 
                                                                              propertyPath, MSG_ERROR_QUANTITY_FOR_ITEM));
                  rollbackTransaction();
                  return;
                }
              }
            } 
            catch (RepositoryException e) {
              rollbackTransaction();
              processException(e,MSG_ERROR_RECEIVING_RETURN_ITEM, pRequest, pResponse);
              return;
            }
            catch (CommerceException e) {
              rollbackTransaction();
              processException(e,MSG_ERROR_RECEIVING_RETURN_ITEM, pRequest, pResponse);
              return;
            }
            
            returnItemToQuantity.put((String) entry.getKey(), Long.valueOf(quantity));
            returnItemToDisposition.put((String) entry.getKey(), (String) getReturnItemDispositions().get(entry.getKey()));
            totalQuantityToReceive += quantity;
            bAnyItemsSelected = true;
          }
        }
      }
      try {
        // A request whose submitted quantities were all zero is neither recorded nor announced.
        if (totalQuantityToReceive > 0) {
          getReturnManager().recordMerchandiseReturn(returnRequestId,
                                                   returnItemToQuantity,
                                                   returnItemToDisposition,
                                                   null);
          // Events are sent only after the return has been recorded. Failures while sending them
          // are logged and do not undo the recording.
          sendAgentEventsForReceiveItems(returnRequestId, 
                                         returnItemToQuantity, 
                                         returnItemToDisposition);
        }
      }
      catch (PipelineErrorReturnException e) {
        rollbackTransaction();
        processException(e,MSG_ERROR_RECEIVING_RETURN_ITEM, pRequest, pResponse);
        processPipelineErrors(e.getPipelineResult());
        return;
      } 
      catch (ReturnException e) {
        rollbackTransaction();
        processException(e,MSG_ERROR_RECEIVING_RETURN_ITEM, pRequest, pResponse);
      }
    }
    
    // Checked across all requests. The error is added only when no item anywhere had a positive
    // quantity.
    if (!bAnyItemsSelected) {
      String propertyPath = generatePropertyPath("receiveItemQuantities");
      addFormException(new DropletFormException(formatUserMessage(MSG_NO_SELECTED_TO_RECEIVE_ITEMS, pRequest, pResponse),
                                               propertyPath, MSG_NO_SELECTED_TO_RECEIVE_ITEMS));
    }
}


  /**
   * Sends a receive return item event for each return item being received.
   */
  protected void sendAgentEventsForReceiveItems(String pReturnRequestId,
                                                Map<String, Long> pQuantityBeingReceived, 
                                                Map<String, String> pDispositionReceived) {
       
    // Each entry maps a return item id to the quantity received. The item is looked up in the
    // reloaded request so that its commerce item id goes into the event.
    Iterator quantityReceivedEntries = pQuantityBeingReceived.entrySet().iterator();
      
    try {
      ReturnRequest returnRequest = getReturnTools().getReturnRequest(pReturnRequestId);
      while (quantityReceivedEntries.hasNext()) {
        Map.Entry quantityReceivedEntry = (Map.Entry) quantityReceivedEntries.next();
        String returnItemId = (String) quantityReceivedEntry.getKey();
        long quantity = ((Long) quantityReceivedEntry.getValue()).longValue();
        ReturnItem returnItem = returnRequest.getReturnItemMap().get(returnItemId); 
        sendReceiveReturnItemEvent(returnRequest, returnItem.getCommerceItem().getId(), quantity);
      }
    }
    catch (RepositoryException e) {
      if (isLoggingError()) {
        logError(e);
      }
    }
    catch (CommerceException e) {
      if (isLoggingError()) {
        logError(e);
      }
    }  
  }
  
  /**
   * Records the receipt of a single return item. The return request id, return item id,
   * quantity received and disposition are taken from the properties of this handler and
   * passed to the return manager recordMerchandiseReturn method, after which a receive
   * return item event is sent.
   * @return  returns false if there are errors otherwise returns true
   */
  public boolean receiveReturnItem(DynamoHttpServletRequest pRequest,
                                   DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {    
    if (isLoggingDebug()) 
      logDebug("entered receiveReturnItem");

    // The number of form exceptions already present. Only exceptions added by this method should
    // stop the recording. For example, 2 before and 3 after gives 1 new error, and nothing is
    // recorded.
    int errors = (getFormError()) ? getFormExceptions().size() : 0;

    long quantityReceived = getQuantityReceived();
    ReturnItem returnItem = null;
    
    if (isLoggingDebug()) 
      logDebug("quantity is " + quantityReceived);
    
    if (quantityReceived == 0) {
      if (isLoggingDebug()) 
        logDebug("No quantity was provided");
      // The lookup here only serves to name the item in the message. Any failure falls back to the
      // generic no-quantity message.
      try {
        ReturnRequest returnRequest = getReturnTools().getReturnRequest(getReturnRequestId());
        returnItem = returnRequest.getReturnItemMap().get(getReturnItemId());
      }
      catch (Exception e) {
        if (isLoggingDebug()) 
          logDebug("Failed to get the ReturnRequest", e);
        returnItem = null;
      }
      String propertyPath = generatePropertyPath("quantity");

      if(returnItem != null) {
        addFormException(new DropletFormException(formatUserMessage(MSG_NO_RETURN_QUANTITY_FOR_ITEM, returnItem.getCommerceItem().getCatalogRefId(), pRequest, pResponse),
                                                   propertyPath, MSG_NO_RETURN_QUANTITY_FOR_ITEM));
      }
      else {
        addFormException(new DropletFormException(formatUserMessage(MSG_NO_RETURN_QUANTITY, pRequest, pResponse),
                                                   propertyPath, MSG_NO_RETURN_QUANTITY));
      }
    }
    
    String disposition = getDisposition();
    if (isLoggingDebug()) 
      logDebug("disposition is " + disposition);

    if (disposition == null || disposition.trim().length() == 0) {
      if (isLoggingDebug()) 
        logDebug("No disposition was provided");
      String propertyPath = generatePropertyPath("disposition");
      addFormException(new DropletFormException(formatUserMessage(MSG_NO_DISPOSITION, pRequest, pResponse),
                                                 propertyPath, MSG_NO_DISPOSITION));
    }


    if (isLoggingDebug()) 
      logDebug("getFormError is " + getFormError());
    
    int newErrors = (getFormError()) ? getFormExceptions().size()-errors : 0;
    if (newErrors == 0) {
      try {
        // The request and item are fetched again because the earlier lookup happens only when the
        // quantity is zero.
        ReturnRequest returnRequest = getReturnTools().getReturnRequest(getReturnRequestId());
        returnItem = returnRequest.getReturnItemMap().get(getReturnItemId());

        getReturnManager().recordMerchandiseReturn(returnRequest,
                                                 returnItem,
                                                 quantityReceived,
                                                 disposition,                                              
                                                 generateReceiveItemExtraParameters(returnRequest, returnItem, quantityReceived, disposition));

        sendReceiveReturnItemEvent(returnRequest, returnItem.getCommerceItem().getId(), quantityReceived);
        return true;
      }
      catch (PipelineErrorReturnException e) {
        rollbackTransaction();
        processException(e,MSG_ERROR_RECEIVING_RETURN_ITEM, pRequest, pResponse);
        processPipelineErrors(e.getPipelineResult());
        return false;
      } 
      catch (Exception e) {
        rollbackTransaction();
        processException(e,MSG_ERROR_RECEIVING_RETURN_ITEM, pRequest, pResponse);
        return false;
      } 
    }

    // Reached only when this method's own validation added errors.
    return false;
  }

  /**
   * Return a list of parameters to be passed into the processor chain
   * TicketID and some other items are added to the
   * list.
   * @return a list of parameters for pricing
   */
  protected Map generateReceiveItemExtraParameters(ReturnRequest pReturnRequest, ReturnItem pReturnItem, long pQuantityReceived, String pDisposition) {
    // Ticket id of the active ticket. The request, item, quantity and disposition arguments are
    // not added, so subclasses can include them by overriding.
    Map params = new HashMap();
    params.put("ticketId", getTicketId());
    return params;
  }


  /**
   * sends an event that states something came in for an item
   * that is in the return request
   *
   * @param pReturnRequest the return request the item returned for
   * @param pCommerceItemId The commerce item that was returned
   * @param pQuantity the amount returned
   */
  public void sendReceiveReturnItemEvent(ReturnRequest pReturnRequest, String pCommerceItemId, long pQuantity) {
    Order order =  pReturnRequest.getOrder();  

    getAgentMessagingTools().sendReceiveReturnItemEvent(order.getProfileId(), 
                                                        order.getId(), 
                                                        pCommerceItemId, 
                                                        pQuantity, 
                                                        pReturnRequest.getRequestId(),
                                                        getTicketId());
  }
  
  //------------------------------------
  /**
   * Hook run before the return items are selected. Does nothing by default.
   */
  public void preSelectReturnItems(DynamoHttpServletRequest pRequest,
                                   DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
  }

  /**
   * Hook run after the return items are selected. Does nothing by default.
   */
  public void postSelectReturnItems(DynamoHttpServletRequest pRequest,
                                   DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
  }


  //------------------------------------
  /**
   * This method assists the agent in the process of selecting the return items for a process.
   */

  public boolean handleSelectReturnItems(DynamoHttpServletRequest pRequest,
                                  DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    RepeatingRequestMonitor rrm = getRepeatingRequestMonitor();
    String myHandleMethod = "ReturnFormHandler.handleSelectReturnItems";
    if (rrm != null) {
      // If we cannot submit the request id, we must be in the process of submitted this request.
      if (!rrm.isUniqueRequestEntry(myHandleMethod)) {
        return false;
      }
    }
    
    Transaction tr  = null;
    try {
      tr = ensureTransaction();
      
      // Run any pre-return select logic
      if (!getFormError())
        preSelectReturnItems(pRequest, pResponse);

      // Process items selected
      if (!getFormError())
        selectReturnItems(pRequest, pResponse);

      // Process any post-return select logic
      if (!getFormError())
        postSelectReturnItems(pRequest, pResponse);

      return checkFormRedirect(getSelectReturnItemsSuccessURL(),getSelectReturnItemsErrorURL(),
                               pRequest,pResponse);
    }
    finally {
      if (tr != null)
        commitTransaction(tr);
      if (rrm != null)
        rrm.removeRequestEntry(myHandleMethod);
    }
  }
  
  //----------------------------------
  /**
  * select items for the return process.
  * this selects the items from the order and calls the return manager
  * to process the return.   
  */
  
  
  public void selectReturnItems(DynamoHttpServletRequest pRequest,
                                DynamoHttpServletResponse pResponse)
       throws IOException, ServletException
  {

 
    // One-based number of the shipping group, used in the messages. It is incremented after each
    // group's items are checked.
    int shippingGroupIndex = 1;
    int quantityToProcess = 0;                                                                 
    long itemCount = 0;
    ReturnRequest returnRequest = getReturnRequest();
    Iterator itemIterator;
    ReturnShippingGroup returnShipGroup;
    ReturnItem returnItem;
    
    // Clear the old values
    returnRequest.getReturnItemList().clear();
    returnRequest.getReturnItemMap().clear();

    Iterator shipGroupIterator = returnRequest.getShippingGroupList().iterator();
    while (shipGroupIterator.hasNext()) {
      returnShipGroup = (ReturnShippingGroup) shipGroupIterator.next();
      itemIterator = returnShipGroup.getItemList().iterator();
      while (itemIterator.hasNext()) {
	returnItem = (ReturnItem) itemIterator.next();
        // The agent must have entered a negative quantity for this item.
        if (returnItem.getQuantityToProcess() < 0) {
          if (isLoggingDebug()) {
            logDebug("A negative quantity to return was found in shipping group " + 
                     returnShipGroup.getShippingGroup().getId() + ", item "+ 
                     returnItem.getCommerceItem().getId());
          }
          String propertyPath = generatePropertyPath("orderId");
          addFormException(new DropletFormException(formatUserMessage(MSG_RETURN_QUANTITY_CANT_BE_NEGATIVE, returnItem.getCommerceItem().getCatalogRefId(), Integer.valueOf(shippingGroupIndex+1), pRequest, pResponse),
                                                    propertyPath, MSG_RETURN_QUANTITY_CANT_BE_NEGATIVE));
            
        }
        else {
          // Negative quantities are left out of the sum, so a form with only negative entries also
          // reports that no items were selected.
          quantityToProcess += returnItem.getQuantityToProcess();
        }

	// The agent must have entered a valid amount of quantity for the item.
        if (returnItem.getQuantityToProcess() > returnItem.getQuantityAvailable()) {
          if (isLoggingDebug()) {
            logDebug("An invalid quantity was found in shipping group " + 
                     returnShipGroup.getShippingGroup().getId() + ", item "+ 
                     returnItem.getCommerceItem().getId());
          }
          String propertyPath = generatePropertyPath("orderId");
          addFormException(new DropletFormException(formatUserMessage(MSG_INVALID_QUANTITY, returnItem.getCommerceItem().getCatalogRefId(), Integer.valueOf(shippingGroupIndex), pRequest, pResponse),
                                                    propertyPath, MSG_INVALID_QUANTITY));
              
              
        }
        
                
	// The agent must have associated the item with a reason for the return.
	if (returnItem.getQuantityToProcess() > 0 && (returnItem.getReturnReason()==null || returnItem.getReturnReason().trim().length()==0)) {
          if (isLoggingDebug()) {
            logDebug("A return reason was not provided for item " + returnItem.getCommerceItem().getId() + 
                     " in shipping group " + returnShipGroup.getShippingGroup().getId());
          }
          String propertyPath = generatePropertyPath("orderId");
          addFormException(new DropletFormException(formatUserMessage(MSG_NO_RETURN_REASON, returnItem.getCommerceItem().getCatalogRefId(), Integer.valueOf(shippingGroupIndex), pRequest, pResponse),
                                                    propertyPath, MSG_NO_RETURN_REASON));
              
        } 
        
                
	if (returnItem.getQuantityToProcess() > 0) {
          // Once any form exception exists, from this item or an earlier one, no more items are
          // added to the request.
          if (! getFormError()) {
            itemCount++;                 
              // Marks the return item as requiring a shipment.
	    try {
              getReturnManager().setReturnShipmentRequiredForReturnItem(returnItem, returnRequest);
            } 
            catch (ReturnException e) {
              addFormException(new DropletException(formatUserMessage(MSG_SET_RETURN_SHIPMENT_REQUIRED, pRequest, pResponse), e));
            }

            // A failure to mark the item as needing a shipment ends the method at once. The
            // no-items check and the refund processing are both skipped.
            if (getFormError()) {
              return;
            }

            // put the item in the appropriate maps for processing
            returnRequest.getReturnItemList().add(returnItem);
            returnRequest.getReturnItemMap().put(returnItem.getId(), returnItem);

          }
      	}   
      }
      shippingGroupIndex++;
    }

    // Choose to signal an error if no items were selected.
    if (quantityToProcess == 0) {
      if (isLoggingDebug()) {
        logDebug("No items were selected");
      }
      String propertyPath = generatePropertyPath("orderId");
      addFormException(new DropletFormException(formatUserMessage(MSG_NO_SELECTED_ITEMS, pRequest, pResponse),
                                                propertyPath, MSG_NO_SELECTED_ITEMS));


    } 
    else {
      // We can delegate calculation of total refund amount to ReturnManager.
      if (! getFormError()) {
        try {

          // update refund amounts for return items and total, number of return items, etc.
          getReturnManager().processSelectedReturnItems(returnRequest);   
        }
        catch (ReturnException e) {
          // If there is an RE processing return items
          if (isLoggingError()) {
            logError(e);
          }
          addFormException(new DropletException(formatUserMessage(MSG_ERROR_PROCESSING_SELECTED_ITEMS, pRequest, pResponse), e));
        }
      }
    }
  }

  /**
   * Returns a String representing the ticketID for the current ticket.
   * @return The String representing the ticketId of the current ticket.
   */
  public String getTicketId() {
    // Read from the active agent environment on each call, not stored on this handler.
    return EnvironmentTools.getInstance().getActiveTicketId();
  }

  
  //------------------------------------
  /**
   * Hook run before the return process is started. Does nothing by default.
   */
  public void preStartReturnProcess(DynamoHttpServletRequest pRequest,
                                     DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    // no-op 
  } 

  public void postStartReturnProcess(DynamoHttpServletRequest pRequest,
                                     DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    // no-op 
  } 
  
  public boolean handleStartReturnProcess(DynamoHttpServletRequest pRequest,
                                  DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    RepeatingRequestMonitor rrm = getRepeatingRequestMonitor();
    String myHandleMethod = "ReturnFormHandler.handleProcessReturn";
    if (rrm != null) {
      // If we cannot submit the request id, we must be in the process of submitted this request.
      if (! rrm.isUniqueRequestEntry(myHandleMethod)) {
        return false;
      }
    }
    
    Transaction tr  = null;
    try {
      tr = ensureTransaction();
      
      // Run any pre-return select logic
      if (!getFormError())
        preStartReturnProcess(pRequest, pResponse);

      // Process items selected
      if (!getFormError())
        startReturnProcess(pRequest, pResponse);

      // Process any post-return select logic
      if (!getFormError())
        postStartReturnProcess(pRequest, pResponse);

      return checkFormRedirect(getStartReturnProcessSuccessURL(),getStartReturnProcessErrorURL(),
                               pRequest,pResponse);
    }
    finally {
      if (tr != null)
        commitTransaction(tr);
      if (rrm != null)
        rrm.removeRequestEntry(myHandleMethod);
    }
    
  }

  /**
   *
   * Starts the return process: marks the return request as a return, makes sure the
   * original order is the current order, builds the refund method list and calculates
   * the refunds for the return items.
   *
   * @param  pRequest servlet request
   * @param  pResponse servlet response
   *
   * @exception ServletException error executing servlet
   * @exception IOException error reading request or writing response
   */
  public void startReturnProcess(DynamoHttpServletRequest pRequest,
                                 DynamoHttpServletResponse pResponse)
      throws ServletException, IOException
  {
    if (isLoggingDebug()) 
      logDebug("Entering startReturnProcess()");

    ReturnRequest returnRequest  = getReturnRequest();
    if (returnRequest == null) {
      addFormException(new DropletFormException(formatUserMessage(NO_RETURN_REQUEST, pRequest, pResponse), 
                                                getAbsoluteName() + ".startReturnProcess",NO_RETURN_REQUEST));
      return; 
    }
    // Set to the return process.
    ProcessName rp = ProcessName.Return;
    // The process name is set before the cart check, so it stays Return even if the method stops
    // for a missing current order.
    returnRequest.setProcessName(rp);
    
    // Make sure the original order is loaded into the shopping cart.
    Order currentOrder = getShoppingCart().getCurrent();
    if (currentOrder == null) {
      addFormException(new DropletFormException(formatUserMessage(NO_CURRENT_ORDER, pRequest, pResponse), 
                                                getAbsoluteName() + ".startReturnProcess",NO_CURRENT_ORDER));
      return; 
    }

    try {
      // Order ids are compared ignoring case. The original order is made current before the
      // refunds are built, so they are calculated against that order.
      if (!currentOrder.getId().equalsIgnoreCase(returnRequest.getOrder().getId())) {
        CSREnvironmentTools et = getCSRAgentTools().getCSREnvironmentTools();
        et.changeOrder(et.getCSRApplicationName(), returnRequest.getOrder(), null);
      }

      // Populates the refund method list.
      getReturnManager().buildRefundMethodList(returnRequest, 0.0);

      // Also calculate actual refunds based on list of return refund methods.
      getReturnManager().calculateActualRefundsForReturnItems(returnRequest);
    } 
    catch(ReturnException re) { 
      // Refund method or refund calculation errors stop here. Any replacement order and store
      // credit from an earlier exchange are then left in place.
      processException(re, MSG_ERROR_WHILE_BUILDING_REFUND_METHODS, pRequest, pResponse);
      return;
    }
    catch(EnvironmentException ee) { 
      processException(ee, MSG_ERROR_WHILE_CHANGING_ORDER, pRequest, pResponse);
      return;
    }
    
    // A new return request doesn't have a replacement order, so make sure it's null.
    getReturnRequest().setReplacementOrder(null);
    getReturnRequest().setGeneratedStoreCredit(null);
  }

  //------------------------------------
  /**
   * Hook run before the exchange process is started. Does nothing by default.
   */

  public void preStartExchangeProcess(DynamoHttpServletRequest pRequest,
                                     DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    // no-op
  }

  public void postStartExchangeProcess(DynamoHttpServletRequest pRequest,
                                     DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    // no-op 
  }

  public boolean handleStartExchangeProcess(DynamoHttpServletRequest pRequest,
                                  DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    RepeatingRequestMonitor rrm = getRepeatingRequestMonitor();
    String myHandleMethod = "ReturnFormHandler.handleExchangeProcess";
    if (rrm != null) {
      // If we cannot submit the request id, we must be in the process of submitted this request.
      if (!rrm.isUniqueRequestEntry(myHandleMethod)) {
        return false;
      }
    }
    
    Transaction tr  = null;
    try {
      tr = ensureTransaction();
      
      // Run any pre-return select logic
      if (!getFormError())
        preStartExchangeProcess(pRequest, pResponse);

      // Process items selected
      if (!getFormError())
        startExchangeProcess(pRequest, pResponse);

      // Process any post-return select logic
      if (!getFormError())
        postStartExchangeProcess(pRequest, pResponse);

      return checkFormRedirect(getStartExchangeProcessSuccessURL(),getStartExchangeProcessErrorURL(),
                               pRequest,pResponse);
    }
    finally {
      if (tr != null)
        commitTransaction(tr);
      if (rrm != null)
        rrm.removeRequestEntry(myHandleMethod);
    }
        
  }

  /**
   *
   * Starts the exchange process by creating an exchange order.
   * @param  pRequest servlet request
   * @param  pResponse servlet response
   */
  public void startExchangeProcess(DynamoHttpServletRequest pRequest,
                                  DynamoHttpServletResponse pResponse)
      throws ServletException, IOException
  {
    if (isLoggingDebug()) 
      logDebug("Entering startExchangeProcess()");

    ReturnRequest returnRequest  = getReturnRequest();
    if (returnRequest == null) {
      addFormException(new DropletFormException(formatUserMessage(NO_RETURN_REQUEST, pRequest, pResponse), 
                                                      getAbsoluteName() + ".startExchangeProcess",NO_RETURN_REQUEST));
      return; 
    }
    // Set to the exchange process
    ProcessName ep = ProcessName.Exchange;
    returnRequest.setProcessName(ep);
    
    // Make sure the original order is loaded into the shopping cart.
    Order currentOrder = getShoppingCart().getCurrent();
    if (currentOrder == null) {
      addFormException(new DropletFormException(formatUserMessage(NO_CURRENT_ORDER, pRequest, pResponse), 
                                                      getAbsoluteName() + ".startExchangeProcess",NO_CURRENT_ORDER));
      return; 
    }


    // check to see if there is a replacement order
    Order replacementOrder = null;
    // Only create a new replacement order if there is definitely no current replacement order.
    if (returnRequest.getReplacementOrder() == null) {
      try {
        // Creates a new replacement order for the return request.
        if (isLoggingDebug()) 
          logDebug("about to prepare replacement order");
        getReturnManager().prepareReplacementOrder(returnRequest);
        replacementOrder = returnRequest.getReplacementOrder();
        if (isLoggingDebug()) 
          logDebug("successfully prepared replacement order");
      }
      catch (CommerceException ce) {
        // On failure replacementOrder stays null, so the order switch below is skipped, but the
        // refunds are still recalculated.
        processException(ce, MSG_UNABLE_TO_CREATE_ORDER, pRequest, pResponse);
      }
    } else { 
      if (isLoggingDebug()) 
        logDebug("Currently there is a replacement order in place. This method does not need to create a new replacement order.");
      // The agent upgraded to an exchange and downgraded to a return
      // and back to an exchange.
      replacementOrder = returnRequest.getReplacementOrder();
    }


    try {
      // switch order to replacement order
      if (replacementOrder != null && !currentOrder.getId().equalsIgnoreCase(replacementOrder.getId())) {
        loadReplacementOrder(returnRequest);
      }
      // Also calculate actual refunds based on list of return refund methods.
      getReturnManager().calculateActualRefundsForReturnItems(returnRequest);
    }
    catch(ReturnException ee) { 
      processException(ee, MSG_ERROR_WHILE_CHANGING_ORDER, pRequest, pResponse);
    }
  }

  /**
   * Makes the replacement order of the given return request the current order
   * through an environment "changeOrder" change, passing the exchange order
   * pricing parameters.
   */
  public void loadReplacementOrder(ReturnRequest pReturnRequest) throws ReturnException {
    CSREnvironmentTools csret = getCSRAgentTools().getCSREnvironmentTools();
    
    // process changes 
    Map input = new HashMap();
    // "newOrder" is the order that becomes current, and "repriceExtraParams" carries the exchange
    // pricing parameters for the reprice.
    input.put("newOrder", pReturnRequest.getReplacementOrder());
    Map pricingExtraParameters = getReturnTools().addExchangeOrderPricingParameters(null, pReturnRequest);
    input.put("repriceExtraParams",pricingExtraParameters);

    try {
      EnvironmentChangeState ecs = csret.getEnvironmentTools().initializeChange(csret.getCSRApplicationName(), "changeOrder",
                                                                                input, null, false);
      csret.getEnvironmentTools().applyChanges(ecs);
    }
    catch(EnvironmentException e){
      // Wrapped so that callers only need to handle ReturnException.
      throw new ReturnException(e);
    }
  }


  /**
   * Returns an instance of ReturnsDataHolder session component which stores 
   * ReturnRequest object.
   *
   * @return an instance of ReturnsDataHolder. 
   */
  public ReturnsDataHolder getReturnsDataHolder() {
    // Resolved through the current request on each call, so this must run on a request thread. The
    // path comes from returnsDataHolderPath.
    ReturnsDataHolder rdh = 
      (ReturnsDataHolder) ServletUtil.getCurrentRequest().resolveName(getReturnsDataHolderPath());
    return rdh;
  }
  
  /** 
   * Runs the payment group validation processor chain.
   *
   * @param pOrder order being validated 
   * @param pLocale - the locale 
   * @param pExtraParameters - extra parameters for the chain
   * @exception RunProcessException - for any error
   */
  public void runProcessValidatePaymentGroups(Order pOrder, 
                                              Locale pLocale,
                                              Map pExtraParameters)
  throws RunProcessException{
    PricingModelHolder pricingModelHolder = null;
    
    pricingModelHolder = 
      getCSRAgentTools().getCSREnvironmentTools().getCurrentOrderPricingModelHolder();
    
    // The current order pricing parameters are merged with the caller's extra parameters before
    // the chain runs.
    Map parameters = getCSRAgentTools().addCurrentOrderPricingParameters(pExtraParameters);      
    PipelineResult result = runProcess(getCSRAgentTools().getValidatePaymentGroupsChainId(), 
                                       pOrder,
                                       pricingModelHolder,
                                       pLocale,
                                       getProfile(),
                                       parameters);

    // Pipeline errors from validation become form exceptions, not thrown exceptions.
    processPipelineErrors(result);
  }

  //-------------------------------------
  // createNewOrder:  creates a new Order in the app, and
  //                  sets the progress bar for NewOrder
  //-------------------------------------
  /**
   *  
   * create a new order for the application. This calls the EnvironmentTools createNewOrder method
   * to create a new order in the application. 
   * After the order creation it also sets the progress bar to display the NewOrder item as the 
   * curent cart for the user.
   *
   */

  public void createNewOrder()
  {

    // An environment failure during order creation is reported as a form error. Any other
    // exception, such as one from the progress bar lookup, is only logged.
    try {
      try {
      CSREnvironmentTools tools = getCSRAgentTools().getCSREnvironmentTools();
      tools.createNewOrder(tools.getCSRApplicationName());

      // Reset progress bar NewOrderProgressBar to be the current progress bar item
      String pbarItemPath = (String) getProgressBarItems().get("NewOrder");
      ProgressBarItem nopi = getCSRAgentTools().getProgressBar(pbarItemPath);
      if (nopi != null)
        nopi.setCurrent(true);
      }
      catch(EnvironmentException e) {
        // No request or response is passed into this method, so both are taken from the current
        // request.
        processException(e, MSG_ERROR_WHILE_CREATING_NEW_ORDER, ServletUtil.getCurrentRequest(), ServletUtil.getCurrentRequest().getResponse());
        return;
      }
    } catch (Exception exception) {
      if(isLoggingError()) {  
        logError(exception);
      }
    } 

    
  }

  //----------------------------------
  // This method handles updating the order for an exchange or a rturn
  //----------------------------------
  public void postSelectItemsAndStartReturn(DynamoHttpServletRequest pRequest,
                                            DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    // Does nothing once an earlier stage has failed.
    if (getFormError()) return;

    Order currentOrder = getShoppingCart().getCurrent();
    ReturnRequest returnRequest  = getReturnRequest();

    // Make new environment state match the process the agent has selected
    if (returnRequest.getProcessName().equals(ProcessName.Return)) {

      if (currentOrder == null) {
        addFormException(new DropletFormException(formatUserMessage(NO_CURRENT_ORDER, pRequest, pResponse),
                                                  getAbsoluteName() + ".postSelectItemsAndStartReturn",NO_CURRENT_ORDER));
        return; 
      }
     
      try {
        if (!currentOrder.getId().equalsIgnoreCase(returnRequest.getOrder().getId())) {
          CSREnvironmentTools et = getCSRAgentTools().getCSREnvironmentTools();
          et.changeOrder(et.getCSRApplicationName(), returnRequest.getOrder(), null);
        }

      } catch(EnvironmentException ee) { 
        processException(ee, MSG_ERROR_WHILE_CHANGING_ORDER, pRequest, pResponse);
        return;
      }

    } else if(returnRequest.getProcessName().equals(ProcessName.Exchange)) {
      Order replacementOrder = returnRequest.getReplacementOrder();
      try {
        // switch order to replacement order
        if (replacementOrder != null && !currentOrder.getId().equalsIgnoreCase(replacementOrder.getId())) {
          loadReplacementOrder(returnRequest);
        }

      }
      catch(ReturnException ee) { 
        processException(ee, MSG_ERROR_WHILE_CHANGING_ORDER, pRequest, pResponse);
      }

    }
  }
  
  
  //-------------------------------------
  //  preConfirmReturn
  //-----------------------------------------
  /**
   * Associates the agent with the return request before it is confirmed.
   *
   * @param  pRequest servlet request
   * @param  pResponse servlet response
   *
   * @exception ServletException error executing servlet
   * @exception IOException error reading request or writing response
   */
  public void preConfirmReturn (DynamoHttpServletRequest pRequest,
                                DynamoHttpServletResponse pResponse) 
      throws ServletException, IOException
  {
    // The superclass work runs first. Only after it are the agent's details attached to the
    // request.
    super.preConfirmReturn(pRequest, pResponse);
    ReturnRequest returnRequest = getReturnRequest();
    
    //Updates return request with Agent information
    try {
      // The agent's profile repository id is stored on the return request. A repository failure
      // rolls back and adds a form error.
      getReturnTools().associateAgentAndReturnRequest(returnRequest, getAgentProfile().getRepositoryId());
    }
    catch(RepositoryException e) {
      rollbackTransaction();
      processException(e, "errorConfirmingReturnRequest", pRequest, pResponse);
    }
  }

    /**
   * Return a list of parameters to be passed into the processor chain
   * cart for the agent. Also, TicketID is added to the list.
   *
   * @return a list of parameters for pricing
   */
  protected Map generateConfirmExtraParameters() {
    Map params = super.generateConfirmExtraParameters();
    // The superclass may return null, so a map is created here before the ticket id is added.
    if (params == null) params = new HashMap();
    params.put("ticketId", getTicketId());
    return params;
  }


    //-------------------------------------
  //  applyRefunds -- 
  //-------------------------------------
  /**
   * After a successful applyRefunds call for exchange refunds (rather than return) we execute
   * the validate pc so that the repricing (from the addition for exchange order of product) 
   * updates the order's payment group "amounts remaining." In the event
   * the payment group "amounts remaining" for a group is set to approximately
   * 0, then that payment group is removed because it does not need to be processed.
   *
   * @param  pRequest servlet request
   * @param  pResponse servlet response
   *
   * @exception ServletException error executing servlet
   * @exception IOException error reading request or writing response
   */
  public void applyRefunds(DynamoHttpServletRequest pRequest,
                           DynamoHttpServletResponse pResponse) 
      throws ServletException, IOException
  {

    // Call super's applyRefunds
   
    super.applyRefunds(pRequest, pResponse);
    // Payment groups are adjusted only after a successful superclass applyRefunds.
    if(getFormError()) return;
    if (getReturnRequest() != null) {
      ProcessName pname = getReturnRequest().getCurrentProcessName();
      ReturnPaymentState rps = getReturnRequest().getReturnPaymentState();
      if (pname != null) {
        // Only an exchange whose payment state is Refund needs the replacement order's payment
        // groups rebalanced.
        if (ProcessName.Exchange.equals(pname) && rps != null && ReturnPaymentState.Refund.equals(rps)) {

            try {
              // Amounts must be recalculated first, so that groups left with nothing to pay are
              // found empty and removed. Validation then runs on the remaining groups.
              getPaymentGroupManager().recalculatePaymentGroupAmounts(getReturnRequest().getReplacementOrder());

              getPaymentGroupManager().removeEmptyPaymentGroups(getReturnRequest().getReplacementOrder());
              runProcessValidatePaymentGroups(getReturnRequest().getReplacementOrder(),getUserLocale(),null);
            } 
            catch(Exception e){
              // Any failure in these three steps becomes a single form error.
              processException(e, MSG_ERROR_DURING_PAYMENT_GROUPS_VALIDATION, pRequest, pResponse);
            }
        }
      }
    }
  } 

  
  //-------------------------------------
  //  postCancelReturnRequest
  //-------------------------------------
  /**
   * After a successful cancel, the exchange progress bar item is no longer marked
   * as current, to indicate to the CSR that this exchange process was cancelled.
   *
   * @param  pRequest servlet request
   * @param  pResponse servlet response
   *
   * @exception ServletException error executing servlet
   * @exception IOException error reading request or writing response
   */
  public void postCancelReturnRequest(DynamoHttpServletRequest pRequest,
                                      DynamoHttpServletResponse pResponse) 
      throws ServletException, IOException
  {
    super.postCancelReturnRequest(pRequest, pResponse);
    if (getFormError())
      return;

    //Always reset progress bar item for processname of order object
    ProcessName pname = ProcessName.Exchange;
    String pbarItemPath = (String) getProgressBarItems().get(pname.name());
    ProgressBarItem exchgpi = getCSRAgentTools().getProgressBar(pbarItemPath);
  
    if (exchgpi!=null) 
      exchgpi.setCurrent(false);
  }

   /**
   * Returns a list of parameters to be passed to the processor chain
   * which creates an ReturnRequest for the set of selected ReturnItem
   * objects.  Overriding by adding the ticket id to 
   * the super class list
   * @return a list of parameters for pricing
   */
  protected Map generateCreateReturnRequestExtraParameters() { 
    Map params = super.generateCreateReturnRequestExtraParameters();
    params.put("ticketId", getTicketId());
    return params;
  }
 

  //----------------------------------
  // postSelectItems
  //----------------------------------
  /**
   * This method handles updating the order for an exchange or a return.
   */
  public void postSelectItems(DynamoHttpServletRequest pRequest,
                              DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    // Runs the superclass selection first. It then makes the current order match the chosen
    // process, as postSelectItemsAndStartReturn does.
    super.postSelectItems(pRequest, pResponse);

    if (getFormError()) return;
    Order currentOrder = getShoppingCart().getCurrent();
    ReturnRequest returnRequest  = getReturnRequest();

    // Make new environment state match the process the agent has selected
    if (returnRequest.getProcessName().equals(ProcessName.Return)) {

      if (currentOrder == null) {
        addFormException(new DropletFormException(formatUserMessage(NO_CURRENT_ORDER, pRequest, pResponse),
                                                  getAbsoluteName() + ".postSelectItemsAndStartReturn",NO_CURRENT_ORDER));
        return; 
      }
     
      try {
        if (!currentOrder.getId().equalsIgnoreCase(returnRequest.getOrder().getId())) {
          CSREnvironmentTools et = getCSRAgentTools().getCSREnvironmentTools();
          et.changeOrder(et.getCSRApplicationName(), returnRequest.getOrder(), null);
        }

      } catch(EnvironmentException ee) { 
        processException(ee, MSG_ERROR_WHILE_CHANGING_ORDER, pRequest, pResponse);
        return;
      }

    } else if(returnRequest.getProcessName().equals(ProcessName.Exchange)) {
      Order replacementOrder = returnRequest.getReplacementOrder();
      try {
        // switch order to replacement order
        if (replacementOrder != null && !currentOrder.getId().equalsIgnoreCase(replacementOrder.getId())) {
          loadReplacementOrder(returnRequest);

        }

      }
      catch(ReturnException ee) { 
        processException(ee, MSG_ERROR_WHILE_CHANGING_ORDER, pRequest, pResponse);
      }

    }
  }


  /**
   * This handler method calls the return manager select items and start return method to set
   * up the return request for processing. 
   */

  public void selectItemsAndStartReturn(DynamoHttpServletRequest pRequest,
                               DynamoHttpServletResponse pResponse)
       throws IOException, ServletException {

    ReturnRequest returnRequest  = getReturnRequest();

    if (isLoggingDebug()) {
      logDebug("entered selectItemsAndStartReturn");
    }

    // The selected items are applied with the total validation disabled and the ticket id added.
    // See generateSelectItemsAndStartReturnExtraParameters.
    try {
      // apply the selected items to the return request
      getReturnManager().applySelectedItems(returnRequest,
                                        null,
                                        generateSelectItemsAndStartReturnExtraParameters() );

    } catch (PipelineErrorReturnException e) {
      // Pipeline failures are rolled back and each pipeline error is reported. Other exceptions
      // are rolled back with only the general message.
      rollbackTransaction();
      processException(e,"errorApplySelectedItems", pRequest, pResponse);
      processPipelineErrors(e.getPipelineResult());                 
      return; 

    } catch (Exception e) { 
      rollbackTransaction();
      processException(e,"errorApplySelectedItems", pRequest, pResponse);
    } 

  }

  //------------------------------------
  /**
   * Hook run before the items are selected and the return is started. Does nothing by default.
   */
  public void preSelectItemsAndStartReturn(DynamoHttpServletRequest pRequest,
                                           DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
  }

  public boolean handleSelectItemsAndStartReturn (DynamoHttpServletRequest pRequest,
                                                             DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
    RepeatingRequestMonitor rrm = getRepeatingRequestMonitor();
    String myHandleMethod = "ReturnFormHandler.handleSelectItemsAndStartReturn";
    if (rrm != null) {
      // If we cannot submit the request id, we must be in the process of submitted this request.
      if (!rrm.isUniqueRequestEntry(myHandleMethod)) {
        return false;
      }
    }
    
    Transaction tr  = null;
    try {
      tr = ensureTransaction();
      // Run any pre-return select logic
      if (!getFormError())
        preSelectItemsAndStartReturn(pRequest, pResponse);

      // Process items selected, and start the return
      if (!getFormError())
        selectItemsAndStartReturn(pRequest, pResponse);

      // Process any post-return select logic
      if (!getFormError())
        postSelectItemsAndStartReturn(pRequest, pResponse);

      return checkFormRedirect(getSelectItemsAndStartReturnSuccessURL(),
                               getSelectItemsAndStartReturnErrorURL(),
                               pRequest,pResponse);
    }
    finally {
      if (tr != null)
        commitTransaction(tr);
      if (rrm != null)
        rrm.removeRequestEntry(myHandleMethod);
    }
  }

  /**
   * Return a list of parameters to be passed into the processor chain
   * TicketID and some other items are added to the
   * list.
   *
   * @return a list of parameters for pricing
   */
  protected Map generateSelectItemsAndStartReturnExtraParameters( ) {
    Map params = new HashMap();
    // The map returned by the tools is the one used from here on, so the result must be
    // reassigned.
    params = getReturnTools().addDisableReturnTotalValidationParameter(params);
    params.put("ticketId", getTicketId());
    return params;
  }
  
  protected Map generateSelectItemsExtraParameters() {
    Map params = super.generateSelectItemsExtraParameters();
    // Same parameters as for select-and-start, added to the superclass map.
    params = getReturnTools().addDisableReturnTotalValidationParameter(params);
    params.put("ticketId",getTicketId());
    return params;
  }
  
  /**
   * Validates the items selected for the return process and adds form
   * exceptions for invalid quantities, missing return reasons or when
   * no items were selected.
   */
  protected void validateSelectedItems(DynamoHttpServletRequest pRequest,
                                       DynamoHttpServletResponse pResponse)
       throws IOException, ServletException {

    // Applies the same per-item checks as selectReturnItems without changing the return request.
    // Every item is checked, so all errors are reported together.
    int shippingGroupIndex = 1;
    int quantityToProcess = 0;                                                                 
    ReturnRequest returnRequest = getReturnRequest();
    Iterator itemIterator;
    ReturnShippingGroup returnShipGroup;
    ReturnItem returnItem;
    
    Iterator shipGroupIterator = returnRequest.getShippingGroupList().iterator();
    while (shipGroupIterator.hasNext()) {
      returnShipGroup = (ReturnShippingGroup) shipGroupIterator.next();
      itemIterator = returnShipGroup.getItemList().iterator();
      while (itemIterator.hasNext()) {
      returnItem = (ReturnItem) itemIterator.next();
        // The agent must have entered a negative quantity for this item.
        if (returnItem.getQuantityToProcess() < 0) {
          if (isLoggingDebug()) {
            logDebug("A negative quantity to return was found in shipping group " + 
                     returnShipGroup.getShippingGroup().getId() + ", item "+ 
                     returnItem.getCommerceItem().getId());
          }
          String propertyPath = generatePropertyPath("orderId");
          addFormException(new DropletFormException(formatUserMessage(MSG_RETURN_QUANTITY_CANT_BE_NEGATIVE, returnItem.getCommerceItem().getCatalogRefId(), Integer.valueOf(shippingGroupIndex+1), pRequest, pResponse),
                                                    propertyPath, MSG_RETURN_QUANTITY_CANT_BE_NEGATIVE));
            
        }
        else {
          quantityToProcess += returnItem.getQuantityToProcess();
        }

  // The agent must have entered a valid amount of quantity for the item.
        if (returnItem.getQuantityToProcess() > returnItem.getQuantityAvailable()) {
          if (isLoggingDebug()) {
            logDebug("An invalid quantity was found in shipping group " + 
                     returnShipGroup.getShippingGroup().getId() + ", item "+ 
                     returnItem.getCommerceItem().getId());
          }
          String propertyPath = generatePropertyPath("orderId");
          addFormException(new DropletFormException(formatUserMessage(MSG_INVALID_QUANTITY, returnItem.getCommerceItem().getCatalogRefId(), Integer.valueOf(shippingGroupIndex), pRequest, pResponse),
                                                    propertyPath, MSG_INVALID_QUANTITY));
              
              
        }
        
        
  // The agent must have associated the item with a reason for the return.
        if (returnItem.getQuantityToProcess() > 0 && (returnItem.getReturnReason()==null || returnItem.getReturnReason().trim().length()==0)) {
          if (isLoggingDebug()) {
            logDebug("A return reason was not provided for item " + returnItem.getCommerceItem().getId() + 
                     " in shipping group " + returnShipGroup.getShippingGroup().getId());
          }
          String propertyPath = generatePropertyPath("orderId");
          addFormException(new DropletFormException(formatUserMessage(MSG_NO_RETURN_REASON, returnItem.getCommerceItem().getCatalogRefId(), Integer.valueOf(shippingGroupIndex), pRequest, pResponse),
                                                    propertyPath, MSG_NO_RETURN_REASON));
              
        } 
        



      }
      shippingGroupIndex++;
    }

    // Choose to signal an error if no items were selected.
    if (quantityToProcess == 0) {
      if (isLoggingDebug()) {
        logDebug("No items were selected");
      }
      String propertyPath = generatePropertyPath("orderId");
      addFormException(new DropletFormException(formatUserMessage(MSG_NO_SELECTED_ITEMS, pRequest, pResponse),
                                                propertyPath, MSG_NO_SELECTED_ITEMS));


    } 
  }

}
