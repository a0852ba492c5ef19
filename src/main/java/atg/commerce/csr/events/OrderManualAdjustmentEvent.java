package atg.commerce.csr.events;

/**
 * Represents a manual adjustment added to or removed from an order.
 */
public class OrderManualAdjustmentEvent extends OrderEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/OrderManualAdjustmentEvent.java#2 $$Change: 768845 $";

	private static final long serialVersionUID = -8498279131706944480L;
	
  /**
   * This constant identifies that this even is a new. Will be used on the 
   * mUpdateType field.
   */
  public static final int ADD_TYPE = 0;
  /**
   * This constant identifies that this even is a delete. Will be used on the 
   * mUpdateType field.
   */
  public static final int REMOVE_TYPE = 1; 
  
  protected String mAdjustmentType;
  protected String mReasonCode;
  protected String mManualAdjustmentId;  
  /**
   * Holds ADD_TYPE or REMOVE_TYPE, but any int is stored unchecked. When never set it reads 0,
   * which equals ADD_TYPE.
   */
  int mUpdateType;

  public void setManualAdjustmentId(String pManualAdjustmentId) {
    mManualAdjustmentId = pManualAdjustmentId;
  }

  public String getManualAdjustmentId() {
    return mManualAdjustmentId;
  }  	
  /**
   * Here 0 means add; in PaymentGroupEvent and ShippingGroupEvent 0 means edit and 2 means add.
   */
  public int getUpdateType() {
    return mUpdateType;
  }

  public void setUpdateType(int pUpdateType) {
    this.mUpdateType = pUpdateType;
  }
  public String getAdjustmentType() {
    return mAdjustmentType;
  }

  public void setAdjustmentType(String pAdjustmentType) {
    this.mAdjustmentType = pAdjustmentType;
  }
  public String getReasonCode() {
    return mReasonCode;
  }
  public void setReasonCode(String pReasonCode) {
    this.mReasonCode = pReasonCode;
  }
}
