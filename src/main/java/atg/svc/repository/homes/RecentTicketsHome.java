package atg.svc.repository.homes;

import atg.svc.repository.beans.RecentTickets;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home for RecentTickets items. The no-argument create lets the repository assign the id.
 * findByPrimaryKey throws ObjectNotFoundException when no item has that id. Finders never return
 * null; an empty collection means no match. The plain finders sort by id descending, while the Asc
 * variants and findByUserTypeAndTicket sort ascending. Repository failures surface as
 * EJBException.
 */
public interface RecentTicketsHome extends EJBLocalHome
{

  /**
   * The version string for this class.
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/homes/RecentTicketsHome.java#2 $$Change: 768842 $";
  
  /**
  * Creates the item with the required parameters
  */
  RecentTickets create()
    throws CreateException,
      EJBException;

  /**
  * Creates the item with the provided itemId
  * and with the required parameters
  */
  RecentTickets create(String pId)
    throws CreateException,
      EJBException;

  /**
  * Retrieve an instance of the component by it's primary key.
  */
  RecentTickets findByPrimaryKey(java.lang.String primaryKey)
    throws FinderException,
      EJBException;

  /**
   * Find an existing item.
   */
  java.util.Collection<RecentTickets> findByUser(java.lang.String pUserId)
     throws FinderException,
       EJBException;

  /**
   * Find an existing item.
   */
  java.util.Collection<RecentTickets> findByUserAndType(java.lang.String pUserId,
                                                         java.lang.String pType)
     throws FinderException,
       EJBException;

  /**
   * Find an existing item.
   */
  java.util.Collection<RecentTickets> findByUserAndTypeAsc(java.lang.String pUserId,
                                                            java.lang.String pType)
     throws FinderException,
       EJBException;

  /**
   * Find an existing item.
   */
  java.util.Collection<RecentTickets> findByUserAscOrder(java.lang.String pUserId)
     throws FinderException,
       EJBException;

  /**
   * Find an existing item.
   */
  java.util.Collection<RecentTickets> findByUserTypeAndTicket(java.lang.String pUserId,
                                                               java.lang.String pType,
                                                               java.lang.String pTicketId)
     throws FinderException,
       EJBException;

}
