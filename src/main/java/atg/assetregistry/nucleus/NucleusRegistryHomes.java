/*
 * Publishes the already built repository homes under their registered name; it must run after
 * InitializeDataModel.initialize, because getRepositoryHomes returns null before that.
 */
package atg.assetregistry.nucleus;

import atg.assetregistry.beans.AssetRegistryHomes;

/**
 * Binds the asset registry homes that InitializeDataModel built under their name,
 * AssetRegistry/repository, where a RegistryFactory's homePath finds them.
 */
public class NucleusRegistryHomes {
  /**
   * Registers the repository homes under their name.
   */
  public static void initialize() {
    AssetRegistryHomes.getRepositoryHomes().register(AssetRegistryHomes.REPOSITORY_HOMES);
  }
}
