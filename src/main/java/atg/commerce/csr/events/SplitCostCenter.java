/*
 * Order event recording a quantity moved from one cost center to another for one commerce
 * identifier: it holds that identifier, the source and destination cost center ids and the
 * quantity. Each field is set on its own; nothing here links source to destination.
 */
package atg.commerce.csr.events;

/**
 * Keeps track of moving a quantity from one cost center to another.
 */
public class SplitCostCenter extends OrderEvent {

	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/SplitCostCenter.java#2 $$Change: 768845 $";
	
  private static final long serialVersionUID = -5801729915179774042L;

	String mCommerceIdentifierId;
	
	public void setCommerceIdentifierId(String pCommerceIdentifierId) {
		mCommerceIdentifierId = pCommerceIdentifierId;
	}
	
	public String getCommerceIdentifierId() {
		return mCommerceIdentifierId;
	}	
	String mDestinationCostCenterId;
	
	public void setDestinationCostCenterId(String pDestinationCostCenterId) {
		mDestinationCostCenterId = pDestinationCostCenterId;
	}
	
	public String getDestinationCostCenterId() {
		return mDestinationCostCenterId;
	}
	/**
	 * The count moved, not what remains: moving 2 of 5 units records 2 and leaves 3 under the
	 * source; a long that reads 0 until set.
	 */
	long mQuantity;
	
	public void setQuantity(long pQuantity) {
		mQuantity = pQuantity;
	}
	
	public long getQuantity() {
		return mQuantity;
	}
	
	/**
	 * Set separately from the destination, so a caller must fill both for the move to be fully
	 * described.
	 */
	String mSourceCostCenterId;
	
	public void setSourceCostCenterId(String pSourceCostCenterId) {
		mSourceCostCenterId = pSourceCostCenterId;
	}
	
	public String getSourceCostCenterId() {
		return mSourceCostCenterId;
	}	
}
