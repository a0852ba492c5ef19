/*
 * Supplies the in-memory FrameworkDefinition home. create() resolves the
 * ServiceFrameworkRepository_read repository, unwrapping a GenericSecuredRepository, and its
 * FrameworkDefinition item descriptor, turning a DataModelException into EJBException, then
 * returns a new _FrameworkDefinition_BeanImpl. With no stored items, the single-result finders
 * throw ObjectNotFoundException, the collection finders return the helper's empty collection and
 * remove(Object) does nothing.
 */
package atg.svc.framework.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import java.util.Collection;

import javax.ejb.EJBException;

/**
 * This class is the in-memory Bean implementation of the home interface for the
 * FrameworkDefinition item.  Its finders find nothing and remove does nothing.
 */
public class _FrameworkDefinitionHome_BeanImpl extends _FrameworkDefinitionHome_Impl
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_FrameworkDefinitionHome_BeanImpl.java#2 $$Change: 768842 $";
  private static final long serialVersionUID = 1L;

  /**
   * Public no-argument constructor, unlike the package-private one in the FrameworkConfig bean
   * home.
   */
  public _FrameworkDefinitionHome_BeanImpl() throws EJBException {}
  public FrameworkDefinition create() throws javax.ejb.CreateException, javax.ejb.EJBException
  {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {
    repository = RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
    // Both lookups run, and can fail, before the bean is built, so a missing repository or
    // descriptor stops creation with EJBException.
    if (repository instanceof atg.adapter.secure.GenericSecuredRepository) {
      repository = ((atg.adapter.secure.GenericSecuredRepository) repository).getRepository();
    }
    itemDesc = RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read", repository, "FrameworkDefinition");
    } catch (DataModelException e) { throw new EJBException(e); }
    FrameworkDefinition beanObject = new _FrameworkDefinition_BeanImpl();
    return beanObject;
  }
  /**
   * pId is not passed on; the bean comes from create() with no id assigned here.
   */
  public FrameworkDefinition create(String pId) throws javax.ejb.CreateException, javax.ejb.EJBException
  {
		return create();
  }
  public FrameworkDefinition findByPrimaryKey(String primaryKey) throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    throw new javax.ejb.ObjectNotFoundException();
  }
  /**
   * Collection finders answer with RJSupport's empty collection rather than throwing, so the
   * caller gets a collection result instead of an exception.
   */
  public Collection findByAppId(String appId) throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    return RJSupport.getEmptyCollection();
  }
  /**
   * Single-result finders by framework, site or both report no match with ObjectNotFoundException,
   * whatever the arguments.
   */
  public FrameworkDefinition findByFrameworkId(String appId, String frameworkId) throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    throw new javax.ejb.ObjectNotFoundException();
  }
  public Collection findBySiteId(String appId, String siteId) throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    return RJSupport.getEmptyCollection();
  }
  public FrameworkDefinition findBySiteIdAndFrameworkId(String appId, String siteId, String frameworkId) throws javax.ejb.FinderException, javax.ejb.EJBException
  {
    throw new javax.ejb.ObjectNotFoundException();
  }
  /**
   * Nothing is stored, so there is nothing to remove for any key.
   */
  public void remove(Object primaryKey) throws javax.ejb.RemoveException, javax.ejb.EJBException {}
}
