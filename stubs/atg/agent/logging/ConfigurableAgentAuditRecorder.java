// Stand-in for the host platform's agent audit recorder: it records each agent event it is given
// as an item of the agent audit repository (its type, time, agent, ticket and customer), with the
// properties a subclass adds.
package atg.agent.logging;

import atg.agent.events.AgentEvent;
import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;

/** Records agent events in the audit log. */
public class ConfigurableAgentAuditRecorder extends GenericService {
  private MutableRepository mAgentAuditRepository;
  private String mAuditItemDescriptorName = "agentAudit";

  public MutableRepository getAgentAuditRepository() { return mAgentAuditRepository; }
  public void setAgentAuditRepository(MutableRepository pRepository) { mAgentAuditRepository = pRepository; }

  public String getAuditItemDescriptorName() { return mAuditItemDescriptorName; }
  public void setAuditItemDescriptorName(String pName) { mAuditItemDescriptorName = pName; }

  /** Records the event; returns its audit item. */
  public MutableRepositoryItem recordEvent(AgentEvent pAgentEvent) throws AgentAuditLoggingException {
    try {
      MutableRepositoryItem item = mAgentAuditRepository.createItem(mAuditItemDescriptorName);
      populateCustomProperties(mAgentAuditRepository, item, pAgentEvent);
      mAgentAuditRepository.addItem(item);
      return item;
    } catch (RepositoryException exc) {
      throw new AgentAuditLoggingException(exc);
    }
  }

  /** Sets the audit item's properties from the event: its type, time, agent, ticket and customer. */
  protected void populateCustomProperties(MutableRepository pAgentAuditRepository, MutableRepositoryItem pAuditItem,
                                          AgentEvent pAgentEvent) throws AgentAuditLoggingException {
    pAuditItem.setPropertyValue("type", pAgentEvent.getType());
    pAuditItem.setPropertyValue("eventDate", pAgentEvent.getEventDate());
    pAuditItem.setPropertyValue("agentId", pAgentEvent.getProfileId());
    pAuditItem.setPropertyValue("ticketId", pAgentEvent.getTicketId());
    pAuditItem.setPropertyValue("customerId", pAgentEvent.getCustomerId());
  }
}
