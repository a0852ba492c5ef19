package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * <p>A local home interface for the 
 * {@link atg.svc.framework.repository.beans.FrameworkObject FrameworkObject} class.
**/
public interface FrameworkObjectHome
  extends EJBLocalHome
{
  //---------------------------------------------------------

  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/FrameworkObjectHome.java#2 $$Change: 768842 $";
  
  //---------------------------------------------------------

  /**
   * <p>Creates and returns a new instance of {@link FrameworkObject FrameworkObject}.
   * @exception CreateException if an error occurs creating a new instance of the
   * repository item.
   * @exception EJBException if a general ejb exception occurs.
  **/
  public FrameworkObject create()

    throws CreateException, EJBException;

  //---------------------------------------------------------

  /**
   * <p>Creates and returns an instance of {@link FrameworkObject FrameworkObject}
   * from a pre-populated primary key.
   * @param primaryKey a pre-populated primary key for the repository item
   * @exception CreateException if an error occurs creating a new instance of the
   * repository item.
   * @exception EJBException if a general ejb exception occurs.
  **/
  public FrameworkObject create( String primaryKey )

    throws CreateException, EJBException;

  //---------------------------------------------------------

  /**
   * <p>
   * Returns an instance of {@link FrameworkObject FrameworkObject} that represents
   * the repository item specified by the primary key.
   * </p>
   * @param primaryKey the primary key for the repository item being located.
   * @exception FinderException if attempts to locate the repository item fail.
   * @exception EJBException if a general ejb exception occurs.
  **/
  public FrameworkObject findByPrimaryKey( String primaryKey )
    
      throws FinderException, EJBException;

  //---------------------------------------------------------

  /**
   * <p>
   * Translates each RepositoryItem in the supplied collection to a FrameworkObject object.
   * </p>
   * <p>
   * This method is designed to aid in the coding of this kind of accessor method:
   * <pre>
   *    public Collection getItems() {
   *      return mHome.wrapRepositoryItems( getRepositoryItems() );
   *    }
   * </pre>
   * </p>
   * @param pRepositoryItems
   * @return a list of wrapped items.
  **/
  public Collection wrapRepositoryItems( Collection pRepositoryItems );

  /** 
    * Translates a RepositoryItem to a FrameworkObject object.
    * @param pRepositoryItem to wrap
    * @return wrapped item.
    */
  public FrameworkObject wrapRepositoryItem( RepositoryItem pRepositoryItem );
}
