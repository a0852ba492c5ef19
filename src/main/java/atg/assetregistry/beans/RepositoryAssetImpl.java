/*
 * Bean for an asset that names an item in some repository by path, item type and id, stored as
 * plain strings.
 */
package atg.assetregistry.beans;

import atg.assetregistry.MutableRegistryAsset;
import atg.assetregistry.MutableRepositoryAsset;
import atg.repository.RepositoryItem;

/**
 * An asset that names an item of a repository: the repository's path, the item type and the
 * repository id.
 */
class RepositoryAssetImpl extends RegistryAssetImpl implements MutableRepositoryAsset {
  RepositoryAssetImpl(RepositoryItem pItem) {
    super(pItem);
  }

  public String getRepository() {
    return (String) get("repository");
  }

  public void setRepository(String pRepository) {
    set("repository", pRepository);
  }

  public String getItemType() {
    return (String) get("itemType");
  }

  public void setItemType(String pItemType) {
    set("itemType", pItemType);
  }

  public String getRepositoryId() {
    return (String) get("repositoryId");
  }

  public void setRepositoryId(String pRepositoryId) {
    set("repositoryId", pRepositoryId);
  }

  public void copyTo(MutableRegistryAsset pAsset) {
    super.copyTo(pAsset);
    // The three repository fields are copied only when the target is also a repository asset.
    if (pAsset instanceof MutableRepositoryAsset) {
      MutableRepositoryAsset asset = (MutableRepositoryAsset) pAsset;
      asset.setRepository(getRepository());
      asset.setItemType(getItemType());
      asset.setRepositoryId(getRepositoryId());
    }
  }
}
