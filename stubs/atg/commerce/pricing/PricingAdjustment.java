// Stand-in for the host platform's pricing adjustment: a promotion applied to an amount, and by
// how much it changed it.
package atg.commerce.pricing;

import atg.repository.RepositoryItem;

import java.io.Serializable;

/** One promotion applied to a price. */
public class PricingAdjustment implements Serializable {
  private static final long serialVersionUID = 1L;

  private final RepositoryItem mPricingModel;
  private final double mTotalAdjustment;

  public PricingAdjustment(RepositoryItem pPricingModel, double pTotalAdjustment) {
    mPricingModel = pPricingModel;
    mTotalAdjustment = pTotalAdjustment;
  }

  /** The promotion item. */
  public RepositoryItem getPricingModel() { return mPricingModel; }

  /** The change to the amount (negative for a discount). */
  public double getTotalAdjustment() { return mTotalAdjustment; }
}
