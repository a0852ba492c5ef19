/*
 * Order event recording a quantity of one commerce item moved from a source shipping group to a
 * destination shipping group, the same shape as SplitCostCenter with shipping group ids in place
 * of cost center ids.
 */
package atg.commerce.csr.events;

public class SplitShippingGroup extends OrderEvent {

	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/SplitShippingGroup.java#2 $$Change: 768845 $";
	
  private static final long serialVersionUID = 5446830267237380260L;

	String mCommerceItemId;
	
	public void setCommerceItemId(String pCommerceItemId) {
		mCommerceItemId = pCommerceItemId;
	}
	
	public String getCommerceItemId() {
		return mCommerceItemId;
	}	
	String mDestinationShippingGroupId;
	
	public void setDestinationShippingGroupId(String pDestinationShippingGroupId) {
		mDestinationShippingGroupId = pDestinationShippingGroupId;
	}
	
	public String getDestinationShippingGroupId() {
		return mDestinationShippingGroupId;
	}
	/**
	 * Units moved, not a remaining total: splitting 2 off a line of 6 records 2 and leaves 4 in
	 * the source; reads 0 until set.
	 */
	long mQuantity;
	
	public void setQuantity(long pQuantity) {
		mQuantity = pQuantity;
	}
	
	public long getQuantity() {
		return mQuantity;
	}
	
	/**
	 * Null until set; the getter returns whatever id was stored.
	 */
	String mSourceShippingGroupId;
	
	public void setSourceShippingGroupId(String pSourceShippingGroupId) {
		mSourceShippingGroupId = pSourceShippingGroupId;
	}
	
	public String getSourceShippingGroupId() {
		return mSourceShippingGroupId;
	}	
}
