/*
 * Converts between repository objects and detached bean objects, and writes beans back inside a
 * transaction. Reading runs getBeanImpl, which creates a bean from the repository object's bean
 * home, copies properties into it (then unwraps collection and map wrappers) and copies the id.
 * Saving hands a SaveCollectionRunner to the transaction service; each bean is either created or
 * looked up by id, its nested beans are swapped for repository objects, and it is copied and
 * written. Every reflective call shares mMethodCache, and deletion may first remove references,
 * decided by a descriptor attribute that is cached per class in mRemoveReferencesCache.
 */
package atg.svc.repository.service;

import atg.core.exception.ContainerRuntimeException;
import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryUtils;
import atg.repository.tojava.runtime.CollectionWrapper;
import atg.repository.tojava.runtime.ListWrapper;
import atg.repository.tojava.runtime.MapWrapper;
import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJObject;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RepositoryItemWrapper;
import atg.repository.tojava.runtime.SetWrapper;
import atg.service.perfmonitor.PerfStackMismatchException;
import atg.service.perfmonitor.PerformanceMonitor;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.svc.repository.service.exception.PersistenceException;
import atg.svc.transaction.TransactionService;
import atg.svc.transaction.exception.TransactionException;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * Provides methods for copying the properties of a repository bean
 * into a repository object and vice-versa.
 */
public class RepositoryService extends GenericService {
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/RepositoryService.java#3 $$Change: 788278 $";
  /**
   * Must be set before save or saveCollection, because runSave calls straight through the value
   * returned by getTransactionService.
   */
  private TransactionService mTransactionService;
  /**
   * Name of the bean-descriptor attribute read from item descriptors and bean classes; only a
   * value of "true" turns on reference removal before an object is deleted.
   */
  public static final String REMOVE_REFERENCES_ON_DELETE_ATTRIBUTE = "removeReferencesOnDelete";

  /**
   * Transaction service used for save operations.
   */
  public TransactionService getTransactionService() {
    return mTransactionService;
  }

  /**
   * Transaction service used for save operations.
   */
  public void setTransactionService(TransactionService pTransactionService) {
    mTransactionService = pTransactionService;
  }

  /**
   * Property names that transformMembers and unwrapMembers skip; an entry may be a plain property
   * name or an itemDescriptor.property pair. It stays null until setExcludedProperties runs, and
   * isExcludedProperty then treats nothing as excluded.
   */
  private Set mExcludedProperties;

  public String[] getExcludedProperties() {
    // Returns a new array each call, so changing it does not change the set.
    return (String[]) mExcludedProperties.toArray(new String[mExcludedProperties.size()]);
  }

  public void setExcludedProperties(String[] pExcludedProperties) {
    // Duplicate names collapse into one set entry.
    mExcludedProperties = new HashSet(Arrays.asList(pExcludedProperties));
  }

  /**
   * A property is excluded either by its plain name or as "itemDescriptor.property".
   */
  private boolean isExcludedProperty(String pItemDescriptor, String pProperty) {
    // Example: with the set {"id", "user.password"}, property password on item descriptor user is
    // excluded by the second check, while password on descriptor order is not.
    if (mExcludedProperties != null) {
      if (mExcludedProperties.contains(pProperty))
        return true;

      if (mExcludedProperties.contains(pItemDescriptor + "." + pProperty))
        return true;
    }

    return false;
  }

  /**
   * Returns a bean version of the objects passed in. Only repository objects
   * should be passed into this method.
   * @param pRepositoryObject a repository object
   * @return the converted bean
   */
  public RJBeanObject getBeanImpl(Object pRepositoryObject) {
    // The performance operation opened here is closed in the finally block, so it ends even when
    // conversion throws; a stack mismatch there is only logged.
    try {
      if (PerformanceMonitor.isEnabled())
        PerformanceMonitor.startOperation(getName(), "edit");

      // A bean is returned as the same instance, with no copy made.
      if (pRepositoryObject instanceof RJBeanObject) {
        return (RJBeanObject) pRepositoryObject;
      }

      if (!(pRepositoryObject instanceof RJRepositoryObject)) {
        throw new IllegalArgumentException("pRepositoryObject parameter is not instanceof RJRepositoryObject but " + pRepositoryObject.getClass().getName());
      }

      RJRepositoryObject reposImpl = (RJRepositoryObject) pRepositoryObject;

      // Creates a fresh bean from the repository object's bean home, fills its properties through
      // copyTo (which also unwraps wrappers), and only then sets its id with copyId.
      RJBeanObject beanImpl = (RJBeanObject) createObject(reposImpl._getBeanHome());
      copyTo(reposImpl, beanImpl);
      copyId(reposImpl, beanImpl);

      if (isLoggingDebug())
        logDebug("getEditableObject called.  Returning: " + beanImpl._getItemDescriptorName() + ", id: " + getId(beanImpl));

      return beanImpl;
    } finally {
      if (PerformanceMonitor.isEnabled()) {
        try {
          PerformanceMonitor.endOperation(getName(), "edit");
        } catch (PerfStackMismatchException e) {
          if (isLoggingError())
            logError(e);
        }
      }
    }
  }

  /**
   * Returns a bean version of the objects passed in. Only repository objects
   * should be passed into this method.
   * @param pRepositoryObject a repository object
   * @return the converted bean
   */
  public RJBeanObject edit(Object pRepositoryObject) {
    // Same behaviour as getBeanImpl, under another name.
    return getBeanImpl(pRepositoryObject);
  }

  /**
   * Returns a collection of bean objects that map to the repository objects
   * in the passed-in collection.
   * @param pReposImplCollection a collection of repository objects
   * @return a collection of bean objects
   */
  public List getBeanImplCollection(Collection pReposImplCollection) {
    // For empty input this returns the shared immutable empty list, so callers must not add to the
    // result in that case.
    if (pReposImplCollection.isEmpty()) {
      return Collections.EMPTY_LIST;
    }

    List editableList = new ArrayList(pReposImplCollection.size());
    Iterator iterator = pReposImplCollection.iterator();

    while (iterator.hasNext()) {
      // Each element is converted separately through getBeanImpl, so one performance operation is
      // recorded per element.
      editableList.add(getBeanImpl(iterator.next()));
    }

    return editableList;
  }

  /**
   * Returns a collection of bean objects that map to the repository objects
   * in the passed-in collection.
   * @param pCollection a collection of repository objects
   * @return a collection of bean objects
   */
  public List editCollection(Collection pCollection) {
    return getBeanImplCollection(pCollection);
  }

  /**
   * Saves the passed-in bean object.
   * @param pBeanObject the bean to persist.
   * @throws ObjectNotFoundException if lookup/creation fails
   */
  public void save(Object pBeanObject) throws ObjectNotFoundException, PersistenceException {
    // Wraps the single bean in a one-element list so that it takes the same transactional path as
    // saveCollection.
    Collection coll = new ArrayList();
    coll.add(pBeanObject);

    saveCollection(coll);
  }

  /**
   * Saves the passed-in collection of bean objects.
   * @param pObjects the collection of beans to persist.
   * @throws ObjectNotFoundException if lookup/creation fails
   */
  public void saveCollection(Collection pObjects) throws ObjectNotFoundException, PersistenceException {
    // runSave unwraps a failing TransactionException, so callers see the original
    // ObjectNotFoundException or PersistenceException.
    runSave(new SaveCollectionRunner(pObjects));
  }

  /**
   * Saves the passed-in collection of repository objects.
   * @param pObjects the collection of repository objects to persist.
   * @throws PersistenceException if writing an object fails
   */
  public void writeRepositoryCollection(Collection pObjects) throws PersistenceException {
    // Unlike saveCollection, this writes each repository object directly, without going through
    // the transaction service.
    if (pObjects == null)
      throw new IllegalArgumentException("The pObject parameter cannot be null.");

    Iterator iterator = pObjects.iterator();
    while (iterator.hasNext()) {
      Object objectToSave = iterator.next();
      if (objectToSave instanceof RJRepositoryObject) {
        RJRepositoryObject rjRepositoryObject = (RJRepositoryObject) objectToSave;
        try {
          // An EJBException from the write becomes a PersistenceException that carries the
          // object's id and item descriptor name.
          rjRepositoryObject.writeInstance();
        } catch (EJBException e) {
          throw new PersistenceException("Caught exception on writeInstance", e, this.getId(rjRepositoryObject), rjRepositoryObject._getItemDescriptorName());
        }
      } else {
        if (isLoggingError()) {
          if (objectToSave != null) {
            throw new IllegalArgumentException("Attempted to save object not instanceof RJRepositoryObject: " + "class.name=" + objectToSave.getClass().getName());
          } else {
            throw new IllegalArgumentException("Attempted to save null object.");
          }
        }
      }
    }
  }

  /**
   * Deletes the passed-in repository object.
   * @param pRepositoryObject the repository object to remove.
   */
  public void delete(Object pRepositoryObject) throws ObjectNotFoundException, PersistenceException {
    // The type is checked here, but deleteCollection casts each element itself and throws
    // ClassCastException for anything that is not a repository object.
    if (!(pRepositoryObject instanceof RJRepositoryObject)) {
      throw new IllegalArgumentException("pRepositoryObject parameter is not instanceof RJRepositoryObject but " + pRepositoryObject.getClass().getName());
    }

    Collection coll = new ArrayList();
    coll.add(pRepositoryObject);

    deleteCollection(coll);
  }

  /**
   * Deletes the passed-in collection of repository objects.
   * @param pObjects a collection of repository objects to remove.
   * @throws PersistenceException
   */
  public void deleteCollection(Collection pObjects) throws ObjectNotFoundException, PersistenceException {
    if (pObjects == null)
      throw new IllegalArgumentException("The pObjects parameter cannot be null.");

    for (Iterator it = pObjects.iterator(); it.hasNext();) {
      RJRepositoryObject rjRepositoryObject = (RJRepositoryObject) it.next();

      // References are removed before the item itself; a failure on any object stops the loop, and
      // objects earlier in the collection have already been processed.
      removeReferencesToRepositoryObject(rjRepositoryObject);

      try {
        rjRepositoryObject.remove();
      } catch (RemoveException e) {
        throw new PersistenceException("Caught RemoveException trying to remove " + rjRepositoryObject + ", id=" + getId(rjRepositoryObject));
      }
    }
  }

  /**
   * Same removal loop as deleteCollection, except that references to the objects are never removed
   * first.
   */
  public void removeRepositoryCollection(Collection pObjects) throws PersistenceException {
    if (pObjects == null) {
      throw new IllegalArgumentException("The pObject parameter cannot be null.");
    }

    Iterator iterator = pObjects.iterator();
    while (iterator.hasNext()) {
      RJRepositoryObject rjRepositoryObject = (RJRepositoryObject) iterator.next();
      try {
        rjRepositoryObject.remove();
      } catch (RemoveException e) {
        throw new PersistenceException("Caught RemoveException trying to remove " + rjRepositoryObject + ", id=" + getId(rjRepositoryObject));
      }
    }
  }

  public RepositoryItem getRepositoryItem(Object pRepositoryObject) {
    if (pRepositoryObject instanceof RJRepositoryObject) {
      // The check is on RJRepositoryObject, but the cast is to RepositoryItemWrapper, so the
      // object must implement both.
      return ((RepositoryItemWrapper) pRepositoryObject)._getRepositoryItem();
    }

    throw new IllegalArgumentException("pRepositoryObject argument must implement " + "RJRepositoryObject not " + pRepositoryObject.getClass().getName());
  }

  public boolean isNew(Object pBeanObject) {
    // A bean counts as new when its id, read reflectively, is empty; the save runner uses this to
    // choose between creating and updating.
    return StringUtils.isEmpty(getId(pBeanObject));
  }

  public boolean isBean(Object pBeanObject) {
    return (pBeanObject instanceof RJBeanObject);
  }

  /**
   * Returns the repository 'bean' with the given id using the given home.
   * @param pHome the home to use to get the bean
   * @param pId the id of the bean to return
   * @throws ObjectNotFoundException if no object found for the pId.
   */
  private RJRepositoryObject findByPrimaryKey(Object pHome, String pId) throws ObjectNotFoundException {
    if (isLoggingDebug()) {
      logDebug("findByPrimaryKey called for home: " + pHome.getClass().getName() + ", id: " + pId);
    }

    try {
      // The home is called reflectively. A FinderException raised inside the call becomes
      // ObjectNotFoundException, and any other failure inside it becomes
      // ContainerRuntimeException.
      return (RJRepositoryObject) invokeMethod(pHome, "findByPrimaryKey", new String[]{pId}, new Class[]{String.class});
    } catch (InvocationTargetException e) {
      Throwable ex = e.getTargetException();
      if (ex instanceof FinderException) {
        throw new ObjectNotFoundException("findByPrimaryKey invoke failed. Home: " + pHome.getClass().getName() + ", Id: '" + pId + "'", ex);
      }

      throw new ContainerRuntimeException(e);
    }
  }

  /**
   * Creates an instance of the object from the passed-in home.
   * @param pHome the home for which to create the object.
   * @return an instance of the object
   */
  private RJObject createObject(Object pHome) {
    try {
      if (isLoggingDebug()) {
        logDebug("createObject called for home: " + pHome.getClass().getName());
      }

      // Calls the home's no-argument create; the null parameter types reach Class.getMethod, which
      // treats them as an empty parameter list.
      return (RJObject) invokeMethod(pHome, "create", null, null);
    } catch (InvocationTargetException e) {
      throw new ContainerRuntimeException(e.getTargetException());
    }
  }

  /**
   * Returns the repository object corresponding to the passed in bean object.
   * Null is returned if the bean has no id or no repository home.
   * @param pObject a bean object
   */
  private RJRepositoryObject getRepositoryObjectForBean(RJBeanObject pObject) throws ObjectNotFoundException {
    // Returns null both when the id is missing and when there is no repository home; callers that
    // receive null skip the value.
    String id = getId(pObject);

    if (id == null)
      return null;

    if (pObject._getRepositoryHome() == null)
      return null;

    RJRepositoryObject repositoryObject = findByPrimaryKey(pObject._getRepositoryHome(), id);

    if (isLoggingDebug()) {
      logDebug("Got repository object for bean of type: " + pObject._getItemDescriptorName() + ", id: " + id);
    }

    return repositoryObject;
  }

  private Collection getRepositoryCollection(Collection pObjects) throws ObjectNotFoundException {
    Collection coll = null;
    // The result matches the input's kind: a set stays a HashSet, and anything else becomes an
    // ArrayList. Beans with no id or no home are dropped, and other elements are copied as they
    // are. Example: [beanA with id 1, beanB with no id, "x"] becomes [repository object for 1,
    // "x"].
    if (pObjects instanceof Set) {
      coll = new HashSet();
    } else if (pObjects instanceof List) {
      coll = new ArrayList();
    } else {
      coll = new ArrayList();
    }

    for (Iterator it = pObjects.iterator(); it.hasNext();) {
      Object obj = it.next();

      if (obj instanceof RJBeanObject) {
        RJRepositoryObject repositoryObject = getRepositoryObjectForBean((RJBeanObject) obj);

        if (repositoryObject != null) {
          coll.add(repositoryObject);
        }
      } else {
        coll.add(obj);
      }
    }

    return coll;
  }

  private Map getRepositoryMap(Map pObjects) throws ObjectNotFoundException {
    if (pObjects == null)
      return null;

    Map map = new HashMap();

    for (Iterator it = pObjects.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();
      // Keys are cast to String, so a map with other key types throws ClassCastException here.
      String key = (String) entry.getKey();
      Object obj = entry.getValue();

      if (obj instanceof RJBeanObject) {
        RJRepositoryObject repositoryObject = getRepositoryObjectForBean((RJBeanObject) obj);
        if (repositoryObject != null)
          map.put(key, repositoryObject);
      } else {
        map.put(key, obj);
      }
    }

    return map;
  }

  /**
   * Unwraps the passed-in collection. Converts the instance of CollectionWrapper to
   * either a List or a Set depending on the instance type.
   */
  private Collection unwrapCollection(CollectionWrapper pCollection) {
    Collection retVal = null;

    // SetWrapper contents go into a HashSet; ListWrapper and any other wrapper go into an
    // ArrayList.
    if (pCollection instanceof SetWrapper) {
      retVal = new HashSet();
    } else if (pCollection instanceof ListWrapper) {
      retVal = new ArrayList();
    } else {
      retVal = new ArrayList();
    }

    for (Iterator it = pCollection.iterator(); it.hasNext();) {
      retVal.add(it.next());
    }

    return retVal;
  }

  private Map unwrapMap(MapWrapper pMap) {
    // Shallow copy: keys and values are carried over unchanged into a plain HashMap.
    Map retVal = new HashMap();

    for (Iterator it = pMap.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();
      Object key = entry.getKey();

      retVal.put(key, entry.getValue());
    }

    return retVal;
  }

  /**
   * Transforms all of the members of the passed-in Repository bean object
   * so that they contain instances of repository objects instead of repository
   * beans.
   * @param pBeanImpl a repository bean object
   */
  private void transformMembers(RJBeanObject pBeanImpl) throws ObjectNotFoundException {
    try {
      if (PerformanceMonitor.isEnabled())
        PerformanceMonitor.startOperation(getName(), "transformMembers");

      // The bean's properties are found through introspection on each call. Every property that
      // has a setter and is not excluded is read through its getter, then written back when it
      // holds a collection, map or bean; scalar values are left untouched.
      PropertyDescriptor[] properties = Introspector.getBeanInfo(pBeanImpl.getClass()).getPropertyDescriptors();

      for (int i = 0; i < properties.length; i++) {
        if (isExcludedProperty(pBeanImpl._getItemDescriptorName(), properties[i].getName()))
          continue;

        Method writeMethod = properties[i].getWriteMethod();

        if (writeMethod == null) {
          continue;
        }

        Object readResult = invokeMethod(pBeanImpl, properties[i].getReadMethod(), null);

        if (readResult != null) {
          // Collections are tested before maps, and maps before beans. A bean-valued property with
          // no repository object keeps its bean.
          if (readResult instanceof Collection) {
            Collection collection = getRepositoryCollection((Collection) readResult);
            invokeMethod(pBeanImpl, writeMethod, new Object[]{collection});
          } else if (readResult instanceof Map) {
            Map map = getRepositoryMap((Map) readResult);
            invokeMethod(pBeanImpl, writeMethod, new Object[]{map});
          } else if (readResult instanceof RJBeanObject) {
            RJRepositoryObject reposImpl = getRepositoryObjectForBean((RJBeanObject) readResult);
            if (reposImpl != null)
              invokeMethod(pBeanImpl, writeMethod, new Object[]{reposImpl});
          }
        }
      }
    } catch (IntrospectionException e) {
      // Introspection and reflective failures are rethrown unchecked, so a caller of save sees
      // them as ContainerRuntimeException.
      throw new ContainerRuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new ContainerRuntimeException(e);
    } finally {
      if (PerformanceMonitor.isEnabled()) {
        try {
          PerformanceMonitor.endOperation(getName(), "transformMembers");
        } catch (PerfStackMismatchException e) {
          if (isLoggingError())
            logError(e);
        }
      }
    }
  }

  /**
   * Replaces collection and map wrapper members of the bean with plain
   * collection and map copies.
   */
  private void unwrapMembers(RJBeanObject pBeanImpl) {
    try {
      if (PerformanceMonitor.isEnabled())
        PerformanceMonitor.startOperation(getName(), "unwrapMembers");

      // Walks the properties the same way as transformMembers, but replaces CollectionWrapper and
      // MapWrapper values with plain HashSet, ArrayList or HashMap copies; other values are left
      // as they are.
      PropertyDescriptor[] properties = Introspector.getBeanInfo(pBeanImpl.getClass()).getPropertyDescriptors();

      for (int i = 0; i < properties.length; i++) {
        if (isExcludedProperty(pBeanImpl._getItemDescriptorName(), properties[i].getName()))
          continue;

        Method writeMethod = properties[i].getWriteMethod();

        if (writeMethod == null)
          continue;

        Object readResult = invokeMethod(pBeanImpl, properties[i].getReadMethod(), null);

        if (readResult == null)
          continue;

        if (readResult instanceof CollectionWrapper) {
          Collection collection = unwrapCollection((CollectionWrapper) readResult);
          invokeMethod(pBeanImpl, writeMethod, new Object[]{collection});
        } else if (readResult instanceof MapWrapper) {
          Map map = unwrapMap((MapWrapper) readResult);
          invokeMethod(pBeanImpl, writeMethod, new Object[]{map});
        }
      }
    } catch (IntrospectionException e) {
      throw new ContainerRuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new ContainerRuntimeException(e);
    } finally {
      if (PerformanceMonitor.isEnabled()) {
        try {
          PerformanceMonitor.endOperation(getName(), "unwrapMembers");
        } catch (PerfStackMismatchException e) {
          if (isLoggingError())
            logError(e);
        }
      }
    }
  }

  private void removeReferencesToRepositoryObject(RJRepositoryObject pObject) throws PersistenceException {
    // References are removed only when the descriptor attribute says so and the wrapper holds an
    // item. A RepositoryException becomes a PersistenceException, which stops deleteCollection
    // before remove is called.
    if (removeReferencesOnDelete(pObject) && (pObject instanceof RepositoryItemWrapper)) {
      RepositoryItem item = ((RepositoryItemWrapper) pObject)._getRepositoryItem();

      if (item != null) {
        try {
          RepositoryUtils.removeReferencesToItem(item);
        } catch (RepositoryException re) {
          throw new PersistenceException(re);
        }
      }
    }
  }

  /**
   * Per-class Boolean answers for objects that are not RepositoryItemWrapper; every read and write
   * synchronizes on the map itself.
   */
  private Map mRemoveReferencesCache = new HashMap();

  private boolean removeReferencesOnDelete(Object pRepositoryObject) throws PersistenceException {
    if (pRepositoryObject instanceof RepositoryItemWrapper) {
      RepositoryItem item = ((RepositoryItemWrapper) pRepositoryObject)._getRepositoryItem();

      if (item == null)
        return false;

      String value = null;
      try {
        // The attribute comes from the item descriptor's bean descriptor. A RepositoryException
        // leaves value null, so the answer is false, and the comparison here is case-sensitive.
        value = (String) item.getItemDescriptor().getBeanDescriptor().getValue(REMOVE_REFERENCES_ON_DELETE_ATTRIBUTE);
      } catch (RepositoryException re) {
      }

      if ("true".equals(value)) {
        return true;
      } else {
        return false;
      }
    }

    return removeReferencesOnDelete(pRepositoryObject.getClass());
  }

  private boolean removeReferencesOnDelete(Class pBeanClass) throws PersistenceException {
    Boolean remove = null;

    // The lookup and the store each take the lock on their own; the descriptor search runs outside
    // the lock.
    synchronized (mRemoveReferencesCache) {
      remove = (Boolean) mRemoveReferencesCache.get(pBeanClass);
    }

    if (remove == null) {
      String value = (String) findFeatureDescriptorAttribute(pBeanClass, REMOVE_REFERENCES_ON_DELETE_ATTRIBUTE);

      // Case-insensitive: "TRUE" gives true, while null or any other text gives false, and either
      // answer is cached.
      if ("true".equalsIgnoreCase(value)) {
        remove = Boolean.TRUE;
      } else {
        remove = Boolean.FALSE;
      }

      synchronized (mRemoveReferencesCache) {
        mRemoveReferencesCache.put(pBeanClass, remove);
      }
    }

    return remove.booleanValue();
  }

  /**
   * Checks the class's own bean descriptor first, then each interface recursively in declared
   * order, then the superclass; the first non-null value wins. Recursion ends with null once
   * getSuperclass returns null, which happens above Object and for interfaces.
   */
  private Object findFeatureDescriptorAttribute(Class pBeanClass, String pAttributeName) throws PersistenceException {
    if (pBeanClass == null)
      return null;

    BeanInfo info = null;
    try {
      info = Introspector.getBeanInfo(pBeanClass);
    } catch (IntrospectionException ie) {
      throw new PersistenceException(ie);
    }

    Object value = info.getBeanDescriptor().getValue(pAttributeName);

    if (value != null)
      return value;

    Class[] interfaces = pBeanClass.getInterfaces();
    for (int i = 0; i < interfaces.length; i++) {
      value = findFeatureDescriptorAttribute(interfaces[i], pAttributeName);
      if (value != null)
        return value;
    }

    return findFeatureDescriptorAttribute(pBeanClass.getSuperclass(), pAttributeName);
  }

  /**
   * Reflected methods shared by every invokeMethod call, keyed by class name and method name; the
   * map is synchronized for concurrent callers.
   */
  private Map mMethodCache = Collections.synchronizedMap(new HashMap());

  private String getId(Object pObject) {
    try {
      // Ids are read by method name through reflection, and an exception thrown by getId itself is
      // rethrown wrapped in ContainerRuntimeException.
      return (String) invokeMethod(pObject, "getId", null, null);
    } catch (InvocationTargetException e) {
      throw new ContainerRuntimeException(e.getTargetException());
    }
  }

  private void setId(Object pObject, String pId) {
    try {
      invokeMethod(pObject, "setId", new Object[]{pId}, new Class[]{String.class});
    } catch (InvocationTargetException e) {
      throw new ContainerRuntimeException(e.getTargetException());
    }
  }

  private void copyTo(RJRepositoryObject pSource, RJBeanObject pDestination) {
    try {
      if (PerformanceMonitor.isEnabled())
        PerformanceMonitor.startOperation(getName(), "copyTo(RJRepositoryObject, RJBeanObject)");

      try {
        // Calls the repository object's copyTo, looked up with the bean's object interface class
        // as its parameter type, and then unwrapMembers replaces any wrappers the bean now holds.
        invokeMethod(pSource, "copyTo", new Object[]{pDestination}, new Class[]{pDestination._getObjectInterfaceClass()});
      } catch (InvocationTargetException e) {
        throw new ContainerRuntimeException(e);
      }

      unwrapMembers(pDestination);
    } finally {
      if (PerformanceMonitor.isEnabled()) {
        try {
          PerformanceMonitor.endOperation(getName(), "copyTo(RJRepositoryObject, RJBeanObject)");
        } catch (PerfStackMismatchException e) {
          if (isLoggingError())
            logError(e);
        }
      }
    }
  }

  private void copyTo(RJBeanObject pSource, RJRepositoryObject pDestination) throws ObjectNotFoundException {
    try {
      if (PerformanceMonitor.isEnabled())
        PerformanceMonitor.startOperation(getName(), "copyTo(RJBeanObject, RJRepositoryObject)");

      // transformMembers changes the source bean in place, so after a save the bean's properties
      // hold repository objects instead of nested beans.
      transformMembers(pSource);
      try {
        invokeMethod(pSource, "copyTo", new Object[]{pDestination}, new Class[]{pDestination._getObjectInterfaceClass()});
      } catch (InvocationTargetException e) {
        throw new ContainerRuntimeException(e);
      }
    } finally {
      if (PerformanceMonitor.isEnabled()) {
        try {
          PerformanceMonitor.endOperation(getName(), "copyTo(RJBeanObject, RJRepositoryObject)");
        } catch (PerfStackMismatchException e) {
          if (isLoggingError())
            logError(e);
        }
      }
    }
  }

  /**
   * Copies the id from the first argument to the second: from repository object to bean in
   * getBeanImpl, and from the new repository object back to the bean in writeNewObject.
   */
  private void copyId(Object pRepositoryImpl, Object pBeanImpl) {
    String repositoryId = getId(pRepositoryImpl);

    setId(pBeanImpl, repositoryId);
  }

  private Object invokeMethod(Object obj, String methodName, Object[] params, Class[] paramTypes) throws InvocationTargetException {
    // The method is resolved against the object's runtime class and then served from the cache.
    Method method = getMethod(obj.getClass(), methodName, paramTypes);
    return invokeMethod(obj, method, params);
  }

  /**
   * IllegalAccessException and EJBException become ContainerRuntimeException;
   * InvocationTargetException is passed through so callers can inspect the target exception.
   */
  private Object invokeMethod(Object obj, Method method, Object[] params) throws InvocationTargetException {
    try {
      return method.invoke(obj, params);
    } catch (IllegalAccessException e) {
      throw new ContainerRuntimeException(e);
    } catch (EJBException e) {
      throw new ContainerRuntimeException(e);
    } catch (InvocationTargetException ex) {
      throw ex;
    }
  }

  private Method getMethod(Class clazz, String methodName, Class[] params) {
    try {
      // For a class named p.Foo and method getId the key is p.Foo-getId; setAccessible runs once
      // before caching, so later calls reuse the prepared Method.
      String key = formKey(clazz.getName(), methodName);
      if (mMethodCache.containsKey(key)) {
        return (Method) mMethodCache.get(key);
      } else {
        Method method = clazz.getMethod(methodName, params);
        method.setAccessible(true);

        mMethodCache.put(key, method);
        return method;
      }
    } catch (NoSuchMethodException e) {
      throw new ContainerRuntimeException(e);
    }
  }

  private String formKey(String className, String methodName) {
    return className + "-" + methodName;
  }

  private void runSave(CollectionRunner runner) throws ObjectNotFoundException, PersistenceException {
    try {
      // An ObjectNotFoundException or PersistenceException carried by the TransactionException is
      // rethrown as it is; any other source is wrapped in ContainerRuntimeException.
      getTransactionService().runTransaction(runner);
    } catch (TransactionException e) {
      Throwable ex = e.getSourceException();
      if (ex instanceof ObjectNotFoundException) {
        throw (ObjectNotFoundException) ex;
      } else if (ex instanceof PersistenceException) {
        throw (PersistenceException) ex;
      } else {
        throw new ContainerRuntimeException(ex);
      }
    }
  }

  /**
   * Per-object callback for the transaction service. It saves beans or writes repository objects,
   * and wraps checked failures in TransactionException so that runSave can unwrap them.
   */
  protected class SaveCollectionRunner extends CollectionRunner {
    public SaveCollectionRunner(Collection pObjects) {
      super(pObjects);
    }

    @Override
    public void runTransaction(Object pObject) throws TransactionException {
      try {
        if (PerformanceMonitor.isEnabled())
          PerformanceMonitor.startOperation(getName(), "SaveCollectionRunner.runTransaction");

        if (pObject instanceof RJBeanObject) {
          RJBeanObject beanImpl = (RJBeanObject) pObject;

          // New beans get a freshly created repository object; any other bean is looked up by its
          // id.
          if (isNew(beanImpl)) {
            writeNewObject(beanImpl);
          } else {
            writeExistingObject(beanImpl);
          }
        } else if (pObject instanceof RJRepositoryObject) {
          RJRepositoryObject reposImpl = (RJRepositoryObject) pObject;
          try {
            reposImpl.writeInstance();
          } catch (EJBException e) {
            throw new PersistenceException("Caught exception on writeInstance.", e, getId(reposImpl), reposImpl._getItemDescriptorName());
          }
        } else {
          throw new IllegalArgumentException("pObject must be of type RJBeanObject or RJRepositoryObject not " + pObject.getClass().getName());
        }
      } catch (ObjectNotFoundException e) {
        throw new TransactionException(e);
      } catch (PersistenceException e) {
        throw new TransactionException(e);
      } finally {
        if (PerformanceMonitor.isEnabled()) {
          try {
            PerformanceMonitor.endOperation(getName(), "SaveCollectionRunner.runTransaction");
          } catch (PerfStackMismatchException e) {
            if (isLoggingError())
              logError(e);
          }
        }
      }
    }

    private void writeNewObject(RJBeanObject pBeanImpl) throws ObjectNotFoundException, PersistenceException {
      // A bean with no repository home is only logged and skipped, and save still returns
      // normally.
      if (pBeanImpl._getRepositoryHome() == null) {
        if (isLoggingError())
          logError("Bean object does not have respoitory home and could not create repository object.");
        return;
      }

      RJRepositoryObject reposImpl = (RJRepositoryObject) createObject(pBeanImpl._getRepositoryHome());
      // update copies the bean and writes it, then copyId puts the newly assigned id back on the
      // bean, so the next save of the same bean takes the update path.
      update(reposImpl, pBeanImpl);
      copyId(reposImpl, pBeanImpl);
    }

    private void writeExistingObject(RJBeanObject pBeanImpl) throws ObjectNotFoundException, PersistenceException {
      try {
        // When no repository object matches the bean's id, the bean is created anew and receives a
        // new id.
        update(getRepositoryObjectForBean(pBeanImpl), pBeanImpl);
      } catch (ObjectNotFoundException e) {
        writeNewObject(pBeanImpl);
      }
    }

    private void update(RJRepositoryObject pReposImpl, RJBeanObject pBeanImpl) throws ObjectNotFoundException, PersistenceException {
      // Readies the repository object before the bean's properties are copied in and the instance
      // is written.
      pReposImpl.prepareInstanceForWrite();
      copyTo(pBeanImpl, pReposImpl);

      if (isLoggingDebug())
        logDebug("update called for item-descriptor: " + pReposImpl._getItemDescriptorName() + ", id: " + getId(pReposImpl));

      try {
        pReposImpl.writeInstance();
      } catch (EJBException e) {
        throw new PersistenceException("Unable to write object: " + pReposImpl.toString(), e);
      }
    }
  }

}
