// Stand-in for the host platform's agent message source: it sends agent events, each as the
// object of a JMS message of the JMS type given, on an output port of the patch bay (the port
// DEFAULT unless another is named). Messages sent before the patch bay starts it are dropped.
package atg.agent.events;

import atg.core.util.StringUtils;
import atg.dms.patchbay.MessageSource;
import atg.dms.patchbay.MessageSourceContext;
import atg.nucleus.GenericService;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/** Sends agent events on the patch bay. */
public class AgentMessageSource extends GenericService implements MessageSource {
  /** The port used when none is named. */
  public static final String DEFAULT_PORT_NAME = "DEFAULT";

  private MessageSourceContext mMessageSourceContext;
  private boolean mSendingMessages;

  public void setMessageSourceContext(MessageSourceContext pContext) {
    mMessageSourceContext = pContext;
  }

  public void startMessageSource() {
    mSendingMessages = true;
  }

  public void stopMessageSource() {
    mSendingMessages = false;
  }

  /** Sends the event on the port (DEFAULT when null or blank) with the JMS type. */
  public void sendAgentEventMessage(AgentEvent pAgentEvent, String pPortName, String pJmsType) {
    sendMessage(pAgentEvent, pPortName, pJmsType);
  }

  /** Sends the event; a JMS failure is logged. */
  protected void sendMessage(AgentEvent pAgentEvent, String pPortName, String pJmsType) {
    if (mMessageSourceContext == null || !mSendingMessages) {
      if (isLoggingDebug()) logDebug("Not sending messages: dropped " + pJmsType);
      return;
    }
    String portName = StringUtils.isBlank(pPortName) ? DEFAULT_PORT_NAME : pPortName;
    try {
      ObjectMessage message = mMessageSourceContext.createObjectMessage(portName);
      message.setJMSType(pJmsType);
      message.setObject(pAgentEvent);
      mMessageSourceContext.sendMessage(portName, message);
    } catch (JMSException exc) {
      if (isLoggingError()) logError("Cannot send " + pJmsType + " on " + portName, exc);
    }
  }
}
