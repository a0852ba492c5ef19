package atg.commerce.csr.order;

import atg.nucleus.GenericService;

/**
 * This class declares the display formatting of shipping groups:
 * an intro and a list of items.
 */
public class ShippingDisplayListDefinition extends GenericService {
    /** Class version string */
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/order/ShippingDisplayListDefinition.java#2 $$Change: 791340 $";

	// -------------------------------------
	// Property: Items
	// -------------------------------------
	private String [] mItems = new String[] {};
	
	/**
	 * Defaults to an empty array, so callers can iterate without a null check unless
	 * setItems(null) is called.
	 */
	public String[] getItems() { return mItems; }
	public void setItems(String[] pItems) { mItems = pItems; }

	// -------------------------------------
	// Property: Intro
	// -------------------------------------
	private String mIntro;
	
	/**
	 * Has no default and stays null until set.
	 */
	public String getIntro() { return mIntro; }
	public void setIntro(String pIntro) { mIntro = pIntro; }
}
