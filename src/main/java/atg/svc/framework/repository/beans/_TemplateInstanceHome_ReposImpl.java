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

/**
 *  _TemplateInstanceHome_ReposImpl class is the Entity Bean implementation class for the TemplateInstanceHome bean.
 */
public class _TemplateInstanceHome_ReposImpl extends _TemplateInstanceHome_Impl 
{
  private static final long serialVersionUID = 1L;

  /**
   * The Repository this interface will use.
   */
  public static Repository      sRepository;
  
  /**
   * The ItemDescriptor the bean will use.
   */
  public static RepositoryItemDescriptor    sItemDescriptor;
  
  /**
   * The factory used to wrap a RepositoryItem into a TemplateInstance.
   */
  public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory () {
    // Null in gives null out, so lookups that find nothing return null without failing.
    public Object wrap (RepositoryItem pItem, boolean pNewlyCreated) {
      if (pItem == null) {
        return null;
      }
      
      // The item's transient state decides whether the wrapper counts as newly created. The
      // pNewlyCreated argument is not used, so a transient item passed through wrapRepositoryItem
      // still becomes a new wrapper.
      _TemplateInstance_ReposImpl repositoryObject = new _TemplateInstance_ReposImpl (pItem, pItem.isTransient ());
      return repositoryObject;
    }
  };

  /**
   * _TemplateInstanceHome_ReposImpl constructor.
   */
  _TemplateInstanceHome_ReposImpl() throws DataModelException 
  {
    super();
    // These are shared statics, and every construction overwrites them. Wrapper instances read
    // sRepository when they write or remove, so a home must be built before then.
    sRepository = RJSupport.findRepository ("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
    sItemDescriptor = RJSupport.findItemDescriptor ("/atg/svc/ui/framework/ServiceFrameworkRepository_read", sRepository, "TemplateInstance");
  }

  /**
   * Create and initialize a Bean.
   * 
   * @return TemplateInstance
   */
  public TemplateInstance create () throws javax.ejb.CreateException, javax.ejb.EJBException 
  {
    return (TemplateInstance)RJSupport.createNewRepository (sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "TemplateInstance", sFactory);
  }

  /**
   * Create and initialize a Bean.
   * 
   * @param pId
   * @return TemplateInstance
   */
  public TemplateInstance create (String pId) throws javax.ejb.CreateException, javax.ejb.EJBException 
  {
    return (TemplateInstance)RJSupport.createNewRepository (sRepository, "/atg/svc/ui/framework/ServiceFrameworkRepository_read", "TemplateInstance", pId, sFactory);
  }

  /**
   * Find a TemplateInstance by its repository id.
   *    
   * @param primaryKey
   * @return TemplateInstance
   */
  public TemplateInstance findByPrimaryKey(String primaryKey) throws javax.ejb.FinderException, javax.ejb.EJBException 
  {
    // A key with no matching item gives null through sFactory.
    return (TemplateInstance)RJSupport.findByRepositoryId (primaryKey, sRepository, "TemplateInstance", sFactory);
  }

  /**
   * This method will take a collection of Repository Items and create a collection of TemplateInstance objects.
   * 
   * @param pRepositoryItems
   * @return Collection
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    // The result keeps the input's order and size. Each null element becomes a null entry, and a
    // null collection throws NullPointerException.
    Collection coll = new ArrayList ();
    for (Iterator it = pRepositoryItems.iterator (); it.hasNext (); ) {
      coll.add (wrapRepositoryItem ((RepositoryItem)it.next ()));
    }
    return coll;
  }

  /**
   * This method  creates an instance of the TemplateInstance object.
   * 
   * @param pRepositoryItem
   * @return TemplateInstance 
   */
  public TemplateInstance wrapRepositoryItem(RepositoryItem pRepositoryItem) {
    return (TemplateInstance)sFactory.wrap (pRepositoryItem, false);
  }

  /**
   * Remove the TemplateInstance with the given primary key from the repository.
   * 
   * @param primaryKey
   * @exception RemoveException
   */
  public void remove(Object primaryKey) throws javax.ejb.RemoveException, javax.ejb.EJBException  {
    // The key is passed through uncast. The interface name tells RJSupport which type is being
    // removed.
    RJSupport.removeInstance (sRepository, primaryKey, "TemplateInstance", "atg.svc.framework.repository.beans.TemplateInstance");
  }

}
