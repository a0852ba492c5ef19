/*
 * Subscribes to the DEFAULT destination through Events and waits on the consumer for what the
 * droplets and CSRAgentMessageSource send, checking the JMS type and the event object. The
 * clone-editing test loads an order into the agent's cart so that the cart has a clone edit state,
 * then installs that state in CloneOrderStateContext itself. endRequest clears both that state and
 * the current request, so neither can hold back or alter events in another test.
 */
package atg.commerce.csr.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import atg.agent.events.AgentEvent;
import atg.commerce.csr.order.CSROrderHolder;
import atg.commerce.order.edit.CloneOrderStateContext;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.servlet.ServletException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Commerce;
import testsupport.Events;
import testsupport.Web;

/** The order-viewed and card-viewed events on the patch bay; order-editing events held back while a clone is edited. */
class OrderEventsTest {
  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
    CloneOrderStateContext.setCloneEditState(null);
  }

  @Test
  void viewedOrderPartsAndCardsAreAnnounced() throws Exception {
    DynamoHttpServletRequest request = Commerce.agentFor("m-events1", "m-customer1");
    // try-with-resources closes the connection even when an assertion fails, so no subscriber
    // stays open.
    try (Connection jms = Events.connection()) {
      MessageConsumer consumer = Events.subscribe(jms, "DEFAULT");
      request.setParameter("order", Commerce.order("m-order1"));
      request.setParameter("customerId", "m-customer1");
      // The order part picks the type suffix: "payment" yields viewOrderPayment.
      request.setParameter("orderPart", "payment");
      Commerce.render(request, "/atg/commerce/custsvc/events/ViewOrderDroplet");
      // Waits at most five seconds for the event.
      ObjectMessage message = (ObjectMessage) consumer.receive(5000);
      assertEquals("atg.commerce.csr.viewOrderPayment", message.getJMSType());
      OrderEvent viewed = (OrderEvent) message.getObject();
      assertEquals("m-order1", viewed.getOrderId());
      assertEquals(50.0, viewed.getAmount(), 0.001);
      assertEquals("m-customer1", viewed.getCustomerId());
      // The event's profileId is the logged-in agent's profile, while customerId carries the
      // customer.
      assertEquals(ServletUtil.getCurrentUserProfile().getRepositoryId(), viewed.getProfileId());

      // The card droplet takes the customer profile itself, and the event's customerId comes out
      // as that customer's id.
      request.setParameter("profile", Commerce.csrEnvironment().getEnvironmentTools().getActiveCustomerProfile());
      request.setParameter("creditCardNumber", "4111111111111111");
      Commerce.render(request, "/atg/commerce/custsvc/events/ViewCreditCardEventDroplet");
      message = (ObjectMessage) consumer.receive(5000);
      assertEquals("atg.commerce.csr.viewCreditCard", message.getJMSType());
      ViewCreditCardEvent card = (ViewCreditCardEvent) message.getObject();
      assertEquals("viewCreditCard", card.getType());
      assertEquals("4111111111111111", card.getCreditCardNumber());
      assertEquals("m-customer1", card.getCustomerId());
    }
  }

  @Test
  void orderMustBeGiven() throws Exception {
    Web.nucleus();
    DynamoHttpServletRequest request = Web.dynamoRequest();
    // A String where an order is expected is refused with the same ServletException as a missing
    // order.
    request.setParameter("order", "m-order1");
    ServletException missing = assertThrows(ServletException.class,
        () -> Commerce.render(request, "/atg/commerce/custsvc/events/ViewOrderDroplet"));
    assertEquals("The order parameter is missing or is not an order.", missing.getMessage());
  }

  @Test
  void orderEditingEventsWaitForTheCloneToBeReconciled() throws Exception {
    DynamoHttpServletRequest request = Commerce.agentFor("m-events2", "m-customer1");
    CSROrderHolder cart = (CSROrderHolder) request.resolveName("/atg/commerce/custsvc/order/ShoppingCart");
    // After loading, the cart holds a clone edit state, which the later steps mark as reconciling.
    cart.loadOrder(Commerce.order("m-order1"));
    CSRAgentMessageSource source = (CSRAgentMessageSource) Web.nucleus().resolveName("/atg/commerce/custsvc/events/CSRAgentMessageSource");
    try (Connection jms = Events.connection()) {
      MessageConsumer consumer = Events.subscribe(jms, "DEFAULT");
      source.sendAgentEventMessage(new AgentEvent("priceOverride"), null, "atg.commerce.csr.priceOverride");
      // A one-second wait is enough here because silence is the expected outcome.
      assertNull(consumer.receive(1000), "held back while the clone is edited");

      // An event type that is not order editing goes out at once, even while the clone is edited.
      source.sendAgentEventMessage(new AgentEvent("viewOrder"), null, "atg.commerce.csr.viewOrder");
      assertEquals("atg.commerce.csr.viewOrder", consumer.receive(5000).getJMSType(), "not an order-editing event");

      // Marking the state as reconciling and installing it as current lets the same priceOverride
      // event through.
      cart.getCloneEditState().setReconciling(true);
      CloneOrderStateContext.setCloneEditState(cart.getCloneEditState());
      source.sendAgentEventMessage(new AgentEvent("priceOverride"), null, "atg.commerce.csr.priceOverride");
      assertEquals("atg.commerce.csr.priceOverride", consumer.receive(5000).getJMSType(), "sent while reconciling");
    }
  }
}
