package atg.crmintegration.scenario.action;

import java.io.Serializable;

/**
 * Property validation problem description.
 *
 * @beaninfo description: Object validation problem bean.
 */
@SuppressWarnings("serial")
public class ValidationProblem implements Serializable {

  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/SampleCRMClient/InternalUsers/src/classes/atg/crmintegration/scenario/action/ValidationProblem.java#2 $$Change: 791340 $";

  /**
   * Bean-style construction through setters. Until they are called, the object is null, the
   * property name is the empty string and the reason is null.
   */
  public ValidationProblem() {
  }

  /**
   * Values are stored as given, with no null checks.
   */
  public ValidationProblem(Object pObject, String pPropertyName, Reason pReason) {
    mObject = pObject;
    mPropertyName = pPropertyName;
    mReason = pReason;
  }

  //-------------------------------------
  /**
   * Contains the object that has the validation problem.
   */
  private Object mObject = null;


  //---------------------------------------------------------------------------
  /**
   * Getter for property Object.
   *
   *
   * @return value of property Object;
   * the object that has the property problem.
   *
   * @see #setObject
   */
  public Object getObject() {
    return mObject;
  }


  //---------------------------------------------------------------------------
  /**
   * Setter for property Object.
   *
   *
   * @param pObject the object that has the property problem.
   *
   * @see #getObject
   */
  public void setObject(Object pObject) {
    mObject = pObject;
  }


  //-------------------------------------
  /**
   * Contains the property name that has the validation problem.
   */
  private String mPropertyName = "";


  //---------------------------------------------------------------------------
  /**
   * Getter for property PropertyName.
   *
   *
   * @return value of property PropertyName;
   * the property name that has the validation problem;
   *
   * @see #setPropertyName
   */
  public String getPropertyName() {
    // Empty string rather than null when built with the no-arg constructor and never set.
    return mPropertyName;
  }


  //---------------------------------------------------------------------------
  /**
   * Setter for property PropertyName.
   *
   *
   * @param pPropertyName the property name that has the validation problem;
   *
   * @see #getPropertyName
   */
  public void setPropertyName(String pPropertyName) {
    mPropertyName = pPropertyName;
  }


  //-------------------------------------
  /**
   * Contains the reason for validation failure.
   */
  private Reason mReason = null;


  //---------------------------------------------------------------------------
  /**
   * Getter for property Reason.
   *
   *
   * @return value of property Reason; the reason for validation failure;
   *
   * @see #setReason
   */
  public Reason getReason() {
    return mReason;
  }


  //---------------------------------------------------------------------------
  /**
   * Setter for property Reason.
   *
   *
   * @param pReason the reason for validation failure;
   *
   * @see #getReason
   */
  public void setReason(Reason pReason) {
    mReason = pReason;
  }


  //---------------------------------------------------------------------------
  /**
   * Returns a printable representation of this validation problem.
   *
   *
   * @return a printable representation of this validation problem
   */
  public String toString() {
    // Produces, for example, "{Property:eventDate Reason:Required Object:...}", where Object is
    // the target's own toString. A null reason or object prints as "null".
    StringBuilder buf = new StringBuilder();
    buf.append("{");
    buf.append("Property:").append(getPropertyName());
    buf.append(" Reason:").append(getReason());
    buf.append(" Object:").append(getObject());
    buf.append("}");
    return buf.toString();
  } // end toString()
}
