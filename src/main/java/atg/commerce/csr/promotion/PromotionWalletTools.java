package atg.commerce.csr.promotion;

import atg.commerce.CommerceException;
import atg.commerce.promotion.PromotionTools;
import atg.nucleus.GenericService;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.userprofiling.Profile;

import java.util.Collection;

/**
 * The customer's promotions as the agent's promotion wallet sees them: the active ones, granted
 * through the promotion tools, and the ones an agent granted, whose ids the profile keeps in its
 * agent-granted promotions property.
 */
public class PromotionWalletTools extends GenericService {
  protected PromotionTools mPromotionTools;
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
    return granted != null && granted.contains(pPromotionId);
  }
}
