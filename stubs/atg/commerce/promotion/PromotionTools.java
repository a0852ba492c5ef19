// Stand-in for the host platform's promotion tools: promotions are items of the promotions
// repository (their type - item, order, shipping or tax -, amount off and end of use); a
// profile's granted promotions are the ids in its activePromotions property, and the ones an
// order has consumed move to usedPromotions. A profile not yet saved is found as the request's
// profile component (profilePath) of that id.
package atg.commerce.promotion;

import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.userprofiling.Profile;
import atg.userprofiling.ProfileTools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Grants, lists and consumes the promotions of profiles. */
public class PromotionTools extends GenericService {
  /** The profile property holding the ids of the promotions granted and not yet used. */
  public static final String ACTIVE_PROMOTIONS = "activePromotions";
  /** The profile property holding the ids of the promotions orders have used. */
  public static final String USED_PROMOTIONS = "usedPromotions";
  /** The promotion property of its end of use. */
  public static final String END_USABLE = "endUsable";

  private Repository mPromotions;
  private String mBasePromotionItemType = "promotion";
  private ProfileTools mProfileTools;
  private String mProfilePath;

  /** The promotions repository. */
  public Repository getPromotions() { return mPromotions; }
  public void setPromotions(Repository pPromotions) { mPromotions = pPromotions; }

  public String getBasePromotionItemType() { return mBasePromotionItemType; }
  public void setBasePromotionItemType(String pType) { mBasePromotionItemType = pType; }

  public ProfileTools getProfileTools() { return mProfileTools; }
  public void setProfileTools(ProfileTools pProfileTools) { mProfileTools = pProfileTools; }

  /** The request's profile component, whose profile may not be saved yet. */
  public String getProfilePath() { return mProfilePath; }
  public void setProfilePath(String pProfilePath) { mProfilePath = pProfilePath; }

  /** True when the promotion's end of use is before the date. */
  public boolean checkPromotionExpiration(RepositoryItem pPromotion, Date pDate) {
    Date end = (Date) pPromotion.getPropertyValue(END_USABLE);
    return end != null && end.before(pDate);
  }

  /** Grants the promotion to the profile; refused for an unknown or expired promotion. */
  public void grantPromotion(String pProfileId, String pPromotionId) throws PromotionException {
    try {
      RepositoryItem promotion = mPromotions.getItem(pPromotionId, mBasePromotionItemType);
      if (promotion == null) throw new PromotionException("noSuchPromotion", "No promotion " + pPromotionId);
      if (checkPromotionExpiration(promotion, new Date())) {
        throw new PromotionException("promotionExpired", "Promotion " + pPromotionId + " has expired");
      }
      moveId(pProfileId, null, ACTIVE_PROMOTIONS, pPromotionId);
    } catch (RepositoryException exc) {
      throw new PromotionException("repositoryError", exc.toString());
    }
  }

  /** The promotion items granted to the profile and not yet used. */
  public List<RepositoryItem> getActivePromotions(RepositoryItem pProfile) throws RepositoryException {
    List<RepositoryItem> promotions = new ArrayList<>();
    Object ids = pProfile == null ? null : pProfile.getPropertyValue(ACTIVE_PROMOTIONS);
    if (ids != null) {
      for (Object id : (Collection<?>) ids) {
        RepositoryItem promotion = mPromotions.getItem((String) id, mBasePromotionItemType);
        if (promotion != null) promotions.add(promotion);
      }
    }
    return promotions;
  }

  /** Moves the promotion from the profile's active promotions to its used ones. */
  public void consumePromotion(String pProfileId, RepositoryItem pPromotion) throws RepositoryException {
    moveId(pProfileId, ACTIVE_PROMOTIONS, USED_PROMOTIONS, pPromotion.getRepositoryId());
  }

  /** Takes the id out of one set property of the profile (if named) and adds it to another. */
  @SuppressWarnings("unchecked")
  private void moveId(String pProfileId, String pFrom, String pTo, String pId) throws RepositoryException {
    MutableRepository profiles = (MutableRepository) mProfileTools.getProfileRepository();
    MutableRepositoryItem profile = profiles.getItemForUpdate(pProfileId, mProfileTools.getDefaultProfileType());
    boolean stored = profile != null;
    if (!stored) profile = unsavedProfile(pProfileId);
    if (profile == null) throw new RepositoryException("No profile " + pProfileId);
    if (pFrom != null) {
      Set<String> from = new HashSet<>((Collection<String>) profile.getPropertyValue(pFrom));
      from.remove(pId);
      profile.setPropertyValue(pFrom, from);
    }
    Set<String> to = new HashSet<>((Collection<String>) profile.getPropertyValue(pTo));
    to.add(pId);
    profile.setPropertyValue(pTo, to);
    if (stored) profiles.updateItem(profile);
  }

  /** The unsaved profile item of the request's profile component, when it has the id. */
  private MutableRepositoryItem unsavedProfile(String pProfileId) {
    DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
    Object component = request == null || mProfilePath == null ? null : request.resolveName(mProfilePath);
    if (!(component instanceof Profile) || !pProfileId.equals(((Profile) component).getRepositoryId())) return null;
    RepositoryItem profile = ((Profile) component).getDataSource();
    return profile.isTransient() ? (MutableRepositoryItem) profile : null;
  }
}
