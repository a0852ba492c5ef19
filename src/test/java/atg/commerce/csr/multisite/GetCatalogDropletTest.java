/*
 * GetCatalogDroplet picks the catalog for the active customer on a given site. It uses the site's
 * defaultCatalog when one is set, otherwise the catalog on the customer's profile, and renders the
 * empty branch when neither yields one. Sites are added to the site repository, and each call
 * reports which open parameters the droplet rendered.
 */
package atg.commerce.csr.multisite;

import static org.junit.jupiter.api.Assertions.assertEquals;

import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Commerce;
import testsupport.Security;
import testsupport.Web;

/** The catalog of the active customer on a site: the site's default, else the customer's own. */
class GetCatalogDropletTest {
  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  private static String site(String pId, String pDefaultCatalog) throws Exception {
    MutableRepository sites = (MutableRepository) Web.nucleus().resolveName("/atg/multisite/SiteRepository");
    MutableRepositoryItem site = sites.createItem(pId, "siteConfiguration");
    site.setPropertyValue("name", pId);
    site.setPropertyValue("defaultCatalog", pDefaultCatalog);
    return sites.addItem(site).getRepositoryId();
  }

  private static String catalog(DynamoHttpServletRequest pRequest, String pSiteId) throws Exception {
    pRequest.setParameter("siteId", pSiteId);
    // Resets element so that a catalog left by the previous call is not read as this call's
    // output.
    pRequest.setParameter("element", null);
    List<String> rendered = Commerce.render(pRequest, "/atg/commerce/custsvc/multisite/GetCatalogDroplet", "output", "empty");
    // On output this returns the catalog's id. On any other branch it returns the rendered names
    // as text, such as "[empty]", so a wrong branch shows up in the failure message.
    return rendered.equals(List.of("output")) ? ((RepositoryItem) pRequest.getObjectParameter("element")).getRepositoryId()
        : rendered.toString();
  }

  @Test
  void siteDefaultElseTheCustomersCatalog() throws Exception {
    String home = site("m-site-home", "m-catalog-home");
    // Has no default catalog, so the customer's own catalog applies.
    String plain = site("m-site-plain", null);
    DynamoHttpServletRequest request = Commerce.agentFor("m-catalogs1",
        Security.add("user", "login", "m-gardener", "catalog", "m-catalog-garden").getRepositoryId());
    assertEquals("m-catalog-home", catalog(request, home));
    assertEquals("m-catalog-garden", catalog(request, plain));
    assertEquals("m-catalog-garden", catalog(request, null), "no site id: the customer's catalog");

    request = Commerce.agentFor("m-catalogs2", "m-customer1");
    // m-customer1 gets no catalog on the plain site, so only empty is rendered.
    assertEquals("[empty]", catalog(request, plain));
  }
}
