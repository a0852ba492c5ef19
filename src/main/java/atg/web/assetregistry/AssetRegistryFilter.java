/*
 * Decides which registry items getRegistryItems lists. Folders always pass, and an asset passes
 * when its type is in the configured list or when no list is configured.
 */
package atg.web.assetregistry;

import atg.nucleus.GenericService;

import java.util.Arrays;

/**
 * Chooses the registry items that getRegistryItems lists: every folder, and the assets of the
 * asset types configured.
 */
public class AssetRegistryFilter extends GenericService {
  private String[] mAssetTypes;

  /**
   * Sets the asset types whose assets are listed, such as urlAsset; with none, every asset is.
   */
  public void setAssetTypes(String[] pAssetTypes) {
    mAssetTypes = pAssetTypes;
  }

  /** Returns the asset types whose assets are listed. */
  public String[] getAssetTypes() {
    return mAssetTypes;
  }

  /**
   * True when the item is listed: a folder, or an asset of one of the asset types.
   */
  public boolean accept(RegistryItem pItem) {
    // Folders pass before the asset is looked at, and a null or empty type list passes everything,
    // so an unconfigured filter lists every item.
    if (pItem.isFolder() || mAssetTypes == null || mAssetTypes.length == 0) {
      return true;
    }
    // Type names are compared with equals, so the case must match exactly.
    return Arrays.asList(mAssetTypes).contains(pItem.getAsset().getType());
  }
}
