/*
 * Carries one promotion item and the agent's flags for it; copy lets a set of states be duplicated
 * state by state while still pointing at the same promotion items.
 */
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

  protected String mId;
  protected boolean mAgentGranted;
  protected boolean mExcluded;
  protected boolean mApplied;

  /** The state's id in its set of states. */
  public String getId() {
    return mId;
  }

  public void setId(String pId) {
    mId = pId;
  }

  /** True when the agent granted the promotion in the wallet and has not saved it yet. */
  public boolean isAgentGranted() {
    return mAgentGranted;
  }

  public void setAgentGranted(boolean pAgentGranted) {
    mAgentGranted = pAgentGranted;
  }

  /** True when the agent excluded the promotion from the order's pricing. */
  public boolean isExcluded() {
    return mExcluded;
  }

  public void setExcluded(boolean pExcluded) {
    mExcluded = pExcluded;
  }

  /** True when the order's last pricing applied the promotion. */
  public boolean isApplied() {
    return mApplied;
  }

  public void setApplied(boolean pApplied) {
    mApplied = pApplied;
  }

  /** A copy of the state. */
  public PromotionState copy() {
    PromotionState copy = new PromotionState();
    // The promotion reference is shared, not copied, and the id is kept, so a copy can be found in
    // the other set under the same id.
    copy.mPromotion = mPromotion;
    copy.mId = mId;
    copy.mAgentGranted = mAgentGranted;
    copy.mExcluded = mExcluded;
    copy.mApplied = mApplied;
    return copy;
  }
}
