// Stand-in for the host platform's message source context: what the patch bay hands each message
// source to create messages and send them on its named output ports.
package atg.dms.patchbay;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

/** Creates and sends a message source's messages. */
public interface MessageSourceContext {
  /** A new, empty object message to be sent on the output port. */
  ObjectMessage createObjectMessage(String pPortName) throws JMSException;

  /** Sends the message on the output port. */
  void sendMessage(String pPortName, Message pMessage) throws JMSException;
}
