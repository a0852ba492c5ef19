package atg.arm.respond.util;

import atg.arm.respond.bean.RepositoryBean;
import atg.arm.respond.bean.RepositoryBeanException;
import atg.repository.RepositoryItem;
import atg.ticketing.TicketQueueManager;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * <p>
 * This bean is a wrapper for the CSC repository TicketQueue item type.
 */
public class TicketQueue 
extends RepositoryBean
implements Serializable
{

  /**
   * Class version string
   */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/TicketQueue.java#2 $" +
    "$Change: 768842 $";

  /** serialVersionUID */ 
  public static final long serialVersionUID = -1L;
  
  /**
   * Property: ticketQueueManager
   */
  protected TicketQueueManager mTicketQueueManager;
  
  /**
   * Property: ticketQueueBeanUtils
   */
  protected TicketQueueBeanUtils mTicketQueueBeanUtils;
  
  //-------------------------------------
  /**
   * Return TicketQueueManager
   */
  public TicketQueueManager getTicketQueueManager () 
  {
    return mTicketQueueManager;
  }

  //-------------------------------------
  /**
   * Set TicketQueueManager
   *
   * @param pTicketQueueManager The TicketQueueManager for this TicketQueue bean
   */
  public void setTicketQueueManager ( TicketQueueManager pTicketQueueManager ) 
  {
    mTicketQueueManager = pTicketQueueManager;
  }
  
  //-------------------------------------
  /**
   * Return TicketQueueBeanUtils
   */
  public TicketQueueBeanUtils getTicketQueueBeanUtils () 
  {
    return mTicketQueueBeanUtils;
  }

  //-------------------------------------
  /**
   * Set TicketQueueBeanUtils
   * 
   * @param pTicketQueueBeanUtils The TicketQueueBeanUtils instance for this 
   *          TicketQueue bean
   */
  public void setTicketQueueBeanUtils ( TicketQueueBeanUtils pTicketQueueBeanUtils) 
  {
    mTicketQueueBeanUtils = pTicketQueueBeanUtils;
  }

  //-------------------------------------
  /**
   * Creates an "empty" TicketQueue wrapper; its repository item, manager and
   * bean utils are set afterwards.
   * 
   */
  protected TicketQueue ()
  {
  }


  
  //-------------------------------------
  /**
   * This overridden method returns this repository item's 
   * <code>repositoryId</code> property as an <code>id</code>.
   * 
   * @return A String containing this repository item's 
   *   <code>repositoryId</code> property.
   */
  @Override
  public String getId ()
  {
    // Every accessor in this class dereferences the repository item, and all but this one also use
    // the TicketQueueManager. Both must be set before any call; an unset manager gives a
    // NullPointerException.
    return getRepositoryItem().getRepositoryId();
  }
  
  //-------------------------------------
  /**
   * This method returns this repository item's <code>name</code> property.
   * 
   *  @return A String containing this repository item's <code>name</code>
   *    property.
   */
  
  public String getName()
  {    
    // Property names are logical keys mapped through the manager. Readers use getRepositoryItem,
    // while writers go through getMutableRepositoryItem, and only the writers declare
    // RepositoryBeanException.
    return (String) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "name" ));
  }
  
  
  //-------------------------------------
  /**
   * This method sets this repository item's <code>name</code> property.
   * 
   * @param pName A String containing a name to assign to this 
   *   repository item.
   * 
   * @exception RepositoryBeanException on error in 
   *   processing. 
   */
  public void setName( String pName )
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "name" ), pName );
  }
    
  
  //-------------------------------------
  /**
   * This property returns this repository item's <code>description</code> property.
   * 
   * @return A String containing this repository item's 
   *   <code>description</code> property.
   * 
   */
  public String getDescription()
  {
    return (String) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "description" ));
  }
  
  
  //-------------------------------------
  /**
   * This method sets this repository item's <code>description</code> property.
   * 
   * @param pDescription A String containing a description to assign to this 
   *   repository item.
   * 
   * @exception RepositoryBeanException on error in 
   *   processing. 
   */
  public void setDescription( String pDescription )
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "description" ), pDescription );
  }
  
  
  //-------------------------------------
  /**
   * This method returns whether this TicketQueue is accepting new tickets.
   * 
   * @return true if this TicketQueue is accepting new tickets, false if not.
   */
  public boolean getAcceptingTickets()
  {
    // The stored value must be a Boolean or the cast throws ClassCastException. An unset value
    // reads as false, so callers cannot tell unset from false.
    Boolean value = (Boolean) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "acceptingTickets" ));
    if ( value == null )
    {
      value = new Boolean( false );      
    }
    return value;
  }
  
  
  //-------------------------------------
  /**
   * This method sets whether or not this TicketQueue is accepting new tickets, i.e. 
   *   whether new tickets will be added to this queue.
   * 
   * @param pAcceptingTickets true to indicate that this TicketQueue is accepting new
   *   tickets, or false to indicate the opposite.
   * 
   * @exception RepositoryBeanException on error in 
   *   processing. 
   */
  public void setAcceptingTickets( boolean pAcceptingTickets )
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "acceptingTickets" ), Boolean.valueOf( pAcceptingTickets ) );
  }
  
  
  
  
  //-------------------------------------
  /**
   * This method returns the number of minutes after which tickets in this queue
   *   should be automatically removed from this queue and placed back in the 
   *   default queue.
   * 
   * @return The deallocation minutes -- the number of minutes after which tickets 
   *   in this queue should be automatically removed from this ticket queue.
   */
  public int getDeallocationMinutes()
  {
    // An unset value reads as 0, so callers cannot tell unset from an explicit 0. Every int getter
    // below uses the same default, and a stored value that is not an Integer fails the cast.
    Integer value = (Integer) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "deallocationMinutes" ));
    if ( value == null )
    {
      value = new Integer( 0 );      
    }
    return value;
  }
  
  
  //-------------------------------------
  /**
   * This method sets the number of minutes after which tickets in this queue
   *   should be automatically removed from this queue and placed back in the 
   *   default queue.  
   * 
   * @param pDeallocationMinutes The deallocation minutes -- the number of minutes after which tickets 
   *   in this queue should be automatically removed from this ticket queue.
   * 
   * @exception RepositoryBeanException on error in
   *   processing. 
   */
  public void setDeallocationMinutes( int pDeallocationMinutes )
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "deallocationMinutes" ), new Integer( pDeallocationMinutes ) );
  }
  
  
  
  
  //-------------------------------------
  /**
   * This method returns the number of minutes after which a ticket is closed if 
   *   its state does not change from when it was last seen.  
   * 
   * @return The ticket inactivity minutes -if this number of minutes elapses, a 
   *   ticket is closed if its state does
   *   not change from when it was last seen.
   * 
   */
  public int getInactivityMinutes()
  {
    Integer value = (Integer) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "inactivityMinutes" ));
    if ( value == null )
    {
      value = new Integer( 0 );      
    }
    return value;
  }
  
  
  //-------------------------------------
  /**
   * This method sets the number of minutes after which a ticket is closed if 
   *   its state does not change from when it was last seen.
   * 
   * @param pInactivityMinutes The ticket inactivity minutes -if this number of 
   *   minutes elapses, a ticket is closed if its state does
   *   not change from when it was last seen.
   * 
   * @exception RepositoryBeanException on error in
   *   processing. 
   */
  public void setInactivityMinutes( int pInactivityMinutes )
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "inactivityMinutes" ), new Integer( pInactivityMinutes ) );
  }
  
  //-------------------------------------
  /**
   * This method returns the number of minutes that an agent can remain available
   *   before their status changes to 'unavailable.'
   * 
   * @return The number of minutes that an agent can remain available
   *   before their status changes to 'unavailable'.
   */
  public int getAvailabilityMinutes()
  {
    // The logical key is spelled "availablityMinutes" here and in the setter. Both must keep the
    // same spelling, or reads and writes would address different properties.
    Integer value = (Integer) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "availablityMinutes" ));
    if ( value == null )
    {
      value = new Integer( 0 );      
    }
    return value;
  }
  
  
  //-------------------------------------
  /**
   * This method sets the number of minutes that an agent can remain available
   *   before their status changes to 'unavailable.'
   * 
   * @param pAvailabilityMinutes The number of minutes that an agent can remain 
   *   available before their status changes to
   *   'unavailable.'
   * 
   * @exception RepositoryBeanException on error in
   *   processing. 
   */
  public void setAvailabilityMinutes( int pAvailabilityMinutes )
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "availablityMinutes" ), new Integer( pAvailabilityMinutes ) );
  }
  
  //-------------------------------------
  /**
   * This method returns the SLA time in minutes for new tickets.  New tickets
   *   invoked in this queue should be closed within this number of minutes, 
   *   otherwise an SLA violation will occur.
   * 
   * @return The number of minutes that new tickets have before they will 
   *   make an SLA violation in this queue.
   */
  public int getSlaMinutes()
  {
    Integer value = (Integer) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "slaMinutes" ));
    if ( value == null )
    {
      value = new Integer( 0 );      
    }
    return value;
  }
  
  
  //-------------------------------------
  /**
   * This method sets the SLA time in minutes when creating a new ticket. New tickets
   *   invoked in this queue should be closed within this number of minutes, 
   *   otherwise an SLA violation will occur. 
   * 
   * @param pSlaMinutes The number of minutes that new tickets have before
   *   they will make an SLA violation in this queue.
   * 
   * @exception RepositoryBeanException on error in
   *   processing. 
   */
  public void setSlaMinutes( int pSlaMinutes )
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "slaMinutes" ), new Integer( pSlaMinutes ) );
  }
  
  
  //-------------------------------------
  /**
   * This method returns the default TicketQueue to which a Ticket is 
   * sent when escalated to a higher level.  If this value is not set, 
   * the Ticket escalates to its original queue.  
   * 
   * @return The default escalation TicketQueue for this Ticket.
   */
  public TicketQueue getDefaultEscalationQueue()
  {
    // Each call builds a new wrapper around the referenced item, so repeated calls do not return
    // the same object. Null means no default escalation queue is set.
    RepositoryItem value = (RepositoryItem) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "defaultEscalationQueue" ));
    if ( value == null )
    {
      return null;      
    }
    return getTicketQueueBeanUtils().toTicketQueue( value );
  }
  
  
  //-------------------------------------
  /**
   * This method sets the default escalation TicketQueue.  A Ticket is 
   * sent to this queue when escalated to a higher level.  If this value 
   * is not set, the Ticket escalates to its original queue.  
   * 
   * @param pDefaultEscalationQueue The default escalation TicketQueue for this Ticket.
   * 
   * @exception RepositoryBeanException on error in
   *   processing. 
   */
  public void setDefaultEscalationQueue( TicketQueue pDefaultEscalationQueue )
    throws RepositoryBeanException
  {
    RepositoryItem ticketQueueItem = null;
    
    // Passing null stores null, which clears the reference.
    if ( pDefaultEscalationQueue != null )
    {
      ticketQueueItem = getTicketQueueBeanUtils().toRepositoryItem( pDefaultEscalationQueue );
    }
    
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "defaultEscalationQueue" ), ticketQueueItem );
  }
  
  
  
  
  //-------------------------------------
  /**
   * This method returns the number of seconds that an unclaimed chat request on this ticket
   *   queue will take before it times out.  
   * 
   * @return The number of seconds that an unclaimed chat request on this ticket
   *   queue will take before it times out.  
   */
  public int getChatRequestTimeout()
  {
    // Unlike the minute values above, the three chat timeouts are in seconds; an unset value still
    // reads as 0.
    Integer value = (Integer) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "chatRequestTimeout" ));
    if ( value == null )
    {
      value = new Integer( 0 );      
    }
    return value;
  }
  
  
  //-------------------------------------
  /**
   * This method sets the number of seconds that an unclaimed chat request 
   * on this ticket queue will take before it times out.  
   * 
   * @param pChatRequestTimeout The number of seconds that an unclaimed chat request on this ticket
   *   queue will take before it times out.  
   * 
   * @exception RepositoryBeanException on error in
   *   processing. 
   */
  public void setChatRequestTimeout( int pChatRequestTimeout )
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "chatRequestTimeout" ), new Integer( pChatRequestTimeout ) );
  }
  
  
  //-------------------------------------
  /**
   * This method returns the number of seconds that an agent will have to respond 
   * to a chat request before it is offered to another agent. 
   * 
   * @return The number of seconds that an agent will have to respond 
   * to a chat request before it is offered to another agent.
   */
  public int getChatOfferTimeout()
  {
    Integer value = (Integer) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "chatOfferTimeout" ));
    if ( value == null )
    {
      value = new Integer( 0 );      
    }
    return value;
  }
  
  
  //-------------------------------------
  /**
   * This method sets the number of seconds that an agent will have to respond 
   *   to a chat request before it is offered to another agent. 
   * 
   * @param pChatOfferTimeout The number of seconds that an agent will have to respond 
   * to a chat request before it is offered to another agent.
   * 
   * @exception RepositoryBeanException on error in
   *   processing. 
   */
  public void setChatOfferTimeout( int pChatOfferTimeout )
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "chatOfferTimeout" ), new Integer( pChatOfferTimeout ) );
  }
  
  
  //-------------------------------------
  /**
   * This method returns the number of seconds after which an agent's rejection 
   *   of a chat request on this queue is properly recorded on the chat ticket. 
   *   
   * @return The number of seconds after which an agent's rejection 
   *   of a chat request on this queue is properly recorded on the chat ticket.
   */
  public int getChatAgentRejectTimeout()
  {
    // The key "chatAgentRejTimeout" is shorter than the method name. The getter and setter must
    // keep using the same key.
    Integer value = (Integer) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "chatAgentRejTimeout" ));
    if ( value == null )
    {
      value = new Integer( 0 );      
    }
    return value;
  }
  
  
  //-------------------------------------
  /**
   * This method sets the number of seconds after which an agent's rejection 
   *   of a chat request on this queue is properly recorded on the chat ticket. 
   *   
   * @param pChatAgentRejectTimeout The number of seconds after which an agent's rejection 
   *   of a chat request on this queue is properly recorded on the chat ticket.
   * 
   * @exception RepositoryBeanException on error in
   *   processing. 
   */
  public void setChatAgentRejectTimeout( int pChatAgentRejectTimeout )
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "chatAgentRejTimeout" ), new Integer( pChatAgentRejectTimeout ) );
  }
  
  
  //-------------------------------------
  /**
   * This method returns the name of the agent dispatch policy associated with 
   * this TicketQueue instance.
   * 
   * @return The name of the agent dispatch policy.  
   */
  public String getAgentDispatchPolicy()
  {
    // The policy is stored and returned as a plain name; nothing here checks it against known
    // policies.
    return (String) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "agentDispatchPolicy" ));
  }
  
  
  //-------------------------------------
  /**
   * This method sets the name of the agent dispatch policy associated with 
   * this TicketQueue instance 
   * 
   * @param pAgentDispatchPolicy The name of the agent dispatch policy.
   * 
   * @exception RepositoryBeanException on error in processing. 
   */
  public void setAgentDispatchPolicy( String pAgentDispatchPolicy )
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "agentDispatchPolicy" ), pAgentDispatchPolicy );
  }
  
  
  
  //-------------------------------------
  /**
   * This method returns the name of the queue overflow policy associated with 
   * this TicketQueue instance.
   * 
   * @return The name of the queue overflow policy.  
   */
  public String getQueueOverflowPolicy()
  {
    return (String) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "queueOverflowPolicy" ));
  }
  
  
  //-------------------------------------
  /**
   * This method sets the name of the queue overflow policy associated with 
   * this TicketQueue instance.
   * 
   * @param pQueueOverflowPolicy The name of the queue overflow policy.  
   * 
   * @exception RepositoryBeanException on error in processing. 
   */
  public void setQueueOverflowPolicy( String pQueueOverflowPolicy )
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "queueOverflowPolicy" ), pQueueOverflowPolicy );
  }
  
  
  //-------------------------------------
  /**
   * This method returns the email address used by auto-responder mechanisms 
   * in this queue to acknowledge new tickets.
   * 
   * @return The email address used by auto-responder mechanisms 
   * in this queue to acknowledge new tickets.  
   */
  public String getContactEmail()
  {
    // The matching setter is setQueueContactEmail, so under JavaBeans naming contactEmail is
    // read-only and queueContactEmail is write-only. Both reach the same "contactEmail" key.
    return (String) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "contactEmail" ));
  }
  
  
  //-------------------------------------
  /**
   * This method sets the email address used by auto-responder mechanisms 
   * in this queue to acknowledge new tickets.
   * 
   * @param pContactEmail The email address used by auto-responder mechanisms 
   * in this queue to acknowledge new tickets.
   * 
   * @exception RepositoryBeanException on error in 
   *   processing. 
   */
  public void setQueueContactEmail( String pContactEmail )
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "contactEmail" ), pContactEmail );
  }
  
  //-------------------------------------
  /**
   * This method returns the email friendly name for autoresponses sent from this queue.
   * 
   * @return The email friendly name for autoresponses sent from this queue.  
   */
  public String getEmailFriendlyName()
  {
    // The setter is named setQueueEmailFriendlyName, so JavaBeans introspection does not pair it
    // with this getter. Both use the "emailFriendlyName" key.
    return (String) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "emailFriendlyName" ));
  }
  
  
  //-------------------------------------
  /**
   * This method sets the email friendly name for autoresponses sent from this queue.
   * 
   * @param pEmailFriendlyName The email friendly name for autoresponses sent from this queue.
   * 
   * @exception RepositoryBeanException on error in 
   *   processing. 
   */
  public void setQueueEmailFriendlyName( String pEmailFriendlyName )
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "emailFriendlyName" ), pEmailFriendlyName );
  }
  
  
  //-------------------------------------
  /**
   * This method returns the enabled/disabled flag for SMS.
   * 
   * @return sms
   */
  public String getSms()
  {
    // The flag is stored as a String, not a Boolean, and no values are checked here; the MMS flag
    // below works the same way.
    return (String) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "sms" ));
  }
  
  
  //-------------------------------------
  /**
   *  This method sets the enabled/disabled flag for SMS.
   * 
   * @param pSms
   * 
   * @exception RepositoryBeanException on error in 
   *   processing. 
   */
  public void setSms(String pSms)
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "sms" ), pSms );
  }
  
  //-------------------------------------
  /**
   * This method returns the SMS type.
   * 
   * @return The SMS type.  
   */
  public String getSmsType()
  {
    return (String) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "smsType" ));
  }
  
  
  //-------------------------------------
  /**
   * This method sets the SMS Type.
   * 
   * @param pSmsType The SMS Type.
   * 
   * @exception RepositoryBeanException on error in 
   *   processing. 
   */
  public void setSmsType(String pSmsType)
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "smsType" ), pSmsType );
  }
  
  //-------------------------------------
  /**
   * This method returns the enabled/disabled flag for MMS.
   * 
   * @return mms
   */
  public String getMms()
  {
    return (String) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "mms" ));
  }
  
  
  //-------------------------------------
  /**
   *  This method sets the enabled/disabled flag for MMS.
   * 
   * @param pMms
   * 
   * @exception RepositoryBeanException on error in 
   *   processing. 
   */
  public void setMms(String pMms)
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "mms" ), pMms );
  }
  
  //-------------------------------------
  /**
   * This method returns the MMS type.
   * 
   * @return The MMS type.  
   */
  public String getMmsType()
  {
    return (String) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "mmsType" ));
  }
  
  
  //-------------------------------------
  /**
   * This method sets the MMS Type.
   * 
   * @param pMmsType The MMS Type.
   * 
   * @exception RepositoryBeanException on error in 
   *   processing. 
   */
  public void setMmsType(String pMmsType)
    throws RepositoryBeanException
  {
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "mmsType" ), pMmsType );
  }
    
  
  //-------------------------------------
  /**
   * This method returns the set of TicketQueue instances that this TicketQueue 
   * escalates tickets to.
   * 
   * @return A set of TicketQueue instances used in ticket escalation
   */
  public Set getEscalationTicketQueues()
  {
    // Returns null, not an empty set, when the property is unset. The result is a fresh HashSet of
    // new wrappers, so changes to it do not reach the item until passed to
    // setEscalationTicketQueues. Every element must be a RepositoryItem or the cast fails.
    Set queueSet = (Set) getRepositoryItem().getPropertyValue( getTicketQueueManager().getMappedPropertyName( "escalationTicketQueues" ));
    
    HashSet tqSet = null;
    if ( queueSet != null )
    {
      tqSet = new HashSet( queueSet.size() );
      Iterator it = queueSet.iterator();
      while ( it.hasNext() )
      {
        tqSet.add( getTicketQueueBeanUtils().toTicketQueue( (RepositoryItem) it.next() ) );
      }
    }
    
    return tqSet;
  }
  
  
  //-------------------------------------
  /**
   * This method sets the set of TicketQueue instances that this TicketQueue 
   * escalates tickets to.
   * 
   * @param pEscalationTicketQueues A set of TicketQueue instances used in ticket escalation
   * 
   * @exception RepositoryBeanException on error in processing. 
   * 
   */
  public void setEscalationTicketQueues( Set pEscalationTicketQueues )
    throws RepositoryBeanException
  {
    HashSet tqSet = null;
    
    // A null argument stores null rather than an empty set. Each element must be a TicketQueue; a
    // null element maps to a null item and stays in the set.
    if ( pEscalationTicketQueues != null )
    {
      tqSet = new HashSet( pEscalationTicketQueues.size() );
      Iterator it = pEscalationTicketQueues.iterator();
      while ( it.hasNext() )
      {
        tqSet.add( getTicketQueueBeanUtils().toRepositoryItem( (TicketQueue) it.next() ) );
      }
    }
    
    // The whole set is replaced, not merged with the current members.
    getMutableRepositoryItem().setPropertyValue( getTicketQueueManager().getMappedPropertyName( "escalationTicketQueues" ), tqSet );
  }
  
  
} // end of class
