package atg.crmintegration.scenario.action;

import atg.agent.events.AgentEvent;

/**
 * Agent event for a ticket, carrying an escalation flag.
 *
 * 
 */
public class TicketEvent 
  extends AgentEvent {

  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/SampleCRMClient/InternalUsers/src/classes/atg/crmintegration/scenario/action/TicketEvent.java#2 $$Change: 791340 $";


  /**
   * Whether the ticket was escalated.
   */
  boolean mEscalated;

  public boolean isEscalated() {
    return mEscalated;
  }

  public void setEscalated(boolean pEscalated) {
    mEscalated = pEscalated;
  }

  /**
   * The exception is threaded through each check, so all missing properties collect in one
   * exception. If all three are present, pParent comes back unchanged, possibly null.
   */
  protected ValidationException doValidate(ValidationException pParent) {
    ValidationException result = pParent;
    result = validateRequired("activityType", getType(), result);
    result = validateRequired("profileId", getProfileId(), result);
    result = validateRequired("eventDate", getEventDate(), result);
    return result;
  }

  //-------------------------------------
  /**
   * Performs a required validation on a single property.
   *
   * @param pPropertyName the name of the property being validated
   * @param pPropertyValue the value of the property being validated
   * @param pException the parent exception to which this exception should be appended
   * @return a validation exception containing a ValidationProblem for the specified property if the specified
   *         value is null or a zero-length String, or the specified parent exception unchanged if the value is present
   */
  protected ValidationException validateRequired(final String pPropertyName, 
                                                 final Object pPropertyValue,
                                                 final ValidationException pException) 
  {
    ValidationException e = pException;
    // Null and zero-length strings count as missing. A string of spaces passes, and other non-null
    // types always pass.
    if (pPropertyValue == null) {
      // The exception is created only on the first problem, so a null return means none were
      // found. Later problems are appended to the same instance.
      if (e == null) {
        e = new ValidationException("Event '" + getType() + "' missing one or more required properties:");
      }
      e.addValidationProblem(new ValidationProblem(this, pPropertyName, Reason.REQUIRED));
    } else if ((pPropertyValue instanceof String) && ((String)pPropertyValue).length()==0) {
      if (e == null) {
        e = new ValidationException("Message '" + getType() + "' missing one or more required properties:");
      }
      e.addValidationProblem(new ValidationProblem(this, pPropertyName, Reason.REQUIRED));
    }
    return e;
  } // end validateRequired()    


  /**
   * Appends the escalation flag to AgentEvent's text, e.g. "...[isEscalated: true]".
   */
  public String toString() {
    StringBuilder buf = new StringBuilder();
    buf.append(super.toString());
    buf.append("[isEscalated: ");
    buf.append(isEscalated());
    buf.append("]");
    return buf.toString();
  }
}
