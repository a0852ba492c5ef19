package atg.svc.repository.service.exception;

/**
 * Thrown when an operation cannot find the object based
 * on the parameters provided.
 */
public class ObjectNotFoundException extends ObjectException {

	public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/exception/ObjectNotFoundException.java#2 $$Change: 768842 $";
	
	/**
	 * Create a new exception based on a given message, root cause, id of the Object and its item descriptor.
	 * 
	 * @param msg The human-readable message string describing the exception.
	 * @param cause The root cause of the exception.
	 * @param pId The id for the Object.
	 * @param pItemDescriptor The item descriptor for the Object. 
	 */
	public ObjectNotFoundException(String msg, Throwable cause, String pId, String pItemDescriptor) {
		// Id and item descriptor are stored by ObjectException and appended to the message by its
		// getMessage.
		super(msg, cause, pId, pItemDescriptor);
	}

	/**
	 * Create a new exception based on a given message and root cause.
	 * 
	 * @param msg The human-readable message string describing the exception.
	 * @param cause The root cause of the exception.
	 */
	public ObjectNotFoundException(String msg, Throwable cause) {
		// Delegates to the four-argument form, so id and item descriptor are null and appear as
		// "null" in the message.
		this (msg, cause, null, null);
	}

	/**
	 * Create an exception based only on the root cause.
	 * 
	 * @param cause The root cause of the exception.
	 */
	public ObjectNotFoundException(Throwable cause) {
		// Only the cause is set here; id and item descriptor remain null.
		super(cause);
	}

	/**
	 * Create an exception based only on the message.
	 * 
	 * @param msg The human-readable message string describing the exception.
	 */
	public ObjectNotFoundException(String msg) {
		super(msg);
	}
}
