// Stand-in for the host platform's mail sender: it sends messages through JavaMail to the SMTP
// server at the host and port of its configuration, over a connection its caller opens and
// closes.
package atg.service.email;

import atg.nucleus.GenericService;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;

/** Sends mail messages by SMTP. */
public class EmailMessageSender extends GenericService {
  /** How long, in milliseconds, to wait for the server to connect or answer. */
  private static final String TIMEOUT = "30000";

  private String mHost = "localhost";
  private int mPort = 25;

  /** The SMTP server's host. */
  public String getHost() { return mHost; }
  public void setHost(String pHost) { mHost = pHost; }

  /** The SMTP server's port. */
  public int getPort() { return mPort; }
  public void setPort(int pPort) { mPort = pPort; }

  /** A connection to the SMTP server. */
  public Transport openConnection() throws EmailException {
    Properties properties = new Properties();
    properties.setProperty("mail.smtp.host", mHost);
    properties.setProperty("mail.smtp.port", String.valueOf(mPort));
    properties.setProperty("mail.smtp.connectiontimeout", TIMEOUT);
    properties.setProperty("mail.smtp.timeout", TIMEOUT);
    try {
      Transport transport = Session.getInstance(properties).getTransport("smtp");
      transport.connect();
      return transport;
    } catch (MessagingException exc) {
      throw new EmailException("Cannot connect to the mail server " + mHost + ":" + mPort, exc);
    }
  }

  /** Sends the message to its recipients over the connection. */
  public void sendEmailMessage(Message pMessage, Transport pTransport) throws EmailException {
    try {
      pMessage.setSentDate(new Date());
      pMessage.saveChanges();
      pTransport.sendMessage(pMessage, pMessage.getAllRecipients());
    } catch (MessagingException exc) {
      throw new EmailException("Cannot send the message", exc);
    }
  }

  /** Closes the connection. */
  public void closeConnection(Transport pTransport) throws EmailException {
    try {
      pTransport.close();
    } catch (MessagingException exc) {
      throw new EmailException("Cannot close the connection to the mail server " + mHost + ":" + mPort, exc);
    }
  }
}
