/*
 * Supplies the repository view for a table form handler that lists orders. The view comes from the
 * order repository of the configured OrderTools, using its order item descriptor name, and the
 * query itself is left to subclasses.
 */
package atg.commerce.csr.order;

import atg.commerce.order.OrderTools;
import atg.repository.RepositoryException;
import atg.repository.RepositoryView;
import atg.svc.search.RepositoryQueryTableFormHandler;

/** A paged table of orders: the order items of the order repository that match the subclass's query. */
public abstract class OrderTableFormHandler extends RepositoryQueryTableFormHandler {
  protected OrderTools mOrderTools;

  /** The tools naming the order repository and its order item descriptor. */
  public OrderTools getOrderTools() {
    return mOrderTools;
  }

  public void setOrderTools(OrderTools pOrderTools) {
    mOrderTools = pOrderTools;
  }

  /** The order items' view of the order repository. */
  protected RepositoryView getRepositoryView() {
    try {
      return getOrderTools().getOrderRepository().getView(getOrderTools().getOrderItemDescriptorName());
    } catch (RepositoryException exc) {
      // A lookup failure is logged and turned into null, so callers of getRepositoryView get a
      // null view rather than an exception.
      if (isLoggingError()) logError(exc);
      return null;
    }
  }
}
