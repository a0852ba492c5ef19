/*
 * A gift list event for one catalog item, adding its catalog reference id and the quantity before
 * and after the change to the gift list id, event name and property updates inherited from
 * GiftlistEvent.
 */
package atg.commerce.csr.events;

/**
 * Tracks Gift List update events .
 */
public class GiftItemEvent extends GiftlistEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/GiftItemEvent.java#2 $$Change: 768845 $";

  private static final long serialVersionUID = 5668467412696096797L;
  String mCatalogRefId;
	
	public void setCatalogRefId(String pCatalogRefId){
		mCatalogRefId = pCatalogRefId;
	}
	
	public String getCatalogRefId() {
		return mCatalogRefId;
	}
	
	/**
	 * The quantities are longs that default to 0, so an old quantity that was never set cannot be
	 * told apart from a real zero.
	 */
	private long mOldQuantity;

	public void setOldQuantity(long pOldQuantity) {
		mOldQuantity = pOldQuantity;
	}

	public long getOldQuantity() {
		return mOldQuantity;
	}

	private long mNewQuantity;

	public void setNewQuantity(long pNewQuantity) {
		mNewQuantity = pNewQuantity;
	}

	public long getNewQuantity() {
		return mNewQuantity;
	}
}
