/*
 * Keeps an ordered list of promotion states with a few flags and an id counter. addState numbers
 * each state, the lookups search the list in order, and copyInstance lets one set become a copy of
 * another.
 */
package atg.commerce.csr.promotion;

import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of promotion states of the active customer, as the agent's promotion wallet keeps two of
 * them: the base (as last saved) and the wallet (being edited). Each state gets an id of its set.
 */
public class CurrentPromotionStates extends GenericService {
  protected List<PromotionState> mStates = new ArrayList<PromotionState>();
  protected boolean mInitialized;
  protected boolean mNeedsUpdate;
  protected boolean mHasAgentSaved;
  /**
   * Keeps counting after clear, so ids are not reused within a set.
   */
  protected int mNextId;

  /** Makes pTo a copy of pFrom: copies of its states, initialized. */
  public static void copyInstance(CurrentPromotionStates pFrom, CurrentPromotionStates pTo) {
    // A new list of copied states, so later edits to one set's states leave the other set's alone;
    // the promotion items themselves are shared.
    pTo.mStates = new ArrayList<PromotionState>();
    for (PromotionState state : pFrom.mStates)
      pTo.mStates.add(state.copy());
    // The id counter is copied too, so states added later to pTo do not take ids already used.
    // mHasAgentSaved is not copied and keeps pTo's value.
    pTo.mNextId = pFrom.mNextId;
    pTo.mNeedsUpdate = pFrom.mNeedsUpdate;
    pTo.mInitialized = true;
  }

  /** True once the states have been read or copied, until they are cleared. */
  public boolean isInitialized() {
    return mInitialized;
  }

  public void setInitialized(boolean pInitialized) {
    mInitialized = pInitialized;
  }

  /** True when promotions were excluded or included since the order was last priced. */
  public boolean isNeedsUpdate() {
    return mNeedsUpdate;
  }

  public void setNeedsUpdate(boolean pNeedsUpdate) {
    mNeedsUpdate = pNeedsUpdate;
  }

  /** True once the agent has saved the wallet. */
  public boolean isHasAgentSaved() {
    return mHasAgentSaved;
  }

  public void setHasAgentSaved(boolean pHasAgentSaved) {
    mHasAgentSaved = pHasAgentSaved;
  }

  /** Drops the states; the set is no longer initialized. */
  public void clear() {
    mStates = new ArrayList<PromotionState>();
    mInitialized = false;
    mNeedsUpdate = false;
  }

  /** The states, in the order they were added. */
  public List<PromotionState> getAllStates() {
    return mStates;
  }

  /** Adds the state, giving it the set's next id. */
  public void addState(PromotionState pState) {
    // Pre-increment: the counter is raised before use, so the first state gets "ps1" and the next
    // "ps2".
    pState.setId("ps" + ++mNextId);
    mStates.add(pState);
  }

  /** The state of the id, or null. */
  public PromotionState getPromotionStateById(String pStateId) {
    // Searches in list order and returns the first state with that id.
    for (PromotionState state : mStates)
      if (state.getId().equals(pStateId))
        return state;
    return null;
  }

  /** The state of the promotion, or null. */
  public PromotionState getPromotionStateByPromotionId(String pPromotionId) {
    // The first state whose promotion has this repository id wins if there are several.
    for (PromotionState state : mStates)
      if (state.getPromotion().getRepositoryId().equals(pPromotionId))
        return state;
    return null;
  }
}
