/*
 * Holds the parts of one confirmation email as plain settable properties, and reset empties them
 * all so that values from one confirmation do not carry into the next.
 */
package atg.commerce.csr.order;

import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * What a confirmation email to the customer is made of: the template, the order and the customer
 * it is about, the locale to write it in, and extra data the template reads by name.
 */
public class ConfirmationInfo extends GenericService {
  protected String mTemplateName;
  protected Object mOrder;
  protected RepositoryItem mProfile;
  protected Locale mCustomerDisplayLocale;
  /**
   * Starts as an empty map, and reset puts a new one in its place, so getExtraData has a map ready
   * to put values into both before and after a reset.
   */
  protected Map<String, Object> mExtraData = new HashMap<String, Object>();

  /** Forgets the last confirmation's template, order, customer, locale and extra data. */
  public void reset() {
    mTemplateName = null;
    mOrder = null;
    mProfile = null;
    mCustomerDisplayLocale = null;
    // A new map rather than clear(), so a map handed out earlier by getExtraData keeps its entries
    // but is no longer the one this object holds.
    mExtraData = new HashMap<String, Object>();
  }

  /** The name of the email template. */
  public String getTemplateName() {
    return mTemplateName;
  }

  public void setTemplateName(String pTemplateName) {
    mTemplateName = pTemplateName;
  }

  /** The order the confirmation is about. */
  public Object getOrder() {
    return mOrder;
  }

  public void setOrder(Object pOrder) {
    mOrder = pOrder;
  }

  /** The customer the email goes to. */
  public RepositoryItem getProfile() {
    return mProfile;
  }

  public void setProfile(RepositoryItem pProfile) {
    mProfile = pProfile;
  }

  public Locale getCustomerDisplayLocale() {
    return mCustomerDisplayLocale;
  }

  public void setCustomerDisplayLocale(Locale pCustomerDisplayLocale) {
    mCustomerDisplayLocale = pCustomerDisplayLocale;
  }

  /** The template's other values, by name. */
  public Map<String, Object> getExtraData() {
    // Returns the held map, not a copy: entries put into it become part of this confirmation until
    // the next reset.
    return mExtraData;
  }
}
