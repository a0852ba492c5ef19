/*
 * Keeps a list of promotion states in step with the customer's profile and with the pricing model
 * holder that prices the order. initializeWallet builds one state per active promotion and
 * normally runs first, because excludeForOrder and includeForOrder look states up by promotion id
 * and throw when none is found. grantPromotion, removeAgentGrantedPromotion, excludeForOrder and
 * includeForOrder change the states and the holder's models together, so pricing sees the same set
 * the wallet shows. Every profile write goes through changeIds and setIds, which replace a whole
 * id set on a profile item fetched for update. updateWallet reads the order's price adjustments
 * back to flag which promotions pricing used.
 */
package atg.commerce.csr.promotion;

import atg.commerce.CommerceException;
import atg.commerce.order.CommerceItem;
import atg.commerce.order.Order;
import atg.commerce.pricing.AmountInfo;
import atg.commerce.pricing.PricingAdjustment;
import atg.commerce.pricing.PricingModelHolder;
import atg.commerce.promotion.PromotionTools;
import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.userprofiling.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The customer's promotions as the agent's promotion wallet sees them: the active ones, granted
 * through the promotion tools, and the ones an agent granted, whose ids the profile keeps in its
 * agent-granted promotions property.
 */
public class PromotionWalletTools extends GenericService {
  /**
   * Supplies the active promotions, the grant call and the promotion repository, and through its
   * profile tools the profile repository that setIds writes to.
   */
  protected PromotionTools mPromotionTools;
  /**
   * The property is read as a collection of id strings and always written back as a HashSet of
   * them.
   */
  protected String mAgentGrantedPromotionsPropertyName = "agentGrantedPromotions";

  public PromotionTools getPromotionTools() {
    return mPromotionTools;
  }

  public void setPromotionTools(PromotionTools pPromotionTools) {
    mPromotionTools = pPromotionTools;
  }

  /** The profile property holding the ids of the promotions agents granted. */
  public String getAgentGrantedPromotionsPropertyName() {
    return mAgentGrantedPromotionsPropertyName;
  }

  public void setAgentGrantedPromotionsPropertyName(String pAgentGrantedPromotionsPropertyName) {
    mAgentGrantedPromotionsPropertyName = pAgentGrantedPromotionsPropertyName;
  }

  /** True when the promotion is one of the customer's active promotions. */
  public boolean isActivePromotion(Profile pProfile, String pPromotionId) throws CommerceException {
    try {
      // Compares repository ids, so a null pPromotionId never matches and the result is false. A
      // repository failure is rethrown as a CommerceException.
      for (RepositoryItem promotion : getPromotionTools().getActivePromotions(pProfile)) {
        if (promotion.getRepositoryId().equals(pPromotionId)) return true;
      }
      return false;
    } catch (RepositoryException exc) {
      throw new CommerceException(exc);
    }
  }

  /** True when an agent granted the promotion to the customer. */
  public boolean isAgentGrantedPromotion(Profile pProfile, String pPromotionId) throws CommerceException {
    Collection granted = (Collection) pProfile.getPropertyValue(getAgentGrantedPromotionsPropertyName());
    // A profile with the property unset counts as having no grants.
    return granted != null && granted.contains(pPromotionId);
  }

  /**
   * Reads the customer's active promotions into the states and the wallet holder's models: an
   * expired one is excluded, an agent-granted one marked so; then which ones the order applies.
   */
  public void initializeWallet(Profile pProfile, Order pOrder, PricingModelHolder pHolder, CurrentPromotionStates pStates)
      throws CommerceException {
    // Rebuilds the holder's models first, so the membership test below reflects the profile as it
    // is now.
    pHolder.initializePricingModels();
    Collection<RepositoryItem> models = pHolder.getAllPromotions();
    try {
      for (RepositoryItem promotion : getPromotionTools().getActivePromotions(pProfile)) {
        PromotionState state = new PromotionState();
        state.setPromotion(promotion);
        // A promotion that is active on the profile but absent from the holder's models is marked
        // excluded. For example, an active promotion A that is missing from getAllPromotions gets
        // excluded = true.
        state.setExcluded(!models.contains(promotion));
        state.setAgentGranted(isAgentGrantedPromotion(pProfile, promotion.getRepositoryId()));
        pStates.addState(state);
      }
    } catch (RepositoryException exc) {
      throw new CommerceException(exc);
    }
    // Flagged initialized before updateWallet, which then sets the applied flag on the states just
    // added.
    pStates.setInitialized(true);
    updateWallet(pProfile, pOrder, pHolder, pStates);
  }

  /**
   * Grants the promotion to the customer, marked as agent-granted until the wallet is saved, and
   * adds it to the wallet; false, with nothing changed, when the customer holds it already.
   */
  public boolean grantPromotion(Profile pProfile, String pPromotionId, Order pOrder, PricingModelHolder pHolder,
                                CurrentPromotionStates pStates) throws CommerceException {
    // Refuses when the wallet already has a state for the id or the profile already lists it as
    // active. A second grant of the same id therefore returns false before anything is written.
    if (pStates.getPromotionStateByPromotionId(pPromotionId) != null || isActivePromotion(pProfile, pPromotionId))
      return false;
    // The grant and the agent-granted id are both written to the profile before the item is read.
    // A repository failure after this point does not undo them here.
    getPromotionTools().grantPromotion(pProfile.getRepositoryId(), pPromotionId);
    changeIds(pProfile, getAgentGrantedPromotionsPropertyName(), pPromotionId, true);
    try {
      // The item is loaded with the base promotion type. It is added both as a new state and to
      // the holder's models of its type, so it prices the order without reinitializing.
      RepositoryItem promotion = getPromotionTools().getPromotions().getItem(pPromotionId, getPromotionTools().getBasePromotionItemType());
      PromotionState state = new PromotionState();
      state.setPromotion(promotion);
      state.setAgentGranted(true);
      pStates.addState(state);
      models(pHolder, promotion).add(promotion);
    } catch (RepositoryException exc) {
      throw new CommerceException(exc);
    }
    return true;
  }

  /** Takes back a promotion the agent granted and has not saved; refused for any other promotion. */
  public boolean removeAgentGrantedPromotion(Profile pProfile, String pStateId, PricingModelHolder pHolder,
                                             CurrentPromotionStates pStates) throws CommerceException {
    // pStateId is the state's own id, not the promotion id. An unknown id returns false rather
    // than throwing.
    PromotionState state = pStates.getPromotionStateById(pStateId);
    if (state == null)
      return false;
    // Only states still flagged agent-granted can be taken back. After saveAgentGrantedPromotions
    // clears the flags, this throws for every promotion.
    if (!state.isAgentGranted())
      throw new CommerceException("Promotion " + state.getPromotion().getRepositoryId() + " was not granted by an agent");
    String promotionId = state.getPromotion().getRepositoryId();
    // Removes the id from both profile properties, then from the wallet and the holder's models,
    // so the promotion neither shows nor prices.
    changeIds(pProfile, PromotionTools.ACTIVE_PROMOTIONS, promotionId, false);
    changeIds(pProfile, getAgentGrantedPromotionsPropertyName(), promotionId, false);
    pStates.getAllStates().remove(state);
    models(pHolder, state.getPromotion()).remove(state.getPromotion());
    return true;
  }

  /** Leaves the promotion out of the order's pricing. */
  public void excludeForOrder(String pPromotionId, PricingModelHolder pHolder, CurrentPromotionStates pStates)
      throws CommerceException {
    // Throws when no state has this promotion id.
    PromotionState state = getState(pPromotionId, pStates);
    state.setExcluded(true);
    models(pHolder, state.getPromotion()).remove(state.getPromotion());
  }

  /** Takes an excluded promotion into the order's pricing again. */
  public void includeForOrder(String pPromotionId, PricingModelHolder pHolder, CurrentPromotionStates pStates)
      throws CommerceException {
    PromotionState state = getState(pPromotionId, pStates);
    state.setExcluded(false);
    // The contains check keeps a repeated include from adding the promotion twice.
    if (!models(pHolder, state.getPromotion()).contains(state.getPromotion()))
      models(pHolder, state.getPromotion()).add(state.getPromotion());
  }

  /** The promotions the agent granted become the customer's own. */
  public void saveAgentGrantedPromotions(Profile pProfile, CurrentPromotionStates pStates) throws CommerceException {
    // Clearing the flags means removeAgentGrantedPromotion refuses these promotions from now on.
    // The promotions themselves stay active on the profile.
    for (PromotionState state : pStates.getAllStates())
      state.setAgentGranted(false);
    setIds(pProfile, getAgentGrantedPromotionsPropertyName(), new HashSet<String>());
  }

  /** Takes back every promotion the agent granted and has not saved. */
  public void clearAgentGrantedPromotions(Profile pProfile) throws CommerceException {
    Collection granted = (Collection) pProfile.getPropertyValue(getAgentGrantedPromotionsPropertyName());
    if (granted != null) {
      // Removes each granted id from the active promotions while iterating a copy of the ids. Only
      // the profile changes here: no wallet state or pricing model is touched.
      for (Object promotionId : new ArrayList(granted))
        changeIds(pProfile, PromotionTools.ACTIVE_PROMOTIONS, (String) promotionId, false);
    }
    // Runs even when the property was null, which leaves it an empty set.
    setIds(pProfile, getAgentGrantedPromotionsPropertyName(), new HashSet<String>());
  }

  /** Marks the states of the promotions that the order's last pricing applied. */
  public void updateWallet(Profile pProfile, Order pOrder, PricingModelHolder pHolder, CurrentPromotionStates pStates)
      throws CommerceException {
    Set<RepositoryItem> applied = new HashSet<RepositoryItem>();
    // A null order leaves the set empty, so every state ends up not applied.
    if (pOrder != null) {
      addAdjusting(pOrder.getPriceInfo(), applied);
      for (CommerceItem item : pOrder.getCommerceItems())
        addAdjusting(item.getPriceInfo(), applied);
    }
    // Example: an order-level adjustment from promotion A and an item-level one from B flag the
    // states of A and B as applied, and every other state as not applied.
    for (PromotionState state : pStates.getAllStates())
      state.setApplied(applied.contains(state.getPromotion()));
  }

  private static void addAdjusting(AmountInfo pPrice, Set<RepositoryItem> pPromotions) {
    // Null price infos and adjustments without a pricing model are skipped. The set drops
    // duplicates when several items share a promotion.
    if (pPrice != null) {
      for (PricingAdjustment adjustment : pPrice.getAdjustments())
        if (adjustment.getPricingModel() != null)
          pPromotions.add(adjustment.getPricingModel());
    }
  }

  private static PromotionState getState(String pPromotionId, CurrentPromotionStates pStates) throws CommerceException {
    PromotionState state = pStates.getPromotionStateByPromotionId(pPromotionId);
    if (state == null)
      throw new CommerceException("Promotion " + pPromotionId + " is not in the wallet");
    return state;
  }

  /** The holder's models of the promotion's type. */
  private static Collection<RepositoryItem> models(PricingModelHolder pHolder, RepositoryItem pPromotion) {
    // Picks the holder's collection by the promotion's type value: order, shipping and tax each
    // have their own, and any other value, null included, falls to the item models. Callers add to
    // and remove from the collection returned.
    Object type = pPromotion.getPropertyValue(PricingModelHolder.TYPE);
    if ("order".equals(type)) return pHolder.getOrderPricingModels();
    if ("shipping".equals(type)) return pHolder.getShippingPricingModels();
    if ("tax".equals(type)) return pHolder.getTaxPricingModels();
    return pHolder.getItemPricingModels();
  }

  /** Adds the id to the profile's set property, or takes it out. */
  private void changeIds(Profile pProfile, String pPropertyName, String pId, boolean pAdd) throws CommerceException {
    // Works on a fresh HashSet, so a null property starts empty and adding an existing id or
    // removing a missing one changes nothing. The whole set is then written back.
    Set<String> ids = new HashSet<String>();
    Collection current = (Collection) pProfile.getPropertyValue(pPropertyName);
    if (current != null)
      ids.addAll(current);
    if (pAdd)
      ids.add(pId);
    else
      ids.remove(pId);
    setIds(pProfile, pPropertyName, ids);
  }

  private void setIds(Profile pProfile, String pPropertyName, Set<String> pIds) throws CommerceException {
    try {
      // Fetches the profile for update by its id and the default profile type, sets the property
      // and persists it with updateItem. Repository failures become CommerceException.
      MutableRepository profiles = (MutableRepository) getPromotionTools().getProfileTools().getProfileRepository();
      MutableRepositoryItem profile = profiles.getItemForUpdate(pProfile.getRepositoryId(),
        getPromotionTools().getProfileTools().getDefaultProfileType());
      profile.setPropertyValue(pPropertyName, pIds);
      profiles.updateItem(profile);
    } catch (RepositoryException exc) {
      throw new CommerceException(exc);
    }
  }
}
