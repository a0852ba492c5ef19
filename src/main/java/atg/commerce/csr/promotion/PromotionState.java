package atg.commerce.csr.promotion;

import atg.repository.RepositoryItem;

import java.io.Serializable;

/** A promotion as the agent's promotion wallet shows it. */
public class PromotionState implements Serializable, PromotionHolder {
  private static final long serialVersionUID = 1L;

  protected RepositoryItem mPromotion;

  /** The promotion item. */
  public RepositoryItem getPromotion() {
    return mPromotion;
  }

  public void setPromotion(RepositoryItem pPromotion) {
    mPromotion = pPromotion;
  }
}
