package atg.assetregistry.beans;

import atg.assetregistry.MutablePathBasedAsset;

import javax.ejb.CreateException;

/**
 * Home of the assets located by a file path.
 */
public interface FileAssetHome {
  /**
   * A new asset of type fileAsset, its path a file's; writeInstance stores it.
   */
  public MutablePathBasedAsset create() throws CreateException;
}
