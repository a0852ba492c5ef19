/*
 * Serves as the repository-backed home for PanelStackInstance objects. The constructor resolves
 * the ServiceFrameworkRepository_read repository and its PanelStackInstance item descriptor into
 * static fields. create, findByPrimaryKey and remove then pass that repository to RJSupport. Each
 * returned item is wrapped as a _PanelStackInstance_ReposImpl by the shared static factory.
 * Because the repository lives in static fields, an instance must be constructed before any other
 * method is called, and every later construction overwrites the fields for all callers.
 */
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
 * _PanelStackInstance home through repository implementation
 */
public class _PanelStackInstanceHome_ReposImpl
extends _PanelStackInstanceHome_Impl {

  /**
   * Maintain compatibility with older classes
   */
  private static final long serialVersionUID = 1L;

  /**
   * _PanelStackInstance repository
   */
  public static Repository sRepository;

  /**
   * PanelStackInstance item descriptor in repository
   */
  public static RepositoryItemDescriptor sItemDescriptor;

  /**
   * Factory to wrap _PanelStackInstance repository items
   */
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory(){
    // The pNewlyCreated argument is not read; the wrapper's newly-created flag comes from
    // pItem.isTransient(), so the false passed by wrapRepositoryItem does not decide it.
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated){
      // A null item maps to a null object rather than to an empty wrapper.
      if(pItem == null) return null;
      return new _PanelStackInstance_ReposImpl(pItem, pItem.isTransient());
    }
  };

 /**
  * Constructor.
  */
  _PanelStackInstanceHome_ReposImpl()
  throws DataModelException {
    // The repository is looked up first because the descriptor lookup below takes it as an
    // argument; a DataModelException from either lookup escapes the constructor.
    sRepository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", sRepository, "PanelStackInstance");
  }

  /**
   * create.
   */
  public PanelStackInstance create() throws CreateException, EJBException {
    // If the constructor has not run, sRepository is still null when it is passed here.
    return (PanelStackInstance)
      RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read",
    		"PanelStackInstance", sFactory);
  }

  /**
   * create.
   */
  public PanelStackInstance create(String pId) throws CreateException, EJBException {
    return (PanelStackInstance)
      RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read",
      		"PanelStackInstance", pId, sFactory);
  }

  /**
   * findByPrimaryKey.
   */
  public PanelStackInstance findByPrimaryKey(String primaryKey) throws FinderException, EJBException {
    return (PanelStackInstance)
      RJSupport.findByRepositoryId(primaryKey, sRepository, "PanelStackInstance", sFactory);
  }

  /**
   * Converts a collection of _PanelStackInstance repository items to entity EJBs.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems){
    // A new list is returned each time, and its size equals the input's; a null collection throws
    // NullPointerException at iterator().
    Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while (it.hasNext()){
      // Output order follows the input iterator, and null items become null entries, for example
      // [a, null] gives [wrap(a), null].
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    }
    return coll;
  }

  /**
   * Converts a _PanelStackInstance repository item to an entity EJB.
   */
  public PanelStackInstance wrapRepositoryItem(RepositoryItem pRepositoryItem){
    return (PanelStackInstance)sFactory.wrap(pRepositoryItem, false);
  }

  /**
   * Removes an item from the home
   */
  public void remove(Object primaryKey) throws RemoveException, EJBException {
    // The type is identified twice: by item descriptor name for the repository, and by interface
    // class name.
    RJSupport.removeInstance(sRepository, primaryKey, "PanelStackInstance",
      "atg.svc.framework.repository.beans.PanelStackInstance");
  }
}
