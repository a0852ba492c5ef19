/*
 * Checks the promotion droplets and the comparator used on the agent's promotion pages.
 * Commerce.render runs a droplet with a list of open parameter names and returns the ones it
 * rendered. The droplet's inputs are set as request parameters beforehand: customerProfile and
 * promotionId for ProfileHasPromotionDroplet, promotionId for IsExpiredPromotion, and promotion
 * with elementName for GetAvailableSitesForPromotionDroplet. The site test adds sites and a site
 * group to the site repository, and the sort test reads display names from the Promotions
 * repository.
 */
package atg.commerce.csr.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.userprofiling.Profile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Commerce;
import testsupport.Security;
import testsupport.Web;

/** Whether a customer holds a promotion, whether it has expired, its sites, and the wallet's order of promotions. */
class PromotionChecksTest {
  /**
   * Nucleus path prefix shared by the three droplets under test.
   */
  private static final String PROMOTIONS = "/atg/commerce/custsvc/promotion/";

  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  /**
   * The Promotions repository, resolved through Nucleus on every call rather than held in a field.
   */
  private static Repository promotions() {
    return (Repository) Web.nucleus().resolveName("/atg/commerce/pricing/Promotions");
  }

  /**
   * Sets both inputs on the request and renders the droplet, returning which of true, false or
   * error it rendered; the parameters stay on the request after the call.
   */
  private static List<String> hasPromotion(DynamoHttpServletRequest pRequest, Profile pCustomer, String pPromotionId)
      throws Exception {
    pRequest.setParameter("customerProfile", pCustomer);
    pRequest.setParameter("promotionId", pPromotionId);
    return Commerce.render(pRequest, PROMOTIONS + "ProfileHasPromotionDroplet", "true", "false", "error");
  }

  @Test
  void customerHoldsActiveOrAgentGrantedPromotions() throws Exception {
    DynamoHttpServletRequest request = Web.login("m-shopper1");
    Profile customer = (Profile) request.resolveName("/atg/userprofiling/Profile");
    // A promotion counts as held when it is in either activePromotions or agentGrantedPromotions,
    // so m-promo-expired, which is in neither, renders false.
    customer.setPropertyValue("activePromotions", Set.of("m-promo-order5"));
    customer.setPropertyValue("agentGrantedPromotions", Set.of("m-promo-item1"));

    assertEquals(List.of("true"), hasPromotion(request, customer, "m-promo-order5"));
    assertEquals(List.of("true"), hasPromotion(request, customer, "m-promo-item1"));
    assertEquals(List.of("false"), hasPromotion(request, customer, "m-promo-expired"));

    // With customerProfile null the droplet renders only error and puts its message in the
    // errorMessage parameter; promotionId still holds m-promo-expired from the previous call.
    request.setParameter("customerProfile", null);
    assertEquals(List.of("error"), Commerce.render(request, PROMOTIONS + "ProfileHasPromotionDroplet", "error"));
    assertEquals("The parameter customerProfile is missing.", request.getParameter("errorMessage"));
  }

  @Test
  void expiredPromotionRendersTrue() throws Exception {
    // No login is needed, since expiry is judged from the promotion item alone.
    DynamoHttpServletRequest request = Web.dynamoRequest();
    request.setParameter("promotionId", "m-promo-expired");
    assertEquals(List.of("true"), Commerce.render(request, PROMOTIONS + "IsExpiredPromotion", "true", "false"));
    request.setParameter("promotionId", "m-promo-order5");
    assertEquals(List.of("false"), Commerce.render(request, PROMOTIONS + "IsExpiredPromotion", "true", "false"));
  }

  @Test
  void sitesOfPromotionAndOfItsSiteGroupsOnce() throws Exception {
    MutableRepository sites = (MutableRepository) Web.nucleus().resolveName("/atg/multisite/SiteRepository");
    List<RepositoryItem> site = new ArrayList<>();
    // Two new sites are created. The group holds both, and the promotion names m-Home directly and
    // again through the group.
    for (String name : new String[] {"m-Home", "m-Garden"}) {
      MutableRepositoryItem item = sites.createItem("siteConfiguration");
      item.setPropertyValue("name", name);
      site.add(sites.addItem(item));
    }
    MutableRepositoryItem group = sites.createItem("siteGroup");
    // The group takes the items returned by addItem, so it refers to the stored sites.
    group.setPropertyValue("sites", Set.copyOf(site));
    MutableRepositoryItem promotion = ((MutableRepository) promotions()).getItemForUpdate("m-promo-item1", "promotion");
    promotion.setPropertyValue("sites", Set.of(site.get(0)));
    promotion.setPropertyValue("siteGroups", Set.of(sites.addItem(group)));

    DynamoHttpServletRequest request = Web.dynamoRequest();
    request.setParameter("promotion", promotion);
    // elementName names the request parameter under which the droplet leaves its list of site
    // names.
    request.setParameter("elementName", "siteNames");
    assertEquals(List.of("output"), Commerce.render(request, PROMOTIONS + "GetAvailableSitesForPromotionDroplet", "output"));
    // m-Home reaches the promotion twice but is listed once, and the names keep the order in which
    // the sites were created.
    assertEquals(List.of("m-Home", "m-Garden"), request.getObjectParameter("siteNames"));
  }

  @Test
  void unappliedPromotionsSortByNameIgnoringCase() throws Exception {
    // Each PromotionState wraps one promotion with nothing else set. After the sort, the names
    // come out in display-name order, not in the order of the ids in the array.
    List<PromotionState> states = new ArrayList<>();
    for (String id : new String[] {"m-promo-order5", "m-promo-item1", "m-promo-expired"}) {
      PromotionState state = new PromotionState();
      state.setPromotion(promotions().getItem(id, "promotion"));
      states.add(state);
    }
    states.sort(new UnappliedPromotionComparator());
    List<String> names = new ArrayList<>();
    for (PromotionState state : states) names.add(state.getPromotion().getItemDisplayName());
    assertEquals(Arrays.asList("Five off the order", "One off each item", "Ten off, long over"), names);
  }
}
