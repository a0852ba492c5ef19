/*
 * Builds and holds, as one shared static instance, the homes that create and find asset registry
 * beans over a single repository. initialize looks up the repository, the registry item descriptor
 * and a parsed by-name query, and then wires each home as an anonymous class or lambda that closes
 * over them. Registries and folders each get their own item descriptor. All six asset kinds share
 * the asset descriptor and differ only by the "type" value that createBean writes, which
 * ItemBean.bean later reads to choose the bean class. initialize must run before
 * getRepositoryHomes or any home is used.
 */
package atg.assetregistry.beans;

import atg.assetregistry.MutableFolder;
import atg.assetregistry.MutablePathBasedAsset;
import atg.assetregistry.MutableRegistryAsset;
import atg.assetregistry.MutableRepositoryAsset;
import atg.assetregistry.Registry;
import atg.assetregistry.RegistryHome;
import atg.datamodel.DataModelException;
import atg.datamodel.Homes;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.rql.RqlStatement;
import atg.repository.tojava.runtime.RJSupport;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

/**
 * The homes of the asset registry data model: registries, folders and the six kinds of asset,
 * kept in the asset registry repository.
 */
public class AssetRegistryHomes extends Homes {
  /** The name under which the repository homes are registered. */
  public static final String REPOSITORY_HOMES = "AssetRegistry/repository";
  /** The repository that keeps registries, folders and assets. */
  public static final String REPOSITORY_PATH = "/atg/assetregistry/AssetRegistryRepository";

  /**
   * Item descriptor names; ItemBean.bean and RegistryImpl also compare against or query by these.
   */
  static final String REGISTRY = "registry";
  static final String FOLDER = "folder";
  static final String ASSET = "asset";

  /** The homes over the repository; null until initialize runs. */
  static AssetRegistryHomes reposImpl;

  /**
   * Builds the homes over the asset registry repository, once.
   */
  public static void initialize() throws DataModelException {
    // Later calls return at once, so the homes are built only the first time.
    if (reposImpl != null) {
      return;
    }
    Repository repository = RJSupport.findRepository(REPOSITORY_PATH);
    RepositoryItemDescriptor registries = RJSupport.findItemDescriptor(REPOSITORY_PATH, repository, REGISTRY);
    // The statement's ?0 parameter receives the name that findByName passes.
    RqlStatement findByName = RJSupport.parseRqlStatement("name = ?0", "findByName", REGISTRY, REPOSITORY_PATH);
    // The homes are filled in locally and published to reposImpl only at the end, so
    // getRepositoryHomes never hands out an instance with unset homes.
    AssetRegistryHomes homes = new AssetRegistryHomes();
    homes.mRegistryHome = new RegistryHome() {
      public Registry create() throws CreateException {
        // A null asset type means no "type" property is set on a registry item.
        return (Registry) createBean(repository, REGISTRY, null);
      }

      public boolean isWritable() {
        // Returns true only when the repository found at startup can be changed; a read-only
        // repository gives false.
        return repository instanceof MutableRepository;
      }

      public Registry findByPrimaryKey(String pPrimaryKey) throws FinderException {
        // The callback wraps the found item, so the caller receives a RegistryImpl rather than a
        // raw item.
        return (Registry) RJSupport.findByRepositoryId(pPrimaryKey, repository, REGISTRY,
                                                       (item, created) -> ItemBean.bean(item));
      }

      public Collection findByName(String pName) throws FinderException {
        // Runs the name = ?0 query against the registry descriptor, with pName bound to ?0, and
        // wraps each matching item as a bean.
        return RJSupport.executeRqlStatement(findByName, new Object[] {pName}, registries,
                                             (item, created) -> ItemBean.bean(item));
      }
    };
    // Each home interface declares one create method, so a lambda can implement it.
    homes.mFolderHome = () -> (MutableFolder) createBean(repository, FOLDER, null);
    // Every asset home uses the asset descriptor; only the type string differs, and that string
    // decides the bean class ItemBean.bean returns.
    homes.mRegistryAssetHome = () -> (MutableRegistryAsset) createBean(repository, ASSET, "registryAsset");
    homes.mRepositoryAssetHome = () -> (MutableRepositoryAsset) createBean(repository, ASSET, "repositoryAsset");
    homes.mPathBasedAssetHome = () -> (MutablePathBasedAsset) createBean(repository, ASSET, "pathBasedAsset");
    // The url, file and slot types have no bean class of their own, so ItemBean.bean falls through
    // to PathBasedAssetImpl for them.
    homes.mUrlAssetHome = () -> (MutablePathBasedAsset) createBean(repository, ASSET, "urlAsset");
    homes.mFileAssetHome = () -> (MutablePathBasedAsset) createBean(repository, ASSET, "fileAsset");
    homes.mSlotAssetHome = () -> (MutablePathBasedAsset) createBean(repository, ASSET, "slotAsset");
    reposImpl = homes;
  }

  /** The homes over the repository; null until initialize runs. */
  public static AssetRegistryHomes getRepositoryHomes() {
    return reposImpl;
  }

  /** A bean over a new item of the descriptor, with the asset type given, not yet stored. */
  static Object createBean(Repository pRepository, String pDescriptorName, String pAssetType) throws CreateException {
    // The type is written inside the callback, before the item is wrapped, so ItemBean.bean
    // already sees it when it picks the class; for example, "repositoryAsset" gives a
    // RepositoryAssetImpl.
    return RJSupport.createNewRepository(pRepository, REPOSITORY_PATH, pDescriptorName, (item, created) -> {
      if (pAssetType != null) {
        ((MutableRepositoryItem) item).setPropertyValue("type", pAssetType);
      }
      return ItemBean.bean(item);
    });
  }

  /**
   * Set once by initialize and only read after that through the getters.
   */
  RegistryHome mRegistryHome;
  FolderHome mFolderHome;
  RegistryAssetHome mRegistryAssetHome;
  RepositoryAssetHome mRepositoryAssetHome;
  PathBasedAssetHome mPathBasedAssetHome;
  UrlAssetHome mUrlAssetHome;
  FileAssetHome mFileAssetHome;
  SlotAssetHome mSlotAssetHome;

  public RegistryHome getRegistryHome() {
    return mRegistryHome;
  }

  public FolderHome getFolderHome() {
    return mFolderHome;
  }

  public RegistryAssetHome getRegistryAssetHome() {
    return mRegistryAssetHome;
  }

  public RepositoryAssetHome getRepositoryAssetHome() {
    return mRepositoryAssetHome;
  }

  public PathBasedAssetHome getPathBasedAssetHome() {
    return mPathBasedAssetHome;
  }

  public UrlAssetHome getUrlAssetHome() {
    return mUrlAssetHome;
  }

  public FileAssetHome getFileAssetHome() {
    return mFileAssetHome;
  }

  public SlotAssetHome getSlotAssetHome() {
    return mSlotAssetHome;
  }
}
