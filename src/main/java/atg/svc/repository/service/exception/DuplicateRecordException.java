package atg.svc.repository.service.exception;

import atg.svc.exception.SvcException;

/**
 * Thrown when the system is unable to create a
 * record because one already exists for the given
 * parameters.
 */
public class DuplicateRecordException extends SvcException {

	public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/exception/DuplicateRecordException.java#2 $$Change: 768842 $";
	
	/**
	 * Create a new exception based on a given message and
	 * root cause.
	 * 
	 * @param msg The human-readable message string describing the exception.
	 * @param cause The root cause of the exception.
	 */
	public DuplicateRecordException(String msg, Throwable cause) {
		// Message and cause are passed straight to SvcException with no extra fields.
		super(msg, cause);
	}	

	/**
	 * Create an exception based only on the root cause.
	 * 
	 * @param cause The root cause of the exception.
	 */
	public DuplicateRecordException(Throwable cause) {
		super(cause);
	}

	/**
	 * Create an exception based only on the message.
	 * 
	 * @param msg The human-readable message string describing the exception.
	 */
	public DuplicateRecordException(String msg) {
		super(msg);
	}
}
