// Stand-in for the host platform's SQL repository, kept in memory. At start it reads its
// definition files from the configuration path, in the platform's repository definition form
// (only the parts used: item-descriptor with super-type, sub-type-property and sub-type-value,
// property with data-type, component-data-type, item-type, component-item-type, default and
// cascade="update", attribute, and add-item with set-property for seed data; a map's values are
// numbers when its component-data-type is double). Writes made inside a JTA transaction
// of its transactionManager are kept aside and applied when the transaction commits; a rollback
// drops them. Added and updated items are told to the listeners of their item descriptors.
// A property's cascade="delete" is told by its property descriptor; a map's values are items when
// it has a component-item-type.
package atg.adapter.gsa;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;
import atg.repository.ItemDescriptorImpl;
import atg.repository.ItemDescriptorImpl.PropertyDef;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryItemImpl;
import atg.repository.RepositoryView;
import atg.repository.SortDirective;
import atg.repository.SortDirectives;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** An in-memory repository built from definition files. */
public class GSARepository extends GenericService implements MutableRepository {
  private String[] mDefinitionFiles = new String[0];
  private String mRepositoryName;
  private TransactionManager mTransactionManager;
  private final Map<String, ItemDescriptorImpl> mDescriptors = new LinkedHashMap<>();
  private final Map<ItemDescriptorImpl, Map<String, RepositoryItemImpl>> mItems = new HashMap<>();
  private final Map<Transaction, Pending> mPending = new ConcurrentHashMap<>();
  private final AtomicLong mNextId = new AtomicLong(100001);

  /** The definition files, as paths under the configuration path. */
  public String[] getDefinitionFiles() { return mDefinitionFiles; }
  public void setDefinitionFiles(String[] pDefinitionFiles) { mDefinitionFiles = pDefinitionFiles; }

  public String getRepositoryName() { return mRepositoryName != null ? mRepositoryName : getName(); }
  public void setRepositoryName(String pRepositoryName) { mRepositoryName = pRepositoryName; }

  /** The transaction manager whose transactions the repository's writes join. */
  public TransactionManager getTransactionManager() { return mTransactionManager; }
  public void setTransactionManager(TransactionManager pTransactionManager) { mTransactionManager = pTransactionManager; }

  public void doStartService() throws ServiceException {
    List<Element> seeds = new ArrayList<>();
    for (String path : mDefinitionFiles) {
      for (File dir : getNucleus().getConfigPath()) {
        File file = new File(dir, path.startsWith("/") ? path.substring(1) : path);
        // Each configuration layer's copy of a file is read on its own, and a later
        // item-descriptor with the same name replaces the earlier one in mDescriptors. The
        // platform instead combines the layers' copies into one definition before reading it.
        if (file.isFile()) readDefinition(file, seeds);
      }
    }
    try {
      for (Element seed : seeds) addSeedItem(seed);
    } catch (RepositoryException exc) {
      throw new ServiceException("Cannot add the items of " + getAbsoluteName(), exc);
    }
  }

  private void readDefinition(File pFile, List<Element> pSeeds) throws ServiceException {
    Element root;
    try {
      root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pFile).getDocumentElement();
    } catch (Exception exc) {
      throw new ServiceException("Cannot read " + pFile, exc);
    }
    for (Element element : children(root, null)) {
      if ("item-descriptor".equals(element.getTagName())) {
        readItemDescriptor(element);
      } else if ("add-item".equals(element.getTagName())) {
        pSeeds.add(element);
      }
    }
  }

  private void readItemDescriptor(Element pElement) throws ServiceException {
    String name = pElement.getAttribute("name");
    ItemDescriptorImpl superType = null;
    if (!pElement.getAttribute("super-type").isEmpty()) {
      superType = mDescriptors.get(pElement.getAttribute("super-type"));
      if (superType == null) throw new ServiceException(name + ": unknown super-type " + pElement.getAttribute("super-type"));
    }
    ItemDescriptorImpl descriptor = new GSAItemDescriptor(name, this, (GSAItemDescriptor) superType);
    if (!pElement.getAttribute("sub-type-property").isEmpty()) {
      descriptor.setSubTypeProperty(pElement.getAttribute("sub-type-property"));
    }
    if (!pElement.getAttribute("sub-type-value").isEmpty()) {
      descriptor.setSubTypeValue(pElement.getAttribute("sub-type-value"));
    }
    List<Element> properties = children(pElement, "property");
    for (Element table : children(pElement, "table")) properties.addAll(children(table, "property"));
    for (Element property : properties) {
      String dataType = property.getAttribute("data-type");
      String itemType = property.getAttribute("item-type");
      if (itemType.isEmpty()) itemType = property.getAttribute("component-item-type");
      PropertyDef def = new PropertyDef(property.getAttribute("name"), dataType.isEmpty() ? "string" : dataType,
          itemType.isEmpty() ? null : itemType, null);
      if (property.hasAttribute("default")) {
        def = new PropertyDef(def.getName(), def.getDataType(), def.getItemType(),
            convert(property.getAttribute("default"), def, property.getAttribute("component-data-type")));
      }
      def.setCascadeUpdate(property.getAttribute("cascade").contains("update"));
      def.setCascadeDelete(property.getAttribute("cascade").contains("delete"));
      descriptor.addProperty(def);
    }
    for (Element attribute : children(pElement, "attribute")) {
      descriptor.getBeanDescriptor().setValue(attribute.getAttribute("name"), attribute.getAttribute("value"));
    }
    mDescriptors.put(name, descriptor);
  }

  private void addSeedItem(Element pElement) throws RepositoryException {
    String descriptorName = pElement.getAttribute("item-descriptor");
    String id = pElement.getAttribute("id");
    MutableRepositoryItem item = id.isEmpty() ? createItem(descriptorName) : createItem(id, descriptorName);
    ItemDescriptorImpl descriptor = descriptor(descriptorName);
    for (Element set : children(pElement, "set-property")) {
      PropertyDef def = descriptor.getProperty(set.getAttribute("name"));
      if (def == null) throw new RepositoryException(descriptorName + ": no property " + set.getAttribute("name"));
      item.setPropertyValue(def.getName(), convert(set.getAttribute("value"), def, set.getAttribute("component-data-type")));
    }
    addItem(item);
  }

  /** Converts a text from a definition file to the property's data type. */
  private Object convert(String pText, PropertyDef pProperty, String pComponentType) {
    String type = pProperty.getDataType();
    switch (type) {
      case "int": case "integer": return Integer.valueOf(pText.trim());
      case "long": return Long.valueOf(pText.trim());
      case "short": return Short.valueOf(pText.trim());
      case "double": return Double.valueOf(pText.trim());
      case "float": return Float.valueOf(pText.trim());
      case "boolean": return Boolean.valueOf(pText.trim());
      case "date": case "timestamp":
        try {
          return new SimpleDateFormat("yyyy-MM-dd").parse(pText.trim());
        } catch (ParseException exc) {
          throw new IllegalArgumentException(exc);
        }
      case "array": case "list": case "set": {
        List<Object> values = new ArrayList<>();
        for (String part : pText.split(",")) {
          if (part.trim().isEmpty()) continue;
          values.add(pProperty.getItemType() != null ? findItem(part.trim(), pProperty.getItemType()) : part.trim());
        }
        if ("set".equals(type)) return new HashSet<>(values);
        if ("list".equals(type)) return values;
        return pProperty.getItemType() != null ? values.toArray(new RepositoryItem[0]) : values.toArray(new String[0]);
      }
      case "map": {
        Map<String, Object> map = new HashMap<>();
        for (String part : pText.split(",")) {
          int eq = part.indexOf('=');
          String value = part.substring(eq + 1).trim();
          if (eq > 0) map.put(part.substring(0, eq).trim(), "double".equals(pComponentType) ? Double.valueOf(value)
              : pProperty.getItemType() != null ? findItem(value, pProperty.getItemType()) : value);
        }
        return map;
      }
      default: return pText;
    }
  }

  private static List<Element> children(Element pParent, String pTag) {
    List<Element> elements = new ArrayList<>();
    NodeList nodes = pParent.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      Node node = nodes.item(i);
      if (node instanceof Element && (pTag == null || pTag.equals(((Element) node).getTagName()))) {
        elements.add((Element) node);
      }
    }
    return elements;
  }

  // ---- reading

  private ItemDescriptorImpl descriptor(String pName) throws RepositoryException {
    ItemDescriptorImpl descriptor = mDescriptors.get(pName);
    if (descriptor == null) throw new RepositoryException("No item descriptor " + pName + " in " + getRepositoryName());
    return descriptor;
  }

  public RepositoryItemDescriptor getItemDescriptor(String pName) throws RepositoryException {
    return mDescriptors.get(pName);
  }

  public RepositoryItem getItem(String pId, String pDescriptorName) throws RepositoryException {
    return lookup(pId, descriptor(pDescriptorName));
  }

  /** The item, or null when it is missing or the descriptor is unknown. */
  public RepositoryItem findItem(String pId, String pDescriptorName) {
    ItemDescriptorImpl descriptor = mDescriptors.get(pDescriptorName);
    return descriptor == null ? null : lookup(pId, descriptor);
  }

  private synchronized RepositoryItemImpl lookup(String pId, ItemDescriptorImpl pDescriptor) {
    if (pId == null) return null;
    Pending pending = pending(false);
    RepositoryItemImpl item = null;
    if (pending != null && pending.mRemoved.contains(key(pDescriptor, pId))) return null;
    if (pending != null) item = pending.mChanged.get(key(pDescriptor, pId));
    if (item == null) item = stored(pDescriptor).get(pId);
    return item != null && ((ItemDescriptorImpl) item.getItemDescriptor()).isA(pDescriptor) ? item : null;
  }

  private Map<String, RepositoryItemImpl> stored(ItemDescriptorImpl pDescriptor) {
    return mItems.computeIfAbsent(pDescriptor.getRoot(), k -> new LinkedHashMap<>());
  }

  private static String key(ItemDescriptorImpl pDescriptor, String pId) {
    return pDescriptor.getRoot().getItemDescriptorName() + ":" + pId;
  }

  /** The items of the descriptor and its sub-types, as the current transaction sees them. */
  private synchronized List<RepositoryItemImpl> items(ItemDescriptorImpl pDescriptor) {
    Map<String, RepositoryItemImpl> items = new LinkedHashMap<>(stored(pDescriptor));
    Pending pending = pending(false);
    if (pending != null) {
      for (RepositoryItemImpl item : pending.mChanged.values()) {
        if (((ItemDescriptorImpl) item.getItemDescriptor()).getRoot() == pDescriptor.getRoot()) {
          items.put(item.getRepositoryId(), item);
        }
      }
      items.keySet().removeIf(id -> pending.mRemoved.contains(key(pDescriptor, id)));
    }
    List<RepositoryItemImpl> result = new ArrayList<>();
    for (RepositoryItemImpl item : items.values()) {
      if (((ItemDescriptorImpl) item.getItemDescriptor()).isA(pDescriptor)) result.add(item);
    }
    return result;
  }

  public RepositoryView getView(String pDescriptorName) throws RepositoryException {
    ItemDescriptorImpl descriptor = descriptor(pDescriptorName);
    return new RepositoryView() {
      public RepositoryItemDescriptor getItemDescriptor() {
        return descriptor;
      }

      public QueryBuilder getQueryBuilder() {
        return new QueryBuilder() { };
      }

      public RepositoryItem[] executeQuery(Query pQuery) {
        return executeQuery(pQuery, null);
      }

      public RepositoryItem[] executeQuery(Query pQuery, SortDirectives pSortDirectives) {
        List<RepositoryItemImpl> found = new ArrayList<>();
        for (RepositoryItemImpl item : items(descriptor)) {
          if (pQuery.matches(item)) found.add(item);
        }
        if (pSortDirectives != null) found.sort(comparator(pSortDirectives));
        return found.isEmpty() ? null : found.toArray(new RepositoryItem[0]);
      }
    };
  }

  private static Comparator<RepositoryItem> comparator(SortDirectives pSortDirectives) {
    Comparator<RepositoryItem> comparator = (a, b) -> 0;
    for (SortDirective directive : pSortDirectives.getDirectives()) {
      Comparator<RepositoryItem> next = (a, b) -> {
        Object left = a.getPropertyValue(directive.getPropertyName());
        Object right = b.getPropertyValue(directive.getPropertyName());
        if (left == null || right == null) return left == right ? 0 : left == null ? -1 : 1;
        return QueryBuilder.QueryBuilderSupport.order(left, right, directive.getIgnoreCase());
      };
      comparator = comparator.thenComparing(
          directive.getDirection() == SortDirective.DIR_DESCENDING ? next.reversed() : next);
    }
    return comparator;
  }

  // ---- writing

  public MutableRepositoryItem createItem(String pDescriptorName) throws RepositoryException {
    // Ids come from one counter shared by all item descriptors, starting at 100001, unlike the
    // platform, whose ids come from its id generator's id spaces.
    return createItem(String.valueOf(mNextId.getAndIncrement()), pDescriptorName);
  }

  public MutableRepositoryItem createItem(String pId, String pDescriptorName) throws RepositoryException {
    ItemDescriptorImpl descriptor = descriptor(pDescriptorName);
    RepositoryItemImpl item = new GSAItem(pId, descriptor, true);
    if (descriptor.getSubTypeValue() != null) {
      item.setPropertyValue(descriptor.getSubTypeProperty(),
          convert(descriptor.getSubTypeValue(), descriptor.getProperty(descriptor.getSubTypeProperty()), ""));
    }
    return item;
  }

  public synchronized RepositoryItem addItem(MutableRepositoryItem pItem) throws RepositoryException {
    RepositoryItemImpl item = (RepositoryItemImpl) pItem;
    ItemDescriptorImpl descriptor = (ItemDescriptorImpl) item.getItemDescriptor();
    if (lookup(item.getRepositoryId(), descriptor.getRoot()) != null) {
      throw new RepositoryException("An item " + item.getRepositoryId() + " already exists in " + descriptor.getRoot());
    }
    item.setTransient(false);
    Pending pending = pending(true);
    if (pending != null) {
      pending.mRemoved.remove(key(descriptor, item.getRepositoryId()));
      pending.mChanged.put(key(descriptor, item.getRepositoryId()), item);
    } else {
      stored(descriptor).put(item.getRepositoryId(), item);
      changed(item);
    }
    addCascaded(item);
    return item;
  }

  public synchronized MutableRepositoryItem getItemForUpdate(String pId, String pDescriptorName) throws RepositoryException {
    ItemDescriptorImpl descriptor = descriptor(pDescriptorName);
    RepositoryItemImpl item = lookup(pId, descriptor);
    Pending pending = pending(true);
    if (item == null || pending == null) return item;
    return pending.mChanged.computeIfAbsent(key(descriptor, pId), k -> item.copy());
  }

  public synchronized void updateItem(MutableRepositoryItem pItem) throws RepositoryException {
    RepositoryItemImpl item = (RepositoryItemImpl) pItem;
    ItemDescriptorImpl descriptor = (ItemDescriptorImpl) item.getItemDescriptor();
    Pending pending = pending(true);
    if (pending != null) {
      pending.mChanged.put(key(descriptor, item.getRepositoryId()), item);
      addCascaded(item);
      return;
    }
    RepositoryItemImpl stored = stored(descriptor).get(item.getRepositoryId());
    if (stored == null) throw new RepositoryException("No item " + item.getRepositoryId() + " to update in " + descriptor);
    stored.takeValues(item);
    changed(item);
    addCascaded(item);
  }

  /** Adds the new items of this repository that the item's cascade="update" properties refer to. */
  private void addCascaded(RepositoryItemImpl pItem) throws RepositoryException {
    for (PropertyDef property : ((ItemDescriptorImpl) pItem.getItemDescriptor()).getProperties()) {
      if (!property.isCascadeUpdate()) continue;
      Object value = pItem.getPropertyValue(property.getName());
      for (Object referenced : value instanceof Collection ? (Collection<?>) value : Arrays.asList(value)) {
        if (referenced instanceof RepositoryItemImpl && ((RepositoryItemImpl) referenced).isTransient()
            && ((RepositoryItemImpl) referenced).getRepository() == this) {
          addItem((RepositoryItemImpl) referenced);
        }
      }
    }
  }

  /** Tells the listeners of the item's descriptors which of its properties were set. */
  private void changed(RepositoryItemImpl pItem) {
    Set<String> properties = pItem.takeChangedProperties();
    if (!properties.isEmpty()) ((ItemDescriptorImpl) pItem.getItemDescriptor()).firePropertiesChanged(pItem, properties);
  }

  /**
   * Only this item is removed, and items referred to by its cascade="delete" properties remain.
   * The platform's repository removes those items along with it.
   */
  public synchronized void removeItem(String pId, String pDescriptorName) throws RepositoryException {
    ItemDescriptorImpl descriptor = descriptor(pDescriptorName);
    RepositoryItemImpl item = lookup(pId, descriptor);
    if (item == null) throw new RepositoryException("No item " + pId + " to remove in " + pDescriptorName);
    Pending pending = pending(true);
    if (pending != null) {
      pending.mChanged.remove(key(descriptor, pId));
      pending.mRemoved.add(key(descriptor, pId));
    } else {
      stored(descriptor).remove(pId);
      item.setRemoved(true);
    }
  }

  /** Clears the properties of this repository's items that refer to the item. */
  public void removeReferencesTo(RepositoryItem pItem) throws RepositoryException {
    for (ItemDescriptorImpl descriptor : mDescriptors.values()) {
      if (descriptor.getSuperType() != null) continue;
      for (RepositoryItemImpl item : items(descriptor)) {
        for (PropertyDef property : ((ItemDescriptorImpl) item.getItemDescriptor()).getProperties()) {
          if (property.getItemType() == null) continue;
          Object value = item.getPropertyValue(property.getName());
          Object cleared = value;
          if (pItem.equals(value)) {
            cleared = null;
          } else if (value instanceof Collection && ((Collection<?>) value).contains(pItem)) {
            Collection<Object> rest = value instanceof Set ? new HashSet<>((Collection<?>) value) : new ArrayList<>((Collection<?>) value);
            rest.remove(pItem);
            cleared = rest;
          } else if (value instanceof Object[] && Arrays.asList((Object[]) value).contains(pItem)) {
            List<Object> rest = new ArrayList<>(Arrays.asList((Object[]) value));
            rest.remove(pItem);
            cleared = rest.toArray(new RepositoryItem[0]);
          }
          if (cleared != value) {
            MutableRepositoryItem update = getItemForUpdate(item.getRepositoryId(), item.getItemDescriptor().getItemDescriptorName());
            update.setPropertyValue(property.getName(), cleared);
            updateItem(update);
          }
        }
      }
    }
  }

  // ---- transactions

  /** The changes of the current transaction; null outside one. */
  private Pending pending(boolean pCreate) {
    Transaction transaction;
    try {
      transaction = mTransactionManager == null ? null : mTransactionManager.getTransaction();
      if (transaction == null || transaction.getStatus() != Status.STATUS_ACTIVE) {
        return transaction == null ? null : mPending.get(transaction);
      }
    } catch (SystemException exc) {
      throw new IllegalStateException(exc);
    }
    Pending pending = mPending.get(transaction);
    if (pending == null && pCreate) {
      Pending created = new Pending();
      try {
        transaction.registerSynchronization(new Synchronization() {
          public void beforeCompletion() {
          }

          public void afterCompletion(int pStatus) {
            mPending.remove(transaction);
            if (pStatus == Status.STATUS_COMMITTED) apply(created);
          }
        });
      } catch (Exception exc) {
        throw new IllegalStateException("Cannot join the transaction", exc);
      }
      mPending.put(transaction, created);
      pending = created;
    }
    return pending;
  }

  private synchronized void apply(Pending pPending) {
    for (RepositoryItemImpl item : pPending.mChanged.values()) {
      Map<String, RepositoryItemImpl> stored = stored((ItemDescriptorImpl) item.getItemDescriptor());
      RepositoryItemImpl current = stored.get(item.getRepositoryId());
      if (current == null) stored.put(item.getRepositoryId(), item);
      else current.takeValues(item);
      changed(item);
    }
    try {
      for (RepositoryItemImpl item : pPending.mChanged.values()) addCascaded(item);
    } catch (RepositoryException exc) {
      throw new IllegalStateException(exc);
    }
    for (String key : pPending.mRemoved) {
      int colon = key.indexOf(':');
      RepositoryItemImpl removed = stored(mDescriptors.get(key.substring(0, colon))).remove(key.substring(colon + 1));
      if (removed != null) removed.setRemoved(true);
    }
  }

  /** The writes of one transaction. */
  private static class Pending {
    final Map<String, RepositoryItemImpl> mChanged = new LinkedHashMap<>();
    final Set<String> mRemoved = new HashSet<>();
  }
}
