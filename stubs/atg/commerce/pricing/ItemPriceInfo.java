// Stand-in for the host platform's item price: a commerce item's total, its unit list price and
// its item promotions.
package atg.commerce.pricing;

/** The price of a commerce item. */
public class ItemPriceInfo extends AmountInfo {
  private static final long serialVersionUID = 1L;

  private double mListPrice;

  /** The price of one unit. */
  public double getListPrice() { return mListPrice; }
  public void setListPrice(double pListPrice) { mListPrice = pListPrice; }
}
