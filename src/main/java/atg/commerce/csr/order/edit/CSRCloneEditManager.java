/*
 * Builds a working copy of a submitted order so that changes can be made on the copy while the
 * original stays as it is. The OrderManager creates the new order, and the original and the clone
 * are returned together as a CloneEditState.
 */
package atg.commerce.csr.order.edit;

import atg.commerce.CommerceException;
import atg.commerce.order.CommerceItem;
import atg.commerce.order.Order;
import atg.commerce.order.OrderManager;
import atg.commerce.order.edit.CloneEditState;
import atg.commerce.states.OrderStates;
import atg.nucleus.GenericService;

/** Starts the edit of a submitted order through a clone of it. */
public class CSRCloneEditManager extends GenericService {
  protected OrderManager mOrderManager;

  public OrderManager getOrderManager() {
    return mOrderManager;
  }

  public void setOrderManager(OrderManager pOrderManager) {
    mOrderManager = pOrderManager;
  }

  /**
   * A clone-edit state of the order: a new, unsaved and incomplete order of the same customer and
   * site, holding copies of the order's items, to edit in its place.
   */
  public CloneEditState initializeOrderEdit(Order pOrder) throws CommerceException {
    Order clone = getOrderManager().createOrder(pOrder.getProfileId());
    clone.setSiteId(pOrder.getSiteId());
    clone.setOriginOfOrder(pOrder.getOriginOfOrder());
    // The clone starts incomplete whatever state the original is in.
    clone.setState(OrderStates.INCOMPLETE);
    for (CommerceItem item : pOrder.getCommerceItems()) {
      // Each item is rebuilt field by field rather than shared, so changing a copy's quantity or
      // catalog reference leaves the original's item as it was. Only the catalog ref id, the
      // quantity and the three auxiliary-data values carry over; no other item fields are copied.
      CommerceItem copy = new CommerceItem();
      copy.setCatalogRefId(item.getCatalogRefId());
      copy.setQuantity(item.getQuantity());
      copy.getAuxiliaryData().setProductId(item.getAuxiliaryData().getProductId());
      copy.getAuxiliaryData().setProductRef(item.getAuxiliaryData().getProductRef());
      copy.getAuxiliaryData().setCatalogRef(item.getAuxiliaryData().getCatalogRef());
      clone.addCommerceItem(copy);
    }
    if (isLoggingDebug()) logDebug("Editing order " + pOrder.getId() + " through clone " + clone.getId());
    // The original comes first and the clone second in the returned state.
    return new CloneEditState(pOrder, clone);
  }
}
