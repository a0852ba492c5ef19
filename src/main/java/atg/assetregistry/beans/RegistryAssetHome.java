package atg.assetregistry.beans;

import atg.assetregistry.MutableRegistryAsset;

import javax.ejb.CreateException;

/**
 * Home of plain registry assets.
 */
public interface RegistryAssetHome {
  /**
   * A new asset of type registryAsset; writeInstance stores it.
   */
  public MutableRegistryAsset create() throws CreateException;
}
