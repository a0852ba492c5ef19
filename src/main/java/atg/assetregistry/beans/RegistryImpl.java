/*
 * Bean for a registry, holding its name, description, asset type and folder set. It has no assets
 * property; findMatchingAssets queries asset items that point back to this registry instead.
 */
package atg.assetregistry.beans;

import atg.assetregistry.MutableRegistry;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import javax.ejb.FinderException;

/**
 * A registry kept in the asset registry repository: its name, description, asset type and
 * folders. Its assets are the assets whose parent registry it is.
 */
class RegistryImpl extends ItemBean implements MutableRegistry {
  RegistryImpl(RepositoryItem pItem) {
    super(pItem);
  }

  public String getDescription() {
    return (String) get("description");
  }

  public void setDescription(String pDescription) {
    set("description", pDescription);
  }

  public String getAssetType() {
    return (String) get("assetType");
  }

  public void setAssetType(String pAssetType) {
    set("assetType", pAssetType);
  }

  public Set getFolders() {
    return beans(get("folders"));
  }

  public void setFolders(Set pFolders) {
    set("folders", items(pFolders));
  }

  /**
   * The assets of this registry whose property has the value, in the repository's order.
   */
  public Collection findMatchingAssets(String pPropertyName, Object pValue) throws FinderException {
    // Builds parentRegistry = this item AND pPropertyName = pValue on the asset view; for example
    // ("type", "urlAsset") returns only this registry's URL assets.
    try {
      RepositoryView view = mItem.getRepository().getView(AssetRegistryHomes.ASSET);
      QueryBuilder builder = view.getQueryBuilder();
      Query query = builder.createAndQuery(new Query[] {
        builder.createComparisonQuery(builder.createPropertyQueryExpression("parentRegistry"),
                                      builder.createConstantQueryExpression(mItem), QueryBuilder.EQUALS),
        builder.createComparisonQuery(builder.createPropertyQueryExpression(pPropertyName),
                                      builder.createConstantQueryExpression(pValue), QueryBuilder.EQUALS)});
      RepositoryItem[] items = view.executeQuery(query);
      Collection assets = new ArrayList();
      // The null check turns a query with no matches into an empty list, never null.
      for (int i = 0; items != null && i < items.length; i++) {
        assets.add(bean(items[i]));
      }
      return assets;
    }
    catch (RepositoryException exc) {
      // Only the message survives; the FinderException has no cause attached.
      throw new FinderException(exc.getMessage());
    }
  }

  /**
   * The folders pass as beans and the target's setter converts them back to items.
   */
  public void copyTo(MutableRegistry pRegistry) {
    pRegistry.setName(getName());
    pRegistry.setDescription(getDescription());
    pRegistry.setAssetType(getAssetType());
    pRegistry.setFolders(getFolders());
  }
}
