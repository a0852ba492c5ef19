// Stand-in for the host platform's order tools: where orders are kept (the order repository and
// its item descriptors), the catalog their items come from, and the copy of an order to and from
// its repository item, with the prices of the order and its items and the adjustments that made them.
package atg.commerce.order;

import atg.commerce.pricing.AmountInfo;
import atg.commerce.pricing.ItemPriceInfo;
import atg.commerce.pricing.OrderPriceInfo;
import atg.commerce.pricing.PricingAdjustment;
import atg.commerce.states.StateDefinitions;
import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import java.util.ArrayList;
import java.util.List;

import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

/** Reads and writes orders in the order repository. */
public class OrderTools extends GenericService {
  private MutableRepository mOrderRepository;
  private Repository mCatalogRepository;
  private TransactionManager mTransactionManager;
  private String mOrderItemDescriptorName = "order";
  private String mCommerceItemItemDescriptorName = "commerceItem";

  public MutableRepository getOrderRepository() { return mOrderRepository; }
  public void setOrderRepository(MutableRepository pOrderRepository) { mOrderRepository = pOrderRepository; }

  /** The catalog holding the products and SKUs of commerce items. */
  public Repository getCatalogRepository() { return mCatalogRepository; }
  public void setCatalogRepository(Repository pCatalogRepository) { mCatalogRepository = pCatalogRepository; }

  public TransactionManager getTransactionManager() { return mTransactionManager; }
  public void setTransactionManager(TransactionManager pTransactionManager) { mTransactionManager = pTransactionManager; }

  public String getOrderItemDescriptorName() { return mOrderItemDescriptorName; }
  public void setOrderItemDescriptorName(String pName) { mOrderItemDescriptorName = pName; }

  public String getCommerceItemItemDescriptorName() { return mCommerceItemItemDescriptorName; }
  public void setCommerceItemItemDescriptorName(String pName) { mCommerceItemItemDescriptorName = pName; }

  /**
   * Ties the order object to the current transaction: when the transaction rolls back, the
   * object takes back the values stored in the repository. Nothing happens outside a transaction.
   */
  public void registerSynchronization(Order pOrder) {
    try {
      Transaction transaction = mTransactionManager == null ? null : mTransactionManager.getTransaction();
      if (transaction == null) return;
      transaction.registerSynchronization(new Synchronization() {
        public void beforeCompletion() {
        }

        public void afterCompletion(int pStatus) {
          if (pStatus == Status.STATUS_COMMITTED || pOrder.isTransient()) return;
          try {
            copyFromItem(mOrderRepository.getItem(pOrder.getId(), mOrderItemDescriptorName), pOrder);
          } catch (RepositoryException exc) {
            logError(exc);
          }
        }
      });
    } catch (Exception exc) {
      throw new IllegalStateException("Cannot join the transaction", exc);
    }
  }

  /** Sets the order's values, items and price from its repository item. */
  void copyFromItem(RepositoryItem pItem, Order pOrder) throws RepositoryException {
    pOrder.setId(pItem.getRepositoryId());
    pOrder.setProfileId((String) pItem.getPropertyValue(PropertyNameConstants.PROFILEID));
    pOrder.setSiteId((String) pItem.getPropertyValue("siteId"));
    pOrder.setState(StateDefinitions.ORDERSTATES.getStateValue((String) pItem.getPropertyValue(PropertyNameConstants.STATE)));
    pOrder.setOriginOfOrder((String) pItem.getPropertyValue("originOfOrder"));
    pOrder.setTransient(false);
    pOrder.getCommerceItems().clear();
    for (Object value : (List<?>) pItem.getPropertyValue("commerceItems")) {
      RepositoryItem itemItem = (RepositoryItem) value;
      CommerceItem item = new CommerceItem();
      item.setId(itemItem.getRepositoryId());
      item.setCatalogRefId((String) itemItem.getPropertyValue("catalogRefId"));
      item.setQuantity(((Number) itemItem.getPropertyValue("quantity")).longValue());
      item.getAuxiliaryData().setProductId((String) itemItem.getPropertyValue("productId"));
      if (mCatalogRepository != null) {
        item.getAuxiliaryData().setProductRef(mCatalogRepository.getItem(item.getAuxiliaryData().getProductId(), "product"));
        item.getAuxiliaryData().setCatalogRef(mCatalogRepository.getItem(item.getCatalogRefId(), "sku"));
      }
      ItemPriceInfo price = copyPrice(itemItem, new ItemPriceInfo());
      if (price != null) price.setListPrice(((Number) itemItem.getPropertyValue("listPrice")).doubleValue());
      item.setPriceInfo(price);
      pOrder.addCommerceItem(item);
    }
    pOrder.setPriceInfo(copyPrice(pItem, new OrderPriceInfo()));
  }

  /** Sets the price's amount, currency and adjustments from the stored item; null when it has no amount. */
  private static <T extends AmountInfo> T copyPrice(RepositoryItem pItem, T pPrice) {
    Object amount = pItem.getPropertyValue("amount");
    if (amount == null) return null;
    pPrice.setAmount(((Number) amount).doubleValue());
    pPrice.setCurrencyCode((String) pItem.getPropertyValue("currencyCode"));
    for (Object value : (List<?>) pItem.getPropertyValue("adjustments")) {
      RepositoryItem adjustment = (RepositoryItem) value;
      pPrice.getAdjustments().add(new PricingAdjustment((RepositoryItem) adjustment.getPropertyValue("pricingModel"),
          ((Number) adjustment.getPropertyValue("totalAdjustment")).doubleValue()));
    }
    return pPrice;
  }

  /** Stores the price's amount, currency and adjustments (as new adjustment items) in the item. */
  private void copyPrice(AmountInfo pPrice, MutableRepositoryItem pItem) throws RepositoryException {
    pItem.setPropertyValue("amount", pPrice == null ? null : pPrice.getAmount());
    pItem.setPropertyValue("currencyCode", pPrice == null ? null : pPrice.getCurrencyCode());
    List<RepositoryItem> adjustments = new ArrayList<>();
    for (PricingAdjustment adjustment : pPrice == null ? List.<PricingAdjustment>of() : pPrice.getAdjustments()) {
      MutableRepositoryItem stored = mOrderRepository.createItem("pricingAdjustment");
      stored.setPropertyValue("pricingModel", adjustment.getPricingModel());
      stored.setPropertyValue("totalAdjustment", adjustment.getTotalAdjustment());
      adjustments.add(stored);
    }
    pItem.setPropertyValue("adjustments", adjustments);
  }

  /** Stores the order's values, items and price in its repository item, adding it when new. */
  void copyToRepository(Order pOrder) throws RepositoryException {
    MutableRepositoryItem orderItem = pOrder.isTransient()
        ? mOrderRepository.createItem(pOrder.getId(), mOrderItemDescriptorName)
        : mOrderRepository.getItemForUpdate(pOrder.getId(), mOrderItemDescriptorName);
    orderItem.setPropertyValue(PropertyNameConstants.PROFILEID, pOrder.getProfileId());
    orderItem.setPropertyValue("siteId", pOrder.getSiteId());
    orderItem.setPropertyValue(PropertyNameConstants.STATE, StateDefinitions.ORDERSTATES.getStateString(pOrder.getState()));
    orderItem.setPropertyValue("originOfOrder", pOrder.getOriginOfOrder());
    List<RepositoryItem> items = new ArrayList<>();
    for (CommerceItem item : pOrder.getCommerceItems()) {
      MutableRepositoryItem itemItem = item.getId() == null ? null
          : mOrderRepository.getItemForUpdate(item.getId(), mCommerceItemItemDescriptorName);
      boolean added = itemItem == null;
      if (added) itemItem = mOrderRepository.createItem(mCommerceItemItemDescriptorName);
      itemItem.setPropertyValue("catalogRefId", item.getCatalogRefId());
      itemItem.setPropertyValue("productId", item.getAuxiliaryData().getProductId());
      itemItem.setPropertyValue("quantity", item.getQuantity());
      copyPrice(item.getPriceInfo(), itemItem);
      itemItem.setPropertyValue("listPrice", item.getPriceInfo() == null ? null : item.getPriceInfo().getListPrice());
      if (added) {
        mOrderRepository.addItem(itemItem);
        item.setId(itemItem.getRepositoryId());
      } else {
        mOrderRepository.updateItem(itemItem);
      }
      items.add(itemItem);
    }
    orderItem.setPropertyValue("commerceItems", items);
    copyPrice(pOrder.getPriceInfo(), orderItem);
    if (pOrder.isTransient()) {
      mOrderRepository.addItem(orderItem);
      pOrder.setTransient(false);
    } else {
      mOrderRepository.updateItem(orderItem);
    }
  }
}
