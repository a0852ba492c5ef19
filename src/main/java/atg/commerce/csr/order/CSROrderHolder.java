package atg.commerce.csr.order;

import atg.commerce.CommerceException;
import atg.commerce.csr.order.edit.CSRCloneEditManager;
import atg.commerce.csr.returns.ProcessName;
import atg.commerce.csr.returns.ReturnRequest;
import atg.commerce.csr.util.CSRAgentTools;
import atg.commerce.order.Order;
import atg.commerce.order.edit.CloneEditState;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import java.util.List;

/**
 * This object manages and holds state specific to an agent's current view of an order.
 *
 */
public class CSROrderHolder extends ViewOrderHolder {
  /**
   * class version string
   */
  public static final String CLASS_VERSION =
    "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/order/CSROrderHolder.java#3 $$Change: 788278 $";

  //-------------------------------------
  // member variables
  //-------------------------------------

  /**
   * Holds the item price sources that correspond to the actual prices paid for each item
   * when an order is placed.
   *
   */
  protected List mItemPriceSources;

  /**
   * Instance of the clone edit manager.
   */
  private transient CSRCloneEditManager mCloneEditManager;

  /**
   * Instance of the agent tool class.
   */
  private transient CSRAgentTools mCSRAgentTools;

  /**
   * Instance of the clone edit state used in pending order modifications.
   */
  protected CloneEditState mCloneEditState;

  /**
   * Stores the last time that this CSROrderHolder marked a request
   * to load an order.
   */
  protected long mLoadTime;

  /**
   * Holds the relevant return request.
   *
   */
  ReturnRequest mReturnRequest;
  
  /**
   * accessor for itemPriceSources
   *
   * @return the itemPriceSources
   */
  public List getItemPriceSources() {
    return mItemPriceSources;
  }

  /**
   * accessor for itemPriceSources
   *
   * @param pItemPriceSources
   */
  public void setItemPriceSources(List pItemPriceSources) {
    mItemPriceSources = pItemPriceSources;
  }
  
  /**
   * accessor for cloneEditManager
   *
   * @return CloneEditManager the cloneEditManager
   */
  protected CSRCloneEditManager getCloneEditManager() {
    return mCloneEditManager;
  }

  /**
   * accessor for cloneEditManager
   *
   * @param pCloneEditManager the cloneEditManager
   */
  public void setCloneEditManager(CSRCloneEditManager pCloneEditManager) {
    mCloneEditManager = pCloneEditManager;
  }
  
  /**
   * accessor for CSRAgentTools
   *
   * @return CSRAgentTools the CSRAgentTools
   */
  public CSRAgentTools getCSRAgentTools() {
    return mCSRAgentTools;
  }

  /**
   * accessor for CSRAgentTools
   *
   * @param pAgentTools the CSRAgentTools
   */
  public void setCSRAgentTools(CSRAgentTools pAgentTools) {
    mCSRAgentTools = pAgentTools;
  }
  
  /**
   * accessor for cloneEditState
   *
   * @return the cloneEditState
   */
  public CloneEditState getCloneEditState() {
    return mCloneEditState;
  }

  /**
   * accessor for cloneEditState
   *
   * @param pCloneEditState the cloneEditState
   */
  public void setCloneEditState(CloneEditState pCloneEditState) {
    mCloneEditState = pCloneEditState;
  }
  
  /**
   * Set the load time of the order
   *
   * @param pLoadTime - time to set order load to
   */
  public void setLoadTime(long pLoadTime){
     mLoadTime = pLoadTime;
  }

  /**
   * Return the order time for the load.
   *
   * @return loadTime of the order
   */
  public long getLoadTime(){
    return mLoadTime;
  }

  /**
   * accessor for returnRequest
   *
   * @param pReturnRequest the returnRequest
   */
  public void setReturnRequest(ReturnRequest pReturnRequest) {
    mReturnRequest = pReturnRequest;
  }

  /**
   * accessor for returnRequest
   *
   * @return the returnRequest
   */
  public ReturnRequest getReturnRequest() {
    return mReturnRequest;
  }

  /**
   * Set the current order, dropping the return request if it does not belong to the new order.
   *
   * @param pCurrent the current order
   */
  @Override
  public synchronized void setCurrent(final Order pCurrent) {
    
    if (pCurrent == null){
      // A null order is passed straight through and the return request is kept as it is.
      super.setCurrent(pCurrent);
    } else if(getCurrent() == null || !pCurrent.equals(getCurrent())) {

      // we should remove the return request if we are not handling it.
      ReturnRequest returnRequest = getReturnRequest();
      // Reached only when the order changes. The check above calls this class's getCurrent, so it
      // needs CSRAgentTools and may trigger recreatePriceInfos. Setting an equal order again does
      // nothing, not even in the superclass.
      if (null != returnRequest) {
        ProcessName pname = returnRequest.getCurrentProcessName();

        String currentOrderId = pCurrent.getId();
        // The return request's order must not be null.
        String origOrderId = returnRequest.getOrder().getId();

        // A null process name throws here, since switching on a null enum fails; names other than
        // Return and Exchange keep the request.
        switch (pname) {
          case Return:
            // Order ids are compared ignoring case.
            if (!currentOrderId.equalsIgnoreCase(origOrderId)) {
              setReturnRequest(null);
            }
            break;
          case Exchange:
            // if we have a replacement order check if we are switching to it.
            if (null != returnRequest.getReplacementOrder())  {
              String replacementOrderId = returnRequest.getReplacementOrder().getId();
              if (!currentOrderId.equalsIgnoreCase(replacementOrderId)) {
                setReturnRequest(null);
              }
            } else {  // we do not have a replacement order so remove the return request.
              setReturnRequest(null);
            }
            break;
        }
      }
      super.setCurrent(pCurrent);

    }
  }

  /**
   * Returns current order, recreating the price infos if the order is incomplete.
   *
   * @return the current order
   */
  @Override
  public synchronized Order getCurrent() {
    Order currentOrder = super.getCurrent();
    // CSRAgentTools must be set once an order is loaded; the field is transient, so it is not
    // serialized with the holder.
    if(currentOrder != null) {
      CSRAgentTools tools = getCSRAgentTools();
      // Checked on every read, so an incomplete order triggers recreatePriceInfos each time it is
      // fetched while incomplete.
      if(tools.isOrderIncomplete(currentOrder)) {
        recreatePriceInfos(currentOrder);
      }
    }
    return currentOrder;
  }

  /**
   * Hook for recreating the priceInfos for the order; does nothing by default.
   *
   * @param pOrder the order
   */
  protected void recreatePriceInfos(Order pOrder) {
    return;
  }

  /**
   * Checks whether the active shopping cart is valid; always true by default.
   *
   * @param pOrder the order to validate
   * @return boolean if the active shopping cart is valid.
   */
  protected boolean validActiveShoppingCart(Order pOrder) {
    return true;
  }

  /**
   * Returns true if the CSROrderHolder is in pending edit mode.
   *
   * @return true if in pending edit mode
   */
  public boolean isCloneEditMode() {
    CloneEditState ces = getCloneEditState();
    // A state that is already reconciled counts as not editing, even though it stays set.
    if(ces == null) {
      return false;
    } else if(ces.isAlreadyReconciled()) {
      return false;
    }

    return true;
  }
  
  /**
   * Returns the order that is being edited.
   *
   * @return the order that is being edited
   */
  public Order getOriginalOrder() {
    // In edit mode the current order is the clone, so the original comes from the clone edit
    // state.
    if(isCloneEditMode()) {
      return getCloneEditState().getOriginalOrder();
    }

    // Otherwise return the current order
    return getCurrent();
  }
  
  /**
   * Sets the order that will be modified.  If the order should be cloned, it is cloned and
   * the CSROrderHolder is marked as having a pending edit; otherwise the order is made
   * current and the clone edit state is cleared.
   *
   * @param pOrder the order to clone and modify
   * @exception RepositoryException if an error occurs within the repository
   * @exception CommerceException if an error occurs within commerce
   */
  public void loadOrder(Order pOrder)
      throws RepositoryException, CommerceException {
     
    if (shouldCloneOrder(pOrder)) {
      // A null state or an exception here leaves the current order and clone edit state untouched.
      CloneEditState ces =  getCloneEditManager().initializeOrderEdit(pOrder);
      if(ces == null) {
        throw new CommerceException("CSROrderHolder Failed to initialize the clone edit state for order edit.");
      }
      setCloneEditState(ces);  
      // The clone, not pOrder, becomes current.
      setCurrent(ces.getCloneOrder());
    } else {
      setCurrent(pOrder);
      // Clearing the state makes isCloneEditMode false, so getOriginalOrder returns this order.
      setCloneEditState(null);  
    }
  }

  /**
   * Determines whether the order should be cloned for editing
   * @return boolean indicating whether the order should be cloned for editing
   * @param pOrder the order
   */
  protected boolean shouldCloneOrder(Order pOrder) {
    // The order of a return or exchange is loaded as it is: setCurrent keeps the return request
    // only while the current order is the request's own.
    if (getReturnRequest() != null && pOrder.getId().equalsIgnoreCase(getReturnRequest().getOrder().getId())) {
      return false;
    }
    // Cloning needs both conditions: the order is in a clone edit state and is modifiable;
    // otherwise loadOrder makes it current directly.
    if(getCSRAgentTools().isCloneEditState(pOrder) && getCSRAgentTools().isOrderModifiable(pOrder)) {
      // The order is in a clone edit state and can be modified.
      return true;
    }
    return false;
  }

  /**
   * Creates an initial order, marks it as originating from the contact center and updates it.
   *
   * @param pProfile the profile item associated with the order
   * @exception CommerceException if an error occurs
   */
  @Override
  protected Order createInitialOrder(RepositoryItem pProfile)
    throws CommerceException {
    Order order = super.createInitialOrder(pProfile);
    // The origin is set before updateOrder so the update includes it.
    order.setOriginOfOrder("contactCenter");

    getOrderManager().updateOrder(order);
    
    return order;
  }

  /**
   * This method calls super.sessionRestored() and then resets the cloned order's reference.
   */
  @Override
  public synchronized void sessionRestored() {
    if (isLoggingDebug()) {
      logDebug("sessionRestored started");
    }
    
    super.sessionRestored();

    if(isCloneEditMode()) {
      if (isLoggingDebug()) {
        logDebug("sessionRestored resetting clone order to current order");
      }
      // Runs after super.sessionRestored so the clone edit state points at the restored current
      // order object.
      getCloneEditState().setCloneOrder(getCurrent());
      
      // Lazy load the commerce items associated with the original order.
      getCloneEditState().getOriginalOrder().getCommerceItems();
    }
    if (isLoggingDebug()) {
      logDebug("sessionRestored finished");
    }
  }
}
