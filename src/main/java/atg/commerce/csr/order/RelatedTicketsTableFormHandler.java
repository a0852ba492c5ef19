package atg.commerce.csr.order;

import atg.commerce.csr.util.CSRAgentTools;
import atg.commerce.order.PropertyNameConstants;
import atg.commerce.states.OrderStates;
import atg.commerce.states.StateDefinitions;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.QueryExpression;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;
import atg.svc.search.RepositoryQueryTableFormHandler;

import java.util.Arrays;

/**
 * This is a FormHandler used to search for the related Tickets. Related Tickets
 * are returned after checking the view order and searching orders having this order id.
 * 
 */
public class RelatedTicketsTableFormHandler extends RepositoryQueryTableFormHandler {

  // -------------------------------------
  // Class version string
  // -------------------------------------
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/order/RelatedTicketsTableFormHandler.java#2 $$Change: 768845 $";

   /*
   * member variable for the OrderItem ID
   */
  protected String mOrderItemId;

  /*
   * member variable for the OrderItem
   */
  protected RepositoryItem mOrderItem;
          
  protected CSRAgentTools mCSRAgentTools;

  // -------------------------------------
  // Property: OrderItemId
  // -------------------------------------
  /**
   * @return id of the OrderItem
   */
  public String getOrderItemId() {
    return mOrderItemId;
  }

  /**
   * @param pOrderItemId
   *          the OrderItem id to set
   */
  public void setOrderItemId(String pOrderItemId) {
    mOrderItemId = pOrderItemId;
  }

  //-------------------------------------
  // Property: OrderItem
  //-------------------------------------
  public RepositoryItem getOrderItem() {
    // Loaded once and cached. A later setOrderItemId does not reload unless setOrderItem(null)
    // clears the cache.
    if (mOrderItem == null) {
      Repository rep = getCSRAgentTools().getOrderManager().getOrderTools().getOrderRepository();
      String itemType = getCSRAgentTools().getOrderManager().getOrderTools().getOrderItemDescriptorName();
      try {
        mOrderItem = rep.getItem(getOrderItemId(), itemType);
      }
      catch (RepositoryException e) {
        // On failure the item stays null, so the next call tries the lookup again.
        if (isLoggingError())
          logError(e);
      }
    }
    return mOrderItem;
  }

  public void setOrderItem(RepositoryItem pOrderItem) {
    mOrderItem = pOrderItem;
  }

  /* Sets the tools used to get the orderItem from the orderItemId */
  public void setCSRAgentTools(CSRAgentTools pCSRAgentTools) {
    mCSRAgentTools = pCSRAgentTools;
  }

  public CSRAgentTools getCSRAgentTools() {
    return mCSRAgentTools;
  }


  // -------------------------------------------------------------------------
  // Method: createSearchQuery(QueryBuilder pQueryBuilder)
  //  
  // -------------------------------------------------------------------------
  /**
   * Returns the query for the Ticket Search
   */
  protected Query createSearchQuery(QueryBuilder pQueryBuilder) throws RepositoryException {
    Query tickets = null;

    // get the order item returned by the orderItemId
    
    RepositoryItem orderItem = getOrderItem();
    
    // create a query to get the tickets with 'orders' property
    // containing this orderItem
    QueryExpression ticketOrders = pQueryBuilder.createPropertyQueryExpression("orders");
    // Matches tickets whose "orders" collection includes this order item.
    QueryExpression viewOrderExpression = pQueryBuilder.createConstantQueryExpression(orderItem);
    Query tmpQuery1 = pQueryBuilder.createIncludesQuery(ticketOrders, viewOrderExpression);
    tickets = tmpQuery1;
    
       
    // Now if current order is a template, then find orders that were created -by- this order and
    // create a query for tickets associated with those orders, then ('or') query the two tickets queries.
    
    //get the current orders state from the order item and represent is as a string ('template')
    //compare this with the state of this order ( is this order a template?)
    OrderStates orderStates = StateDefinitions.ORDERSTATES;
    // The stored STATE property holds the state's string form, so the template value is turned
    // into its string before comparing.
    int state = orderStates.getStateValue("template");
    String stateString = orderStates.getStateString(state);
    String orderState = (orderItem == null) ? null : (String) orderItem.getPropertyValue(PropertyNameConstants.STATE);
    if (stateString.equals(orderState)) {
      // The created-by search runs on the order's own view and query builder, because
      // pQueryBuilder builds ticket queries.
      RepositoryView view = orderItem.getItemDescriptor().getRepositoryView();
      QueryBuilder qb = view.getQueryBuilder();
      // Finds orders whose CREATEDBYORDERID property is compared against this order's repository
      // ID.
      Query createdByQuery = qb.createComparisonQuery(qb.createConstantQueryExpression(orderItem.getRepositoryId()), 
						 qb.createPropertyQueryExpression(PropertyNameConstants.CREATEDBYORDERID), 
						 QueryBuilder.EQUALS);
      RepositoryItem[] ordersCreatedBy = view.executeQuery(createdByQuery);
      // With no orders created by this template, only tickets linked directly to it are returned.
      if (ordersCreatedBy == null || ordersCreatedBy.length == 0) 
        return tickets;
      QueryExpression createdByOrderTickets = pQueryBuilder.createPropertyQueryExpression("orders");
      QueryExpression createdByOrders = pQueryBuilder.createConstantQueryExpression(Arrays.asList(ordersCreatedBy));
      // Matches tickets linked to at least one of the orders this template created.
      Query ticketsForOrders = pQueryBuilder.createIncludesAnyQuery(createdByOrderTickets, createdByOrders);
      
      // or the tickets query with this one
      Query[] queries = new Query[2];
      queries[0] = tmpQuery1;
      queries[1] = ticketsForOrders;
      // The result covers tickets of the template and tickets of every order it created.
      tmpQuery1 = pQueryBuilder.createOrQuery(queries);
      tickets = tmpQuery1;
    }
    return tickets;
  }
 
}
