package atg.svc.framework.repository.beans;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/**
 * Home for bean-based (non-repository) ContentInstance objects.
 **/
public class _ContentInstanceHome_BeanImpl extends _ContentInstanceHome_Impl
  {
    private static final long serialVersionUID = 1L;
	/** Normal JavaBean no-arg constructor. */
  _ContentInstanceHome_BeanImpl() throws EJBException
    {
    }

  
  /** Create a new bean instance after looking up the repository. */
  public ContentInstance create()
    throws CreateException, EJBException
    {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;

    try {
        // A secured repository wrapper is unwrapped to reach the underlying repository. A
        // DataModelException from either lookup is rethrown as EJBException, so create fails when
        // a lookup throws.
        repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
        if(repository instanceof GenericSecuredRepository)
          repository = ((GenericSecuredRepository)repository).getRepository();  
        itemDesc = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository,"ContentInstance");
      }
      catch(DataModelException e)
        {
        throw new EJBException(e);
        }

    // The new instance is a plain field-backed bean, and nothing is written to any repository.
    ContentInstance beanObject = new _ContentInstance_BeanImpl();

    return beanObject;
    }

  /** Create a new bean instance. */
 public ContentInstance create(String pId) 
        throws CreateException, EJBException
   {
   // pId is ignored because bean instances have no primary key.
   return create();
   }

  /** Bean instances cannot be found by primary key. */
 
  public ContentInstance findByPrimaryKey (String primaryKey)
    throws FinderException, EJBException
    {
    // Always throws, because bean instances are never stored.
    throw new ObjectNotFoundException();
    }

  /** Does nothing for bean instances. */
  public void remove (Object primaryKey)
    throws RemoveException, EJBException
    { }


  }; // _ContentInstanceHome_BeanImpl
