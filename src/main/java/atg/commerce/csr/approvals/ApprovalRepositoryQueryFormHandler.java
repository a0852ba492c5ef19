package atg.commerce.csr.approvals;

import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.RepositoryException;
import atg.repository.RepositoryView;
import atg.svc.search.RepositoryQueryTableFormHandler;

/**
 * This repository query form handler returns approval items based on the approval type
 * and approval state. 
 */
public class ApprovalRepositoryQueryFormHandler extends RepositoryQueryTableFormHandler {

    public static final String CLASS_VERSION = 
            "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/approvals/ApprovalRepositoryQueryFormHandler.java#2 $$Change: 768845 $";
    
    protected ApprovalsManager mApprovalsManager;
    
    protected String mApprovalType;
    /**
     * The states filter the query, while the type picks the item descriptor searched.
     */
    protected String[] mApprovalStates;
    
    //------------------------------------------------------------------------------------------------
    // property: ApprovalsManager
    //------------------------------------------------------------------------------------------------
    
    /**
     * Sets the approvals manager
     * @param pApprovalsManager
     */
    public void setApprovalsManager(ApprovalsManager pApprovalsManager) {
        this.mApprovalsManager = pApprovalsManager;
    }

    /**
     * Returns a handle to the ApprovalsManager
     * @return
     */
    public ApprovalsManager getApprovalsManager() {
        return mApprovalsManager;
    }

    //------------------------------------------------------------------------------------------------
    // property: ApprovalType
    //------------------------------------------------------------------------------------------------

    /**
     * Sets the approval type
     * @param pApprovalType
     */
    public void setApprovalType(String pApprovalType) {
        mApprovalType = pApprovalType;
    }

    /**
     * @return the mApprovalType
     */
    public String getApprovalType() {
        return mApprovalType;
    }

    //------------------------------------------------------------------------------------------------
    // property: ApprovalStates
    //------------------------------------------------------------------------------------------------
    
    /**
     * Sets the approval states for this query.
     * @param pApprovalStates
     */
    public void setApprovalStates(String[] pApprovalStates) {
        mApprovalStates = pApprovalStates;
    }

    /**
     * Returns the approval states for this query.
     * @return
     */
    public String[] getApprovalStates() {
        return mApprovalStates;
    }

    //------------------------------------------------------------------------------------------------
    // methods
    //------------------------------------------------------------------------------------------------
    
    /**
     * Returns the repository view
     */
    protected RepositoryView getRepositoryView() {
        try {
            // The approval type is used as the item descriptor name for the view, so it must be
            // set to a descriptor the manager knows. A null manager ends in a
            // NullPointerException.
            return getApprovalsManager().getRepositoryViewForItemDescriptor(getApprovalType());
        } catch (RepositoryException e) {
            // The RepositoryException is logged only when error logging is on, and is swallowed
            // either way.
            if(isLoggingError()) {
                logError(e);
            }
        }
        // Null is returned whenever the view cannot be obtained.
        return null;
    }
    
    /**
     * Builds, through the ApprovalsManager, the query 
     * to fetch approvals based on state
     */
    protected Query createSearchQuery(QueryBuilder pQueryBuilder) throws RepositoryException {
        // The states array is passed through unchanged. How null or empty states are treated is
        // left to ApprovalsManager.
        return getApprovalsManager().createApprovalsQuery(getApprovalStates(), pQueryBuilder);
    }
}
