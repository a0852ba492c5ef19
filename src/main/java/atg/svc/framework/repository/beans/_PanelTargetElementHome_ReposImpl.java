/*
 * Serves as the repository-backed home for PanelTargetElement objects, mirroring the
 * PanelStackInstance home. Construction stores the repository and the PanelTargetElement item
 * descriptor in static fields that create, findByPrimaryKey and remove hand to RJSupport. The
 * static factory wraps items as _PanelTargetElement_ReposImpl. PanelStackInstance repository
 * objects also use it to wrap their panelTargetElements list. An instance must be built before
 * these methods or that list conversion rely on sRepository.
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
 * _PanelTargetElement home through repository implementation
 */
public class _PanelTargetElementHome_ReposImpl
extends _PanelTargetElementHome_Impl {

  /**
   * Maintain compatibility with older classes
   */
  private static final long serialVersionUID = 1L;

  /**
   * _PanelTargetElement repository
   */
  public static Repository sRepository;

  /**
   * PanelTargetElement item descriptor in repository
   */
  public static RepositoryItemDescriptor sItemDescriptor;

  /**
   * Factory to wrap _PanelTargetElement repository items
   */
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory(){
    // Whether the wrapper counts as newly created is taken from pItem.isTransient(), not from
    // pNewlyCreated.
    public Object wrap(RepositoryItem pItem, boolean pNewlyCreated){
      // A null item stays null, so null list elements are not turned into wrappers.
      if(pItem == null) return null;
      return new _PanelTargetElement_ReposImpl(pItem, pItem.isTransient());
    }
  };

 /**
  * Constructor.
  */
  _PanelTargetElementHome_ReposImpl()
  throws DataModelException {
    // This assignment is shared by every instance; building a second home replaces the value seen
    // by the first.
    sRepository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", sRepository, "PanelTargetElement");
  }

  /**
   * create.
   */
  public PanelTargetElement create() throws CreateException, EJBException {
    // With no id given, the new item's id is left to RJSupport; the overload below supplies pId
    // instead.
    return (PanelTargetElement)
      RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read",
    		"PanelTargetElement", sFactory);
  }

  /**
   * create.
   */
  public PanelTargetElement create(String pId) throws CreateException, EJBException {
    return (PanelTargetElement)
      RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read",
      		"PanelTargetElement", pId, sFactory);
  }

  /**
   * findByPrimaryKey.
   */
  public PanelTargetElement findByPrimaryKey(String primaryKey) throws FinderException, EJBException {
    // The key is the repository id, matching what _PanelTargetElement_ReposImpl.getPrimaryKey
    // returns.
    return (PanelTargetElement)
      RJSupport.findByRepositoryId(primaryKey, sRepository, "PanelTargetElement", sFactory);
  }

  /**
   * Converts a collection of _PanelTargetElement repository items to entity EJBs.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems){
    // Wrapping keeps input order and size, and a null collection throws NullPointerException here.
    Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while (it.hasNext()){
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    }
    return coll;
  }

  /**
   * Converts a _PanelTargetElement repository item to an entity EJB.
   */
  public PanelTargetElement wrapRepositoryItem(RepositoryItem pRepositoryItem){
    // Delegates to the factory, so a null item gives null.
    return (PanelTargetElement)sFactory.wrap(pRepositoryItem, false);
  }

  /**
   * Removes an item from the home
   */
  public void remove(Object primaryKey) throws RemoveException, EJBException {
    // The item descriptor name and the interface class name both identify the removed type.
    RJSupport.removeInstance(sRepository, primaryKey, "PanelTargetElement",
      "atg.svc.framework.repository.beans.PanelTargetElement");
  }
}
