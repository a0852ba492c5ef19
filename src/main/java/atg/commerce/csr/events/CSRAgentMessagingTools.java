/*
 * Builds agent activity events for order views, credit card views, gift and wish lists, returns,
 * exchanges and received return items. It sends them through the agent message source inherited
 * from AgentMessagingTools. Every event passes through populateEvent, which sets the base
 * properties, the customer and the environment's active ticket. The gift list and return helpers
 * then let a passed ticket id replace that ticket. sendEvent sends each event on the configured
 * port under a JMS type made of mJMSTypePrefix and the event's type. A few methods only build and
 * fill an event and leave the sending to the caller.
 */
package atg.commerce.csr.events;

import atg.agent.events.AgentEvent;
import atg.agent.events.AgentMessagingTools;
import atg.svc.agent.environment.EnvironmentTools;

import java.util.List;

/**
 * Builds the customer-service commerce events and sends them on the agent message source. Each
 * event carries its activity type, the time, the agent, the active ticket and the customer; its
 * JMS type is the JMS type prefix followed by the activity type.
 */
public class CSRAgentMessagingTools extends AgentMessagingTools {
  /** The activity types of the events. */
  public static final String VIEW_ORDER = "viewOrder";
  public static final String VIEW_ORDER_PAYMENT = "viewOrderPayment";
  public static final String VIEW_ORDER_SHIPPING = "viewOrderShipping";
  public static final String VIEW_ORDER_COST_CENTERS = "viewOrderCostCenters";
  public static final String VIEW_ORDER_RETURNS = "viewOrderReturns";
  public static final String VIEW_ORDER_PROMOTIONS = "viewOrderPromotions";

  protected EnvironmentTools mEnvironmentTools;
  /**
   * The default ends in a dot, so sendEvent and the JMS type getters append to it with no
   * separator of their own.
   */
  protected String mJMSTypePrefix = "atg.commerce.csr.";
  protected String mPortName;

  /** The agent's environment, whose active ticket the events are about. */
  public EnvironmentTools getEnvironmentTools() {
    return mEnvironmentTools;
  }

  public void setEnvironmentTools(EnvironmentTools pEnvironmentTools) {
    mEnvironmentTools = pEnvironmentTools;
  }

  /** What comes before the activity type in an event's JMS type. */
  public String getJMSTypePrefix() {
    return mJMSTypePrefix;
  }

  public void setJMSTypePrefix(String pJMSTypePrefix) {
    mJMSTypePrefix = pJMSTypePrefix;
  }

  /** The message source's port the events go out on; its default port when null. */
  public String getPortName() {
    return mPortName;
  }

  public void setPortName(String pPortName) {
    mPortName = pPortName;
  }

  /** Sets the event's activity type, time, agent, active ticket and customer. */
  protected void populateEvent(AgentEvent pEvent, String pActivityType, String pCustomerId) {
    // Base properties are set first, then the customer. The ticket is taken from the environment
    // only when environment tools are configured; otherwise no ticket is set here.
    pEvent.initializeBaseProperties(pActivityType);
    pEvent.setCustomerId(pCustomerId);
    if (getEnvironmentTools() != null) pEvent.setTicketId(getEnvironmentTools().getActiveTicketId());
  }

  /** Sends the event under the JMS type of its activity type. */
  protected void sendEvent(AgentEvent pEvent) {
    // The JMS type is the prefix followed by the type read back from the event. The port name is
    // passed through as it is, null included.
    getAgentMessageSource().sendAgentEventMessage(pEvent, getPortName(), getJMSTypePrefix() + pEvent.getType());
  }

  /** Sends an order event of the activity type. */
  protected void sendOrderEvent(String pActivityType, String pCustomerId, String pOrderId, double pAmount) {
    // Every order-view event is an OrderEvent with an order id and an amount; the six public
    // senders below differ only in activity type.
    OrderEvent event = new OrderEvent();
    populateEvent(event, pActivityType, pCustomerId);
    event.setOrderId(pOrderId);
    event.setAmount(pAmount);
    sendEvent(event);
  }

  /** The agent viewed the order's details. */
  public void sendViewOrderEvent(String pCustomerId, String pOrderId, double pAmount) {
    sendOrderEvent(VIEW_ORDER, pCustomerId, pOrderId, pAmount);
  }

  /** The agent viewed the order's payment. */
  public void sendViewOrderPaymentEvent(String pCustomerId, String pOrderId, double pAmount) {
    sendOrderEvent(VIEW_ORDER_PAYMENT, pCustomerId, pOrderId, pAmount);
  }

  /** The agent viewed the order's shipping. */
  public void sendViewOrderShippingEvent(String pCustomerId, String pOrderId, double pAmount) {
    sendOrderEvent(VIEW_ORDER_SHIPPING, pCustomerId, pOrderId, pAmount);
  }

  /** The agent viewed the order's cost centers. */
  public void sendViewOrderCostCentersEvent(String pCustomerId, String pOrderId, double pAmount) {
    sendOrderEvent(VIEW_ORDER_COST_CENTERS, pCustomerId, pOrderId, pAmount);
  }

  /** The agent viewed the order's returns. */
  public void sendViewOrderReturnsEvent(String pCustomerId, String pOrderId, double pAmount) {
    sendOrderEvent(VIEW_ORDER_RETURNS, pCustomerId, pOrderId, pAmount);
  }

  /** The agent viewed the order's promotions. */
  public void sendViewOrderPromotionsEvent(String pCustomerId, String pOrderId, double pAmount) {
    sendOrderEvent(VIEW_ORDER_PROMOTIONS, pCustomerId, pOrderId, pAmount);
  }

  /** An event of the activity type: the agent viewed the customer's credit card number. */
  public AgentEvent createCreditCardViewedAgentEvent(String pActivityType, String pCustomerId, String pCreditCardNumber) {
    // Unlike the order senders, this only builds and returns the event; the caller picks the
    // activity type and does the sending. The card number is stored exactly as passed.
    ViewCreditCardEvent event = new ViewCreditCardEvent();
    populateEvent(event, pActivityType, pCustomerId);
    event.setCreditCardNumber(pCreditCardNumber);
    return event;
  }

  /** The activity types of the gift list, return and exchange events. */
  public static final String GIFTLIST_CREATED = "GiftlistCreated";
  public static final String GIFTLIST_MODIFIED = "GiftlistModified";
  public static final String GIFTLIST_DELETED = "GiftlistDeleted";
  public static final String GIFT_ITEM_ADDED = "GiftItemAddedToGiftlist";
  public static final String GIFT_ITEM_REMOVED = "GiftItemRemovedFromGiftlist";
  public static final String GIFT_ITEM_QUANTITY_CHANGED = "GiftItemQuantityChanged";
  public static final String WISHLIST_ITEM_ADDED = "WishlistItemAdded";
  public static final String WISHLIST_ITEM_REMOVED = "WishlistItemRemoved";
  public static final String RETURN_ORDER = "returnOrder";
  public static final String EXCHANGE_ORDER = "exchangeOrder";
  public static final String RECEIVE_RETURN_ITEM = "receiveReturnItem";

  /** Sets a gift list event's values; the ticket given, when not null, in place of the active one. */
  protected void populateGiftlistEvent(GiftlistEvent pEvent, String pActivityType, String pCustomerId, String pGiftlistId,
                                       String pEventName, String pTicketId, List pPropertyUpdates) {
    populateEvent(pEvent, pActivityType, pCustomerId);
    // This line runs after populateEvent, and that order is what lets a passed ticket replace the
    // environment's ticket instead of being overwritten by it.
    if (pTicketId != null) pEvent.setTicketId(pTicketId);
    pEvent.setGiftlistId(pGiftlistId);
    pEvent.setEventName(pEventName);
    pEvent.setPropertyUpdates(pPropertyUpdates);
  }

  /** Sends a gift item event of the activity type. */
  protected void sendGiftItemEvent(String pActivityType, String pCustomerId, String pGiftlistId, String pEventName,
                                   String pCatalogRefId, long pQuantity, String pTicketId, List pPropertyUpdates) {
    GiftItemEvent event = new GiftItemEvent();
    populateGiftlistEvent(event, pActivityType, pCustomerId, pGiftlistId, pEventName, pTicketId, pPropertyUpdates);
    event.setCatalogRefId(pCatalogRefId);
    // The quantity goes into the new-quantity field; the removal senders pass 0 here.
    event.setNewQuantity(pQuantity);
    sendEvent(event);
  }

  /** Sends a gift list event of the activity type. */
  protected void sendGiftlistEvent(String pActivityType, String pCustomerId, String pGiftlistId, String pEventName,
                                   String pTicketId, List pPropertyUpdates) {
    GiftlistEvent event = new GiftlistEvent();
    populateGiftlistEvent(event, pActivityType, pCustomerId, pGiftlistId, pEventName, pTicketId, pPropertyUpdates);
    sendEvent(event);
  }

  /** The agent created a gift list for the customer. */
  public void sendCreateGiftlistEvent(String pCustomerId, String pGiftlistId, String pEventName, String pTicketId,
                                      List pPropertyUpdates) {
    sendGiftlistEvent(GIFTLIST_CREATED, pCustomerId, pGiftlistId, pEventName, pTicketId, pPropertyUpdates);
  }

  /** The agent changed the gift list's properties. */
  public void sendModifyGiftlistEvent(String pCustomerId, String pGiftlistId, String pEventName, List pPropertyUpdates,
                                      String pTicketId) {
    // Unlike the create and delete senders, this one takes the property updates before the ticket
    // id.
    sendGiftlistEvent(GIFTLIST_MODIFIED, pCustomerId, pGiftlistId, pEventName, pTicketId, pPropertyUpdates);
  }

  /** The agent deleted the gift list. */
  public void sendDeleteGiftlistEvent(String pCustomerId, String pGiftlistId, String pEventName, String pTicketId,
                                      List pPropertyUpdates) {
    sendGiftlistEvent(GIFTLIST_DELETED, pCustomerId, pGiftlistId, pEventName, pTicketId, pPropertyUpdates);
  }

  /** The agent added a quantity of the SKU to the gift list. */
  public void sendGiftItemAddedEvent(String pCustomerId, String pGiftlistId, String pEventName, String pCatalogRefId,
                                     Long pQuantity, String pTicketId, List pPropertyUpdates) {
    // pQuantity is unboxed, so it must not be null; the wish-list sender takes a primitive long
    // instead.
    sendGiftItemEvent(GIFT_ITEM_ADDED, pCustomerId, pGiftlistId, pEventName, pCatalogRefId, pQuantity.longValue(), pTicketId,
      pPropertyUpdates);
  }

  /** The agent added a quantity of the SKU to the wish list. */
  public void sendWishlistItemAddedEvent(String pCustomerId, String pGiftlistId, String pEventName, String pCatalogRefId,
                                         long pQuantity, String pTicketId, List pPropertyUpdates) {
    sendGiftItemEvent(WISHLIST_ITEM_ADDED, pCustomerId, pGiftlistId, pEventName, pCatalogRefId, pQuantity, pTicketId,
      pPropertyUpdates);
  }

  /** The agent removed the SKU's item from the gift list. */
  public void sendGiftItemRemovedEvent(String pCustomerId, String pGiftlistId, String pEventName, String pCatalogRefId,
                                       String pTicketId, List pPropertyUpdates) {
    // A removal reports 0 as the new quantity.
    sendGiftItemEvent(GIFT_ITEM_REMOVED, pCustomerId, pGiftlistId, pEventName, pCatalogRefId, 0, pTicketId, pPropertyUpdates);
  }

  /** The agent removed the SKU's item from the wish list. */
  public void sendWishlistRemovedEvent(String pCustomerId, String pGiftlistId, String pEventName, String pCatalogRefId,
                                       String pTicketId, List pPropertyUpdates) {
    sendGiftItemEvent(WISHLIST_ITEM_REMOVED, pCustomerId, pGiftlistId, pEventName, pCatalogRefId, 0, pTicketId, pPropertyUpdates);
  }

  /** A new event of a gift item's changed quantity, for populateGiftItemQuantityChangedEvent. */
  public GiftItemEvent createGiftItemQuantityChangedEvent() {
    // Returns a fresh event without filling or sending it. populateGiftItemQuantityChangedEvent
    // fills it, and getGiftItemQuantityChangedJMSType gives the JMS type for its activity type.
    return new GiftItemEvent();
  }

  /** Sets the values of a gift item's changed quantity, from the old quantity to the new. */
  public void populateGiftItemQuantityChangedEvent(GiftItemEvent pEvent, String pCustomerId, String pGiftlistId,
                                                   String pEventName, String pCatalogRefId, Long pOldQuantity,
                                                   long pNewQuantity, String pTicketId) {
    // No property updates are attached (null). pOldQuantity is unboxed, so it must not be null.
    populateGiftlistEvent(pEvent, GIFT_ITEM_QUANTITY_CHANGED, pCustomerId, pGiftlistId, pEventName, pTicketId, null);
    pEvent.setCatalogRefId(pCatalogRefId);
    pEvent.setOldQuantity(pOldQuantity.longValue());
    pEvent.setNewQuantity(pNewQuantity);
  }

  /** A new event of a gift item's removal, for populateGiftItemRemovedEvent. */
  public GiftItemEvent createGiftItemRemovedEvent() {
    return new GiftItemEvent();
  }

  /** Sets the values of a gift item's removal. */
  public void populateGiftItemRemovedEvent(GiftItemEvent pEvent, String pCustomerId, String pGiftlistId, String pEventName,
                                           String pCatalogRefId, String pTicketId) {
    // Uses the same activity type as sendGiftItemRemovedEvent but leaves the new quantity unset
    // and attaches no property updates.
    populateGiftlistEvent(pEvent, GIFT_ITEM_REMOVED, pCustomerId, pGiftlistId, pEventName, pTicketId, null);
    pEvent.setCatalogRefId(pCatalogRefId);
  }

  /** The JMS type of a gift item's changed quantity. */
  public String getGiftItemQuantityChangedJMSType() {
    // With the default prefix this is "atg.commerce.csr.GiftItemQuantityChanged", matching the
    // activity type that populateGiftItemQuantityChangedEvent sets.
    return getJMSTypePrefix() + GIFT_ITEM_QUANTITY_CHANGED;
  }

  /** The JMS type of a gift item's removal. */
  public String getGiftItemRemovedJMSType() {
    return getJMSTypePrefix() + GIFT_ITEM_REMOVED;
  }

  /** Sets a return event's values; the ticket given, when not null, in place of the active one. */
  protected void populateReturnEvent(ReturnOrder pEvent, String pActivityType, String pCustomerId, String pOrderId,
                                     String pReturnRequestId, String pTicketId) {
    populateEvent(pEvent, pActivityType, pCustomerId);
    // As with gift lists, this runs after populateEvent, so a passed ticket wins over the active
    // one.
    if (pTicketId != null) pEvent.setTicketId(pTicketId);
    pEvent.setOrderId(pOrderId);
    pEvent.setReturnRequestId(pReturnRequestId);
  }

  /** The agent confirmed the return of items of the order, refunding the amount. */
  public void sendReturnOrderEvent(String pCustomerId, String pOrderId, String pReturnRequestId, double pRefundAmount,
                                   String pTicketId) {
    ReturnOrder event = new ReturnOrder();
    populateReturnEvent(event, RETURN_ORDER, pCustomerId, pOrderId, pReturnRequestId, pTicketId);
    // For a return, the amount is the refund. The exchange sender fills the same field and also
    // adds the replacement order id.
    event.setAmount(pRefundAmount);
    sendEvent(event);
  }

  /** The agent confirmed the exchange of items of the order for the replacement order. */
  public void sendExchangeOrderEvent(String pCustomerId, String pOrderId, String pReturnRequestId, double pRefundAmount,
                                     String pReplacementOrderId, String pTicketId) {
    ReturnOrder event = new ReturnOrder();
    populateReturnEvent(event, EXCHANGE_ORDER, pCustomerId, pOrderId, pReturnRequestId, pTicketId);
    event.setAmount(pRefundAmount);
    event.setReplacementOrderId(pReplacementOrderId);
    sendEvent(event);
  }

  /** The store received a quantity of the commerce item returned by the request. */
  public void sendReceiveReturnItemEvent(String pCustomerId, String pOrderId, String pCommerceItemId, long pQuantity,
                                         String pReturnRequestId, String pTicketId) {
    // ReceiveReturnItem is accepted by populateReturnEvent, which takes a ReturnOrder, so it
    // shares the order and return request fields. No amount is set, only the item id and quantity.
    ReceiveReturnItem event = new ReceiveReturnItem();
    populateReturnEvent(event, RECEIVE_RETURN_ITEM, pCustomerId, pOrderId, pReturnRequestId, pTicketId);
    event.setCommerceItemId(pCommerceItemId);
    event.setQuantity(pQuantity);
    sendEvent(event);
  }
}
