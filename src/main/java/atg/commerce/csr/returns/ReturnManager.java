/*
 * Takes a return through its stages, each method working on one shared ReturnRequest.
 * createReturnRequest builds the offered items, applySelectedItems copies the chosen ones into the
 * request's list and map and computes their refunds, prepareReplacementOrder prices an exchange's
 * new order, and calculateActualRefundsForReturnItems splits the money. confirmReturn then writes
 * everything to the order repository, and recordMerchandiseReturn later updates the stored items
 * as goods arrive. Each stage reads what an earlier one set; the refund split, for example, reads
 * the replacement order's price. ReturnTools supplies the repository, the order manager, the
 * descriptor names and the lookups of earlier returns.
 */
package atg.commerce.csr.returns;

import atg.commerce.CommerceException;
import atg.commerce.order.CommerceItem;
import atg.commerce.order.Order;
import atg.commerce.order.OrderManager;
import atg.commerce.order.ShippingGroup;
import atg.commerce.pricing.AmountInfo;
import atg.commerce.pricing.PricingAdjustment;
import atg.commerce.pricing.PricingModelHolder;
import atg.commerce.pricing.PricingTools;
import atg.commerce.states.OrderStates;
import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.service.pipeline.PipelineManager;
import atg.service.pipeline.PipelineResult;
import atg.service.pipeline.RunProcessException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The return and exchange process: a return request built from an order's items, the items the
 * agent selects checked against what may still be returned and refunded at their price, an
 * exchange's replacement order of the same items, the refund paid out (first to the replacement
 * order, the rest as store credit), the confirmed request stored with its items in the order
 * repository (an exchange's replacement order going through the order processing chain), and the
 * items the store receives back.
 */
public class ReturnManager extends GenericService {
  /** The refund method paying an exchange's replacement order. */
  public static final String REPLACEMENT_ORDER_REFUND = "replacementOrder";
  /** The refund method giving the customer store credit. */
  public static final String STORE_CREDIT_REFUND = "storeCredit";

  /**
   * All repository access and the order manager come through this, so it must be set before any
   * method runs.
   */
  protected ReturnTools mReturnTools;
  protected PricingTools mPricingTools;
  protected PipelineManager mPipelineManager;
  protected String mProcessOrderChainId = "processOrder";
  protected String mStoreCreditItemDescriptorName = "storeCredit";

  public ReturnTools getReturnTools() {
    return mReturnTools;
  }

  public void setReturnTools(ReturnTools pReturnTools) {
    mReturnTools = pReturnTools;
  }

  /** Prices the items returned and the replacement orders. */
  public PricingTools getPricingTools() {
    return mPricingTools;
  }

  public void setPricingTools(PricingTools pPricingTools) {
    mPricingTools = pPricingTools;
  }

  public PipelineManager getPipelineManager() {
    return mPipelineManager;
  }

  public void setPipelineManager(PipelineManager pPipelineManager) {
    mPipelineManager = pPipelineManager;
  }

  /** The chain an exchange's replacement order goes through when the exchange is confirmed. */
  public String getProcessOrderChainId() {
    return mProcessOrderChainId;
  }

  public void setProcessOrderChainId(String pProcessOrderChainId) {
    mProcessOrderChainId = pProcessOrderChainId;
  }

  /** The order repository's item descriptor of store credits. */
  public String getStoreCreditItemDescriptorName() {
    return mStoreCreditItemDescriptorName;
  }

  public void setStoreCreditItemDescriptorName(String pStoreCreditItemDescriptorName) {
    mStoreCreditItemDescriptorName = pStoreCreditItemDescriptorName;
  }

  protected OrderManager getOrderManager() {
    return getReturnTools().getOrderManager();
  }

  protected MutableRepository getOrderRepository() {
    // The cast requires the ReturnTools repository to be mutable, because items are created and
    // updated through it.
    return (MutableRepository) getReturnTools().getOrderRepository();
  }

  /**
   * A return request for the order: one return item for each commerce item of each shipping
   * group, available in the quantity ordered less what earlier returns took back, and the item
   * and order promotions that priced the order.
   */
  public ReturnRequest createReturnRequest(Order pOrder) throws ReturnException {
    // A new request starts as a plain return. Order promotions come from the order's own price,
    // and item promotions from all commerce items are gathered into one shared collection without
    // duplicates.
    ReturnRequest request = new ReturnRequest();
    request.setOrder(pOrder);
    request.setProcessName(ProcessName.Return);
    request.setItemPromotions(new ArrayList());
    request.setOrderPromotions(addPromotions(pOrder.getPriceInfo(), new ArrayList()));
    for (ShippingGroup group : pOrder.getShippingGroups()) {
      ReturnShippingGroup returnGroup = new ReturnShippingGroup(group);
      for (CommerceItem commerceItem : group.getCommerceItems()) {
        ReturnItem item = new ReturnItem();
        item.setId(commerceItem.getId());
        item.setCommerceItem(commerceItem);
        addPromotions(commerceItem.getPriceInfo(), request.getItemPromotions());
        // The available quantity subtracts every earlier stored return of this commerce item,
        // found by one repository query per item; 5 ordered with 2 returned before leaves 3.
        item.setQuantityAvailable(commerceItem.getQuantity()
          - getReturnTools().getQuantityReturned(pOrder.getId(), commerceItem.getId()));
        returnGroup.getItemList().add(item);
      }
      request.getShippingGroupList().add(returnGroup);
    }
    return request;
  }

  /** Marks the item as one the customer ships back; refused for an item of another request. */
  public void setReturnShipmentRequiredForReturnItem(ReturnItem pReturnItem, ReturnRequest pReturnRequest)
      throws ReturnException {
    // List.contains uses ReturnItem's equals, which the class does not override, so this compares
    // identity: the item must be the very object the request offers.
    if (!getOfferedItems(pReturnRequest).contains(pReturnItem))
      throw new ReturnException("Item " + pReturnItem.getId() + " is not offered by the return request");
    pReturnItem.setReturnShipmentRequired(true);
  }

  /**
   * Selects the items (all offered items with a quantity to return when pSelectedItems is null)
   * and refunds them. Each quantity must be at most what is available, and, unless the
   * parameters turn the check off, the refund at most the order's total.
   */
  public void applySelectedItems(ReturnRequest pReturnRequest, List<ReturnItem> pSelectedItems, Map pExtraParameters)
      throws ReturnException {
    List<ReturnItem> selected = new ArrayList<ReturnItem>();
    // A null list means every offered item is considered. Every quantity is validated before any
    // state changes, so a refused quantity leaves the request untouched.
    for (ReturnItem item : pSelectedItems != null ? pSelectedItems : getOfferedItems(pReturnRequest)) {
      if (item.getQuantityToProcess() < 0 || item.getQuantityToProcess() > item.getQuantityAvailable())
        throw new ReturnException("Cannot return " + item.getQuantityToProcess() + " of item " + item.getId()
          + ", only " + item.getQuantityAvailable());
      // Items with nothing to process are dropped, not refused.
      if (item.getQuantityToProcess() > 0)
        selected.add(item);
    }
    if (selected.isEmpty())
      throw new ReturnException("No items are selected");
    // The previous selection is replaced wholesale: the list and the map are cleared and refilled,
    // so both hold the same items keyed by id.
    pReturnRequest.getReturnItemList().clear();
    pReturnRequest.getReturnItemMap().clear();
    for (ReturnItem item : selected) {
      pReturnRequest.getReturnItemList().add(item);
      pReturnRequest.getReturnItemMap().put(item.getId(), item);
    }
    processSelectedReturnItems(pReturnRequest);
    Order order = pReturnRequest.getOrder();
    // The total check runs unless the map holds Boolean.TRUE under the disable key; any other
    // value, or a null map, keeps the check on.
    boolean check = pExtraParameters == null
      || !Boolean.TRUE.equals(pExtraParameters.get(ReturnTools.DISABLE_RETURN_TOTAL_VALIDATION));
    // Half a cent of slack absorbs rounding of the per-item refunds: an order total of 50.00
    // allows up to 50.005, so 50.00 passes and 50.01 fails. The check is skipped when the order
    // has no price info. The selection has already been applied when this throws.
    if (check && order.getPriceInfo() != null && pReturnRequest.getTotalRefundAmount() > order.getPriceInfo().getAmount() + 0.005)
      throw new ReturnException("The refund " + pReturnRequest.getTotalRefundAmount() + " is more than the order's total");
  }

  /**
   * Sets the quantity returned of each selected item, its refund (its price for one, times the
   * quantity) and the request's total refund.
   */
  public void processSelectedReturnItems(ReturnRequest pReturnRequest) throws ReturnException {
    double total = 0;
    for (ReturnItem item : pReturnRequest.getReturnItemList()) {
      item.setQuantityReturned(item.getQuantityToProcess());
      // Unit price times quantity, rounded to cents per item: a line priced 19.99 for 3 gives
      // 6.6633 each, so returning 2 refunds 13.33.
      item.setRefundAmount(round(getUnitPrice(pReturnRequest.getOrder(), item.getCommerceItem()) * item.getQuantityReturned()));
      total += item.getRefundAmount();
    }
    // The total sums refunds that are already rounded, then rounds again to drop floating-point
    // error.
    pReturnRequest.setTotalRefundAmount(round(total));
  }

  /**
   * Lists the ways the refund is paid out: for an exchange first the replacement order, then
   * store credit; each starts at pInitialAmount until the refunds are calculated.
   */
  public void buildRefundMethodList(ReturnRequest pReturnRequest, double pInitialAmount) throws ReturnException {
    // The list and the amounts are both rebuilt from scratch, so calling this again discards any
    // earlier amounts.
    pReturnRequest.getRefundMethodList().clear();
    pReturnRequest.getRefundAmounts().clear();
    if (ProcessName.Exchange.equals(pReturnRequest.getProcessName()))
      pReturnRequest.getRefundMethodList().add(REPLACEMENT_ORDER_REFUND);
    pReturnRequest.getRefundMethodList().add(STORE_CREDIT_REFUND);
    for (String method : pReturnRequest.getRefundMethodList())
      pReturnRequest.getRefundAmounts().put(method, pInitialAmount);
  }

  /**
   * Pays the total refund out over the refund methods: an exchange's replacement order takes what
   * it costs, store credit the rest. For an exchange the payment state tells which way money still
   * goes.
   */
  public void calculateActualRefundsForReturnItems(ReturnRequest pReturnRequest) throws ReturnException {
    // Resets every method to zero before filling them; store credit always gets an entry, possibly
    // zero.
    buildRefundMethodList(pReturnRequest, 0.0);
    double left = pReturnRequest.getTotalRefundAmount();
    // Cleared first, so the state stays null for a plain return, for an exchange with no
    // replacement order yet, and for an exchange that comes out even within half a cent.
    pReturnRequest.setReturnPaymentState(null);
    Order replacement = pReturnRequest.getReplacementOrder();
    if (ProcessName.Exchange.equals(pReturnRequest.getProcessName()) && replacement != null) {
      double cost = replacement.getPriceInfo() == null ? 0 : replacement.getPriceInfo().getAmount();
      // A refund of 40.00 against a replacement costing 55.00 pays 40.00 to the order, leaves 0
      // for store credit and sets Payment. Against a replacement costing 30.00 it pays 30.00,
      // leaves 10.00 as store credit and sets Refund.
      double paid = Math.min(left, cost);
      pReturnRequest.getRefundAmounts().put(REPLACEMENT_ORDER_REFUND, round(paid));
      left -= paid;
      if (cost - paid > 0.005)
        pReturnRequest.setReturnPaymentState(ReturnPaymentState.Payment);
      else if (left > 0.005)
        pReturnRequest.setReturnPaymentState(ReturnPaymentState.Refund);
    }
    pReturnRequest.getRefundAmounts().put(STORE_CREDIT_REFUND, round(left));
  }

  /** Makes the exchange's replacement order: a new priced order of the items returned, for the same customer. */
  public void prepareReplacementOrder(ReturnRequest pReturnRequest) throws CommerceException {
    Order original = pReturnRequest.getOrder();
    // The replacement belongs to the same profile and site. Each copy carries only its original's
    // catalog reference and product id, with the quantity returned, so the same SKUs are issued
    // again.
    Order replacement = getOrderManager().createOrder(original.getProfileId());
    replacement.setSiteId(original.getSiteId());
    for (ReturnItem item : pReturnRequest.getReturnItemList()) {
      CommerceItem copy = new CommerceItem();
      copy.setCatalogRefId(item.getCommerceItem().getCatalogRefId());
      copy.getAuxiliaryData().setProductId(item.getCommerceItem().getAuxiliaryData().getProductId());
      copy.setQuantity(item.getQuantityReturned());
      replacement.addCommerceItem(copy);
    }
    // Priced as an order total with a fresh model holder, and with the request placed in the
    // pricing parameters under ReturnRequest. The order is set on the request only after pricing
    // succeeds.
    getPricingTools().performPricingOperation(PricingTools.ORDER_TOTAL, replacement, new PricingModelHolder(), null, null,
      getReturnTools().addExchangeOrderPricingParameters(null, pReturnRequest));
    pReturnRequest.setReplacementOrder(replacement);
  }

  /**
   * Stores the confirmed request and its items (with pCreateParameters' ticketId), gives the
   * customer the store credit refund, and sends an exchange's replacement order through the order
   * processing chain with pOrderParameters (its payment authorization bypassed unless the customer
   * still has to pay); the chain's errors throw a PipelineErrorReturnException.
   */
  public void confirmReturn(ReturnRequest pReturnRequest, Map pCreateParameters, Map pOrderParameters) throws ReturnException {
    if (pReturnRequest.getReturnItemList().isEmpty())
      throw new ReturnException("No items are selected");
    try {
      MutableRepository repository = getOrderRepository();
      Order replacement = pReturnRequest.getReplacementOrder();
      // The replacement order is processed first, so a chain error or a failed order save throws
      // before any return item or request is stored.
      if (replacement != null)
        processReplacementOrder(pReturnRequest, pOrderParameters);
      List<RepositoryItem> items = new ArrayList<RepositoryItem>();
      Map<String, ReturnItem> byId = new HashMap<String, ReturnItem>();
      for (ReturnItem item : pReturnRequest.getReturnItemList()) {
        // Each returned line becomes a stored return item with zero received. Its stored id then
        // replaces the commerce item id on the ReturnItem, and a new map keyed by the stored ids
        // is built.
        MutableRepositoryItem stored = repository.createItem(getReturnTools().getReturnItemItemDescriptorName());
        stored.setPropertyValue("commerceItemId", item.getCommerceItem().getId());
        stored.setPropertyValue("quantityReturned", item.getQuantityReturned());
        stored.setPropertyValue("quantityReceived", 0L);
        stored.setPropertyValue("returnReason", item.getReturnReason());
        stored.setPropertyValue("refundAmount", item.getRefundAmount());
        items.add(repository.addItem(stored));
        item.setId(stored.getRepositoryId());
        byId.put(item.getId(), item);
      }
      MutableRepositoryItem request = repository.createItem(getReturnTools().getReturnRequestItemDescriptorName());
      request.setPropertyValue(getReturnTools().getOriginalOrderIdPropertyName(), pReturnRequest.getOrder().getId());
      request.setPropertyValue(getReturnTools().getReplacementOrderIdPropertyName(), replacement == null ? null : replacement.getId());
      request.setPropertyValue("processName", pReturnRequest.getProcessName().name());
      request.setPropertyValue("agentId", pReturnRequest.getAgentId());
      // The ticket id is read only from the create parameters; a null map stores null.
      request.setPropertyValue("ticketId", pCreateParameters == null ? null : pCreateParameters.get("ticketId"));
      request.setPropertyValue("totalRefundAmount", pReturnRequest.getTotalRefundAmount());
      request.setPropertyValue("returnItems", items);
      // The request id is set before the store credit is created, so the credit can point back at
      // the request.
      pReturnRequest.setRequestId(repository.addItem(request).getRepositoryId());
      // The selection map is rekeyed by stored ids, which matches what
      // ReturnTools.getReturnRequest rebuilds.
      pReturnRequest.getReturnItemMap().clear();
      pReturnRequest.getReturnItemMap().putAll(byId);
      Double credit = pReturnRequest.getRefundAmounts().get(STORE_CREDIT_REFUND);
      // Store credit is created only for a positive amount. A missing entry, as when the refund
      // split was never calculated, creates none.
      if (credit != null && credit > 0) {
        MutableRepositoryItem storeCredit = repository.createItem(getStoreCreditItemDescriptorName());
        storeCredit.setPropertyValue("profileId", pReturnRequest.getOrder().getProfileId());
        storeCredit.setPropertyValue("amount", credit);
        storeCredit.setPropertyValue("returnRequestId", pReturnRequest.getRequestId());
        pReturnRequest.setGeneratedStoreCredit(repository.addItem(storeCredit));
      }
    } catch (RepositoryException exc) {
      throw new ReturnException("Cannot store the return request", exc);
    }
  }

  /** Saves the replacement order and runs it through the order processing chain; submitted when it passes. */
  protected void processReplacementOrder(ReturnRequest pReturnRequest, Map pOrderParameters) throws ReturnException {
    Order replacement = pReturnRequest.getReplacementOrder();
    // Works on a copy, so the caller's map is not changed. The order, the request and the bypass
    // flag are put in last and override any entries with the same names.
    HashMap parameters = new HashMap();
    if (pOrderParameters != null)
      parameters.putAll(pOrderParameters);
    parameters.put("Order", replacement);
    parameters.put(ReturnTools.RETURN_REQUEST_PARAMETER, pReturnRequest);
    // Authorization is bypassed unless the customer still owes money: a Refund or null state gives
    // true, and Payment gives false.
    parameters.put("bypassPaymentAuthorizations",
      Boolean.valueOf(!ReturnPaymentState.Payment.equals(pReturnRequest.getReturnPaymentState())));
    PipelineResult result;
    try {
      result = getPipelineManager().runProcess(getProcessOrderChainId(), parameters);
    } catch (RunProcessException exc) {
      throw new ReturnException("Cannot process the replacement order", exc);
    }
    // The chain reports errors through its result rather than by throwing, so they are checked
    // here. The order is marked submitted and saved only after a clean run.
    if (result.hasErrors())
      throw new PipelineErrorReturnException("The replacement order " + replacement.getId() + " was not processed", result);
    try {
      replacement.setState(OrderStates.SUBMITTED);
      getOrderManager().updateOrder(replacement);
    } catch (CommerceException exc) {
      throw new ReturnException("Cannot save the replacement order", exc);
    }
  }

  /**
   * Records what the store received of the stored request's items: each item's quantity, at most
   * what was returned and not yet received, and disposition.
   */
  public void recordMerchandiseReturn(String pReturnRequestId, Map<String, Long> pQuantities, Map<String, String> pDispositions,
                                      Map pExtraParameters) throws ReturnException {
    try {
      MutableRepository repository = getOrderRepository();
      RepositoryItem request = repository.getItem(pReturnRequestId, getReturnTools().getReturnRequestItemDescriptorName());
      if (request == null)
        throw new ReturnException("No return request " + pReturnRequestId);
      // Each listed id must name one of this request's stored items, checked with the list's
      // contains. This keeps a receipt from being recorded against another request's item.
      List returnItems = (List) request.getPropertyValue("returnItems");
      for (Map.Entry<String, Long> entry : pQuantities.entrySet()) {
        MutableRepositoryItem item = repository.getItemForUpdate(entry.getKey(), getReturnTools().getReturnItemItemDescriptorName());
        if (item == null || !returnItems.contains(item))
          throw new ReturnException("No item " + entry.getKey() + " in return request " + pReturnRequestId);
        // Receipts add up: with 3 returned and 1 received before, 2 more gives 3 and passes, while
        // 3 more gives 4 and throws.
        long received = ((Number) item.getPropertyValue("quantityReceived")).longValue() + entry.getValue();
        if (received > ((Number) item.getPropertyValue("quantityReturned")).longValue())
          throw new ReturnException("More of item " + entry.getKey() + " received than returned");
        item.setPropertyValue("quantityReceived", received);
        // Each receipt overwrites the disposition, with null when there is no map or no entry for
        // the id.
        item.setPropertyValue("disposition", pDispositions == null ? null : pDispositions.get(entry.getKey()));
        repository.updateItem(item);
      }
    } catch (RepositoryException exc) {
      throw new ReturnException("Cannot record the items received", exc);
    }
  }

  /** Records what the store received of one item of the request. */
  public void recordMerchandiseReturn(ReturnRequest pReturnRequest, ReturnItem pReturnItem, long pQuantity,
                                      String pDisposition, Map pExtraParameters) throws ReturnException {
    Map<String, Long> quantities = new HashMap<String, Long>();
    // Builds one-entry maps keyed by the item's id, which must be the stored id that confirmReturn
    // assigned, and uses the request's stored id.
    quantities.put(pReturnItem.getId(), pQuantity);
    Map<String, String> dispositions = new HashMap<String, String>();
    dispositions.put(pReturnItem.getId(), pDisposition);
    recordMerchandiseReturn(pReturnRequest.getRequestId(), quantities, dispositions, pExtraParameters);
  }

  /** Every item the request offers for return. */
  protected List<ReturnItem> getOfferedItems(ReturnRequest pReturnRequest) {
    List<ReturnItem> items = new ArrayList<ReturnItem>();
    for (ReturnShippingGroup group : pReturnRequest.getShippingGroupList())
      items.addAll(group.getItemList());
    return items;
  }

  /** The price of one of the commerce item: from its price, else priced alone in an order of the customer. */
  protected double getUnitPrice(Order pOrder, CommerceItem pItem) throws ReturnException {
    // Prefers the line's own price spread over its quantity, so 30.00 for 3 gives 10.00. With no
    // price info or a zero quantity, one unit is priced in a throwaway order for the same profile,
    // with no extra parameters.
    if (pItem.getPriceInfo() != null && pItem.getQuantity() > 0)
      return pItem.getPriceInfo().getAmount() / pItem.getQuantity();
    try {
      Order alone = getOrderManager().createOrder(pOrder.getProfileId());
      CommerceItem one = new CommerceItem();
      one.setCatalogRefId(pItem.getCatalogRefId());
      one.setQuantity(1);
      alone.addCommerceItem(one);
      getPricingTools().performPricingOperation(PricingTools.ORDER_TOTAL, alone, new PricingModelHolder(), null, null, null);
      return one.getPriceInfo().getAmount();
    } catch (CommerceException exc) {
      throw new ReturnException("Cannot price item " + pItem.getId(), exc);
    }
  }

  /**
   * Adds the promotions of the price's adjustments that the collection does not hold yet; an
   * adjustment an agent made by hand has no promotion.
   */
  private static Collection addPromotions(AmountInfo pPrice, Collection pPromotions) {
    // A null price adds nothing, and promotions already present are skipped, so repeated calls
    // build up distinct models.
    for (PricingAdjustment adjustment : pPrice == null ? new ArrayList<PricingAdjustment>() : pPrice.getAdjustments()) {
      if (adjustment.getPricingModel() != null && !pPromotions.contains(adjustment.getPricingModel()))
        pPromotions.add(adjustment.getPricingModel());
    }
    return pPromotions;
  }

  private static double round(double pAmount) {
    // Rounds to cents with Math.round: 13.326 becomes 13.33 and 2.004 becomes 2.0.
    return Math.round(pAmount * 100) / 100.0;
  }
}
