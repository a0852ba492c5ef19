/*
 * Keeps SkinDefinition objects in a map held in memory and answers the finder calls from it.
 * initializeFrameworkObjects files each skin in two steps: first the FrameworkXMLManager adds its
 * base keys, then this class adds it to the list kept for its appId and enabled flag.
 * findByAppIdAndEnabled reads those lists, and falls back to findByAppId only to decide between an
 * error and an empty result. The site finders drop the site id and forward to the appId finders.
 */
package atg.svc.framework.xml;

import atg.core.util.StringUtils;
import atg.svc.framework.ServiceFrameworkException;
import atg.svc.framework.repository.beans.SkinDefinition;
import atg.svc.framework.repository.beans._SkinDefinitionHome_BeanImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Serves SkinDefinition finders from mCacheMap, which initializeFrameworkObjects fills.
 * mFrameworkXMLManager must be set before any call, since every method goes through it.
 */
public class SkinDefinitionXMLHome extends _SkinDefinitionHome_BeanImpl implements
  FrameworkObjectInitializer {
  /**
   * Creates an empty home; initializeFrameworkObjects fills its cache.
   */
  public SkinDefinitionXMLHome() throws EJBException { }
  /**
   * Three kinds of keys share this map: appId strings mapped to lists, primary key strings mapped
   * to single objects, and AppIdFrameworkIdKey mapped to single objects.
   * A fourth kind, AppIdEnabledKey, maps an appId and enabled flag to the list of the
   * application's skins with that flag.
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
   * Holds the base key building and lookup logic, and any call made while it is null throws
   * NullPointerException. The appId and enabled grouping is done in this class, not by the
   * manager.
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
    // Only the reference changes, and both the base entries and the appId and enabled lists
    // already in mCacheMap stay there.
    mFrameworkXMLManager = pFrameworkXMLManager;
  }

  /**
   * Initialize the SkinDefinition* cache for faster lookup
   * @param pSkinDefinitions the skin definitions to add
   */
  public void initializeFrameworkObjects(List pSkinDefinitions) throws ServiceFrameworkException {
    // Every item must be a SkinDefinition or the cast throws ClassCastException, and an empty list
    // adds nothing. The skin id is used as the framework id in the appId|skinId key.
    for(Object fo : pSkinDefinitions) {
      // The cast happens before any key is written, so an item of the wrong type leaves the
      // earlier skins fully filed and the later ones not filed at all.
      SkinDefinition pd = (SkinDefinition) fo;
      // The base keys are added before the enabled list, so a skin whose base entry fails is never
      // added to an enabled list either.
      getFrameworkXMLManager().addBaseKeysForFrameworkObject(pd, pd.getSkinId(), getCacheMap());
      // getAppId() is read twice, here and in the key below, so the test and the key use the same
      // value only while the definition is left unchanged during the call.
      if(!StringUtils.isBlank(pd.getAppId())) {
        // Skins with a blank appId join no appId list, so they get no appId|enabled entry either.
        AppIdEnabledKey key = new AppIdEnabledKey(pd.getAppId(), pd.isEnabledYn());
        // The HashMap finds the list through AppIdEnabledKey's equals and hashCode, so two keys
        // built from the same appId and flag must match for their skins to share one list.
        List skins = (List) getCacheMap().get(key);
        // Lists are created when first needed. An appId whose skins all share one flag therefore
        // gets no list for the other flag, and findByAppIdAndEnabled handles that by returning an
        // empty list.
        if(skins == null) {
          skins = new ArrayList();
          // The new list is stored before anything is added to it, so the skin added next and
          // every later skin with the same appId and flag end up in this one list.
          getCacheMap().put(key, skins);
        }
        // Skins are grouped in input order. For example, A(app1, true), B(app1, false) and C(app1,
        // true) give [A, C] under (app1, true) and [B] under (app1, false).
        skins.add(pd);
      }
    }
  }

  /**
   * Local override for find entity by primary key.
   * @param pPrimaryKey the primary key value
   * @return the SkinDefinition entity
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public SkinDefinition findByPrimaryKey(String pPrimaryKey) throws FinderException,
    EJBException
  {
    // An absent key throws FinderException, so null is never returned.
    return (SkinDefinition) getFrameworkXMLManager()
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
    // findBySiteId goes through here, and findByAppIdAndEnabled uses it as a check when no enabled
    // list exists.
    return getFrameworkXMLManager().findFrameworkObjectsByAppId(pAppId, getCacheMap());
  }

  /**
   * Find the objects of an application whose enabled flag has the given value.
   * @param pAppId the frameworks application id
   * @param pEnabledYn true for the enabled skins, false for the disabled ones
   * @return the definitions; empty when the application has no skin with that flag
   * @exception javax.ejb.FinderException no objects are found for the appId
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public Collection findByAppIdAndEnabled(String pAppId, boolean pEnabledYn)
    throws FinderException, EJBException {
    // Like findByAppId, this returns the cached list itself.
    Collection skins = (Collection) getCacheMap().get(new AppIdEnabledKey(pAppId, pEnabledYn));
    // A null result covers both an unknown appId and a known appId with no skin of this flag, and
    // findByAppId tells the two apart.
    if(skins == null) {
      // An unknown appId throws FinderException, as findByAppId does; a known one with no skin
      // of this flag gives an empty list.
      findByAppId(pAppId);
      // A fresh empty list is made on each miss and is not stored, so adding to it has no effect
      // on the cache.
      return new ArrayList();
    }
    // This is the list built during initialization, holding the matching skins in load order.
    return skins;
  }

  /**
   * Overridden finder method.
   * @param pAppId the framework application id
   * @param pSkinId the unique skin id
   * @return the object
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public SkinDefinition findBySkinId(String pAppId, String pSkinId) throws FinderException,
    EJBException
  {
    // Only objects that were added with both a non-blank appId and a non-blank skin id can be
    // found here.
    return (SkinDefinition) getFrameworkXMLManager().findFrameworkObjectByFrameworkId(
      pAppId, pSkinId, getCacheMap());
  }

  /**
   * Get the skin definitions for a site. Currently does nothing but return
   * all definitions for the application.
   * @param pAppId the frameworks application id
   * @param pSiteId the site id for the skin definitions to be returned
   *
   * @return the collection of <code>SkinDefinition</code> entities that are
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
   * Lookup a SkinDefinition by site and skin id.
   * @param pAppId an application id
   * @param pSiteId a site id
   * @param pSkinId a skin id
   * @return the skin definition
   * @throws javax.ejb.FinderException an error occured while looking up the entity
   * @throws javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public SkinDefinition findBySiteIdAndSkinId(String pAppId, String pSiteId, String pSkinId)
    throws javax.ejb.FinderException, EJBException {
    // pSiteId is ignored.
    return findBySkinId(pAppId, pSkinId);
  }
}
