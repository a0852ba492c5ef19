/*
 * Repository-backed InstanceObject home. Its constructor resolves the repository and item
 * descriptor into static fields that every method reads, so an instance must be built before
 * create, find or remove work. A shared factory wraps each repository item by its descriptor name
 * into a matching subtype, falling back to a generic InstanceObject wrapper. create, find and the
 * wrap methods all go through that factory.
 */
package atg.svc.framework.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryException;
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

public class _InstanceObjectHome_ReposImpl 
      extends atg.svc.framework.repository.beans._InstanceObjectHome_Impl
{
  private static final long serialVersionUID = 1L;

  /*package*/ _InstanceObjectHome_ReposImpl() throws DataModelException{
    // Each construction overwrites the shared statics; the constructor throws DataModelException
    // when the repository or descriptor cannot be found.
    sRepository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
    sItemDescriptor = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", sRepository, "InstanceObject");
  }

  // Static fields cached on the home
  public static Repository sRepository;
  public static RepositoryItemDescriptor sItemDescriptor;
  /**
   * Chooses the wrapper class by exact, case-sensitive descriptor name, with an item's transient
   * flag passed to the wrapper; for example an item whose descriptor is "TabInstance" becomes a
   * _TabInstance_ReposImpl.
   */
  public static RepositoryItemObjectFactory sFactory = 
    new RepositoryItemObjectFactory() {
      public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
      {
        // A null item wraps to null, so null entries pass straight through.
        if (pItem == null) {
          return null;
        }
	try {
	  if(pItem.getItemDescriptor().getItemDescriptorName().equals("ContentInstance")){
	    return new atg.svc.framework.repository.beans._ContentInstance_ReposImpl(pItem, pItem.isTransient());
	  }
	  if(pItem.getItemDescriptor().getItemDescriptorName().equals("TemplateInstance")){
	    return new atg.svc.framework.repository.beans._TemplateInstance_ReposImpl(pItem, pItem.isTransient());
	  }
	  if(pItem.getItemDescriptor().getItemDescriptorName().equals("FrameworkInstance")){
	    return new atg.svc.framework.repository.beans._FrameworkInstance_ReposImpl(pItem, pItem.isTransient());
	  }
	  if(pItem.getItemDescriptor().getItemDescriptorName().equals("SkinInstance")){
	    return new atg.svc.framework.repository.beans._SkinInstance_ReposImpl(pItem, pItem.isTransient());
	  }
	  if(pItem.getItemDescriptor().getItemDescriptorName().equals("TabInstance")){
	    return new atg.svc.framework.repository.beans._TabInstance_ReposImpl(pItem, pItem.isTransient());
	  }
	  if(pItem.getItemDescriptor().getItemDescriptorName().equals("CellInstance")){
	    return new atg.svc.framework.repository.beans._CellInstance_ReposImpl(pItem, pItem.isTransient());
	  }
	  if(pItem.getItemDescriptor().getItemDescriptorName().equals("PanelStackInstance")){
	    return new atg.svc.framework.repository.beans._PanelStackInstance_ReposImpl(pItem, pItem.isTransient());
	  }
	  if(pItem.getItemDescriptor().getItemDescriptorName().equals("PanelInstance")){
	    return new atg.svc.framework.repository.beans._PanelInstance_ReposImpl(pItem, pItem.isTransient());
	  }
	  if(pItem.getItemDescriptor().getItemDescriptorName().equals("PanelTargetElement")){
	    return new atg.svc.framework.repository.beans._PanelTargetElement_ReposImpl(pItem, pItem.isTransient());
	  }
	} catch (RepositoryException e) {}
        // Any descriptor name not matched above, including "InstanceObject" itself, gets the
        // generic wrapper.
        return new atg.svc.framework.repository.beans._InstanceObject_ReposImpl(pItem, pItem.isTransient());
      }
    };

  
  public InstanceObject create() throws CreateException, EJBException {
    // The new repository item is wrapped by sFactory, so the result's class depends on the created
    // item's descriptor.
    return 
      (InstanceObject)RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "InstanceObject", sFactory);
  }

  public InstanceObject create(String pId) throws CreateException, EJBException
  {

    // Same as create() but with the caller's repository id for the new item.
    return 
      (InstanceObject)RJSupport.createNewRepository(sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "InstanceObject", pId, sFactory);
  }

  public InstanceObject findByPrimaryKey(String primaryKey) throws FinderException, EJBException {
    // Found items are wrapped through sFactory, so a stored TabInstance, say, comes back as its
    // subtype rather than a plain InstanceObject.
    return 
      (InstanceObject)RJSupport.findByRepositoryId(primaryKey, sRepository, "InstanceObject", _InstanceObjectHome_ReposImpl.sFactory);
  }
  @Override
  public Collection wrapRepositoryItems(Collection pRepositoryItems) 
  {
    // Output keeps the input's iteration order, one entry per item, with null items giving null
    // entries; a null collection throws NullPointerException.
    Collection coll = new ArrayList();
    Iterator it = pRepositoryItems.iterator();
    while(it.hasNext()){
      coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
    }
    return coll;
  }
  @Override
  public InstanceObject wrapRepositoryItem(RepositoryItem pRepositoryItem) 
  {
    // Passes false for the newly-created flag, as the items come from an existing collection.
    return 
      (InstanceObject)_InstanceObjectHome_ReposImpl.sFactory.wrap(pRepositoryItem, false);
  }
  public void remove(Object primaryKey) throws RemoveException, EJBException {
    // Removal uses the static repository, so it depends on a prior construction just as create
    // does.
    RJSupport.removeInstance(sRepository, primaryKey, "InstanceObject", "atg.svc.framework.repository.beans.InstanceObject");
  }

}
