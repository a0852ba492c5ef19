/*
 * Wraps either a folder or an asset of the asset registry together with a nesting depth, so that a
 * listing that mixes both kinds can be sorted and rendered the same way. Each constructor fills
 * exactly one of the two references, and isFolder, getId and getName then dispatch on which one is
 * set.
 */
package atg.web.assetregistry;

import atg.assetregistry.Folder;
import atg.assetregistry.RegistryAsset;

/**
 * One entry of a registry's tree as the registry tags publish it: a folder or an asset, with its
 * depth below the folder that was listed.
 */
public class RegistryItem {
  /**
   * Set only by the folder constructor; its being non-null is what marks the item as a folder.
   */
  private Folder mFolder;
  /**
   * Set only by the asset constructor, so it stays null for a folder item.
   */
  private RegistryAsset mAsset;
  private int mLevel;

  /**
   * An item for a folder.
   * @param pFolder the folder
   * @param pLevel the depth below the folder listed, 0 for its own items
   */
  public RegistryItem(Folder pFolder, int pLevel) {
    mFolder = pFolder;
    mLevel = pLevel;
  }

  /**
   * An item for an asset.
   * @param pAsset the asset
   * @param pLevel the depth below the folder listed, 0 for its own items
   */
  public RegistryItem(RegistryAsset pAsset, int pLevel) {
    mAsset = pAsset;
    mLevel = pLevel;
  }

  /** True for a folder, false for an asset. */
  public boolean isFolder() {
    return mFolder != null;
  }

  /** The folder; null for an asset. */
  public Folder getFolder() {
    return mFolder;
  }

  /** The asset; null for a folder. */
  public RegistryAsset getAsset() {
    return mAsset;
  }

  /** The id of the folder or asset. */
  public String getId() {
    // Exactly one of the two fields is read, chosen by isFolder, because each constructor sets
    // only one of them.
    return isFolder() ? mFolder.getId() : mAsset.getId();
  }

  /** The name of the folder or asset. */
  public String getName() {
    return isFolder() ? mFolder.getName() : mAsset.getName();
  }

  /** The depth below the folder listed. */
  public int getLevel() {
    return mLevel;
  }
}
