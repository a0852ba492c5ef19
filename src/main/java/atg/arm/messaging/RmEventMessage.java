package atg.arm.messaging;

import atg.repository.RepositoryItem;

import java.io.Serializable;

//--------------------------------------------------------------------------------------------------
// RmEventMessage
//--------------------------------------------------------------------------------------------------
/**
RmEventMessage is an abstract class which represents the generic data which is
present in all Response messages.  Response specific values consist of the following
items:
<ul>
<li>message id
<li>customer id
<li>channel id
<li>ticket id
<li>ticket queue id
<li>ticket queue name
<li>activity type
</ul>
RmEventMessage also holds optional cached copies of the corresponding repository items
(message, customer, profile and subject).
<p>Subclasses supply the JMS type which describes their instances through
{@link #getJMSType()}.
@see atg.arm.messaging.OutboundEventMessage
@see atg.arm.messaging.RmEventMessageSource
@see javax.jms.Message
@see javax.jms.ObjectMessage
*/
public abstract class RmEventMessage
	implements Serializable 
{
    /** Class version string */
    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/messaging/RmEventMessage.java#2 $$Change: 768842 $";
    
	
	/**
	 * This method should return the standard well-known JMS Message type
	 * which appropriately describes the various instances of this class.
	 */
	public abstract String getJMSType();
	/**
	 * mGlobalMessage is a flag which determines if this event should be dispatched
	 * to channels running in a different application or with a different application
	 * type
	 */
	boolean mGlobalMessage = false;
	/**
	 * Nothing in RmEventMessageSource reads this flag; the port a message goes to depends only on
	 * which send method the caller uses.
	 */
	public void setGlobalMessage(boolean pGlobalMessage)
	    { mGlobalMessage = pGlobalMessage; }
	public boolean isGlobalMessage()
    	{ return mGlobalMessage; }
  //--------------------------------------------------------------------------------------------
  // repository item properties
  //--------------------------------------------------------------------------------------------
  /**
   * This property is an optional cached copy of the corresponding Message
   * repository item.
   */
  private RepositoryItem mMessage = null;
  /**
   * The cached items are held by reference and are not kept in step with the id properties.
   * Setting the message id does not change the cached message, and setting the message does not
   * change the id.
   */
  public RepositoryItem getMessage()
    { return mMessage; }
  public void setMessage(RepositoryItem pMessage)
    { mMessage = pMessage; }
  //--------------------------------------------------------------------------------------------
  // id properties
  //--------------------------------------------------------------------------------------------

  /** This property is the message id */
  private String mMessageId;
  /** This method sets the message id property */
  public void setMessageId (String pMessageId)
    { mMessageId = pMessageId; }
  /** This method gets the message id associated with the RM message */
  public String getMessageId ()
    { return (mMessageId); }

  /**
   * Property which is optional copy of the Customer repository item.
   */
  private RepositoryItem mCustomer = null;
  /**
   * The customer id and the cached customer item are independent, and either one may be null while
   * the other is set.
   */
  public RepositoryItem getCustomer()
    { return mCustomer; }
  public void setCustomer(RepositoryItem pCustomer)
    { mCustomer = pCustomer; }
  /** This property is the customer id */
  private String mCustomerId;
  /** This method sets the customer id property */
  public void setCustomerId (String pCustomerId)
    { mCustomerId = pCustomerId; }
  /** This method gets the customer id property. */
  public String getCustomerId ()
    { return (mCustomerId); }

  /** This property is the channel id */
  private String mChannelId;
  /** This method sets the channel id property */
  public void setChannelId (String pChannelId)
    { mChannelId = pChannelId; }
  /** This method gets the channel id property. */
  public String getChannelId ()
    { return (mChannelId); }

    /** This property is the ticket id */
    private String mTicketId;
    /** This method sets the ticket id property */
    public void setTicketId (String pTicketId)
    { mTicketId = pTicketId; }
    /** This method gets the ticket id associated with the RM message */
    public String getTicketId ()
    { return (mTicketId); }
    
    /** This property is the ticket queue id */
    private String mTicketQueueId;

    /** This method sets the ticket queue id property */
    public void setTicketQueueId (String pTicketQueueId)
    { mTicketQueueId = pTicketQueueId; }
    /** This method gets the ticket queue id associated with the RM message */
    public String getTicketQueueId ()
    { return (mTicketQueueId); }
    
    /** This property is the ticket queue name */
    private String mTicketQueueName;

    /** This method sets the ticket queue name property */
    public void setTicketQueueName (String pTicketQueueName)
    { mTicketQueueName = pTicketQueueName; }
    /** This method gets the ticket queue name associated with the RM message */
    public String getTicketQueueName ()
    { return (mTicketQueueName); }
    
    /**
     * This property is the type of activity for the event message,
     * for example "OutboundEvent" or "UserOutboundEvent".
     */
    String mActivityType;
    public String getActivityType ()
    { return (mActivityType); }
    /**
     * OutboundEventMessage's constructor always sets this. Other subclasses must set it themselves
     * or it stays null.
     */
    public void setActivityType(String pActivityType)
    { mActivityType = pActivityType; }
    
    /**
     * Profile and subject are protected, so subclasses may assign them without the setters. Both
     * start null.
     */
    protected RepositoryItem mProfile;
    public RepositoryItem getProfile()
    { return mProfile; }
    public void setProfile(RepositoryItem pProfile)
    { mProfile = pProfile; }
 
    
    protected RepositoryItem mSubject;
    /**
     * Every non-transient field, including these repository items, is part of the object
     * serialized into the JMS ObjectMessage body, so whatever is cached here travels with the
     * message.
     */
    public RepositoryItem getSubject()
    { return mSubject; }
    public void setSubject(RepositoryItem pSubject)
    { mSubject = pSubject; }

}
