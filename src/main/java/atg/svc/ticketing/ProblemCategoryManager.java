package atg.svc.ticketing;

import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;
import atg.repository.rql.RqlStatement;
import atg.ticketing.TicketingException;

import java.util.Arrays;

/**
 * <p>This class is to be used to access problem categories from a Repository. The repository 
 * to be used can be set through the <b>repository</b> property. The item type for the 
 * problem category item-descriptor in the repository can be set using the <b>
 * itemDescriptorName</b> property.</p> 
 * 
 * <p>The name of the property in the problem category item-type to be used as name internally 
 * varies by implementation. This name property can be set through the <b>namePropertyName</b>
 * property.</p>
 * 
 * <p>The ticket queue property in the problem category item-descriptor can be set 
 * through the <b>ticketQueuePropertyName</b> property.</p>
 * 
 * <p>Searches are executed with an rql query and parameters against the problem 
 * category repository view.</p>
 */
public class ProblemCategoryManager extends GenericService {
    //--------------------------------------------------------------------------
    // constants
    //--------------------------------------------------------------------------
    /**
     * The revision number of this component.
     */
    public static String CLASS_VERSION =
        "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/ticketing/ProblemCategoryManager.java#2 $$Change: 768842 $"; //$NON-NLS-1$
    
    //--------------------------------------------------------------------------
    // properties 
    //--------------------------------------------------------------------------
    MutableRepository mRepository;
    // item type varies by implementation of this component
    String mItemDescriptorName = "problemCategory"; //$NON-NLS-1$
    // name property varies by implementation of this component
    String mNamePropertyName;
    // ticketQueue property varies by implementation of this component
    String mTicketQueuePropertyName;
    
    //-------------------------------------
    // property: repository
    //-------------------------------------
    /**
     * Sets the repository to be used.
     * @param pRepository the repository.
     */
    public void setRepository(MutableRepository pRepository) {
        // Must be set before any search, because getProblemCategoryView dereferences it.
        mRepository = pRepository;
    }
    
    /**
     * @return the repository set.
     */
    public MutableRepository getRepository() {
        return mRepository;
    }
    
    //-------------------------------------
    // property: itemDescriptorName
    //-------------------------------------
    /**
     * Sets the name of the item-descriptor for problem category in the repository.
     * @param pItemDescriptorName the item-descriptor name.
     */
    public void setItemDescriptorName(String pItemDescriptorName) {
        // Default "problemCategory". The view is looked up by this name on every search, so a
        // change applies to the next query.
        mItemDescriptorName = pItemDescriptorName;
    }
    
    /**
     * @return the name of the item-descriptor for problem category in the repository.
     */
    public String getItemDescriptorName() {
        return mItemDescriptorName;
    }
    
    //-------------------------------------
    // property: namePropertyName
    //-------------------------------------
    /**
     * Sets the name of a property, in problem category item-type, to be used as internal name.
     * @param pNamePropertyName the name of the name property.
     */
    public void setNamePropertyName(String pNamePropertyName) {
        mNamePropertyName = pNamePropertyName;
    }
    
    /**
     * @return the name of a property, in problem category item-type, to be used as name.
     */
    public String getNamePropertyName() {
        return mNamePropertyName;
    }
    
    //-------------------------------------
    // property: ticketQueuePropertyName
    //-------------------------------------
    /**
     * Sets the name of the ticket queue property in problem category item-type.
     * @param pTicketQueuePropertyName the name of the ticket queue property.
     */
    public void setTicketQueuePropertyName(String pTicketQueuePropertyName) {
        mTicketQueuePropertyName = pTicketQueuePropertyName;
    }
    
    /**
     * @return the name of the ticket queue property in problem category item-type.
     */
    public String getTicketQueuePropertyName() {
        return mTicketQueuePropertyName;
    }
    
    //-------------------------------------
    // property: allRql
    //-------------------------------------
    // RQL to be used for finding all problem categories
    String mAllRql = "ALL ORDER BY name"; //$NON-NLS-1$
    
    /**
     * Sets the RQL to be used for finding all problem categories.
     * @param pAllRql the rql to be used for finding all problem categories.
     */
    public void setAllRql(String pAllRql) {
        // The default "ALL ORDER BY name" sorts by a property literally called name, whatever
        // namePropertyName holds. An item type without that property needs its own RQL here.
        mAllRql = pAllRql;
    }
    
    /**
     * @return the RQL to be used for finding all problem categories.
     */
    public String getAllRql() {
        return mAllRql;
    }
    
    //--------------------------------------------------------------------------
    // methods
    //--------------------------------------------------------------------------
    //-------------------------------------
    /**
     * @return the problem category repository view.
     */
    public RepositoryView getProblemCategoryView() throws RepositoryException {
        // A view is fetched on every call. Throws NullPointerException if no repository is set.
        return getRepository().getView(getItemDescriptorName());
    }
    
    //-------------------------------------
    /**
     * Returns all problem categories in the repository for the specific repository implementation. This
     * method works with the default query {@link #getAllRql()} and no parameters.
     * @return all problem categories in the repository for the specific repository implementation.
     */
    public RepositoryItem[] getAllProblemCategories() throws TicketingException {
        // Empty parameter array, since the default RQL has no parameter placeholders.
        return searchProblemCategories(getAllRql(), new Object[0]);
    }
    
    //-------------------------------------
    /**
     * Searches for problem categories using the passed rql and parameters.
     * @param pRqlQuery the rql to use.
     * @param pParams the parameters to use.
     * @return an array of repository items.
     */
    public RepositoryItem[] searchProblemCategories(String pRqlQuery, 
                                                    Object[] pParams) 
                    throws TicketingException {
        try {
            // A failure to get the view is wrapped too, so callers handle only TicketingException.
            return searchProblemCategories(getProblemCategoryView(), pRqlQuery, pParams);
        }
        catch (RepositoryException re) {
            throw new TicketingException(re);
        }
    }
    
    //-------------------------------------
    /**
     * Searches for problem categories using the passed rql and parameters.
     * @param pView the view to use.
     * @param pRqlQuery the rql to use.
     * @param pParams the parameters to use.
     * @return an array of repository items.
     */
    protected RepositoryItem[] searchProblemCategories(RepositoryView pView, 
                                                       String pRqlQuery, 
                                                       Object[] pParams) 
                    throws TicketingException {
        // Null params are logged as "null". Arrays.asList shows the individual values rather than
        // the array reference.
        if (isLoggingDebug())
            logDebug("Searching problem categories via RQL: " +  //$NON-NLS-1$
                        "rqlQuery: " + pRqlQuery + //$NON-NLS-1$ 
                        ", params: " + (pParams != null ? Arrays.asList(pParams) : null) +  //$NON-NLS-1$ 
                        ", view: " + pView);  //$NON-NLS-1$
        try {
            // The RQL is parsed on every call. Parse errors and execution errors both surface as
            // TicketingException.
            RqlStatement rqlStatement = RqlStatement.parseRqlStatement(pRqlQuery);
            return rqlStatement.executeQuery(pView, pParams);
        }
        catch (RepositoryException re) {
            throw new TicketingException(re);
        }
    }
    
}
