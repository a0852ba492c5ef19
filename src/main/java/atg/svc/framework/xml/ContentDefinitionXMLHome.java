package atg.svc.framework.xml;

import atg.svc.framework.ServiceFrameworkException;
import atg.svc.framework.repository.beans.ContentDefinition;
import atg.svc.framework.repository.beans._ContentDefinitionHome_BeanImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Serves ContentDefinition finders from mCacheMap, which initializeFrameworkObjects fills.
 * mFrameworkXMLManager must be set before any call, since every method goes through it.
 */
public class ContentDefinitionXMLHome extends _ContentDefinitionHome_BeanImpl implements 
  FrameworkObjectInitializer {
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/xml/ContentDefinitionXMLHome.java#2 $$Change: 768842 $";
  public ContentDefinitionXMLHome() throws EJBException { }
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
   * Initialize the ContentDefinition* cache for faster lookup
   * @param pContentDefinitions
   */
  public void initializeFrameworkObjects(List pContentDefinitions) throws ServiceFrameworkException {
    // Every item must be a ContentDefinition or the cast throws ClassCastException, and an empty
    // list adds nothing. The content id is used as the framework id in the appId|contentId key.
    for(Object fo : pContentDefinitions) {
      ContentDefinition pd = (ContentDefinition) fo;
      getFrameworkXMLManager().addBaseKeysForFrameworkObject(pd, pd.getContentId(), getCacheMap());
    }
  }

  /** 
   * Local override for find entity by primary key.
   * @param primaryKey the primary key value
   * @return the ContentDefinition entity
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public ContentDefinition findByPrimaryKey(String primaryKey) throws FinderException,
    EJBException 
  {    
    // An absent key throws FinderException, so null is never returned.
    return (ContentDefinition) getFrameworkXMLManager()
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
   * @param cellId the unique content id
   * @return the object
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public ContentDefinition findByContentId(String appId, String cellId) 
    throws FinderException,
           EJBException{
    // The parameter cellId is matched against the content ids stored by
    // initializeFrameworkObjects. Only objects added with a non-blank appId and content id can be
    // found.
    return (ContentDefinition) getFrameworkXMLManager().findFrameworkObjectByFrameworkId(
      appId, cellId, getCacheMap());
  }
  
  /**
   * Get the content definitions for a site. Currently does nothing but return
   * all definitions for the application.
   * @param appId the frameworks application id
   * @param pSiteId the site id for the content definitions to be returned
   * 
   * @return the collection of <code>ContentDefinition</code> entities that are
   *  configured for a site
   */
  @Override
  public Collection findBySiteId(String appId, String pSiteId) 
    throws javax.ejb.FinderException,
      EJBException {
    // pSiteId is ignored. The result is the cached list itself, and an unknown appId throws
    // FinderException.
    return findByAppId(appId);
  }
  
  /**
   * Lookup a ContentDefinition by site and content id.
   * @param pAppId an application id
   * @param pSiteId a site id
   * @param pContentId a content definition id
   * @return the content definition
   * @throws javax.ejb.FinderException an error occured while looking up the entity
   * @throws javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public ContentDefinition findBySiteIdAndContentId(String pAppId, String pSiteId, 
                                        String pContentId)
    throws javax.ejb.FinderException, EJBException {
    // pSiteId is ignored.
    return findByContentId(pAppId, pContentId);
  }
}
