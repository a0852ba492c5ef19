/*
 * Connects a test to the in-VM ActiveMQ broker run by the container's patch bay, so the test can
 * read the messages the application sends. Call connection first; subscribe then opens a
 * non-transacted, auto-acknowledging session on it and a consumer of the port's topic.
 */
package testsupport;

import atg.dms.patchbay.PatchBay;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;

/** A JMS client of the patch bay's broker, as a subscriber of its messages would be. */
public final class Events {
  private Events() {
  }

  /** A started connection to the broker, reading the objects of the application's messages. */
  public static Connection connection() throws JMSException {
    PatchBay patchBay = (PatchBay) Web.nucleus().resolveName("/atg/dynamo/messaging/PatchBay");
    // With create=false the vm: transport joins the running broker of that name and fails if there
    // is none, instead of starting an empty broker.
    ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://" + patchBay.getBrokerName() + "?create=false");
    // Lets ObjectMessages carrying the application's classes be deserialized; by default ActiveMQ
    // refuses classes from packages it does not trust.
    factory.setTrustAllPackages(true);
    Connection connection = factory.createConnection();
    // In JMS, consumers receive nothing until the connection is started.
    connection.start();
    return connection;
  }

  /** A subscriber, over the connection, to the topic of the patch bay's port. */
  public static MessageConsumer subscribe(Connection pConnection, String pPort) throws JMSException {
    Session session = pConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
    return session.createConsumer(session.createTopic(pPort));
  }
}
