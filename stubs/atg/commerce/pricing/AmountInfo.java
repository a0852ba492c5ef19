// Stand-in for the host platform's price information: an amount in a currency and the
// adjustments (promotions) that made it.
package atg.commerce.pricing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A priced amount. */
public class AmountInfo implements Serializable {
  private static final long serialVersionUID = 1L;

  private double mAmount;
  private String mCurrencyCode;
  private final List<PricingAdjustment> mAdjustments = new ArrayList<>();

  public double getAmount() { return mAmount; }
  public void setAmount(double pAmount) { mAmount = pAmount; }

  /** The ISO code of the amount's currency. */
  public String getCurrencyCode() { return mCurrencyCode; }
  public void setCurrencyCode(String pCurrencyCode) { mCurrencyCode = pCurrencyCode; }

  /** The promotions applied to the amount. */
  public List<PricingAdjustment> getAdjustments() { return mAdjustments; }
}
