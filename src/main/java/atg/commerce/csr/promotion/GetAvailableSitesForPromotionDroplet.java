package atg.commerce.csr.promotion;

import atg.nucleus.naming.ParameterName;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.servlet.ServletException;

/**
 * <p>
 * An example of how this droplet is configured in a JSP is:
 * </p>
 *
 * <pre>
 *
 *     &lt;droplet bean="/atg/commerce/csr/promotion/GetAvailableSitesForPromotionDroplet"&gt;
 *       &lt;param param="promotion" value="bean:..."/&gt;
 *       &lt;param name="elementName" value="sites"/&gt;
 *       &lt;oparam name="output"&gt;
 *           &lt;dsp:droplet bean="/atg/dynamo/droplet/ForEach"&gt;
 *               &lt;dsp:param bean="PromotionHolderFormHandler.sites" name="array"/&gt;
 *               &lt;dsp:param name="sortProperties" value="name"/&gt;
 *
 *               &lt;oparam name="output"&gt;
 *                   &lt;...
 *               &lt;/oparam&gt;
 *           &lt;/droplet&gt;
 *       &lt;/oparam&gt;
 *   &lt;/droplet&gt;
 *
 * </pre>
 *
 */
public class GetAvailableSitesForPromotionDroplet
  extends DynamoServlet {

  //------------------------------------------
  /** Class version string */
  public static String CLASS_VERSION =
    "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/promotion/GetAvailableSitesForPromotionDroplet.java#2 $$Change: 768845 $";


  public static final ParameterName PROMOTION = ParameterName.getParameterName("promotion");
  public static final ParameterName ELEMENT_NAME = ParameterName.getParameterName("elementName");
  public static final ParameterName OUTPUT = ParameterName.getParameterName("output");
  public static final ParameterName ERROR = ParameterName.getParameterName("error");

  /**
   * The same property name is read from the promotion and from each site group, so both item types
   * must expose a "sites" property.
   */
  public static final String SITES = "sites";
  public static final String SITEGROUPS = "siteGroups";
  public static final String NAME = "name";

  //-------------------------------------
  public GetAvailableSitesForPromotionDroplet() {
  }

  //-------------------------------------
  /**
   * Collects the names of the promotion's sites and of the sites of its
   * site groups, and stores them under the name given by elementName.
   *
   * @param pReq servlet request
   * @param pRes servlet respoonse
   * @exception ServletException if an error occurs
   * @exception IOException if an error occurs
   */
  public void service(DynamoHttpServletRequest pReq, DynamoHttpServletResponse pRes)
    throws ServletException, IOException {

    RepositoryItem promotion = (RepositoryItem) pReq.getObjectParameter(PROMOTION);

    // With no promotion, nothing is rendered: no output or error oparam is serviced and the
    // elementName parameter is never set.
    if (null == promotion) {
      if (isLoggingDebug()) {
        logDebug("no promotion provided");
      }
      return;
    }

    List<String> siteList = new LinkedList<String>();

    // The property value must be a Set of repository items. Any other type fails this cast with a
    // ClassCastException.
    Set<RepositoryItem> sites = (Set<RepositoryItem>)promotion.getPropertyValue(SITES);
    if (null != sites) {
      for (Iterator<RepositoryItem> siteIt= sites.iterator(); siteIt.hasNext();) {
        RepositoryItem site = siteIt.next();
        // The promotion's own sites are added without a duplicate check. Only names that come from
        // site groups are checked against the list.
        siteList.add((String)site.getPropertyValue(NAME));
      }
    }

    Set<RepositoryItem> siteGroups = (Set<RepositoryItem>)promotion.getPropertyValue(SITEGROUPS);
    if (null != siteGroups) {
      for (Iterator<RepositoryItem> siteGroupIt= siteGroups.iterator(); siteGroupIt.hasNext();) {
        RepositoryItem siteGroup = siteGroupIt.next();
        Set<RepositoryItem> siteGroupSites = (Set<RepositoryItem>)siteGroup.getPropertyValue(SITES);
        if (null != siteGroupSites) {
          for (Iterator<RepositoryItem> siteGroupSiteIt= siteGroupSites.iterator(); siteGroupSiteIt.hasNext();) {
            RepositoryItem site = siteGroupSiteIt.next();
            String siteName = (String)site.getPropertyValue(NAME);
            // Duplicates are found by a linear equals scan, so the list keeps first-seen order.
            // For example, direct sites {A} and group sites {A, B} give [A, B].
            if (!siteList.contains(siteName)) {
              siteList.add(siteName);
            }
          }
        }
      }
    }

    if (isLoggingDebug()) {
      String list = "";
      for (Iterator<String> siteListIt= siteList.iterator(); siteListIt.hasNext();) {
        list += siteListIt.next() + " ";
      }

      // The list is joined only when debug logging is on, so the cost is paid only then.
      logDebug("Site list for promotion " + promotion + " is " + " " + list);
    }

    // The value of elementName is used as the name of the parameter that receives the list, for
    // example "sites".
    pReq.setParameter(pReq.getParameter(ELEMENT_NAME), siteList);
    // Output is serviced even when the list is empty.
    pReq.serviceParameter(OUTPUT, pReq, pRes);
  }

}
