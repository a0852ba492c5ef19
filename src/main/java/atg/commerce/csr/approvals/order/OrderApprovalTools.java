package atg.commerce.csr.approvals.order;

import atg.commerce.CommerceException;
import atg.commerce.csr.approvals.Approval;
import atg.commerce.csr.approvals.ApprovalsException;
import atg.commerce.csr.approvals.ApprovalsManager;
import atg.commerce.csr.util.CSRAgentTools;
import atg.commerce.order.Order;
import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.QueryExpression;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryView;

import java.util.HashMap;
import java.util.Map;

/**
 * Order-specific helpers for approvals. They look up, remove and create order approvals, update
 * the customer email on one, and resolve an agent's appeasement limit. Repository item and
 * property names come from configuration.
 */
public class OrderApprovalTools extends GenericService
{

  //-----------------------------------
  // CONSTANTS
  //-----------------------------------
  public static final String CLASS_VERSION =
    "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/approvals/order/OrderApprovalTools.java#2 $$Change: 768845 $";

  /**
   * Key added to extra approval-creation parameters by addBypassOrderApprovalCheckParameter.
   */
  public static final String CSC_BYPASS_APPROVAL_CHECK_PARAM = "CSCBypassApprovalCheck";
  /**
   * Sentinel returned by getAgentAppeasementLimit when no limit applies to the order's currency.
   */
  public static final double APPROVAL_NOT_NEEDED = -1.0d;

  protected ApprovalsManager mApprovalsManager;
  protected String mOrderApprovalItemDescriptorName;
  protected String mOrderIdPropertyName;
  protected String mCustomerEmailPropertyName;
  protected String mAppeasementTotalPropertyName;
  protected String mOrderTotalPropertyName;
  protected CSRAgentTools mCSRAgentTools;

  //-------------------------------------------
  //-------------------------------------------
  /**
   * @param pApprovalsManager the ApprovalsManager to use
   */
  public void setApprovalsManager(ApprovalsManager pApprovalsManager) {
    mApprovalsManager = pApprovalsManager;
  }

  /**
   * @return the ApprovalsManager
   */
  public ApprovalsManager getApprovalsManager() {
    return mApprovalsManager;
  }

  //-------------------------------------------
  /**
   * Sets the ItemDesciptor for an orderApproval item in the repository
   * @param pOrderApprovalItemDescriptorName the item descriptor name
   */
  public void setOrderApprovalItemDescriptorName(String pOrderApprovalItemDescriptorName) {
    mOrderApprovalItemDescriptorName = pOrderApprovalItemDescriptorName;
  }

  /**
   * @return the ItemDescriptor for the OrderApproval Item
   */
  public String getOrderApprovalItemDescriptorName() {
    return mOrderApprovalItemDescriptorName;
  }

  //-------------------------------------------
  /**
   * Sets the name of the property on an order approval that is used to store
   * the id of the order that needs approval
   * @param pOrderIdPropertyName the property name
   */
  public void setOrderIdPropertyName(String pOrderIdPropertyName) {
    this.mOrderIdPropertyName = pOrderIdPropertyName;
  }

  /**
   * @return the name of the orderId property on the OrderApproval ItemDescriptor
   */
  public String getOrderIdPropertyName() {
    return mOrderIdPropertyName;
  }

  //-------------------------------------------
  /**
   * @param pCustomerEmailPropertyName the name of the customer email property
   */
  public void setCustomerEmailPropertyName(String pCustomerEmailPropertyName) {
    mCustomerEmailPropertyName = pCustomerEmailPropertyName;
  }

  /**
   * @return the name of the customer email property
   */
  public String getCustomerEmailPropertyName() {
    return mCustomerEmailPropertyName;
  }

  //-------------------------------------------
  /**
   * @param pAppeasementTotalPropertyName the name of the appeasement total property
   */
  public void setAppeasementTotalPropertyName(String pAppeasementTotalPropertyName) {
    mAppeasementTotalPropertyName = pAppeasementTotalPropertyName;
  }

  /**
   * @return the name of the appeasement total property
   */
  public String getAppeasementTotalPropertyName() {
    return mAppeasementTotalPropertyName;
  }

  //-------------------------------------------
  /**
   * @param pOrderTotalPropertyName the name of the order total property
   */
  public void setOrderTotalPropertyName(String pOrderTotalPropertyName) {
    mOrderTotalPropertyName = pOrderTotalPropertyName;
  }

  /**
   * @return the name of the order total property
   */
  public String getOrderTotalPropertyName() {
    return mOrderTotalPropertyName;
  }

  //-------------------------------------------
  /**
   * @param pCSRAgentTools the CSRAgentTools to use
   */
  public void setCSRAgentTools(CSRAgentTools pCSRAgentTools) {
    mCSRAgentTools = pCSRAgentTools;
  }

  /**
   * @return the CSRAgentTools
   */
  public CSRAgentTools getCSRAgentTools() {
    return mCSRAgentTools;
  }

  //----------------------------------------------
  //----------------------------------------------
  //----------------------------------------------

  /**
   *
   * @param pOrderId - the id of the order to find an approval for
   * @return the orders approval if there is one, null if there are none.
   * @throws ApprovalsException - if anything goes wrong
   */
  public RepositoryItem findApprovalForOrder(String pOrderId) throws ApprovalsException
  {
    RepositoryItem[] answer = null;
    Repository approvalsRepository = getApprovalsManager().getApprovalsRepository();

    if (isLoggingDebug()) logDebug("Looking for approval for order:" + pOrderId);
    try
    {
      RepositoryItemDescriptor orderApprovalDesc = approvalsRepository.
      getItemDescriptor(getOrderApprovalItemDescriptorName());
      RepositoryView view = orderApprovalDesc.getRepositoryView();
      QueryBuilder queryBuilder = view.getQueryBuilder();
      // build the query expressions
      QueryExpression orderIdProperty = queryBuilder.createPropertyQueryExpression(
                                                     getOrderIdPropertyName());
      // The order id is compared as a constant, so a null id is passed straight into the query.
      QueryExpression orderIdValue = queryBuilder.createConstantQueryExpression(pOrderId);
      // build the query; 4 is the equals comparison
      Query orderIdEquals = queryBuilder.createComparisonQuery(orderIdProperty, orderIdValue,
                                                               4);
      // A query with no matches yields null, which is handled below.
      answer = view.executeQuery(orderIdEquals);
    }catch (RepositoryException e){
      throw new ApprovalsException(getApprovalsManager().getServerLocalizedResource(
        "errorLookingUpApprovalForOrder", new String [] {pOrderId}),
        e);
    }
    // if there is no approval for the order, return null
    if (answer == null){
      return null;
    }

    //Should there ever be more than one approval for an order, throw an exception.
    //We don't currently support this.
    if (answer != null && answer.length >1){
      // At most one approval per order is allowed. Two or more matches are treated as an error
      // rather than picking one.
      throw new ApprovalsException(getApprovalsManager().getServerLocalizedResource(
        "moreThanOneApprovalFound", new String [] {pOrderId}));
    }

    if ( answer[0] != null ){
      String approvalId = answer[0].getRepositoryId();
      if(isLoggingDebug()) logDebug("Approval ID:" + approvalId);
      // At this point exactly one approval exists for the order.
      return answer[0];
    }
    return null;
  }

  //--------------------------------------------
  /**
   *
   * @param pOrderId - the id for an order that we want to remove an approval for
   * @throws ApprovalsException - if a problem occurs looking up or removing the approval
   */
  public void removeApprovalForOrder(String pOrderId) throws ApprovalsException
  {
    // Any lookup failure, including the more-than-one case, propagates before anything is removed.
    RepositoryItem item = findApprovalForOrder(pOrderId);
    if (isLoggingDebug() && item != null) logDebug("Removing Approval Item:" + item.getRepositoryId());
    // if there is no approval for the order, return
    if (item == null){
      // Having no approval for the order is not an error. The call simply does nothing.
      return;
    }
    try
    {
      getApprovalsManager().getApprovalsRepository().removeItem(item.getRepositoryId(),
                                                                getOrderApprovalItemDescriptorName());
    }
    catch (RepositoryException re)
    {
      throw new ApprovalsException(getApprovalsManager().getServerLocalizedResource(
        "errorRemovingApproval",
        new String[]
                   { item.getRepositoryId()
                   }),
        re);
    }
  }

  //--------------------------------------------
  /**
   * This is a convenience method to be used by other components to update the
   * map of parameters that are used to create an approval with the parameter
   * CSC_BYPASS_APPROVAL_CHECK_PARAM.
   * @param pExtraParameters - if provided will be updated, if null will create a new map
   * @return the input map with a new parameter added or a new map with the parameter added.
   */
  public Map addBypassOrderApprovalCheckParameter(Map pExtraParameters)
  {
    Map extraparms = pExtraParameters;
    if (extraparms == null){
      // A null map is replaced by a new HashMap. A supplied map is changed in place, so it must be
      // mutable.
      extraparms = new HashMap();
    }
    // An existing entry is kept even if it is Boolean.FALSE. Only a missing key gets TRUE.
    if (!extraparms.containsKey(CSC_BYPASS_APPROVAL_CHECK_PARAM)){
      extraparms.put(CSC_BYPASS_APPROVAL_CHECK_PARAM, Boolean.TRUE);
    }
    return extraparms;
  }

  //--------------------------------------------
  /**
   * This method takes a CSR agent, an order, and a ticket and creates an
   * order approval.  It returns the result wrapped in an Approval.
   * @param pOrder the order to approve
   * @param pAgentProfile the agent's profile
   * @param pTicket the ticket
   * @param pSiteId - the site that the order is associated with
   * @param pExtraParameters - a Map of extra parameters that may be used to create an approval
   * @return an OrderApproval wrapped in an Approval
   * @throws ApprovalsException - if anything goes wrong
   */
  public Approval createOrderApproval(Order pOrder, RepositoryItem pAgentProfile, RepositoryItem pTicket, String pSiteId, Map pExtraParameters)
  throws ApprovalsException
  {
    ApprovalsManager approvalsManager = getApprovalsManager();
    // The approval is tied to the customer through the order's profile id.
    Approval approval = approvalsManager.createApproval(getOrderApprovalItemDescriptorName(),
                                                          pAgentProfile, pTicket, pSiteId, pOrder.getProfileId());

    // getAgentAppeasementLimit reads the order back under this same key. Renaming it on one side
    // only would break that lookup.
    approval.setAttribute("ORDER_TO_APPROVE", pOrder);
    return approval;
  }

  //-------------------------------------
  //-------------------------------------
  /**
   * Updates the customer's email property on a given approval.
   * @param pApprovalId - the id of the approval to update
   * @param pEmail - the new email address
   * @throws ApprovalsException - if anything goes wrong with the update
   */
  public void updateCustomerEmailOnOrderApproval(String pApprovalId, String pEmail) throws ApprovalsException
  {
    if (isLoggingDebug())
      logDebug("Changing email to : " + pEmail +  " on approval : " + pApprovalId);

    MutableRepositoryItem approval = null;
    MutableRepository approvalsRepository = null;
    String emailProperty = getCustomerEmailPropertyName();
    try
    {
      // The approvals repository must be mutable for the cast and the update to succeed.
      approvalsRepository= getApprovalsManager().getApprovalsRepository();
      approval = approvalsRepository.getItemForUpdate(pApprovalId,
                                                  getOrderApprovalItemDescriptorName());
      approval.setPropertyValue(emailProperty, pEmail);
      // Changes made to the item from getItemForUpdate are saved only by this updateItem call.
      approvalsRepository.updateItem(approval);
    }
    catch (RepositoryException re)
    {
      throw new ApprovalsException(getApprovalsManager().getServerLocalizedResource(
        "errorUpdatingOrderApprovalEmail",
        new String[]
                   { pApprovalId, pEmail
                   }),
        re);
    }
  }

  /**
   * Resolves the limit for the order's currency. The agent's own appeasementLimit map comes first,
   * then the configured default for that currency, then APPROVAL_NOT_NEEDED. For example, with the
   * map {USD=50.0}, a USD order gives 50.0. A EUR order with default "25" gives 25.0, and with no
   * default it gives -1.0.
   */
  public double getAgentAppeasementLimit(Approval pApproval) throws ApprovalsException{
    RepositoryItem agent = pApproval.getAgentProfile();
    // createOrderApproval stores the order under "ORDER_TO_APPROVE"; an approval loaded from the
    // repository has none, and its order is read by the approval's order id.
    Order order = (Order) pApproval.getAttribute("ORDER_TO_APPROVE");
    if (order == null) {
      try {
        order = getCSRAgentTools().getOrderManager().loadOrder(
          (String) pApproval.getRepositoryItem().getPropertyValue(getOrderIdPropertyName()));
      } catch (CommerceException ce) {
        throw new ApprovalsException(ce);
      }
    }
    String currencyCode = order.getPriceInfo().getCurrencyCode();
    Map limitMap = (Map) agent.getPropertyValue("appeasementLimit");

    Double limit = null;
    if(limitMap != null) {
      // Values in the agent's map must be Doubles keyed by currency code.
      limit = (Double)limitMap.get(currencyCode);
    }

    if(limit != null) {
      return limit.doubleValue();
    }

    String defaultLimitString = getCSRAgentTools().getCSRConfigurator().getDefaultAppeasementLimit(currencyCode);
    if(defaultLimitString != null) {
      // The default is stored as a String, so a non-numeric value throws NumberFormatException
      // here.
      return Double.parseDouble(defaultLimitString);
    }
    return APPROVAL_NOT_NEEDED;
  }
}
