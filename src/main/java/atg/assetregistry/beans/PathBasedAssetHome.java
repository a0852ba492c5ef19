package atg.assetregistry.beans;

import atg.assetregistry.MutablePathBasedAsset;

import javax.ejb.CreateException;

/**
 * Home of the assets located by a path.
 */
public interface PathBasedAssetHome {
  /**
   * A new asset of type pathBasedAsset; writeInstance stores it.
   */
  public MutablePathBasedAsset create() throws CreateException;
}
