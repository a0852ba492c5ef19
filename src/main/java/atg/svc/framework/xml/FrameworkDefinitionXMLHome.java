package atg.svc.framework.xml;

import atg.svc.framework.ServiceFrameworkException;
import atg.svc.framework.repository.beans.FrameworkDefinition;
import atg.svc.framework.repository.beans._FrameworkDefinitionHome_BeanImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Serves FrameworkDefinition finders from mCacheMap, which initializeFrameworkObjects fills.
 * mFrameworkXMLManager must be set before any call, since every method goes through it.
 */
public class FrameworkDefinitionXMLHome extends _FrameworkDefinitionHome_BeanImpl implements 
  FrameworkObjectInitializer {
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/xml/FrameworkDefinitionXMLHome.java#2 $$Change: 768842 $";
  public FrameworkDefinitionXMLHome() throws EJBException { }
  /**
   * Three kinds of keys share this map: appId strings mapped to lists, primary key strings mapped
   * to single objects, and AppIdFrameworkIdKey mapped to single objects.
   */
  protected Map mCacheMap = new HashMap();
  /**
   * Get the cache map.
   * @return the cache map
   */
  public Map getCacheMap() { return mCacheMap; }
  /**
   * Set the cache map.
   * @param pCacheMap the cache map
   */
  public void setCacheMap(Map pCacheMap) { mCacheMap = pCacheMap; }
  
  protected FrameworkXMLManager mFrameworkXMLManager;
  /**
   * Get the framework XML manager.
   * @return the framework XML manager
   */
  public FrameworkXMLManager getFrameworkXMLManager() {  return mFrameworkXMLManager; }
  /**
   * Set the framework XML manager.
   * @param pFrameworkXMLManager the framework XML manager
   */
  public void setFrameworkXMLManager(FrameworkXMLManager pFrameworkXMLManager) {  
    mFrameworkXMLManager = pFrameworkXMLManager; 
  }
  
  /**
   * Initialize the FrameworkDefinition* cache for faster lookup
   * @param pFrameworkDefinitions
   */
  public void initializeFrameworkObjects(List pFrameworkDefinitions) throws ServiceFrameworkException {
    // Every item must be a FrameworkDefinition or the cast throws ClassCastException, and an empty
    // list adds nothing. getFrameworkId() supplies the second part of the appId|frameworkId key.
    for(Object fo : pFrameworkDefinitions) {
      FrameworkDefinition pd = (FrameworkDefinition) fo;
      getFrameworkXMLManager().addBaseKeysForFrameworkObject(pd, pd.getFrameworkId(), getCacheMap());
    }
  }

  /** 
   * Local override for find entity by primary key.
   * @param primaryKey the primary key value
   * @return the FrameworkDefinition entity
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public FrameworkDefinition findByPrimaryKey(String primaryKey) throws FinderException,
    EJBException 
  {
    // An absent key throws FinderException, so null is never returned.
    return (FrameworkDefinition) getFrameworkXMLManager()
      .findFrameworkObjectByPrimaryKey(primaryKey, getCacheMap());
  }
  
  /**
   * Find objects by appId
   * @param appId the frameworks application id
   * @return the definitions
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public Collection findByAppId(String appId) throws FinderException, EJBException {
    return getFrameworkXMLManager().findFrameworkObjectsByAppId(appId, getCacheMap());
  }

  /**
   * Overridden finder method.
   * @param appId the framework application id
   * @param tabId the unique framework id
   * @return the object
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public FrameworkDefinition findByFrameworkId(String appId, String tabId) 
    throws FinderException,
           EJBException {
    // The parameter tabId is matched against the getFrameworkId() values stored by
    // initializeFrameworkObjects. Only objects added with a non-blank appId and framework id can
    // be found.
    return (FrameworkDefinition) getFrameworkXMLManager().findFrameworkObjectByFrameworkId(
      appId, tabId, getCacheMap());
  }
  
  /**
   * Get the framework definitions for a site. Currently does nothing but return
   * all definitions for the application.
   * @param pAppId the frameworks application id
   * @param pSiteId the site id for the framework definitions to be returned
   * 
   * @return the collection of <code>FrameworkDefinition</code> entities that are
   *  configured for a site
   */
  @Override
  public Collection findBySiteId(String pAppId, String pSiteId) 
    throws javax.ejb.FinderException,
      EJBException {
    // pSiteId is ignored. The result is the cached list itself, and an unknown appId throws
    // FinderException.
    return findByAppId(pAppId);
  }
  
  /**
   * Lookup a FrameworkDefinition by site and framework id.
   * @param pAppId an application id
   * @param pSiteId a site id
   * @param pFrameworkId a framework definition id
   * @return the framework definition
   * @throws javax.ejb.FinderException an error occured while looking up the entity
   * @throws javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public FrameworkDefinition findBySiteIdAndFrameworkId(String pAppId, String pSiteId, 
                                        String pFrameworkId)
    throws javax.ejb.FinderException, EJBException {
    // pSiteId is ignored.
    return findByFrameworkId(pAppId, pFrameworkId);
  }
}
