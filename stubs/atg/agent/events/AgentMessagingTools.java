// Stand-in for the host platform's agent messaging tools: they hand out the message source that
// sends agent events.
package atg.agent.events;

import atg.nucleus.GenericService;

/** Access to the agent event message source. */
public class AgentMessagingTools extends GenericService {
  private AgentMessageSource mAgentMessageSource;

  public AgentMessageSource getAgentMessageSource() { return mAgentMessageSource; }
  public void setAgentMessageSource(AgentMessageSource pAgentMessageSource) { mAgentMessageSource = pAgentMessageSource; }
}
