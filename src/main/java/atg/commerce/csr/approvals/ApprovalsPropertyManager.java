/*
 * Configurable names of the approval item properties that ApprovalsManager reads and queries. Each
 * setter lets the repository use other property names without code changes; the defaults below
 * apply otherwise.
 */
package atg.commerce.csr.approvals;

import atg.nucleus.GenericService;

/** Names the properties of the approval items of the approvals repository. */
public class ApprovalsPropertyManager extends GenericService {
  /**
   * ApprovalsManager queries this property in createApprovalsQuery and reads it in loadApproval.
   */
  protected String mApprovalStatePropertyName = "state";
  protected String mAgentIdPropertyName = "agentId";
  /**
   * loadApproval reads this id and uses it to fetch the ticket item when ticketing is configured.
   */
  protected String mTicketIdPropertyName = "ticketId";
  protected String mSiteIdPropertyName = "siteId";
  protected String mCustomerProfileIdPropertyName = "customerProfileId";
  protected String mApproverIdPropertyName = "approverId";
  protected String mCreationDatePropertyName = "creationDate";
  protected String mCompletionDatePropertyName = "completionDate";

  /** The approval's state, such as PENDING. */
  public String getApprovalStatePropertyName() {
    return mApprovalStatePropertyName;
  }

  public void setApprovalStatePropertyName(String pApprovalStatePropertyName) {
    mApprovalStatePropertyName = pApprovalStatePropertyName;
  }

  /** The id of the agent who asked for the approval. */
  public String getAgentIdPropertyName() {
    return mAgentIdPropertyName;
  }

  public void setAgentIdPropertyName(String pAgentIdPropertyName) {
    mAgentIdPropertyName = pAgentIdPropertyName;
  }

  /**
   * The id of the ticket that the approval belongs to.
   */
  public String getTicketIdPropertyName() {
    return mTicketIdPropertyName;
  }

  public void setTicketIdPropertyName(String pTicketIdPropertyName) {
    mTicketIdPropertyName = pTicketIdPropertyName;
  }

  /**
   * The id of the site that the approval was asked for on.
   */
  public String getSiteIdPropertyName() {
    return mSiteIdPropertyName;
  }

  public void setSiteIdPropertyName(String pSiteIdPropertyName) {
    mSiteIdPropertyName = pSiteIdPropertyName;
  }

  /**
   * The id of the customer whose order or account the approval concerns.
   */
  public String getCustomerProfileIdPropertyName() {
    return mCustomerProfileIdPropertyName;
  }

  public void setCustomerProfileIdPropertyName(String pCustomerProfileIdPropertyName) {
    mCustomerProfileIdPropertyName = pCustomerProfileIdPropertyName;
  }

  /** The id of the agent who approved or rejected. */
  public String getApproverIdPropertyName() {
    return mApproverIdPropertyName;
  }

  public void setApproverIdPropertyName(String pApproverIdPropertyName) {
    mApproverIdPropertyName = pApproverIdPropertyName;
  }

  /**
   * The property that holds when the approval was created.
   */
  public String getCreationDatePropertyName() {
    return mCreationDatePropertyName;
  }

  public void setCreationDatePropertyName(String pCreationDatePropertyName) {
    mCreationDatePropertyName = pCreationDatePropertyName;
  }

  /**
   * The property that holds when the approval was decided; loadApproval reads it as a Date.
   */
  public String getCompletionDatePropertyName() {
    return mCompletionDatePropertyName;
  }

  public void setCompletionDatePropertyName(String pCompletionDatePropertyName) {
    mCompletionDatePropertyName = pCompletionDatePropertyName;
  }
}
