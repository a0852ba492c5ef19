package atg.commerce.csr.gifts;

import atg.commerce.gifts.GiftlistTools;

/**
 * This is a utility that provides convenience methods for accessing Giftlist.
 */
public class CSRGiftlistTools extends GiftlistTools {

  //----------------------------------------------------------------------------
  // STATIC VERSION INFO
  //----------------------------------------------------------------------------

  /** Class version string */
  public static String CLASS_VERSION =
    "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/gifts/CSRGiftlistTools.java#2 $$Change: 768845 $";

  ///////////////////////////////////////////////////
  //
  // Property: includeDisabledSites
  //
  // This boolean indicates whether to include gift lists for sites that are
  // disabled.  The default behavior is to do so, for CSR users.

  /** <code>mIncludeDisabledSites</code> Specify whether to include sites that have been disabled in the queries. */
  boolean mIncludeDisabledSites = true;

  /**
   * Set the global flag indicating whether items from disabled sites should be
   * included.
   * @param pIncludeDisabledSites
   */
  public void setIncludeDisabledSites (boolean pIncludeDisabledSites)
  {
    // Starts as true, so gift lists from disabled sites are included unless this is configured
    // false. This class only stores the flag and never changes it itself.
    mIncludeDisabledSites = pIncludeDisabledSites;
  }

  /**
   * Returns the global flag indicating whether items from disabled sites should
   * included in returned values.
   * @return pIncludeDisabledSites
   */
  public boolean isIncludeDisabledSites ()
  {
    return mIncludeDisabledSites;
  }

}
