// Stand-in for the host platform's patch bay. It starts an in-VM JMS broker (ActiveMQ, a served
// package) with the container, hands each message source of its configuration its context and
// starts it, and stops them and the broker when the container stops. An output port sends to the
// broker's topic of the same name, where any JMS client of vm://<brokerName> receives it. Messages
// are sent at once, outside any JTA transaction.
package atg.dms.patchbay;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

/** The message broker and the context of the message sources. */
public class PatchBay extends GenericService implements MessageSourceContext {
  private String mBrokerName = "patchbay";
  private MessageSource[] mMessageSources = new MessageSource[0];
  private BrokerService mBroker;
  private Connection mConnection;
  private Session mSession;
  private MessageProducer mProducer;

  /** The name of the in-VM broker: clients connect to vm://name. */
  public String getBrokerName() { return mBrokerName; }
  public void setBrokerName(String pBrokerName) { mBrokerName = pBrokerName; }

  /** The message sources joined to the patch bay. */
  public MessageSource[] getMessageSources() { return mMessageSources; }
  public void setMessageSources(MessageSource[] pMessageSources) { mMessageSources = pMessageSources; }

  /** Starts the broker, then the message sources. */
  public void doStartService() throws ServiceException {
    try {
      mBroker = new BrokerService();
      mBroker.setBrokerName(mBrokerName);
      mBroker.setPersistent(false);
      mBroker.setUseJmx(false);
      mBroker.setUseShutdownHook(false);
      mBroker.start();
      mConnection = new ActiveMQConnectionFactory("vm://" + mBrokerName + "?create=false").createConnection();
      mSession = mConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      mProducer = mSession.createProducer(null);
      mConnection.start();
    } catch (Exception exc) {
      throw new ServiceException("Cannot start the message broker " + mBrokerName, exc);
    }
    for (MessageSource source : mMessageSources) {
      source.setMessageSourceContext(this);
      source.startMessageSource();
    }
  }

  /** Stops the message sources, then the broker. */
  public void doStopService() throws ServiceException {
    for (MessageSource source : mMessageSources) source.stopMessageSource();
    try {
      mConnection.close();
      mBroker.stop();
      mBroker.waitUntilStopped();
    } catch (Exception exc) {
      throw new ServiceException("Cannot stop the message broker " + mBrokerName, exc);
    }
  }

  public synchronized ObjectMessage createObjectMessage(String pPortName) throws JMSException {
    return mSession.createObjectMessage();
  }

  /**
   * The port name is used directly as the topic name, whereas the platform's patch bay sends to
   * the destinations that its messaging configuration maps to the source's output port.
   */
  public synchronized void sendMessage(String pPortName, Message pMessage) throws JMSException {
    mProducer.send(mSession.createTopic(pPortName), pMessage);
  }
}
