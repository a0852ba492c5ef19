// Stand-in for the host platform's catalog tools: finds products in the product catalog
// repository.
package atg.commerce.catalog;

import atg.nucleus.GenericService;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

/** Finds catalog items. */
public class CatalogTools extends GenericService {
  private Repository mCatalog;
  private String mProductItemDescriptorName = "product";

  /** The product catalog repository. */
  public Repository getCatalog() { return mCatalog; }
  public void setCatalog(Repository pCatalog) { mCatalog = pCatalog; }

  public String getProductItemDescriptorName() { return mProductItemDescriptorName; }
  public void setProductItemDescriptorName(String pName) { mProductItemDescriptorName = pName; }

  /** The product of the id, or null. */
  public RepositoryItem findProduct(String pProductId) throws RepositoryException {
    return pProductId == null ? null : mCatalog.getItem(pProductId, mProductItemDescriptorName);
  }
}
