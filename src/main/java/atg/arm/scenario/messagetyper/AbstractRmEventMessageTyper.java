package atg.arm.scenario.messagetyper;

import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.repository.Repository;
import atg.ticketing.TicketingManager;

/**
 * This class provides the basic implementation for the base RmEventMessageTyper.
 * It contains a few setter/getter methods so they do no need to be implemented
 * by the RmEventMessageTyper.
 */
public abstract class AbstractRmEventMessageTyper extends GenericService {
  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/scenario/messagetyper/AbstractRmEventMessageTyper.java#2 $$Change: 768842 $";

  /**
   * The JMS message parameter name for the Profile to the agent (InternalUser) that
   * the MessageTyper will inject if it encounters a JMS message type of
   * atg.arm.messaging.InternalOutboundEvent.
   */
  private String mAgentProfileBeanPropertyName = "internalUser";

  //-------------------------------------
  /**
   * Returns the property name for providing the agent profile via the JMS message.
   *
   * @return String
   */
  public String getAgentProfileBeanPropertyName() {
    // The typer uses this as a key matched against the message class's bean property names; a name
    // the class lacks is skipped and that property keeps its native descriptor.
    return mAgentProfileBeanPropertyName;
  }

  //-------------------------------------
  /**
   * Set the property name for providing the agent profile via the JMS message.
   *
   * @param pAgentProfileBeanPropertyName - The agent profile property name.
   */
  public void setAgentProfileBeanPropertyName(final String pAgentProfileBeanPropertyName) {
    mAgentProfileBeanPropertyName = pAgentProfileBeanPropertyName;
  }

  /**
   * The JMS message parameter name for the Profile to the customer that
   * the MessageTyper will inject.
   */
  private String mCustomerProfileBeanPropertyName = "customer";

  //-------------------------------------
  /**
   * Returns the property name for providing the customer profile via the JMS message.
   *
   * @return String
   */
  public String getCustomerProfileBeanPropertyName() {
    return mCustomerProfileBeanPropertyName;
  }

  //-------------------------------------
  /**
   * Set the property name for providing the customer profile via the JMS message.
   *
   * @param pCustomerProfileBeanPropertyName - The customer profile property name.
   */
  public void setCustomerProfileBeanPropertyName(final String pCustomerProfileBeanPropertyName) {
    mCustomerProfileBeanPropertyName = pCustomerProfileBeanPropertyName;
  }

  /**
   * The JMS message parameter name for the RM message that the MessageTyper
   * injects for the JMS message types atg.arm.messaging.InboundEvent,
   * atg.arm.messaging.OutboundEvent, or atg.arm.messaging.InternalOutboundEvent.
   */
  private String mRmMessageBeanPropertyName = "message";

  //-------------------------------------
  /**
   * Returns the property name used for providing the RM message via the JMS
   * message.
   *
   * @return String
   */
  public String getRmMessageBeanPropertyName() {
    return mRmMessageBeanPropertyName;
  }
  
  //-------------------------------------
  /**
   * Set the RM message property name.
   *
   * @param pRmMessageBeanPropertyName - The RM message property name.
   */
  public void setRmMessageBeanPropertyName(final String pRmMessageBeanPropertyName) {
    mRmMessageBeanPropertyName = pRmMessageBeanPropertyName;
  }
 
  /**
   * The RM Agent Profile Repository.
   */
  private Repository mAgentProfileRepository = null;

  /**
   * Returns the agent profile repository from which agent profiles
   * are retrieved.
   *
   * @return Repository
   */
  public Repository getAgentProfileRepository() {
    // When the property is not set, then load the default value profile repository.
    if (mAgentProfileRepository == null)
    {
      // Resolved lazily on first read when unset, so a configured repository always wins. Setting
      // null makes the next read resolve the default again.
      mAgentProfileRepository = (Repository) 
        Nucleus.getGlobalNucleus().resolveName("/atg/userprofiling/InternalProfileRepository");
    }
    
    return mAgentProfileRepository;
  }

  //-------------------------------------
  /**
   * Set the agent profile repository component.
   *
   * @param pAgentProfileRepository - The agent profile repository.
   */
  public void setAgentProfileRepository(final Repository pAgentProfileRepository) {
    mAgentProfileRepository = pAgentProfileRepository;
  }
 
  /**
   * The agent profile repository view name.
   */
  private String mAgentProfileViewName = "agent";
  
  //-------------------------------------
  /**
   * Returns the agent view name.
   *
   * @return String
   */
  public String getAgentProfileViewName() {
    return mAgentProfileViewName;
  }
  
  //-------------------------------------
  /**
   * Set the agent view name.
   *
   * @param pAgentProfileViewName - The agent profile repository view name.
   */
  public void setAgentProfileViewName(final String pAgentProfileViewName) {
    mAgentProfileViewName = pAgentProfileViewName;
  }
  
  /**
   * The customer profile repository.
   */
  private Repository mCustomerProfileRepository;

  /**
   * No default. The typer reads a customer item descriptor for every event type, so this must be
   * set. When it is null, the lookup throws, every descriptor is discarded, and the typer's map
   * comes back empty.
   */
  public Repository getCustomerProfileRepository() {
    return mCustomerProfileRepository;
  }
  
  public void setCustomerProfileRepository(final Repository pCustomerProfileRepository) {
    mCustomerProfileRepository = pCustomerProfileRepository;
  }

  /**
   * The customer profile view name.
   */
  private String mCustomerProfileViewName;

  /**
   * No default. Passed as the item descriptor name to the customer profile repository.
   */
  public String getCustomerProfileViewName() {
    return mCustomerProfileViewName;
  }
  
  public void setCustomerProfileViewName(final String pCustomerProfileViewName) {
    mCustomerProfileViewName = pCustomerProfileViewName;
  }

  /**
   * The ticketing manager.
   */
  private TicketingManager mTicketingManager;
  
  public TicketingManager getTicketingManager() {
    return mTicketingManager;
  }  
  
  public void setTicketingManager(TicketingManager pTm) {
    mTicketingManager = pTm;
  }
 
  /**
   * No default. The inbound and outbound message views are both looked up here, so a null value
   * also yields an empty map from the typer.
   */
  private Repository mTicketingRepository;
  
  public Repository getTicketingRepository() {
    return mTicketingRepository;
  }  
  
  public void setTicketingRepository(Repository pRepository) {
    mTicketingRepository = pRepository;
  }

  /**
   * The name of a view in ticketingRepository that has the properties of
   * an outbound message.
   */
  private String mOutboundMessageViewName;

  //-------------------------------------
  /**
   * Returns the view name which details the properties of an outbound message.
   *
   * @return String
   */
  public String getOutboundMessageViewName() {
    return mOutboundMessageViewName;
  }

  //-------------------------------------
  /**
   * Set the view name for an outbound message.
   *
   * @param pOutboundMessageViewName - The outbound view name.
   */  
  public void setOutboundMessageViewName(String pOutboundMessageViewName) {
    mOutboundMessageViewName = pOutboundMessageViewName;
  }

  /**
   * Used for every JMS type other than the outbound and internal outbound events, including types
   * the typer does not otherwise recognise.
   */
  private String mInboundMessageViewName;

  public String getInboundMessageViewName() {
    return mInboundMessageViewName;
  }
  
  public void setInboundMessageViewName(String pInboundMessageViewName) {
    mInboundMessageViewName = pInboundMessageViewName;
  }

  /**
   * The name of the profile parameter that the MessageTyper will inject
   * in a JMS message. It holds the customer profile for inbound and outbound
   * events and the agent profile for internal outbound events.
   */
  private String mProfileBeanPropertyName = "profile";
  
  /**
   * Returns the profile bean property name.
   * @return String
   */
  public String getProfileBeanPropertyName() {
    // The profile and subject keys always get the same descriptor: the customer view for inbound
    // and outbound events, the agent view for internal outbound events. Other types get neither
    // key.
    return mProfileBeanPropertyName;
  }
  
  /**
   * Set the profile bean property name.
   * @param pProfileBeanPropertyName - The profile bean property name.
   */
  public void setProfileBeanPropertyName(String pProfileBeanPropertyName) {
    // The typer puts profile and subject last. If this name equals another configured key, such as
    // the customer name, it overwrites that entry.
    mProfileBeanPropertyName = pProfileBeanPropertyName;
  }

  /**
   * The property name to use for the subject property in the RM message item
   * descriptor. A subject can be an agent or a customer.
   */
  private String mSubjectBeanPropertyName = "subject";

  public String getSubjectBeanPropertyName() {
    return mSubjectBeanPropertyName;
  }

  public void setSubjectBeanPropertyName(String pSubjectBeanPropertyName) {
    mSubjectBeanPropertyName = pSubjectBeanPropertyName;
  }
}
