// Stand-in for the host platform's gift list manager: creates, changes and removes gift lists
// and their items in the gift list repository, through the gift list tools.
package atg.commerce.gifts;

import atg.commerce.CommerceException;
import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Keeps gift lists. */
public class GiftlistManager extends GenericService {
  private GiftlistTools mGiftlistTools;

  public GiftlistTools getGiftlistTools() { return mGiftlistTools; }
  public void setGiftlistTools(GiftlistTools pGiftlistTools) { mGiftlistTools = pGiftlistTools; }

  /** Stores a new gift list of the owner; its id. */
  public String createGiftlist(String pOwnerId, Boolean pPublished, String pEventName, Date pEventDate, String pEventType,
      String pDescription, String pComments, RepositoryItem pShippingAddress, String pInstructions, String pSiteId)
      throws CommerceException {
    try {
      MutableRepositoryItem list = repository().createItem(mGiftlistTools.getGiftlistItemDescriptor());
      list.setPropertyValue(mGiftlistTools.getOwnerProperty(), pOwnerId);
      list.setPropertyValue(mGiftlistTools.getSiteProperty(), pSiteId);
      setValues(list, pPublished, pEventName, pEventDate, pEventType, pDescription, pComments, pShippingAddress, pInstructions);
      return repository().addItem(list).getRepositoryId();
    } catch (RepositoryException exc) {
      throw new CommerceException(exc);
    }
  }

  /** Changes the gift list's values. */
  public void updateGiftlist(String pGiftlistId, Boolean pPublished, String pEventName, Date pEventDate, String pEventType,
      String pDescription, String pComments, RepositoryItem pShippingAddress, String pInstructions)
      throws CommerceException {
    try {
      MutableRepositoryItem list = forUpdate(pGiftlistId, mGiftlistTools.getGiftlistItemDescriptor());
      setValues(list, pPublished, pEventName, pEventDate, pEventType, pDescription, pComments, pShippingAddress, pInstructions);
      repository().updateItem(list);
    } catch (RepositoryException exc) {
      throw new CommerceException(exc);
    }
  }

  /** Removes the owner's gift list and its items; refused for a list of another owner. */
  public void removeGiftlist(String pOwnerId, String pGiftlistId) throws CommerceException {
    RepositoryItem list = mGiftlistTools.getGiftlist(pGiftlistId);
    if (list == null || !String.valueOf(pOwnerId).equals(list.getPropertyValue(mGiftlistTools.getOwnerProperty()))) {
      throw new CommerceException("No gift list " + pGiftlistId + " of " + pOwnerId);
    }
    try {
      for (RepositoryItem item : getGiftlistItems(pGiftlistId)) {
        repository().removeItem(item.getRepositoryId(), mGiftlistTools.getGiftItemDescriptor());
      }
      repository().removeItem(pGiftlistId, mGiftlistTools.getGiftlistItemDescriptor());
    } catch (RepositoryException exc) {
      throw new CommerceException(exc);
    }
  }

  /** Adds the quantity of the SKU to the list, to its item of the SKU if it has one; the item's id. */
  public String addItemToGiftlist(String pGiftlistId, String pSkuId, String pProductId, long pQuantity)
      throws CommerceException {
    try {
      for (RepositoryItem item : getGiftlistItems(pGiftlistId)) {
        if (pSkuId.equals(item.getPropertyValue(mGiftlistTools.getCatalogRefIdProperty()))) {
          setGiftlistItemQuantityDesired(pGiftlistId, item.getRepositoryId(),
              ((Long) getGiftlistItemQuantityDesired(item.getRepositoryId())) + pQuantity);
          return item.getRepositoryId();
        }
      }
      MutableRepositoryItem item = repository().createItem(mGiftlistTools.getGiftItemDescriptor());
      item.setPropertyValue(mGiftlistTools.getCatalogRefIdProperty(), pSkuId);
      item.setPropertyValue(mGiftlistTools.getProductIdProperty(), pProductId);
      item.setPropertyValue(mGiftlistTools.getQuantityDesiredProperty(), pQuantity);
      RepositoryItem added = repository().addItem(item);
      MutableRepositoryItem list = forUpdate(pGiftlistId, mGiftlistTools.getGiftlistItemDescriptor());
      List<RepositoryItem> items = new ArrayList<>(getGiftlistItems(pGiftlistId));
      items.add(added);
      list.setPropertyValue(mGiftlistTools.getGiftlistItemsProperty(), items);
      repository().updateItem(list);
      return added.getRepositoryId();
    } catch (RepositoryException exc) {
      throw new CommerceException(exc);
    }
  }

  /** Sets the quantity the owner wants of the list's item. */
  public void setGiftlistItemQuantityDesired(String pGiftlistId, String pGiftItemId, long pQuantity)
      throws CommerceException {
    try {
      MutableRepositoryItem item = forUpdate(itemOf(pGiftlistId, pGiftItemId).getRepositoryId(),
          mGiftlistTools.getGiftItemDescriptor());
      item.setPropertyValue(mGiftlistTools.getQuantityDesiredProperty(), pQuantity);
      repository().updateItem(item);
    } catch (RepositoryException exc) {
      throw new CommerceException(exc);
    }
  }

  /** Takes the item out of the list and removes it; refused for an item of another list. */
  public void removeItemFromGiftlist(String pGiftlistId, String pGiftItemId) throws CommerceException, RepositoryException {
    RepositoryItem item = itemOf(pGiftlistId, pGiftItemId);
    MutableRepositoryItem list = forUpdate(pGiftlistId, mGiftlistTools.getGiftlistItemDescriptor());
    List<RepositoryItem> items = new ArrayList<>(getGiftlistItems(pGiftlistId));
    items.remove(item);
    list.setPropertyValue(mGiftlistTools.getGiftlistItemsProperty(), items);
    repository().updateItem(list);
    repository().removeItem(pGiftItemId, mGiftlistTools.getGiftItemDescriptor());
  }

  /** The list's event name, or null. */
  public String getGiftlistEventName(String pGiftlistId) {
    RepositoryItem list = mGiftlistTools.getGiftlist(pGiftlistId);
    return list == null ? null : (String) list.getPropertyValue(mGiftlistTools.getEventNameProperty());
  }

  /** True when the list is published: a gift list others may buy from, not a wish list. */
  public boolean isGiftlistPublic(String pGiftlistId) {
    RepositoryItem list = mGiftlistTools.getGiftlist(pGiftlistId);
    return list != null && Boolean.TRUE.equals(list.getPropertyValue(mGiftlistTools.getPublishedProperty()));
  }

  /** The list's items; empty for no list. */
  @SuppressWarnings("unchecked")
  public List<RepositoryItem> getGiftlistItems(String pGiftlistId) {
    RepositoryItem list = mGiftlistTools.getGiftlist(pGiftlistId);
    return list == null ? new ArrayList<>() : (List<RepositoryItem>) list.getPropertyValue(mGiftlistTools.getGiftlistItemsProperty());
  }

  /** The SKU id of the gift item, or null. */
  public String getGiftlistItemCatalogRefId(String pGiftItemId) {
    RepositoryItem item = mGiftlistTools.getGiftitem(pGiftItemId);
    return item == null ? null : (String) item.getPropertyValue(mGiftlistTools.getCatalogRefIdProperty());
  }

  /** The quantity wanted of the gift item, a Long, or null. */
  public Object getGiftlistItemQuantityDesired(String pGiftItemId) {
    RepositoryItem item = mGiftlistTools.getGiftitem(pGiftItemId);
    return item == null ? null : item.getPropertyValue(mGiftlistTools.getQuantityDesiredProperty());
  }

  private void setValues(MutableRepositoryItem pList, Boolean pPublished, String pEventName, Date pEventDate,
      String pEventType, String pDescription, String pComments, RepositoryItem pShippingAddress, String pInstructions) {
    pList.setPropertyValue(mGiftlistTools.getPublishedProperty(), Boolean.TRUE.equals(pPublished));
    pList.setPropertyValue(mGiftlistTools.getEventNameProperty(), pEventName);
    pList.setPropertyValue(mGiftlistTools.getEventDateProperty(), pEventDate);
    pList.setPropertyValue(mGiftlistTools.getEventTypeProperty(), pEventType);
    pList.setPropertyValue(mGiftlistTools.getDescriptionProperty(), pDescription);
    pList.setPropertyValue(mGiftlistTools.getCommentsProperty(), pComments);
    pList.setPropertyValue(mGiftlistTools.getShippingAddressProperty(), pShippingAddress);
    pList.setPropertyValue(mGiftlistTools.getInstructionsProperty(), pInstructions);
  }

  private RepositoryItem itemOf(String pGiftlistId, String pGiftItemId) throws CommerceException {
    for (RepositoryItem item : getGiftlistItems(pGiftlistId)) {
      if (item.getRepositoryId().equals(pGiftItemId)) return item;
    }
    throw new CommerceException("No item " + pGiftItemId + " in gift list " + pGiftlistId);
  }

  private MutableRepositoryItem forUpdate(String pId, String pDescriptor) throws CommerceException {
    try {
      MutableRepositoryItem item = repository().getItemForUpdate(pId, pDescriptor);
      if (item == null) throw new CommerceException("No " + pDescriptor + " " + pId);
      return item;
    } catch (RepositoryException exc) {
      throw new CommerceException(exc);
    }
  }

  private MutableRepository repository() {
    return mGiftlistTools.getGiftlistRepository();
  }
}
