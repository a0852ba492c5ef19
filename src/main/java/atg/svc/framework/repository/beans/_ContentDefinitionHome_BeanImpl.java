package atg.svc.framework.repository.beans;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

/**
 * Implementation of {@link ContentDefinitionHome}
 * based on EJB Java objects. 
 *
 */
public class _ContentDefinitionHome_BeanImpl extends _ContentDefinitionHome_Impl
{
    private static final long    serialVersionUID = 1;
    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_ContentDefinitionHome_BeanImpl.java#2 $$Change: 768842 $";
    /**
     * Default constructor
     * @throws EJBException
     */
   
    public _ContentDefinitionHome_BeanImpl() throws EJBException
    {
    }

    /**
     * Create a ContentDefinition object backed by a Java bean.
     */
  
  public ContentDefinition create() 
    throws CreateException, EJBException
  {
    // A failed repository lookup is rethrown as an EJBException that wraps the DataModelException.
    javax.ejb.EJBLocalObject result_ = null;
    
    // Get Repository and RepositoryItemDescriptor, for Repositories that are accessed via JavaBeans.
    atg.repository.Repository repository_ = null;
    atg.repository.RepositoryItemDescriptor itemDesc_ = null;
    try {
      repository_ = atg.repository.tojava.runtime.RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      // A secured wrapper is unwrapped so that the descriptor comes from the underlying
      // repository.
      if (repository_ instanceof atg.adapter.secure.GenericSecuredRepository)  
        repository_ = ((atg.adapter.secure.GenericSecuredRepository) repository_).getRepository();
      itemDesc_ = atg.repository.tojava.runtime.RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository_, "ContentDefinition");
    }
    catch (atg.datamodel.DataModelException exc_) {
      throw new EJBException (exc_);
    }
    
    // Create the object (we don't create any repository-based objects)
    atg.svc.framework.repository.beans.ContentDefinition beanObject_ = new atg.svc.framework.repository.beans._ContentDefinition_BeanImpl ();
    // The bean lives only in memory; nothing is stored, so no finder below can return it.
    result_ = beanObject_;
    
    
    // Return the bean
    return (atg.svc.framework.repository.beans.ContentDefinition) result_;
  }

    /**
     * Create a ContentDefinition object backed by a Java bean; the id is ignored.
     */
  
 public ContentDefinition create (String pId) 
    throws CreateException, EJBException
 {
      // pId is ignored, and the new bean gets no id from it.
      return create();
 }
 
  public ContentDefinition findByPrimaryKey (String primaryKey)
    throws FinderException, EJBException
  { 
      // Single-object finders always throw ObjectNotFoundException, because beans are never
      // stored.
      throw new ObjectNotFoundException();
  }
  
  public Collection findByAppId (String appId)
    throws FinderException, EJBException
  { 
      // Collection finders answer with RJSupport.getEmptyCollection() instead of throwing, so
      // callers get a collection rather than an exception.
      return atg.repository.tojava.runtime.RJSupport.getEmptyCollection();
  }
  
  public ContentDefinition findByContentId (String appId, String contentId)
    throws FinderException, EJBException
  { 
      throw new ObjectNotFoundException();
  }
  
  public Collection findBySiteId (String appId, String siteId)
    throws FinderException, EJBException
  { 
      return atg.repository.tojava.runtime.RJSupport.getEmptyCollection();
  }
  
  public ContentDefinition findBySiteIdAndContentId
    (String appId, String siteId, String contentId)
    throws FinderException, EJBException
  { 
      throw new ObjectNotFoundException();
  }

  
  /**
   * Remove this object from background storage.
   */
  public void remove (Object primaryKey)
    throws RemoveException, EJBException
  {
    // Do nothing.
  }


   
}
