package atg.svc.repository.service.exception;

import atg.svc.exception.SvcException;

/**
 * Thrown when an operation on an object (not on a dataset) fails.
 */
public class ObjectException extends SvcException {

	public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/exception/ObjectException.java#2 $$Change: 768842 $";
	
	private String mId;
	private String mItemDescriptor;


	/**
	 * Create a new exception based on a given message, root cause, object id and item descriptor name.
	 * 
	 * @param msg The human-readable message string describing the exception.
	 * @param cause The root cause of the exception.
	 * @param pId The id of the object
	 * @param pItemDescriptor The Repository item descriptor
	 */
	public ObjectException(String msg, Throwable cause, String pId, String pItemDescriptor) {
		super(msg, cause);
		setId (pId);
		setItemDescriptor (pItemDescriptor);
	}

	/**	
	 * Create a new exception based on a given message and root cause.
	 * 
	 * @param msg The human-readable message string describing the exception.
	 * @param cause The root cause of the exception.
	 */
	public ObjectException(String msg, Throwable cause) {
		// Leaves id and item descriptor null, so getMessage shows "null" for both.
		this (msg, cause, null, null);
	}

	/**
	 * Create an exception based only on the root cause.
	 * 
	 * @param cause The root cause of the exception.
	 */
	public ObjectException(Throwable cause) {
		// Id and item descriptor stay null here too, as they do in the message-only constructor.
		super(cause);
	}

	/**
	 * Create an exception based only on the message.
	 * 
	 * @param msg The human-readable message string describing the exception.
	 */
	public ObjectException(String msg) {
		super(msg);
	}

	public String getId() {
		return mId;
	}

	/**
	 * Setters allow id and descriptor to be filled in after construction; getMessage reads them
	 * when it is called.
	 */
	public void setId(String pId) {
		this.mId = pId;
	}

	public String getItemDescriptor() {
		return mItemDescriptor;
	}

	public void setItemDescriptor(String pItemDescriptor) {
		this.mItemDescriptor = pItemDescriptor;
	}

	public String getMessage () {
		// The suffix is always appended, even when id and descriptor were never set. For example,
		// message "Not found" with neither set reads "Not found. id=null, item-desciptor=null".
		return super.getMessage () + ". id=" + getId() + ", item-desciptor=" + getItemDescriptor();
	}
}
