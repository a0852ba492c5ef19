package atg.commerce.csr.events;

import atg.agent.events.AgentEvent;

/**
 * Base class to allow all approval on order related events will sub class from.
 */
public class ApprovalEvent extends AgentEvent {
	/**
	 * Version text only; approval events carry their own approval id and a free-text update type.
	 */
	public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/ApprovalEvent.java#2 $$Change: 768845 $";

	/**
	 * Update type is plain text with no fixed set of values; OrderApprovalEvent inherits it
	 * unchanged.
	 */
	protected String mUpdateType;
	
	public void setUpdateType(String pType) {
		mUpdateType = pType;
	}
	
	public String getUpdateType() {
		return mUpdateType;
	}
	
	protected String mApprovalId;

	public void setApprovalId(String pApprovalId) {
		mApprovalId = pApprovalId;
	}

	public String getApprovalId() {
		return mApprovalId;
	}

}
