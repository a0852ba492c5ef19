package atg.commerce.csr.events;

import java.util.List;

/**
 * Represents an update to a scheduled order.
 */
public class ScheduledOrderEvent extends OrderEvent implements PropertyUpdateEvent {
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/ScheduledOrderEvent.java#2 $$Change: 768845 $";
	
	private static final long serialVersionUID = -8498279131706944480L;
	
  /**
   * This constant identifies that this even is a new. Will be used on the 
   * mUpdateType field.
   */
  public static final int ADD_TYPE = 0;
  /**
   * This constant identifies that this even is a modification. Will be used on the 
   * mUpdateType field.
   */
  public static final int UPDATE_TYPE = 1;
  /**
   * This constant identifies that this even is an activation. Will be used on the 
   * mUpdateType field.
   */
  public static final int ACTIVATE_TYPE = 2;
  /**
   * This constant identifies that this even is a deactivation. Will be used on the 
   * mUpdateType field.
   */
  public static final int DEACTIVATE_TYPE = 3;

  
	/**
	 * Scheduled order id, kept apart from the inherited order id that the event also carries.
	 */
	protected String mScheduledOrderId;
	
	public String getScheduledOrderId() {
		return mScheduledOrderId;
	}
	
	public void setScheduledOrderId(String pScheduledOrderId) {
	  mScheduledOrderId = pScheduledOrderId;
	}

	/**
	 * Holds one of the four constants above, unchecked. It reads 0 when never set, which is
	 * ADD_TYPE.
	 */
	int mUpdateType;

  public int getUpdateType() {
    return mUpdateType;
  }

  public void setUpdateType(int pUpdateType) {
    this.mUpdateType = pUpdateType;
  }

	/**
	 * Backs getPropertyUpdates for PropertyUpdateEvent; held by reference and null if never set.
	 */
	List mPropertyUpdates;

	public List getPropertyUpdates() {
	  return mPropertyUpdates;
	}

  public void setPropertyUpdates(List pPropertyUpdates){
    mPropertyUpdates = pPropertyUpdates;
  }
	
}
