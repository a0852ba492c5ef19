package atg.commerce.csr.approvals;

import atg.repository.RepositoryItem;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * This class represents a single approval request entity.
 */
public class Approval implements Serializable{
    
    public static final String CLASS_VERSION = 
        "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/approvals/Approval.java#2 $$Change: 768845 $";
    
    /**
     * The fixed serialVersionUID lets serialized approvals still be read after compatible field
     * changes. Change it only when the serialized form stops being compatible.
     */
    private static final long serialVersionUID = -1169321264734409214L;
    
    /**
     * Approval type
     */
    protected String mApprovalType;
    
    /**
     * The CSR profile repository item that originated approval. 
     */
    protected RepositoryItem mAgentProfile;

    /**
     * The ticket repository item related to the approval. 
     */
    protected RepositoryItem mTicket;
    
    /**
     * Map that holds the extra data for a given approval type.
     */
    protected Map<String, Serializable> mExtraData;
    
    /**
     * The RepositoryItem for this Approval entity
     */
    protected RepositoryItem mRepositoryItem;
    
    /**
     * The ID of the site where approval was created 
     */
    protected String mSiteId;
    
    /**
     * The profile ID of the customer related to the approval 
     */
    protected String mCustomerProfileId;
    
    /**
     * The ID of the approver profile 
     */
    protected String mApproverId;
    
    /**
     * The state of approval. 
     */
    protected String mState;

    /**
     * Timestamp when approval is created.
     */
    protected Date mCreationDate;
    
    /**
     * Timestamp when approval was approved or rejected.
     */
    protected Date mCompletionDate;

    /**
     * Creates a new Approval object with the specified approval type, agent profile, 
     * ticket, site and customer profile.
     * @param pApprovalType the Approval type
     * @param pAgentProfile the agent's repository item profile
     * @param pTicket the repository item of the ticket related to the approval
     * @param pSiteId the site id from where approval was originated
     * @param pCustomerProfileId the profile ID of the customer for which approval was originated
     */
    public Approval(String pApprovalType, RepositoryItem pAgentProfile, 
            RepositoryItem pTicket, String pSiteId, String pCustomerProfileId) {
        // These are the only fields this constructor sets. The repository item, approver, state,
        // dates and extra data stay null until their setters are called.
        mApprovalType = pApprovalType;
        mAgentProfile = pAgentProfile;
        mTicket = pTicket;
        mSiteId = pSiteId;
        mCustomerProfileId = pCustomerProfileId;
    }
    
    /**
     * The default constructor
     */
    public Approval() {
        
    }
    
    /**
     * Sets the approval type for this approval.
     * @param pApprovalType String representing approval type
     */
    public void setApprovalType(String pApprovalType) {
        mApprovalType = pApprovalType;
    }

    /**
     * Returns the approval type name assigned to this approval.
     * @return The approval type name
     */
    public String getApprovalType() {
        return mApprovalType;
    }
    
    /**
     * Sets the agent repository item.
     * @param pAgentProfile The repository item representing an agent profile
     */
    public void setAgentProfile(RepositoryItem pAgentProfile) {
        mAgentProfile = pAgentProfile;
    }

    /**
     * Returns the agent profile repository item.
     * @return The repository item representing an agent profile
     */
    public RepositoryItem getAgentProfile() {
        return mAgentProfile;
    }
    
    /**
     * Sets the ticket repository item.
     * @param pTicket The repository item representing a ticket
     */
    public void setTicket(RepositoryItem pTicket) {
        mTicket = pTicket;
    }

    /**
     * Returns the ticket repository item.
     * @return The repository item representing a ticket
     */
    public RepositoryItem getTicket() {
        return mTicket;
    }

    /**
     * Sets the site ID from which the approval originated
     * @param pSiteId The site ID
     */
    public void setSiteId(String pSiteId) {
        mSiteId = pSiteId;
    }

    /**
     * Returns the site ID from which the approval originated
     * @return The site ID
     */
    public String getSiteId() {
        return mSiteId;
    }
    
    /**
     * Sets the repository item for this Approval object.
     * @param pRepositoryItem The approval repository item
     */
    public void setRepositoryItem(RepositoryItem pRepositoryItem) {
        mRepositoryItem = pRepositoryItem;
    }
    
    /**
     * Returns the repository item.
     * @return
     */
    public RepositoryItem getRepositoryItem() {
        return mRepositoryItem;
    }
    
    /**
     * Returns the approval ID 
     * @return
     */
    public String getId() {
        // The ID comes only from the repository item. It is null until setRepositoryItem is given
        // an item.
        return (getRepositoryItem() != null) ? getRepositoryItem().getRepositoryId() : null;
    }
    
    /**
     * Sets an approval attribute using pKey as the key of the passed value in 
     * the internal map
     * @param pKey
     * @param pValue
     */
    public void setAttribute(String pKey, Serializable pValue) {
        // The extra-data map is created on the first set, so an approval with no attributes
        // carries no map.
        if(mExtraData == null) {
            mExtraData = new HashMap();
        }
        // Setting an existing key replaces its value. Values must be Serializable, so the map can
        // be serialized along with the Approval.
        mExtraData.put(pKey, pValue);
    }
    
    /**
     * Returns the value of an approval attribute using pKey as the key of the object
     * in the internal map 
     * @param pKey
     * @return
     */
    public Serializable getAttribute(String pKey) {
        // no attribute has been set yet
        if(mExtraData == null) {
            // Null is returned both when no attribute was ever set and when the key is absent, so
            // callers cannot tell these cases from a stored null.
            return null;
        }
        return mExtraData.get(pKey);
    }

    /**
     * Sets the customer profile ID
     * @param pCustomerProfileId
     */
    public void setCustomerProfileId(String pCustomerProfileId) {
        mCustomerProfileId = pCustomerProfileId;
    }
    
    /**
     * Returns the customer profile ID 
     * @return
     */
    public String getCustomerProfileId() {
        return mCustomerProfileId;
    }
    
    /**
     * Sets the approver ID 
     * @param pApproverId
     */
    public void setApproverId(String pApproverId) {
        mApproverId = pApproverId;
    }
    
    /**
     * Returns the approver ID 
     * @return
     */
    public String getApproverId() {
        return mApproverId;
    }

    /**
     * Returns the date when approval was created
     * @return
     */
    public Date getCreationDate() {
        // The stored Date instance is returned, not a copy, so changing it changes this approval's
        // creation date.
        return mCreationDate;
    }
    
    /**
     * Sets the date when approval was created
     * @param pCreationDate
     */
    public void setCreationDate(Date pCreationDate) {
        // The caller's Date instance is kept as is, so later changes to it by the caller show up
        // here.
        mCreationDate = pCreationDate;
    }

    /**
     * Returns the date when approval was completed
     * @return
     */
    public Date getCompletionDate() {
        return mCompletionDate;
    }

    /**
     * Sets the date when approval was completed 
     * @param pCompletionDate
     */
    public void setCompletionDate(Date pCompletionDate) {
        mCompletionDate = pCompletionDate;
    }

    /**
     * @param pState the mState to set
     */
    public void setState(String pState) {
        // Any string is accepted; nothing here checks the state against a known set of values.
        this.mState = pState;
    }

    /**
     * @return the mState
     */
    public String getState() {
        return mState;
    }
}
