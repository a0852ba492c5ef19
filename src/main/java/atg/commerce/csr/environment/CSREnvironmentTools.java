/*
 * Links the agent's environment changes to the active customer's commerce state: the current order
 * in a request-resolved order holder, the viewed order, and the price lists and catalog whose ids
 * sit on the customer's profile. A change starts either as a key (changeOrder, newOrder) or as
 * details added directly. generateChangeDetailsForChangeKey and generateDependentChangeDetails
 * turn keys into details named after the environment objects. preApplyChanges saves the current
 * order, applyChanges writes the profile properties and the order and reprices, and revertChanges
 * puts the saved order back. Holders are resolved from the current request, so the order getters
 * give null outside one.
 */
package atg.commerce.csr.environment;

import atg.commerce.CommerceException;
import atg.commerce.csr.CSRPipelineErrorHandler;
import atg.commerce.csr.order.CSROrderHolder;
import atg.commerce.csr.order.ViewOrderHolder;
import atg.commerce.csr.order.scheduled.CSRScheduledOrderTools;
import atg.commerce.csr.util.CSRAgentTools;
import atg.commerce.order.Order;
import atg.commerce.pricing.PricingModelHolder;
import atg.commerce.pricing.PricingTools;
import atg.core.i18n.LayeredResourceBundle;
import atg.core.util.ResourceUtils;
import atg.multisite.Site;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.svc.agent.environment.EnvironmentChangeDetail;
import atg.svc.agent.environment.EnvironmentChangeDetailConflict;
import atg.svc.agent.environment.EnvironmentChangeState;
import atg.svc.agent.environment.EnvironmentException;
import atg.svc.agent.environment.EnvironmentMonitor;
import atg.svc.agent.environment.ServiceEnvironmentConstants;
import atg.userprofiling.Profile;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The commerce side of the agent's environment, one of the environment tools' monitors: the
 * active customer's current order (in the window's order holder), the order the agent views, and
 * the customer's price lists and catalog (properties of the customer's profile). Changes of these
 * are details of an environment change, applied with the change.
 */
public class CSREnvironmentTools extends EnvironmentMonitor {
  /**
   * Base name of the layered message bundle that getUserResource reads for each locale.
   */
  static final String RESOURCE_NAME = "atg.commerce.csr.environment.Resources";

  /** The environment objects this monitor keeps. */
  public static final String CURRENT_ORDER = "currentOrder";
  public static final String CURRENT_PRICE_LIST = "currentPriceList";
  public static final String CURRENT_SALE_PRICE_LIST = "currentSalePriceList";
  public static final String CURRENT_CATALOG = "currentCatalog";

  /** The change keys this monitor knows, and the inputs of changeOrder. */
  public static final String CHANGE_ORDER = "changeOrder";
  public static final String NEW_ORDER = "newOrder";
  /**
   * NEW_ORDER is a change key and NEW_ORDER_PARAM is an input key. They share a value but are read
   * in different places: change keys are compared with pChangeKey, and input keys are read from
   * the state's input parameters.
   */
  public static final String NEW_ORDER_PARAM = "newOrder";
  /**
   * Only changeOrder supplies this input, because createNewOrder passes no input map.
   */
  public static final String REPRICE_EXTRA_PARAMS = "repriceExtraParams";

  /** The profile properties holding the ids of the customer's price lists and catalog. */
  public static final String PRICE_LIST_PROPERTY = "priceList";
  public static final String SALE_PRICE_LIST_PROPERTY = "salePriceList";
  public static final String CATALOG_PROPERTY = "catalog";

  protected CSRAgentTools mCSRAgentTools;
  protected CSRScheduledOrderTools mCSRScheduledOrderTools;
  protected String mCSRApplicationName;
  /**
   * These paths are resolved against the current request on every call, not cached in this
   * service.
   */
  protected String mOrderHolderPath;
  protected String mViewOrderHolderPath;
  protected String mPricingModelHolderPath;
  protected Repository mCatalogRepository;
  protected Repository mPriceListRepository;

  public CSRAgentTools getCSRAgentTools() {
    return mCSRAgentTools;
  }

  public void setCSRAgentTools(CSRAgentTools pCSRAgentTools) {
    mCSRAgentTools = pCSRAgentTools;
  }

  public CSRScheduledOrderTools getCSRScheduledOrderTools() {
    return mCSRScheduledOrderTools;
  }

  public void setCSRScheduledOrderTools(CSRScheduledOrderTools pCSRScheduledOrderTools) {
    mCSRScheduledOrderTools = pCSRScheduledOrderTools;
  }

  /** The name the commerce application makes environment changes under. */
  public String getCSRApplicationName() {
    return mCSRApplicationName;
  }

  public void setCSRApplicationName(String pCSRApplicationName) {
    mCSRApplicationName = pCSRApplicationName;
  }

  /** The window's holder of the customer's current order. */
  public String getOrderHolderPath() {
    return mOrderHolderPath;
  }

  public void setOrderHolderPath(String pOrderHolderPath) {
    mOrderHolderPath = pOrderHolderPath;
  }

  /** The window's holder of the order the agent views. */
  public String getViewOrderHolderPath() {
    return mViewOrderHolderPath;
  }

  public void setViewOrderHolderPath(String pViewOrderHolderPath) {
    mViewOrderHolderPath = pViewOrderHolderPath;
  }

  /** The window's promotions of the active customer, which the current order is priced with. */
  public String getPricingModelHolderPath() {
    return mPricingModelHolderPath;
  }

  public void setPricingModelHolderPath(String pPricingModelHolderPath) {
    mPricingModelHolderPath = pPricingModelHolderPath;
  }

  public Repository getCatalogRepository() {
    return mCatalogRepository;
  }

  public void setCatalogRepository(Repository pCatalogRepository) {
    mCatalogRepository = pCatalogRepository;
  }

  public Repository getPriceListRepository() {
    return mPriceListRepository;
  }

  public void setPriceListRepository(Repository pPriceListRepository) {
    mPriceListRepository = pPriceListRepository;
  }

  // ---------------------------------------------------------------------------
  // Orders
  // ---------------------------------------------------------------------------

  /** A window component of the current request; null outside a request. */
  protected Object resolveWindowComponent(String pPath) {
    // With no request on the thread, every holder lookup is null. getCurrentOrder,
    // getOriginalOrder and getViewOrder then return null, and isReturnExchange returns false.
    DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
    return request == null ? null : request.resolveName(pPath);
  }

  public CSROrderHolder getOrderHolder() {
    // The resolved component is cast, so a path naming a component of another type fails with
    // ClassCastException.
    return (CSROrderHolder) resolveWindowComponent(getOrderHolderPath());
  }

  protected ViewOrderHolder getViewOrderHolder() {
    return (ViewOrderHolder) resolveWindowComponent(getViewOrderHolderPath());
  }

  /** The order the agent works on for the customer: the clone while a submitted order is edited. */
  public Order getCurrentOrder() {
    CSROrderHolder holder = getOrderHolder();
    return holder == null ? null : holder.getCurrent();
  }

  /** The order the agent works on, or the submitted order whose clone is edited. */
  public Order getOriginalOrder() {
    CSROrderHolder holder = getOrderHolder();
    return holder == null ? null : holder.getOriginalOrder();
  }

  /** The order the agent views, or null. */
  public Order getViewOrder() {
    ViewOrderHolder holder = getViewOrderHolder();
    return holder == null ? null : holder.getCurrent();
  }

  /** Makes the stored order of the id the one the agent views. */
  public void changeViewOrder(String pOrderId) throws EnvironmentException {
    try {
      // The order is loaded from storage by id on every call, even when it is already the viewed
      // one. A commerce failure is rethrown as EnvironmentException.
      getViewOrderHolder().setCurrent(getCSRAgentTools().getOrderManager().loadOrder(pOrderId));
    } catch (CommerceException exc) {
      throw new EnvironmentException(exc);
    }
  }

  /** True while the current order is part of a return or an exchange. */
  public boolean isReturnExchange() {
    CSROrderHolder holder = getOrderHolder();
    // A return request on the holder is the only marker of a return or exchange; no separate flag
    // is kept.
    return holder != null && holder.getReturnRequest() != null;
  }

  /** Makes the order the customer's current order through a changeOrder change, repriced with the parameters. */
  public void changeOrder(String pApplicationName, Order pOrder, Map pRepriceExtraParameters) throws EnvironmentException {
    // Traced path: the input carries the order under NEW_ORDER_PARAM.
    // generateChangeDetailsForChangeKey turns CHANGE_ORDER into a CURRENT_ORDER detail with that
    // order's id. applyChanges then finds the detail id equal to the input order's id and uses the
    // object itself instead of reloading it.
    Map<String, Object> input = new HashMap<>();
    input.put(NEW_ORDER_PARAM, pOrder);
    input.put(REPRICE_EXTRA_PARAMS, pRepriceExtraParameters);
    // The change is initialized and applied in one call, so the caller has no step in which to add
    // other details.
    getEnvironmentTools().applyChanges(getEnvironmentTools().initializeChange(pApplicationName, CHANGE_ORDER, input, null, false));
  }

  /** Gives the customer a new current order through a newOrder change. */
  public void createNewOrder(String pApplicationName) throws EnvironmentException {
    // With no input, applyChanges sees a NEW order detail and reprices, if needed, with no extra
    // parameters.
    getEnvironmentTools().applyChanges(getEnvironmentTools().initializeChange(pApplicationName, NEW_ORDER, null, null, false));
  }

  /** The window's promotions of the active customer. */
  public PricingModelHolder getCurrentOrderPricingModelHolder() {
    return (PricingModelHolder) resolveWindowComponent(getPricingModelHolderPath());
  }

  // ---------------------------------------------------------------------------
  // Catalogs and price lists
  // ---------------------------------------------------------------------------

  /** The catalog the customer shops in, or null when the profile names none. */
  public RepositoryItem getUsersCatalog(RepositoryItem pProfile, Site pSite) throws EnvironmentException {
    return item(getCatalogRepository(), "catalog", pProfile, CATALOG_PROPERTY);
  }

  /** The item of the repository whose id the profile's property holds, or null. */
  protected RepositoryItem item(Repository pRepository, String pItemDescriptor, RepositoryItem pProfile, String pProperty) {
    // A null profile, or a property with no value, gives null without a repository call. Otherwise
    // the value's toString is used as the item id.
    Object id = pProfile == null ? null : pProfile.getPropertyValue(pProperty);
    try {
      return id == null ? null : pRepository.getItem(id.toString(), pItemDescriptor);
    } catch (RepositoryException exc) {
      if (isLoggingError()) logError(exc);
      return null;
    }
  }

  // ---------------------------------------------------------------------------
  // Change details
  // ---------------------------------------------------------------------------

  public void addChangeOrderDetail(String pOrderId, EnvironmentChangeState pState) throws EnvironmentException {
    // A CHANGE detail carries the order id that applyChanges either matches against the input
    // order or loads.
    pState.addChangeDetail(new EnvironmentChangeDetail(CURRENT_ORDER, EnvironmentChangeDetail.CHANGE, pOrderId));
  }

  public void addNewOrderDetail(EnvironmentChangeState pState) throws EnvironmentException {
    // A NEW detail has a null object id, so applyChanges checks isNew before it reads any id.
    pState.addChangeDetail(new EnvironmentChangeDetail(CURRENT_ORDER, EnvironmentChangeDetail.NEW, null));
  }

  public void addChangePriceListDetail(String pPriceListId, EnvironmentChangeState pState) throws EnvironmentException {
    // No change key in this class produces price-list or catalog details; they enter only through
    // these add methods, and applyChanges copies their ids onto the profile.
    pState.addChangeDetail(new EnvironmentChangeDetail(CURRENT_PRICE_LIST, EnvironmentChangeDetail.CHANGE, pPriceListId));
  }

  public void addChangeSalePriceListDetail(String pPriceListId, EnvironmentChangeState pState) throws EnvironmentException {
    pState.addChangeDetail(new EnvironmentChangeDetail(CURRENT_SALE_PRICE_LIST, EnvironmentChangeDetail.CHANGE, pPriceListId));
  }

  public void addChangeCatalogDetail(String pCatalogId, EnvironmentChangeState pState) throws EnvironmentException {
    pState.addChangeDetail(new EnvironmentChangeDetail(CURRENT_CATALOG, EnvironmentChangeDetail.CHANGE, pCatalogId));
  }

  protected void generateChangeDetailsForChangeKey(String pChangeKey, EnvironmentChangeState pState)
      throws EnvironmentChangeDetailConflict, EnvironmentException {
    // A changeOrder input without an order adds no detail, so the current order is left alone.
    // Keys other than these two add nothing here.
    if (CHANGE_ORDER.equals(pChangeKey)) {
      Order order = (Order) pState.getInputParameter(NEW_ORDER_PARAM);
      if (order != null) addChangeOrderDetail(order.getId(), pState);
    } else if (NEW_ORDER.equals(pChangeKey)) {
      addNewOrderDetail(pState);
    }
  }

  /** A new active customer gets a new cart, unless the change names the customer's order. */
  protected void generateDependentChangeDetails(EnvironmentChangeDetail pDetail, EnvironmentChangeState pState)
      throws EnvironmentChangeDetailConflict, EnvironmentException {
    // Only the active-customer-profile detail triggers this; details of this monitor's own
    // objects, such as price lists, add nothing dependent.
    if (ServiceEnvironmentConstants.ENV_ACTIVE_CUSTOMER_PROFILE.equals(pDetail.getEnvironmentObjectName())
        && pState.getChangeDetail(CURRENT_ORDER) == null) {
      addNewOrderDetail(pState);
    }
  }

  /** Keeps the current order, which a failed change puts back. */
  public void preApplyChanges(EnvironmentChangeState pState) {
    CSROrderHolder holder = getOrderHolder();
    // The saved value is whatever the holder holds now, null included. With no holder nothing is
    // saved, and revertChanges then does nothing either.
    if (holder != null) pState.setStateData(CURRENT_ORDER, holder.getCurrent());
  }

  /** Puts back the order that was current before the change. */
  public void revertChanges(EnvironmentChangeState pState) {
    CSROrderHolder holder = getOrderHolder();
    // The order is put back only when the change had an order detail, because only then does
    // applyChanges touch the holder. Only the order is restored here; profile properties set by
    // applyChanges stay as written.
    if (holder != null && pState.getChangeDetail(CURRENT_ORDER) != null) {
      holder.setCurrent((Order) pState.getStateData(CURRENT_ORDER));
    }
  }

  /**
   * Applies the change's details: the customer's price lists and catalog are set on the profile,
   * and the current order is made or loaded; an incomplete order is then repriced.
   */
  public void applyChanges(EnvironmentChangeState pState) throws EnvironmentException {
    // The profile is written before the order step, so these writes happen even when the change
    // has no order detail or the reprice later fails.
    Profile customer = getEnvironmentTools().getActiveCustomerProfileComponent();
    setProfileProperty(customer, pState.getChangeDetail(CURRENT_PRICE_LIST), PRICE_LIST_PROPERTY);
    setProfileProperty(customer, pState.getChangeDetail(CURRENT_SALE_PRICE_LIST), SALE_PRICE_LIST_PROPERTY);
    setProfileProperty(customer, pState.getChangeDetail(CURRENT_CATALOG), CATALOG_PROPERTY);
    EnvironmentChangeDetail detail = pState.getChangeDetail(CURRENT_ORDER);
    // With no order detail there is nothing to load or reprice.
    if (detail == null) return;
    // The holder comes from the current request, so this step expects to run inside one.
    CSROrderHolder holder = getOrderHolder();
    try {
      // For a NEW detail no id is read; the previous order is dropped from the holder before
      // getCurrent(true) is called.
      if (detail.isNew()) {
        holder.setCurrent(null);
        holder.getCurrent(true);
      } else {
        // The input order is used only when its id matches the detail's id; otherwise the order is
        // loaded from storage. Example: input order o1 with detail id o1 uses o1 as given; detail
        // id o2 loads o2, as happens for a detail added through addChangeOrderDetail with no
        // matching input.
        Order order = (Order) pState.getInputParameter(NEW_ORDER_PARAM);
        if (order == null || !detail.getObjectId().equals(order.getId())) {
          order = getCSRAgentTools().getOrderManager().loadOrder(detail.getObjectId());
        }
        holder.loadOrder(order);
      }
      // Only an order that isOrderIncomplete reports as incomplete is repriced. The pricing models
      // are initialized before repriceOrder receives them.
      Order current = holder.getCurrent();
      if (getCSRAgentTools().isOrderIncomplete(current)) {
        PricingModelHolder pricingModels = getCurrentOrderPricingModelHolder();
        pricingModels.initializePricingModels();
        CSRPipelineErrorHandler errors = new CSRPipelineErrorHandler();
        getCSRAgentTools().repriceOrder(PricingTools.ORDER_TOTAL, current, pricingModels, getUserLocale(),
            customer, getEnvironmentTools().getAgentProfile(), (Map) pState.getInputParameter(REPRICE_EXTRA_PARAMS), errors);
        // Pipeline errors are collected rather than thrown, so they are checked here. The first
        // value in the handler's error map becomes the exception message, and any other errors are
        // not reported.
        if (errors.hasErrors()) throw new EnvironmentException(errors.getErrors().values().iterator().next().toString());
      }
    } catch (CommerceException | RepositoryException exc) {
      throw new EnvironmentException(exc);
    }
  }

  protected void setProfileProperty(Profile pCustomer, EnvironmentChangeDetail pDetail, String pProperty) {
    // A missing detail leaves the property as it was. Only the detail's object id is stored, never
    // an item.
    if (pDetail != null) pCustomer.setPropertyValue(pProperty, pDetail.getObjectId());
  }

  /** The customer's current order, price lists and catalog. */
  public Object getEnvironmentObject(String pObjectName) {
    // The profile is read for every name, even currentOrder, which comes from the order holder
    // instead. A name this monitor does not keep gives null.
    RepositoryItem customer = getEnvironmentTools().getActiveCustomerProfile();
    if (CURRENT_ORDER.equals(pObjectName)) return getCurrentOrder();
    if (CURRENT_PRICE_LIST.equals(pObjectName)) return item(getPriceListRepository(), "priceList", customer, PRICE_LIST_PROPERTY);
    if (CURRENT_SALE_PRICE_LIST.equals(pObjectName)) {
      return item(getPriceListRepository(), "priceList", customer, SALE_PRICE_LIST_PROPERTY);
    }
    if (CURRENT_CATALOG.equals(pObjectName)) return item(getCatalogRepository(), "catalog", customer, CATALOG_PROPERTY);
    return null;
  }

  // ---------------------------------------------------------------------------
  // Messages
  // ---------------------------------------------------------------------------

  /** The agent's locale. */
  public Locale getUserLocale() {
    return getEnvironmentTools().getUserLocale();
  }

  /** The user message of the key in the locale, formatted with the arguments. */
  public String getUserResource(String pKey, Object[] pArgs, Locale pLocale) {
    // The bundle is picked by locale on each call, and pArgs fill the message's placeholders.
    return ResourceUtils.getUserMsgResource(pKey, RESOURCE_NAME, LayeredResourceBundle.getBundle(RESOURCE_NAME, pLocale), pArgs);
  }
}
