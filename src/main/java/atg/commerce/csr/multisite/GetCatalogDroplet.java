/*
 * Renders the catalog of the active customer for the site named by the siteId parameter. service
 * gets the active customer profile through the CSR agent tools and environment tools, then
 * resolves the Site through the site context manager. It asks the agent tools for that site's
 * catalog and falls back to the environment tools' user catalog when none is returned. A found
 * catalog is exposed to the page and "output" is rendered; otherwise "empty" is rendered.
 */
package atg.commerce.csr.multisite;

import atg.commerce.csr.environment.CSREnvironmentTools;
import atg.commerce.csr.util.CSRAgentTools;
import atg.multisite.Site;
import atg.multisite.SiteContextException;
import atg.multisite.SiteContextManager;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;
import atg.svc.agent.environment.EnvironmentException;
import atg.svc.agent.environment.EnvironmentTools;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * <p>
 * This droplet fetches the catalog of the active customer for the site given
 * by the siteId parameter.
 * 
 * <p>
 * There are two open parameters:
 * 
 * <dl>
 * <dt>output
 * <dd>rendered only if the catalog was fetched successfully.
 * <dt>empty
 * <dd>rendered if no catalog was found
 * </dl>
 */

public class GetCatalogDroplet extends DynamoServlet {

	/** Class version string. */
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/multisite/GetCatalogDroplet.java#2 $$Change: 768845 $";

	public static final String SITE_ID = "siteId";

	public static final String ELEMENT_NAME = "element";

	public static final String OUTPUT = "output";

	static final String EMPTY = "empty";

	protected CSRAgentTools mCSRAgentTools;

	protected SiteContextManager mSiteContextManager;

	public void setCSRAgentTools(CSRAgentTools pCSRAgentTools) {
		mCSRAgentTools = pCSRAgentTools;
	}

	public CSRAgentTools getCSRAgentTools() {
		return mCSRAgentTools;
	}

	public SiteContextManager getSiteContextManager() {
		return mSiteContextManager;
	}

	public void setSiteContextManager(SiteContextManager pSiteContextManager) {
		mSiteContextManager = pSiteContextManager;
	}

	public void service(DynamoHttpServletRequest pRequest,
			DynamoHttpServletResponse pResponse) throws ServletException,
			IOException {

		Object siteId = pRequest.getObjectParameter(SITE_ID);

		CSRAgentTools csragenttools = getCSRAgentTools();
		CSREnvironmentTools csrenvtools = csragenttools.getCSREnvironmentTools();
		EnvironmentTools envtools = csrenvtools.getEnvironmentTools();
		RepositoryItem profile = envtools.getActiveCustomerProfile();

		try {
			// The siteId parameter is read as an Object and cast here, so a non-String value
			// throws ClassCastException.
			Site site = getSiteContextManager().getSite((String) siteId);
			RepositoryItem catalog = csragenttools.getSiteCatalog(site,
					profile);

			if (catalog == null) {
				// fall back to the user's catalog
				catalog = csrenvtools.getUsersCatalog(profile, site);
			}

			if (catalog != null) {
				// The page may choose the parameter name; for example element="cat" exposes the
				// catalog as "cat", and without it the name "element" is used.
				String elementName = pRequest.getParameter(ELEMENT_NAME);
				if (elementName == null) {
					elementName = ELEMENT_NAME;
				}
				pRequest.setParameter(elementName, catalog);
				pRequest.serviceLocalParameter(OUTPUT, pRequest, pResponse);
			} else {
				pRequest.serviceLocalParameter(EMPTY, pRequest, pResponse);
			}
		} catch (EnvironmentException e) {
			if (isLoggingError()) {
				logError(e);
			}
		} catch (SiteContextException e) {
			if (isLoggingError()) {
				logError(e);
			}
		}
	}
}
