package atg.assetregistry.beans;

import atg.assetregistry.MutablePathBasedAsset;

import javax.ejb.CreateException;

/**
 * Home of the assets located by a URL.
 */
public interface UrlAssetHome {
  /**
   * A new asset of type urlAsset, its path a URL; writeInstance stores it.
   */
  public MutablePathBasedAsset create() throws CreateException;
}
