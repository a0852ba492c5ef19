package atg.svc.exception;

import atg.servlet.jsp.ContainerJspException;

/**
 * An exception class for reporting exceptional conditions from the service UI tags.
 * The human readable description of the exception is referenced indirectly via a message id,
 * and any arguments needed remain available.
 */
public class ServiceTagException extends ContainerJspException {
  /**
   * A fixed id keeps serialized instances compatible. Change it only when the serialized fields
   * change incompatibly.
   */
  private static final long serialVersionUID = -2110839706623650387L;
  
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/exception/ServiceTagException.java#2 $$Change: 768842 $";
  
  private String mMsgId;
  private Object[] mArgs;

  /**
   * Constructs a new ServiceTagException.
   *
   * @param pMsgId a message id for referencing a human readable description
   * @param pSourceException an exception (or throwable) which describes the original cause of the exception
   */
  public ServiceTagException(String pMsgId, Throwable pSourceException) {
    // Passes an empty array rather than null, so getArgs is non-null for exceptions built here.
    this(pMsgId, new Object[0], pSourceException);
  }

  /**
   * Constructs a new ServiceTagException.
   *
   * @param pMsgId a message id for referencing a human readable description
   * @param pArgs an array of arguments needed to construct the human readable description
   * @param pSourceException an exception (or throwable) which describes the original cause of the exception
   */
  public ServiceTagException(String pMsgId, Object[] pArgs, Throwable pSourceException) {
    // The message id is handed to the superclass together with the cause.
    super(pMsgId, pSourceException);
    mMsgId = pMsgId;
    // The array is stored by reference, so later changes by the caller show through getArgs. It is
    // null if null was passed.
    mArgs = pArgs;
  }

  /**
   * Gets the message ID for this exception.
   * 
   * @return the message ID
   */
  public String getMsgId() {
    return mMsgId;
  }

  /**
   * Gets the arguments needed to construct the human readable description of this exception.
   * 
   * @return an array of arguments needed to construct the human readable description 
   */
  public Object[] getArgs() {
    return mArgs;
  }
}
