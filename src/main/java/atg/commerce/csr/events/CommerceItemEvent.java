/*
 * An order event for a single commerce item, carrying the item id plus its quantity before and
 * after a change; both quantities are primitive longs, so an unset one reads as 0 rather than
 * null.
 */
package atg.commerce.csr.events;

public class CommerceItemEvent extends OrderEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/CommerceItemEvent.java#2 $$Change: 768845 $";
	
  private static final long serialVersionUID = -2349663045191932736L;
	
	String mCommerceItemId;
	
	public void setCommerceItemId(String pCommerceItemId){
		mCommerceItemId = pCommerceItemId;
	}
	
	public String getCommerceItemId() {
		return mCommerceItemId;
	}
	
	/**
	 * Old and new quantities are not tied together here; a reader wanting the change computes new
	 * minus old, so 5 going to 3 gives -2.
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
