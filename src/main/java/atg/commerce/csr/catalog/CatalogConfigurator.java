/*
 * Turns the configured id lists into repository items for the catalogs and price lists an agent
 * may choose from. Both public list getters share one lookup, items. It reads each id from the
 * given repository under an item descriptor name ("catalog" or "priceList") and keeps only the
 * items it finds. The repositories and id arrays are set as properties before the getters are
 * used.
 */
package atg.commerce.csr.catalog;

import atg.nucleus.GenericService;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import java.util.ArrayList;
import java.util.List;

/** The catalogs and price lists agents may pick for a customer. */
public class CatalogConfigurator extends GenericService {
  protected Repository mCatalogRepository;
  /**
   * Both id arrays start empty, so a list that is never configured yields an empty result.
   */
  protected String[] mCustomCatalogIds = new String[0];
  protected Repository mPriceListRepository;
  protected String[] mCustomPriceListIds = new String[0];

  public Repository getCatalogRepository() {
    return mCatalogRepository;
  }

  public void setCatalogRepository(Repository pCatalogRepository) {
    mCatalogRepository = pCatalogRepository;
  }

  /** The ids of the catalogs agents may pick. */
  public String[] getCustomCatalogIds() {
    return mCustomCatalogIds;
  }

  public void setCustomCatalogIds(String[] pCustomCatalogIds) {
    mCustomCatalogIds = pCustomCatalogIds;
  }

  public Repository getPriceListRepository() {
    return mPriceListRepository;
  }

  public void setPriceListRepository(Repository pPriceListRepository) {
    mPriceListRepository = pPriceListRepository;
  }

  /** The ids of the price lists agents may pick. */
  public String[] getCustomPriceListIds() {
    return mCustomPriceListIds;
  }

  public void setCustomPriceListIds(String[] pCustomPriceListIds) {
    mCustomPriceListIds = pCustomPriceListIds;
  }

  /** The catalog items agents may pick; ids of no catalog are left out. */
  public List<RepositoryItem> getCustomCatalogs() {
    return items(getCatalogRepository(), "catalog", getCustomCatalogIds());
  }

  /** The price list items agents may pick; ids of no price list are left out. */
  public List<RepositoryItem> getCustomPriceLists() {
    return items(getPriceListRepository(), "priceList", getCustomPriceListIds());
  }

  protected List<RepositoryItem> items(Repository pRepository, String pItemDescriptor, String[] pIds) {
    List<RepositoryItem> items = new ArrayList<>();
    // Ids are looked up one at a time in array order, so the result keeps the configured order. An
    // id with no item is skipped, and a duplicate id adds its item twice.
    for (String id : pIds) {
      try {
        RepositoryItem item = pRepository.getItem(id, pItemDescriptor);
        if (item != null) items.add(item);
      } catch (RepositoryException exc) {
        if (isLoggingError()) logError(exc);
      }
    }
    return items;
  }
}
