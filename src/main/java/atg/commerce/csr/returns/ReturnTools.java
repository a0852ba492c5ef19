/*
 * Reads and writes the stored form of returns in the order repository. It finds return requests by
 * original or replacement order id with an equality query, and turns stored request and item
 * records back into ReturnRequest and ReturnItem objects. It also sums the quantity of a commerce
 * item already returned and records the agent. It holds the descriptor names, property names and
 * parameter keys that ReturnManager uses, so both sides agree on the stored layout. The order
 * manager must be set to load the orders a stored request refers to.
 */
package atg.commerce.csr.returns;

import atg.commerce.CommerceException;
import atg.commerce.order.Order;
import atg.commerce.order.OrderManager;
import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.QueryBuilder;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Finds the return requests kept in the order repository. */
public class ReturnTools extends GenericService {
  /**
   * Cast to MutableRepository wherever items are written, so writing requires a mutable
   * repository.
   */
  protected Repository mOrderRepository;
  protected String mReturnRequestItemDescriptorName = "returnRequest";
  /**
   * These two names are configurable, unlike the other property names, which are fixed strings in
   * both classes; changing one changes where both the writer and the queries look.
   */
  protected String mOriginalOrderIdPropertyName = "orderId";
  protected String mReplacementOrderIdPropertyName = "replacementOrderId";

  /** The repository holding the return request items. */
  public Repository getOrderRepository() {
    return mOrderRepository;
  }

  public void setOrderRepository(Repository pOrderRepository) {
    mOrderRepository = pOrderRepository;
  }

  public String getReturnRequestItemDescriptorName() {
    return mReturnRequestItemDescriptorName;
  }

  public void setReturnRequestItemDescriptorName(String pReturnRequestItemDescriptorName) {
    mReturnRequestItemDescriptorName = pReturnRequestItemDescriptorName;
  }

  /** The return request's property holding the id of the order returned from. */
  public String getOriginalOrderIdPropertyName() {
    return mOriginalOrderIdPropertyName;
  }

  public void setOriginalOrderIdPropertyName(String pOriginalOrderIdPropertyName) {
    mOriginalOrderIdPropertyName = pOriginalOrderIdPropertyName;
  }

  /** The return request's property holding the id of its replacement order. */
  public String getReplacementOrderIdPropertyName() {
    return mReplacementOrderIdPropertyName;
  }

  public void setReplacementOrderIdPropertyName(String pReplacementOrderIdPropertyName) {
    mReplacementOrderIdPropertyName = pReplacementOrderIdPropertyName;
  }

  /** The return requests made on the order. */
  public List<RepositoryItem> getReturnRequestsByOrderId(String pOrderId) throws ReturnException {
    return findReturnRequests(getOriginalOrderIdPropertyName(), pOrderId);
  }

  /** The return requests whose replacement order is the order. */
  public List<RepositoryItem> getReturnRequestsByReplacementOrderId(String pOrderId) throws ReturnException {
    return findReturnRequests(getReplacementOrderIdPropertyName(), pOrderId);
  }

  /** The return requests whose property holds the order id. */
  protected List<RepositoryItem> findReturnRequests(String pPropertyName, String pOrderId) throws ReturnException {
    try {
      RepositoryView view = getOrderRepository().getView(getReturnRequestItemDescriptorName());
      QueryBuilder builder = view.getQueryBuilder();
      RepositoryItem[] requests = view.executeQuery(builder.createComparisonQuery(
          builder.createPropertyQueryExpression(pPropertyName), builder.createConstantQueryExpression(pOrderId),
          QueryBuilder.EQUALS));
      // A null query result becomes an empty list; otherwise the array is wrapped as a fixed-size
      // list.
      return requests == null ? Collections.<RepositoryItem>emptyList() : Arrays.asList(requests);
    } catch (RepositoryException exc) {
      throw new ReturnException("Cannot find the return requests of order " + pOrderId, exc);
    }
  }

  /** The pricing parameter naming the return request whose replacement order is priced. */
  public static final String RETURN_REQUEST_PARAMETER = "ReturnRequest";
  /** The parameter that turns off the check that a return refunds no more than the order's total. */
  public static final String DISABLE_RETURN_TOTAL_VALIDATION = "disableReturnTotalValidation";

  protected OrderManager mOrderManager;
  /**
   * Descriptor of the stored return items; ReturnManager creates them under this name and they are
   * read back under it.
   */
  protected String mReturnItemItemDescriptorName = "returnItem";
  protected List<String> mDispositionCodes;

  /** Loads the orders of stored return requests. */
  public OrderManager getOrderManager() {
    return mOrderManager;
  }

  public void setOrderManager(OrderManager pOrderManager) {
    mOrderManager = pOrderManager;
  }

  public String getReturnItemItemDescriptorName() {
    return mReturnItemItemDescriptorName;
  }

  public void setReturnItemItemDescriptorName(String pReturnItemItemDescriptorName) {
    mReturnItemItemDescriptorName = pReturnItemItemDescriptorName;
  }

  /** The states a received item can be in, such as restock or damaged. */
  public List<String> getDispositionCodes() {
    return mDispositionCodes;
  }

  public void setDispositionCodes(List<String> pDispositionCodes) {
    mDispositionCodes = pDispositionCodes;
  }

  /** The stored return request of the id, with its orders and returned items. */
  public ReturnRequest getReturnRequest(String pRequestId) throws RepositoryException, CommerceException {
    // A missing request throws. The original order is always loaded, the replacement only when an
    // id is stored, and the process name is parsed with valueOf, so the stored text must match an
    // enum constant exactly.
    RepositoryItem stored = getOrderRepository().getItem(pRequestId, getReturnRequestItemDescriptorName());
    if (stored == null) throw new ReturnException("No return request " + pRequestId);
    // Promotions, offered items, the refund split and the payment state are not stored, so the
    // rebuilt request leaves them empty or null.
    ReturnRequest request = new ReturnRequest();
    request.setRequestId(pRequestId);
    request.setOrder(getOrderManager().loadOrder((String) stored.getPropertyValue(getOriginalOrderIdPropertyName())));
    String replacementId = (String) stored.getPropertyValue(getReplacementOrderIdPropertyName());
    if (replacementId != null) request.setReplacementOrder(getOrderManager().loadOrder(replacementId));
    request.setProcessName(ProcessName.valueOf((String) stored.getPropertyValue("processName")));
    request.setAgentId((String) stored.getPropertyValue("agentId"));
    request.setTotalRefundAmount(((Number) stored.getPropertyValue("totalRefundAmount")).doubleValue());
    // Each stored item is converted against the original order and put in both the list and the
    // map under its stored id, matching what confirmReturn left.
    for (Object value : (List) stored.getPropertyValue("returnItems")) {
      ReturnItem item = createReturnItem((RepositoryItem) value, request.getOrder());
      request.getReturnItemList().add(item);
      request.getReturnItemMap().put(item.getId(), item);
    }
    return request;
  }

  /** The stored return item of the id; its commerce item is the one of the order, if it holds it. */
  public ReturnItem getReturnItem(String pReturnItemId, Order pOrder) throws RepositoryException, CommerceException {
    RepositoryItem stored = getOrderRepository().getItem(pReturnItemId, getReturnItemItemDescriptorName());
    if (stored == null) throw new ReturnException("No return item " + pReturnItemId);
    return createReturnItem(stored, pOrder);
  }

  /** A return item of the stored one's values. */
  protected ReturnItem createReturnItem(RepositoryItem pStored, Order pOrder) {
    ReturnItem item = new ReturnItem();
    item.setId(pStored.getRepositoryId());
    // The commerce item is looked up in the order by its stored id; a null order gives null. The
    // available quantity and the quantity to process stay zero, because only returned, received,
    // reason, disposition and refund are stored.
    item.setCommerceItem(pOrder == null ? null : pOrder.getCommerceItem((String) pStored.getPropertyValue("commerceItemId")));
    // Numeric properties are read through Number, so any stored numeric type works, but a null
    // value throws a NullPointerException on unboxing.
    item.setQuantityReturned(((Number) pStored.getPropertyValue("quantityReturned")).longValue());
    item.setQuantityReceived(((Number) pStored.getPropertyValue("quantityReceived")).longValue());
    item.setReturnReason((String) pStored.getPropertyValue("returnReason"));
    item.setDisposition((String) pStored.getPropertyValue("disposition"));
    item.setRefundAmount(((Number) pStored.getPropertyValue("refundAmount")).doubleValue());
    return item;
  }

  /** The quantity of the commerce item that the order's stored return requests took back. */
  public long getQuantityReturned(String pOrderId, String pCommerceItemId) throws ReturnException {
    // Sums across every stored request of the order: two earlier requests returning 1 and 2 of the
    // item give 3. An order with no returns gives 0.
    long returned = 0;
    for (RepositoryItem request : getReturnRequestsByOrderId(pOrderId)) {
      for (Object value : (List) request.getPropertyValue("returnItems")) {
        RepositoryItem item = (RepositoryItem) value;
        // Calls equals on the argument, so the commerce item id passed in must not be null.
        if (pCommerceItemId.equals(item.getPropertyValue("commerceItemId")))
          returned += ((Number) item.getPropertyValue("quantityReturned")).longValue();
      }
    }
    return returned;
  }

  /** The parameters of pricing an exchange's replacement order: the request's under ReturnRequest. */
  public Map addExchangeOrderPricingParameters(Map pParameters, ReturnRequest pReturnRequest) {
    // A null map gets a new one; otherwise the caller's map is changed in place and returned.
    Map parameters = pParameters == null ? new HashMap() : pParameters;
    parameters.put(RETURN_REQUEST_PARAMETER, pReturnRequest);
    return parameters;
  }

  /** The parameters with the return total check turned off. */
  public Map addDisableReturnTotalValidationParameter(Map pParameters) {
    Map parameters = pParameters == null ? new HashMap() : pParameters;
    // Stores Boolean.TRUE, the exact value ReturnManager.applySelectedItems looks for to skip its
    // total check.
    parameters.put(DISABLE_RETURN_TOTAL_VALIDATION, Boolean.TRUE);
    return parameters;
  }

  /** Records the agent on the request, and on its stored item once it is stored. */
  public void associateAgentAndReturnRequest(ReturnRequest pReturnRequest, String pAgentId) throws RepositoryException {
    // The agent is always set on the object, but the stored item is updated only when the request
    // has an id, that is, after confirmReturn.
    pReturnRequest.setAgentId(pAgentId);
    if (pReturnRequest.getRequestId() != null) {
      MutableRepository repository = (MutableRepository) getOrderRepository();
      MutableRepositoryItem stored = repository.getItemForUpdate(pReturnRequest.getRequestId(), getReturnRequestItemDescriptorName());
      stored.setPropertyValue("agentId", pAgentId);
      repository.updateItem(stored);
    }
  }
}
