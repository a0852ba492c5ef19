// Stand-in for the host platform's pricing model holder: the promotions (pricing models) of a
// profile that pricing applies, sorted by the promotion's type into item, order, shipping and
// tax models. Expired promotions are left out.
package atg.commerce.pricing;

import atg.commerce.promotion.PromotionTools;
import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/** The promotions pricing applies for a profile. */
public class PricingModelHolder extends GenericService {
  /** The promotion property naming its type: item, order, shipping or tax. */
  public static final String TYPE = "type";

  private RepositoryItem mProfile;
  private PromotionTools mPromotionTools;
  private boolean mEnableInit = true;
  private Collection<RepositoryItem> mItemPricingModels = new ArrayList<>();
  private Collection<RepositoryItem> mOrderPricingModels = new ArrayList<>();
  private Collection<RepositoryItem> mShippingPricingModels = new ArrayList<>();
  private Collection<RepositoryItem> mTaxPricingModels = new ArrayList<>();

  public RepositoryItem getProfile() { return mProfile; }
  public void setProfile(RepositoryItem pProfile) { mProfile = pProfile; }

  public PromotionTools getPromotionTools() { return mPromotionTools; }
  public void setPromotionTools(PromotionTools pPromotionTools) { mPromotionTools = pPromotionTools; }

  /** When true, the models are read from the profile at start. */
  public boolean isEnableInit() { return mEnableInit; }
  public void setEnableInit(boolean pEnableInit) { mEnableInit = pEnableInit; }

  public Collection<RepositoryItem> getItemPricingModels() { return mItemPricingModels; }
  public void setItemPricingModels(Collection<RepositoryItem> pModels) { mItemPricingModels = pModels; }
  public Collection<RepositoryItem> getOrderPricingModels() { return mOrderPricingModels; }
  public void setOrderPricingModels(Collection<RepositoryItem> pModels) { mOrderPricingModels = pModels; }
  public Collection<RepositoryItem> getShippingPricingModels() { return mShippingPricingModels; }
  public void setShippingPricingModels(Collection<RepositoryItem> pModels) { mShippingPricingModels = pModels; }
  public Collection<RepositoryItem> getTaxPricingModels() { return mTaxPricingModels; }
  public void setTaxPricingModels(Collection<RepositoryItem> pModels) { mTaxPricingModels = pModels; }

  public void doStartService() throws ServiceException {
    if (mEnableInit) initializePricingModels();
  }

  /** Reads the profile's unexpired active promotions into the four model lists. */
  public void initializePricingModels() {
    List<RepositoryItem> item = new ArrayList<>();
    List<RepositoryItem> order = new ArrayList<>();
    List<RepositoryItem> shipping = new ArrayList<>();
    List<RepositoryItem> tax = new ArrayList<>();
    try {
      Date now = new Date();
      for (RepositoryItem promotion : mPromotionTools.getActivePromotions(mProfile)) {
        if (mPromotionTools.checkPromotionExpiration(promotion, now)) continue;
        Object type = promotion.getPropertyValue(TYPE);
        if ("order".equals(type)) order.add(promotion);
        else if ("shipping".equals(type)) shipping.add(promotion);
        else if ("tax".equals(type)) tax.add(promotion);
        else item.add(promotion);
      }
    } catch (RepositoryException exc) {
      logError(exc);
    }
    mItemPricingModels = item;
    mOrderPricingModels = order;
    mShippingPricingModels = shipping;
    mTaxPricingModels = tax;
  }

  /** Every model of the four lists. */
  public Collection<RepositoryItem> getAllPromotions() {
    List<RepositoryItem> all = new ArrayList<>(mItemPricingModels);
    all.addAll(mOrderPricingModels);
    all.addAll(mShippingPricingModels);
    all.addAll(mTaxPricingModels);
    return all;
  }
}
