// Stand-in for the host platform's gift list form handler: a shopper's (or an agent's) forms to
// save a new gift list, update or delete one, add a product's SKUs to one and update or remove
// its items, each handle method running its pre hook, its work and its post hook while no form
// error stops it, then redirecting. A quantity comes from the request parameter named by the SKU
// or gift item id, else from the quantity property. The event date is built from the form's year,
// month and day. A new shipping address is saved among the profile's secondaryAddresses.
package atg.commerce.gifts;

import atg.commerce.CommerceException;
import atg.commerce.catalog.CatalogTools;
import atg.commerce.profile.CommerceProfileTools;
import atg.core.util.Address;
import atg.droplet.DropletException;
import atg.droplet.GenericFormHandler;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.userprofiling.Profile;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;

/** Handles the gift list forms. */
public class GiftlistFormHandler extends GenericFormHandler {
  /** What getQuantity gives for a quantity that is no whole number of zero or more. */
  public static final long QUANTITY_NOT_VALID = -1;

  private GiftlistManager mGiftlistManager;
  private CatalogTools mCatalogTools;
  private Profile mProfile;
  private String mSiteId;
  private String mGiftlistId;
  private Boolean mIsPublished = Boolean.FALSE;
  private String mEventName;
  private String mEventType;
  private String mYear;
  private String mMonth;
  private String mDate;
  private String mDescription;
  private String mComments;
  private String mInstructions;
  private String mShippingAddressId;
  private boolean mIsNewAddress;
  private Address mNewAddress = new Address();
  private String mNewAddressName;
  private String mProductId;
  private String[] mCatalogRefIds = new String[0];
  private long mQuantity;
  private String[] mRemoveGiftitemIds;
  private String mSaveGiftlistSuccessURL;
  private String mSaveGiftlistErrorURL;
  private String mUpdateGiftlistSuccessURL;
  private String mUpdateGiftlistErrorURL;
  private String mDeleteGiftlistSuccessURL;
  private String mDeleteGiftlistErrorURL;
  private String mAddItemToGiftlistSuccessURL;
  private String mAddItemToGiftlistErrorURL;
  private String mUpdateGiftlistItemsSuccessURL;
  private String mUpdateGiftlistItemsErrorURL;

  public GiftlistManager getGiftlistManager() { return mGiftlistManager; }
  public void setGiftlistManager(GiftlistManager pGiftlistManager) { mGiftlistManager = pGiftlistManager; }
  public CatalogTools getCatalogTools() { return mCatalogTools; }
  public void setCatalogTools(CatalogTools pCatalogTools) { mCatalogTools = pCatalogTools; }
  /** The owner of the gift lists. */
  public Profile getProfile() { return mProfile; }
  public void setProfile(Profile pProfile) { mProfile = pProfile; }
  /** The site a new gift list belongs to; null for none. */
  public String getSiteId() { return mSiteId; }
  public void setSiteId(String pSiteId) { mSiteId = pSiteId; }
  public String getGiftlistId() { return mGiftlistId; }
  public void setGiftlistId(String pGiftlistId) { mGiftlistId = pGiftlistId; }
  /** True for a gift list others may buy from, false for a wish list. */
  public Boolean getIsPublished() { return mIsPublished; }
  public void setIsPublished(Boolean pIsPublished) { mIsPublished = pIsPublished; }
  public String getEventName() { return mEventName; }
  public void setEventName(String pEventName) { mEventName = pEventName; }
  public String getEventType() { return mEventType; }
  public void setEventType(String pEventType) { mEventType = pEventType; }
  public String getYear() { return mYear; }
  public void setYear(String pYear) { mYear = pYear; }
  /** The month, 1 to 12. */
  public String getMonth() { return mMonth; }
  public void setMonth(String pMonth) { mMonth = pMonth; }
  /** The day of the month. */
  public String getDate() { return mDate; }
  public void setDate(String pDate) { mDate = pDate; }
  public String getDescription() { return mDescription; }
  public void setDescription(String pDescription) { mDescription = pDescription; }
  public String getComments() { return mComments; }
  public void setComments(String pComments) { mComments = pComments; }
  public String getInstructions() { return mInstructions; }
  public void setInstructions(String pInstructions) { mInstructions = pInstructions; }
  /** The id of the address item the list ships to. */
  public String getShippingAddressId() { return mShippingAddressId; }
  public void setShippingAddressId(String pShippingAddressId) { mShippingAddressId = pShippingAddressId; }
  /** True when the list ships to the new address of the form. */
  public boolean getIsNewAddress() { return mIsNewAddress; }
  public void setIsNewAddress(boolean pIsNewAddress) { mIsNewAddress = pIsNewAddress; }
  public Address getNewAddress() { return mNewAddress; }
  public void setNewAddress(Address pNewAddress) { mNewAddress = pNewAddress; }
  /** The nickname the new address is saved under. */
  public String getNewAddressName() { return mNewAddressName; }
  public void setNewAddressName(String pNewAddressName) { mNewAddressName = pNewAddressName; }
  public String getProductId() { return mProductId; }
  public void setProductId(String pProductId) { mProductId = pProductId; }
  /** The SKUs of the product to add. */
  public String[] getCatalogRefIds() { return mCatalogRefIds; }
  public void setCatalogRefIds(String[] pCatalogRefIds) { mCatalogRefIds = pCatalogRefIds; }
  public long getQuantity() { return mQuantity; }
  public void setQuantity(long pQuantity) { mQuantity = pQuantity; }
  /** The gift items to remove when the items are updated. */
  public String[] getRemoveGiftitemIds() { return mRemoveGiftitemIds; }
  public void setRemoveGiftitemIds(String[] pRemoveGiftitemIds) { mRemoveGiftitemIds = pRemoveGiftitemIds; }
  public String getSaveGiftlistSuccessURL() { return mSaveGiftlistSuccessURL; }
  public void setSaveGiftlistSuccessURL(String pURL) { mSaveGiftlistSuccessURL = pURL; }
  public String getSaveGiftlistErrorURL() { return mSaveGiftlistErrorURL; }
  public void setSaveGiftlistErrorURL(String pURL) { mSaveGiftlistErrorURL = pURL; }
  public String getUpdateGiftlistSuccessURL() { return mUpdateGiftlistSuccessURL; }
  public void setUpdateGiftlistSuccessURL(String pURL) { mUpdateGiftlistSuccessURL = pURL; }
  public String getUpdateGiftlistErrorURL() { return mUpdateGiftlistErrorURL; }
  public void setUpdateGiftlistErrorURL(String pURL) { mUpdateGiftlistErrorURL = pURL; }
  public String getDeleteGiftlistSuccessURL() { return mDeleteGiftlistSuccessURL; }
  public void setDeleteGiftlistSuccessURL(String pURL) { mDeleteGiftlistSuccessURL = pURL; }
  public String getDeleteGiftlistErrorURL() { return mDeleteGiftlistErrorURL; }
  public void setDeleteGiftlistErrorURL(String pURL) { mDeleteGiftlistErrorURL = pURL; }
  public String getAddItemToGiftlistSuccessURL() { return mAddItemToGiftlistSuccessURL; }
  public void setAddItemToGiftlistSuccessURL(String pURL) { mAddItemToGiftlistSuccessURL = pURL; }
  public String getAddItemToGiftlistErrorURL() { return mAddItemToGiftlistErrorURL; }
  public void setAddItemToGiftlistErrorURL(String pURL) { mAddItemToGiftlistErrorURL = pURL; }
  public String getUpdateGiftlistItemsSuccessURL() { return mUpdateGiftlistItemsSuccessURL; }
  public void setUpdateGiftlistItemsSuccessURL(String pURL) { mUpdateGiftlistItemsSuccessURL = pURL; }
  public String getUpdateGiftlistItemsErrorURL() { return mUpdateGiftlistItemsErrorURL; }
  public void setUpdateGiftlistItemsErrorURL(String pURL) { mUpdateGiftlistItemsErrorURL = pURL; }

  /** The event date of the form's year, month and day. */
  public Date getEventDate() throws InvalidDateException {
    try {
      Calendar calendar = Calendar.getInstance();
      calendar.clear();
      calendar.setLenient(false);
      calendar.set(Integer.parseInt(mYear.trim()), Integer.parseInt(mMonth.trim()) - 1, Integer.parseInt(mDate.trim()));
      return calendar.getTime();
    } catch (RuntimeException exc) {
      throw new InvalidDateException("No date: " + mYear + "-" + mMonth + "-" + mDate);
    }
  }

  /**
   * The quantity in the request parameter named by the id, else the quantity property;
   * QUANTITY_NOT_VALID for a negative number or no number.
   */
  public long getQuantity(String pId, DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    String text = pRequest.getParameter(pId);
    if (text == null) return mQuantity < 0 ? QUANTITY_NOT_VALID : mQuantity;
    try {
      long quantity = Long.parseLong(text.trim());
      return quantity < 0 ? QUANTITY_NOT_VALID : quantity;
    } catch (NumberFormatException exc) {
      return QUANTITY_NOT_VALID;
    }
  }

  /** The locale of the shopper's messages. */
  protected Locale getUserLocale() {
    return Locale.getDefault();
  }

  /** Logs the failure and records it as a form error with the message id as its code. */
  protected void processException(Throwable pException, String pMsgId, DynamoHttpServletRequest pRequest,
                                  DynamoHttpServletResponse pResponse) {
    if (isLoggingError()) logError(pException);
    addFormException(new DropletException(pException.getMessage(), pException, pMsgId));
  }

  // ---- save a new gift list

  public boolean handleSaveGiftlist(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    preSaveGiftlist(pRequest, pResponse);
    if (!getFormError()) {
      try {
        setGiftlistId(saveGiftlist(getProfile().getRepositoryId()));
      } catch (CommerceException | InvalidDateException exc) {
        processException(exc, "errorSavingGiftlist", pRequest, pResponse);
      }
    }
    if (!getFormError()) postSaveGiftlist(pRequest, pResponse);
    return checkFormRedirect(getSaveGiftlistSuccessURL(), getSaveGiftlistErrorURL(), pRequest, pResponse);
  }

  public void preSaveGiftlist(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  /** Stores the form's gift list for the profile, with its new address if it has one; its id. */
  public String saveGiftlist(String pProfileId) throws CommerceException, InvalidDateException {
    RepositoryItem address = getIsNewAddress() ? saveNewAddress() : getGiftlistManager().getGiftlistTools().getAddress(getShippingAddressId());
    return getGiftlistManager().createGiftlist(pProfileId, getIsPublished(), getEventName(), getEventDate(), getEventType(),
        getDescription(), getComments(), address, getInstructions(), getSiteId());
  }

  public void postSaveGiftlist(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  // ---- update a gift list

  public boolean handleUpdateGiftlist(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    preUpdateGiftlist(pRequest, pResponse);
    if (!getFormError()) {
      try {
        updateGiftlist(pRequest, pResponse);
      } catch (CommerceException | InvalidDateException exc) {
        processException(exc, "errorUpdatingGiftlist", pRequest, pResponse);
      }
    }
    if (!getFormError()) postUpdateGiftlist(pRequest, pResponse);
    return checkFormRedirect(getUpdateGiftlistSuccessURL(), getUpdateGiftlistErrorURL(), pRequest, pResponse);
  }

  public void preUpdateGiftlist(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  /** Stores the form's values in the gift list, with its new address if it has one. */
  public void updateGiftlist(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws InvalidDateException, CommerceException {
    RepositoryItem address = getIsNewAddress() ? saveNewAddress() : getGiftlistManager().getGiftlistTools().getAddress(getShippingAddressId());
    getGiftlistManager().updateGiftlist(getGiftlistId(), getIsPublished(), getEventName(), getEventDate(), getEventType(),
        getDescription(), getComments(), address, getInstructions());
  }

  public void postUpdateGiftlist(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  // ---- delete a gift list

  public boolean handleDeleteGiftlist(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    preDeleteGiftlist(pRequest, pResponse);
    if (!getFormError()) {
      try {
        getGiftlistManager().removeGiftlist(getProfile().getRepositoryId(), getGiftlistId());
      } catch (CommerceException exc) {
        processException(exc, "errorDeletingGiftlist", pRequest, pResponse);
      }
    }
    if (!getFormError()) postDeleteGiftlist(pRequest, pResponse);
    return checkFormRedirect(getDeleteGiftlistSuccessURL(), getDeleteGiftlistErrorURL(), pRequest, pResponse);
  }

  public void preDeleteGiftlist(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  public void postDeleteGiftlist(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  // ---- add a product's SKUs

  public boolean handleAddItemToGiftlist(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    preAddItemToGiftlist(pRequest, pResponse);
    if (!getFormError()) {
      try {
        for (String skuId : getCatalogRefIds()) {
          long quantity = getQuantity(skuId, pRequest, pResponse);
          if (quantity > 0) getGiftlistManager().addItemToGiftlist(getGiftlistId(), skuId, getProductId(), quantity);
        }
      } catch (CommerceException exc) {
        processException(exc, "errorAddingToGiftlist", pRequest, pResponse);
      }
    }
    if (!getFormError()) postAddItemToGiftlist(pRequest, pResponse);
    return checkFormRedirect(getAddItemToGiftlistSuccessURL(), getAddItemToGiftlistErrorURL(), pRequest, pResponse);
  }

  public void preAddItemToGiftlist(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  public void postAddItemToGiftlist(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  // ---- update the quantities of the items, removing those marked or set to zero

  public boolean handleUpdateGiftlistItems(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
    preUpdateGiftlistItems(pRequest, pResponse);
    if (!getFormError()) {
      try {
        GiftlistManager manager = getGiftlistManager();
        Map<String, Long> quantities = new HashMap<>();
        for (RepositoryItem item : manager.getGiftlistItems(getGiftlistId())) {
          quantities.put(item.getRepositoryId(), getQuantity(item.getRepositoryId(), pRequest, pResponse));
        }
        for (Map.Entry<String, Long> entry : quantities.entrySet()) {
          if (entry.getValue() == 0 || isMarkedForRemoval(entry.getKey())) {
            manager.removeItemFromGiftlist(getGiftlistId(), entry.getKey());
          } else if (entry.getValue() != QUANTITY_NOT_VALID) {
            manager.setGiftlistItemQuantityDesired(getGiftlistId(), entry.getKey(), entry.getValue());
          }
        }
      } catch (CommerceException | RepositoryException exc) {
        processException(exc, "errorUpdatingGiftlistItems", pRequest, pResponse);
      }
    }
    if (!getFormError()) postUpdateGiftlistItems(pRequest, pResponse);
    return checkFormRedirect(getUpdateGiftlistItemsSuccessURL(), getUpdateGiftlistItemsErrorURL(), pRequest, pResponse);
  }

  public void preUpdateGiftlistItems(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  public void postUpdateGiftlistItems(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException {
  }

  /** True when giftlistId names a gift list of the profile; else a form error is recorded. */
  public boolean validateGiftlistId(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {
    RepositoryItem list = getGiftlistManager().getGiftlistTools().getGiftlist(getGiftlistId());
    if (list != null && getProfile().getRepositoryId().equals(list.getPropertyValue(getGiftlistManager().getGiftlistTools().getOwnerProperty()))) {
      return true;
    }
    addFormException(new DropletException("No gift list " + getGiftlistId() + " of the customer", "invalidGiftlistId"));
    return false;
  }

  private boolean isMarkedForRemoval(String pGiftItemId) {
    if (mRemoveGiftitemIds != null) {
      for (String id : mRemoveGiftitemIds) {
        if (pGiftItemId.equals(id)) return true;
      }
    }
    return false;
  }

  /** Saves the form's new address in the profile repository, among the profile's addresses by its nickname. */
  @SuppressWarnings("unchecked")
  private RepositoryItem saveNewAddress() throws CommerceException {
    GiftlistTools tools = getGiftlistManager().getGiftlistTools();
    MutableRepository profiles = (MutableRepository) tools.getProfileRepository();
    Address address = getNewAddress();
    try {
      MutableRepositoryItem item = profiles.createItem(tools.getAddressItemDescriptor());
      item.setPropertyValue("firstName", address.getFirstName());
      item.setPropertyValue("lastName", address.getLastName());
      item.setPropertyValue("address1", address.getAddress1());
      item.setPropertyValue("city", address.getCity());
      item.setPropertyValue("postalCode", address.getPostalCode());
      item.setPropertyValue("country", address.getCountry());
      RepositoryItem added = profiles.addItem(item);
      Map<String, Object> addresses = new HashMap<>((Map<String, Object>) getProfile().getPropertyValue(CommerceProfileTools.SECONDARY_ADDRESSES));
      addresses.put(getNewAddressName(), added);
      getProfile().setPropertyValue(CommerceProfileTools.SECONDARY_ADDRESSES, addresses);
      setShippingAddressId(added.getRepositoryId());
      return added;
    } catch (RepositoryException exc) {
      throw new CommerceException(exc);
    }
  }
}
