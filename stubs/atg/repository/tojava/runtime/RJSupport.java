// Stand-in for the host platform's generated-bean runtime helpers: the static calls that the
// generated homes and beans make to find repositories, create, find, read, write and remove
// items, and convert property values.
package atg.repository.tojava.runtime;

import atg.datamodel.DataModelException;
import atg.nucleus.Nucleus;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryItemImpl;
import atg.repository.rql.RqlStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;

/** Static helpers of the generated beans. */
public class RJSupport {
  /** The repository component at the path. */
  public static Repository findRepository(String pPath) throws DataModelException {
    Nucleus nucleus = Nucleus.getGlobalNucleus();
    Object repository = nucleus == null ? null : nucleus.resolveName(pPath);
    if (!(repository instanceof Repository)) throw new DataModelException("No repository at " + pPath);
    return (Repository) repository;
  }

  /** The repository's item descriptor of the name. */
  public static RepositoryItemDescriptor findItemDescriptor(String pPath, Repository pRepository, String pName)
      throws DataModelException {
    try {
      RepositoryItemDescriptor descriptor = pRepository.getItemDescriptor(pName);
      if (descriptor == null) throw new DataModelException("No item descriptor " + pName + " in " + pPath);
      return descriptor;
    } catch (RepositoryException exc) {
      throw new DataModelException("No item descriptor " + pName + " in " + pPath, exc);
    }
  }

  /** The finder's RQL statement. */
  public static RqlStatement parseRqlStatement(String pRql, String pFinderName, String pDescriptorName, String pPath)
      throws DataModelException {
    try {
      return RqlStatement.parseRqlStatement(pRql);
    } catch (RepositoryException exc) {
      throw new DataModelException("Bad RQL of finder " + pFinderName + " of " + pDescriptorName + " in " + pPath, exc);
    }
  }

  /** A bean over a new item, not yet stored. */
  public static Object createNewRepository(Repository pRepository, String pPath, String pDescriptorName,
                                           RepositoryItemObjectFactory pFactory) throws CreateException {
    return createNewRepository(pRepository, pPath, pDescriptorName, null, pFactory);
  }

  /** A bean over a new item with the id, not yet stored. */
  public static Object createNewRepository(Repository pRepository, String pPath, String pDescriptorName, String pId,
                                           RepositoryItemObjectFactory pFactory) throws CreateException {
    if (!(pRepository instanceof MutableRepository)) {
      throw new CreateException(java.text.MessageFormat.format(Constants.REPOSITORY_CANT_CREATE, pDescriptorName, pPath));
    }
    try {
      MutableRepository repository = (MutableRepository) pRepository;
      MutableRepositoryItem item = pId == null ? repository.createItem(pDescriptorName)
          : repository.createItem(pId, pDescriptorName);
      return pFactory.wrap(item, true);
    } catch (RepositoryException exc) {
      throw new EJBException(exc);
    }
  }

  /** The bean over the item with the id; ObjectNotFoundException when there is none. */
  public static Object findByRepositoryId(String pId, Repository pRepository, String pDescriptorName,
                                          RepositoryItemObjectFactory pFactory) throws FinderException {
    try {
      RepositoryItem item = pRepository.getItem(pId, pDescriptorName);
      if (item == null) throw new ObjectNotFoundException("No " + pDescriptorName + " " + pId);
      return pFactory.wrap(item, false);
    } catch (RepositoryException exc) {
      throw new EJBException(exc);
    }
  }

  /** The beans over the matching items, in the statement's order. */
  public static Collection executeRqlStatement(RqlStatement pStatement, Object[] pArgs,
                                               RepositoryItemDescriptor pDescriptor,
                                               RepositoryItemObjectFactory pFactory) throws FinderException {
    List<Object> beans = new ArrayList<>();
    try {
      RepositoryItem[] items = pStatement.executeQuery(pDescriptor.getRepositoryView(), pArgs);
      if (items != null) {
        for (RepositoryItem item : items) beans.add(pFactory.wrap(item, false));
      }
    } catch (RepositoryException exc) {
      throw new EJBException(exc);
    }
    return beans;
  }

  /** The bean over the first matching item; ObjectNotFoundException when none matches. */
  public static Object executeRqlStatementForOne(RqlStatement pStatement, Object[] pArgs,
                                                 RepositoryItemDescriptor pDescriptor,
                                                 RepositoryItemObjectFactory pFactory) throws FinderException {
    Collection beans = executeRqlStatement(pStatement, pArgs, pDescriptor, pFactory);
    if (beans.isEmpty()) throw new ObjectNotFoundException("No " + pDescriptor.getItemDescriptorName() + " for " + pStatement);
    return beans.iterator().next();
  }

  public static Object getPropertyValue(RepositoryItem pItem, String pPropertyName) {
    return pItem.getPropertyValue(pPropertyName);
  }

  /** Sets a value on the writable item that prepareInstanceForWrite gave. */
  public static void setPropertyValue(MutableRepositoryItem pItem, Object pValue, String pPropertyName, String pBeanClass) {
    if (pItem == null) throw new EJBException(pBeanClass + "." + pPropertyName + ": no writable item");
    pItem.setPropertyValue(pPropertyName, pValue);
  }

  public static Object toObject(Object pValue) {
    return pValue;
  }

  public static Object toObject(boolean pValue) {
    return Boolean.valueOf(pValue);
  }

  public static Object toObject(int pValue) {
    return Integer.valueOf(pValue);
  }

  /** A stored boolean; false when unset. */
  public static boolean toBoolean(String pBeanClass, String pPropertyName, Object pValue) {
    if (pValue == null) return false;
    if (pValue instanceof Boolean) return (Boolean) pValue;
    throw new EJBException(pBeanClass + "." + pPropertyName + " is not a boolean: " + pValue);
  }

  /** A stored number as an int; 0 when unset. */
  public static int toInteger(String pBeanClass, String pPropertyName, Object pValue) {
    if (pValue == null) return 0;
    if (pValue instanceof Number) return ((Number) pValue).intValue();
    throw new EJBException(pBeanClass + "." + pPropertyName + " is not a number: " + pValue);
  }

  /** The enumeration instance of a stored value; null for null. */
  public static Object getEnumerationByValue(Object pValue, Map pInstanceByValue, String pEnumClass,
                                             String pPropertyName, String pBeanClass) {
    if (pValue == null) return null;
    Object instance = pInstanceByValue == null ? null : pInstanceByValue.get(pValue);
    if (instance == null) {
      throw new EJBException(pBeanClass + "." + pPropertyName + ": " + pValue + " is no value of " + pEnumClass);
    }
    return instance;
  }

  /** The enumeration instance a deserialized copy stands for. */
  public static Object resolveEnumerationValue(Object pValue, Map pInstanceByValue, String pEnumClass,
                                               String pPropertyName, String pBeanClass) {
    return getEnumerationByValue(pValue, pInstanceByValue, pEnumClass, pPropertyName, pBeanClass);
  }

  /** The beans over the items of a list property. */
  public static List getRepositoryItemListPropertyValue(RepositoryItem pItem, String pPropertyName,
                                                        RepositoryItemObjectFactory pFactory, Class pBeanInterface) {
    return new ListWrapper((List) pItem.getPropertyValue(pPropertyName), pFactory);
  }

  /** Stores the items behind the beans of a list. */
  public static void setRepositoryItemListPropertyValue(MutableRepositoryItem pItem, List pValue, String pPropertyName,
                                                        String pBeanClass, Class pBeanInterface) {
    List<Object> items = null;
    if (pValue != null) {
      items = new ArrayList<>();
      for (Object bean : pValue) {
        items.add(bean instanceof RepositoryItemWrapper ? ((RepositoryItemWrapper) bean)._getRepositoryItem() : bean);
      }
    }
    setPropertyValue(pItem, items, pPropertyName, pBeanClass);
  }

  public static boolean isRemoved(RepositoryItem pItem) {
    try {
      return pItem instanceof RepositoryItemImpl && ((RepositoryItemImpl) pItem).isRemoved();
    } catch (RepositoryException exc) {
      throw new EJBException(exc);
    }
  }

  /** The same item of the same repository. */
  public static boolean isSameInstance(RepositoryItem pItem, RepositoryItem pOther) {
    return pItem != null && pOther != null && pItem.getRepository() == pOther.getRepository()
        && Objects.equals(pItem.getRepositoryId(), pOther.getRepositoryId());
  }

  /** Adds a new item, or stores the changes of an existing one. */
  public static void writeInstance(Repository pRepository, MutableRepositoryItem pItem, boolean pNewlyCreated,
                                   String pBeanClass) {
    try {
      if (pNewlyCreated) ((MutableRepository) pRepository).addItem(pItem);
      else ((MutableRepository) pRepository).updateItem(pItem);
    } catch (RepositoryException | ClassCastException exc) {
      throw new EJBException("Cannot write " + pBeanClass + " " + pItem, exc);
    }
  }

  /** The writable item to change: the one held, else a writable form of the item. */
  public static MutableRepositoryItem prepareInstanceForWrite(Repository pRepository, RepositoryItem pItem,
                                                              MutableRepositoryItem pMutableItem, String pBeanClass) {
    if (pMutableItem != null) return pMutableItem;
    try {
      MutableRepositoryItem item = ((MutableRepository) pRepository).getItemForUpdate(pItem.getRepositoryId(),
          pItem.getItemDescriptor().getItemDescriptorName());
      if (item == null) throw new EJBException(pBeanClass + " " + pItem.getRepositoryId() + " no longer exists");
      return item;
    } catch (RepositoryException | ClassCastException exc) {
      throw new EJBException("Cannot write " + pBeanClass + " " + pItem, exc);
    }
  }

  /** Removes the item given, or the item whose id is given. */
  public static void removeInstance(Repository pRepository, Object pItemOrId, String pDescriptorName, String pBeanClass) {
    String id = pItemOrId instanceof RepositoryItem ? ((RepositoryItem) pItemOrId).getRepositoryId() : (String) pItemOrId;
    if (!(pRepository instanceof MutableRepository)) {
      throw new EJBException(java.text.MessageFormat.format(Constants.REPOSITORY_NOT_MUTABLE_FOR_REMOVE, pBeanClass));
    }
    try {
      ((MutableRepository) pRepository).removeItem(id, pDescriptorName);
    } catch (RepositoryException exc) {
      throw new EJBException(java.text.MessageFormat.format(Constants.CANT_FIND_ITEM_FOR_REMOVE, pBeanClass, id), exc);
    }
  }

  /** A detached bean has no primary key. */
  public static Object cantCallGetPrimaryKeyOnBean() {
    throw new EJBException("A detached bean has no primary key");
  }

  public static Collection getEmptyCollection() {
    return new ArrayList();
  }
}
