/*
 * Creates, loads and queries agent approvals kept in the approvals repository. createApproval only
 * builds a pending Approval object dated now and makes no repository call. loadApproval reads an
 * item by id through the base descriptor, takes its type from the item's actual sub-type
 * descriptor, and fills the agent profile, ticket and plain fields using the property names that
 * ApprovalsPropertyManager supplies. findAllApprovals queries one descriptor's view with an OR of
 * state matches. Error text comes from a server resource bundle; the repository, property manager
 * and profile tools must be set before loading, while the ticketing manager may be absent.
 */
package atg.commerce.csr.approvals;

import atg.core.i18n.LayeredResourceBundle;
import atg.core.util.ResourceUtils;
import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;
import atg.service.dynamo.LangLicense;
import atg.ticketing.TicketingManager;
import atg.userprofiling.ProfileTools;

import java.util.Date;
import java.util.ResourceBundle;

/**
 * The approvals that agents ask for, such as an order over the agent's appeasement limit. Each is
 * an item of the approvals repository, of a sub-type of the base approval item descriptor named
 * by its approval type, in a state such as PENDING.
 */
public class ApprovalsManager extends GenericService {
  public static final String SERVER_LOCALIZED_RESOURCE_NAME = "atg.commerce.csr.approvals.ServerLocalizedResources";
  /**
   * Loaded once when the class loads, using the licensed default locale, and shared by every
   * instance.
   */
  protected static ResourceBundle sServerLocalizedResourceBundle = LayeredResourceBundle.getBundle(
      SERVER_LOCALIZED_RESOURCE_NAME, LangLicense.getLicensedDefault());

  /** The state of an approval not yet decided. */
  public static final String PENDING_STATE = "PENDING";

  protected MutableRepository mApprovalsRepository;
  protected ApprovalsPropertyManager mApprovalsPropertyManager;
  /**
   * Defaults to "approval"; loadApproval looks ids up through this descriptor, so items of any
   * sub-type of it are found.
   */
  protected String mApprovalItemDescriptorName = "approval";
  protected ProfileTools mProfileTools;
  protected TicketingManager mTicketingManager;

  public MutableRepository getApprovalsRepository() {
    return mApprovalsRepository;
  }

  public void setApprovalsRepository(MutableRepository pApprovalsRepository) {
    mApprovalsRepository = pApprovalsRepository;
  }

  public ApprovalsPropertyManager getApprovalsPropertyManager() {
    return mApprovalsPropertyManager;
  }

  public void setApprovalsPropertyManager(ApprovalsPropertyManager pApprovalsPropertyManager) {
    mApprovalsPropertyManager = pApprovalsPropertyManager;
  }

  /** The item descriptor every approval type is a sub-type of. */
  public String getApprovalItemDescriptorName() {
    return mApprovalItemDescriptorName;
  }

  public void setApprovalItemDescriptorName(String pApprovalItemDescriptorName) {
    mApprovalItemDescriptorName = pApprovalItemDescriptorName;
  }

  /** The tools of the profiles of agents and customers. */
  public ProfileTools getProfileTools() {
    return mProfileTools;
  }

  public void setProfileTools(ProfileTools pProfileTools) {
    mProfileTools = pProfileTools;
  }

  public TicketingManager getTicketingManager() {
    return mTicketingManager;
  }

  public void setTicketingManager(TicketingManager pTicketingManager) {
    mTicketingManager = pTicketingManager;
  }

  /** A new pending approval of the type, asked for by the agent, created now. */
  public Approval createApproval(String pApprovalType, RepositoryItem pAgentProfile, RepositoryItem pTicket,
                                 String pSiteId, String pCustomerProfileId) throws ApprovalsException {
    // Nothing is written to the repository here; the caller receives an unsaved pending approval.
    Approval approval = new Approval(pApprovalType, pAgentProfile, pTicket, pSiteId, pCustomerProfileId);
    approval.setState(PENDING_STATE);
    approval.setCreationDate(new Date());
    return approval;
  }

  /** The approval of the id, read from its item with its agent's profile and its ticket. */
  public Approval loadApproval(String pApprovalId) throws ApprovalsException {
    try {
      RepositoryItem item = getApprovalsRepository().getItem(pApprovalId, getApprovalItemDescriptorName());
      if (item == null) {
        // A missing id raises ApprovalsException; it is not a RepositoryException, so the catch
        // below does not replace it.
        throw new ApprovalsException(getServerLocalizedResource("approvalNotFound", new String[] {pApprovalId}));
      }
      ApprovalsPropertyManager names = getApprovalsPropertyManager();
      Approval approval = new Approval();
      approval.setRepositoryItem(item);
      // The item's own descriptor is a sub-type, so its name is the approval type that
      // createApproval was given.
      approval.setApprovalType(item.getItemDescriptor().getItemDescriptorName());
      String agentId = (String) item.getPropertyValue(names.getAgentIdPropertyName());
      if (agentId != null) {
        // The agent is looked up as the default profile type in the profile repository; an
        // approval without an agent id keeps a null profile.
        approval.setAgentProfile(getProfileTools().getProfileRepository().getItem(agentId,
            getProfileTools().getDefaultProfileType()));
      }
      String ticketId = (String) item.getPropertyValue(names.getTicketIdPropertyName());
      // The ticket is skipped when no ticketing manager is configured, so loading still works
      // without ticketing.
      if (ticketId != null && getTicketingManager() != null) {
        approval.setTicket(getTicketingManager().getTicketingRepository().getItem(ticketId, "ticket"));
      }
      approval.setSiteId((String) item.getPropertyValue(names.getSiteIdPropertyName()));
      approval.setCustomerProfileId((String) item.getPropertyValue(names.getCustomerProfileIdPropertyName()));
      approval.setApproverId((String) item.getPropertyValue(names.getApproverIdPropertyName()));
      approval.setState((String) item.getPropertyValue(names.getApprovalStatePropertyName()));
      // A cast from the stored values; a property that is not a Date makes this throw
      // ClassCastException.
      approval.setCreationDate((Date) item.getPropertyValue(names.getCreationDatePropertyName()));
      approval.setCompletionDate((Date) item.getPropertyValue(names.getCompletionDatePropertyName()));
      return approval;
    } catch (RepositoryException exc) {
      // Any repository failure while loading is reported with the id and keeps the original as its
      // cause.
      throw new ApprovalsException(getServerLocalizedResource("errorLoadingApproval", new String[] {pApprovalId}), exc);
    }
  }

  /** The approvals of the item descriptor in one of the states, or null when there are none. */
  public RepositoryItem[] findAllApprovals(String[] pStates, String pItemDescriptor) throws ApprovalsException {
    try {
      RepositoryView view = getRepositoryViewForItemDescriptor(pItemDescriptor);
      // The states are matched on the given descriptor's view, which may be any approval sub-type.
      return view.executeQuery(createApprovalsQuery(pStates, view.getQueryBuilder()));
    } catch (RepositoryException exc) {
      throw new ApprovalsException(getServerLocalizedResource("errorFindingApprovals", new String[] {pItemDescriptor}), exc);
    }
  }

  /** The view of the approvals of the item descriptor. */
  public RepositoryView getRepositoryViewForItemDescriptor(String pItemDescriptor) throws RepositoryException {
    return getApprovalsRepository().getView(pItemDescriptor);
  }

  /** The query of the approvals in one of the states; every approval when no state is given. */
  public Query createApprovalsQuery(String[] pStates, QueryBuilder pQueryBuilder) throws RepositoryException {
    // A null or empty state array matches every approval instead of none.
    if (pStates == null || pStates.length == 0) return pQueryBuilder.createUnconstrainedQuery();
    Query[] states = new Query[pStates.length];
    for (int i = 0; i < pStates.length; i++) {
      // One equality test per state; states A and B give the query state = A OR state = B.
      states[i] = pQueryBuilder.createComparisonQuery(
          pQueryBuilder.createPropertyQueryExpression(getApprovalsPropertyManager().getApprovalStatePropertyName()),
          pQueryBuilder.createConstantQueryExpression(pStates[i]), QueryBuilder.EQUALS);
    }
    return pQueryBuilder.createOrQuery(states);
  }

  /** The server's message of the key, formatted with the arguments. */
  public String getServerLocalizedResource(String pKey, String[] pArgs) {
    // The arguments fill the placeholders of the keyed message in the server bundle.
    return ResourceUtils.getMsgResource(pKey, SERVER_LOCALIZED_RESOURCE_NAME, sServerLocalizedResourceBundle, pArgs);
  }
}
