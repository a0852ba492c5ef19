package atg.assetregistry;

import atg.assetregistry.beans.AssetRegistryHomes;
import atg.assetregistry.beans.FileAssetHome;
import atg.assetregistry.beans.FolderHome;
import atg.assetregistry.beans.InitializeDataModel;
import atg.assetregistry.beans.PathBasedAssetHome;
import atg.assetregistry.beans.RegistryAssetHome;
import atg.assetregistry.beans.RepositoryAssetHome;
import atg.assetregistry.beans.SlotAssetHome;
import atg.assetregistry.beans.UrlAssetHome;
import atg.assetregistry.nucleus.NucleusRegistryHomes;
import atg.datamodel.DataModelException;
import atg.datamodel.Homes;
import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

/**
 * Nucleus service that finds and creates registries, folders and assets in the homes found at
 * homePath. Loading the class runs the static data-model setup below.
 */
public class RegistryFactory extends GenericService {
  public static String CLASS_VERSION =
    "$Id: //application/CAF/version/10.2/src/classes/atg/assetregistry/RegistryFactory.java#2 $$Change: 768839 $";

  /*---------------------------------------------------------------------------
   * Constants
   *-------------------------------------------------------------------------*/

  protected final static Object REGISTRY_ASSET_TYPE = "registryAsset";
  protected final static Object REPOSITORY_ASSET_TYPE = "repositoryAsset";
  protected final static Object PATH_BASED_ASSET_TYPE = "pathBasedAsset";
  protected final static Object URL_ASSET_TYPE = "urlAsset";
  protected final static Object FILE_ASSET_TYPE = "fileAsset";
  protected final static Object SLOT_ASSET_TYPE = "slotAsset";

  
  /*--------------------------------------------------------------------------
   * Properties
   *------------------------------------------------------------------------*/

  //-------------------------------------
  // homePath property -- the path of the home "folder"
  // in the data model.
  //-------------------------------------
  private String mHomePath;

  /**
   * Sets the path of the home "folder" in the data model.
   * @param pHomePath
   */
  public void setHomePath(String pHomePath)
  {
    mHomePath = pHomePath;
  }

  /**
   * Returns the path of the home "folder" in the data model.  Should not be
   * null...
   */
  public String getHomePath()
  {
    // Every lookup and create below resolves its homes from this path.
    return mHomePath;
  }

  //-------------------------------------
  // itemTypesForAssetTypes property
  private Map mItemTypesForAssetTypes = new HashMap();

  /**
   * Sets a Map used to decide which asset home to use for each registry:
   * <ol>
   *   <li>
   *     The Map key is the asset type of the registry.
   *   <li>
   *     The Map value is the item type of the RegistryAsset, compared
   *     against the asset type constants of RegistryFactory to choose the
   *     home.  Without a mapping the asset type itself is used.
   * </ol>
   **/
   public void setItemTypesForAssetTypes(Map pItemTypesForAssetTypes)
   {
     // Values must be Strings, since createRegistryAsset casts them. For example, {docs=fileAsset}
     // makes registries of asset type docs get file assets.
     mItemTypesForAssetTypes = pItemTypesForAssetTypes;
   }

   /** returns the Map set by setItemTypeForAssetTypes **/
   public Map getItemTypesForAssetTypes()
   {
     return mItemTypesForAssetTypes;
   }

  //--------------------------------------------------------------------------
  // registries property -- map of keys -> registry names
  private Properties mRegistries;

  /**
   * Sets a map of keys -> names of registries.
   * @param pRegistries
   */
  public void setRegistries(Properties pRegistries)
  {
    mRegistries = pRegistries;
  }

  /**
   * Returns the registries map. */
  public Properties getRegistries()
  {
    return mRegistries;
  }

  /*--------------------------------------------------------------------------
   * Static initializers
   *------------------------------------------------------------------------*/

  //--------------------------------------------------------------------------
  // static initialize -- calls InitializeDataModel.initialize() and
  // NucleusRegistryHomes.initialize()
  static {
    // Runs once per class load, the data model first and then the Nucleus homes, so if the first
    // fails the second never runs. The wrapped DataModelException surfaces as
    // ExceptionInInitializerError, and the class is then unusable.
    try {
      InitializeDataModel.initialize();
      NucleusRegistryHomes.initialize();
    }
    catch (DataModelException exc) {
      throw new RuntimeException(exc);
    }
  }
      
  
  /*--------------------------------------------------------------------------
   * Service interface
   *------------------------------------------------------------------------*/

  /**
   * Performs initialization of this service.
   *
   * @exception ServiceException 
   **/
  //--------------------------------------------------------------------------
  // doStartService
  public void doStartService()   throws ServiceException
  {
    super.doStartService();
  }

  /*--------------------------------------------------------------------------
   * Public methods
   *------------------------------------------------------------------------*/

  //--------------------------------------------------------------------------
  // getRegistry
  /**
   * Return the Registry whose name is mapped to the given key in the
   * registries property.  Throws a FinderException if no registries are
   * configured.
   *
   * @param pRegistryKey the key in the registries property.
   * @return the Registry for the given key 
   **/
  public Registry getRegistry(String pRegistryKey) throws FinderException
  {
    // Properties is a Hashtable, so the key is looked up directly; a key absent from the map
    // passes null on as the registry name.
    Hashtable registries = getRegistries();
    if (registries != null) {
      String registryId = (String)registries.get(pRegistryKey);
      Registry registry = getRegistryByName(registryId);
      return registry;
    }
    else {
      // Reached only when the registries property is unset, not when the key is missing.
      throw new FinderException("There is no registry with key  " + pRegistryKey);
    }
  }

  //--------------------------------------------------------------------------
  // getRegistryById
  /**
   * Return the Registry with the given ID
   *
   * @param pRegistryId the registry ID.
   * @return the Registry for the given key 
   **/
  public Registry getRegistryById(String pRegistryId) throws FinderException
  {
    // Without a home path the lookup returns null instead of throwing.
    String homePath = getHomePath();
    if (homePath == null) {
      return null;
    }
    RegistryHome home = getRegistryHome(homePath);
    Registry reg = home.findByPrimaryKey(pRegistryId);
    return reg;
  }

  //--------------------------------------------------------------------------
  // getRegistryByName
  /**
   * Returns the registry with the given name.  Logs and returns null if none
   * was found.
   * @param pRegistryName the name for the registry
   */
  public Registry getRegistryByName(String pRegistryName) throws FinderException
  {
    String homePath = getHomePath();
    if (homePath == null) {
      return null;
    }
    RegistryHome home = getRegistryHome(homePath);
    // Several registries may share a name; only the first the collection yields is returned, so
    // with duplicates the result depends on its order.
    Collection c = home.findByName(pRegistryName);
    // A null collection counts as not found just like an empty one.
    if (c == null || c.size() <= 0) {
      if (isLoggingDebug()) {
        logDebug("No registries found with name " + pRegistryName);
      }
      return null;
    }
    Registry reg = (Registry)c.iterator().next();
    return reg;
  }


  /**
   * Create a registry, from which folders and assets can be created.
   * Throws a CreateException if the registry home is not writable.
   */
  //--------------------------------------------------------------------------
  // createRegistry
  public Registry createRegistry() throws CreateException
  {
    // The writable check comes before create, so a read-only home fails with a CreateException
    // naming the home path.
    RegistryHome home = getRegistryHome(getHomePath());
    // don't have a prayer unless the registry is writeable...
    if (!home.isWritable()) {
      throw new CreateException("The registry at " + getHomePath() + " is not " +
        "writable.");
    }
    Registry registry = home.create();
    return registry;
  }

    /**
   * Creates a folder in the folder home of this factory.  The given registry
   * is not used.
   */
  //--------------------------------------------------------------------------
  // createFolder
  public Folder createFolder(Registry pRegistry) throws CreateException
  {
    FolderHome home = getFolderHome(getHomePath());
    Folder folder = (Folder)home.create();
    return folder;
  }
  
  //--------------------------------------------------------------------------
  // createRegistryAsset
  /**
   * Create a registry asset that is compatible with the given registry.  The
   * actual implementation of the asset is a function of how this factory was
   * configured.  For example, if the itemType for registry.getAssetType() is
   * "repositoryAsset", then the returned asset is created by the
   * RepositoryAssetHome.
   *
   * @param pRegistry the parent registry of the asset.
   * @return return a RegistryAsset (Mutable if possible) that supports the
   * asset type of the given registry.
   **/
  public RegistryAsset createRegistryAsset(Registry pRegistry)
     throws CreateException
  {
    AssetRegistryHomes home =
      (AssetRegistryHomes)Homes.getHomes(getHomePath());
    String assetType = pRegistry.getAssetType();

    // The mapped item type wins; an unmapped asset type is matched as is. For example, a registry
    // of type urlAsset with no entry gets an asset from the UrlAssetHome.
    String assetItemType =
      (String)(getItemTypesForAssetTypes().get(assetType));
    if (assetItemType == null) {
      assetItemType = assetType;
    }

    RegistryAsset asset = null;
    // The constants are Objects holding Strings, so String.equals compares their text; matching is
    // exact and case-sensitive.
    if (assetItemType.equals(REGISTRY_ASSET_TYPE)) {
      RegistryAssetHome assetHome = home.getRegistryAssetHome();
      asset = assetHome.create();
    }
    else if (assetItemType.equals(REPOSITORY_ASSET_TYPE)) {
      RepositoryAssetHome assetHome = home.getRepositoryAssetHome();
      asset = assetHome.create();
    }
    else if (assetItemType.equals(PATH_BASED_ASSET_TYPE)) {
      PathBasedAssetHome assetHome = home.getPathBasedAssetHome();
      asset = assetHome.create();
    }
    else if (assetItemType.equals(URL_ASSET_TYPE)) {
      UrlAssetHome assetHome = home.getUrlAssetHome();
      asset = assetHome.create();
    }
    else if (assetItemType.equals(FILE_ASSET_TYPE)) {
      FileAssetHome assetHome = home.getFileAssetHome();
      asset = assetHome.create();
    }
    else if (assetItemType.equals(SLOT_ASSET_TYPE)) {
      SlotAssetHome assetHome = home.getSlotAssetHome();
      asset = assetHome.create();
    }
    
    // An item type that matches no constant leaves asset null and ends here.
    if(asset == null) {
      throw new CreateException("The registry " + pRegistry.getId() +
                                  " has an invalid asset type: " + assetType);
    }
      
    // Only mutable assets learn their parent registry; a read-only asset is returned without it.
    if (asset instanceof MutableRegistryAsset) {
      ((MutableRegistryAsset)asset).setParentRegistry(pRegistry);
    }
    return asset;
  }

  // --------------------------------------
  // private methods
  // --------------------------------------

  //--------------------------------------------------------------------------
  // getRegistryHome
  private RegistryHome getRegistryHome(String pHome)
  {
    // When Homes gives nothing for the path, the result is null.
    AssetRegistryHomes home = (AssetRegistryHomes)Homes.getHomes(pHome);
    if (home != null) {
      return home.getRegistryHome();
    }
    else {
      return null;
    }
  }

    //--------------------------------------------------------------------------
  // getFolderHome
  private FolderHome getFolderHome (String pHome)
  {
    AssetRegistryHomes home = (AssetRegistryHomes)Homes.getHomes(pHome);
    if (home != null) {
      return home.getFolderHome();
    }
    else {
      return null;
    }
  }
    
  
  //--------------------------------------------------------------------------
  // getRegistryAssetHome
  private RegistryAssetHome getRegistryAssetHome(String pHome)
  {
    AssetRegistryHomes home = (AssetRegistryHomes)Homes.getHomes(pHome);
    if (home != null) {
      return home.getRegistryAssetHome();
    }
    else {
      return null;
    }
  }

  //--------------------------------------------------------------------------
  // getRegistry
  private Registry getRegistry(String pHome, String pRegistryId)
       throws FinderException
  {
    if (pHome == null) {
      return null;
    }
    else {
      RegistryHome home = getRegistryHome(pHome);
      Registry reg = home.findByPrimaryKey(pRegistryId);
      return reg;
    }
  }
}
