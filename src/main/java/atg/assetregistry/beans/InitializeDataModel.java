/*
 * Entry point that builds the asset registry homes; it only delegates to
 * AssetRegistryHomes.initialize.
 */
package atg.assetregistry.beans;

import atg.datamodel.DataModelException;

/**
 * Initializes the asset registry data model: its homes over the asset registry repository.
 */
public class InitializeDataModel {
  /**
   * Builds the homes; repeated calls keep the homes already built.
   */
  public static void initialize() throws DataModelException {
    AssetRegistryHomes.initialize();
  }
}
