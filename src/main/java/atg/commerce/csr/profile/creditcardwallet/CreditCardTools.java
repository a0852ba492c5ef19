/*
 * Holds one stateless static helper for reading flag values.
 */
package atg.commerce.csr.profile.creditcardwallet;

/**
 * Helpers for the values of credit card wallet parameters, which come from forms as text or as
 * booleans.
 */
public class CreditCardTools {
	/**
	 * True for Boolean.TRUE and for the text "true" in any case; false for anything else, null
	 * included.
	 */
	public static boolean getBooleanValue(Object pValue) {
		if (pValue instanceof Boolean)
			return ((Boolean) pValue).booleanValue();
		// Any other type is judged by its toString text, so the string "TRUE" counts as true but
		// "yes" or "1" does not.
		return pValue != null && Boolean.parseBoolean(pValue.toString());
	}
}
