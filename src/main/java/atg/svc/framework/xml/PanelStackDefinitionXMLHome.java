/*
 * Keeps PanelStackDefinition objects in a map held in memory and answers the finder calls from it.
 * initializeFrameworkObjects hands each definition with its panel stack id to the
 * FrameworkXMLManager, which files it under its keys in mCacheMap, and each finder hands the same
 * map back for lookup. findByAppIdNoSiteId is the one finder that does work of its own: it takes
 * the appId list and filters it on siteId. The site finders drop the site id and forward to the
 * appId finders.
 */
package atg.svc.framework.xml;

import atg.core.util.StringUtils;
import atg.svc.framework.ServiceFrameworkException;
import atg.svc.framework.repository.beans.PanelStackDefinition;
import atg.svc.framework.repository.beans._PanelStackDefinitionHome_BeanImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Serves PanelStackDefinition finders from mCacheMap, which initializeFrameworkObjects fills.
 * mFrameworkXMLManager must be set before any call, since every method goes through it.
 */
public class PanelStackDefinitionXMLHome extends _PanelStackDefinitionHome_BeanImpl implements
  FrameworkObjectInitializer {
  /**
   * Creates an empty home; initializeFrameworkObjects fills its cache.
   */
  public PanelStackDefinitionXMLHome() throws EJBException { }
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
   * Holds the key building and lookup logic every finder uses, and any call made while it is null
   * throws NullPointerException.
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
    // Only the reference is swapped, and the objects already filed in mCacheMap stay there.
    mFrameworkXMLManager = pFrameworkXMLManager;
  }

  /**
   * Initialize the PanelStackDefinition* cache for faster lookup
   * @param pPanelStackDefinitions the panel stack definitions to add
   */
  public void initializeFrameworkObjects(List pPanelStackDefinitions) throws ServiceFrameworkException {
    // Every item must be a PanelStackDefinition or the cast throws ClassCastException, and an empty list
    // adds nothing. The panel stack id is used as the framework id in the appId|panel stackId key.
    for(Object fo : pPanelStackDefinitions) {
      // The cast runs before the keys are added, so an item of the wrong type leaves the items
      // before it cached and none after it.
      PanelStackDefinition pd = (PanelStackDefinition) fo;
      // The panel stack id is passed as a value read at this point. mCacheMap is not cleared
      // beforehand, so repeated calls add on top of one another.
      getFrameworkXMLManager().addBaseKeysForFrameworkObject(pd, pd.getPanelStackId(), getCacheMap());
    }
  }

  /**
   * Local override for find entity by primary key.
   * @param pPrimaryKey the primary key value
   * @return the PanelStackDefinition entity
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public PanelStackDefinition findByPrimaryKey(String pPrimaryKey) throws FinderException,
    EJBException
  {
    // An absent key throws FinderException, so null is never returned.
    return (PanelStackDefinition) getFrameworkXMLManager()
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
    // findBySiteId and findByAppIdNoSiteId both start from this call, so they inherit its failure
    // for an unknown appId.
    return getFrameworkXMLManager().findFrameworkObjectsByAppId(pAppId, getCacheMap());
  }

  /**
   * Find the objects of an application that belong to no site, that is whose siteId is blank.
   * @param pAppId the frameworks application id
   * @return a new list of the definitions with no site id, in cache order; empty when every
   *  definition of the application names a site
   * @exception javax.ejb.FinderException no objects are found for the appId
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public Collection findByAppIdNoSiteId(String pAppId) throws FinderException, EJBException {
    // An unknown appId throws FinderException, as findByAppId does.
    List noSite = new ArrayList();
    // Each item of the appId list is cast to PanelStackDefinition, so a different type in that
    // list throws ClassCastException part way through.
    for(Object fo : findByAppId(pAppId)) {
      // For example, with site ids "s1", blank and "s2", only the middle definition is kept.
      if(StringUtils.isBlank(((PanelStackDefinition) fo).getSiteId())) {
        // Items are added in the order findByAppId gives them, and the source list is only read,
        // never changed.
        noSite.add(fo);
      }
    }
    // A new list is built on each call, so callers may change it without touching the cache,
    // unlike the result of findBySiteId.
    return noSite;
  }

  /**
   * Overridden finder method.
   * @param pAppId the framework application id
   * @param pPanelStackId the unique panel stack id
   * @return the object
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public PanelStackDefinition findByPanelStackId(String pAppId, String pPanelStackId) throws FinderException,
    EJBException
  {
    // Only objects that were added with both a non-blank appId and a non-blank panel stack id can be
    // found here.
    return (PanelStackDefinition) getFrameworkXMLManager().findFrameworkObjectByFrameworkId(
      pAppId, pPanelStackId, getCacheMap());
  }

  /**
   * Get the panel stack definitions for a site. Currently does nothing but return
   * all definitions for the application.
   * @param pAppId the frameworks application id
   * @param pSiteId the site id for the panel stack definitions to be returned
   *
   * @return the collection of <code>PanelStackDefinition</code> entities that are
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
   * Lookup a PanelStackDefinition by site and panel stack id.
   * @param pAppId an application id
   * @param pSiteId a site id
   * @param pPanelStackId a panel stack id
   * @return the panel stack definition
   * @throws javax.ejb.FinderException an error occured while looking up the entity
   * @throws javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public PanelStackDefinition findBySiteIdAndPanelStackId(String pAppId, String pSiteId, String pPanelStackId)
    throws javax.ejb.FinderException, EJBException {
    // pSiteId is ignored.
    return findByPanelStackId(pAppId, pPanelStackId);
  }
}
