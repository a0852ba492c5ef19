/*
 * A return event for receiving one item back: adds a commerce item id and received quantity to the
 * return request id, replacement order id and order fields inherited through ReturnOrder.
 */
package atg.commerce.csr.events;

public class ReceiveReturnItem extends ReturnOrder {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/ReceiveReturnItem.java#2 $$Change: 768845 $";

  private static final long serialVersionUID = -5991774603743808304L;

	String mCommerceItemId;
	public void setCommerceItemId(String pCommerceItemId) {
		mCommerceItemId = pCommerceItemId;
	}
	public String getCommerceItemId() {
		return mCommerceItemId;
	}
	
	/**
	 * A long that reads 0 until set.
	 */
	long mQuantity;
	public void setQuantity(long pQuantity) {
		mQuantity = pQuantity;
	}
	public long getQuantity() {
		return mQuantity;
	}
	
}
