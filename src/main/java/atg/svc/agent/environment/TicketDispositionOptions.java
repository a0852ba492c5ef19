package atg.svc.agent.environment;

import java.util.HashMap;
import java.util.Map;

//------------------------------------------------------------------------------
/**
 * TicketDispositionOptions class
 *   Used for communicating ticket disposition options to environment object. 
 *
 */

public class TicketDispositionOptions {

  //--------------------------------------------------------------------------------
  /** Class version string */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/environment/TicketDispositionOptions.java#2 $$Change: 768842 $";

  //--------------------------------------------------------------------------------
  //
  //  Static Members
  //
  //--------------------------------------------------------------------------------

  /**
   * Save option.
   */

  public static final String DISP_OPTION_SAVE = "save";

  /**
   * change the status of the ticket
   */

  public static final String DISP_OPTION_CHANGE_STATUS = "changestatus";

  /**
   * Close option.
   */

  public static final String DISP_OPTION_CLOSE = "close";

  /**
   * Close As Duplicate ticket option - Close current ticket as a duplicate of another.
   */

  public static final String DISP_OPTION_CLOSE_AS_DUP = "closeAsDuplicate";

  /**
   * Defer option
   */

  public static final String DISP_OPTION_DEFER = "defer";

  /**
   * Escalate option.
   */

  public static final String DISP_OPTION_ESCALATE = "escalate";

  /**
   * Reassign the ticket to another agent and add it to their in-progress list.
   */

  public static final String DISP_OPTION_REASSIGN = "reassign";

  /**
   * Send To Group option. Send the ticket to a group queue.
   */

  public static final String DISP_OPTION_SENDTOGROUP = "sendToGroup";

  /**
   * Release a ticket which becomes unassigned (if it currently is assigned) and will move from the
   * in progress list.
   */

  public static final String DISP_OPTION_RELEASE = "release";

  /**
   * Discard a ticket.
   */

  public static final String DISP_OPTION_DISCARD = "discard";

  /**
   * Auto-discard option
   */

  public static final String DISP_OPTION_AUTO_DISCARD = "autodiscard";

  //
  // Input parameter keys
  //

  public static String DEFER_RETAIN_PARAMETER = "retain";
  /**
   * Keys into the input parameter map for the matching options: retain and date for defer, level
   * and group for escalate, agent for reassign, and ticket id for close-as-duplicate. These fields
   * are not final, so reassigning one changes the key for every later lookup.
   */
  public static String DEFER_DATE_PARAMETER = "date";
  public static String ESCALATE_LEVEL_PARAMETER = "escalationLevel";
  public static String ESCALATE_GROUP_PARAMETER = "group";
  public static String REASSIGN_AGENT = "reassignAgent";
  public static String CLOSEASDUP_TICKETID = "duplicateTicketId";

  //--------------------------------------------------------------------------------
  //
  //  Properties
  //
  //--------------------------------------------------------------------------------

  /**
   * Property: DispositionOption
   */

  protected String mDispositionOption;

  public String getDispositionOption() {
    return mDispositionOption;
  }

  public void setDispositionOption(String pDispositionOption) {
    // Expected to be one of the DISP_OPTION values above. Nothing here checks that it is.
    mDispositionOption = pDispositionOption;
  }

  /**
   * Property: ReasonCode The ReasonCode to use.
   */

  String mReasonCode;

  public String getReasonCode() {
    return mReasonCode;
  }

  public void setReasonCode(String pReasonCode) {
    mReasonCode = pReasonCode;
  }

  /**
   * Property: SubStatus The SubStatus to use.
   */

  String mSubStatus;

  public String getSubStatus() {
    return mSubStatus;
  }

  public void setSubStatus(String pSubStatus) {
    mSubStatus = pSubStatus;
  }

  /**
   * Property: TicketNote The TicketNote to use.
   */

  String mTicketNote;

  public String getTicketNote() {
    return mTicketNote;
  }

  public void setTicketNote(String pTicketNote) {
    mTicketNote = pTicketNote;
  }

  /**
   * Property: PublicNote
   * 
   * Description: Whether the Note about the ticket being set should be publicly viewable by the
   * user.
   */
  protected boolean mPublicNote;

  /**
   * Defaults to false, so a note stays private unless this is set.
   */
  public boolean isPublicNote() {
    return mPublicNote;
  }

  public void setPublicNote(boolean pPublicNote) {
    mPublicNote = pPublicNote;
  }

  //--------------------------------------------------------------------------------
  //
  // Input Parameters
  //
  //--------------------------------------------------------------------------------

  /**
   * Holds input parameters that may be needed for certain call dispositions.
   */

  protected Map mInputParameters = new HashMap();

  /**
   * Returns the held map itself, so callers add parameters by putting them into it.
   */
  public Map getInputParameters() {
    return mInputParameters;
  }

  /**
   * Replaces the map outright. Passing null makes later getInputParameters calls return null
   * rather than an empty map.
   */
  public void setInputParameters(Map pInputParameters) {
    mInputParameters = pInputParameters;
  }

  /**
   * Constructor.
   */

  public TicketDispositionOptions() {
  }

  /**
   * Constructor.
   */

  public TicketDispositionOptions(String pDispositionOption) {
    // Only the option is set. The strings stay null, the note stays private, and the input
    // parameters start as an empty map.
    mDispositionOption = pDispositionOption;
  }

}

// EOF
