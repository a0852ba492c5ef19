// Stand-in for the host platform's order price: the order's total and its order-level
// promotions.
package atg.commerce.pricing;

/** The price of an order. */
public class OrderPriceInfo extends AmountInfo {
  private static final long serialVersionUID = 1L;

  private double mRawSubtotal;

  /** The items' total before order promotions. */
  public double getRawSubtotal() { return mRawSubtotal; }
  public void setRawSubtotal(double pRawSubtotal) { mRawSubtotal = pRawSubtotal; }
}
