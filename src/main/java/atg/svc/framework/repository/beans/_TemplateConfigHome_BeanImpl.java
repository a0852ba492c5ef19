/*
 * Home for in-memory TemplateConfig beans: create looks up the framework repository and its
 * TemplateConfig item descriptor, then returns a new _TemplateConfig_BeanImpl that holds no
 * repository item. No stored beans exist to look up, so both finders always throw
 * ObjectNotFoundException, and remove has no effect.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.ObjectNotFoundException;

public class _TemplateConfigHome_BeanImpl 
     extends _TemplateConfigHome_Impl
{
  
  _TemplateConfigHome_BeanImpl()
    throws javax.ejb.EJBException
  {
  }
                              
  private static final long serialVersionUID = 1L;
  
         
  public TemplateConfig create()
    throws javax.ejb.CreateException, javax.ejb.EJBException
  {
    
    
  atg.repository.Repository repository = null;
  atg.repository.RepositoryItemDescriptor itemDesc = null;
  try
  {
  repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
  // A secured repository is replaced by the repository it wraps before the descriptor lookup.
  if (repository instanceof atg.adapter.secure.GenericSecuredRepository)
    repository = ((atg.adapter.secure.GenericSecuredRepository) repository).getRepository();
  itemDesc =  RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository,"TemplateConfig");
  }
  catch (atg.datamodel.DataModelException e)
  {
    // A lookup failure becomes an EJBException that keeps the DataModelException as its cause.
    throw new javax.ejb.EJBException(e);
  }
    
        TemplateConfig beanObject = 
          new _TemplateConfig_BeanImpl();

        return beanObject;
    
  }
  public TemplateConfig create(java.lang.String pId)
    throws javax.ejb.CreateException, javax.ejb.EJBException
  {
    // pId is not used, so this behaves exactly like create().
    return create();
  }
     
  public TemplateConfig findByPrimaryKey(String primaryKey)
    throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    throw new ObjectNotFoundException();
  }
/**
 * Neither userId nor templateId is examined before the exception is thrown.
 */
public TemplateConfig findByUserId(String userId,String templateId)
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
