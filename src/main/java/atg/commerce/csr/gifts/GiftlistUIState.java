package atg.commerce.csr.gifts;

import atg.nucleus.GenericService;

/**
 * This service stores user interface state for gift list display
 */
public class GiftlistUIState extends GenericService {

	public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/gifts/GiftlistUIState.java#2 $$Change: 768845 $";

	/**
	 * Defaults to false, so gift list items are shown until this is set to true.
	 */
	protected boolean mShowWishlist;
	protected String mGiftlistId;
	protected String mPurchaseGiftlistId;
	/**
	 * The three ids are independent; no setter checks or clears the others, and each keeps its
	 * value until overwritten.
	 */
	protected String mWorkingGiftlistId;

	/**
	 * Accessor method for showWishlist property.
	 * 
	 * @return If true show the wishlist if false display the gift list items
	 */
	public boolean getShowWishlist() {
		return mShowWishlist;
	}

	/**
	 * 
	 * @param pShowWishlist
	 *            - set to true to display the wishlist
	 */
	public void setShowWishlist(boolean pShowWishlist) {
		this.mShowWishlist = pShowWishlist;
	}

	/**
	 * property: giftlistId - the id of the selected gift list to be displayed
	 */
	public String getGiftlistId() {
		return mGiftlistId;
	}

	public void setGiftlistId(String pGiftlistId) {
		mGiftlistId = pGiftlistId;
	}

	/**
	 * property: purchaseGiftlistId - the id of the gift list to be purchased
	 */
	public String getPurchaseGiftlistId() {
		return mPurchaseGiftlistId;
	}

	public void setPurchaseGiftlistId(String pPurchaseGiftlistId) {
		this.mPurchaseGiftlistId = pPurchaseGiftlistId;
	}

	/**
	 * property: workingGiftlistId - the id of the working gift list
	 */
	public String getWorkingGiftlistId() {
		return mWorkingGiftlistId;
	}

	public void setWorkingGiftlistId(String pWorkingGiftlistId) {
		this.mWorkingGiftlistId = pWorkingGiftlistId;
	}
}
