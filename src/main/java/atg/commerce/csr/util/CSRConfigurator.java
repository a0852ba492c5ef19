/*
 * Holds switches for catalog, price list and scheduled-order features, plus default appeasement
 * limits keyed by currency code. The booleans default to false until configured.
 * getDefaultAppeasementLimit reads the map through its getter, so a replaced map is used straight
 * away.
 */
package atg.commerce.csr.util;

import atg.nucleus.GenericService;

import java.util.HashMap;
import java.util.Map;

/** The switches of the customer-service commerce features, and the agents' default appeasement limits. */
public class CSRConfigurator extends GenericService {
  protected boolean mCustomCatalogs;
  protected boolean mUsingSalePriceLists;
  protected boolean mUsingScheduledOrders;
  /**
   * Starts empty, so every lookup returns null until limits are configured.
   */
  protected Map<String, String> mDefaultAppeasementLimits = new HashMap<>();

  /** True when customers may shop in catalogs of their own. */
  public boolean isCustomCatalogs() {
    return mCustomCatalogs;
  }

  public void setCustomCatalogs(boolean pCustomCatalogs) {
    mCustomCatalogs = pCustomCatalogs;
  }

  /** True when a sale price list is used beside the list price list. */
  public boolean isUsingSalePriceLists() {
    return mUsingSalePriceLists;
  }

  public void setUsingSalePriceLists(boolean pUsingSalePriceLists) {
    mUsingSalePriceLists = pUsingSalePriceLists;
  }

  /** True when orders may be scheduled. */
  public boolean isUsingScheduledOrders() {
    return mUsingScheduledOrders;
  }

  public void setUsingScheduledOrders(boolean pUsingScheduledOrders) {
    mUsingScheduledOrders = pUsingScheduledOrders;
  }

  /** The appeasement limits of agents who have none of their own, by currency code. */
  public Map<String, String> getDefaultAppeasementLimits() {
    return mDefaultAppeasementLimits;
  }

  public void setDefaultAppeasementLimits(Map<String, String> pDefaultAppeasementLimits) {
    // A null map makes getDefaultAppeasementLimit throw, because it calls get on the map with no
    // check.
    mDefaultAppeasementLimits = pDefaultAppeasementLimits;
  }

  /** The default appeasement limit in the currency, or null when there is none. */
  public String getDefaultAppeasementLimit(String pCurrencyCode) {
    // The limit is returned as the configured string, for example the value under the key USD, and
    // is not parsed.
    return getDefaultAppeasementLimits().get(pCurrencyCode);
  }
}
