package atg.svc.framework.xml;

import atg.core.i18n.LayeredResourceBundle;
import atg.core.util.ResourceUtils;
import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;
import atg.nucleus.ServiceMap;
import atg.service.dynamo.LangLicense;
import atg.svc.framework.ServiceFrameworkException;
import atg.svc.framework.repository.beans.FrameworkObject;
import atg.svc.framework.repository.beans.FrameworkObjectObjectType;
import atg.svc.framework.repository.beans.FrameworkTemplate;
import atg.svc.framework.repository.beans.ObjectFactory;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.TabDefinition;
import atg.xml.XMLFile;
import atg.xml.XMLFileException;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Used to manage xml framework objects.
 *<p>
 */
public class FrameworkXMLManager extends GenericService {
  public final static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/xml/FrameworkXMLManager.java#3 $$Change: 788278 $";

  static final String MY_RESOURCE_NAME = "atg.svc.framework.xml.ServiceFrameworkResources";
  /**
   * Loaded once for the class in the licensed default locale. It is used here only to format
   * FinderException messages.
   */
  private static ResourceBundle sResourceBundle = 
    LayeredResourceBundle.getBundle( MY_RESOURCE_NAME, 
                                     LangLicense.getLicensedDefault());
  
  /*--------------------------------------------------------------------
  * member variables
  *---------------------------------------------------------------------*/
  protected ServiceMap mFrameworkObjectInitializers;
  /**
   * Get the map of framework object initializers.
   * @return the map of framework object initializers
   */
  public ServiceMap getFrameworkObjectInitializers() { return mFrameworkObjectInitializers; }
  /**
   * Sets the map of framework object initializers.
   * @param pFrameworkObjectInitializers the map of framework object intializers
   */
  public void setFrameworkObjectInitializers(ServiceMap pFrameworkObjectInitializers) 
  { mFrameworkObjectInitializers = pFrameworkObjectInitializers; }
  
  /** The JAXB Context path to use when creating contexts. **/
  protected String mJAXBContextPath;
  /**
   * Get the JAXB context path.
   * @return the context path
   */
  public String getJAXBContextPath() { return mJAXBContextPath; }
  /**
   * Set the JAXB context path.
   * @param pJAXBContextPath the JAXB context path
   */
  public void setJAXBContextPath(String pJAXBContextPath) { mJAXBContextPath = pJAXBContextPath; }
  
  /**
   *  Whether entries are unmarshalled as id entries.
   */
  protected boolean mUnmashalAsIdEntry = false;
  /**
   * Get whether the entries should be maps as string ids.
   * @return true to map string ids
   */
  public boolean isUnmashalAsIdEntry() { return mUnmashalAsIdEntry; }
  /**
   * Set whether map entries should be mapped to string ids.
   * @param pUnmashalAsIdEntry whether to map string ids
   */
  public void setUnmashalAsIdEntry(boolean pUnmashalAsIdEntry) 
  { mUnmashalAsIdEntry = pUnmashalAsIdEntry; }
  
  /** The framework XML files whose definitions are loaded at start. */
  protected XMLFile[] mDefinitionFiles = new XMLFile[0];
  /**
   * Get the framework XML files.
   * @return the framework XML files
   */
  public XMLFile[] getDefinitionFiles() { return mDefinitionFiles; }
  /**
   * Set the framework XML files.
   * @param pDefinitionFiles the framework XML files
   */
  public void setDefinitionFiles(XMLFile[] pDefinitionFiles) { mDefinitionFiles = pDefinitionFiles; }

  /**
   * Loads the definition files: each is unmarshalled into a FrameworkTemplate within the JAXB
   * context path, through the generated object factory, and its definitions are handed to the
   * framework object initializers.
   * @exception ServiceException a file cannot be unmarshalled or its definitions initialized
   */
  @Override
  public void doStartService() throws ServiceException {
    try {
      JAXBContext context = JAXBContext.newInstance(getJAXBContextPath());
      for(XMLFile xmlFile : getDefinitionFiles()) {
        byte[] bytes = combineXMLFiles(xmlFile);
        if(bytes == null) continue;
        Unmarshaller unmarshaller = context.createUnmarshaller();
        unmarshaller.setProperty("com.sun.xml.bind.ObjectFactory", createObjectFactoryInstance());
        initializeFrameworkObjects(
          (FrameworkTemplate) unmarshaller.unmarshal(new ByteArrayInputStream(bytes)));
      }
    }
    catch(JAXBException e) {
      throw new ServiceException(e);
    }
    catch(ServiceFrameworkException e) {
      throw new ServiceException(e);
    }
  }

  /** 
   * Initialize the top level framework objects from a
   * template.
   * @param pFrameworkTemplate the template that contains the
   *        framework objects to initialize
   * @exception ServiceFrameworkException
   */
  public void initializeFrameworkObjects(FrameworkTemplate pFrameworkTemplate) 
    throws ServiceFrameworkException {
    // Each definition list goes to the initializer registered under its object type's tag, so
    // every one of these eight tags needs an entry in the map.
    ServiceMap initializers = getFrameworkObjectInitializers();
    FrameworkObjectInitializer foi = (FrameworkObjectInitializer) 
      initializers.get(FrameworkObjectObjectType.getPanelDefinition().getTag());
    foi.initializeFrameworkObjects(pFrameworkTemplate.getPanelDefinitions());
    foi = (FrameworkObjectInitializer) 
      initializers.get(FrameworkObjectObjectType.getPanelStackDefinition().getTag());
    foi.initializeFrameworkObjects(pFrameworkTemplate.getPanelStackDefinitions());
    foi = (FrameworkObjectInitializer) 
      initializers.get(FrameworkObjectObjectType.getCellDefinition().getTag());
    foi.initializeFrameworkObjects(pFrameworkTemplate.getCellDefinitions());
    foi = (FrameworkObjectInitializer) 
      initializers.get(FrameworkObjectObjectType.getSkinDefinition().getTag());
    foi.initializeFrameworkObjects(pFrameworkTemplate.getSkinDefinitions());
    foi = (FrameworkObjectInitializer) 
      initializers.get(FrameworkObjectObjectType.getTabDefinition().getTag());
    foi.initializeFrameworkObjects(pFrameworkTemplate.getTabDefinitions());
    foi = (FrameworkObjectInitializer) 
      initializers.get(FrameworkObjectObjectType.getFrameworkDefinition().getTag());
    foi.initializeFrameworkObjects(pFrameworkTemplate.getFrameworkDefinitions());
    foi = (FrameworkObjectInitializer) 
      initializers.get(FrameworkObjectObjectType.getTemplateDefinition().getTag());
    foi.initializeFrameworkObjects(pFrameworkTemplate.getTemplateDefinitions());
    foi = (FrameworkObjectInitializer) 
    initializers.get(FrameworkObjectObjectType.getContentDefinition().getTag());
    foi.initializeFrameworkObjects(pFrameworkTemplate.getContentDefinitions());
  }
  
  
  /**
   * Add a framework object
   * @param pFrameworkObject the framework object to add
   * @param pFrameworkId the unique framework id used in the 
   *   appId|frameworkId key
   * @param pCacheMap the cache map to add to
   * @throws ServiceFrameworkException
   */
  public void addBaseKeysForFrameworkObject(FrameworkObject pFrameworkObject, 
                                            String pFrameworkId, 
                                            Map pCacheMap) 
    throws ServiceFrameworkException {
    // An object with a blank appId joins no appId list and gets no appId|frameworkId key, but it
    // can still be found by primary key.
    String appId = pFrameworkObject.getAppId();
    if(!StringUtils.isBlank(appId)) {
      List pds = (List) pCacheMap.get(appId);
      if(pds == null) {
        pds = new ArrayList();
      }
      pds.add(pFrameworkObject);
      // The list is put back on every call, which also stores a newly created one. Insertion order
      // is kept, and adding the same object twice lists it twice.
      pCacheMap.put(appId, pds);
    }
    String primarykey = pFrameworkObject.getId();
    if(!StringUtils.isBlank(primarykey)) {
      // The first object wins: a later object with the same primary key is not stored under it,
      // though it has already been appended to the appId list above.
      FrameworkObject pkfo = (FrameworkObject) pCacheMap.get(primarykey);
      if(pkfo == null) {
        pCacheMap.put(primarykey, pFrameworkObject);
      }
    }
    if(!StringUtils.isBlank(pFrameworkId) && 
      !StringUtils.isBlank(appId)) {
      // The appId comes first, then the framework id, and lookups must build the key the same way.
      // As with primary keys, the first object for a pair is kept.
      AppIdFrameworkIdKey appframeworkid = new AppIdFrameworkIdKey(appId, pFrameworkId);
      FrameworkObject appfidfo = (FrameworkObject) pCacheMap.get(appframeworkid);
      if(appfidfo == null) {
        pCacheMap.put(appframeworkid, pFrameworkObject);
      }
    }
  }
  
  /**
   * Creates a new instance of a generated 
   * ObjectFactory class.
   * @return the generated object factory instance
   * @throws ServiceFrameworkException
   */
  public ObjectFactory createObjectFactoryInstance() throws ServiceFrameworkException { 
    // A new factory is created on every call, and none is kept.
    return new ObjectFactory();
  }
    
  /**
   * Get the contents of the XMLFile as a byte array to be read in with
   * a JAXB unmarshaller.
   * @param pXMLFile the xml file
   * @return the byte array, or null if there is no file or it cannot be read
   * @throws ServiceFrameworkException
   */
  public byte[] combineXMLFiles(XMLFile pXMLFile) 
    throws ServiceFrameworkException {
    try {
      if(pXMLFile == null) return null;
      return pXMLFile.getAsBytes();
    }
    catch(XMLFileException e) {
      // The read failure is only logged, and only when error logging is on. Callers cannot tell it
      // from a null file.
      if(isLoggingError()) {
        logError(e);
      }
      return null;
    }
  }
  
  /**
   * Find a framework object by primary key
   * @param pPrimaryKey the primary key
   * @param pCacheMap the cache map to look in
   * @return the framework object
   * @exception FinderException the object cannot be found
   * 
   */
  public FrameworkObject findFrameworkObjectByPrimaryKey(String pPrimaryKey, Map pCacheMap) 
    throws FinderException  {
    // A null result becomes an ObjectNotFoundException whose message carries the key.
    FrameworkObject fo = (FrameworkObject) pCacheMap.get(pPrimaryKey);
    if(fo == null) {
      throw new ObjectNotFoundException(
        ResourceUtils.getMsgResource("FRAMEWORK_OBJECT_NOT_FOUND",
                                     MY_RESOURCE_NAME,
                                     sResourceBundle,
                                   new String[] {pPrimaryKey}));
    }
    return fo;
  }
  
  /**
   * Find a collection of framework objects for an appId.
   * @param pAppId the application id
   * @param pCacheMap the cache map to look in
   * @return the collection of FrameworkObjects for the appId
   * @exception FinderException no objects are found
   * 
   */
  public Collection findFrameworkObjectsByAppId(String pAppId, Map pCacheMap) 
    throws FinderException  {
    // Returns the cached list itself, so callers that change it change the cache. An appId with no
    // stored objects throws instead of giving an empty collection.
    Collection fos = (Collection) pCacheMap.get(pAppId);
    if(fos == null) {
      throw new FinderException(
        ResourceUtils.getMsgResource("FRAMEWORK_OBJECT_NOT_FOUND",
                                     MY_RESOURCE_NAME,
                                     sResourceBundle,
                                   new String[] {pAppId}));
    }
    return fos;
  }
  
  /**
   * Find a framework object for an appId|frameworkId.
   * @param pAppId the application id
   * @param pFrameworkId the framework id
   * @param pCacheMap the cache map to look in
   * @return the FrameworkObject for the appId|frameworkId
   * @exception FinderException the object cannot be found
   * 
   */
  public FrameworkObject findFrameworkObjectByFrameworkId(String pAppId, 
                                                          String pFrameworkId, 
                                                          Map pCacheMap) 
    throws FinderException  {
    // A fresh key is built for each lookup, and a hit depends on it being equal to the key stored
    // by addBaseKeysForFrameworkObject. The error message uses its toString().
    AppIdFrameworkIdKey appfid = new AppIdFrameworkIdKey(pAppId, pFrameworkId);
    FrameworkObject fo = (FrameworkObject) pCacheMap.get(appfid);
    if(fo == null) {
      throw new ObjectNotFoundException(
        ResourceUtils.getMsgResource("FRAMEWORK_OBJECT_NOT_FOUND",
                                     MY_RESOURCE_NAME,
                                     sResourceBundle,
                                   new String[] {appfid.toString()}));
    }
    return fo;
  }
  
  /**
   * Return the tab ids of all tab definitions for the application.
   * The framework definition id is not used.
   * @param pAppId the application id
   * @param pFrameworkDefinitionId the framework definition id
   */
  public List<String> findTabIdsByFrameworkDefinitionId(String pAppId, 
                                              String pFrameworkDefinitionId) 
    throws FinderException {
    // Tabs come from the globally registered XML homes, not from any map held here.
    Collection tabs = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes()
      .getTabDefinitionHome().findByAppId(pAppId);
    // Collections.EMPTY_LIST is immutable, while the normal result is a new, modifiable ArrayList.
    if(tabs == null) return Collections.EMPTY_LIST;
    List<String> tabIds = new ArrayList<String>();
    for(Object fo : tabs) {
      // Items that are not TabDefinition are skipped. Ids follow the order of the collection.
      if(fo instanceof TabDefinition) {
        tabIds.add(((TabDefinition)fo).getTabId());
      }
    }
    return tabIds;
  }
}
