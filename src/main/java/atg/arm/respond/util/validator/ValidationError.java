/*
 * Records one problem found during channel validation as a message key, optional parameters and an
 * optional exception. Validators create one per failed check and collect them into the list that
 * validate returns.
 */
package atg.arm.respond.util.validator;

/**
 * Represents a single error found during channel validation.
 *
 */
public class ValidationError {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/validator/ValidationError.java#2 $$Change: 768842 $";

  /**
   * With the no-argument constructor, toString shows an empty key rather than null.
   */
  protected String mMessageKey = "";

  // The paramaters in the error message
  protected Object[] mParams = null;

  // The actual exception, if there is one
  protected Exception mException = null;

  //---------------------------------------
  // Constructors
  //---------------------------------------

  /**
   * Constructor
   */
  public ValidationError() {
  }

  /**
   * Checks with nothing to report, such as required-field errors, pass null params.
   */
  public ValidationError(final String pMessageKey, final Object[] pParams) {
    this.mMessageKey = pMessageKey;
    this.mParams = pParams;
  }

  public ValidationError(final String pMessageKey, final Object[] pParams, final Exception pException) {
    this.mMessageKey = pMessageKey;
    this.mParams = pParams;
    this.mException = pException;
  }

  //---------------------------------------
  // Properties
  //---------------------------------------

  public Exception getException() {
    return mException;
  }

  public void setException(final Exception pException) {
    this.mException = pException;
  }

  public Object[] getParams() {
    return mParams;
  }

  public void setParams(final Object[] pParams) {
    this.mParams = pParams;
  }

  public String getMessageKey() {
    return mMessageKey;
  }

  public void setMessageKey(final String pMessageKey) {
    this.mMessageKey = pMessageKey;
  }

  //---------------------------------------
  // Methods
  //---------------------------------------

  /**
   * For debugging/logging purposes
   */
  @Override
  public String toString() {
    final StringBuffer sb = new StringBuffer();
    sb.append("ValidationError : ");
    sb.append(getMessageKey());

    // Null params leave just the key. Each parameter gets a trailing ", " and the exception is
    // never printed, so keys with params {300, 250} give "ValidationError : key:300, 250, ".
    if (mParams != null) {
      sb.append(":");
      for (int i = 0; i < mParams.length; i++) {
        sb.append("" + mParams[i]);
        sb.append(", ");
      }
    }

    return sb.toString();
  }
}
