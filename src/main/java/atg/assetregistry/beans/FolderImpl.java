/*
 * Folder bean over one repository item. Child folders and assets are stored as item sets and
 * returned as bean sets, using ItemBean's conversions.
 */
package atg.assetregistry.beans;

import atg.assetregistry.Folder;
import atg.assetregistry.MutableFolder;
import atg.repository.RepositoryItem;

import java.util.Set;

/**
 * A folder kept in the asset registry repository: its name, parent folder, child folders and
 * assets.
 */
class FolderImpl extends ItemBean implements MutableFolder {
  FolderImpl(RepositoryItem pItem) {
    super(pItem);
  }

  public Set getAssets() {
    return beans(get("assets"));
  }

  public void setAssets(Set pAssets) {
    set("assets", items(pAssets));
  }

  public Set getChildFolders() {
    return beans(get("childFolders"));
  }

  public void setChildFolders(Set pChildFolders) {
    set("childFolders", items(pChildFolders));
  }

  public Folder getParentFolder() {
    // The parent item is wrapped by bean, so a folder with no parent returns null.
    return (Folder) bean((RepositoryItem) get("parentFolder"));
  }

  public void setParentFolder(Folder pParentFolder) {
    set("parentFolder", item(pParentFolder));
  }

  /**
   * The target gets this folder's name, parent, children and assets; the target's setters turn the
   * bean sets back into item sets.
   */
  public void copyTo(MutableFolder pFolder) {
    pFolder.setName(getName());
    pFolder.setParentFolder(getParentFolder());
    pFolder.setChildFolders(getChildFolders());
    pFolder.setAssets(getAssets());
  }
}
