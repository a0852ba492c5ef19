/*
 * Exercises the promotion wallet form handler that an agent uses on the active customer's
 * promotions, priced against an order of one lamp. Setup stores a customer holding m-promo-order5,
 * points the agent's active customer profile at that customer and creates the order. Each step
 * resolves the handler in a fresh request built from the agent's login and sets the order on it.
 * Grants, removals, exclusions and inclusions are checked through the order total, the profile's
 * activePromotions and agentGrantedPromotions, and the states returned by search. Saving folds
 * agent grants into activePromotions, while reverting discards unsaved grants.
 */
package atg.commerce.csr.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.commerce.order.CommerceItem;
import atg.commerce.order.Order;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.userprofiling.Profile;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testsupport.Commerce;
import testsupport.Security;
import testsupport.Web;

/** The agent grants, removes, excludes and includes the active customer's promotions, and saves or reverts the wallet. */
class PromotionWalletFormHandlerTest {
  /**
   * The agent's login request; every handler request is built from it, so all steps share the
   * agent's window.
   */
  private DynamoHttpServletRequest mLogin;
  private Profile mCustomer;
  private Order mOrder;

  @BeforeEach
  void customerWithAnOrder() throws Exception {
    // The customer starts with one active promotion and no agent grants.
    RepositoryItem customer = Security.add("user", "login", "n-wallet-customer", "activePromotions", Set.of("m-promo-order5"));
    mLogin = Security.login("agent", "n-wallet-agent");
    mCustomer = (Profile) mLogin.resolveName("/atg/svc/agent/environment/ActiveCustomerProfile");
    mCustomer.setDataSource(customer);
    mOrder = Commerce.orderManager().createOrder(customer.getRepositoryId());
    // A single lamp; the totals checked below price it at 40 before promotions.
    CommerceItem lamp = new CommerceItem();
    lamp.setCatalogRefId("m-sku-lamp");
    lamp.setQuantity(1);
    mOrder.addCommerceItem(lamp);
  }

  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  /** The wallet handler of a new request of the agent's window, its order set as the page sets it. */
  private PromotionWalletFormHandler wallet() {
    // The new request is made current because every handle call below passes
    // ServletUtil.getCurrentRequest.
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(mLogin);
    ServletUtil.setCurrentRequest(request);
    PromotionWalletFormHandler handler = (PromotionWalletFormHandler) request.resolveName(
      "/atg/commerce/custsvc/promotion/PromotionWalletFormHandler");
    handler.setOrder(mOrder);
    return handler;
  }

  /** The ids of the wallet's promotions, with + when the order applies it and - when it is excluded. */
  private List<String> states() {
    PromotionWalletFormHandler handler = wallet();
    List<String> states = new ArrayList<>();
    // search with a null response lists the wallet's states. The suffixes bring the flags into the
    // compared string, so m-promo-order5- means excluded and not applied.
    for (PromotionState state : handler.search(ServletUtil.getCurrentRequest(), null)) {
      states.add(state.getPromotion().getRepositoryId() + (state.isApplied() ? "+" : "") + (state.isExcluded() ? "-" : ""));
    }
    return states;
  }

  /**
   * Messages of the form exceptions the handler collected during its last handle call.
   */
  private static List<String> errors(PromotionWalletFormHandler pHandler) {
    return pHandler.getFormExceptions().stream().map(Exception::getMessage).toList();
  }

  /**
   * The order's current priced amount, which changes only when a handler reprices the order.
   */
  private double total() {
    return mOrder.getPriceInfo().getAmount();
  }

  @Test
  void walletEditedSavedAndReverted() throws Exception {
    assertEquals(List.of("m-promo-order5"), states());

    PromotionWalletFormHandler grant = wallet();
    grant.setPromotionId("m-promo-item1");
    // The grant handler returns true, and the total shows both promotions applied.
    assertTrue(grant.handleGrantForCustomer(ServletUtil.getCurrentRequest(), Web.dynamoResponse()));
    assertEquals(34.0, total(), "40 less 1 off the lamp less 5 off the order");
    assertEquals(List.of("m-promo-order5+", "m-promo-item1+"), states());

    PromotionWalletFormHandler exclude = wallet();
    exclude.setPromotionId("m-promo-order5");
    // Excluding only marks the state. The total stays 34 until handleUpdatePrice reprices it to
    // 39, which is the lamp at 40 less only the item promotion.
    exclude.handleExcludeForOrder(ServletUtil.getCurrentRequest(), Web.dynamoResponse());
    assertEquals(34.0, total(), "priced again only on update");
    wallet().handleUpdatePrice(ServletUtil.getCurrentRequest(), Web.dynamoResponse());
    assertEquals(39.0, total());
    assertEquals(List.of("m-promo-order5-", "m-promo-item1+"), states());

    PromotionWalletFormHandler include = wallet();
    include.setPromotionId("m-promo-order5");
    // Including order5 again and then saving reprices the order to 34. It moves the granted
    // m-promo-item1 into activePromotions and leaves agentGrantedPromotions empty.
    include.handleIncludeForOrder(ServletUtil.getCurrentRequest(), Web.dynamoResponse());
    assertTrue(wallet().handleSaveWallet(ServletUtil.getCurrentRequest(), Web.dynamoResponse()));
    assertEquals(34.0, total());
    assertEquals(Set.of("m-promo-order5", "m-promo-item1"), mCustomer.getPropertyValue("activePromotions"));
    assertEquals(Set.of(), mCustomer.getPropertyValue("agentGrantedPromotions"));
    assertEquals(List.of("m-promo-order5+", "m-promo-item1+"), states(), "the wallet starts again from the saved base");

    PromotionWalletFormHandler unknown = wallet();
    // An unknown id is reported as a form exception rather than thrown.
    unknown.setPromotionId("n-no-such-promotion");
    unknown.handleGrantForCustomer(ServletUtil.getCurrentRequest(), Web.dynamoResponse());
    assertEquals(List.of("There is no promotion n-no-such-promotion."), errors(unknown));

    PromotionWalletFormHandler customersOwn = wallet();
    // Removal is addressed by state id, looked up through the handler's wallet states by promotion
    // id.
    customersOwn.setStateId(customersOwn.getWalletPromotionStates().getPromotionStateByPromotionId("m-promo-item1").getId());
    customersOwn.handleRemoveForCustomer(ServletUtil.getCurrentRequest(), Web.dynamoResponse());
    assertEquals(List.of("Promotion m-promo-item1 could not be removed."), errors(customersOwn), "saved grants are the customer's own");

    PromotionWalletFormHandler again = wallet();
    // An expired promotion cannot be granted, and the error message names it.
    again.setPromotionId("m-promo-expired");
    again.handleGrantForCustomer(ServletUtil.getCurrentRequest(), Web.dynamoResponse());
    assertEquals(List.of("Promotion m-promo-expired has expired."), errors(again));
  }

  @Test
  void unsavedGrantRemovedOrReverted() throws Exception {
    // The wallet is listed once before the first grant, as the other test also does at its start.
    states();
    PromotionWalletFormHandler grant = wallet();
    grant.setPromotionId("m-promo-item1");
    grant.handleGrantForCustomer(ServletUtil.getCurrentRequest(), Web.dynamoResponse());
    // An unsaved grant goes into agentGrantedPromotions and not into activePromotions.
    assertEquals(Set.of("m-promo-item1"), mCustomer.getPropertyValue("agentGrantedPromotions"));

    PromotionWalletFormHandler remove = wallet();
    remove.setStateId(remove.getWalletPromotionStates().getPromotionStateByPromotionId("m-promo-item1").getId());
    remove.handleRemoveForCustomer(ServletUtil.getCurrentRequest(), Web.dynamoResponse());
    // Removing the unsaved grant drops it from the wallet, and the total falls back to 35: the
    // lamp at 40 less 5 off the order.
    assertEquals(List.of("m-promo-order5+"), states());
    assertEquals(35.0, total());

    grant = wallet();
    grant.setPromotionId("m-promo-item1");
    grant.handleGrantForCustomer(ServletUtil.getCurrentRequest(), Web.dynamoResponse());
    assertEquals(34.0, total());
    // After a fresh grant brings the total to 34, reverting leaves activePromotions holding only
    // m-promo-order5, and the wallet lists just that promotion.
    wallet().handleRevertWallet(ServletUtil.getCurrentRequest(), Web.dynamoResponse());
    assertEquals(Set.of("m-promo-order5"), mCustomer.getPropertyValue("activePromotions"));
    assertEquals(List.of("m-promo-order5+"), states());
  }
}
