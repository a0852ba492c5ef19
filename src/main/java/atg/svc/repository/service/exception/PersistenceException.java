package atg.svc.repository.service.exception;

/**
 * Thrown when an operation involving persistence of an 
 * object fails.
 */
public class PersistenceException extends ObjectException {

	public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/exception/PersistenceException.java#2 $$Change: 768842 $";
	
	/**
	 * Create a new exception based on a given message, root cause, Object id and item descriptor name.
	 * 
	 * @param msg The human-readable message string describing the exception.
	 * @param cause The root cause of the exception.
	 * @param pId The object's id.
	 * @param pItemDescriptor The Repository item descriptor
	 */
	public PersistenceException(String msg, Throwable cause, String pId, String pItemDescriptor) {
		// Id and item descriptor are passed up so getMessage can report which object failed to
		// persist.
		super(msg, cause, pId, pItemDescriptor);
	}

	/**
	 * Create a new exception based on a given message and root cause.
	 * 
	 * @param msg The human-readable message string describing the exception.
	 * @param cause The root cause of the exception.
	 */
	public PersistenceException(String msg, Throwable cause) {
		// Goes through ObjectException(msg, cause), which sets id and item descriptor to null.
		super(msg, cause);
	}

	/**
	 * Create an exception based only on the root cause.
	 * 
	 * @param cause The root cause of the exception.
	 */
	public PersistenceException(Throwable cause) {
		super(cause);
	}

	/**
	 * Create an exception based only on the message.
	 * 
	 * @param msg The human-readable message string describing the exception.
	 */
	public PersistenceException(String msg) {
		super(msg);
	}
}
