package atg.svc.framework.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * Repository-backed home. The repository and descriptor are held in static fields that every
 * instance shares.
 */
public class _PanelInstanceHome_ReposImpl extends _PanelInstanceHome_Impl {

private static final long serialVersionUID = 1L;

  //-------------------------------------
  /**
   * Constructor for _PanelInstanceHome_ReposImpl
   */
  _PanelInstanceHome_ReposImpl() throws DataModelException {
    // Each construction overwrites the static fields for all instances. If the lookup throws, the
    // earlier values remain.
    sRepository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", sRepository, "PanelInstance");
  }
  
  /* Handles wrapping repository items in PanelInstance objects. */
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
     public Object wrap(RepositoryItem pItem, boolean pNewlyCreated) {
        // A null item maps to a null wrapper instead of throwing.
        if (pItem == null)
            return null;
        // The wrapper's transient state comes from the item itself.
        return new _PanelInstance_ReposImpl(pItem, pItem.isTransient());
     }
  };

  //-----------------------------------
  /* Specific to RepositoryBean */
  //-----------------------------------
  /* Our item descriptor */
  public static RepositoryItemDescriptor sItemDescriptor;

  /* Our repository */
  public static Repository sRepository;

  //-----------------------------------
  // From RJBeanHome, handle creates
  //-----------------------------------

  /**
   * Create a PanelInstance.
   * @return the new object
   * @throws javax.ejb.CreateException
   * @throws javax.ejb.EJBException
   */
  public PanelInstance create() throws CreateException, EJBException
  {
     // Relies on sRepository having been set by a constructor; it is null before any instance is
     // built.
     return (PanelInstance) RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "PanelInstance", sFactory);
  }

  /**
   * Create a PanelInstance with the given id.
   * @return the new object
   * @throws javax.ejb.CreateException
   * @throws javax.ejb.EJBException
   */
  public PanelInstance create(String pId) throws CreateException, EJBException
  {
     // pId is passed through as the repository id of the new item.
     return (PanelInstance) RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "PanelInstance", pId, sFactory);
  }

  //-----------------------------------
  // From RJBeanHome, handle finders
  //-----------------------------------

  /**
   * Find the identified object.
   * @param primaryKey the primary key identifying the object to find.
   * @return the identified object
   * @throws javax.ejb.FinderException
   * @throws javax.ejb.EJBException
   */
  public PanelInstance findByPrimaryKey(String primaryKey) throws FinderException, EJBException
  {
     // Found items are wrapped by the same factory, so callers always get _PanelInstance_ReposImpl
     // objects.
     return (PanelInstance) RJSupport.findByRepositoryId(primaryKey, sRepository, "PanelInstance", sFactory);
  }

  /* Handles wrapping repository items in PanelInstance objects. */
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
      // Keeps iteration order, and null items produce null entries. A null argument throws
      // NullPointerException.
      Collection coll = new ArrayList();
      Iterator it = pRepositoryItems.iterator();
      while (it.hasNext()) {
          coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
      }
      return coll;
  }

  public PanelInstance wrapRepositoryItem(RepositoryItem pRepositoryItem) {
      // Passes false for newly created; the factory takes the transient state from the item.
      return (PanelInstance) sFactory.wrap(pRepositoryItem, false);
  }

  //-----------------------------------
  // From RJBeanHome, handle removes
  //-----------------------------------

  /**
   * Removes the identified instance from the repository.
   */
  public void remove(Object primaryKey) throws RemoveException, EJBException {
     // The class name is given as a string and must be kept in step if the PanelInstance interface
     // moves or is renamed.
     RJSupport.removeInstance(sRepository, primaryKey, "PanelInstance", "atg.svc.framework.repository.beans.PanelInstance");
  }

}
