package atg.commerce.csr.events;

import java.util.List;

/**
 * Represents an update to a shipping group of an order.
 */
public class ShippingGroupEvent extends OrderEvent implements PropertyUpdateEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/ShippingGroupEvent.java#2 $$Change: 768845 $";

	private static final long serialVersionUID = -2479224543996494663L;
  
  /**
   * This constant identifies that this even is an edit. Will be used on the 
   * mUpdateType field.
   */
  public static final int EDIT_TYPE = 0;
  /**
   * This constant identifies that this even is a delete. Will be used on the 
   * mUpdateType field.
   */
  public static final int REMOVE_TYPE = 1;
  /**
   * This constant identifies that this even is a new. Will be used on the 
   * mUpdateType field.
   */
  public static final int ADD_TYPE = 2;
	/**
	 * Shipping group within the inherited order that was edited, added or removed.
	 */
	String mShippingGroupId;
	
	public void setShippingGroupId(String pShippingGroupId){
		mShippingGroupId = pShippingGroupId;
	}
	
	public String getShippingGroupId() {
		return mShippingGroupId;
	}
	
	/**
	 * Backs getPropertyUpdates for PropertyUpdateEvent; held by reference and null if never set.
	 */
	List mPropertyUpdates;

	public void setPropertyUpdates(List pPropertyUpdates) {
		mPropertyUpdates = pPropertyUpdates;
	}

	public List getPropertyUpdates() {
		return mPropertyUpdates;
	}
  
  /**
   * Holds EDIT_TYPE, REMOVE_TYPE or ADD_TYPE, unchecked. It reads 0 when never set, which is
   * EDIT_TYPE.
   */
  int mUpdateType;

  public int getUpdateType() {
    return mUpdateType;
  }

  public void setUpdateType(int pUpdateType) {
    this.mUpdateType = pUpdateType;
  }
}
