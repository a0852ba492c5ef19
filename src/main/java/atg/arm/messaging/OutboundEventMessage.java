package atg.arm.messaging;

import atg.arm.ticketing.messagestore.ResponseType;
import atg.repository.RepositoryItem;

//--------------------------------------------------------------------------------------------------
// OutboundEventMessage
//--------------------------------------------------------------------------------------------------
/**
The OutboundEventMessage class represents the arm-specific information which is
placed in outgoing JMS messages.  In addition to the properties defined by
RmEventMessage, OutboundEventMessage defines the following properties:
<ul>
<li>outbound message type
<li>internal user and internal user id
</ul>
The internal user id is only set when the outbound type is an agent response.
@see atg.arm.messaging.RmEventMessage
@see atg.arm.messaging.RmEventMessageSource
*/
public class OutboundEventMessage extends RmEventMessage
{
    /** Class version string */
    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/messaging/OutboundEventMessage.java#2 $$Change: 768842 $";

  //--------------------------------------------------------------------------------------------
  // constants
  //--------------------------------------------------------------------------------------------

  /** Standard JMS Message type used in outbound request messages */
  public static final String JMS_MESSAGE_TYPE = "atg.arm.messaging.OutboundEvent";

  /**
   * Internal JMS Message type used when
   * sending the message internally within a given server application
   */
  public static final String INTERNAL_JMS_MESSAGE_TYPE = "atg.arm.messaging.InternalOutboundEvent";

  /** Serial version UID */
  static final long serialVersionUID =-9042988893288812318L;

  //--------------------------------------------------------------------------------------------
  // methods
  //--------------------------------------------------------------------------------------------

  //-------------------------------------
  /**
   * This method returns the standard JMS Message type of
   * "atg.arm.messaging.OutboundEvent."
   */
  public String getJMSType ()
  {
    // Always the standard type, never INTERNAL_JMS_MESSAGE_TYPE; a sender that wants the internal
    // type passes it explicitly as the JMS type argument of RmEventMessageSource.
    return (JMS_MESSAGE_TYPE);
  }

  /** This property is the internal user associated with the outbound message */
  private RepositoryItem mInternalUser = null;
  public RepositoryItem getInternalUser()
    { return mInternalUser; }
  public void setInternalUser(RepositoryItem pInternalUser)
    { mInternalUser = pInternalUser; }
    
  /** This property is the ID of the internal user associated with the outbound message */
  private String mInternalUserId;
  public void setInternalUserId(String pInternalUserId)
    { mInternalUserId = pInternalUserId; }
  public String getInternalUserId()
    { return mInternalUserId; }

  /** This property is the response type of the outbound message */
  private ResponseType mOutboundType;
  public void setOutboundMessageType(ResponseType pOutboundType)
    { mOutboundType = pOutboundType; }
  public ResponseType getOutboundMessageType()
    { return mOutboundType; }
    
  /** Returns a short code for the outbound message type, or an empty string if it is not recognized */
  public String getOutboundMessageTypeString()
  {
    String mt = ""; 
    // The outbound type must be set before this is called. Any type other than the three listed
    // yields "", so callers cannot tell an unknown type from an unset code.
    if(mOutboundType.equals(ResponseType.AGENT_RESPONSE))
    	mt = "ManResp";
    else if(mOutboundType.equals(ResponseType.AUTOMATIC_RESPONSE))
    	mt = "AutoResp";
    else if(mOutboundType.equals(ResponseType.AUTOMATIC_ACKNOWLEDGEMENT))
    	mt = "AutoAck";
    return mt;
  }

  //-------------------------------------
  public OutboundEventMessage
   (String pMessageId, String pCustomerId, String pChannelId, String pTicketId, String pTicketQueueId, 
	    String pInternalUserId, ResponseType pOutboundType)
  {
    // The ticket queue name, the cached repository items and the global flag are not set here and
    // keep their defaults of null and false.
    setMessageId(pMessageId);
    setCustomerId(pCustomerId);
    setChannelId(pChannelId);
    setTicketId(pTicketId);
    setTicketQueueId(pTicketQueueId);
    // This compares by reference. Only an agent response gets activity type "UserOutboundEvent"
    // and keeps the internal user id; for any other type the id argument is dropped and the id
    // stays null.
    if(pOutboundType == ResponseType.AGENT_RESPONSE)
    {
    	setActivityType("UserOutboundEvent");
    	setInternalUserId(pInternalUserId);
    }
    else
    	setActivityType("OutboundEvent");
    // The type is stored in every branch, so the type string is available right after construction
    // whenever pOutboundType is non-null.
    setOutboundMessageType(pOutboundType);
    
  }
  
}
