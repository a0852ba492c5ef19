package atg.commerce.csr.order;

import atg.commerce.csr.returns.ReturnException;
import atg.commerce.csr.returns.ReturnTools;
import atg.core.util.StringUtils;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * This class is a Web tier FormHandler used to search for the related 
 * orders.  Related orders are identified through the
 * return request repository, i.e., it searches
 * the return request repository for the given order ID, and
 * for each return request found, the original order ID and/or
 * replacement order ID is used for the search.
 *  
 */


public class RelatedOrdersTableFormHandler extends OrderTableFormHandler {

  public static final String CLASS_VERSION =
          "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/order/RelatedOrdersTableFormHandler.java#2 $$Change: 768845 $";

 //-------------------------------------
  // Property: ReturnTools
  //-------------------------------------
  ReturnTools mReturnTools;
  public void setReturnTools(ReturnTools pReturnTools) { mReturnTools = pReturnTools; }
  public ReturnTools getReturnTools() { return mReturnTools; }

  //-------------------------------------
  // Property: IncludeSearchByReplacementOrder
  // Flag indicating if the return requests that have the given order ID
  // as their replacement order should also be searched, adding their
  // original order IDs to the related orders.
  //-------------------------------------
  boolean mIncludeSearchByReplacementOrder = true;
  public boolean isIncludeSearchByReplacementOrder() { return mIncludeSearchByReplacementOrder; }
  public void setIncludeSearchByReplacementOrder(boolean pIncludeSearchByReplacementOrder) { mIncludeSearchByReplacementOrder = pIncludeSearchByReplacementOrder; }

  //-------------------------------------
  // Property: OrderId
  //-------------------------------------
  protected String mOrderId;
  public String getOrderId() { return mOrderId; }
  public void setOrderId(String pOrderId) { mOrderId = pOrderId; }

  //-------------------------------------
  // Method: createSearchQuery()
  // Extracts the order IDs from the return requests for the given order ID
  //-------------------------------------

  /**
   *  This method is the core of this form handler class. It generates the query
   *  needed for the search.
   **/
  @Override
  protected Query createSearchQuery(QueryBuilder pQueryBuilder)
  throws RepositoryException {
    Query theQuery = null;
    // The set drops duplicates, so an order named by several return requests is matched only once.
    HashSet ordersToQuery = new HashSet();

    try {
      // Return requests found for the given order ID contribute their replacement order IDs.
      List returnRequests = getReturnTools().getReturnRequestsByOrderId(getOrderId());
      if (returnRequests != null) {
        Iterator returnRequesterator = returnRequests.iterator();
        while (returnRequesterator.hasNext()) {
          RepositoryItem returnRequest = (RepositoryItem)returnRequesterator.next();
          String orderid = (String)(returnRequest.getPropertyValue(getReturnTools().getReplacementOrderIdPropertyName()));
          // Blank IDs are skipped, so a return request without a replacement order adds nothing.
          if (!StringUtils.isBlank(orderid)) {
            ordersToQuery.add(orderid);
          }
        }
      }
      // On by default. This adds the original order IDs of return requests that name the given
      // order as their replacement.
      if (isIncludeSearchByReplacementOrder()) {
        List replacementReturnRequests = getReturnTools().getReturnRequestsByReplacementOrderId(getOrderId());
        if (replacementReturnRequests != null) {
          Iterator returnRequesterator = replacementReturnRequests.iterator();
          while (returnRequesterator.hasNext()) {
            RepositoryItem returnRequest = (RepositoryItem)returnRequesterator.next();
            String orderid = (String)(returnRequest.getPropertyValue(getReturnTools().getOriginalOrderIdPropertyName()));
            if (!StringUtils.isBlank(orderid)) {
              ordersToQuery.add(orderid);
            }
          }
        }
      }
    } catch (ReturnException e) {
      // A ReturnException is only logged, so IDs gathered before it are still searched.
      if (isLoggingError()) {
          logError("createSearchQuery " + e);
      }
    }

    // With no related IDs the method returns null rather than a query.
    if (ordersToQuery.size() > 0) {
      // Array order follows the set's iteration order, which is unspecified.
      String[] orders = new String[ordersToQuery.size()];
      Iterator orderator = ordersToQuery.iterator();
      int i = 0;
      while (orderator.hasNext()) {
        orders[i] = (String) orderator.next();
        i++;
      }
      // The given order itself is matched only if some return request names it in one of the two
      // ID properties.
      theQuery = pQueryBuilder.createIdMatchingQuery(orders);
    }
    
    return theQuery;
  } // end of method


} // end of class
