/*
 * Home for TemplateDefinition objects that are not stored in a repository. create returns a new
 * in-memory _TemplateDefinition_BeanImpl. Each finder either throws ObjectNotFoundException or
 * returns an empty collection, and remove by key does nothing.
 */
package atg.svc.framework.repository.beans;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

public
 class _TemplateDefinitionHome_BeanImpl
 extends _TemplateDefinitionHome_Impl
{
  
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_TemplateDefinitionHome_BeanImpl.java#2 $$Change: 768842 $";
  private static final long serialVersionUID = 1L;

  
  public
  _TemplateDefinitionHome_BeanImpl()
    throws EJBException
  {
  }


  /**
   * Looks up the repository and its TemplateDefinition item descriptor. If the lookup fails, the
   * DataModelException is rethrown as an EJBException before any bean is built.
   */
  public TemplateDefinition create()  throws CreateException, EJBException {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {
      repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");

      // A GenericSecuredRepository is replaced by the repository it wraps before the descriptor
      // lookup.
      if (repository instanceof GenericSecuredRepository) {
        repository = ((GenericSecuredRepository)repository).getRepository();
      }
      itemDesc = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository, "TemplateDefinition");

    }
    catch (DataModelException e)
    {
      throw new EJBException(e);
    }

    TemplateDefinition beanObject = new _TemplateDefinition_BeanImpl();

  return beanObject;
  }

  /**
   * The given id is ignored; the result is the same as calling create().
   */
  public TemplateDefinition create(String pId) throws CreateException, EJBException {
    return create();
  }

  /**
   * No lookup takes place, so any key ends in ObjectNotFoundException.
   */
  public TemplateDefinition findByPrimaryKey(String primaryKey) throws FinderException, EJBException {
    throw new ObjectNotFoundException();
  }

  /**
   * Both collection finders ignore their arguments and return the empty collection supplied by
   * RJSupport.
   */
  public Collection findByAppId(String appId) throws FinderException, EJBException {
    return RJSupport.getEmptyCollection();
  }

  public Collection findBySiteId(String appId, String siteId) throws FinderException, EJBException {
    return RJSupport.getEmptyCollection();
  }


  public TemplateDefinition findBySiteIdAndTemplateId(String appId, String siteId, String templateId) throws FinderException, EJBException {
    throw new ObjectNotFoundException();
  }

  public TemplateDefinition findByTemplateId(String appId, String templateId) throws FinderException, EJBException {
    throw new ObjectNotFoundException();
  }


  public void remove(Object primaryKey) throws RemoveException, EJBException
  {
  }
}
