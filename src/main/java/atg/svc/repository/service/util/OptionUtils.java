package atg.svc.repository.service.util;

import atg.core.util.StringUtils;

public class OptionUtils {
	
	public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/util/OptionUtils.java#2 $$Change: 768842 $";

	/**
	 * One shared zero-length array is returned for every null input. With no elements, it cannot
	 * be altered by callers.
	 */
	public static final String [] sEMPTY_ARRAY = new String [0];
	
	// -------------------------------------
	//     Property: ValueSeparator
	// -------------------------------------

	private String mValueSeparator;

	public String getValueSeparator () { return mValueSeparator; }

	/**
	 * The same separator is used for encoding and decoding. Changing it between the two breaks the
	 * round trip: with ",", {"a","b"} encodes to "a,b", and decoding that with ";" gives {"a,b"}.
	 */
	public void	setValueSeparator (String pValueSeparator) { mValueSeparator = pValueSeparator; }

	
	// -------------------------------------
	//     Constructor
	// -------------------------------------

	public OptionUtils () {

		// Set up the default value for the value separator:

		this.mValueSeparator = ",";
	}


	// -------------------------------------
	//     Value Methods
	// -------------------------------------

	/**
	 * This utility method decodes the raw string value of this option into 
	 * an array of strings containing all the separate values. The original
	 * raw string value of this option is separated at the locations of the 
	 * current value separator.
	 *
	 * This method returns an empty array if the raw value is null.
	 */
	public String [] decodeMultiValueString (String pRawValue) {
		// Null yields an empty array rather than null, so callers can iterate without a null
		// check.
		if (pRawValue == null)
			return sEMPTY_ARRAY;

		return StringUtils.splitStringAtString (pRawValue, getValueSeparator());
	}

	/**
	 * This utility method takes in a string array for this option and 
	 * encodes the array into a single string value using the current 
	 * value separator.
	 */
	public String encodeMultiValueString (String [] pValues) {
		// No escaping is added here, so a value that contains the separator comes back split. For
		// example, {"a,b"} encodes to "a,b" and decodes to {"a","b"}.
		return StringUtils.makeList (pValues, getValueSeparator());
	}
}
