/*
 * Helpers for agent order work. They decide whether an order is modifiable, incomplete or
 * clone-edited by matching the name of its state against configured lists. They also look up a
 * site's default catalog, reprice orders and route pricing failures to a caller's error handler.
 * Other helpers link orders to tickets, fill in and send confirmation emails from a resource
 * bundle, add the cart's return request to pricing parameters, and list property changes and agent
 * price overrides. The collaborators are injected, and each method reads them through its getter.
 */
package atg.commerce.csr.util;

import atg.beans.DynamicBeans;
import atg.beans.PropertyNotFoundException;
import atg.commerce.CommerceException;
import atg.commerce.csr.environment.CSREnvironmentTools;
import atg.commerce.csr.events.CSRAgentMessagingTools;
import atg.commerce.csr.order.CSROrderHolder;
import atg.commerce.csr.order.ConfirmationInfo;
import atg.commerce.csr.returns.ReturnTools;
import atg.commerce.order.CommerceItem;
import atg.commerce.order.Order;
import atg.commerce.order.OrderManager;
import atg.commerce.pricing.PricingAdjustment;
import atg.commerce.pricing.PricingException;
import atg.commerce.pricing.PricingModelHolder;
import atg.commerce.pricing.PricingTools;
import atg.commerce.states.StateDefinitions;
import atg.commerce.util.PipelineErrorHandler;
import atg.core.i18n.LayeredResourceBundle;
import atg.multisite.Site;
import atg.multisite.SiteManager;
import atg.nucleus.GenericService;
import atg.progressbar.ProgressBarItem;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.service.email.EmailException;
import atg.service.email.EmailMessageSender;
import atg.service.email.MimeMessageUtils;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.svc.agent.environment.EnvironmentTools;
import atg.ticketing.TicketingException;
import atg.userprofiling.ProfileTools;
import atg.userprofiling.PropertyUpdate;
import atg.userprofiling.email.TemplateEmailException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.servlet.ServletException;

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
  /**
   * By default only orders in the state named INCOMPLETE count as modifiable.
   */
  protected String[] mModifiableOrderStates = {"INCOMPLETE"};
  /**
   * Empty by default, so no order is clone-edited until states are configured.
   */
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
    // Uses a fixed state name and does not depend on the configured lists.
    return hasState(pOrder, new String[] {"INCOMPLETE"});
  }

  /** True when the order is changed through a clone of it. */
  public boolean isCloneEditState(Order pOrder) {
    return hasState(pOrder, getCloneEditOrderStates());
  }

  protected boolean hasState(Order pOrder, String[] pStateNames) {
    // A null order is never in any state. The order's numeric state is turned into its name and
    // compared exactly, so the configured names must match that spelling. A null array makes
    // Arrays.asList throw.
    return pOrder != null && Arrays.asList(pStateNames).contains(StateDefinitions.ORDERSTATES.getStateString(pOrder.getState()));
  }

  /** True when the application serves more than one site. */
  public boolean isMultiSiteEnabled() {
    return getSiteManager().isMultisiteEnabled();
  }

  /** The site's default catalog, or null when the site names none. */
  public RepositoryItem getSiteCatalog(Site pSite, RepositoryItem pProfile) {
    // The catalog id comes from the site's defaultCatalog property, and a null site gives no id.
    Object catalogId = pSite == null ? null : pSite.getPropertyValue("defaultCatalog");
    try {
      // The id's string form is looked up as a catalog item. A repository failure is logged and
      // also returns null, so callers cannot tell a failure from a site with no catalog.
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
      // A PricingException is not rethrown. The caller learns of it only through pErrorHandler,
      // which must not be null when pricing can fail, and the order is left as the failed
      // operation left it.
      getPricingTools().performPricingOperation(pPricingOperation, pOrder, pPricingModels, pLocale, pProfile, pExtraParameters);
    } catch (PricingException exc) {
      if (isLoggingDebug()) logDebug("Cannot price order " + pOrder.getId() + ": " + exc);
      pErrorHandler.handlePipelineError(exc, PRICING_ERROR);
    }
  }

  /** The bundle of the confirmation email templates: each template's subject and body by name. */
  public static final String CONFIRMATION_TEMPLATES = "atg.commerce.csr.order.ConfirmationTemplates";

  /**
   * Defaults to the chain id validatePaymentGroups.
   */
  protected String mValidatePaymentGroupsChainId = "validatePaymentGroups";
  protected EmailMessageSender mEmailSender;
  protected String mConfirmationFromAddress;
  /**
   * Defaults to the property named orders.
   */
  protected String mTicketOrdersPropertyName = "orders";

  /** The pipeline chain that checks an order's payment groups. */
  public String getValidatePaymentGroupsChainId() {
    return mValidatePaymentGroupsChainId;
  }

  public void setValidatePaymentGroupsChainId(String pValidatePaymentGroupsChainId) {
    mValidatePaymentGroupsChainId = pValidatePaymentGroupsChainId;
  }

  /** Sends the confirmation emails. */
  public EmailMessageSender getEmailSender() {
    return mEmailSender;
  }

  public void setEmailSender(EmailMessageSender pEmailSender) {
    mEmailSender = pEmailSender;
  }

  /** The sender of the confirmation emails. */
  public String getConfirmationFromAddress() {
    return mConfirmationFromAddress;
  }

  public void setConfirmationFromAddress(String pConfirmationFromAddress) {
    mConfirmationFromAddress = pConfirmationFromAddress;
  }

  /** The ticket property holding the ids of the orders the ticket is about. */
  public String getTicketOrdersPropertyName() {
    return mTicketOrdersPropertyName;
  }

  public void setTicketOrdersPropertyName(String pTicketOrdersPropertyName) {
    mTicketOrdersPropertyName = pTicketOrdersPropertyName;
  }

  /** Adds the order to the orders of the ticket, the active ticket when no id is given; nothing without a ticket. */
  public void associateTicketAndOrder(String pOrderId, String pTicketId) throws TicketingException {
    EnvironmentTools environment = getCSREnvironmentTools().getEnvironmentTools();
    // An explicit ticket id takes precedence over the environment's active ticket.
    String ticketId = pTicketId != null ? pTicketId : environment.getActiveTicketId();
    // Without a ticket or an order id the method returns quietly and changes nothing.
    if (ticketId == null || pOrderId == null) return;
    MutableRepository tickets = environment.getTicketingManager().getTicketingRepository();
    try {
      // Fetched for update, since the orders property is written back below.
      MutableRepositoryItem ticket = tickets.getItemForUpdate(ticketId, "ticket");
      if (ticket == null) throw new TicketingException("No ticket " + ticketId);
      // Copying into a HashSet drops duplicates, so adding an order id that is already there
      // leaves the ticket unchanged. The property must hold a collection, because a null one makes
      // the copy throw.
      Set orders = new HashSet((Collection) ticket.getPropertyValue(getTicketOrdersPropertyName()));
      orders.add(pOrderId);
      ticket.setPropertyValue(getTicketOrdersPropertyName(), orders);
      // The new set is saved only by this update; setting the property alone is not persisted.
      tickets.updateItem(ticket);
    } catch (RepositoryException exc) {
      throw new TicketingException(exc);
    }
  }

  /**
   * Emails the confirmation to its customer: the subject and body of its template, in its locale,
   * each ${path} in them replaced by the value at that property path of the order, the profile or
   * an extra datum (such as ${order.id}).
   */
  public void sendAutomaticConfirmation(ConfirmationInfo pConfirmationInfo) throws TemplateEmailException {
    RepositoryItem profile = pConfirmationInfo.getProfile();
    // The address is read from the profile's email property, and a missing profile or address
    // fails before any message is built.
    Object to = profile == null ? null : profile.getPropertyValue("email");
    if (to == null) throw new TemplateEmailException("The customer has no email address");
    // The extra data is copied first, so the order and profile entries override any extra datum
    // with the same key.
    Map<String, Object> values = new HashMap<String, Object>(pConfirmationInfo.getExtraData());
    values.put("order", pConfirmationInfo.getOrder());
    values.put("profile", profile);
    // Falls back to the JVM's default locale when the confirmation has none.
    Locale locale = pConfirmationInfo.getCustomerDisplayLocale() == null ? Locale.getDefault() : pConfirmationInfo.getCustomerDisplayLocale();
    try {
      ResourceBundle templates = LayeredResourceBundle.getBundle(CONFIRMATION_TEMPLATES, locale);
      Message message = MimeMessageUtils.createMessage();
      message.setFrom(new InternetAddress(getConfirmationFromAddress()));
      message.setRecipient(Message.RecipientType.TO, new InternetAddress(to.toString()));
      // Keys are the template name plus a suffix: a template named x uses x.subject here and
      // x.body below. A missing key throws MissingResourceException.
      message.setSubject(fillTemplate(templates.getString(pConfirmationInfo.getTemplateName() + ".subject"), values));
      message.setText(fillTemplate(templates.getString(pConfirmationInfo.getTemplateName() + ".body"), values));
      // The connection is closed in the finally block even when sending fails.
      Transport transport = getEmailSender().openConnection();
      try {
        getEmailSender().sendEmailMessage(message, transport);
      } finally {
        getEmailSender().closeConnection(transport);
      }
    } catch (MissingResourceException | MessagingException | EmailException | PropertyNotFoundException exc) {
      throw new TemplateEmailException("Cannot send the confirmation " + pConfirmationInfo.getTemplateName(), exc);
    }
  }

  /** The text with each ${path} replaced by the value at the path. */
  private static String fillTemplate(String pText, Map<String, Object> pValues) throws PropertyNotFoundException {
    // Matches a dollar sign and a brace, then one or more characters other than a closing brace,
    // then the closing brace. In "Order ${order.id}" the group is order.id: the map entry order is
    // read first, then its id property.
    Matcher matcher = Pattern.compile("\\$\\{([^}]+)\\}").matcher(pText);
    StringBuffer filled = new StringBuffer();
    while (matcher.find())
      matcher.appendReplacement(filled, Matcher.quoteReplacement(String.valueOf(DynamicBeans.getSubPropertyValue(pValues, matcher.group(1)))));
    // Copies the text after the last match; without this the end of the template would be lost.
    matcher.appendTail(filled);
    return filled.toString();
  }

  /** The progress bar item of the path in the agent's window, or null. */
  public ProgressBarItem getProgressBar(String pProgressBarItemPath) {
    DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
    // Returns null outside a request thread or for a null path. Otherwise the path is resolved as
    // a component name in the current request.
    return request == null || pProgressBarItemPath == null ? null : (ProgressBarItem) request.resolveName(pProgressBarItemPath);
  }

  /**
   * The pricing parameters of the current order added to the parameters (a new map for null):
   * the return request of the shopping cart when there is one, under ReturnRequest.
   */
  public Map addCurrentOrderPricingParameters(Map pParameters) {
    // A given map is changed in place and returned, not copied.
    Map parameters = pParameters == null ? new HashMap() : pParameters;
    CSROrderHolder cart = getCSREnvironmentTools().getOrderHolder();
    // Nothing is added when there is no order holder or its cart has no return request.
    if (cart != null && cart.getReturnRequest() != null)
      parameters.put(ReturnTools.RETURN_REQUEST_PARAMETER, cart.getReturnRequest());
    return parameters;
  }

  /** The locale the active customer is written to in: the agent window's. */
  public Locale getActiveCustomerDisplayLocale() {
    return getCSREnvironmentTools().getUserLocale();
  }

  /**
   * Adds to pUpdates a property update for each of the named properties whose new value (in
   * pNewValues) differs from the item's.
   */
  public void findPropertyChanges(Map pNewValues, RepositoryItem pItem, String[] pPropertyNames, List pUpdates)
      throws ServletException {
    for (String name : pPropertyNames) {
      Object oldValue = pItem.getPropertyValue(name);
      Object newValue = pNewValues.get(name);
      // A null-safe comparison. Old "a" and new "a" gives no update, while old null and new "b"
      // does. A name missing from pNewValues reads as null, so a non-null old value counts as
      // changed to null.
      if (oldValue == null ? newValue != null : !oldValue.equals(newValue))
        pUpdates.add(new PropertyUpdate(name, oldValue, newValue, 0));
    }
  }

  /** True when an agent set the item's price by hand: an adjustment of its price of no promotion. */
  public boolean isAgentOverridePrice(CommerceItem pItem) {
    return !getAgentOverrideDetails(pItem).isEmpty();
  }

  /** The adjustments of the item's price that an agent made by hand. */
  public List<PricingAdjustment> getAgentOverrideDetails(CommerceItem pItem) {
    List<PricingAdjustment> overrides = new ArrayList<PricingAdjustment>();
    // An item with no price info has no overrides, so isAgentOverridePrice is false for it.
    if (pItem.getPriceInfo() != null)
      for (PricingAdjustment adjustment : pItem.getPriceInfo().getAdjustments())
        if (adjustment.getPricingModel() == null)
          overrides.add(adjustment);
    return overrides;
  }
}
