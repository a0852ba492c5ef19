/*
 * Holds the agent's environment and changes it as one unit. Environment objects live in a
 * window-scoped map resolved from environmentPath, except the active customer, which is the data
 * source of a window-scoped Profile. initializeChange builds an EnvironmentChangeState from the
 * key's own details, then each monitor's, then, by walking the growing detail list, the dependent
 * and monitor details of every detail. applyChanges runs the monitors' pre-apply,
 * applyEnvironmentChanges, the monitors' apply and post-apply inside one demarcated transaction.
 * If any step throws, the monitors are asked to revert, and the map and customer are restored from
 * snapshots. Sites pushed during the apply are listed in the change's state data and handed to a
 * transaction synchronization.
 */
package atg.svc.agent.environment;

import atg.dtm.TransactionDemarcation;
import atg.dtm.TransactionDemarcationException;
import atg.multisite.Site;
import atg.multisite.SiteContext;
import atg.multisite.SiteContextException;
import atg.multisite.SiteContextManager;
import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.repository.MutableRepository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.servlet.ServletUtil;
import atg.svc.agent.ticketing.Messages;
import atg.svc.repository.service.UIService;
import atg.ticketing.TicketingException;
import atg.ticketing.TicketingManager;
import atg.userprofiling.Profile;
import atg.userprofiling.ProfileTools;
import atg.web.messaging.MessageTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.transaction.TransactionManager;

/**
 * Keeps the agent's environment and changes it. The environment (the active ticket, the current
 * site and the call, by the names of ServiceEnvironmentConstants) is kept in a window-scoped map,
 * the active customer in a window-scoped profile. A change is initialized for a key and its input
 * parameters: the key's own details are generated, then each environment monitor generates its
 * details, and the details that depend on each detail; two details moving one environment object
 * elsewhere are a conflict. Applying the change runs, in a transaction, each monitor's pre-apply,
 * the environment's own details, each monitor's apply and post-apply; a failure reverts the
 * environment. Sites pushed for the change are popped once the transaction is over.
 */
public class EnvironmentTools extends GenericService implements ServiceEnvironmentConstants {
  /** The environment object name of the agent's call. */
  public static final String ENV_CALL_STATE = "envCallState";

  /**
   * Starts empty so every monitor loop runs zero times when none are configured; the array order
   * is the order in which monitors generate, apply and revert.
   */
  private EnvironmentMonitor[] mEnvironmentMonitors = new EnvironmentMonitor[0];
  private String mEnvironmentPath;
  private String mActiveCustomerProfilePath;
  private String mAgentProfilePath;
  private String mMessageToolsPath;
  private String mAgentApplicationName;
  private TicketingManager mTicketingManager;
  private ProfileTools mProfileTools;
  private SiteContextManager mSiteContextManager;
  private TransactionManager mTransactionManager;
  private UIService mSecurityUIService;

  /** @return the monitors that generate and apply the details of a change */
  public EnvironmentMonitor[] getEnvironmentMonitors() {
    return mEnvironmentMonitors;
  }

  /** @param pEnvironmentMonitors the monitors that generate and apply the details of a change */
  public void setEnvironmentMonitors(EnvironmentMonitor[] pEnvironmentMonitors) {
    mEnvironmentMonitors = pEnvironmentMonitors;
  }

  /** @return the path of the window-scoped map that holds the environment */
  public String getEnvironmentPath() {
    return mEnvironmentPath;
  }

  /** @param pEnvironmentPath the path of the window-scoped map that holds the environment */
  public void setEnvironmentPath(String pEnvironmentPath) {
    mEnvironmentPath = pEnvironmentPath;
  }

  /** @return the path of the window-scoped profile of the active customer */
  public String getActiveCustomerProfilePath() {
    return mActiveCustomerProfilePath;
  }

  /** @param pActiveCustomerProfilePath the path of the window-scoped profile of the active customer */
  public void setActiveCustomerProfilePath(String pActiveCustomerProfilePath) {
    mActiveCustomerProfilePath = pActiveCustomerProfilePath;
  }

  /** @return the path of the session profile of the agent */
  public String getAgentProfilePath() {
    return mAgentProfilePath;
  }

  /** @param pAgentProfilePath the path of the session profile of the agent */
  public void setAgentProfilePath(String pAgentProfilePath) {
    mAgentProfilePath = pAgentProfilePath;
  }

  /** @return the path of the request's user messages */
  public String getMessageToolsPath() {
    return mMessageToolsPath;
  }

  /** @param pMessageToolsPath the path of the request's user messages */
  public void setMessageToolsPath(String pMessageToolsPath) {
    mMessageToolsPath = pMessageToolsPath;
  }

  /** @return the name of the agent application, recorded on its tickets */
  public String getAgentApplicationName() {
    return mAgentApplicationName;
  }

  /** @param pAgentApplicationName the name of the agent application */
  public void setAgentApplicationName(String pAgentApplicationName) {
    mAgentApplicationName = pAgentApplicationName;
  }

  /** @return the ticketing manager of the agent's tickets */
  public TicketingManager getTicketingManager() {
    return mTicketingManager;
  }

  /** @param pTicketingManager the ticketing manager of the agent's tickets */
  public void setTicketingManager(TicketingManager pTicketingManager) {
    mTicketingManager = pTicketingManager;
  }

  /** @return the tools of the profile repository */
  public ProfileTools getProfileTools() {
    return mProfileTools;
  }

  /** @param pProfileTools the tools of the profile repository */
  public void setProfileTools(ProfileTools pProfileTools) {
    mProfileTools = pProfileTools;
  }

  /** @return the manager of the sites and of the thread's site contexts */
  public SiteContextManager getSiteContextManager() {
    return mSiteContextManager;
  }

  /** @param pSiteContextManager the manager of the sites and of the thread's site contexts */
  public void setSiteContextManager(SiteContextManager pSiteContextManager) {
    mSiteContextManager = pSiteContextManager;
  }

  /** @return the transaction manager a change is applied under */
  public TransactionManager getTransactionManager() {
    return mTransactionManager;
  }

  /** @param pTransactionManager the transaction manager a change is applied under */
  public void setTransactionManager(TransactionManager pTransactionManager) {
    mTransactionManager = pTransactionManager;
  }

  /** @return the service that tells the agent's access rights */
  public UIService getSecurityUIService() {
    return mSecurityUIService;
  }

  /** @param pSecurityUIService the service that tells the agent's access rights */
  public void setSecurityUIService(UIService pSecurityUIService) {
    mSecurityUIService = pSecurityUIService;
  }

  // ---------------------------------------------------------------------------
  // The environment
  // ---------------------------------------------------------------------------

  /** @return the environment of the current request's window; null outside a request */
  @SuppressWarnings("unchecked")
  protected Map<String, Object> getEnvironment() {
    // Resolved on every call rather than cached, because which map is returned depends on the
    // current request.
    return (Map<String, Object>) resolveName(getEnvironmentPath());
  }

  /** @return the environment object of the name, or null */
  private Object getEnvironmentValue(String pName) {
    Map<String, Object> environment = getEnvironment();
    // A missing environment map yields null, so the getters built on this return null instead of
    // failing.
    return environment == null ? null : environment.get(pName);
  }

  /** @return the active ticket, or null */
  public RepositoryItem getActiveTicket() {
    return (RepositoryItem) getEnvironmentValue(ENV_ACTIVE_TICKET);
  }

  /** @return the id of the active ticket, or null */
  public String getActiveTicketId() {
    RepositoryItem ticket = getActiveTicket();
    return ticket == null ? null : ticket.getRepositoryId();
  }

  /** @return the profile component of the active customer; its data source is the customer */
  public Profile getActiveCustomerProfileComponent() {
    return (Profile) resolveName(getActiveCustomerProfilePath());
  }

  /** @return the profile of the active customer, or null */
  public RepositoryItem getActiveCustomerProfile() {
    Profile profile = getActiveCustomerProfileComponent();
    return profile == null ? null : profile.getDataSource();
  }

  /** @return the profile of the agent */
  public Profile getAgentProfile() {
    return (Profile) resolveName(getAgentProfilePath());
  }

  /**
   * @return the site the agent works on, or else the thread's current site
   * @exception EnvironmentException for callers that handle a failed site lookup
   */
  public Site getCurrentSite() throws EnvironmentException {
    Site site = (Site) getEnvironmentValue(ENV_CURRENT_SITE);
    // A site stored in the environment by a change wins; without one, the thread's current site
    // from SiteContextManager is used.
    return site != null ? site : SiteContextManager.getCurrentSite();
  }

  /** @return the state of the agent's call, or null before a call started */
  public CallState getCallState() {
    return (CallState) getEnvironmentValue(ENV_CALL_STATE);
  }

  /**
   * Starts a new call of the agent, with a new call state.
   *
   * @param pEnvironmentChangeState the change that starts it
   */
  public void startCall(EnvironmentChangeState pEnvironmentChangeState) {
    // Replaces any earlier call state, dropping the data it kept. The change state argument is not
    // read, and a current environment map is required.
    getEnvironment().put(ENV_CALL_STATE, new CallState());
  }

  /** @return the user messages of the current request */
  public MessageTools getMessageTools() {
    return (MessageTools) resolveName(getMessageToolsPath());
  }

  /** @return the locale of the current request's user */
  public Locale getUserLocale() {
    return ServletUtil.getUserLocale();
  }

  /**
   * @param pAccessRight the name of an access right; none is always held
   * @return true when the current user holds it
   */
  public boolean currentUserHasAccessRight(String pAccessRight) {
    return getSecurityUIService().getHasRight(pAccessRight);
  }

  /**
   * @param pProfileId a profile id
   * @return true when the profile repository has the profile
   */
  public boolean doesProfileExist(String pProfileId) {
    // A null id and a repository failure both count as no profile, since findProfile returns null
    // for either.
    return findProfile(pProfileId) != null;
  }

  private RepositoryItem findProfile(String pProfileId) {
    try {
      // Looks the id up under the default profile type only.
      return pProfileId == null ? null
        : getProfileTools().getProfileRepository().getItem(pProfileId, getProfileTools().getDefaultProfileType());
    } catch (RepositoryException exc) {
      // Repository errors are logged and swallowed, so existence checks never throw for them.
      if (isLoggingError()) {
        logError(exc);
      }
      return null;
    }
  }

  /**
   * The environment object of the name: the environment's own, else the first a monitor gives.
   *
   * @param pObjectName the name of the environment object
   * @return the object, or null
   */
  public Object getEnvironmentObject(String pObjectName) {
    Object value = getEnvironmentValue(pObjectName);
    // Stops at the first non-null value; a monitor that throws is logged and skipped, so later
    // monitors are still asked.
    for (int i = 0; value == null && i < mEnvironmentMonitors.length; i++) {
      try {
        value = mEnvironmentMonitors[i].getEnvironmentObject(pObjectName);
      } catch (EnvironmentException exc) {
        if (isLoggingError()) {
          logError(exc);
        }
      }
    }
    return value;
  }

  // ---------------------------------------------------------------------------
  // Change details
  // ---------------------------------------------------------------------------

  /** Adds a detail that makes the profile of the id the active customer. */
  public void addChangeActiveProfileDetail(String pProfileId, EnvironmentChangeState pEnvironmentChangeState)
    throws EnvironmentException {
    // addChangeDetail's conflict check applies, so a second, different customer movement in the
    // same change throws EnvironmentChangeDetailConflict.
    pEnvironmentChangeState.addChangeDetail(
      new EnvironmentChangeDetail(ENV_ACTIVE_CUSTOMER_PROFILE, EnvironmentChangeDetail.CHANGE, pProfileId));
  }

  /** Adds a detail that makes a new profile, of the id when one is given, the active customer. */
  public void addNewActiveProfileDetail(String pProfileId, EnvironmentChangeState pEnvironmentChangeState)
    throws EnvironmentException {
    pEnvironmentChangeState.addChangeDetail(
      new EnvironmentChangeDetail(ENV_ACTIVE_CUSTOMER_PROFILE, EnvironmentChangeDetail.NEW, pProfileId));
  }

  /** Adds a detail that makes the site of the id the current site. */
  public void addChangeSiteDetail(String pSiteId, EnvironmentChangeState pEnvironmentChangeState)
    throws EnvironmentException {
    pEnvironmentChangeState.addChangeDetail(
      new EnvironmentChangeDetail(ENV_CURRENT_SITE, EnvironmentChangeDetail.CHANGE, pSiteId));
  }

  private void addTicketDetail(String pChangeType, String pTicketId, EnvironmentChangeState pEnvironmentChangeState)
    throws EnvironmentException {
    pEnvironmentChangeState.addChangeDetail(new EnvironmentChangeDetail(ENV_ACTIVE_TICKET, pChangeType, pTicketId));
  }

  /**
   * Builds the change of the key: the details of the predefined changes this class knows, those
   * of each monitor, and those that depend on each detail.
   *
   * @param pApplicationName the application making the change
   * @param pEnvironmentChangeKey the key of the logical change
   * @param pInputParameters the change's input parameters
   * @param pTicketDispositionOptions what becomes of the ticket the agent leaves; may be null
   * @param pDoWarnings whether the monitors add their warnings
   * @return the change, ready to apply
   * @exception EnvironmentException when a detail cannot be generated or two details conflict
   */
  public EnvironmentChangeState initializeChange(String pApplicationName, String pEnvironmentChangeKey,
                                                 Map pInputParameters,
                                                 TicketDispositionOptions pTicketDispositionOptions,
                                                 boolean pDoWarnings)
    throws EnvironmentException {
    // The state keeps the caller's map and options objects themselves, so later edits to them are
    // seen by the state.
    EnvironmentChangeState state = new EnvironmentChangeState(pApplicationName, pEnvironmentChangeKey,
                                                              pInputParameters, pTicketDispositionOptions,
                                                              pDoWarnings);
    generateChangeDetailsForChangeKey(pEnvironmentChangeKey, state);
    for (EnvironmentMonitor monitor : mEnvironmentMonitors) {
      // Passes null as the detail for the key-level pass; the loop below passes each detail in
      // turn.
      monitor.generateChangeDetails(state, null);
    }
    // the list grows while it is walked: each new detail gets its dependents too
    for (int i = 0; i < state.getChangeDetails().size(); i++) {
      // Re-reading the size each pass means appended details are visited later in the same loop.
      // For example, a START_NEW_CALL change starts with call, ticket and customer details at
      // indices 0 to 2; a detail a monitor adds while index 0 is processed lands at index 3 and is
      // processed too. The loop ends once a pass appends nothing new.
      EnvironmentChangeDetail detail = state.getChangeDetails().get(i);
      generateDependentChangeDetails(detail, state);
      for (EnvironmentMonitor monitor : mEnvironmentMonitors) {
        monitor.generateChangeDetails(state, detail);
      }
    }
    // Warnings are asked for only after all details exist, so each monitor sees the complete
    // change.
    if (pDoWarnings) {
      for (EnvironmentMonitor monitor : mEnvironmentMonitors) {
        monitor.createWarningsForEnvironmentChange(state);
      }
    }
    if (isLoggingDebug()) {
      logDebug("Change " + pEnvironmentChangeKey + ": " + state.getChangeDetails());
    }
    return state;
  }

  /** Generates the details of the predefined changes; other keys are the monitors' own. */
  protected void generateChangeDetailsForChangeKey(String pChangeKey, EnvironmentChangeState pState)
    throws EnvironmentException {
    // Unknown keys add nothing here and are left to the monitors. A CHANGE_ACTIVE_TICKET without a
    // ticket id adds a CHANGE detail with a null id, which then makes
    // generateDependentChangeDetails throw the not-found error from getTicket.
    if (ENV_CHG_CHANGE_ACTIVE_TICKET.equals(pChangeKey)) {
      addTicketDetail(EnvironmentChangeDetail.CHANGE,
                      (String) pState.getInputParameter(ENV_CHG_CHANGE_ACTIVE_TICKETID_PARAM), pState);
    } else if (ENV_CHG_NEW_ACTIVE_TICKET.equals(pChangeKey)) {
      addTicketDetail(EnvironmentChangeDetail.NEW, null, pState);
    } else if (ENV_CHG_CHANGE_ACTIVE_CUSTOMER.equals(pChangeKey)) {
      addChangeActiveProfileDetail((String) pState.getInputParameter(ENV_CHG_CHANGE_ACTIVE_PROFILEID_PARAM), pState);
    } else if (ENV_CHG_NEW_ACTIVE_CUSTOMER.equals(pChangeKey)) {
      addNewActiveProfileDetail(null, pState);
    } else if (ENV_CHG_SITE.equals(pChangeKey)) {
      addChangeSiteDetail((String) pState.getInputParameter(ENV_CHG_SITE_SITEID_PARAM), pState);
    } else if (ENV_CHG_START_NEW_CALL.equals(pChangeKey)) {
      // A new call always gets a new ticket. The input profile id becomes the active customer: as
      // CHANGE when the profile exists, otherwise as NEW, so that applyEnvironmentChanges creates
      // a profile with that id, or with a repository-assigned id when none was given.
      pState.addChangeDetail(new EnvironmentChangeDetail(ENV_CALL_STATE, EnvironmentChangeDetail.NEW, null));
      addTicketDetail(EnvironmentChangeDetail.NEW, null, pState);
      String profileId = (String) pState.getInputParameter(ENV_CHG_START_NEW_CALL_PROFILEID_PARAM);
      if (doesProfileExist(profileId)) {
        addChangeActiveProfileDetail(profileId, pState);
      } else {
        addNewActiveProfileDetail(profileId, pState);
      }
    }
  }

  /** A ticket made active makes its customer the active customer. */
  protected void generateDependentChangeDetails(EnvironmentChangeDetail pDetail, EnvironmentChangeState pState)
    throws EnvironmentException {
    // NEW tickets are skipped here. For a CHANGE detail the ticket is loaded now, during
    // initialization, so a missing ticket fails before anything is applied.
    if (ENV_ACTIVE_TICKET.equals(pDetail.getEnvironmentObjectName()) && !pDetail.isNew()) {
      RepositoryItem customer = (RepositoryItem) getTicket(pDetail.getObjectId())
        .getPropertyValue(getTicketingManager().getTicketPropertyManager().getUserPropertyName());
      // A ticket without a user leaves the customer as it is. One with a user adds a customer
      // CHANGE, which throws a conflict if the change already moves the customer to a different
      // profile.
      if (customer != null) {
        addChangeActiveProfileDetail(customer.getRepositoryId(), pState);
      }
    }
  }

  private RepositoryItem getTicket(String pTicketId) throws EnvironmentException {
    RepositoryItem ticket;
    try {
      // A null id skips the lookup and reaches the not-found error below, so null and unknown ids
      // fail alike.
      ticket = pTicketId == null ? null : getTicketingManager().getTicketByID(pTicketId);
    } catch (TicketingException exc) {
      throw new EnvironmentException(exc);
    }
    if (ticket == null) {
      throw new EnvironmentException(Messages.getString("unableToFindTicketWithId", getUserLocale(),
                                                        new String[] {pTicketId}));
    }
    return ticket;
  }

  // ---------------------------------------------------------------------------
  // Applying a change
  // ---------------------------------------------------------------------------

  /**
   * Applies the change in a transaction: each monitor's pre-apply, the environment's own details,
   * each monitor's apply, then each monitor's post-apply. On a failure the monitors revert their
   * changes, the environment is put back and the transaction rolls back.
   *
   * @param pEnvironmentChangeState the change
   * @exception EnvironmentException when a part of the change fails
   */
  public void applyChanges(EnvironmentChangeState pEnvironmentChangeState) throws EnvironmentException {
    // Snapshots the map and the current customer before anything runs. The HashMap copy is
    // shallow: it restores which objects were present, not their inner state.
    Map<String, Object> environment = new HashMap<>(getEnvironment());
    RepositoryItem customer = getActiveCustomerProfile();
    TransactionDemarcation td = new TransactionDemarcation();
    try {
      // REQUIRED joins a transaction already on the thread or starts a new one.
      td.begin(getTransactionManager(), TransactionDemarcation.REQUIRED);
      // Set to false only after every step returns, so any exception, checked or runtime, from a
      // monitor or from applyEnvironmentChanges leads to the revert below.
      boolean rollback = true;
      try {
        for (EnvironmentMonitor monitor : mEnvironmentMonitors) {
          monitor.preApplyChanges(pEnvironmentChangeState);
        }
        applyEnvironmentChanges(pEnvironmentChangeState);
        for (EnvironmentMonitor monitor : mEnvironmentMonitors) {
          monitor.applyChanges(pEnvironmentChangeState);
        }
        for (EnvironmentMonitor monitor : mEnvironmentMonitors) {
          monitor.postApplyChanges(pEnvironmentChangeState);
        }
        rollback = false;
      } finally {
        if (rollback) {
          // Every monitor is asked to revert, including those whose earlier steps never ran, so
          // revertChanges has to cope with a change it did not apply.
          for (EnvironmentMonitor monitor : mEnvironmentMonitors) {
            monitor.revertChanges(pEnvironmentChangeState);
          }
          // Clears and refills the same map instead of replacing it, because the map is looked up
          // by name on each call. The customer is restored even when the change never touched it.
          getEnvironment().clear();
          getEnvironment().putAll(environment);
          getActiveCustomerProfileComponent().setDataSource(customer);
        }
        // Rolls back when the flag is still true. An error from begin or end is rethrown below as
        // EnvironmentException.
        td.end(rollback);
      }
    } catch (TransactionDemarcationException exc) {
      throw new EnvironmentException(exc);
    }
  }

  /** Applies the details of the call, the active customer, the current site and the active ticket. */
  protected void applyEnvironmentChanges(EnvironmentChangeState pState) throws EnvironmentException {
    // The order is call, customer, site, then ticket: createTicket reads the active customer, so
    // the customer must already be the new one when a new call creates its ticket.
    if (pState.getChangeDetail(ENV_CALL_STATE) != null) {
      startCall(pState);
    }
    EnvironmentChangeDetail customer = pState.getChangeDetail(ENV_ACTIVE_CUSTOMER_PROFILE);
    if (customer != null) {
      // NEW creates a profile, with the detail's id when it has one; CHANGE needs an existing
      // profile and throws when none is found.
      getActiveCustomerProfileComponent().setDataSource(
        customer.isNew() ? createProfile(customer.getObjectId()) : findCustomer(customer.getObjectId()));
    }
    EnvironmentChangeDetail site = pState.getChangeDetail(ENV_CURRENT_SITE);
    if (site != null) {
      // pushSite also makes the site the thread's current site, so later steps and monitors in
      // this transaction run under it.
      getEnvironment().put(ENV_CURRENT_SITE, pushSite(site.getObjectId(), pState));
    }
    EnvironmentChangeDetail ticket = pState.getChangeDetail(ENV_ACTIVE_TICKET);
    if (ticket != null) {
      RepositoryItem leaving = getActiveTicket();
      // The leaving ticket is disposed of only when the agent moves away from it, to a new ticket
      // or to a different id; re-selecting the active ticket leaves it alone.
      if (leaving != null && (ticket.isNew() || !leaving.getRepositoryId().equals(ticket.getObjectId()))) {
        disposeTicket(leaving, pState);
      }
      // A new ticket is created for the application, the agent and the customer set above; a
      // CHANGE loads the ticket by id and throws when it is not found.
      getEnvironment().put(ENV_ACTIVE_TICKET, ticket.isNew() ? createTicket(pState) : getTicket(ticket.getObjectId()));
    }
  }

  private RepositoryItem findCustomer(String pProfileId) throws EnvironmentException {
    RepositoryItem profile = findProfile(pProfileId);
    if (profile == null) {
      throw new EnvironmentException(Messages.getString("unableToFindProfile", getUserLocale(),
                                                        new String[] {pProfileId}));
    }
    return profile;
  }

  private RepositoryItem createProfile(String pProfileId) throws EnvironmentException {
    MutableRepository profiles = (MutableRepository) getProfileTools().getProfileRepository();
    String type = getProfileTools().getDefaultProfileType();
    try {
      // Without an id the repository assigns one; with an id, the profile is created under that
      // id.
      return pProfileId == null ? profiles.createItem(type) : profiles.createItem(pProfileId, type);
    } catch (RepositoryException exc) {
      throw new EnvironmentException(exc);
    }
  }

  private RepositoryItem createTicket(EnvironmentChangeState pState) throws EnvironmentException {
    try {
      // The inbound channel comes from the change's input parameters and may be null.
      return getTicketingManager().createTicket(pState.getApplicationName(), getAgentProfile(), getActiveCustomerProfile(),
                                                (String) pState.getInputParameter(ENV_CHG_NEW_TICKET_INBOUNDCHANNEL_PARAM),
                                                null);
    } catch (TicketingException exc) {
      throw new EnvironmentException(exc);
    }
  }

  /**
   * Makes the site of the id the thread's current site until the transaction is over.
   *
   * @return the site
   */
  private Site pushSite(String pSiteId, EnvironmentChangeState pState) throws EnvironmentException {
    SiteContext context;
    try {
      // A lookup failure is rethrown as SiteNotFoundException carrying the requested id, so
      // callers can tell which site was missing.
      context = getSiteContextManager().getSiteContext(pSiteId);
    } catch (SiteContextException exc) {
      SiteNotFoundException notFound = new SiteNotFoundException(exc.getMessage(), exc);
      notFound.setSiteId(pSiteId);
      throw notFound;
    }
    @SuppressWarnings("unchecked")
    List<SiteContext> pushed = (List<SiteContext>) pState.getStateData(ENV_PUSHED_SITES);
    // The first push in a change creates the tracking list and registers one synchronization on
    // the current transaction, so later pushes only append. getTransaction relies on the
    // transaction begun in applyChanges.
    if (pushed == null) {
      pushed = new ArrayList<>();
      pState.setStateData(ENV_PUSHED_SITES, pushed);
      try {
        getTransactionManager().getTransaction().registerSynchronization(
          new SiteSynchronization(pState, getSiteContextManager()));
      } catch (Exception exc) {
        throw new EnvironmentException(exc);
      }
    }
    // Pushed only after the synchronization is registered, so a context is never on the thread
    // without one registered for the change; the list keeps push order.
    getSiteContextManager().pushSiteContext(context);
    pushed.add(context);
    return context.getSite();
  }

  /**
   * Does with the ticket the agent leaves what the change's disposition options say: nothing,
   * save it, close it, or close it as a duplicate of the ticket of the options' duplicate id.
   */
  protected void disposeTicket(RepositoryItem pTicket, EnvironmentChangeState pState) throws EnvironmentException {
    TicketDispositionOptions options = pState.getTicketDispositionOptions();
    String option = options == null ? null : options.getDispositionOption();
    // Without options, or without a chosen option, the leaving ticket is left untouched.
    if (option == null) {
      return;
    }
    TicketingManager tickets = getTicketingManager();
    try {
      if (TicketDispositionOptions.DISP_OPTION_SAVE.equals(option)) {
        tickets.saveTicket(pTicket, getAgentProfile());
      } else if (TicketDispositionOptions.DISP_OPTION_CLOSE.equals(option)) {
        tickets.closeTicket(pState.getApplicationName(), pTicket, getAgentProfile(), options.getReasonCode(),
                            options.getSubStatus());
      } else if (TicketDispositionOptions.DISP_OPTION_CLOSE_AS_DUP.equals(option)) {
        // The duplicate's id comes from the options' input parameters; a missing or unknown id
        // makes getTicket throw before anything is closed.
        String duplicateOf = (String) options.getInputParameters().get(TicketDispositionOptions.CLOSEASDUP_TICKETID);
        tickets.closeTicketAsDuplicate(pState.getApplicationName(), pTicket, getTicket(duplicateOf), getAgentProfile());
      } else {
        // Any other option value aborts the whole change, which applyChanges then reverts.
        throw new EnvironmentException("The ticket disposition " + option + " is not supported");
      }
    } catch (TicketingException exc) {
      throw new EnvironmentException(exc);
    }
  }

  /** The path of the environment tools component. */
  public static final String COMPONENT_PATH = "/atg/svc/agent/environment/EnvironmentTools";

  /** The environment tools component of the running container. */
  public static EnvironmentTools getInstance() {
    // Resolved through the global Nucleus on each call, so this works without a current request.
    return (EnvironmentTools) Nucleus.getGlobalNucleus().resolveName(COMPONENT_PATH);
  }
}
