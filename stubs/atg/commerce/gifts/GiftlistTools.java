// Stand-in for the host platform's gift list tools: where gift lists are kept (the gift list
// repository's gift-list and gift-item items, the owner being a profile id) and the names of
// their properties; shipping addresses are contactInfo items of the profile repository.
package atg.commerce.gifts;

import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

/** The gift lists' repository and property names. */
public class GiftlistTools extends GenericService {
  private MutableRepository mGiftlistRepository;
  private Repository mProfileRepository;
  private String mGiftlistItemDescriptor = "gift-list";
  private String mGiftItemDescriptor = "gift-item";
  private String mAddressItemDescriptor = "contactInfo";

  public MutableRepository getGiftlistRepository() { return mGiftlistRepository; }
  public void setGiftlistRepository(MutableRepository pRepository) { mGiftlistRepository = pRepository; }

  /** The repository of the owners' profiles and addresses. */
  public Repository getProfileRepository() { return mProfileRepository; }
  public void setProfileRepository(Repository pRepository) { mProfileRepository = pRepository; }

  public String getGiftlistItemDescriptor() { return mGiftlistItemDescriptor; }
  public void setGiftlistItemDescriptor(String pName) { mGiftlistItemDescriptor = pName; }
  public String getGiftItemDescriptor() { return mGiftItemDescriptor; }
  public void setGiftItemDescriptor(String pName) { mGiftItemDescriptor = pName; }
  public String getAddressItemDescriptor() { return mAddressItemDescriptor; }
  public void setAddressItemDescriptor(String pName) { mAddressItemDescriptor = pName; }

  // The gift list's properties.
  public String getOwnerProperty() { return "owner"; }
  /**
   * These property names are fixed strings with no setters in this stub, unlike the platform's
   * gift list tools, whose property names are set in configuration.
   */
  public String getSiteProperty() { return "siteId"; }
  public String getPublishedProperty() { return "published"; }
  public String getEventNameProperty() { return "eventName"; }
  public String getEventDateProperty() { return "eventDate"; }
  public String getEventTypeProperty() { return "eventType"; }
  public String getDescriptionProperty() { return "description"; }
  public String getCommentsProperty() { return "comments"; }
  public String getShippingAddressProperty() { return "shippingAddress"; }
  public String getInstructionsProperty() { return "instructions"; }
  public String getGiftlistItemsProperty() { return "giftlistItems"; }

  // The gift item's properties; displayName is also the catalog product's.
  public String getCatalogRefIdProperty() { return "catalogRefId"; }
  public String getProductIdProperty() { return "productId"; }
  public String getQuantityDesiredProperty() { return "quantityDesired"; }
  public String getDisplayNameProperty() { return "displayName"; }

  /** The gift list of the id, or null. */
  public RepositoryItem getGiftlist(String pGiftlistId) {
    return item(pGiftlistId, mGiftlistItemDescriptor);
  }

  /** The gift item of the id, or null. */
  public RepositoryItem getGiftitem(String pGiftItemId) {
    return item(pGiftItemId, mGiftItemDescriptor);
  }

  /** The address item of the id, or null. */
  public RepositoryItem getAddress(String pAddressId) {
    try {
      return pAddressId == null ? null : mProfileRepository.getItem(pAddressId, mAddressItemDescriptor);
    } catch (RepositoryException exc) {
      logError(exc);
      return null;
    }
  }

  private RepositoryItem item(String pId, String pDescriptor) {
    try {
      return pId == null ? null : mGiftlistRepository.getItem(pId, pDescriptor);
    } catch (RepositoryException exc) {
      logError(exc);
      return null;
    }
  }
}
