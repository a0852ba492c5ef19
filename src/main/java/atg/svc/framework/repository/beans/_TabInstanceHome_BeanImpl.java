/*
 * Home for in-memory TabInstance beans: create looks up the framework repository and its
 * TabInstance item descriptor, then returns a new _TabInstance_BeanImpl that is tied to no
 * repository item. Such beans have no stored identity, so findByPrimaryKey always throws
 * ObjectNotFoundException and remove has no effect.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.ObjectNotFoundException;

public class _TabInstanceHome_BeanImpl 
     extends _TabInstanceHome_Impl
{
  
  _TabInstanceHome_BeanImpl()
    throws javax.ejb.EJBException
  {
  }
                              
  private static final long serialVersionUID = 1L;
  
         
  public TabInstance create()
    throws javax.ejb.CreateException, javax.ejb.EJBException
  {
    
    
  atg.repository.Repository repository = null;
  atg.repository.RepositoryItemDescriptor itemDesc = null;
  try
  {
  // A secured repository wrapper is swapped for the repository it wraps before the item descriptor
  // lookup.
  repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
  if (repository instanceof atg.adapter.secure.GenericSecuredRepository)
    repository = ((atg.adapter.secure.GenericSecuredRepository) repository).getRepository();
  itemDesc =  RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository,"TabInstance");
  }
  catch (atg.datamodel.DataModelException e)
  {
    // A lookup failure reaches the caller as an EJBException, with the DataModelException as its
    // cause.
    throw new javax.ejb.EJBException(e);
  }
    
        TabInstance beanObject = 
          new _TabInstance_BeanImpl();

        return beanObject;
    
  }
  public TabInstance create(java.lang.String pId)
    throws javax.ejb.CreateException, javax.ejb.EJBException
  {
    // The id is ignored, so this behaves exactly like the no-argument create.
    return create();
  }
     
  public TabInstance findByPrimaryKey(String primaryKey)
    throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    throw new ObjectNotFoundException();
  }
     
  public void remove(Object primaryKey)
	throws javax.ejb.RemoveException, javax.ejb.EJBException
  {
	// Do nothing; no instance exists to be removed.
  }
               
}
