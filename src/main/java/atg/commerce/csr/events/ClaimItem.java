/*
 * An order event that records one claimed object by its identifier and type string, on top of the
 * order id and amount it inherits from OrderEvent; the two fields are set and read independently.
 */
package atg.commerce.csr.events;

public class ClaimItem extends OrderEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/ClaimItem.java#2 $$Change: 768845 $";
	
  private static final long serialVersionUID = 394979844291511453L;
	
	String mClaimableId;
	public void setClaimableId(String pClaimableId) {
		mClaimableId = pClaimableId;
	}
	public String getClaimableId() {
		return mClaimableId;
	}
	
	String mClaimableType;
	public void setClaimableType(String pClaimableType) {
		mClaimableType = pClaimableType;
	}
	public String getClaimableType() {
		return mClaimableType;
	}
}
