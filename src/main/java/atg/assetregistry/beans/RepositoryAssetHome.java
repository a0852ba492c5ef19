package atg.assetregistry.beans;

import atg.assetregistry.MutableRepositoryAsset;

import javax.ejb.CreateException;

/**
 * Home of the assets that name a repository item.
 */
public interface RepositoryAssetHome {
  /**
   * A new asset of type repositoryAsset; writeInstance stores it.
   */
  public MutableRepositoryAsset create() throws CreateException;
}
