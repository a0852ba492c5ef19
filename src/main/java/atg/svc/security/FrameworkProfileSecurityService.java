package atg.svc.security;

import atg.beans.DynamicBeans;
import atg.dtm.TransactionDemarcation;
import atg.dtm.TransactionDemarcationException;
import atg.nucleus.GenericService;
import atg.nucleus.annotation.Service;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.QueryExpression;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;
import atg.security.AccessRight;
import atg.security.GenericAccessRight;
import atg.security.InvalidPersonaException;
import atg.security.Persona;
import atg.security.User;
import atg.security.UserAuthority;
import atg.service.cache.Cache;
import atg.userdirectory.DirectoryModificationException;
import atg.userdirectory.DirectoryPrincipal;
import atg.userdirectory.Organization;
import atg.userdirectory.RelativeRole;
import atg.userdirectory.Role;
import atg.userdirectory.UserDirectory;
import atg.userdirectory.UserDirectoryUserAuthority;
import atg.userdirectory.repository.RepositoryUserDirectory;
import atg.userdirectory.repository.RepositoryUserDirectoryConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.transaction.TransactionManager;

/**
 * This class provides lookups of access rights, status access rights, roles and users
 * held in the profile repository and the user directories.
 **/
@Service(requiredProperties = { "accessRightViewName", "statusAccessRightViewName", "usersByAccessRightCache",
                                 "administratorRightPK", "superAdminAccessRightPK" })
public class FrameworkProfileSecurityService extends GenericService
{
	/**
	 * Class version string.
	 **/
	//------------------------------------------------------------------------------------------------------------------

	public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/security/FrameworkProfileSecurityService.java#2 $$Change: 791340 $";

	//------------------------------------------------------------------------------------------------------------------
	// property: AccessRightViewName
    /**
     * the name of the item descriptor that defines access rights
     **/
    //------------------------------------------------------------------------------------------------------------------

    private String mAccessRightViewName;

    /**
     * @return the accessRightViewName property
     * @beaninfo description: the name of the item descriptor that defines access rights
     **/
    public String getAccessRightViewName ()
    {
        return mAccessRightViewName;
    }

    /**
     * Sets property accessRightViewName.
     * @param pAccessRightViewName the value of property accessRightViewName.
     **/
    public void setAccessRightViewName (String pAccessRightViewName)
    {
        mAccessRightViewName = pAccessRightViewName;
    }

    //------------------------------------------------------------------------------------------------------------------
    // property: StatusAccessRightViewName
    /**
     * the name of the item descriptor that defines status access rights
     **/
    //------------------------------------------------------------------------------------------------------------------

    private String mStatusAccessRightViewName;

    /**
     * @return the statusAccessRightViewName property
     * @beaninfo description: the name of the item descriptor that defines status access rights
     **/
    public String getStatusAccessRightViewName ()
    {
        return mStatusAccessRightViewName;
    }

    /**
     * Sets property statusAccessRightViewName.
     * @param pStatusAccessRightViewName the value of property statusAccessRightViewName.
     **/
    public void setStatusAccessRightViewName (String pStatusAccessRightViewName)
    {
        mStatusAccessRightViewName = pStatusAccessRightViewName;
    }

    //------------------------------------------------------------------------------------------------------------------
    // property: SuperAdminAccessRightPK
    /**
     * the primary key of the special access right that provides super-user rights to an access right assignee
     * within an organizational scope.
     **/
    //------------------------------------------------------------------------------------------------------------------

    private String mSuperAdminAccessRightPK;

    /**
     * @return the superAdminAccessRightPK property
     * @beaninfo description: the primary key of the special access right that provides super-user 
     * 		rights to an access right assignee within an organizational scope.
     **/
    public String getSuperAdminAccessRightPK ()
    {
        return mSuperAdminAccessRightPK;
    }

    /**
     * Sets property superAdminAccessRightPK.
     * @param pSuperAdminAccessRightName the value of property superAdminAccessRightPK.
     **/
    public void setSuperAdminAccessRightPK (String pSuperAdminAccessRightName)
    {
        mSuperAdminAccessRightPK = pSuperAdminAccessRightName;
    }

    //------------------------------------------------------------------------------------------------------------------
    // property: UsersByAccessRightCache
    /**
     * The cache used to store the list of users in the repository having a given access right.
     **/
    //------------------------------------------------------------------------------------------------------------------

    private Cache mUsersByAccessRightCache;

    /**
     * @return the usersByAccessRightCache property
     * @beaninfo description: The cache used to store the list of users in the repository having a given access right.
     **/
    public Cache getUsersByAccessRightCache ()
    {
        return mUsersByAccessRightCache;
    }

    /**
     * Sets property usersByAccessRightCache.
     * @param pUsersByAccessRightCache the value of property usersByAccessRightCache.
     **/
    public void setUsersByAccessRightCache (Cache pUsersByAccessRightCache)
    {
        mUsersByAccessRightCache = pUsersByAccessRightCache;
    }

    //------------------------------------------------------------------------------------------------------------------
    // Methods: 
    //------------------------------------------------------------------------------------------------------------------
    public AccessRight getSuperAdminAccessRight()
    {
        try {
            // Returns null both when no right has the configured key and when the repository
            // lookup fails.
            return findAccessRightByPrimaryKey(getSuperAdminAccessRightPK());
        } 
        catch (RepositoryException ex) {
            return null;
        }
    }

	//------------------------------------------------------------------------------------------------------------------

	/**
	 * Returns the repository containing profile information.
	 * 
	 * @return Repository
	 **/
	protected Repository getProfileRepository(){
		
		return mProfileRepository;
	}

	public RepositoryUserDirectory getRepositoryUserDirectory() {
		return mRepositoryUserDirectory;
	}

	public void setRepositoryUserDirectory(RepositoryUserDirectory pRepositoryUserDirectory) {
		mRepositoryUserDirectory = pRepositoryUserDirectory;
	}

	public RepositoryUserDirectoryProperties getRepositoryUserDirectoryProperties() {
		return mRepositoryUserDirectoryProperties;
	}

	public void setRepositoryUserDirectoryProperties(RepositoryUserDirectoryProperties pRepositoryUserDirectoryProperties) {
		mRepositoryUserDirectoryProperties = pRepositoryUserDirectoryProperties;
	}

	private RepositoryUserDirectory mRepositoryUserDirectory;
	private RepositoryUserDirectoryProperties mRepositoryUserDirectoryProperties;



	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	// PROPERTIES
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

	//------------------------------------------------------------------
	// property: ProfileRepository
	//------------------------------------------------------------------

	private Repository mProfileRepository = null;

	/**
	 * Sets property profileRepository.
	 * @param pProfileRepository - set the user profile repository.
	 **/
	public void setProfileRepository(Repository pProfileRepository){
		mProfileRepository = pProfileRepository;
	}

	//------------------------------------------------------------------
	// property: TransactionManager
	//------------------------------------------------------------------

	private TransactionManager mTransactionManager;

	public TransactionManager getTransactionManager() {
		return mTransactionManager;
	}

	public void setTransactionManager(TransactionManager pTransactionManager) {
		this.mTransactionManager = pTransactionManager;
	}
	//------------------------------------------------------------------
	// property: UserDirectory
	//------------------------------------------------------------------


	private UserDirectory mUserDirectory;

	public UserDirectory getUserDirectory() {
		return mUserDirectory;
	}

	public void setUserDirectory(UserDirectory pUserDirectory) {
		this.mUserDirectory = pUserDirectory;
	}

	//------------------------------------------------------------------
	// property: UserDirectoryUserAuthority
	//------------------------------------------------------------------

	private UserDirectoryUserAuthority mUserDirectoryUserAuthority = null;

	/**
	 * Gets property UserDirectoryUserAuthority.
	 * @return - user directory user authority
	 **/
	public UserDirectoryUserAuthority getUserDirectoryUserAuthority(){
		return this.mUserDirectoryUserAuthority;
	}

	/**
	 * Sets property UserDirectoryUserAuthority.
	 * @param pUserDirectoryUserAuthority - the user directory user authority.
	 **/
	public void setUserDirectoryUserAuthority(UserDirectoryUserAuthority pUserDirectoryUserAuthority){
		this.mUserDirectoryUserAuthority = pUserDirectoryUserAuthority;
	}


	/**
	 * Creates a new instance of AccessRight
	 * 
	 * @param pName - The name of the access right
	 * @param pDescription - The description string for the access right
	 * @return - returns an instance of the access right object
	 * @throws DirectoryModificationException
	 **/

	public AccessRight createAccessRight(String pName, String pDescription) throws RepositoryException, DirectoryModificationException{
		AccessRight ret = null;

		// check that the profile repository used for persisting the users in service is a mutable repo before doing
		// anything further
		if(getProfileRepository() instanceof MutableRepository){
			MutableRepository rep = (MutableRepository)getProfileRepository();

			TransactionManager tm = getTransactionManager();
			TransactionDemarcation td = new TransactionDemarcation();
			try {
				// The item is created and added only between begin and the end call in the finally
				// block, so the transaction demarcation is closed even when a write fails.
				td.begin(tm, 3);
				// Start of transaction, all write calls must be made from this point
				// or within same thread.
				//
				MutableRepositoryItem newItem = rep.createItem(getAccessRightViewName());
				DynamicBeans.setSubPropertyValue(newItem, getRepositoryUserDirectoryProperties().getAccessRightNamePropertyName(),
						pName);
				DynamicBeans.setSubPropertyValue(newItem, getRepositoryUserDirectoryProperties().getAccessRightDescriptionPropertyName(),
						pDescription);
				RepositoryItem addedItem = rep.addItem(newItem);
				// The new right is read back by its generated repository id so that the returned
				// object reflects the stored item.
				ret = findAccessRightByPrimaryKey(addedItem.getRepositoryId());
			}
			catch (Exception e)
			{
				if (isLoggingError()){
					logError(e);
				}
			}
			finally
			{
				try
				{

					td.end();
				}
				catch (TransactionDemarcationException e)
				{
					if (isLoggingError())
					{
						logError(e);
					}
				}
			}
		}
		else{
			if(isLoggingError()){
				logError(RepositoryUserDirectoryConstants.REPOSITORY_NOT_MUTABLE);
			}
		}
		return ret;
	}

	/**
	 * method to get a particular access right by name. 
	 * 
	 * @param pName - The name of the access right to retrieve
	 * @return - the access right object, null if not found
	 * @throws RepositoryException
	 **/
	public AccessRight findAccessRightByName(String pName) throws RepositoryException{
		AccessRight ret = null;

		Repository rep = getProfileRepository();
		RepositoryView accessRightView = rep.getView(getAccessRightViewName());
		QueryBuilder qb = accessRightView.getQueryBuilder();
		QueryExpression nameProp = qb.createPropertyQueryExpression(getRepositoryUserDirectoryProperties().getAccessRightNamePropertyName());
		QueryExpression nameVal = qb.createConstantQueryExpression(pName);
		Query query = qb.createComparisonQuery(nameProp, nameVal, QueryBuilder.EQUALS);

		RepositoryItem[] results = accessRightView.executeQuery(query);
		// If several items share the name, only the first result is used. getAccessRight may still
		// return null for an unknown type.
		if (results != null && results.length != 0) {
			RepositoryItem rightItem = results[0];
			ret = getAccessRight(rightItem);
		}
		return ret;
	}

	/**
	 * Utility method that retrieves the RepositoryItem of the access right with the given name.
	 * 
	 * @param pName - The name of the access right to retrieve
	 * @return - the repository item for this access right item
	 * @throws RepositoryException
	 **/
	public RepositoryItem findAccessRightItemByName(String pName) throws RepositoryException{
		RepositoryItem ret = null;

		Repository rep = getProfileRepository();
		RepositoryView accessRightView = rep.getView(getAccessRightViewName());
		QueryBuilder qb = accessRightView.getQueryBuilder();
		QueryExpression nameProp = qb.createPropertyQueryExpression(getRepositoryUserDirectoryProperties().getAccessRightNamePropertyName());
		QueryExpression nameVal = qb.createConstantQueryExpression(pName);
		Query query = qb.createComparisonQuery(nameProp, nameVal, QueryBuilder.EQUALS);

		RepositoryItem[] results = accessRightView.executeQuery(query);
		// Returns null when no item has the name. If several share it, only the first is returned.
		if(results != null && results.length >0){
			ret = results[0];
		}
		return ret;
	}

	/**
	 * method to get a particular access right by its repository ID
	 * 
	 * @param pPrimaryKey - The repository ID of the access right to retrieve
	 * @return - the access right object, null if not found
	 * @throws RepositoryException
	 **/
	public AccessRight findAccessRightByPrimaryKey(String pPrimaryKey) throws RepositoryException{
		AccessRight ret = null;

		Repository rep = getProfileRepository();
		RepositoryView view = rep.getView(getAccessRightViewName());
		QueryBuilder qb = view.getQueryBuilder();
		String [] ids = new String[1];
		ids[0] = pPrimaryKey;
		Query q = qb.createIdMatchingQuery(ids);
		RepositoryItem[] results = view.executeQuery(q);
		// Unlike findAccessRightByName, this always builds a GenericAccessRight and never reads
		// the item's type property.
		if (results != null && results.length !=0) {
			// There should be only 1 result,
			RepositoryItem rightItem = results[0];
			String name = (String)rightItem.getPropertyValue(
					getRepositoryUserDirectoryProperties().getStatusAccessRightNamePropertyName());
			String description = (String)rightItem.getPropertyValue(
					getRepositoryUserDirectoryProperties().getStatusAccessRightDescriptionPropertyName());
			AccessRight ar = new GenericAccessRight(name,description);
			ret = ar;
		}
		return ret;
	}

	/**
	 * method to get all access rights
	 * 
	 * @return - the list of access right items
	 * @throws RepositoryException
	 **/
	public AccessRight[] findAllAccessRights() throws RepositoryException{
		// Stays null when no access rights exist. Each element may also be null if getAccessRight
		// cannot build it.
		AccessRight[] ret = null;
		Repository rep = getProfileRepository();
		RepositoryView accessRightView = rep.getView(getAccessRightViewName());
		QueryBuilder qb = accessRightView.getQueryBuilder();
		Query query = qb.createUnconstrainedQuery();

		RepositoryItem[] results = accessRightView.executeQuery(query);
		if (results != null && results.length !=0) {
			ArrayList<AccessRight> accessRights = new ArrayList<AccessRight>();
			for (int i = 0; i < results.length; i++) {
				RepositoryItem rightItem = results[i];
				accessRights.add(getAccessRight(rightItem));
			}
			ret = accessRights.toArray(new AccessRight[accessRights.size()]);
		}		
		return ret;
	}

	/**
	 * method to get all status access rights
	 * 
	 * @return - the list of status access rights
	 * @throws RepositoryException
	 **/
	public StatusAccessRight[] findAllStatusAccessRights() throws RepositoryException{
		// Stays null when the view holds no items, so callers must check for null instead of
		// expecting an empty array.
		StatusAccessRight[] ret = null;
		Repository rep = getProfileRepository();
		RepositoryView statusAccessRightView = rep.getView(getStatusAccessRightViewName());
		QueryBuilder qb = statusAccessRightView.getQueryBuilder();
		Query query = qb.createUnconstrainedQuery();

		RepositoryItem[] results = statusAccessRightView.executeQuery(query);
		if (results != null && results.length !=0) {
			ArrayList<StatusAccessRight> accessRights = new ArrayList<StatusAccessRight>();
			for (int i = 0; i < results.length; i++) {
				RepositoryItem rightItem = results[i];
				accessRights.add(getStatusAccessRight(rightItem));
			}
			ret = accessRights.toArray(new StatusAccessRight[accessRights.size()]);
		}		
		return ret;
	}

	/**
	 * method to get all status access rights related to a base access right
	 * 
	 * @param pBaseAccessRight - The base access right object
	 * @return - the list of status access rights related to the base right
	 * @throws RepositoryException
	 **/
	public StatusAccessRight[] findAllStatusAccessRights(AccessRight pBaseAccessRight) throws RepositoryException{
		StatusAccessRight[] ret = null;
		Repository rep = getProfileRepository();
		RepositoryView statusAccessRightView = rep.getView(getStatusAccessRightViewName());
		QueryBuilder qb = statusAccessRightView.getQueryBuilder();

		// Build base access right query expression
		QueryExpression baseRightProp = qb.createPropertyQueryExpression(getRepositoryUserDirectoryProperties().getStatusAccessRightBaseRightPropertyName());
		QueryExpression baseRightVal = qb.createConstantQueryExpression(findAccessRightItemByName(pBaseAccessRight.getName()));	

		Query query = qb.createComparisonQuery(baseRightProp,baseRightVal,QueryBuilder.EQUALS);

		RepositoryItem[] results = statusAccessRightView.executeQuery(query);
		if (results != null && results.length !=0) {
			ArrayList accessRights = new ArrayList();
			for (int i = 0; i < results.length; i++) {
				RepositoryItem rightItem = results[i];
				accessRights.add(getStatusAccessRight(rightItem));
			}
			ret = new StatusAccessRight[accessRights.size()];
			ret = (StatusAccessRight[])accessRights.toArray(ret);
		}		
		else{
			// Return empty array
			ret = new StatusAccessRight[0];
		}
		return ret;
	}
	
	/**
	 * method to get all status access rights related to a base access right if any
	 * 
	 * @param pBaseAccessRight - The base access right object
	 * @param pStatusIds - The specific status ids to include
	 * @return - the list of status access rights related to the base right
	 * @throws RepositoryException
	 **/
	public StatusAccessRight[] findAllStatusAccessRights(AccessRight pBaseAccessRight, Collection pStatusIds)
	throws RepositoryException
	{
		StatusAccessRight[] ret = null;
		Repository rep = getProfileRepository();
		RepositoryView statusAccessRightView = rep.getView(getStatusAccessRightViewName());
		QueryBuilder qb = statusAccessRightView.getQueryBuilder();

		// Build base access right query expression
		QueryExpression baseRightProp = qb.createPropertyQueryExpression(
				getRepositoryUserDirectoryProperties().getStatusAccessRightBaseRightPropertyName());
		QueryExpression baseRightVal = qb.createConstantQueryExpression(
				findAccessRightItemByName(pBaseAccessRight.getName()));	

		// If statuses are not specified, return all
		if(pStatusIds == null || pStatusIds.isEmpty()){
			return findAllStatusAccessRights(pBaseAccessRight);
		}
		
		// Build status id queries
		QueryExpression statusProp = qb.createPropertyQueryExpression(
				getRepositoryUserDirectoryProperties().getStatusAccessRightStatusPropertyName());
		Query[] statusQueries = new Query[pStatusIds.size()];
		String[] statusIds = new String[pStatusIds.size()];
		// Every element of pStatusIds must be a String, or toArray throws ArrayStoreException.
		statusIds = (String[])pStatusIds.toArray(statusIds);
		for(int i = 0; i < statusIds.length; i++) {
			QueryExpression statusValue = qb.createConstantQueryExpression(statusIds[i]);
			Query statusQuery = qb.createComparisonQuery(statusProp, statusValue, QueryBuilder.EQUALS);
			statusQueries[i] = statusQuery;
		}
		// The ids are ORed together and then ANDed with the base right. For example, ids {"open",
		// "closed"} give baseRight = X AND (status = "open" OR status = "closed").
		Query statusOrQuery = qb.createOrQuery(statusQueries);

		// Combine with AND query with status id queries
		Query baseRightQuery = qb.createComparisonQuery(baseRightProp, baseRightVal, QueryBuilder.EQUALS);
		Query[] queries = new Query[2];
		queries[0] = baseRightQuery;
		queries[1] = statusOrQuery;

		Query query = qb.createAndQuery(queries);
		RepositoryItem[] results = statusAccessRightView.executeQuery(query);

		// Return search results
		if (results != null && results.length !=0) {
			ArrayList accessRights = new ArrayList();
			for (int i = 0; i < results.length; i++) {
				RepositoryItem rightItem = results[i];
				accessRights.add(getStatusAccessRight(rightItem));
			}
			ret = new StatusAccessRight[accessRights.size()];
			ret = (StatusAccessRight[])accessRights.toArray(ret);
		}		
		else{
			// Return empty array
			ret = new StatusAccessRight[0];
		}
		return ret;
	}
	

	/**
	 * method to get a particular status access right
	 * 
	 * @param pAccessRight - The base access right object of the status access right to retrieve
	 * @param pStatusId - The specific identifier of the object's current state represented by this status access right
	 * @return - the status access right object if found with the given base right and status id
	 * @throws RepositoryException
	 **/
	public StatusAccessRight findStatusAccessRight(AccessRight pAccessRight, String pStatusId) throws RepositoryException{
		StatusAccessRight ret = null;
		Repository rep = getProfileRepository();
		RepositoryView statusAccessRightView = rep.getView(getStatusAccessRightViewName());
		QueryBuilder qb = statusAccessRightView.getQueryBuilder();

		// Build status id query
		QueryExpression statusProp = qb.createPropertyQueryExpression(getRepositoryUserDirectoryProperties().getStatusAccessRightStatusPropertyName());
		QueryExpression statusValue = qb.createConstantQueryExpression(pStatusId);
		// Build base access right query expression
		QueryExpression baseRightProp = qb.createPropertyQueryExpression(getRepositoryUserDirectoryProperties().getStatusAccessRightBaseRightPropertyName());
		QueryExpression baseRightVal = qb.createConstantQueryExpression(findAccessRightItemByName(pAccessRight.getName()));	
		// Combine with AND query
		Query statusQuery = qb.createComparisonQuery(statusProp, statusValue, QueryBuilder.EQUALS);
		Query baseRightQuery = qb.createComparisonQuery(baseRightProp, baseRightVal,QueryBuilder.EQUALS);
		Query[] queries = new Query[2];
		queries[0] = baseRightQuery;
		queries[1] = statusQuery;

		Query query = qb.createAndQuery(queries);
		RepositoryItem[] results = statusAccessRightView.executeQuery(query);
		// Only the first item matching both the base right and the status is returned.
		if (results != null && results.length !=0) {
			RepositoryItem rightItem = results[0];
			ret = getStatusAccessRight(rightItem);
		}
		return ret;
	}

	/**
	 * method to get a particular status access right by its repository ID
	 * 
	 * @param pPrimaryKey - The repository ID of the status access right to retrieve
	 * @return - the status access right object
	 * @throws RepositoryException
	 **/
	public StatusAccessRight findStatusAccessRightByPrimaryKey(String pPrimaryKey) throws RepositoryException{
		StatusAccessRight ret = null;

		Repository rep = getProfileRepository();
		RepositoryView view = rep.getView(getStatusAccessRightViewName());
		QueryBuilder qb = view.getQueryBuilder();
		String [] ids = new String[1];
		ids[0] = pPrimaryKey;
		Query q = qb.createIdMatchingQuery(ids);
		RepositoryItem[] results = view.executeQuery(q);
		if (results != null && results.length !=0) {
			ret = getStatusAccessRight(results[0]);
		}
		return ret;
	}

	/**
	 * Utility method for constructing an AccessRight instance from the repository item.
	 * 
	 * @param pItem - The repository item representing in the access right in the repository
	 * @return - Generic or StatusAccessRight object depending on the type of item passed in
	 * @see GenericAccessRight
	 * @see StatusAccessRight
	 **/
	public AccessRight getAccessRight(RepositoryItem pItem) {
		AccessRight ret = null;
		Integer type = (Integer)pItem.getPropertyValue(
				getRepositoryUserDirectoryProperties().getAccessRightTypePropertyName());
		// An item with no type value yields null without logging. An unrecognised type yields null
		// after logging an error.
		if (type != null) {
			if (type.equals(getRepositoryUserDirectoryProperties().getGenericAccessRightType())){
				String name = (String)pItem.getPropertyValue(
						getRepositoryUserDirectoryProperties().getAccessRightNamePropertyName());
				String description = (String)pItem.getPropertyValue(
						getRepositoryUserDirectoryProperties().getAccessRightDescriptionPropertyName());
				ret = new GenericAccessRight(name,description);
			}
			else if (type.equals(getRepositoryUserDirectoryProperties().getStatusAccessRightType())){
				// A status item builds its base right through getAccessRight again. The recursion
				// ends when the base item has the generic type.
				ret = getStatusAccessRight(pItem);
			}
			else{
				if(isLoggingError()){
					logError("Invalid type for access right repository item: " + type);
				}	
			}
		}
		return ret;
	}

	/**
	 * Utility method for constructing a StatusAccessRight instance from the repository item.
	 * 
	 * @param pItem - The repository item representing in the status access right in the repository
	 * @return - a StatusAccessRight object with the properties corresponding to this respository item
	 * @see GenericAccessRight
	 **/
	public StatusAccessRight getStatusAccessRight(RepositoryItem pItem) {
		StatusAccessRight ret = null;
		String name = (String)pItem.getPropertyValue(
				getRepositoryUserDirectoryProperties().getStatusAccessRightNamePropertyName());
		String description = (String)pItem.getPropertyValue(
				getRepositoryUserDirectoryProperties().getStatusAccessRightDescriptionPropertyName());
		// The base-right property must hold a RepositoryItem, because it is passed straight to
		// getAccessRight.
		AccessRight baseRight = getAccessRight((RepositoryItem)pItem.getPropertyValue(
				getRepositoryUserDirectoryProperties().getStatusAccessRightBaseRightPropertyName()));
		String status = (String)pItem.getPropertyValue(
				getRepositoryUserDirectoryProperties().getStatusAccessRightStatusPropertyName());
		ret = new GenericStatusAccessRight(name, description, baseRight, status);
		return ret;
	}

	/**
	 * Utility method that converts all access rights included in this collection into StatusAccessRight objects.
	 * 
	 * @param accessRights - The collection of access rights that we're checking to see if they're StatusAccessRight objects
	 * @param pFlatten - boolean flag indicating whether this call is making a flattened version of the access rights
	 * @return - the collection that contains the converted status access rights
	 **/
	public Collection<StatusAccessRight> getStatusAccessRights(Collection accessRights, boolean pFlatten) {
		// A null collection gives null, not an empty set. Every element must be an AccessRight or
		// the cast below fails.
		if (accessRights == null) return null;

		Collection<StatusAccessRight> statusAccessRights = new HashSet<StatusAccessRight>();
		StatusAccessRight[] status_rights;

		Iterator accessRightIter = accessRights.iterator();
		while (accessRightIter.hasNext()) {
			AccessRight right = (AccessRight)accessRightIter.next();
			StatusAccessRight statusAccessRight = null;
			if (right instanceof StatusAccessRight){
				statusAccessRight = (StatusAccessRight)right;
			}
			else {
				// Since right may be only partial object compared to the real right
				// Try to look up the right by name and then check
				AccessRight realRightObject = null;
				try {
					// Rights that are not already StatusAccessRight objects are looked up again by
					// name, because the passed object may carry only part of the stored right.
					realRightObject = findAccessRightByName(right.getName());
				}
				catch (RepositoryException ex) {
					if(isLoggingWarning()){
						logWarning("Exception while trying to find access right with name: " + right.getName(),ex);
					}
				}
				// Check if real right object exists
				if (realRightObject == null){
					// A name that cannot be resolved, including after a logged lookup failure, is
					// dropped from the result.
					continue;
				}
				// If this is a status access right, we are fine
				if (realRightObject instanceof StatusAccessRight){
					statusAccessRight = (StatusAccessRight)realRightObject;
				}
				else {
					// Find status access rights that point to this access right
					if(pFlatten){
						try {
							// Add all corresponding status rights for each access right
							status_rights = findAllStatusAccessRights(realRightObject);
							for (int i = 0; i < status_rights.length; i++) {
								StatusAccessRight status_right = status_rights[i];
								if (status_right != null) {
									statusAccessRights.add(status_right);
								}
							}
						}
						catch (RepositoryException ex) {
							if(isLoggingWarning()){
								logWarning("Exception while trying to find status access rights with name: " + right.getName(),ex);
							}
						}
					}
				}
			}
			// Add the status access right as a member of the flattened group
			if(statusAccessRight != null){
				statusAccessRights.add(statusAccessRight);
			}		
		}
		return statusAccessRights;
	}

	/**
	 * Extracts the access rights found in the given principal and then calls the lookup service to convert them into StatusAccessRight objects.
	 * 
	 * @param pPrincipal - The principal that we're using to lookup the access rights to check if they're StatusAccessRight objects
	 * @return - the collection that contains the converted status access rights
	 * @param pFlatten - boolean flag indicating whether this call is making a flattened version of the access rights
	 **/
	public Collection<StatusAccessRight> getStatusAccessRights(DirectoryPrincipal pPrincipal, boolean pFlatten) {
		if (pPrincipal == null) return null;
		Collection accessRights = pPrincipal.getAccessRights();
		return getStatusAccessRights(accessRights, pFlatten);
	}


	/**
	 * Retrieves a role based on a role path by searching through all user directories.
	 *
	 * @param pRolePath - full role path
	 * @return the role matching the role path or null
	 * 
	 */
	public Role getRoleByPath(String pRolePath) {
		Role ret = null;

		if(pRolePath == null){
			return ret;
		}

		// Directories are searched in Hashtable enumeration order, which is unspecified. If
		// several directories hold the path, which role is returned is not fixed.
		Hashtable directories = getUserDirectoryUserAuthority().getUserDirectories();

		// iterate over all directories and return the first role found for the path
		Enumeration elem = directories.elements();
		while (elem.hasMoreElements())
		{
			UserDirectory ud = (UserDirectory) elem.nextElement();

			Role role = getRoleByPath(ud, pRolePath);

			if(role != null){
				ret = role;
				break;
			}
		} // end of iteration over the user directories.

		return ret;
	}


	/**
	 * Retrieves a role based on a role path but just in the specified use directory.
	 *
	 * @param pUserDirectory - user directory to use when iterating over the specified path
	 * @param pRolePath - full role path
	 * @return role matching the role path or null
	 * 
	 */
	public Role getRoleByPath(UserDirectory pUserDirectory, String pRolePath) {
		// A null path or a null directory gives null without consulting the directory.
		if(pRolePath == null){
			return null;
		}

		if(pUserDirectory == null){
			return null;
		}

		Role role = pUserDirectory.getRoleByPath(pRolePath);
		if(role != null){
			return role;
		}
		return null;
	}


	/**
	 * Retrieves a role path and converts it to a persona object for it.
	 *
	 *
	 * @param pRolePath - full role path
	 * @return - persona corresponding to the passed in role path 
	 */
	public Persona getRoleAsPersona(String pRolePath) {
		Persona ret = null;

		Role role = getRoleByPath(pRolePath);
		// The role is passed on as found, including null when no directory holds the path.
		ret = getUserDirectoryUserAuthority().getPersonaForPrincipal(role);

		return ret;
	}


	/**
	 * Creates a new User object from a persona. 
	 * 
	 * @param pUserAuthority the Persona user authority used to validate the persona
	 * @param pUserPersona the persona of the user to be used for creating the User object
	 * @return the new User object.
	 * @exception InvalidPersonaException the exception thrown while trying to create a security User object.
	 */
	public User getSecurityUser(UserAuthority pUserAuthority, Persona pUserPersona) throws InvalidPersonaException {

		User ret = new User();
		// The returned User carries exactly one persona, validated against the given authority.
		ret.setPersonae(pUserAuthority, new Persona[] { pUserPersona });

		return ret;
	}

	/* For the given access right object, generates the cache key to store the 
	 * list of users who have this access right.
	 */
	public Object generateCacheKeyUsersByAccessRight(AccessRight pAccessRight) {
		// The cache key is the right's name alone, so any two AccessRight objects with the same
		// name share one cache entry.
		return pAccessRight.getName();
	}
	

	/** 
	 * Returns the list of Users that have the specified access right.
	 * This method loads the list from the cache if available
	 * @param pAccessRight Access right for which users are to be loaded
	 */
	public Collection getUsersByAccessRight(AccessRight pAccessRight) {
		return getUsersByAccessRight(pAccessRight, false);
	}
	
	/** 
	 * Returns the list of Users that have the specified access right.
	 * @param pAccessRight Access right for which users are to be loaded
	 * @param pForceRefresh if true then the list is loaded from the repository
	 * 		else it is returned from the cache if avaliable
	 */
	public Collection getUsersByAccessRight(AccessRight pAccessRight, boolean pForceRefresh) {
		if(pAccessRight == null) {
			throw new IllegalArgumentException("getUsersByAccessRight: AccessRight is null");
		}

		// Only a null from the cache counts as a miss. An empty set stored by an earlier load
		// counts as a hit, so a right with no users is not loaded again until a forced refresh.
		Object cache_key = generateCacheKeyUsersByAccessRight(pAccessRight);
		
		// If users are not to be reloaded, use the cached users
		if (!pForceRefresh) {
			try {
				Collection users = (Collection) getUsersByAccessRightCache().get(cache_key);
				if (users != null) {
					if(isLoggingDebug()){
						logDebug("Cached users found for the cache key:" + cache_key);
					}
					return users;
				}
			}
			catch (Exception ex) {
				// Log exception and reload cache
				if(isLoggingError()){
					logError("Error trying to get users for cache key: " 
							+ cache_key + " from the cache. Instead the cache would be refreshed.",ex);
				}
			}
		}// End - if (!pForceRefresh)
		
		// A HashSet merges a user found through several roles or several directories into one
		// entry.
		Collection users = new HashSet();

		Hashtable directories = getUserDirectoryUserAuthority().getUserDirectories();

		Enumeration elem = directories.elements();
		while (elem.hasMoreElements())
		{
			UserDirectory ud = (UserDirectory) elem.nextElement();

			// Load users for each user directory
			Collection users_ud = getUsersByAccessRight(ud, pAccessRight);
			if (users_ud != null) {
				users.addAll(users_ud);
			}
		}

		// Set users into cache
		getUsersByAccessRightCache().put(cache_key, users);
		return users;
	}
	
	/**
	 * Get Roles with the specified access right from the user directory. 
	 * Then for each role, create a list of users who have this role or are of assignees
	 * 
	 * @param pUserDirectory user directory from which users are to be retrieved
	 * @param pAccessRight access right for which users are to be retrieved
	 */
	public Collection getUsersByAccessRight(UserDirectory pUserDirectory, AccessRight pAccessRight) {

		if(pAccessRight == null) {
			throw new IllegalArgumentException("getUsersByAccessRight: AccessRight is null");
		}
		if (pUserDirectory == null){
			throw new IllegalArgumentException("getUsersByAccessRight: UserDirectory is null");
		}	

		// logPrefix stays null unless debug logging is on. It is only read under the same check
		// below, so it must not be used outside one.
		String logPrefix = null;
		if(isLoggingDebug()) {
			 logPrefix = "getUsersByAccessRight: "
				+ "For accessRight: '" + pAccessRight.getName() 
				+ "' in UserDirectory:" + pUserDirectory.getUserDirectoryName();
		}
		
		Collection users = new HashSet();
		
		Collection allRoles = pUserDirectory.getRoles();
		if (allRoles != null) {
			Iterator iter = allRoles.iterator();
			while (iter.hasNext()) {
				Role role = (Role)iter.next();	
				// Get access rights of this role
				Collection accessRights = role.getAccessRights();
				// Roles without an access-right collection are skipped.
				if (accessRights == null) {
					continue;
				}
				// Check access rights to see if the specified access right found
				Iterator accessRightIter = accessRights.iterator();
				while (accessRightIter.hasNext()) {
					AccessRight right = (AccessRight) accessRightIter.next();
					// Roles are matched on the right's name, not on object identity. The break
					// leaves the inner loop after the first match, so each role's users are added
					// at most once.
					if (pAccessRight.getName().equals(right.getName())) {
						// If access right exists, add the role Assignee users
						Collection roleAssignees = role.getAssigneeUsers();
						if (roleAssignees != null){
							users.addAll(roleAssignees);
						}
						// Add the users who have this role
						Collection roleMembers = role.getUserMembersSortOnLogin(0, -1, 1);
						if (roleMembers != null){
							users.addAll(roleMembers);
						}
						// Get the next role
						break;
					}
				} // End - Iterate access rights
			} // End - Iterate roles
		} // End - if (allRoles != null) 

		if(isLoggingDebug())
		{
			logDebug( logPrefix +": Found " + users.size() + " users.");
		}

		return users;
	}

	
	/* For the given access right object, generates the cache key to store the 
	 * list of users who have this access right.
	 */
	public Object generateCacheKeyUsersByOrgAccessRight(AccessRight pAccessRight, DirectoryPrincipal pTargetPrincipal
			, boolean pCheckAncestorOrganizations, boolean pCheckDescendantOrganizations) 
	{
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append(pAccessRight.getName());
		strBuilder.append(":");
		// The key joins the right name, the target's primary key and both flags with colons. For
		// example, right "approve", target key "org100", ancestors true and descendants false give
		// "approve:org100:true:false". Each flag combination is therefore cached separately.
		strBuilder.append(pTargetPrincipal.getPrimaryKey());
		strBuilder.append(":");
		strBuilder.append(pCheckAncestorOrganizations);
		strBuilder.append(":");
		strBuilder.append(pCheckDescendantOrganizations);
		
		return strBuilder.toString();
	}

	/** 
	 * Same as {@link #getUsersByAccessRight(AccessRight)}, the only difference is
	 * that this method looks up users in the organization related to the specified
	 * organization role. 
	 * 
	 * @param pAccessRight Access right for which users are to be loaded
	 * @param pTargetPrincipal Organizational role is looked up in the unit related
	 * 	to the specified target principal. Roles are only matched when both the target
	 * 	principal and the role's target principal are organizations
	 * @param pCheckAncestorOrganizations true if role has to be looked in the ancestor organizations
	 * @param pCheckDescendantOrganizations true if role has to be looked in the descendent organizations
	 */
	public Collection getUsersByAccessRight(AccessRight pAccessRight, DirectoryPrincipal pTargetPrincipal
					, boolean pCheckAncestorOrganizations, boolean pCheckDescendantOrganizations) 
	{
		return getUsersByAccessRight(pAccessRight, pTargetPrincipal, pCheckAncestorOrganizations, 
							pCheckDescendantOrganizations, false);
	}
	
	/** 
	 * Same as {@link #getUsersByAccessRight(AccessRight)}, the only difference is
	 * that this method looks up users in the organization related to the specified
	 * organization role. 
	 * 
	 * @param pAccessRight Access right for which users are to be loaded
	 * @param pTargetPrincipal Organizational role is looked up in the unit related
	 * 	to the specified target principal. Roles are only matched when both the target
	 * 	principal and the role's target principal are organizations
	 * @param pCheckAncestorOrganizations true if role has to be looked in the ancestor organizations
	 * @param pCheckDescendantOrganizations true if role has to be looked in the descendent organizations
	 * @param pForceRefresh if true then the list is loaded from the repository
	 * 		else it is returned from the cache if avaliable
	 */
	public Collection getUsersByAccessRight(AccessRight pAccessRight, DirectoryPrincipal pTargetPrincipal
					, boolean pCheckAncestorOrganizations, boolean pCheckDescendantOrganizations
					, boolean pForceRefresh) 
	{
		if(pAccessRight == null) {
			throw new IllegalArgumentException("getUsersByAccessRight: AccessRight is null");
		}
		// Built before the target check so that the null-target exception names the access right.
		String logPrefix = "getUsersByAccessRight: "
			+ "For accessRight: '" + pAccessRight.getName() + "'";
		
		if(pTargetPrincipal == null) {
			throw new IllegalArgumentException(logPrefix+" Target principal is null");
		}
		
		// This key shares one cache with the name-only key from
		// generateCacheKeyUsersByAccessRight, so the two lookups keep separate entries only
		// because their key strings differ.
		Object cache_key = generateCacheKeyUsersByOrgAccessRight(pAccessRight
								, pTargetPrincipal, pCheckAncestorOrganizations, pCheckDescendantOrganizations);
		
		// If users are not to be reloaded, use the cached users
		if (!pForceRefresh) {
			try {
				Collection users = (Collection) getUsersByAccessRightCache().get(cache_key);
				if (users != null) {
					if(isLoggingDebug()){
						logDebug(logPrefix+": Cached users found for the cache key:" + cache_key);
					}
					return users;
				}
			}
			catch (Exception ex) {
				// Log exception and reload cache
				if(isLoggingError()){
					logError(logPrefix+": Error trying to get users for cache key: " 
							+ cache_key + " from the cache. Instead the cache would be refreshed.",ex);
				}
			}
		}// End - if (!pForceRefresh)
		
		Collection users = new HashSet();

		Hashtable directories = getUserDirectoryUserAuthority().getUserDirectories();

		Enumeration elem = directories.elements();
		while (elem.hasMoreElements())
		{
			UserDirectory ud = (UserDirectory) elem.nextElement();

			// Get role created in organization
			Collection users_ud = getUsersByAccessRight(ud, pAccessRight
					, pTargetPrincipal, pCheckAncestorOrganizations, pCheckDescendantOrganizations);
			if (users_ud != null) {
				users.addAll(users_ud);
			}
		}
		
		// The same set object is stored under the organizational key and returned, even when it is
		// empty.
		getUsersByAccessRightCache().put(cache_key, users);
		
		return users;
	}

	/**
	 * Get Roles with the specified access right from the user directory. 
	 * Then for each role, create a list of users who have this role or are of assignees
	 * 
	 * @param pUserDirectory user directory from which users are to be retrieved
	 * @param pAccessRight access right for which users are to be retrieved
	 * @param pTargetPrincipal Organizational role is looked up in the unit related
	 * 	to the specified target principal. Roles are only matched when both the target
	 * 	principal and the role's target principal are organizations
	 * @param pCheckAncestorOrganizations true if role has to be looked in the ancestor organizations
	 * @param pCheckDescendantOrganizations true if role has to be looked in the descendent organizations
	 */
	public Collection getUsersByAccessRight(UserDirectory pUserDirectory, AccessRight pAccessRight
					, DirectoryPrincipal pTargetPrincipal
					, boolean pCheckAncestorOrganizations, boolean pCheckDescendantOrganizations)
	{
		if(pUserDirectory == null) {
			throw new IllegalArgumentException("getUsersByAccessRight: UserDirectory is null");
		}
		
		if(pAccessRight == null) {
			throw new IllegalArgumentException("getUsersByAccessRight: AccessRight is null");
		}
		// Built unconditionally, unlike the other per-directory variant, because the null-target
		// exception message uses it.
		String logPrefix = "getUsersByAccessRight: "
				+ "For accessRight: '" + pAccessRight.getName() 
				+ "' in UserDirectory:" + pUserDirectory.getUserDirectoryName();
	
		if(pTargetPrincipal == null) {
			throw new IllegalArgumentException(logPrefix+" Target principal is null");
		}
		
		Collection users = new HashSet();
		
		Collection allRoles = pUserDirectory.getRoles();
		if (allRoles != null) {
			Iterator iter = allRoles.iterator();
			while (iter.hasNext()) {
				Role role = (Role)iter.next();

				// Only relative roles with a target principal are considered here. Plain roles
				// never contribute users to the organizational lookup.
				if (!(role instanceof RelativeRole))continue;

				RelativeRole relativeRole = (RelativeRole)role;
				// Get target principal
				DirectoryPrincipal targetPrincipal = relativeRole.getTargetPrincipal();
				if(targetPrincipal == null)continue;

				if(isLoggingDebug()) {
						logDebug(logPrefix + " Checking Relative Role: "+relativeRole.getName()
								+" with targetPrincipal:" +targetPrincipal.getName());
				}

				// Users are collected only when both the caller's target and the role's target are
				// Organizations. Any other pairing is skipped and, with debug on, logged.
				if((pTargetPrincipal instanceof Organization) && (targetPrincipal instanceof Organization)){
					Organization targetOrg = (Organization) pTargetPrincipal;
					Organization roleTargetOrg = (Organization) targetPrincipal;
					// Check for matching organizations
					boolean bCheckAccessRight = FrameworkServiceSecurityDomain
							.matchOrganizations(targetOrg, roleTargetOrg, pCheckAncestorOrganizations
											, pCheckDescendantOrganizations, this, logPrefix);

					if(bCheckAccessRight) {
						if(isLoggingDebug()) {
							logDebug(logPrefix+" A check for access right "+pAccessRight.getName()
									+" will be performed.");
						}
						// Get access rights of this role
						Collection accessRights = relativeRole.getAccessRights();
						if (accessRights == null || accessRights.isEmpty()) {
							if(isLoggingDebug()) {
								logDebug(logPrefix+" Skipping as the relativeRole : "
										+relativeRole.getName() +" has no access rights.");
							}
							// This continue moves on to the next role, not the next access right.
							continue;
						}
						// Check access rights to see if the specified access right found
						Iterator accessRightIter = accessRights.iterator();
						while (accessRightIter.hasNext()) {
							AccessRight right = (AccessRight) accessRightIter.next();
							if (pAccessRight.getName().equals(right.getName())) {
								// If access right exists, add the role Assignee users
								Collection roleAssignees = role.getAssigneeUsers();
								if (roleAssignees != null){
									users.addAll(roleAssignees);
								}
								// Add the users who have this role
								Collection roleMembers = role.getUserMembersSortOnLogin(0, -1, 1);
								if (roleMembers != null){
									users.addAll(roleMembers);
								}
								// Get the next role
								break;
							}
						} // End - Iterate access rights
					} // End if role organization matches the security domain's organization.
				} // End - if target principal is Organization
				else {
					if(isLoggingDebug()) {
						logDebug(logPrefix+" Skipping as either or both of the target principals is/are"
								+" not of type organization. Role.targetPrincipal="
								+targetPrincipal.getName() +" TargetPrincipal="+pTargetPrincipal.getName());
					}
				}
			} // End - Iterate roles
		} // End - if (allRoles != null) 

		if(isLoggingDebug())
		{
			logDebug( logPrefix +": Found " + users.size() + " of users.");
		}

		return users;
	}

	
	public List getRolesByAccessRightName(String pAccessRightName) {
		// Roles from different directories are appended to a list, so a role reached through two
		// directories appears twice.
		List roles = new ArrayList();

		if(pAccessRightName != null){
			Hashtable directories = getUserDirectoryUserAuthority().getUserDirectories();

			Enumeration elem = directories.elements();
			while (elem.hasMoreElements())
			{
				UserDirectory ud = (UserDirectory) elem.nextElement();

				// Get the roles of this directory having the access right
				Collection ud_roles = getRolesByAccessRightName(ud,pAccessRightName);
				if (ud_roles != null) {
					roles.addAll(ud_roles);
				}
			}
		}
		return roles;
	}

	public Set getRolesByAccessRightName(UserDirectory pUserDirectory, String pAccessRightName) {
		// Within one directory the Set keeps each role once, even when several of its rights share
		// the searched name.
		Set roles = new HashSet();
		// A null name yields an empty set without reading the directory.
		if(pAccessRightName != null){
			Collection allRoles = pUserDirectory.getRoles();
			if (allRoles != null) {
				Iterator iter = allRoles.iterator();
				while (iter.hasNext()) {
					Role role = (Role)iter.next();	
					// Get access rights of this role
					Collection accessRights = role.getAccessRights();
					if (accessRights == null) {
						continue;
					}
					// Check access rights to see if the specified access right found
					Iterator accessRightIter = accessRights.iterator();
					while (accessRightIter.hasNext()) {
						AccessRight right = (AccessRight) accessRightIter.next();
						if (pAccessRightName.equals(right.getName())) {
							// If access right exists, add the role
							roles.add(role);
						}
					} // End - Iterate access rights
				} // End - Iterate roles
			} // End - if (allRoles != null) 
		}
		return roles;
	}
}
