/*
 * Keeps TabDefinition objects in a map held in memory and answers the finder calls from it.
 * initializeFrameworkObjects gives each definition and its tab id to the FrameworkXMLManager,
 * which files it under its keys in mCacheMap. Each finder then hands that map back to the manager
 * for lookup. findBySiteId and findBySiteIdAndTabId ignore the site id and forward to findByAppId
 * and findByTabId, so every call ends in a manager lookup.
 */
package atg.svc.framework.xml;

import atg.svc.framework.ServiceFrameworkException;
import atg.svc.framework.repository.beans.TabDefinition;
import atg.svc.framework.repository.beans._TabDefinitionHome_BeanImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Serves TabDefinition finders from mCacheMap, which initializeFrameworkObjects fills.
 * mFrameworkXMLManager must be set before any call, since every method goes through it.
 */
public class TabDefinitionXMLHome extends _TabDefinitionHome_BeanImpl implements
  FrameworkObjectInitializer {
  /**
   * Creates an empty home; initializeFrameworkObjects fills its cache.
   */
  public TabDefinitionXMLHome() throws EJBException { }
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

  /**
   * Does all the key building and lookup for this home, which only supplies the map and the tab
   * id. Any call made while it is null throws NullPointerException.
   */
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
    // Only the reference is replaced, so tabs already filed in mCacheMap stay there under their
    // old keys.
    mFrameworkXMLManager = pFrameworkXMLManager;
  }

  /**
   * Initialize the TabDefinition* cache for faster lookup
   * @param pTabDefinitions the tab definitions to add
   */
  public void initializeFrameworkObjects(List pTabDefinitions) throws ServiceFrameworkException {
    // Every item must be a TabDefinition or the cast throws ClassCastException, and an empty list
    // adds nothing. The tab id is used as the framework id in the appId|tabId key.
    for(Object fo : pTabDefinitions) {
      // The cast comes before any key is written, so an item of the wrong type stops the loop
      // after the earlier tabs are cached and before the later ones are.
      TabDefinition pd = (TabDefinition) fo;
      // The tab id is passed as a value read now, and mCacheMap is not cleared first, so a second
      // call adds to the existing entries.
      getFrameworkXMLManager().addBaseKeysForFrameworkObject(pd, pd.getTabId(), getCacheMap());
    }
  }

  /**
   * Local override for find entity by primary key.
   * @param pPrimaryKey the primary key value
   * @return the TabDefinition entity
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public TabDefinition findByPrimaryKey(String pPrimaryKey) throws FinderException,
    EJBException
  {
    // An absent key throws FinderException, so null is never returned.
    return (TabDefinition) getFrameworkXMLManager()
      .findFrameworkObjectByPrimaryKey(pPrimaryKey, getCacheMap());
  }

  /**
   * Find objects by appId
   * @param pAppId the frameworks application id
   * @return the definitions
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public Collection findByAppId(String pAppId) throws FinderException, EJBException {
    // The manager's result is returned as is, and findBySiteId passes it on unchanged.
    return getFrameworkXMLManager().findFrameworkObjectsByAppId(pAppId, getCacheMap());
  }

  /**
   * Overridden finder method.
   * @param pAppId the framework application id
   * @param pTabId the unique tab id
   * @return the object
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public TabDefinition findByTabId(String pAppId, String pTabId) throws FinderException,
    EJBException
  {
    // Only objects that were added with both a non-blank appId and a non-blank tab id can be
    // found here.
    return (TabDefinition) getFrameworkXMLManager().findFrameworkObjectByFrameworkId(
      pAppId, pTabId, getCacheMap());
  }

  /**
   * Get the tab definitions for a site. Currently does nothing but return
   * all definitions for the application.
   * @param pAppId the frameworks application id
   * @param pSiteId the site id for the tab definitions to be returned
   *
   * @return the collection of <code>TabDefinition</code> entities that are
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
   * Lookup a TabDefinition by site and tab id.
   * @param pAppId an application id
   * @param pSiteId a site id
   * @param pTabId a tab id
   * @return the tab definition
   * @throws javax.ejb.FinderException an error occured while looking up the entity
   * @throws javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public TabDefinition findBySiteIdAndTabId(String pAppId, String pSiteId, String pTabId)
    throws javax.ejb.FinderException, EJBException {
    // pSiteId is ignored.
    return findByTabId(pAppId, pTabId);
  }
}
