package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.FrameworkObject;
import atg.svc.framework.repository.beans.FrameworkObjectHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * This is the Repository Item Home implementation of all the finders, 
 * creates, removes, etc, to FrameworkObject.
 *
 */
public interface FrameworkObjectHome_PV
  extends FrameworkObjectHome
{
  /**
   * This field is implicitly public, static and final, and its text is inlined into every class
   * that reads it. The only finder is findByPrimaryKey, whose note binds ?0 to pId against the
   * fwkgObj item descriptor.
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/FrameworkObjectHome_PV.java#2 $$Change: 768842 $";

  /**
   * Creates the instance from the parameters given.
   */
  public FrameworkObject create()
   throws CreateException, EJBException;

  /**
   * Creates the instance from the parameters given.
   */
  public FrameworkObject create(String id)
   throws CreateException, EJBException;

  /**
   * finderMethod methodName="findByPrimaryKey" itemDescriptor="fwkgObj" queryString="id = ?0"
   */

  /**
   * Find instances by id.
   */
  public FrameworkObject findByPrimaryKey(String pId)
   throws FinderException, EJBException;

  /**
   * Return a Collection of Item Wrappers that correspond to 
   * the Collection of repository items passed in as parameter.
   */
  public Collection wrapRepositoryItems(Collection pItems);

  /**
   * Return a Item Wrapper that corresponds to the repository item.
   */
  public FrameworkObject wrapRepositoryItem(RepositoryItem pItem);
}// FrameworkObjectHome_PV
