// Stand-in for the host platform's order manager: creates, finds, loads and saves orders through
// the order tools.
package atg.commerce.order;

import atg.commerce.CommerceException;
import atg.commerce.states.OrderStates;
import atg.nucleus.GenericService;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import java.util.UUID;

/** The orders of the order repository. */
public class OrderManager extends GenericService {
  private OrderTools mOrderTools;

  public OrderTools getOrderTools() { return mOrderTools; }
  public void setOrderTools(OrderTools pOrderTools) { mOrderTools = pOrderTools; }

  /** A new, unsaved and incomplete order of the profile. */
  public Order createOrder(String pProfileId) throws CommerceException {
    Order order = new Order();
    // The id is "o" followed by the first 12 hex digits of a random UUID, unlike the platform's
    // order manager, which takes order ids from its id generator.
    order.setId("o" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
    order.setProfileId(pProfileId);
    order.setState(OrderStates.INCOMPLETE);
    return order;
  }

  /** True when an order of the id is stored. */
  public boolean orderExists(String pOrderId) throws CommerceException {
    return orderItem(pOrderId) != null;
  }

  /** The stored order of the id. */
  public Order loadOrder(String pOrderId) throws CommerceException {
    RepositoryItem item = orderItem(pOrderId);
    if (item == null) throw new CommerceException("No order " + pOrderId);
    Order order = new Order();
    try {
      mOrderTools.copyFromItem(item, order);
    } catch (RepositoryException exc) {
      throw new CommerceException(exc);
    }
    return order;
  }

  /** Saves the order, adding it to the repository when it is new. */
  public void updateOrder(Order pOrder) throws CommerceException {
    try {
      mOrderTools.copyToRepository(pOrder);
    } catch (RepositoryException exc) {
      throw new CommerceException(exc);
    }
  }

  private RepositoryItem orderItem(String pOrderId) throws CommerceException {
    if (pOrderId == null) return null;
    try {
      return mOrderTools.getOrderRepository().getItem(pOrderId, mOrderTools.getOrderItemDescriptorName());
    } catch (RepositoryException exc) {
      throw new CommerceException(exc);
    }
  }
}
