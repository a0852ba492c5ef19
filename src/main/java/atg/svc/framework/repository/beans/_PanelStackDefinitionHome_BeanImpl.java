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

/**
 * This home serves in-memory PanelStackDefinition beans. Single-object finders always throw
 * ObjectNotFoundException, and collection finders always return an empty collection.
 */
public class _PanelStackDefinitionHome_BeanImpl extends _PanelStackDefinitionHome_Impl {

  /** Class version string */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_PanelStackDefinitionHome_BeanImpl.java#2 $$Change: 768842 $";

  /** Serial version UID */
  private static final long serialVersionUID = 1L;

  // ---------------------------------------------------------------------------
  // Constructors

  /**
   * Public default constructor.
   *
   * @exception javax.ejb.EJBException
   *              Error occured creating EJB
   */
  public _PanelStackDefinitionHome_BeanImpl()
    throws javax.ejb.EJBException {
    super();
  }

  // ---------------------------------------------------------------------------

  /**
   * Creates the setup needed for creating a new PanelStackDefinition
   * bean.
   *
   * @return an empty in-memory PanelStackDefinition object
   *
   * @exception CreateException
   * @exception EJBException
   */
  public atg.svc.framework.repository.beans.PanelStackDefinition create()
    throws CreateException, EJBException {
    // create the in-memory object
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {
      // A DataModelException from either lookup is rethrown as an EJBException, so create fails
      // before any bean is built.
      repository =
          RJSupport.findRepository("/atg/svc/ui/framework/ServiceFrameworkRepository_read");
      // A secured wrapper is unwrapped, so the item descriptor is looked up on the underlying
      // repository.
      if (repository instanceof GenericSecuredRepository) {
        repository =
            ((GenericSecuredRepository)repository).getRepository();
      }
      itemDesc =
          RJSupport.findItemDescriptor("/atg/svc/ui/framework/ServiceFrameworkRepository_read",
                                       repository, "PanelStackDefinition");
    }
    catch (DataModelException e) {
      throw new EJBException(e);
    }

    // create the bean object */
    atg.svc.framework.repository.beans.PanelStackDefinition beanObject =
      new atg.svc.framework.repository.beans._PanelStackDefinition_BeanImpl();
    return beanObject;

  }

  /**
   * Same as create(), provide the pId but it is not used.
   * 
   * @param pId
   *          ignored
   * @return an empty in-memory PanelStackDefinition object
   * @exception CreateException
   *              if the creation fails
   * @exception EJBException
   *              if the creation fails
   */
  public PanelStackDefinition create(String pId)
    throws CreateException, EJBException {
    // The id is discarded, and the bean gets no id from it.
    return create();
  }

  // -----------------------------------

  /**
   * In-memory objects do not support findByPrimaryKey.
   * 
   * @param primaryKey
   *          ignored
   * 
   * @return nothing
   * 
   * @exception FinderException
   *              thrown directly
   * @exception EJBException
   */
  public PanelStackDefinition findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException {
    // This is javax.ejb.ObjectNotFoundException, a FinderException, so callers catching
    // FinderException see it.
    throw new ObjectNotFoundException();
  }

  /**
   * In-memory objects do not support findByAppId.
   * 
   * @param appId
   *          ignored
   * 
   * @return an empty collection
   * 
   * @exception FinderException
   * @exception EJBException
   */
  public Collection findByAppId(String appId)
    throws FinderException, EJBException {
    // This returns an empty collection, not null, so callers can iterate without a check.
    return RJSupport.getEmptyCollection();

  }

  /**
   * In-memory objects do not support findByAppIdNoSiteId
   * 
   * @param appId
   *          ignored
   * 
   * @return an empty collection
   * 
   * @exception FinderException
   * @exception EJBException
   */
  public Collection findByAppIdNoSiteId(String appId)
    throws FinderException, EJBException {
    return RJSupport.getEmptyCollection();
  }

  /**
   * In-memory objects do not support findByPanelStackId
   * 
   * @param appId
   *          ignored
   * 
   * @param panelStackId
   *          ignored
   * 
   * @return nothing
   * 
   * @exception FinderException
   *              thrown directly
   * @exception EJBException
   */
  public PanelStackDefinition findByPanelStackId(String appId,
                                                 String panelStackId)
    throws FinderException, EJBException {
    throw new ObjectNotFoundException();
  }

  /**
   * In-memory objects do not support findBySiteId
   * 
   * @param appId
   *          ignored
   * 
   * @param siteId
   *          ignored
   * 
   * @return an empty collection
   * 
   * @exception FinderException
   * @exception EJBException
   */
  public Collection findBySiteId(String appId, String siteId)
    throws FinderException, EJBException {
    return RJSupport.getEmptyCollection();
  }

  /**
   * In-memory objects do not support findBySiteIdAndPanelStackId
   * 
   * @param appId
   *          ignored
   * 
   * @param siteId
   *          ignored
   * 
   * @param panelStackId
   *          ignored
   * 
   * @return nothing
   * 
   * @exception FinderException
   *              thrown directly
   * @exception EJBException
   */
  public PanelStackDefinition findBySiteIdAndPanelStackId(String appId,
                                                          String siteId,
                                                          String panelStackId)
    throws FinderException, EJBException {
    throw new ObjectNotFoundException();
  }

  /**
   * In-memory objects do not support remove(Object pPrimaryKey)
   * 
   * @param primaryKey
   *          ignored
   * 
   * @exception EJBException
   */
  public void remove(Object primaryKey)
    throws RemoveException, EJBException {
    // Nothing is removed, and no exception is thrown for any key.
    return;
  }

}
