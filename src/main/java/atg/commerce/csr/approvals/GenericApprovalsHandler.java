package atg.commerce.csr.approvals;

import atg.commerce.csr.events.ApprovalEvent;
import atg.commerce.csr.events.CSRAgentMessagingTools;
import atg.nucleus.GenericService;
import atg.repository.MutableRepositoryItem;

/**
 * Base class for approval handlers. Subclasses decide whether an approval is needed, persist and
 * load it, carry out approve and reject, and build the event for each stage. This class only holds
 * the Nucleus-configured settings those steps share.
 */
public abstract class GenericApprovalsHandler extends GenericService
{

//=================================================================================================
//
//                                  PUBLIC VARIABLES
//

  //-----------------------------------
  // CONSTANTS
  //-----------------------------------
  public static final String CLASS_VERSION =
    "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/approvals/GenericApprovalsHandler.java#2 $$Change: 768845 $";


//=================================================================================================
//
//                                  PROTECTED VARIABLES
//

  //-----------------------------------
  // Class Members
  //-----------------------------------
  protected String mApprovalItemDescriptorName;
  /**
   * Each JMS type is configured separately, so created, accepted and rejected messages can carry
   * different types. This class only stores them and hands them back through the getters.
   */
  protected String mApprovalCreatedJMSType;
  protected String mApprovalAcceptedJMSType;
  protected String mApprovalRejectedJMSType;

  /* CSRAgentMessagingTools component from Nucleus. */
  protected CSRAgentMessagingTools mCSRAgentMessagingTools;

//=================================================================================================
//
//                                    PUBLIC METHODS
//
  /**
   * This method is called early in the Approvals Workflow, to ask this
   * Approval Handler if it even cares about this particular Approval
   * or not.
   *
   * @param pApproval the Approval to analyze
   * @return whether or not the Approval is relevant to this Approval Handler.
   *
   * @exception ApprovalsException thrown if something goes wrong with looking at the Approval.
   */
  public abstract boolean isApprovalRequired(Approval pApproval) throws ApprovalsException;

  /**
   * This method stores the Information about the Approval in the given
   * RepositoryItem of the Repository.
   *
   * @param pApproval the Approval to save
   * @param pApprovalItem the template RepositoryItem for the Approval
   *
   * @exception ApprovalsException thrown if something goes wrong with updating the Information in
   * the new RepositoryItem.
   */
  public abstract void saveApproval(Approval pApproval, MutableRepositoryItem pApprovalItem) throws ApprovalsException;

  /**
   * This method loads an existing Approval from the Repository, and populates
   * the Approval object with information to let it be processed.  This is called
   * when we are processing a known Approval.
   *
   * @param pApproval the Approval to load
   *
   * @exception ApprovalsException thrown if something goes wrong with loading the Approval.
   */
  public abstract void loadApproval(Approval pApproval) throws ApprovalsException;

  /**
   * This method is called when we want to approve something.  This method
   * should call back to whatever Manager is handling the Approvals as well.
   *
   * @param pApproval the Approval to approve
   *
   * @exception ApprovalsException thrown if something goes wrong with the approval
   * process.
   */
  public abstract void approve(Approval pApproval) throws ApprovalsException;

  /**
   * This method is called when we want to reject something.  This method
   * should call back to whatever Manager is handling the Approvals as well.
   *
   * @param pApproval the Approval to reject
   *
   * @exception ApprovalsException thrown if something goes wrong with the rejection
   * process.
   */
  public abstract void reject(Approval pApproval) throws ApprovalsException;

  /**
   * This method is passed an Approval and returns an ApprovalEvent populated
   * with any information we need.  This is for ANY events when an Approval is
   * created.
   *
   * @param pApproval the Approval the event is built for
   * @return the ApprovalEvent
   */
  public abstract ApprovalEvent getApprovalCreatedEvent(Approval pApproval);

  /**
   * This method is passed an Approval and returns an ApprovalEvent populated
   * with any information we need.  This is for ANY events when an Approval is
   * accepted.
   *
   * @param pApproval the Approval the event is built for
   * @return the ApprovalEvent
   */
  public abstract ApprovalEvent getApprovalAcceptedEvent(Approval pApproval);

  /**
   * This method is passed an Approval and returns an ApprovalEvent populated
   * with any information we need.  This is for ANY events when an Approval is
   * rejected.
   *
   * @param pApproval the Approval the event is built for
   * @return the ApprovalEvent
   */
  public abstract ApprovalEvent getApprovalRejectedEvent(Approval pApproval);

  /**
   * Returns the name of the ItemDescriptor which represents an Approval
   * in the ApprovalsRepository.
   *
   * @return the name of the approval ItemDescriptor
   */
  public String getApprovalItemDescriptorName()
  {
    // The ApprovalsRepository item descriptor name used for approvals of this handler's kind. It
    // stays null until it is configured.
    return mApprovalItemDescriptorName;
  }

  /**
   * Sets the name of the ItemDescriptor for the Approval in the ApprovalsRepository.
   * @param pApprovalItemDescriptor the item descriptor name
   */
  public void setApprovalItemDescriptorName(String pApprovalItemDescriptor)
  {
    mApprovalItemDescriptorName = pApprovalItemDescriptor;
  }

  /**
   * Sets the JMS message type for Approvals Created events.
   * @param pApprovalCreatedJMSType - the JMS Type to add to a message
   */
  public void setApprovalCreatedJMSType(String pApprovalCreatedJMSType) {
    mApprovalCreatedJMSType = pApprovalCreatedJMSType;
  }

  /**
   * @return the JMS Type for Approvals Created events.
   */
  public String getApprovalCreatedJMSType() {
    return mApprovalCreatedJMSType;
  }

  /**
   * Sets the JMS message type for Approvals Accepted events.
   * @param pApprovalAcceptedJMSType - the JMS Type to add to a message
   */
  public void setApprovalAcceptedJMSType(String pApprovalAcceptedJMSType) {
    mApprovalAcceptedJMSType = pApprovalAcceptedJMSType;
  }

  /**
   * @return the JMS Type for Approvals Accepted events.
   */
  public String getApprovalAcceptedJMSType() {
    return mApprovalAcceptedJMSType;
  }

  /**
   * Sets the JMS message type for Approvals Rejected events.
   * @param pApprovalRejectedJMSType - the JMS Type to add to a message
   */
  public void setApprovalRejectedJMSType(String pApprovalRejectedJMSType) {
    mApprovalRejectedJMSType = pApprovalRejectedJMSType;
  }

  /**
   * @return the JMS Type for Approvals Rejected events.
   */
  public String getApprovalRejectedJMSType() {
    return mApprovalRejectedJMSType;
  }
  /**
   * Sets the CSRAgentMessagingTools component.
   * @param pCSRAgentMessagingTools the CSRAgentMessagingTools to use
   */
  public void setCSRAgentMessagingTools(CSRAgentMessagingTools pCSRAgentMessagingTools) {
    // The messaging tools are injected by Nucleus and are never created here. Callers of the
    // getter see null until the property is configured.
    mCSRAgentMessagingTools = pCSRAgentMessagingTools;
  }

  /**
   * @return the CSRAgentMessagingTools component
   */
  public CSRAgentMessagingTools getCSRAgentMessagingTools() {
    return mCSRAgentMessagingTools;
  }
}
