/*
 * Keeps one mail transport for a dispatch session and tracks whether it is still connected by
 * listening to that transport's connection events. The adapter creates the session, sets itself
 * and an opened transport on it, then reads the connected flag before sending. An opened event
 * sets the flag true; disconnected and closed events set it false.
 */
package atg.arm.respond.service.dispatcher;

import javax.mail.Transport;
import javax.mail.event.ConnectionEvent;
import javax.mail.event.ConnectionListener;

/**
 * EmailDispatchSession
 *
 * @see DispatchSession
 */
public class EmailDispatchSession
  extends DispatchSessionImpl
  implements ConnectionListener
{
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/EmailDispatchSession.java#2 $$Change: 768842 $";  //$NON-NLS-1$


  // properties

  //-------------------------------------
  // property: EmailDispatchAdapter
  //-------------------------------------

  protected EmailDispatchAdapter mEmailDispatchAdapter = null;

  /**
   * The adapter compares this value with itself, so a session opened by a different adapter is
   * rejected.
   */
  public EmailDispatchAdapter getEmailDispatchAdapter() {
    return mEmailDispatchAdapter;
  }

  public void setEmailDispatchAdapter(EmailDispatchAdapter pEmailDispatchAdapter) {
    mEmailDispatchAdapter = pEmailDispatchAdapter;
  }


  //-------------------------------------
  // property: Transport
  //-------------------------------------

  protected Transport mTransport = null;

  public Transport getTransport() {
    return mTransport;
  }

  public void setTransport(Transport pTransport) {
    mTransport = pTransport;
    // The flag is set to true before the null check, so even a null transport leaves the session
    // marked connected.
    setConnected(true);

    if (pTransport != null) {
      // Registering here is what lets the connected flag follow the transport's later disconnect
      // or close.
      pTransport.addConnectionListener(this);
    }
  }


  //-------------------------------------
  /**
   * property: Connected
   */
  protected boolean mConnected = false;

  public boolean isConnected() {
    return mConnected;
  }

  public void setConnected(boolean pConnected) {
    mConnected = pConnected;
  }


  //-------------------------------------
  // ConnectionListener

  //-------------------------------------
  /**
   * Open connection
   *
   * @param pE the Connection Event
   */
  public void opened(ConnectionEvent pE) {
    setConnected(true);
  }


  //-------------------------------------
  /**
   * Disconnect connection
   * @param pE the Connection Event
   */
  public void disconnected(ConnectionEvent pE) {
    setConnected(false);
  }


  //-------------------------------------
  /**
   * Close connection
   * @param pE the Connection Event
   */
  public void closed(ConnectionEvent pE) {
    setConnected(false);
  }

}
