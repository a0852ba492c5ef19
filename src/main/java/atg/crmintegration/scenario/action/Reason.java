package atg.crmintegration.scenario.action;

/**
 * Reason codes for validation problems.
 *
 */
public enum Reason {
  /**
   * Each constant carries a display name that toString returns. For example, REQUIRED prints as
   * "Required", while name() still gives "REQUIRED".
   */
  NEGATIVE("Negative"),

  INVALID_DATE_RANGE("InvalidDateRange"),

  CONFLICTS_WITH_OTHER_DATE_RANGE("ConflictsWithOtherDateRange"),

  NOT_UNIQUE("NotUnique"),

  REQUIRED("Required"),

  STRING_IS_TOO_LONG("StringIsTooLong");

  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/SampleCRMClient/InternalUsers/src/classes/atg/crmintegration/scenario/action/Reason.java#2 $$Change: 791340 $";


  /**
   * The human readable name associated with this reason value.
   */
  private final String mName;


  /**
   * Construct a new reason code using the specified name.
   *
   * @param pName the human readable name associated with this reason code
   */
  Reason(final String pName) {
    mName = pName;
  } // end Reason()


  //---------------------------------------------------------------------------
  /**
   * Returns a printable representation of this reason code.
   *
   *
   * @return a printable representation of this reason code
   */
  public String toString() {
    return mName;
  } // end toString()
}
