/*
 * Bean for assets located by a path; it adds the path property on top of the plain asset bean.
 */
package atg.assetregistry.beans;

import atg.assetregistry.MutablePathBasedAsset;
import atg.assetregistry.MutableRegistryAsset;
import atg.repository.RepositoryItem;

/**
 * An asset located by a path: of type pathBasedAsset, urlAsset, fileAsset or slotAsset.
 */
class PathBasedAssetImpl extends RegistryAssetImpl implements MutablePathBasedAsset {
  PathBasedAssetImpl(RepositoryItem pItem) {
    super(pItem);
  }

  public String getPath() {
    return (String) get("path");
  }

  public void setPath(String pPath) {
    set("path", pPath);
  }

  public void copyTo(MutableRegistryAsset pAsset) {
    super.copyTo(pAsset);
    // The path is copied only when the target can hold one; a plain asset target gets only the
    // shared fields.
    if (pAsset instanceof MutablePathBasedAsset) {
      ((MutablePathBasedAsset) pAsset).setPath(getPath());
    }
  }
}
