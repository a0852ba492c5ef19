package atg.commerce.csr.util;

import atg.commerce.CommerceException;
import atg.commerce.csr.environment.CSREnvironmentTools;
import atg.commerce.csr.events.CSRAgentMessagingTools;
import atg.commerce.order.Order;
import atg.commerce.order.OrderManager;
import atg.commerce.pricing.PricingException;
import atg.commerce.pricing.PricingModelHolder;
import atg.commerce.pricing.PricingTools;
import atg.commerce.states.StateDefinitions;
import atg.commerce.util.PipelineErrorHandler;
import atg.multisite.Site;
import atg.multisite.SiteManager;
import atg.nucleus.GenericService;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.userprofiling.ProfileTools;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

/**
 * The agent's order tools: which orders an agent may change, and how (directly, or through a
 * clone of a submitted order), the catalog of a site, and the repricing of an order.
 */
public class CSRAgentTools extends GenericService {
  /** The key under which a pricing failure is handed to the error handler. */
  public static final String PRICING_ERROR = "pricingError";

  protected CSREnvironmentTools mCSREnvironmentTools;
  protected CSRConfigurator mCSRConfigurator;
  protected CSRAgentMessagingTools mCSRAgentMessagingTools;
  protected OrderManager mOrderManager;
  protected ProfileTools mProfileTools;
  protected PricingTools mPricingTools;
  protected SiteManager mSiteManager;
  protected Repository mCatalogRepository;
  protected String[] mModifiableOrderStates = {"INCOMPLETE"};
  protected String[] mCloneEditOrderStates = {};

  public CSREnvironmentTools getCSREnvironmentTools() {
    return mCSREnvironmentTools;
  }

  public void setCSREnvironmentTools(CSREnvironmentTools pCSREnvironmentTools) {
    mCSREnvironmentTools = pCSREnvironmentTools;
  }

  public CSRConfigurator getCSRConfigurator() {
    return mCSRConfigurator;
  }

  public void setCSRConfigurator(CSRConfigurator pCSRConfigurator) {
    mCSRConfigurator = pCSRConfigurator;
  }

  public CSRAgentMessagingTools getCSRAgentMessagingTools() {
    return mCSRAgentMessagingTools;
  }

  public void setCSRAgentMessagingTools(CSRAgentMessagingTools pCSRAgentMessagingTools) {
    mCSRAgentMessagingTools = pCSRAgentMessagingTools;
  }

  public OrderManager getOrderManager() {
    return mOrderManager;
  }

  public void setOrderManager(OrderManager pOrderManager) {
    mOrderManager = pOrderManager;
  }

  public ProfileTools getProfileTools() {
    return mProfileTools;
  }

  public void setProfileTools(ProfileTools pProfileTools) {
    mProfileTools = pProfileTools;
  }

  public PricingTools getPricingTools() {
    return mPricingTools;
  }

  public void setPricingTools(PricingTools pPricingTools) {
    mPricingTools = pPricingTools;
  }

  public SiteManager getSiteManager() {
    return mSiteManager;
  }

  public void setSiteManager(SiteManager pSiteManager) {
    mSiteManager = pSiteManager;
  }

  /** The catalogs that sites name as their default. */
  public Repository getCatalogRepository() {
    return mCatalogRepository;
  }

  public void setCatalogRepository(Repository pCatalogRepository) {
    mCatalogRepository = pCatalogRepository;
  }

  /** The states, by name, in which an agent may change an order. */
  public String[] getModifiableOrderStates() {
    return mModifiableOrderStates;
  }

  public void setModifiableOrderStates(String[] pModifiableOrderStates) {
    mModifiableOrderStates = pModifiableOrderStates;
  }

  /** The states, by name, in which an order is changed through a clone of it. */
  public String[] getCloneEditOrderStates() {
    return mCloneEditOrderStates;
  }

  public void setCloneEditOrderStates(String[] pCloneEditOrderStates) {
    mCloneEditOrderStates = pCloneEditOrderStates;
  }

  /** True when an agent may change the order. */
  public boolean isOrderModifiable(Order pOrder) {
    return hasState(pOrder, getModifiableOrderStates());
  }

  /** True when the order is a shopping cart not yet submitted. */
  public boolean isOrderIncomplete(Order pOrder) {
    return hasState(pOrder, new String[] {"INCOMPLETE"});
  }

  /** True when the order is changed through a clone of it. */
  public boolean isCloneEditState(Order pOrder) {
    return hasState(pOrder, getCloneEditOrderStates());
  }

  protected boolean hasState(Order pOrder, String[] pStateNames) {
    return pOrder != null && Arrays.asList(pStateNames).contains(StateDefinitions.ORDERSTATES.getStateString(pOrder.getState()));
  }

  /** True when the application serves more than one site. */
  public boolean isMultiSiteEnabled() {
    return getSiteManager().isMultisiteEnabled();
  }

  /** The site's default catalog, or null when the site names none. */
  public RepositoryItem getSiteCatalog(Site pSite, RepositoryItem pProfile) {
    Object catalogId = pSite == null ? null : pSite.getPropertyValue("defaultCatalog");
    try {
      return catalogId == null ? null : getCatalogRepository().getItem(catalogId.toString(), "catalog");
    } catch (RepositoryException exc) {
      if (isLoggingError()) logError(exc);
      return null;
    }
  }

  /**
   * Prices the order again with the holder's promotions. A pricing failure goes to the error
   * handler under PRICING_ERROR.
   */
  public void repriceOrder(String pPricingOperation, Order pOrder, PricingModelHolder pPricingModels, Locale pLocale,
                           RepositoryItem pProfile, RepositoryItem pAgentProfile, Map pExtraParameters,
                           PipelineErrorHandler pErrorHandler) throws CommerceException {
    try {
      getPricingTools().performPricingOperation(pPricingOperation, pOrder, pPricingModels, pLocale, pProfile, pExtraParameters);
    } catch (PricingException exc) {
      if (isLoggingDebug()) logDebug("Cannot price order " + pOrder.getId() + ": " + exc);
      pErrorHandler.handlePipelineError(exc, PRICING_ERROR);
    }
  }
}
