/*
 * Bean for the fields every asset shares; getters wrap related items as beans, and setters store
 * the items behind them.
 */
package atg.assetregistry.beans;

import atg.assetregistry.Folder;
import atg.assetregistry.MutableRegistryAsset;
import atg.assetregistry.Registry;
import atg.repository.RepositoryItem;

/**
 * An asset kept in the asset registry repository: its name, description, type, parent folder and
 * parent registry.
 */
class RegistryAssetImpl extends ItemBean implements MutableRegistryAsset {
  RegistryAssetImpl(RepositoryItem pItem) {
    super(pItem);
  }

  public String getDescription() {
    return (String) get("description");
  }

  public void setDescription(String pDescription) {
    set("description", pDescription);
  }

  public Folder getParentFolder() {
    // The parent item is wrapped by bean, so an asset with no parent folder returns null.
    return (Folder) bean((RepositoryItem) get("parentFolder"));
  }

  public void setParentFolder(Folder pParentFolder) {
    set("parentFolder", item(pParentFolder));
  }

  public Registry getParentRegistry() {
    return (Registry) bean((RepositoryItem) get("parentRegistry"));
  }

  public void setParentRegistry(Registry pParentRegistry) {
    set("parentRegistry", item(pParentRegistry));
  }

  /** The asset type its home gave it, such as urlAsset. */
  public String getType() {
    return (String) get("type");
  }

  /**
   * The type is not copied, so the target keeps the type its own home gave it.
   */
  public void copyTo(MutableRegistryAsset pAsset) {
    pAsset.setName(getName());
    pAsset.setDescription(getDescription());
    pAsset.setParentFolder(getParentFolder());
    pAsset.setParentRegistry(getParentRegistry());
  }
}
