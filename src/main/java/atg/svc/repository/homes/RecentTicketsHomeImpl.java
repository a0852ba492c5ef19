/*
 * Serves RecentTickets items from the ticketing repository. The constructor finds the repository
 * through JNDI, keeps a mutable view of it when the repository allows changes, reads the item
 * descriptor, and parses the five RQL finder queries once. Each finder passes its arguments to
 * executeRqlStatement, which runs the query and wraps each item in a RecentTickets bean. Creating
 * and removing items work only when the repository is mutable. Failures during setup surface as
 * DataModelException, and repository errors after setup surface as EJBException.
 */
package atg.svc.repository.homes;

import atg.datamodel.DataModelException;
import atg.repository.MutableRepository;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.rql.RqlStatement;
import atg.repository.tojava.runtime.Constants;
import atg.svc.repository.beans.RecentTickets;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class RecentTicketsHomeImpl
  implements RecentTicketsHome
{

  /**
   * The version string for this class.
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/homes/RecentTicketsHomeImpl.java#2 $$Change: 768842 $";
  
  /**
   * JNDI name looked up in the constructor; it also appears in error messages.
   */
  private static final String REPOSITORY_PATH =
    "dynamo:/atg/ticketing/TicketingRepository";
  private static final String ITEM_DESCRIPTOR_NAME = "RecentTickets";

  public RecentTicketsHomeImpl()
     throws DataModelException
  {
    try
    {
      // A failed lookup throws NamingException, which is rethrown as DataModelException, so
      // construction fails instead of leaving a half-built home.
      InitialContext ctx = new InitialContext();
      mRepository = (Repository) ctx.lookup( REPOSITORY_PATH );
    }
    catch(NamingException e)
    {
      throw new DataModelException("Unable to resolve Repository " + REPOSITORY_PATH, e);
    }
    // mMutableRepository stays null for read-only repositories, and create and remove check it to
    // refuse changes.
    if(mRepository != null &&  mRepository instanceof MutableRepository )
    {
      mMutableRepository = (MutableRepository) mRepository;
    }
    try
    {
      mItemDescriptor = mRepository.getItemDescriptor( ITEM_DESCRIPTOR_NAME );
      // Placeholders ?0, ?1 and ?2 are bound by position from the varargs given to
      // executeRqlStatement, so each finder must pass userId, type and ticketId in that order.
      // DESC returns the highest id first, ASC the lowest first.
      mFindByUser = RqlStatement.parseRqlStatement( "userId = ?0 ORDER BY id SORT DESC CASE IGNORECASE" );
      mFindByUserAndType = RqlStatement.parseRqlStatement( "userId = ?0 AND type = ?1 ORDER BY id SORT DESC CASE IGNORECASE" );
      mFindByUserAndTypeAsc = RqlStatement.parseRqlStatement( "userId = ?0 AND type = ?1 ORDER BY id SORT ASC CASE IGNORECASE" );
      mFindByUserAscOrder = RqlStatement.parseRqlStatement( "userId = ?0 ORDER BY id SORT ASC CASE IGNORECASE" );
      mFindByUserTypeAndTicket = RqlStatement.parseRqlStatement( "userId = ?0 AND type = ?1 AND ticketId = ?2 ORDER BY id SORT ASC CASE IGNORECASE" );
    }
    catch(RepositoryException e)
    {
      throw new DataModelException("Error initializing RecentTicketsHomeImpl", e);
    }
  }

  public RecentTickets create()
    throws CreateException,
      EJBException
  {
    // A null id makes createNewRecentTickets ask the repository to assign the id.
    return createNewRecentTickets( null );
  }

  public RecentTickets create(String pId)
    throws CreateException,
      EJBException
  {
    return createNewRecentTickets( pId );
  }

  public RecentTickets findByPrimaryKey(java.lang.String primaryKey)
     throws FinderException,
       EJBException
  {
    try
    {
      // A missing item gives ObjectNotFoundException, which callers can tell apart from a
      // repository failure, which gives EJBException.
      RepositoryItem item = mRepository.getItem( primaryKey, ITEM_DESCRIPTOR_NAME );
      if(item == null)
        throw new ObjectNotFoundException();
      return new RecentTickets( item );
    }
    catch(RepositoryException e)
    {
       // The cast to Object[] makes the array supply the format arguments one by one instead of
       // being passed as a single argument.
       throw new EJBException( MessageFormat.format( Constants.FINDBYID_EXCEPTION_MESSAGE, 
                                                     (Object[]) new String[]{REPOSITORY_PATH, ITEM_DESCRIPTOR_NAME, primaryKey} ),
                               e );
    }
  }

 
  public java.util.Collection<RecentTickets> findByUser(java.lang.String pUserId)
     throws FinderException,
       EJBException
  {
    Collection<RecentTickets> items = executeRqlStatement( mFindByUser, pUserId);
    return items;
  }

 
  public java.util.Collection<RecentTickets> findByUserAndType(java.lang.String pUserId,
                                                               java.lang.String pType)
     throws FinderException,
       EJBException
  {
    // Arguments match ?0 = userId and ?1 = type in the parsed query.
    Collection<RecentTickets> items = executeRqlStatement( mFindByUserAndType, pUserId, pType );
    return items;
  }

 
  public java.util.Collection<RecentTickets> findByUserAndTypeAsc(java.lang.String pUserId,
                                                               java.lang.String pType)
     throws FinderException,
       EJBException
  {
    Collection<RecentTickets> items = executeRqlStatement( mFindByUserAndTypeAsc, pUserId, pType );
    return items;
  }

 
  public java.util.Collection<RecentTickets> findByUserAscOrder(java.lang.String pUserId)
     throws FinderException,
       EJBException
  {
    Collection<RecentTickets> items = executeRqlStatement( mFindByUserAscOrder, pUserId);
    return items;
  }
 
  public java.util.Collection<RecentTickets> findByUserTypeAndTicket(java.lang.String pUserId,
                                                                     java.lang.String pType,
                                                                     java.lang.String pTicketId)
     throws FinderException,
       EJBException
  {
    // Returns a collection even though all three fields are constrained, because the query can
    // match more than one item.
    Collection<RecentTickets> items = executeRqlStatement( mFindByUserTypeAndTicket, pUserId, pType, pTicketId );
    return items;
  }

  private RecentTickets createNewRecentTickets( String pRepositoryId )
    throws EJBException
  {
    if(mMutableRepository != null)
    {
      try
      {
        MutableRepository mr = (MutableRepository) mRepository;
        RepositoryItem item = null;
        // Chooses between a repository-generated id and the caller's id; for example,
        // create("abc") calls createItem("abc", "RecentTickets").
        if(pRepositoryId == null)
          item = mr.createItem( ITEM_DESCRIPTOR_NAME );
        else
          item = mr.createItem( pRepositoryId, ITEM_DESCRIPTOR_NAME );
        return new RecentTickets( item, true );
      }
      catch(RepositoryException e)
      {
        throw new EJBException(e);
      }
    }
    else
    {
      // A read-only repository gives EJBException here, not CreateException.
      throw new EJBException( MessageFormat.format( Constants.REPOSITORY_CANT_CREATE, ITEM_DESCRIPTOR_NAME,
                                                    REPOSITORY_PATH ) );
    }
  }

  /**
   * Never returns null: a null or empty query result yields an empty list, and items keep the
   * order given by the query's ORDER BY clause.
   */
  private Collection<RecentTickets> executeRqlStatement( RqlStatement pRql,
                                            Object ... pArgs)
  {
    ArrayList<RecentTickets> itemList = new ArrayList<RecentTickets>();
    try
    {
      RepositoryItem[] items = pRql.executeQuery( mItemDescriptor.getRepositoryView(), pArgs);
      if(items != null)
      {
        for(int i=0; i<items.length; i++)
        {
          itemList.add( new RecentTickets( items[i] ) );
        }
      }
      return itemList;
    }
    catch(RepositoryException e)
    {
      throw new EJBException(e);
    }
  }
  
  public void remove( Object pItemId )
    throws RemoveException,
      EJBException
  {
    // The mutability check comes first, so a read-only repository gives RemoveException before the
    // id is cast or looked up.
    if(mMutableRepository == null)
      throw new RemoveException( MessageFormat.format( Constants.REPOSITORY_NOT_MUTABLE_FOR_REMOVE, RecentTickets.class.getName() ) );
    
    // The id must be a String; any other type gives ClassCastException.
    String itemId = (String) pItemId;
    try
    {
      // The item is looked up before removal so that a missing item gives a clear RemoveException
      // instead of depending on what removeItem does.
      if(mMutableRepository.getItem( itemId, mItemDescriptor.getItemDescriptorName() ) == null)
        throw new RemoveException( MessageFormat.format( Constants.CANT_FIND_ITEM_FOR_REMOVE, RecentTickets.class.getName(), pItemId ) );
      mMutableRepository.removeItem( itemId, mItemDescriptor.getItemDescriptorName() );
    }
    catch(RepositoryException exc)
    {
      throw new EJBException( exc );
    }
  }


  /**
   * Set only in the constructor and shared by all finders, create and remove.
   */
  private Repository mRepository;
  private MutableRepository mMutableRepository;
  private RepositoryItemDescriptor mItemDescriptor;
  private RqlStatement mFindByUser;
  private RqlStatement mFindByUserAndType;
  private RqlStatement mFindByUserAndTypeAsc;
  private RqlStatement mFindByUserAscOrder;
  private RqlStatement mFindByUserTypeAndTicket;


}
