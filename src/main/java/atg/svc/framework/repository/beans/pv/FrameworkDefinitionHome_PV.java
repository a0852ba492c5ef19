package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.FrameworkDefinition;
import atg.svc.framework.repository.beans.FrameworkDefinitionHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * This is the Repository Item Home implementation of all the finders, 
 * creates, removes, etc, to FrameworkDefinition.
 *
 */
public interface FrameworkDefinitionHome_PV
  extends FrameworkDefinitionHome
{
  /**
   * This field is implicitly public static final, and as a compile-time constant its text is
   * inlined into readers, which must be recompiled after a change. In the notes below, each
   * description shares the finderMethod comment, and ?n binds to the nth parameter counting from
   * zero. For example, findByFrameworkId("f", "a") queries framework_id = f AND app_id = a. Unlike
   * the Cell and Content homes, this home declares no lookup by user site id.
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/FrameworkDefinitionHome_PV.java#2 $$Change: 768842 $";

  
  /**
   * Creates the instance from the parameters given.
   */
  public FrameworkDefinition create()
   throws CreateException, EJBException;

  /**
   * Creates the instance from the parameters given.
   */
  public FrameworkDefinition create(String id)
   throws CreateException, EJBException;

  /**
   * finderMethod methodName="findByPrimaryKey" itemDescriptor="frameworkDefinition" queryString="id = ?0"
   */  

  public FrameworkDefinition findByPrimaryKey(String pId)
   throws FinderException, EJBException;

  /**
   * finderMethod methodName="findByAppId" itemDescriptor="frameworkDefinition" queryString="app_id = ?0"
   * Find instances by application id.
   */
  public Collection findByAppId(String pAppId)
   throws FinderException, EJBException;

  /**
   * finderMethod methodName="findByFrameworkId" itemDescriptor="frameworkDefinition" queryString="framework_id = ?0 AND app_id = ?1"
   * Find instances by framework id.
   */
  public FrameworkDefinition findByFrameworkId(String pFrameworkId, String pAppId)
   throws FinderException, EJBException;
  
  /**
   * finderMethod methodName="findBySiteId" itemDescriptor="frameworkDefinition" queryString="site_id = ?0 AND app_id = ?1"
   * Find instances by site id.
   */
  public Collection findBySiteId(String pSiteId, String pAppId)
    throws FinderException, EJBException;
  
  /**
   * finderMethod methodName="findBySiteIdAndFrameworkId" itemDescriptor="frameworkDefinition" queryString="site_id = ?0 AND framework_id = ?1 AND app_id = ?2"
   *  
   * Find instance by site id and framework id.
   */
  public FrameworkDefinition findBySiteIdAndFrameworkId(String pSiteId, String pFrameworkId, String pAppId)
    throws FinderException, EJBException;
  
  /**
   * Return a Collection of Item Wrappers that correspond to 
   * the Collection of repository items passed in as parameter.
   */
  public Collection wrapRepositoryItems(Collection pItems);

  /**
   * Return a Item Wrapper that corresponds to the repository item.
   */
  public FrameworkDefinition wrapRepositoryItem(RepositoryItem pItem);
}// FrameworkDefinitionHome_PV
