/*
 * Orders promotion states alphabetically by their promotion's display name, ignoring case, and
 * counts any two instances of this comparator as equal.
 */
package atg.commerce.csr.promotion;

import java.util.Comparator;

public final class UnappliedPromotionComparator
  implements Comparator<PromotionState>
{
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/promotion/UnappliedPromotionComparator.java#2 $$Change: 768845 $";
  

  public int compare(PromotionState ps1, PromotionState ps2)
  {
    return ps1.getPromotion().getItemDisplayName().compareToIgnoreCase(ps2.getPromotion().getItemDisplayName());
  }
  

  @Override
  public boolean equals(Object obj)
  {
    return obj instanceof UnappliedPromotionComparator;
  }
}
