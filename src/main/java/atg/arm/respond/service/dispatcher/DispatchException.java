package atg.arm.respond.service.dispatcher;

import atg.core.exception.ContainerException;

/**
 * This class is built around the ContainerException class, specifying
 * exceptions that can be thrown in ticket dispatching.
 **/
public class DispatchException extends ContainerException
{
	/**
	 * Fixed so serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = 6026069419857410121L;

	//-------------------------------------
	/** Class version string **/
	public static String CLASS_VERSION =
		"$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/DispatchException.java#2 $$Change: 768842 $";


	//-------------------------------------
	/** Constructor **/
	public DispatchException() {
		super();
	} // end constructor


	//-------------------------------------
	/** Constructor **/
	public DispatchException(String pStr) {
		super(pStr);
	} // end constructor


	//-------------------------------------
	/** Constructor **/
	public DispatchException(Throwable pSourceException) {
		// Keeps the underlying failure as the cause; the reaper wraps transaction errors this way.
		super(pSourceException);
	} // end constructor


	//-------------------------------------
	/** Constructor **/
	public DispatchException(String pStr, Throwable pSourceException) {
		// Message plus cause, as used for repository query failures.
		super(pStr, pSourceException);
	} // end constructor


} // end DispatchException
