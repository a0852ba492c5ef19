// Stand-in for the host platform's shopping cart: the session's current order, created for the
// session's profile when first asked for.
package atg.commerce.order;

import atg.commerce.CommerceException;
import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;

/** Holds the current order of a session. */
public class OrderHolder extends GenericService {
  private Order mCurrent;
  private OrderManager mOrderManager;
  private RepositoryItem mProfile;

  public OrderManager getOrderManager() { return mOrderManager; }
  public void setOrderManager(OrderManager pOrderManager) { mOrderManager = pOrderManager; }

  /** The profile whose orders this holds. */
  public RepositoryItem getProfile() { return mProfile; }
  public void setProfile(RepositoryItem pProfile) { mProfile = pProfile; }

  /** The current order, created for the profile when there is none. */
  public synchronized Order getCurrent() {
    return getCurrent(true);
  }

  /** The current order; when there is none, a new one if pCreate, else null. */
  public synchronized Order getCurrent(boolean pCreate) {
    if (mCurrent == null && pCreate) {
      try {
        mCurrent = createInitialOrder(mProfile);
      } catch (CommerceException exc) {
        logError(exc);
      }
    }
    return mCurrent;
  }

  public synchronized void setCurrent(Order pCurrent) {
    mCurrent = pCurrent;
  }

  /** A new order for the profile. */
  protected Order createInitialOrder(RepositoryItem pProfile) throws CommerceException {
    return getOrderManager().createOrder(pProfile == null ? null : pProfile.getRepositoryId());
  }

  /** Called when the session has been restored: a saved current order is read again. */
  public synchronized void sessionRestored() {
    if (mCurrent != null && !mCurrent.isTransient()) {
      try {
        mCurrent = getOrderManager().loadOrder(mCurrent.getId());
      } catch (CommerceException exc) {
        logError(exc);
      }
    }
  }
}
