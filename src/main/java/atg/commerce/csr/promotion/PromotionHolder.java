package atg.commerce.csr.promotion;

import atg.repository.RepositoryItem;

/**
 * Payloads which hold a promotion should implement this interface so that components in the pipeline or in the front end 
 * will know how to look up the promotion when necessary.
 * 
 */
public interface PromotionHolder {

  /**
   * As an interface field this is implicitly public, static and final, so every implementer
   * inherits it as a constant.
   */
  static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/promotion/PromotionHolder.java#2 $$Change: 768845 $";
  
  /**
   * Implementers of this method should set the passed in promotion for future use by this payload.
   *
   * @param pPromotion the promotion
   */
  public void setPromotion(RepositoryItem pPromotion);
  
  /**
   * Implementers of this method should returned the stored promotion set earlier by 
   * a call to setPromotion.
   *
   * @return the promotion
   */
  public RepositoryItem getPromotion();

}
