package atg.commerce.csr.order;

import atg.commerce.CommerceException;
import atg.commerce.csr.environment.CSREnvironmentTools;
import atg.commerce.csr.order.scheduled.CSRScheduledOrderTools;
import atg.commerce.order.Order;
import atg.commerce.order.OrderManager;
import atg.commerce.states.OrderStates;
import atg.commerce.states.StateDefinitions;
import atg.core.util.StringUtils;
import atg.droplet.DropletException;
import atg.droplet.GenericFormHandler;
import atg.dtm.TransactionDemarcation;
import atg.dtm.TransactionDemarcationException;
import atg.repository.RepositoryException;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;
import atg.svc.agent.environment.EnvironmentException;
import atg.svc.agent.ui.OriginatingPage;
import atg.web.messaging.MessageTools;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.transaction.TransactionManager;

/**
 * This form handler gives you access to the order that the agent is currently viewing.
 * It changes the view order and offers preChangeViewOrder and postChangeViewOrder
 * hooks for subclasses.
 */
public class ViewOrderFormHandler extends GenericFormHandler {

  /**
   * The version for this class
   */
  public static String CLASS_VERSION =
  "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/order/ViewOrderFormHandler.java#3 $$Change: 768845 $";

  //-------------------------------------
  // member variable for the message tool 
  protected MessageTools mMessageTools;

  //-------------------------------------
  // member variable for the CSR Environment Tool 
  protected CSREnvironmentTools mCSREnvironmentTools;

  //-------------------------------------
  // member variable to identify the view order
  protected String mViewOrderId;

  //-------------------------------------
  // member variable for the order manager
  protected OrderManager mOrderManager;

  //-------------------------------------
  // member variable for the scheduled-order tools
  protected CSRScheduledOrderTools mCSRScheduledOrderTools;

  //-------------------------------------
  // member variable: OriginatingPage
  OriginatingPage mOriginatingPage;

  //-------------------------------------
  // member variable: ErrorURL
  String mErrorURL;

  //-------------------------------------
  // member variable: SuccessURL
  String mSuccessURL;

  //-------------------------------------
  // member variable: SuccessScheduledURL
  String mSuccessScheduledURL;

  //-------------------------------------
  // Property: TransactionManager
  //-------------------------------------
  protected TransactionManager mTransactionManager;
  
  //
  // MessageTools
  //

  /**
   * Returns the message tools
   * @return the MessageTools property object
   */
  public MessageTools getMessageTools() {
    return mMessageTools;
  }

  /**
   * Sets the message tools
   * @param pMessageTools is the input value for the MessageTools property
   */
  public void setMessageTools(MessageTools pMessageTools) {
    mMessageTools = pMessageTools;
  }

  /**
   * Returns the CSR environment tools
   * @return the CSREnvironmentTools property object
   */
  public CSREnvironmentTools getCSREnvironmentTools() {
    return mCSREnvironmentTools;
  }

  /**
   * Sets the CSR environment tools
   * @param pCSREnvironmentTools is the input value for the CSREnvironmentTools property
   */
  public void setCSREnvironmentTools(CSREnvironmentTools pCSREnvironmentTools) {
    mCSREnvironmentTools = pCSREnvironmentTools;
  }

  /**
   * Gets the order id of the view order
   * @return the order id
   */
  public String getViewOrderId() {
    return mViewOrderId;
  }

  /**
   * Sets the order id of the view order
   * @param pViewOrderId is the input value for the ViewOrderId property
   */
  public void setViewOrderId(String pViewOrderId) {
    mViewOrderId = pViewOrderId;
  }

  /**
   * Gets the order manager
   * @return the order manager used by the ViewOrder form handler
   */
  public OrderManager getOrderManager() {
    return mOrderManager;
  }

  /**
   * Sets the order manager used by the ViewOrder form handler
   * @param pOrderManager is the input value of the OrderManager property
   */
  public void setOrderManager(OrderManager pOrderManager) {
    mOrderManager = pOrderManager;
  }

  /**
   * Gets the scheduled order tools
   * @return the scheduled order tools used by the ViewOrder form handler
   */
  public CSRScheduledOrderTools getCSRScheduledOrderTools() {
    return mCSRScheduledOrderTools;
  }

  /**
   * Sets the scheduled order tools used by the ViewOrder form handler
   * @param pCSRScheduledOrderTools is the input value of the CSRScheduledOrderTools property
   */
  public void setCSRScheduledOrderTools(CSRScheduledOrderTools pCSRScheduledOrderTools) {
    mCSRScheduledOrderTools = pCSRScheduledOrderTools;
  }

  /**
   * Sets the originating page
   * @param pOriginatingPage is the new originating page
   */
  public void setOriginatingPage(OriginatingPage pOriginatingPage) {
    mOriginatingPage = pOriginatingPage;
  }

  /**
   * Retrieve the originating page
   * @return the originating page
   */
  public OriginatingPage getOriginatingPage() {
    return mOriginatingPage;
  }

  /**
   * Set the error URL for handle methods
   * @param pErrorURL is the method's error URL
   */
  public void setErrorURL(String pErrorURL) {
    mErrorURL = pErrorURL;
  }

  /**
   * Get the error URL for the handle methods
   * @return the URL to redirect to following the method's execution
   */
  public String getErrorURL() {
    return mErrorURL;
  }

  /**
   * Set the success URL for the handle methods
   * @param pSuccessURL is the URL to redirect to on succesful execution of the method
   */
  public void setSuccessURL(String pSuccessURL) {
    mSuccessURL = pSuccessURL;
  }

  /**
   * Get the success URL for the handle methods
   * @return the URL to redirect to on succesful execution of the method
   */
  public String getSuccessURL() {
    return mSuccessURL;
  }
  
  /**
   * Get the success URL for the handle methods of a scheduled order template
   * @return the URL to redirect to on succesful execution of the method
   */
  public String getSuccessScheduledURL() {
    return mSuccessScheduledURL;
  }

  /**
   * Set the success URL for the handle methods of a scheduled order template
   * @param pSuccessScheduledURL is the URL to redirect to on succesful execution of the method
   */
  public void setSuccessScheduledURL(String pSuccessScheduledURL) {
    mSuccessScheduledURL = pSuccessScheduledURL;
  }

  //-------------------------------------
  // Property: TransactionManager
  //-------------------------------------
  /**
   * Set the TransactionManager property.
   * @param pTransactionManager - TransactionManager
   */
  public void setTransactionManager(TransactionManager pTransactionManager) {
    mTransactionManager = pTransactionManager;
  }
  
  /**
   * Get the TransactionManager property. 
   * @return TransactionManager
   */
  public TransactionManager getTransactionManager() {
    return mTransactionManager;
  }

  /**
   * Method: preChangeViewOrder
   * @param pRequest - request
   * @param pResponse - response
   * @exception ServletException - ServletException
   */
  protected void preChangeViewOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) 
  throws ServletException, IOException {
  }

  /**
   * Method: handleChangeViewOrder
   * @param pRequest - request
   * @param pResponse - response
   * @exception ServletException - ServletException
   * @exception IOException - IOException
   */
  public boolean handleChangeViewOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) 
  throws ServletException,IOException 
  {
    // The transaction manager is optional. Without it no transaction is begun, and the finally
    // block skips end().
    TransactionManager tm = getTransactionManager();
    TransactionDemarcation td = new TransactionDemarcation();
    try
    {
      try  {
        if (tm != null) {
          td.begin(tm, 3);
        }
        preChangeViewOrder(pRequest, pResponse);
        // With a null success URL, this check stops the flow only when a hook or step has added
        // form exceptions.
        if (!checkFormRedirect(null, getErrorURL(), pRequest, pResponse))
          return false;
        
        // changeViewOrder reports load failures through addFormException rather than throwing,
        // which is why the check is repeated after it.
        changeViewOrder(pRequest, pResponse);
        if (!checkFormRedirect(null, getErrorURL(), pRequest, pResponse))
          return false;
        
        postChangeViewOrder(pRequest, pResponse);
        // The final redirect chooses the success or error URL while the transaction is still open.
        return checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse);
      }
      catch (TransactionDemarcationException e) {
        throw new ServletException(e);
      }
    } finally {
      try {
	// This runs on every exit, including the early returns, so a transaction begun above is always
	// ended.
	if (tm != null && td != null)
	  td.end();
      } catch (TransactionDemarcationException e) {
	if (isLoggingError()) {
	  // A failure to end the transaction is only logged, so it never replaces the handler's return
	  // value or a thrown exception.
	  logError("Exception caught trying to end the transaction", e);
	}
      }
    }
  }

  /**
   * Method: postChangeViewOrder
   * @param pRequest - request
   * @param pResponse - response
   * @exception ServletException - ServletException
   * @exception IOException - IOException
   */
  protected void postChangeViewOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) 
  throws ServletException, IOException {
  }

  /**
   * Method: handleFindOrderId
   * @param pRequest - request
   * @param pResponse - response
   * @exception ServletException - ServletException
   * @exception IOException - IOException
   */
  public boolean handleFindOrderId(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) 
  throws ServletException,IOException 
  {
    String viewOrderId = getViewOrderId();
    // A blank ID produces a warning and goes to the error URL before any transaction is begun.
    if(StringUtils.isBlank(viewOrderId)) {
      getMessageTools().addMessage(getCSREnvironmentTools().getUserResource("findEmptyOrderId", null, getUserLocale()), "warning");
      return checkFormRedirect(null, getErrorURL(), pRequest, pResponse);
    }
    TransactionManager tm = getTransactionManager();
    TransactionDemarcation td = new TransactionDemarcation();

    try
    {
      try  {
        if (tm != null) {
          td.begin(tm, 3);
        }
        // First double check that we can find this order ID in the DB.
        OrderManager  orderMgr = getOrderManager();
        // Checking existence first means an unknown ID gets an error message naming it instead of
        // a load failure.
        if(!orderMgr.orderExists(viewOrderId)) {
          getMessageTools().addMessage(getCSREnvironmentTools().getUserResource("orderIdNotFound", 
                                       new String[] {viewOrderId}, getUserLocale()), "error");
          return checkFormRedirect(null, getErrorURL(), pRequest, pResponse);
        }
        
        preChangeViewOrder(pRequest, pResponse);
        if (!checkFormRedirect(null, getErrorURL(), pRequest, pResponse))
          return false;
        
        // changeViewOrder returns null and adds a form exception when loading fails. The order is
        // only read after the check below.
        Order order = changeViewOrder(pRequest, pResponse);
        if (!checkFormRedirect(null, getErrorURL(), pRequest, pResponse))
          return false;
        
        postChangeViewOrder(pRequest, pResponse);
        // This is set only after every step has passed the redirect checks.
        getOriginatingPage().setPageName("orderSearch");
        
        // a scheduled order template goes to the scheduled success URL
        OrderStates states = StateDefinitions.ORDERSTATES;
        // The switch applies only when scheduled orders are enabled and the order is in template
        // state. It changes the SuccessURL property itself, not just this request's target.
        boolean isUsingScheduledOrders = getCSREnvironmentTools().getCSRAgentTools().getCSRConfigurator().isUsingScheduledOrders();
        if (isUsingScheduledOrders && (order.getState() == states.getStateValue("template")))
          setSuccessURL(getSuccessScheduledURL());
        
      }
      catch (TransactionDemarcationException e) {
        // A CommerceException from orderExists is wrapped the same way as transaction errors.
        throw new ServletException(e);
      } catch (CommerceException e) {
        throw new ServletException(e);
      }
    } finally {
      try {
	if (tm != null && td != null)
	  td.end();
      } catch (TransactionDemarcationException e) {
	if (isLoggingError()) {
	  logError("Exception caught trying to end the transaction", e);
	}
      }
    }
    // Unlike handleChangeViewOrder, this redirect happens after the transaction has ended.
    return checkFormRedirect(getSuccessURL(), getErrorURL(), pRequest, pResponse);
  }

  /**
   * Actual service method for changing the ViewOrder.
   * This is, essentially, an expansion on the handleChangeViewOrder()
   * method. It changes the view order to the order with the ViewOrderId
   * and returns it, or null if no order was loaded.
   * Most users should not override this method but use the
   * preChangeViewOrder and postChangeViewOrder hooks instead.
   */
    protected Order changeViewOrder(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) throws ServletException,IOException {
        Order viewOrder = null;
        String viewOrderId = getViewOrderId();
        CSRScheduledOrderTools csrschordertools = getCSRScheduledOrderTools();
        try {
            // A blank ID loads nothing and returns null without adding an error.
            if (!StringUtils.isBlank(viewOrderId)) {
                getCSREnvironmentTools().changeViewOrder(viewOrderId);
                viewOrder = getCSREnvironmentTools().getViewOrder();

                // if viewOrder is a scheduled order template, reprice it for viewing if needed
                if (csrschordertools.getScheduledOrderTools().isScheduledOrderTemplate(viewOrder)) {
                    try {
                        if (csrschordertools.shouldRepriceScheduledOrder(viewOrder))
                            csrschordertools.repriceScheduledOrderForView(viewOrder);
                    } catch (CommerceException ce) {
                        if (isLoggingWarning())
                            logWarning(ce);
                        this.getMessageTools().addMessage(getCSREnvironmentTools().getUserResource("failedToRepriceViewOrder", null, getUserLocale()), "warning");
                    } catch (RepositoryException re) {
                        if (isLoggingWarning())
                            logWarning(re);
                        this.getMessageTools().addMessage(getCSREnvironmentTools().getUserResource("failedToRepriceViewOrder", null, getUserLocale()), "warning");                        
                    }
                }
            }
        } catch (EnvironmentException ee) {
            // A load failure becomes a form exception naming the ID, and null is returned.
            if (isLoggingError())
                logError(ee);
            addFormException(new DropletException(getCSREnvironmentTools().getUserResource("failedToLoadViewOrder", new String[] {viewOrderId}, getUserLocale()), ee)); 
        }
        
        return viewOrder;
  }

  /**
   * This method returns the user's locale from the request, or the default locale if
   * no request is present or no locale can be retrieved.
   * @return the user's locale if available, or the default locale if this is not possible
   */
  protected Locale getUserLocale() {
    // Outside a request there is no current request, so the default locale is used.
    DynamoHttpServletRequest req = ServletUtil.getCurrentRequest();
    Locale loc = null;
    if (req != null && req.getRequestLocale() != null)
      loc = req.getRequestLocale().getLocale();
    if (loc == null)
      loc = Locale.getDefault();
    return loc;
  }
}
