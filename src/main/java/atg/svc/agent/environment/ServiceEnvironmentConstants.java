package atg.svc.agent.environment;

//------------------------------------------------------------------------------
/**
 * A Interface class to hold constants used by ServiceEnvironment and providing built-in services.
 * 
 */

public interface ServiceEnvironmentConstants {

  /**
   * Class version string
   */

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/environment/ServiceEnvironmentConstants.java#2 $$Change: 768842 $";

  //
  // Various environment parameter names
  //

  /**
   * Naming Contract: === Property: envActiveCustomer === Type: RepositoryItem === Description: The
   * active customer profile, determined by the active ticket or null if no active customer.
   */

  public static final String ENV_ACTIVE_CUSTOMER_PROFILE = "envActiveCustomer";

  /**
   * Naming Contract: === Property: envActiveTicket === Type: RepositoryItem === Description: The
   * active ticket. null if no tickets are in progress (i.e., status of initial, working). Set by
   * EnvironmentService agent object.
   */

  public static final String ENV_ACTIVE_TICKET = "envActiveTicket";

  //
  // Predefined environment changes
  //

  /**
   * Name: initialize Description: Set initial state for a user.
   */

  public static final String ENV_INITIALIZE = "initialize";

  /**
   * Name: startNewCall Description: Start a new call for a new ticket and customer.
   */

  public static final String ENV_CHG_START_NEW_CALL = "startNewCall";

  /**
   * Name: endAndStartCall Description: Start a new call and end the existing call for a new ticket
   * and customer.
   */

  public static final String ENV_CHG_ENDANDSTART_CALL = "endAndStartCall";

  /**
   * Name: logoff Description: Logoff the current agent.
   */

  public static final String ENV_CHG_LOGOFF = "logoff";

  /**
   * Name: endCall Description: End a call from an existing customer. If there is an active ticket,
   * it must be closed or deferred.
   */

  public static final String ENV_CHG_END_CALL = "endCall";

  /**
   * Name: changeActiveCustomer Description: Change the active customer without leaving a call.
   */

  public static final String ENV_CHG_CHANGE_ACTIVE_CUSTOMER = "changeActiveCustomer";

  /**
   * Name: changeActiveTicket Description: Change the active ticket. In the case of an agent-taken
   * ticket, an access group is required if the new ticket does not have an owner
   */

  public static final String ENV_CHG_CHANGE_ACTIVE_TICKET = "changeActiveTicket";

  /** Name: newCustomer Description: Create a new customer. */

  public static final String ENV_CHG_NEW_ACTIVE_CUSTOMER = "newCustomer";

  /** Name: newTicket Description: Create a new ticket. */

  public static final String ENV_CHG_NEW_ACTIVE_TICKET = "newTicket";

  /**
   * Name: syncToCustomer Description: Switch to the customer's last open ticket or a new ticket.
   */

  public static final String ENV_CHG_SYNC_TO_CUSTOMER = "syncToCustomer";

  //
  // Parameters for changeActiveCustomer environment change.
  //

  public static final String ENV_CHG_CHANGE_ACTIVE_PROFILEID_PARAM = "changeProfileId";

  //
  // Parameters for changeActiveTicket environment change.
  //

  public static final String ENV_CHG_CHANGE_ACTIVE_TICKETID_PARAM = "ticketId";

  //
  // Parameters for newTicket environment change.
  //

  public static final String ENV_CHG_NEW_TICKET_INBOUNDCHANNEL_PARAM = "inboundChannel";

  //
  // Parameters for newCall environment change.
  //

  public static final String ENV_CHG_START_NEW_CALL_PROFILEID_PARAM = "profileId";

  //
  // Site-related constants
  //

  /**
   * Property for current site property
   */
  public static final String ENV_CURRENT_SITE = "currentSite";

  /**
   * Environment change for changing the site context.
   */
  public static final String ENV_CHG_SITE = "changeSite";

  /**
   * Parameter for the site environment change.
   */
  public static final String ENV_CHG_SITE_SITEID_PARAM = "siteId";

  /**
   * Parameter for the initialization change.
   */
  public static final String ENV_INIT_ENV_SITEID_PARAM = "siteId";

  /**
   * Used for keeping track of site contexts that have been pushed.
   */
  public static final String ENV_PUSHED_SITES = "pushedSites";
}

// EOF
