/*
 * Starts a click-to-connect call through C2CTools with session data saved in the C2C session
 * repository. It then reads the agent's environment to see which customer, order and prices came
 * in, and which tab and panel the framework landed on. call() builds the request data, with or
 * without session data. land() replays only the landing-page step, in a new request on the agent's
 * window session, so a series of referrers can be checked against one environment. endRequest
 * clears the current request that both tests set.
 */
package atg.commerce.csr.clicktoconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.commerce.csr.catalog.MapElementMRUList;
import atg.commerce.order.CommerceItem;
import atg.commerce.order.Order;
import atg.commerce.states.OrderStates;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.svc.clicktoconnect.C2CRequestData;
import atg.svc.clicktoconnect.C2CTools;
import atg.svc.clicktoconnect.LandingPageManager;
import atg.svc.framework.Framework;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Commerce;
import testsupport.Security;
import testsupport.Web;

/**
 * A click-to-connect call brings the store front's order, price list, catalog and
 * promotions into the agent's window, and lands on the commerce page of the referring store page.
 */
class CommerceClickToConnectTest {
  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  private static C2CRequestData call(String pReferrer, RepositoryItem pSessionData) {
    C2CRequestData data = new C2CRequestData();
    // Every call uses the same call id; the tests vary only the referrer and the session data.
    data.setFTCallID("m-call");
    data.setReferrer(pReferrer);
    data.setClickToConnectApplicationData(pSessionData);
    return data;
  }

  /** The window's framework after the request's landing page: its tab and first panel. */
  private static String landedOn(DynamoHttpServletRequest pRequest) {
    Framework framework = (Framework) pRequest.resolveName("/atg/svc/framework/Framework");
    // Reports the current tab id and the first panel id, separated by a space, such as
    // "commerceTab cartPanel".
    return framework.getFrameworkInstance().getCurrentTabId() + " " + framework.getPanelIds().iterator().next();
  }

  @Test
  void callBringsTheStoreFrontsCartPricesAndPromotions() throws Exception {
    DynamoHttpServletRequest request = Security.login("agent", "m-c2cagent1", "serviceAgentRole");
    Order cart = Commerce.orderManager().createOrder("m-caller1");
    CommerceItem lamp = new CommerceItem();
    lamp.setCatalogRefId("m-sku-lamp");
    lamp.setQuantity(1);
    cart.addCommerceItem(lamp);
    Commerce.orderManager().updateOrder(cart);
    MutableRepository sessions = (MutableRepository) Web.nucleus().resolveName("/atg/clicktoconnect/C2CSessionDataRepository");
    // The session item is created with its id given rather than generated.
    MutableRepositoryItem session = sessions.createItem("m-token1", "c2cSessionData");
    session.setPropertyValue("profileId", "m-caller1");
    session.setPropertyValue("orderId", cart.getId());
    session.setPropertyValue("priceListId", "m-pl-sale");
    session.setPropertyValue("catalogId", "m-catalog-garden");
    // These five values are what the assertions below expect on the caller's profile and in the
    // current order.
    session.setPropertyValue("promotions", Set.of("m-promo-order5"));

    ((C2CTools) Web.nucleus().resolveName("/atg/svc/clicktoconnect/C2CTools"))
        .startNewC2CCall(call("http://store.example.com/store/home.jsp", sessions.addItem(session)));

    // The caller had no stored profile, so the environment's active customer is built for the
    // call, with the session data's price list, catalog and promotions.
    RepositoryItem caller = Commerce.csrEnvironment().getEnvironmentTools().getActiveCustomerProfile();
    assertEquals("m-caller1", caller.getRepositoryId());
    assertTrue(caller.isTransient(), "a new customer");
    assertEquals("m-pl-sale", caller.getPropertyValue("priceList"));
    assertEquals("m-catalog-garden", caller.getPropertyValue("catalog"));
    assertEquals(Set.of("m-promo-order5"), caller.getPropertyValue("activePromotions"));
    assertEquals(cart.getId(), Commerce.csrEnvironment().getCurrentOrder().getId());
    // the lamp at its sale price, less the promotion granted
    assertEquals(30 - 5, Commerce.order(cart.getId()).getPriceInfo().getAmount(), 0.001);
    assertEquals("commerceTab cartPanel", landedOn(request));
  }

  /** Applies the landing page of the referrer in a new request of the agent's window. */
  private static String land(DynamoHttpServletRequest pWindow, String pReferrer) throws Exception {
    // Sharing the window's session lets each landing page act on the same agent environment, while
    // the request itself is new and made current.
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(Web.request("/main.jsp", null, pWindow.getSession(), null));
    ServletUtil.setCurrentRequest(request);
    ((LandingPageManager) Web.nucleus().resolveName("/atg/svc/clicktoconnect/LandingPageManager"))
        .applyLandingPage(call(pReferrer, null));
    return landedOn(request);
  }

  @Test
  void referringStorePagesLandOnTheirOrderOrProductElseTheCartOrTheOrder() throws Exception {
    DynamoHttpServletRequest window = Commerce.agentFor("m-c2cagent2", "m-customer1");
    String store = "http://store.example.com/store/";
    // An order page lands on the order view of the order named in its query, and that order
    // becomes the view order.
    assertEquals("commerceTab orderViewPanel", land(window, store + "order/detail.jsp?orderId=m-order1"));
    assertEquals("m-order1", Commerce.csrEnvironment().getViewOrder().getId());
    // An orderId naming a template lands on the scheduled-order view instead.
    assertEquals("commerceTab scheduledOrderViewPanel", land(window, store + "order/detail.jsp?orderId=m-template1"));

    assertEquals("commerceTab productViewPanel", land(window, store + "product/item.jsp?productId=m-prod-lamp"));
    // The current request is the one land() made current, so the history read here is the one that
    // landing page updated.
    MapElementMRUList viewed = (MapElementMRUList) ServletUtil.getCurrentRequest()
        .resolveName("/atg/commerce/custsvc/catalog/ProductViewHistory");
    // The product page records the viewed product as a one-entry map from productId to its id.
    assertEquals(List.of(Map.of("productId", "m-prod-lamp")), viewed.getElements());

    // With a new order current, a referrer that names no order or product lands on the cart.
    Commerce.csrEnvironment().createNewOrder("commerce");
    assertEquals("commerceTab cartPanel", land(window, store + "home.jsp"));
    Order shipped = Commerce.order("m-order2");
    // Once the current order is in the no-pending-action state, the same home page lands on the
    // order view for that order instead.
    shipped.setState(OrderStates.NO_PENDING_ACTION);
    Commerce.csrEnvironment().changeOrder("commerce", shipped, null);
    assertEquals("commerceTab orderViewPanel", land(window, store + "home.jsp"));
    assertEquals("m-order2", Commerce.csrEnvironment().getViewOrder().getId());
  }
}
