package atg.commerce.csr.events;

import atg.agent.events.AgentEvent;
import atg.agent.events.AgentMessagingTools;
import atg.svc.agent.environment.EnvironmentTools;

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
    pEvent.initializeBaseProperties(pActivityType);
    pEvent.setCustomerId(pCustomerId);
    if (getEnvironmentTools() != null) pEvent.setTicketId(getEnvironmentTools().getActiveTicketId());
  }

  /** Sends the event under the JMS type of its activity type. */
  protected void sendEvent(AgentEvent pEvent) {
    getAgentMessageSource().sendAgentEventMessage(pEvent, getPortName(), getJMSTypePrefix() + pEvent.getType());
  }

  /** Sends an order event of the activity type. */
  protected void sendOrderEvent(String pActivityType, String pCustomerId, String pOrderId, double pAmount) {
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
    ViewCreditCardEvent event = new ViewCreditCardEvent();
    populateEvent(event, pActivityType, pCustomerId);
    event.setCreditCardNumber(pCreditCardNumber);
    return event;
  }
}
