package atg.svc.framework;

import atg.core.exception.ContainerException;

/**
 * Basic exception class for exceptions generated in the service framework services.
 */
public class ServiceFrameworkException
  extends ContainerException
{
  /**
   * A fixed serial id keeps serialized instances readable across builds while the fields are
   * unchanged.
   */
  private static final long serialVersionUID = 3934999736886754947L;

  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/ServiceFrameworkException.java#2 $$Change: 768842 $";
  
  /**
   * Constructor
   */
  public ServiceFrameworkException() {
    super();
  }

  /**
   * Constructor
   * @param pStr The exception description
   */
  public ServiceFrameworkException(String pStr) {
    super(pStr);
  }

  /**
   * Constructor
   * @param pSourceException The exception  
   */
  public ServiceFrameworkException(Throwable pSourceException) {
    // The source exception is handed to ContainerException so it stays attached as the cause.
    super(pSourceException);
  }

  /**
   * Constructor
   * @param pStr The exception description
   * @param pSourceException The exception  
   */
  public ServiceFrameworkException(String pStr, Throwable pSourceException) {
    super(pStr, pSourceException);
  }
}
