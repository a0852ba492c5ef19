package atg.arm.messaging;

import atg.core.util.StringUtils;
import atg.dms.patchbay.MessageSource;
import atg.dms.patchbay.MessageSourceContext;
import atg.dtm.TransactionDemarcation;
import atg.dtm.TransactionDemarcationException;
import atg.nucleus.GenericService;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.transaction.TransactionManager;

//--------------------------------------------------------------------------------------------------
// RmEventMessageSource
//--------------------------------------------------------------------------------------------------
/**
RmEventMessageSource is a generic RM event message dispatcher service.  Messages are
sent to the "DEFAULT" output port unless another port is given.  In addition there are
ports for internally generated RM events ("InternalEvents") and for globally destined
internal events ("GlobalInternalEvents").
<p>Each message is sent as a JMS ObjectMessage whose body is the RmEventMessage bean,
within a transaction demarcated by the configured transaction manager.
<p>See RmEventMessage for a listing of the available Java Beans properties.

 * @see atg.arm.messaging.RmEventMessage
 * @see atg.nucleus.GenericService
 * @see atg.dms.patchbay.MessageSource
 * @see atg.dms.patchbay.MessageSourceContext
 */
public class RmEventMessageSource extends GenericService implements MessageSource
{
    /** Class version string */
    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/messaging/RmEventMessageSource.java#2 $$Change: 768842 $";
    
  //--------------------------------------------------------------------------------------------------
  // Constants
  //--------------------------------------------------------------------------------------------------

  /** The default output port name if nothing else is specified */
  public static String DEFAULT_PORT_NAME = "DEFAULT";

  /** The default output port name for internal message events */
  public static String INTERNAL_PORT_NAME = "InternalEvents";

  /** The default output port name for global internal message events */
  public static String GLOBAL_INTERNAL_PORT_NAME = "GlobalInternalEvents";

  //--------------------------------------------------------------------------------------------------
  // Properties
  //--------------------------------------------------------------------------------------------------

  //-------------------------------------
  /** This property is the default port name to use */
  String mDefaultPortName = DEFAULT_PORT_NAME;
  /**
   * This is used by the two-argument send and also as the fallback inside sendMessage when the
   * port is null or blank.
   */
  public void setDefaultPortName (String pDefaultPortName)
  { mDefaultPortName = pDefaultPortName; }
  public String getDefaultPortName ()
  { return (mDefaultPortName); }

  //-------------------------------------
  /** This property is the internal port name to use for internally generated messages */
  String mInternalPortName = INTERNAL_PORT_NAME;
  public void setInternalPortName (String pInternalPortName)
  { mInternalPortName = pInternalPortName; }
  public String getInternalPortName ()
  { return (mInternalPortName); }

  //-------------------------------------
  /**
   * This property is the internal port name to use for globally destined
   * internally generated messages
   */
  String mGlobalInternalPortName = GLOBAL_INTERNAL_PORT_NAME;
  public void setGlobalInternalPortName (String pGlobalInternalPortName)
  { mGlobalInternalPortName = pGlobalInternalPortName; }
  public String getGlobalInternalPortName ()
  { return (mGlobalInternalPortName); }

  //-------------------------------------

  /** This property is the transaction manager used when sending messages */
  TransactionManager mTransactionManager;
  public void setTransactionManager (TransactionManager pTransactionManager)
  { mTransactionManager = pTransactionManager; }
  public TransactionManager getTransactionManager ()
  { return (mTransactionManager); }

  //-------------------------------------
  /** This property is the message source context */
  MessageSourceContext mMessageSourceContext;
  public void setMessageSourceContext (MessageSourceContext pContext)
  { mMessageSourceContext = pContext; }
  public MessageSourceContext getMessageSourceContext ()
  { return (mMessageSourceContext); }

  //-------------------------------------
  /** This property indicates if we should be producing RM event messages */
  boolean mSendingMessages = false;
  /**
   * Sending is off until this is called. Messages sent before it, or after stopMessageSource, are
   * dropped with at most a debug log.
   */
  public void startMessageSource ()
  { mSendingMessages = true; }
  public void stopMessageSource ()
  { mSendingMessages = false; }

  /** Default constructor */
  public RmEventMessageSource ()
  {
  }

  /**
   * This method sends the specified JMS message object to the default
   * output port
   * @param pRmEvent - message to send
   * @param pJmsType - JMS type of the message
   */
  public void sendRmEventMessage (RmEventMessage pRmEvent, String pJmsType)
  {
    // Every public send method ends in sendMessage, so the guards and the transaction there apply
    // to all of them.
    sendRmEventMessage(pRmEvent, getDefaultPortName(), pJmsType);
  }

  /**
   * This method sends the specified JMS message object to the specified
   * output port
   * @param pRmEvent - message to send
   * @param pPortName - output port to use
   * @param pJmsType - JMS type of the message
   */
  public void sendRmEventMessage (RmEventMessage pRmEvent,
                                    String pPortName, String pJmsType)
  {
    // Send RM message
    sendMessage(pRmEvent, pPortName, pJmsType);
  }

  /**
   * This method sends the specified JMS message object to the internal port
   * @param pRmEvent - message to send
   * @param pJmsType - JMS type of the message
   */
  public void sendRmInternalEventMessage (RmEventMessage pRmEvent, String pJmsType)
  {
    // Send it out to the standard internal port
    sendRmEventMessage (pRmEvent, getInternalPortName(), pJmsType);
  }

  /**
   * This method sends the specified JMS message object to the global internal port
   * @param pRmEvent - message to send
   * @param pJmsType - JMS type of the message
   */
  public void sendRmGlobalInternalEventMessage (RmEventMessage pRmEvent, String pJmsType)
  {
    // Send it out to the global internal port
    sendRmEventMessage (pRmEvent, getGlobalInternalPortName(), pJmsType);
  }

  /**
   * This method actually sends the specified JMS message object.
   * If there is no message source context or no transaction manager, or
   * sending of messages is not enabled, then this method simply
   * returns without doing anything.  JMS and transaction errors are logged.
   *
   * @param pMessageBean - message to send
   * @param pPortName - output port to use, or null/blank if the default port should be used
   * @param pJmsType - JMS type of the message
   */
  protected void sendMessage (Serializable pMessageBean, String pPortName,
    String pJmsType)
  {
    // Guards run in order: missing context (debug log), missing transaction manager (warning),
    // sending disabled (debug log). Each drops the message without throwing, so the caller is not
    // told.
    if (mMessageSourceContext == null)
    {
      if (isLoggingDebug())
        logDebug("sendRmMessage: Source context is null");
      return;
    }

    if (mTransactionManager == null)
    {
      if (isLoggingWarning())
        logWarning("sendRmMessage: Transaction manager is null");
      return;
    }

    if (mSendingMessages == false)
    {
      if (isLoggingDebug())
        logDebug("sendRmMessage: not sending messages");
      return;
    }
    // This logs the port as passed, which may be null or blank when the default port is what
    // actually gets used.
    if (isLoggingDebug())
      logDebug("sendRmMessage: type "+pJmsType+
               " to output port "+pPortName+", message = "+pMessageBean);

    // Declared outside the try so the finally block can end the demarcation even when begin or the
    // send throws.
    TransactionDemarcation td = null;
    try
      {
        // Begin a transaction (demarcation mode 3)
        td = new TransactionDemarcation();
        // The mode value is passed as given. If begin throws, td is already non-null, so end()
        // still runs in the finally block.
        td.begin(mTransactionManager, 3);

        // Fall back to the default port if none is given
        String portName = pPortName;
        // The port is resolved inside the transaction. Null and blank both fall back to the
        // default port, so callers may pass either.
        if ((portName == null) ||
            (StringUtils.isBlank(portName)))
          portName = getDefaultPortName();

        // Create a message for the chosen port
        ObjectMessage message = mMessageSourceContext.createObjectMessage(portName);

        // Set the JMS type
        message.setJMSType(pJmsType);

        // Stuff the actual RM message
        message.setObject(pMessageBean);

        // Send the JMS message
        mMessageSourceContext.sendMessage(portName, message);
      }
    catch (JMSException jmse)
      {
        // JMS and demarcation failures are only logged, so a caller cannot tell a failed send from
        // a sent one. Runtime exceptions are not caught and propagate after the finally block
        // runs.
        if (isLoggingError())
          logError(jmse);
      }
    catch (TransactionDemarcationException exc)
      {
        if (isLoggingError())
          logError(exc);
      }
    finally
      {
          // Any exception from end() is discarded, so it cannot replace an exception already
          // propagating from the try.
          if (td != null)
             try { td.end(); } catch(TransactionDemarcationException exc){}
      }
  }
}
