/*
 * Walks the agent's return and exchange flows through the return form handler. Setup stores a
 * submitted order for a new customer, logs in an agent working for that customer on an active
 * ticket, and starts a new cart order. Each step resolves the handler in a fresh request built
 * from the agent's login and invokes a handle method by name. A return runs create, select items,
 * start return or exchange, and confirm. The tests check refund amounts, the store credit, the
 * mail caught by a local SMTP server, JMS events, cart changes and the stored return request.
 * Receiving returned items is checked against the quantity still expected.
 */
package atg.commerce.csr.returns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.commerce.csr.events.ReceiveReturnItem;
import atg.commerce.csr.events.ReturnOrder;
import atg.commerce.csr.order.CSROrderHolder;
import atg.commerce.order.CommerceItem;
import atg.commerce.order.Order;
import atg.commerce.pricing.OrderPriceInfo;
import atg.commerce.pricing.PricingAdjustment;
import atg.commerce.pricing.PricingModelHolder;
import atg.commerce.states.OrderStates;
import atg.progressbar.ProgressBarItem;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.service.email.EmailMessageSender;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;

import java.util.List;
import java.util.Set;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import testsupport.Commerce;
import testsupport.Events;
import testsupport.Security;
import testsupport.Web;

/** The agent takes back items of the active customer's order, as a return or an exchange, and receives them. */
class ReturnFormHandlerTest {
  /** The SMTP server at the mail sender's configured port, for the confirmation emails. */
  @RegisterExtension
  static GreenMailExtension sMail = new GreenMailExtension(new ServerSetup(
      ((EmailMessageSender) Web.nucleus().resolveName("/atg/dynamo/service/EmailSender")).getPort(), "localhost", "smtp"));

  /**
   * The agent's login request; each handler request is created from it.
   */
  private DynamoHttpServletRequest mLogin;
  /**
   * The customer's active ticket. It is expected as the return event's ticket id and as the holder
   * of the replacement order.
   */
  private RepositoryItem mTicket;
  private Order mOrder;

  /** A placed order of a new customer: a lamp (40) and two bulbs (5 each); the agent works on a ticket of the customer. */
  @BeforeEach
  void placedOrder() throws Exception {
    String customer = Security.add("user", "login", "n-return-customer", "email", "n-return@example.com").getRepositoryId();
    mOrder = Commerce.orderManager().createOrder(customer);
    for (String[] line : new String[][] {{"m-sku-lamp", "m-prod-lamp", "1"}, {"m-sku-bulb", "m-prod-bulb", "2"}}) {
      CommerceItem item = new CommerceItem();
      item.setCatalogRefId(line[0]);
      // The product id goes into the item's auxiliary data, and the SKU is the catalog ref id.
      item.getAuxiliaryData().setProductId(line[1]);
      item.setQuantity(Long.parseLong(line[2]));
      mOrder.addCommerceItem(item);
    }
    // The order is stored as submitted with only an order-level amount of 50, made of the lamp at
    // 40 plus two bulbs at 5 each.
    mOrder.setState(OrderStates.SUBMITTED);
    OrderPriceInfo price = new OrderPriceInfo();
    price.setAmount(50);
    mOrder.setPriceInfo(price);
    Commerce.orderManager().updateOrder(mOrder);
    mLogin = Commerce.agentFor("n-return-agent", customer);
    mTicket = Commerce.activeTicketFor(customer);
    // The cart now holds a new order; starting a return later makes the returned order current.
    Commerce.csrEnvironment().createNewOrder("commerce");
  }

  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  /** The return form handler of a new request of the agent's window. */
  private ReturnFormHandler form() {
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(mLogin);
    // Made current because submit passes ServletUtil.getCurrentRequest to the handle method.
    ServletUtil.setCurrentRequest(request);
    return (ReturnFormHandler) request.resolveName("/atg/commerce/custsvc/returns/ReturnFormHandler");
  }

  /**
   * Finds a public handle method by name with request and response parameters and calls it. A
   * failure inside the handler arrives wrapped in InvocationTargetException, and a null return
   * would fail while unboxing.
   */
  private static boolean submit(ReturnFormHandler pHandler, String pHandle) throws Exception {
    return (Boolean) ReturnFormHandler.class.getMethod(pHandle, DynamoHttpServletRequest.class,
        DynamoHttpServletResponse.class).invoke(pHandler, ServletUtil.getCurrentRequest(), Web.dynamoResponse());
  }

  private static List<String> errors(ReturnFormHandler pHandler) {
    return pHandler.getFormExceptions().stream().map(Exception::getMessage).toList();
  }

  /**
   * The cart as seen from the current request, which is the one most recently made by form().
   */
  private CSROrderHolder cart() {
    return (CSROrderHolder) ServletUtil.getCurrentRequest().resolveName("/atg/commerce/custsvc/order/ShoppingCart");
  }

  /** Starts a return of the order and enters the quantities to return of its lamp and bulbs. */
  private ReturnRequest select(long pLamps, long pBulbs) throws Exception {
    // The create step must succeed before items can be picked; the assertion message lists any
    // form errors.
    ReturnFormHandler create = form();
    create.setOrderId(mOrder.getId());
    submit(create, "handleCreateReturnRequest");
    assertFalse(create.getFormError(), () -> errors(create).toString());
    ReturnRequest request = create.getReturnRequest();
    // Items of the first shipping group follow the order lines: index 0 is the lamp and index 1
    // the bulbs. Their quantities are only set here and are checked when handleSelectReturnItems
    // runs.
    List<ReturnItem> items = request.getShippingGroupList().get(0).getItemList();
    items.get(0).setQuantityToProcess(pLamps);
    items.get(0).setReturnReason("damaged");
    items.get(1).setQuantityToProcess(pBulbs);
    items.get(1).setReturnReason("unwanted");
    return request;
  }

  @Test
  void itemsReturnedForStoreCreditThenReceived() throws Exception {
    // Three bulbs exceed the two ordered, so selection fails and no refund is computed.
    ReturnRequest request = select(1, 3);
    ReturnFormHandler tooMany = form();
    submit(tooMany, "handleSelectReturnItems");
    assertEquals(List.of("More of m-sku-bulb is to be returned than shipping group 1 may still return."), errors(tooMany));
    assertEquals(0.0, request.getTotalRefundAmount(), "nothing is refunded");

    // With the bulbs set to zero only the lamp remains, which refunds 40.
    request.getShippingGroupList().get(0).getItemList().get(1).setQuantityToProcess(0);
    ReturnFormHandler select = form();
    submit(select, "handleSelectReturnItems");
    assertEquals(List.of(), errors(select));
    assertEquals(40.0, request.getTotalRefundAmount());

    ReturnFormHandler start = form();
    submit(start, "handleStartReturnProcess");
    assertEquals(List.of(), errors(start));
    // Starting the return makes the returned order the cart's current order.
    assertEquals(mOrder.getId(), cart().getCurrent().getId());

    // The connection stays open for the rest of the test, so the one consumer receives both the
    // return event and the later receive event.
    try (Connection jms = Events.connection()) {
      MessageConsumer consumer = Events.subscribe(jms, "DEFAULT");
      ReturnFormHandler confirm = form();
      // With autoSendEmail set, confirming sends the mail that the SMTP extension records.
      confirm.setAutoSendEmail(true);
      submit(confirm, "handleConfirmReturn");
      assertEquals(List.of(), errors(confirm));
      MimeMessage mail = sMail.getReceivedMessages()[0];
      assertEquals("Your return of order " + mOrder.getId(), mail.getSubject());
      assertEquals("We have recorded return " + request.getRequestId() + " of items of order " + mOrder.getId()
          + "; it refunds 40.0.", GreenMailUtil.getBody(mail).trim());
      // Waits up to 5000 ms; if nothing arrives, the null result fails at getJMSType with a
      // NullPointerException.
      ObjectMessage message = (ObjectMessage) consumer.receive(5000);
      assertEquals("atg.commerce.csr.returnOrder", message.getJMSType());
      ReturnOrder event = (ReturnOrder) message.getObject();
      assertEquals(request.getRequestId(), event.getReturnRequestId());
      assertEquals(40.0, event.getAmount());
      assertEquals(mTicket.getRepositoryId(), event.getTicketId());
      // The refund becomes a store credit of 40. The cart no longer holds a return request, and
      // ReturnsDataHolder keeps the confirmed one.
      assertEquals(40.0, request.getGeneratedStoreCredit().getPropertyValue("amount"));
      assertNull(cart().getReturnRequest());
      assertEquals(request, ((ReturnsDataHolder) ServletUtil.getCurrentRequest().resolveName(
          "/atg/commerce/custsvc/returns/ReturnsDataHolder")).getReturnRequest());
      // A second return of the same order finds nothing of the lamp left to return.
      assertEquals(0, select(0, 0).getShippingGroupList().get(0).getItemList().get(0).getQuantityAvailable(), "the lamp is returned");

      // The three receive maps are keyed by return item id. They hold the return request id, the
      // quantity as a string, and the disposition.
      String lamp = request.getReturnItemList().get(0).getId();
      ReturnFormHandler receive = form();
      receive.getReturnItemsRequests().put(lamp, request.getRequestId());
      receive.getReceiveItemQuantities().put(lamp, "2");
      receive.getReturnItemDispositions().put(lamp, "restock");
      submit(receive, "handleReceiveReturnItems");
      // Two cannot be received when one lamp was returned; the message gives the count still
      // expected.
      assertEquals(List.of("2 of item " + lamp + " cannot be received: only 1 are still expected."), errors(receive));

      receive = form();
      receive.getReturnItemsRequests().put(lamp, request.getRequestId());
      receive.getReceiveItemQuantities().put(lamp, "1");
      receive.getReturnItemDispositions().put(lamp, "restock");
      submit(receive, "handleReceiveReturnItems");
      assertEquals(List.of(), errors(receive));
      // The receive event names the original order's lamp item, and the stored return item shows 1
      // received with disposition restock.
      ReceiveReturnItem received = (ReceiveReturnItem) ((ObjectMessage) consumer.receive(5000)).getObject();
      assertEquals(mOrder.getCommerceItems().get(0).getId(), received.getCommerceItemId());
      ReturnItem stored = receive.getReturnTools().getReturnRequest(request.getRequestId()).getReturnItemList().get(0);
      assertEquals(1, stored.getQuantityReceived());
      assertEquals("restock", stored.getDisposition());
    }
  }

  @Test
  void returnRefundsWhatWasPaidAndKeepsThePromotionsThatPricedTheOrder() throws Exception {
    Repository promotions = (Repository) Web.nucleus().resolveName("/atg/commerce/pricing/Promotions");
    // The holder carries one item promotion and one order promotion. The customer moves to the
    // sale price list before the stored order is repriced with them.
    PricingModelHolder models = new PricingModelHolder();
    models.setItemPricingModels(List.of(promotions.getItem("m-promo-item1", "promotion")));
    models.setOrderPricingModels(List.of(promotions.getItem("m-promo-order5", "promotion")));
    MutableRepositoryItem customer = Security.profiles().getItemForUpdate(mOrder.getProfileId(), "user");
    customer.setPropertyValue("priceList", "m-pl-sale");
    Security.profiles().updateItem(customer);
    Commerce.csrEnvironment().getCSRAgentTools().getPricingTools().performPricingOperation("ORDER_TOTAL", mOrder, models,
        null, customer, null);
    // A zero adjustment with no promotion is added to the bulbs. The expected promotion lists hold
    // only the two models, so this adjustment adds nothing to them.
    mOrder.getCommerceItems().get(1).getPriceInfo().getAdjustments().add(new PricingAdjustment(null, 0.0));
    Commerce.orderManager().updateOrder(mOrder);

    ReturnRequest request = select(1, 0);
    submit(form(), "handleSelectReturnItems");
    // Worked: 29 plus the one dollar off gives a sale price of 30. The refund follows what was
    // charged for the lamp, not its list price of 40.
    assertEquals(29.0, request.getTotalRefundAmount(), "the lamp's sale price less a dollar off");
    // The return keeps the promotions that priced the order, each list in the holder's order.
    assertEquals(List.copyOf(models.getItemPricingModels()), request.getItemPromotions());
    assertEquals(List.copyOf(models.getOrderPricingModels()), request.getOrderPromotions());
  }

  @Test
  void exchangeConfirmedWithARefundOrCancelled() throws Exception {
    ReturnRequest request = select(1, 0);
    submit(form(), "handleSelectReturnItems");
    ReturnFormHandler exchange = form();
    // Starting an exchange creates a replacement order with a new lamp at 40 and makes it the
    // cart's current order.
    submit(exchange, "handleStartExchangeProcess");
    assertEquals(List.of(), errors(exchange));
    Order replacement = request.getReplacementOrder();
    assertEquals(replacement, cart().getCurrent());
    assertEquals(40.0, replacement.getPriceInfo().getAmount(), "a new lamp");
    // The exchange progress bar is marked current so that the cancel can be seen to clear it.
    ProgressBarItem bar = (ProgressBarItem) ServletUtil.getCurrentRequest().resolveName("/atg/progressbar/Exchange");
    bar.setCurrent(true);

    ReturnFormHandler cancel = form();
    // Cancelling drops the return request from the cart, puts the original order back as current,
    // and clears the progress bar.
    submit(cancel, "handleCancelReturnRequest");
    assertEquals(List.of(), errors(cancel));
    assertNull(cart().getReturnRequest());
    assertEquals(mOrder.getId(), cart().getCurrent().getId());
    assertFalse(bar.isCurrent());

    request = select(1, 0);
    submit(form(), "handleSelectReturnItems");
    submit(form(), "handleStartExchangeProcess");
    replacement = request.getReplacementOrder();
    // The replacement's item becomes a bulb, repriced with an empty model holder to 5, against the
    // lamp's 40 refund.
    replacement.getCommerceItems().get(0).setCatalogRefId("m-sku-bulb");
    Commerce.csrEnvironment().getCSRAgentTools().getPricingTools().performPricingOperation("ORDER_TOTAL", replacement,
        new PricingModelHolder(), null, null, null);
    ReturnFormHandler confirm = form();
    submit(confirm, "handleConfirmReturn");
    assertEquals(List.of(), errors(confirm));
    // Worked: 40 returned less 5 for the bulb leaves 35 owed to the customer. So the state is
    // Refund, one payment group covers the 5, and a store credit of 35 is made.
    assertEquals(ReturnPaymentState.Refund, request.getReturnPaymentState(), "a bulb for the lamp");
    assertEquals(5.0, replacement.getPaymentGroups().get(0).getAmount());
    assertEquals(1, replacement.getPaymentGroups().size());
    assertEquals(35.0, request.getGeneratedStoreCredit().getPropertyValue("amount"));
    // The replacement is submitted and becomes the only order on the ticket, and the cart moves on
    // to an order that is neither one.
    assertEquals(OrderStates.SUBMITTED, Commerce.order(replacement.getId()).getState());
    Repository tickets = (Repository) Web.nucleus().resolveName("/atg/ticketing/TicketingRepository");
    assertEquals(Set.of(replacement.getId()), tickets.getItem(mTicket.getRepositoryId(), "ticket").getPropertyValue("orders"));
    assertFalse(Set.of(mOrder.getId(), replacement.getId()).contains(cart().getCurrent().getId()), "a new order is started");
  }

  @Test
  void exchangeCostingMoreIsNotConfirmedUnpaid() throws Exception {
    // One bulb at 5 is exchanged for a lamp at 40, so the customer owes 35. Confirmation fails
    // because that payment is not authorized, the state stays Payment, and no return request is
    // stored for the order.
    ReturnRequest request = select(0, 1);
    submit(form(), "handleSelectReturnItems");
    submit(form(), "handleStartExchangeProcess");
    Order replacement = request.getReplacementOrder();
    replacement.getCommerceItems().get(0).setCatalogRefId("m-sku-lamp");
    Commerce.csrEnvironment().getCSRAgentTools().getPricingTools().performPricingOperation("ORDER_TOTAL", replacement,
        new PricingModelHolder(), null, null, null);
    ReturnFormHandler confirm = form();
    submit(confirm, "handleConfirmReturn");
    assertEquals(List.of("The return could not be confirmed.", "The payment of the replacement order was not authorized."),
        errors(confirm));
    assertEquals(ReturnPaymentState.Payment, request.getReturnPaymentState());
    assertTrue(confirm.getReturnTools().getReturnRequestsByOrderId(mOrder.getId()).isEmpty(), "nothing is stored");
  }
}
