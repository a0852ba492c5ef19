package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * This is the home interface for the Content Instance Entity Bean.
 */
public interface ContentInstanceHome extends EJBLocalHome {


  /**
   * This method creates a new <code>ContentInstance</code> object.
   *
   * @return a <code>ContentInstance</code> instance, never returns <code>null</code>.
   * @exception CreateException if an existing object could not be created
   *
   **/
  ContentInstance create()
    throws CreateException, EJBException;

  /**
   * This method creates a new <code>ContentInstance</code> object.
   *
   * @param pId the id of the content instance
   * @return a <code>ContentInstance</code> instance, never returns <code>null</code>.
   * @exception CreateException if an existing object could not be created
   *
   **/
  ContentInstance create(java.lang.String pId)
    throws CreateException, EJBException;

  /**
   * This method performs a find on attribute <code>id</code>.
   *
   * @param pId a <code>String</code> object containing parameter
   * @return a <code>ContentInstance</code> instance, never returns <code>null</code>.
   * @exception FinderException if an existing object could not be found
   *
   **/
  ContentInstance findByPrimaryKey(java.lang.String pId)
    throws FinderException, EJBException;


  /**
   * This is a wrapRepositoryItems operation.
   *
   **/
  Collection wrapRepositoryItems(Collection pRepositoryItems);


  /**
   * This is a wrapRepositoryItem operation.
   *
   **/
  ContentInstance wrapRepositoryItem(RepositoryItem pRepositoryItem);

}
