/*
 * Checks the commerce navigation components of the agent UI for an agent working for a customer.
 * Action factories are read as label plus JavaScript call, and context items by their label. Each
 * is read before and after environment changes applied through the commerce environment tools:
 * picking a catalog and price lists, making an order current, and switching site. The expected
 * calls show which ids each item passes to the page scripts.
 */
package atg.commerce.csr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.commerce.csr.environment.CSREnvironmentTools;
import atg.commerce.csr.order.CSROrderHolder;
import atg.commerce.order.Order;
import atg.commerce.states.OrderStates;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.svc.agent.environment.EnvironmentChangeState;
import atg.svc.agent.environment.EnvironmentTools;
import atg.svc.agent.ui.NavAction;
import atg.svc.agent.ui.NavActionFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Commerce;
import testsupport.Security;
import testsupport.Web;

/** The commerce navigation items: catalogs, price lists, the customer's order and the sites. */
class CommerceNavActionsTest {
  /**
   * Nucleus path prefix shared by every navigation component resolved here.
   */
  private static final String UI = "/atg/commerce/custsvc/ui/";

  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  /**
   * Joins each action's label and JavaScript call with one space, in the factory's order, for
   * example Garden followed by the selectCatalog call for m-catalog-garden.
   */
  private static List<String> labelsAndCalls(DynamoHttpServletRequest pRequest, String pFactory) {
    List<String> actions = new ArrayList<>();
    for (NavAction action : ((NavActionFactory) pRequest.resolveName(UI + pFactory)).getAllNavActions()) {
      actions.add(action.getLabel() + " " + action.getJavaScriptFunctionCall());
    }
    return actions;
  }

  private static String label(DynamoHttpServletRequest pRequest, String pAction) {
    return ((NavAction) pRequest.resolveName(UI + pAction)).getLabel();
  }

  @Test
  void catalogsAndPriceListsToPickAndTheCustomersOwn() throws Exception {
    RepositoryItem customer = Security.add("user", "login", "m-navshopper");
    DynamoHttpServletRequest request = Commerce.agentFor("m-nav1", customer.getRepositoryId());
    assertEquals(List.of("Garden atg.commerce.csr.catalog.selectCatalog('m-catalog-garden');",
        "Home atg.commerce.csr.catalog.selectCatalog('m-catalog-home');"), labelsAndCalls(request, "CatalogNavActions"));
    assertEquals(List.of("List prices atg.commerce.csr.pricing.priceLists.selectPriceList('setPriceListForm','m-pl-list');",
        "Sale prices atg.commerce.csr.pricing.priceLists.selectPriceList('setPriceListForm','m-pl-sale');"),
        labelsAndCalls(request, "PricelistNavActions"));
    // Before any change the catalog context reads just Catalog, and the price list context is
    // empty.
    assertEquals("Catalog", label(request, "CatalogNavContext"));
    assertEquals("", label(request, "PricelistNavContext"));

    CSREnvironmentTools commerce = Commerce.csrEnvironment();
    EnvironmentTools environment = commerce.getEnvironmentTools();
    // One changeActiveCustomer change carries the catalog, list and sale price list details.
    // Applying it once updates both contexts, and the price list label names the list and then the
    // sale list.
    EnvironmentChangeState change = environment.initializeChange("commerce", "changeActiveCustomer",
        Map.of("changeProfileId", customer.getRepositoryId()), null, false);
    commerce.addChangeCatalogDetail("m-catalog-garden", change);
    commerce.addChangePriceListDetail("m-pl-list", change);
    commerce.addChangeSalePriceListDetail("m-pl-sale", change);
    environment.applyChanges(change);
    assertEquals("Catalog: Garden", label(request, "CatalogNavContext"));
    assertEquals("Prices: List prices, sale Sale prices", label(request, "PricelistNavContext"));
  }

  @Test
  void orderItemsFollowTheCustomersOrder() throws Exception {
    DynamoHttpServletRequest request = Commerce.agentFor("m-nav2", "m-customer1");
    NavAction view = (NavAction) request.resolveName(UI + "OrderViewNavAction");
    NavAction save = (NavAction) request.resolveName(UI + "OrderSaveNavAction");
    NavAction cancel = (NavAction) request.resolveName(UI + "OrderCancelNavAction");
    CSROrderHolder cart = (CSROrderHolder) request.resolveName("/atg/commerce/custsvc/order/ShoppingCart");
    // A new order in the cart is labelled Shopping cart, viewed with showShoppingCart, and can be
    // saved or cancelled.
    cart.setCurrent(Commerce.orderManager().createOrder("m-customer1"));
    assertEquals("Shopping cart", label(request, "OrderNavContext"));
    assertEquals("atg.commerce.csr.order.showShoppingCart();", view.getJavaScriptFunctionCall());
    assertTrue(save.isEnabled());
    assertTrue(cancel.isEnabled());
    assertEquals("atg.commerce.csr.order.cancelOrder('/agent/panels/order/cancelOrder.jsp');", cancel.getJavaScriptFunctionCall());

    Order shipped = Commerce.order("m-order2");
    // A stored order set to NO_PENDING_ACTION and made current through changeOrder is labelled by
    // its id and viewed with its id and state. Neither save nor cancel is then enabled for it.
    shipped.setState(OrderStates.NO_PENDING_ACTION);
    Commerce.csrEnvironment().changeOrder("commerce", shipped, null);
    assertEquals("m-order2", label(request, "OrderNavContext"));
    assertEquals("atg.commerce.csr.order.viewOrder('m-order2','NO_PENDING_ACTION');", view.getJavaScriptFunctionCall());
    assertFalse(save.isEnabled());
    assertFalse(cancel.isEnabled());
    assertEquals("Approvals (1)", label(request, "OrderApprovalsNavAction"));
  }

  /**
   * Stores a site under the given id with enabled set as given, naming it by replacing the m-site-
   * prefix, so m-site-a becomes Site a.
   */
  private static RepositoryItem site(MutableRepository pSites, String pId, boolean pEnabled) throws Exception {
    MutableRepositoryItem site = pSites.createItem(pId, "siteConfiguration");
    site.setPropertyValue("name", pId.replace("m-site-", "Site "));
    site.setPropertyValue("enabled", pEnabled);
    return pSites.addItem(site);
  }

  @Test
  void sitesSharingTheCartWithTheCurrentSite() throws Exception {
    MutableRepository sites = (MutableRepository) Web.nucleus().resolveName("/atg/multisite/SiteRepository");
    MutableRepositoryItem group = sites.createItem("siteGroup");
    // Three sites, of which c is disabled, share the shopping cart type in one group.
    group.setPropertyValue("sites", Set.of(site(sites, "m-site-a", true), site(sites, "m-site-b", true),
        site(sites, "m-site-c", false)));
    group.setPropertyValue("shareableTypes", Set.of("atg.ShoppingCart"));
    sites.addItem(group);
    DynamoHttpServletRequest request = Commerce.agentFor("m-nav3", "m-customer1");
    EnvironmentTools environment = Commerce.csrEnvironment().getEnvironmentTools();
    // Site a becomes current. Of the group, only b is offered: a is current and c is disabled.
    // Each call passes the target site and then the current site.
    environment.applyChanges(environment.initializeChange("commerce", "changeSite", Map.of("siteId", "m-site-a"), null, false));

    assertTrue(((NavAction) request.resolveName(UI + "SiteNavItem")).isAvailable());
    assertEquals("Site a", label(request, "SiteNavContext"));
    assertEquals(List.of("Site b atg.commerce.csr.common.setSite('m-site-b','m-site-a');"), labelsAndCalls(request, "SiteNavActions"));
  }
}
