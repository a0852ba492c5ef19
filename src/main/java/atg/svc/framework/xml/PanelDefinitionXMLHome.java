/*
 * Keeps PanelDefinition objects in a map held in memory and answers the finder calls from it.
 * initializeFrameworkObjects passes each definition and its panel id to the FrameworkXMLManager,
 * which files it under its keys in mCacheMap. Every finder passes that same map back to the
 * manager to look it up. The two site finders drop the site id and forward to the appId finders,
 * so every call ends in one of the manager's three lookups.
 */
package atg.svc.framework.xml;

import atg.svc.framework.ServiceFrameworkException;
import atg.svc.framework.repository.beans.PanelDefinition;
import atg.svc.framework.repository.beans._PanelDefinitionHome_BeanImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Serves PanelDefinition finders from mCacheMap, which initializeFrameworkObjects fills.
 * mFrameworkXMLManager must be set before any call, since every method goes through it.
 */
public class PanelDefinitionXMLHome extends _PanelDefinitionHome_BeanImpl implements
  FrameworkObjectInitializer {
  /**
   * Creates an empty home; initializeFrameworkObjects fills its cache.
   */
  public PanelDefinitionXMLHome() throws EJBException { }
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
   * Holds the key building and lookup logic shared by all finders. This class only supplies the
   * map and the id to file each object under, and any call made while it is null throws
   * NullPointerException.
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
    // Only the reference changes here, so the objects that earlier initializeFrameworkObjects
    // calls filed stay in mCacheMap.
    mFrameworkXMLManager = pFrameworkXMLManager;
  }

  /**
   * Initialize the PanelDefinition* cache for faster lookup
   * @param pPanelDefinitions the panel definitions to add
   */
  public void initializeFrameworkObjects(List pPanelDefinitions) throws ServiceFrameworkException {
    // Every item must be a PanelDefinition or the cast throws ClassCastException, and an empty list
    // adds nothing. The panel id is used as the framework id in the appId|panelId key.
    for(Object fo : pPanelDefinitions) {
      // The cast comes before any key is added, so an item of the wrong type stops the loop with
      // the earlier items already cached and the later ones missing.
      PanelDefinition pd = (PanelDefinition) fo;
      // The panel id is read at this moment and passed as a value. Nothing here clears mCacheMap
      // first, so a second call builds on what earlier calls left.
      getFrameworkXMLManager().addBaseKeysForFrameworkObject(pd, pd.getPanelId(), getCacheMap());
    }
  }

  /**
   * Local override for find entity by primary key.
   * @param pPrimaryKey the primary key value
   * @return the PanelDefinition entity
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public PanelDefinition findByPrimaryKey(String pPrimaryKey) throws FinderException,
    EJBException
  {
    // An absent key throws FinderException, so null is never returned.
    return (PanelDefinition) getFrameworkXMLManager()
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
    // No copy is made at this level, and findBySiteId passes this result straight through to its
    // caller.
    return getFrameworkXMLManager().findFrameworkObjectsByAppId(pAppId, getCacheMap());
  }

  /**
   * Overridden finder method.
   * @param pAppId the framework application id
   * @param pPanelId the unique panel id
   * @return the object
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public PanelDefinition findByPanelId(String pAppId, String pPanelId) throws FinderException,
    EJBException
  {
    // Only objects that were added with both a non-blank appId and a non-blank panel id can be
    // found here.
    return (PanelDefinition) getFrameworkXMLManager().findFrameworkObjectByFrameworkId(
      pAppId, pPanelId, getCacheMap());
  }

  /**
   * Get the panel definitions for a site. Currently does nothing but return
   * all definitions for the application.
   * @param pAppId the frameworks application id
   * @param pSiteId the site id for the panel definitions to be returned
   *
   * @return the collection of <code>PanelDefinition</code> entities that are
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
   * Lookup a PanelDefinition by site and panel id.
   * @param pAppId an application id
   * @param pSiteId a site id
   * @param pPanelId a panel id
   * @return the panel definition
   * @throws javax.ejb.FinderException an error occured while looking up the entity
   * @throws javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public PanelDefinition findBySiteIdAndPanelId(String pAppId, String pSiteId, String pPanelId)
    throws javax.ejb.FinderException, EJBException {
    // pSiteId is ignored.
    return findByPanelId(pAppId, pPanelId);
  }
}
