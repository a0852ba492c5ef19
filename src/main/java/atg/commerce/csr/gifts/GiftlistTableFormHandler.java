/*
 * Builds the repository query behind a gift-list search table by combining an owner match with a
 * site restriction. createSearchQuery asks generateOwnerSearchQuery for an "owner"
 * equals-profile-id condition when owner search is on. It asks generateSiteConstrainedQuery for a
 * site condition when site filtering is on and the site manager reports multisite enabled. It then
 * ANDs whichever conditions exist. The site condition ORs a null-site test with one equality test
 * per site id, read from each site item through getSiteId. Both flags default to true, so the
 * profile id should be set before a search runs.
 */
package atg.commerce.csr.gifts;

import atg.commerce.csr.util.CSRAgentTools;
import atg.commerce.gifts.GiftlistManager;
import atg.multisite.SiteManager;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.QueryExpression;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.svc.search.RepositoryQueryTableFormHandler;

import java.util.ArrayList;
import java.util.List;

public class GiftlistTableFormHandler extends RepositoryQueryTableFormHandler {
	public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/gifts/GiftlistTableFormHandler.java#2 $$Change: 768845 $";

	boolean mDoOwnerSearch = true;

	public void setDoOwnerSearch(boolean pDoOwnerSearch) {
		mDoOwnerSearch = pDoOwnerSearch;
	}

	public boolean isDoOwnerSearch() {
		return mDoOwnerSearch;
	}

	boolean mDoSiteFilterSearch = true;

	public void setDoSiteFilterSearch(boolean pDoSiteFilterSearch) {
		mDoSiteFilterSearch = pDoSiteFilterSearch;
	}

	public boolean isDoSiteFilterSearch() {
		return mDoSiteFilterSearch;
	}

	// include disabled sites in the sites we use for creating a constrained
	// query
	boolean mIncludeDisabledSites = true;

	public void setIncludeDisabledSites(boolean pIncludeDisabledSites) {
		mIncludeDisabledSites = pIncludeDisabledSites;
	}

	public boolean isIncludeDisabledSites() {
		return mIncludeDisabledSites;
	}

	GiftlistManager mGiftlistManager;

	public void setGiftlistManager(GiftlistManager pGiftlistManager) {
		mGiftlistManager = pGiftlistManager;
	}

	public GiftlistManager getGiftlistManager() {
		return mGiftlistManager;
	}

	private SiteManager mSiteManager = null;

	public void setSiteManager(SiteManager pSiteManager) {
		mSiteManager = pSiteManager;
	}

	public SiteManager getSiteManager() {
		return mSiteManager;
	}

	protected CSRAgentTools mCSRAgentTools;

	protected String mProfileId;

	/**
	 * Name of the property read from each site item by getSiteId; it is separate from the
	 * gift-list property that holds the site, which comes from the gift list tools.
	 */
	protected String mSiteIdPropertyName = "id";

	public String getSiteIdPropertyName() {
		return mSiteIdPropertyName;
	}

	public void setSiteIdPropertyName(String pSiteIdPropertyName) {
		mSiteIdPropertyName = pSiteIdPropertyName;
	}

	public void setCSRAgentTools(CSRAgentTools pCSRAgentTools) {
		mCSRAgentTools = pCSRAgentTools;
	}

	public CSRAgentTools getCSRAgentTools() {
		return mCSRAgentTools;
	}

	public String getProfileId() {
		return mProfileId;
	}

	public void setProfileId(String pProfileId) {
		mProfileId = pProfileId;
	}

	/**
	 * Extracts the siteId from a RepositoryItem by calling
	 * site.getPropertyValue() with the property name retrieved from
	 * getSiteIdPropertyName()
	 * 
	 * @param pSite
	 *            - the site used to fetch the siteId property
	 * @return the siteId property of the specified site
	 */
	public String getSiteId(RepositoryItem pSite) {
		// The value is cast to String, so a site whose id property holds another type throws
		// ClassCastException here.
		return (String) pSite.getPropertyValue(getSiteIdPropertyName());
	}

	/**
	 * Generate a query that will query only gift lists that have no site or
	 * belong to one of the sites known to the site manager
	 * 
	 */
	protected Query generateSiteConstrainedQuery(QueryBuilder pQueryBuilder) throws RepositoryException {

		GiftlistManager glm = getGiftlistManager();
		SiteManager sm = getSiteManager();
		// The gift-list property compared against site ids; every subquery below tests this same
		// property.
		String siteIdProperty = glm.getGiftlistTools().getSiteProperty();
		Query q = null;

		ArrayList<String> siteIds = new ArrayList<String>();

		try {

			RepositoryItem[] allSites = sm.getAllSites();

			// Disabled sites are removed only when they are excluded, and only if the site manager
			// returned an array; a null array leaves siteIds empty.
			if (!isIncludeDisabledSites() && allSites != null) {
				allSites = sm.filterDisabledSites(allSites);
			}

			if (allSites != null) {
				for (RepositoryItem site : allSites) {
					String siteId = getSiteId(site);
					siteIds.add(siteId);
				}
			}

		} catch (RepositoryException e) {
			throw new RepositoryException(e);
		}

		QueryExpression pProperty = pQueryBuilder.createPropertyQueryExpression(siteIdProperty);

		if (siteIds == null) {
			// list is null we only query for items that have a null siteid
			q = pQueryBuilder.createIsNullQuery(pProperty);

		} else {
			// construct a set of subqueries that are ORed together.
			Query[] subQueries = new Query[siteIds.size() + 1];
			// Slot 0 holds the null-site test, so gift lists with no site still match. The loop
			// fills slots from 1, which is why the array has one extra slot. For example, sites A
			// and B give three subqueries: site is null, site = A, site = B. With no sites, only
			// the null test remains.
			subQueries[0] = pQueryBuilder.createIsNullQuery(pProperty);
			int i = 1;

			for (String site : siteIds) {
				QueryExpression pValue = pQueryBuilder.createConstantQueryExpression(site);
				Query subQuery = pQueryBuilder.createComparisonQuery(pProperty, pValue, QueryBuilder.EQUALS);
				subQueries[i++] = subQuery;
			}

			q = pQueryBuilder.createOrQuery(subQueries);
		}

		return q;
	}

	/**
	 * Matches gift lists whose "owner" property equals the given profile id; the id is passed on
	 * as the constant unchanged.
	 */
	protected Query generateOwnerSearchQuery(QueryBuilder pQueryBuilder, String pProfileId) throws RepositoryException {

		Query profileQuery = null;

		QueryExpression propertyQuery = pQueryBuilder.createPropertyQueryExpression("owner");

		QueryExpression constantQuery = pQueryBuilder.createConstantQueryExpression(pProfileId);

		profileQuery = pQueryBuilder.createComparisonQuery(propertyQuery, constantQuery, QueryBuilder.EQUALS);

		return profileQuery;
	}

	protected Query createSearchQuery(QueryBuilder pQueryBuilder) throws RepositoryException {
		SiteManager sm = getSiteManager();
		Query ownerSearchQuery = null;
		Query siteSearchQuery = null;

		if (isDoOwnerSearch()) {
			ownerSearchQuery = generateOwnerSearchQuery(pQueryBuilder, getProfileId());
		}

		// Both the flag and multisite support are needed; otherwise siteSearchQuery stays null and
		// adds no restriction.
		if (isDoSiteFilterSearch() && sm.isMultisiteEnabled()) {
			siteSearchQuery = generateSiteConstrainedQuery(pQueryBuilder);
		}

		if (isLoggingDebug()) {
			logDebug("ownerSearchQuery=" + ownerSearchQuery + "; siteSearchQuery=" + siteSearchQuery);
		}

		List<Query> subQueries = new ArrayList<Query>();

		if (ownerSearchQuery != null) {
			subQueries.add(ownerSearchQuery);
		}

		if (siteSearchQuery != null) {
			subQueries.add(siteSearchQuery);
		}

		// With only one condition, for example owner search alone, the AND wraps a single query.
		// With neither condition, null is returned instead of an AND.
		if (subQueries.size() > 0) {
			Query[] qArray = new Query[subQueries.size()];
			Query q = pQueryBuilder.createAndQuery(subQueries.toArray(qArray));
			return q;
		} else {
			return null;
		}

	}

}
