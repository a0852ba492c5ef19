/*
 * Keeps TemplateDefinition objects in a map held in memory and answers the finder calls from it.
 * initializeFrameworkObjects gives each definition and its template id to the FrameworkXMLManager,
 * which files it under its keys in mCacheMap. Every finder passes the same map back to the manager
 * for lookup. The two site finders ignore the site id and forward to findByAppId and
 * findByTemplateId, so every call ends in a manager lookup.
 */
package atg.svc.framework.xml;

import atg.svc.framework.ServiceFrameworkException;
import atg.svc.framework.repository.beans.TemplateDefinition;
import atg.svc.framework.repository.beans._TemplateDefinitionHome_BeanImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Serves TemplateDefinition finders from mCacheMap, which initializeFrameworkObjects fills.
 * mFrameworkXMLManager must be set before any call, since every method goes through it.
 */
public class TemplateDefinitionXMLHome extends _TemplateDefinitionHome_BeanImpl implements
  FrameworkObjectInitializer {
  /**
   * Creates an empty home; initializeFrameworkObjects fills its cache.
   */
  public TemplateDefinitionXMLHome() throws EJBException { }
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
   * Does the key building and every lookup for this home, which supplies only the map and the
   * template id. Any call made while it is null throws NullPointerException.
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
    // Only the reference is replaced, so templates already in mCacheMap stay where earlier calls
    // filed them.
    mFrameworkXMLManager = pFrameworkXMLManager;
  }

  /**
   * Initialize the TemplateDefinition* cache for faster lookup
   * @param pTemplateDefinitions the template definitions to add
   */
  public void initializeFrameworkObjects(List pTemplateDefinitions) throws ServiceFrameworkException {
    // Every item must be a TemplateDefinition or the cast throws ClassCastException, and an empty list
    // adds nothing. The template id is used as the framework id in the appId|templateId key.
    for(Object fo : pTemplateDefinitions) {
      // The cast runs before any key is written, so an item of the wrong type leaves the earlier
      // templates cached and the later ones missing.
      TemplateDefinition pd = (TemplateDefinition) fo;
      // The template id is passed as a value read at this point. Nothing clears mCacheMap before
      // the loop, so repeated calls add on top of earlier entries.
      getFrameworkXMLManager().addBaseKeysForFrameworkObject(pd, pd.getTemplateId(), getCacheMap());
    }
  }

  /**
   * Local override for find entity by primary key.
   * @param pPrimaryKey the primary key value
   * @return the TemplateDefinition entity
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public TemplateDefinition findByPrimaryKey(String pPrimaryKey) throws FinderException,
    EJBException
  {
    // An absent key throws FinderException, so null is never returned.
    return (TemplateDefinition) getFrameworkXMLManager()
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
    // The manager's result comes back with no copy at this level, and findBySiteId returns it
    // unchanged to its caller.
    return getFrameworkXMLManager().findFrameworkObjectsByAppId(pAppId, getCacheMap());
  }

  /**
   * Overridden finder method.
   * @param pAppId the framework application id
   * @param pTemplateId the unique template id
   * @return the object
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public TemplateDefinition findByTemplateId(String pAppId, String pTemplateId) throws FinderException,
    EJBException
  {
    // Only objects that were added with both a non-blank appId and a non-blank template id can be
    // found here.
    return (TemplateDefinition) getFrameworkXMLManager().findFrameworkObjectByFrameworkId(
      pAppId, pTemplateId, getCacheMap());
  }

  /**
   * Get the template definitions for a site. Currently does nothing but return
   * all definitions for the application.
   * @param pAppId the frameworks application id
   * @param pSiteId the site id for the template definitions to be returned
   *
   * @return the collection of <code>TemplateDefinition</code> entities that are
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
   * Lookup a TemplateDefinition by site and template id.
   * @param pAppId an application id
   * @param pSiteId a site id
   * @param pTemplateId a template id
   * @return the template definition
   * @throws javax.ejb.FinderException an error occured while looking up the entity
   * @throws javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public TemplateDefinition findBySiteIdAndTemplateId(String pAppId, String pSiteId, String pTemplateId)
    throws javax.ejb.FinderException, EJBException {
    // pSiteId is ignored.
    return findByTemplateId(pAppId, pTemplateId);
  }
}
