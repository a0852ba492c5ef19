package atg.svc.agent.environment;

import atg.core.exception.ContainerException;

//------------------------------------------------------------------------------
/**
 * EnvironmentException
 * This is the root of the environment exception chain.
 */

public class EnvironmentException extends ContainerException {

  //--------------------------------------------------------------------------------
  /** Class version string */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/environment/EnvironmentException.java#2 $$Change: 768842 $";

  /**
   * Class constructor
   */
  public EnvironmentException() {
  }

  /**
   * Class constructor
   */
  public EnvironmentException(String pStr) {
    // The message is handed to ContainerException unchanged. The same holds for the cause and
    // message-plus-cause constructors.
    super(pStr);
  }

  /**
   * Class constructor
   */
  public EnvironmentException(Throwable pSourceException) {
    super(pSourceException);
  }

  /**
   * Class constructor
   */
  public EnvironmentException(String pStr, Throwable pSourceException) {
    super(pStr, pSourceException);
  }

  /**
   * Fixed so that serialized instances stay readable. Changing it makes exceptions serialized
   * under the old value fail to deserialize.
   */
  private static final long serialVersionUID = 3934999736886754947L;
}

// EOF
