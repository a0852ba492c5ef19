/*
 * Covers the agent's order holders, reached through request components and the CSR environment.
 * Loading a submitted order keeps it as the original and makes a transient, INCOMPLETE clone
 * current. An incomplete order is loaded as it is. New carts are created for the active customer
 * and saved. A cart is priced as it becomes current, and a failed pricing leaves the previous cart
 * current. A holder's return request survives only while the current order is that request's
 * replacement. Each test logs in its own agent for m-customer1.
 */
package atg.commerce.csr.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.commerce.csr.returns.ProcessName;
import atg.commerce.csr.returns.ReturnRequest;
import atg.commerce.order.CommerceItem;
import atg.commerce.order.Order;
import atg.commerce.states.OrderStates;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.svc.agent.environment.EnvironmentException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Commerce;

/**
 * The agent's order holders: a submitted order edited through its clone, a new cart, a cart
 * repriced as it becomes current, a return request dropped.
 */
class OrderHoldersTest {
  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  @Test
  void submittedOrderIsEditedThroughItsClone() throws Exception {
    DynamoHttpServletRequest request = Commerce.agentFor("m-holder1", "m-customer1");
    CSROrderHolder cart = (CSROrderHolder) request.resolveName("/atg/commerce/custsvc/order/ShoppingCart");
    Order submitted = Commerce.order("m-order1");
    // A submitted order is not edited directly, so loading it switches the holder to clone edit
    // mode.
    cart.loadOrder(submitted);
    assertTrue(cart.isCloneEditMode());
    assertSame(submitted, cart.getOriginalOrder());
    Order clone = cart.getCurrent();
    assertTrue(clone.isTransient());
    assertEquals(OrderStates.INCOMPLETE, clone.getState());
    assertEquals(2, clone.getCommerceItems().size());

    Order cart2 = Commerce.order("m-order2");
    // Marked INCOMPLETE before loading, so the holder takes this order itself instead of a clone.
    cart2.setState(OrderStates.INCOMPLETE);
    cart.loadOrder(cart2);
    assertFalse(cart.isCloneEditMode(), "an incomplete order is edited as it is");
    assertSame(cart2, cart.getOriginalOrder());

    ViewOrderHolder view = (ViewOrderHolder) request.resolveName("/atg/commerce/custsvc/order/ViewOrderHolder");
    // A view holder has no current order until one is set on it.
    assertNull(view.getCurrent(), "a view holder makes no order");
  }

  @Test
  void newCartIsPlacedAtTheContactCenterAndSaved() throws Exception {
    Commerce.agentFor("m-holder2", "m-customer1");
    // The new cart belongs to the active customer, records contactCenter as its origin, and
    // already exists in the order repository.
    Commerce.csrEnvironment().createNewOrder("commerce");
    Order cart = Commerce.csrEnvironment().getCurrentOrder();
    assertEquals("contactCenter", cart.getOriginOfOrder());
    assertEquals("m-customer1", cart.getProfileId());
    assertTrue(Commerce.orderManager().orderExists(cart.getId()));
  }

  @Test
  void cartIsRepricedWhenItBecomesCurrentAndAPricingFailureUndoesTheChange() throws Exception {
    Commerce.agentFor("m-holder4", "m-customer1");
    Order cart = Commerce.order("m-order1");
    // Marked INCOMPLETE so that changeOrder takes it as a cart.
    cart.setState(OrderStates.INCOMPLETE);
    Commerce.csrEnvironment().changeOrder("commerce", cart, null);
    assertSame(cart, Commerce.csrEnvironment().getCurrentOrder());
    // Priced on becoming current: 40 for one item, plus two at 5, less 5 off the order, gives 45.
    assertEquals(40 + 2 * 5 - 5, cart.getPriceInfo().getAmount(), 0.001);

    Order unpriceable = Commerce.orderManager().createOrder("m-customer1");
    // The only item names a SKU that has no price. The order is saved so that changeOrder can take
    // it, and then pricing fails.
    unpriceable.addCommerceItem(new CommerceItem());
    unpriceable.getCommerceItems().get(0).setCatalogRefId("m-no-such-sku");
    Commerce.orderManager().updateOrder(unpriceable);
    EnvironmentException failed = assertThrows(EnvironmentException.class,
        () -> Commerce.csrEnvironment().changeOrder("commerce", unpriceable, null));
    assertEquals("atg.commerce.pricing.PricingException: No price for SKU m-no-such-sku", failed.getMessage());
    // The failed change leaves the earlier cart as the current order.
    assertSame(cart, Commerce.csrEnvironment().getCurrentOrder());
  }

  @Test
  void returnRequestIsDroppedWhenAnotherOrderBecomesCurrent() throws Exception {
    DynamoHttpServletRequest request = Commerce.agentFor("m-holder3", "m-customer1");
    CSROrderHolder cart = (CSROrderHolder) request.resolveName("/atg/commerce/custsvc/order/ShoppingCart");
    Order order = Commerce.order("m-order1");
    cart.setCurrent(order);
    ReturnRequest exchange = new ReturnRequest();
    exchange.setOrder(order);
    exchange.setCurrentProcessName(ProcessName.Exchange);
    exchange.setReplacementOrder(Commerce.order("m-order2"));
    cart.setReturnRequest(exchange);
    // The current order becomes the exchange's replacement order, so the return request is kept.
    cart.setCurrent(exchange.getReplacementOrder());
    assertNotNull(cart.getReturnRequest(), "the exchange's replacement order keeps it");
    assertTrue(Commerce.csrEnvironment().isReturnExchange());

    // An order that is unrelated to the exchange drops the return request.
    cart.setCurrent(Commerce.order("m-order3"));
    assertNull(cart.getReturnRequest());
  }
}
