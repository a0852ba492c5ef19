/*
 * Drives the agent's gift list form handler end to end for a brand-new customer who has an agent
 * login and an active ticket. Each step builds a new request from the agent's login, resolves the
 * handler through it, sets the inputs and calls one handle method. Results are checked in three
 * places: the JMS events on the DEFAULT topic, the summaries left in MessageTools, and the stored
 * lists read back through the gift list manager. A step's request is also made the thread's
 * current request, and it is cleared after every test.
 */
package atg.commerce.csr.gifts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.beans.DynamicBeans;
import atg.commerce.csr.events.GiftItemEvent;
import atg.commerce.csr.events.GiftlistEvent;
import atg.commerce.gifts.GiftlistManager;
import atg.droplet.DropletException;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;
import atg.userprofiling.PropertyUpdate;
import atg.web.messaging.MessageTools;

import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.Mockito;

import testsupport.Commerce;
import testsupport.Events;
import testsupport.Security;
import testsupport.Web;

/** The agent creates, fills, updates and searches the active customer's gift lists. */
class CSRGiftlistFormHandlerTest {
  /**
   * Login request of the agent, which every later request is built from, so components resolved in
   * one step, such as GiftlistUIState, can be read in a later one.
   */
  private DynamoHttpServletRequest mLogin;
  private String mCustomerId;

  @BeforeEach
  void agentWithATicketOfTheCustomer() throws Exception {
    // The nanoTime suffix gives each run a login that no earlier run used, so the customer and
    // agent never collide with leftovers in the repositories.
    mCustomerId = Security.add("user", "login", "n-gift-customer-" + System.nanoTime()).getRepositoryId();
    mLogin = Commerce.agentFor("n-gift-agent-" + System.nanoTime(), mCustomerId);
    // The ticket is opened before any handler runs, so every gift list action is exercised with an
    // active ticket for this customer.
    Commerce.activeTicketFor(mCustomerId);
  }

  @AfterEach
  void endRequest() {
    // Clears the thread's current request so that a later test never resolves components through
    // this test's request.
    ServletUtil.setCurrentRequest(null);
  }

  /** A new request of the agent's window. */
  private DynamoHttpServletRequest request() {
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(mLogin);
    // Made current because several steps pass ServletUtil.getCurrentRequest() to the handler, and
    // later lookups go through it as well.
    ServletUtil.setCurrentRequest(request);
    return request;
  }

  private static CSRGiftlistFormHandler form(DynamoHttpServletRequest pRequest) {
    // Each step takes its handler from its own request instead of reusing one, so values set for
    // an earlier step are not part of a later call.
    return (CSRGiftlistFormHandler) pRequest.resolveName("/atg/commerce/custsvc/gifts/CSRGiftlistFormHandler");
  }

  private static GiftlistManager manager() {
    return (GiftlistManager) Web.nucleus().resolveName("/atg/commerce/custsvc/gifts/GiftlistManager");
  }

  private static List<String> messages(DynamoHttpServletRequest pRequest) {
    MessageTools tools = (MessageTools) pRequest.resolveName("/atg/web/messaging/MessageTools");
    return tools.getMessages().stream().map(m -> m.getSummary()).toList();
  }

  private static Object next(MessageConsumer pConsumer, String pJmsType) throws Exception {
    // Waits at most five seconds. If no event comes, receive returns null and the next line fails
    // with a NullPointerException, so the test does not hang.
    ObjectMessage message = (ObjectMessage) pConsumer.receive(5000);
    // Events are read strictly in the order they are expected, so an extra or missing event fails
    // here, with the actual type in the message.
    assertEquals(pJmsType, message.getJMSType());
    return message.getObject();
  }

  /** Saves a gift list (published or a wish list) of the event name; its id. */
  private String save(String pEventName, boolean pPublished) throws Exception {
    CSRGiftlistFormHandler save = form(request());
    save.setIsPublished(pPublished);
    save.setEventName(pEventName);
    save.setYear("2030");
    save.setMonth("6");
    save.setDate("1");
    // The handler gets the request made current by request(), which is the same request it was
    // resolved from.
    save.handleSaveGiftlist(ServletUtil.getCurrentRequest(), Web.dynamoResponse());
    // The supplier builds the text of the form exceptions only when the assertion fails.
    assertFalse(save.getFormError(), () -> save.getFormExceptions().toString());
    return save.getGiftlistId();
  }

  @Test
  void giftListCreatedFilledUpdatedEmptiedAndFound() throws Exception {
    try (Connection jms = Events.connection()) {
      // Subscribes before the first save so that the GiftlistCreated event is not published before
      // anyone is listening.
      MessageConsumer consumer = Events.subscribe(jms, "DEFAULT");
      String id = save("Birthday", true);
      GiftlistEvent created = (GiftlistEvent) next(consumer, "atg.commerce.csr.GiftlistCreated");
      assertEquals(id, created.getGiftlistId());
      assertEquals("Birthday", created.getEventName());
      GiftlistUIState state = (GiftlistUIState) ServletUtil.getCurrentRequest().resolveName("/atg/commerce/custsvc/gifts/GiftlistUIState");
      // After saving, the new list becomes the working list of the UI state.
      assertEquals(id, state.getWorkingGiftlistId());

      DynamoHttpServletRequest request = request();
      CSRGiftlistFormHandler add = form(request);
      add.setGiftlistId(id);
      add.setProductId("m-prod-lamp");
      add.setCatalogRefIds(new String[] {"m-sku-lamp", "m-sku-bulb"});
      // Quantities are read from request parameters named by SKU id. The bulb's 0 adds nothing,
      // which is why only one added event arrives and the list holds one item.
      request.setParameter("m-sku-lamp", "2");
      request.setParameter("m-sku-bulb", "0");
      add.handleAddItemToGiftlist(request, Web.dynamoResponse());
      GiftItemEvent added = (GiftItemEvent) next(consumer, "atg.commerce.csr.GiftItemAddedToGiftlist");
      assertEquals("m-sku-lamp", added.getCatalogRefId());
      assertEquals(2, added.getNewQuantity());
      assertEquals(List.of("Desk lamp was added to the gift list Birthday."), messages(request));
      // The lamp's repository id is its gift item id. The update step uses it as the parameter
      // name, and the remove step uses it as the item to drop.
      RepositoryItem lamp = manager().getGiftlistItems(id).get(0);
      assertEquals(1, manager().getGiftlistItems(id).size());

      request = request();
      CSRGiftlistFormHandler update = form(request);
      update.setGiftlistId(id);
      // Updated quantities are keyed by gift item id, not by SKU id as they were when adding.
      request.setParameter(lamp.getRepositoryId(), "3");
      update.handleUpdateGiftlistItems(request, Web.dynamoResponse());
      GiftItemEvent changed = (GiftItemEvent) next(consumer, "atg.commerce.csr.GiftItemQuantityChanged");
      // The event carries both quantities: the 2 stored by the add step and the 3 sent now.
      assertEquals(2, changed.getOldQuantity());
      assertEquals(3, changed.getNewQuantity());
      assertEquals(3L, manager().getGiftlistItemQuantityDesired(lamp.getRepositoryId()));
      assertEquals(List.of("The gift list Birthday was updated."), messages(request));

      CSRGiftlistFormHandler remove = form(request());
      remove.setGiftlistId(id);
      remove.setGiftItemId(lamp.getRepositoryId());
      // The servlet response is wrapped so that Mockito can verify the redirect the removal sends.
      HttpServletResponse browser = Web.response(new ByteArrayOutputStream());
      remove.handleRemoveItemFromGiftlist(ServletUtil.getCurrentRequest(), new DynamoHttpServletResponse(browser));
      Mockito.verify(browser).sendRedirect("/agent/main.jsp?t=giftlistView");
      assertEquals("m-sku-lamp", ((GiftItemEvent) next(consumer, "atg.commerce.csr.GiftItemRemovedFromGiftlist")).getCatalogRefId());
      assertTrue(manager().getGiftlistItems(id).isEmpty());
    }

    // A wish list is saved with isPublished false after the JMS connection is closed, so its
    // creation event is never read.
    String wishes = save("Wishes", false);
    GiftlistTableFormHandler table = (GiftlistTableFormHandler) request().resolveName("/atg/commerce/custsvc/gifts/GiftlistTableFormHandler");
    table.setProfileId(mCustomerId);
    table.handleSearch(ServletUtil.getCurrentRequest(), Web.dynamoResponse());
    // Searching by profile finds both of the customer's lists, the published Birthday list and the
    // Wishes wish list, so the total is 2.
    assertEquals(2, table.getTotalItemCount());
    assertTrue(((List<?>) table.getSearchResults()).contains(manager().getGiftlistTools().getGiftlist(wishes)));
  }

  @Test
  void listChangesAreRecordedAndBadInputRefused() throws Exception {
    // Saved before subscribing, so the creation event is not consumed and the first message read
    // is the modification.
    String id = save("Party", true);
    try (Connection jms = Events.connection()) {
      MessageConsumer consumer = Events.subscribe(jms, "DEFAULT");
      CSRGiftlistFormHandler update = form(request());
      update.setGiftlistId(id);
      update.setIsPublished(true);
      update.setEventName("Garden party");
      update.setYear("2030");
      update.setMonth("6");
      update.setDate("1");
      // Only the event name differs from the saved values, so the modified event should carry
      // exactly one PropertyUpdate, with the old and new name.
      update.handleUpdateGiftlist(ServletUtil.getCurrentRequest(), Web.dynamoResponse());
      GiftlistEvent modified = (GiftlistEvent) next(consumer, "atg.commerce.csr.GiftlistModified");
      PropertyUpdate name = (PropertyUpdate) modified.getPropertyUpdates().get(0);
      assertEquals(List.of("eventName", "Party", "Garden party"), List.of(name.getPropertyName(), name.getOldValue(), name.getNewValue()));
      assertEquals(1, modified.getPropertyUpdates().size(), "only what changed");
    }

    CSRGiftlistFormHandler badDate = form(request());
    badDate.setGiftlistId(id);
    badDate.setYear("2030");
    badDate.setMonth("2");
    // 30 February is not a real date. The update is refused with errorUpdatingGiftlist, and the
    // name saved by the previous step stays as it was.
    badDate.setDate("30");
    badDate.handleUpdateGiftlist(ServletUtil.getCurrentRequest(), Web.dynamoResponse());
    assertEquals("errorUpdatingGiftlist", ((DropletException) badDate.getFormExceptions().get(0)).getErrorCode());
    assertEquals("Garden party", manager().getGiftlistEventName(id));

    CSRGiftlistFormHandler otherList = form(request());
    // Removing an item from a list of another customer is refused: the redirect carries
    // error=remove and the list's one item stays.
    otherList.setGiftlistId("n-gl-wedding");
    otherList.setGiftItemId("n-gi-lamp");
    HttpServletResponse browser = Web.response(new ByteArrayOutputStream());
    otherList.handleRemoveItemFromGiftlist(ServletUtil.getCurrentRequest(), new DynamoHttpServletResponse(browser));
    Mockito.verify(browser).sendRedirect("/agent/main.jsp?t=giftlistView&error=remove");
    assertEquals(1, manager().getGiftlistItems("n-gl-wedding").size(), "a list of another customer keeps its items");

    GiftlistUIState state = (GiftlistUIState) ServletUtil.getCurrentRequest().resolveName("/atg/commerce/custsvc/gifts/GiftlistUIState");
    // Set through DynamicBeans, the same bean-property path a page uses, to check that the
    // property can be written that way.
    DynamicBeans.setPropertyValue(state, "showWishlist", Boolean.TRUE);
    assertTrue(state.getShowWishlist());
    // No list has been chosen for purchase, so the purchase list id is still null.
    assertNull(state.getPurchaseGiftlistId());
  }
}
