package atg.svc.clicktoconnect;

import atg.core.exception.ContainerException;

/**
 * Exception raised by Click to Connect.
 */
public class C2CException extends ContainerException {
	// The class version string
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/ClickToConnect/src/classes/atg/svc/clicktoconnect/C2CException.java#2 $$Change: 768842 $";

	// ------------------------------------------------------------------------

	/**
	 * Creates a <code>C2CException</code> without a detail message.
	 */
	public C2CException() {
		super();
	}

	// ------------------------------------------------------------------------

	/**
	 * Creates a <code>C2CException</code> with a detail message.
	 *
	 * @param pStr a detail message for this <code>C2CException</code>
	 */
	public C2CException(String pStr) {
		super(pStr);
	}

	// ------------------------------------------------------------------------

	/**
	 * Creates a <code>C2CException</code> with a target <code>Throwable</code>.
	 *
	 * @param pSourceException a <code>Throwable</code> target for this
	 * <code>ContainerException</code>
	 */
	public C2CException(Throwable pSourceException) {
		// Wraps another throwable as the cause. C2CStartNewCall in turn wraps a C2CException into
		// an EnvironmentException.
		super(pSourceException);
	}

	// ------------------------------------------------------------------------

	/**
	 * Creates a <code>C2CException</code> with a detail message and a
	 * target <code>Throwable</code>.
	 *
	 * @param pStr a detail message for this <code>C2CException</code>
	 * @param pSourceException a <code>Throwable</code> target for this
	 * <code>ContainerException</code>
	 */
	public C2CException(String pStr, Throwable pSourceException) {
		// Keeps both the detail message and the cause, so logError(e) shows both.
		super(pStr, pSourceException);
	}
}
