package atg.svc.framework.xml;

import atg.svc.framework.ServiceFrameworkException;
import atg.svc.framework.repository.beans.CellDefinition;
import atg.svc.framework.repository.beans._CellDefinitionHome_BeanImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Serves CellDefinition finders from mCacheMap, which initializeFrameworkObjects fills.
 * mFrameworkXMLManager must be set before any call, since every method goes through it.
 */
public class CellDefinitionXMLHome extends _CellDefinitionHome_BeanImpl implements 
  FrameworkObjectInitializer {
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/xml/CellDefinitionXMLHome.java#2 $$Change: 768842 $";
  public CellDefinitionXMLHome() throws EJBException { }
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
   * Initialize the CellDefinition* cache for faster lookup
   * @param pCellDefinitions
   */
  public void initializeFrameworkObjects(List pCellDefinitions) throws ServiceFrameworkException {
    // Every item must be a CellDefinition or the cast throws ClassCastException, and an empty list
    // adds nothing. The cell id is used as the framework id in the appId|cellId key.
    for(Object fo : pCellDefinitions) {
      CellDefinition pd = (CellDefinition) fo;
      getFrameworkXMLManager().addBaseKeysForFrameworkObject(pd, pd.getCellId(), getCacheMap());
    }
  }
  
  /** 
   * Local override for find entity by primary key.
   * @param primaryKey the primary key value
   * @return the CellDefinition entity
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public CellDefinition findByPrimaryKey(String primaryKey) throws FinderException,
    EJBException 
  {
    // An absent key throws FinderException, so null is never returned.
    return (CellDefinition) getFrameworkXMLManager()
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
   * @param cellId the unique cell id
   * @return the object
   * @exception javax.ejb.FinderException the entity cannot be found
   * @exception javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public CellDefinition findByCellId(String appId, String cellId) throws FinderException,
    EJBException 
  {
    // Only objects that were added with both a non-blank appId and a non-blank cell id can be
    // found here.
    return (CellDefinition) getFrameworkXMLManager().findFrameworkObjectByFrameworkId(
      appId, cellId, getCacheMap());
  }
  
  /**
   * Get the cell definitions for a site. Currently does nothing but return
   * all definitions for the application.
   * @param appId the frameworks application id
   * @param pSiteId the site id for the cell definitions to be returned
   * 
   * @return the collection of <code>CellDefinition</code> entities that are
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
   * Lookup a CellDefinition by site and cell id.
   * @param pAppId an application id
   * @param pSiteId a site id
   * @param pCellId a cell id
   * @return the cell definition
   * @throws javax.ejb.FinderException an error occured while looking up the entity
   * @throws javax.ejb.EJBException an error occurred while handling the operation
   */
  @Override
  public CellDefinition findBySiteIdAndCellId(String pAppId, String pSiteId, String pCellId)
    throws javax.ejb.FinderException, EJBException {
    // pSiteId is ignored.
    return findByCellId(pAppId, pCellId);
  }
}
