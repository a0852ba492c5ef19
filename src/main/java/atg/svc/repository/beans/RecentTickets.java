/*
 * Wraps one repository item holding a ticket id, a user id and a RecentTicketsType, and lets
 * callers read it and write it back. Reads go to the item given to the constructor. Writes go to a
 * mutable item that prepareInstanceForWrite() fetches from the item's repository, or to the item
 * itself when it was passed in as newly created and already mutable. writeInstance() then adds
 * that mutable item if it is new or updates it otherwise, and remove() deletes the stored item by
 * id and item descriptor name.
 */
package atg.svc.repository.beans;

import atg.adapter.secure.SecuredRepositoryObject;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemImpl;

import javax.ejb.EJBException;

//-----------------------------------------------------------------------------

/**
 * Wraps a RepositoryItem and provides a bean like interface to
 * manipulating it.
 * An object of this type will have one of the following modes:
 *   mItem -> reference the underlying RepositoryItem that was passed to the constructor
 *   mMutableItem -> reference a MutableRepositoryItem that was *newly* created or
 *     an existing item that was converted from mItem to a from mMutableItem  
 */
public class RecentTickets 
{
  //---------------------------------------------------------------------------
  // Variables, Constants, and Enums
  //---------------------------------------------------------------------------

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/beans/RecentTickets.java#2 $$Change: 768842 $";





  //---------------------------------------------------------------------------
  // Constructors/Initializers
  //---------------------------------------------------------------------------

  public RecentTickets (RepositoryItem pItem, boolean pNewlyCreated)
  {
    // Chains to the one-argument constructor so mItem is set first; only a new item that is
    // already mutable becomes the write target at once, otherwise the first write fetches one.
    this(pItem);
    mNewlyCreated = pNewlyCreated;
    if (mNewlyCreated && pItem instanceof MutableRepositoryItem)
      mMutableItem = (MutableRepositoryItem)pItem;
  }



  //---------------------------------------------------------------------------
  // Methods
  //---------------------------------------------------------------------------

  //----------------------------------------
  // Constructors
  //----------------------------------------

  public RecentTickets(RepositoryItem pItem)
  {
    mItem = pItem;
  }

  //----------------------------------------
  // setPropertyValue(), getPropertyValue()
  //----------------------------------------

  /**
   * Requires the object to be mutable; see prepareInstanceForWrite().
   */
  public void setPropertyValue(String pPropertyName, Object pPropertyValue)
  {
    mMutableItem.setPropertyValue(pPropertyName,pPropertyValue);
  }

  public Object getPropertyValue(String pPropertyName)
  {
    // Reads use mItem even after a mutable item has been fetched for writing, so getters report
    // what mItem holds rather than reading mMutableItem.
    Object result = mItem.getPropertyValue(pPropertyName);
    return result;
  }

  //----------------------------------------
  // Property: id (associated with getId() and setId()
  //----------------------------------------

  private static final String ID_PROPERTY = "id";


  public String getId()
  {
    // The id is also the key that prepareInstanceForWrite() and remove() use to find the stored
    // item.
    return (String) mItem.getPropertyValue(ID_PROPERTY);
  }

  public void setId(String pId)
    throws EJBException
  {
    prepareInstanceForWrite();
    setPropertyValue(ID_PROPERTY,pId);
  }

  //----------------------------------------
  // Property: ticketId (associated with getTicketId() and setTicketId()
  //----------------------------------------

  private static final String TICKET_ID_PROPERTY = "ticketId";


  public String getTicketId()
    throws EJBException
  {
    return (String) mItem.getPropertyValue(TICKET_ID_PROPERTY);
  }

  public void setTicketId(String pTicketId)
    throws EJBException
  {
    prepareInstanceForWrite();
    setPropertyValue(TICKET_ID_PROPERTY,pTicketId);
  }

  //----------------------------------------
  // Property: type (associated with getType() and setType()
  //----------------------------------------

  private static final String TYPE_PROPERTY = "type";


  public RecentTicketsType getType()
    throws EJBException
  {
    String result = (String) getPropertyValue(TYPE_PROPERTY);
    // valueOf needs the exact constant name: a stored "viewed" maps to viewed, a null value throws
    // NullPointerException and an unknown string throws IllegalArgumentException.
    return RecentTicketsType.valueOf(result);
  }

  public void setType(RecentTicketsType pType)
    throws EJBException
  {
    prepareInstanceForWrite();
    // Stores the constant's name, for example worked becomes "worked", which getType() reads back
    // with valueOf.
    setPropertyValue(TYPE_PROPERTY,pType.toString());
  }

  //----------------------------------------
  // Property: userId (associated with getUserId() and setUserId()
  //----------------------------------------

  private static final String USER_ID_PROPERTY = "userId";


  public String getUserId()
    throws EJBException
  {
    return (String) getPropertyValue(USER_ID_PROPERTY);
  }

  public void setUserId(String pUserId)
    throws EJBException
  {
    prepareInstanceForWrite();
    setPropertyValue(USER_ID_PROPERTY,pUserId);
  }


  //----------------------------------------
  // isRemoved
  //----------------------------------------

  public boolean isRemoved() throws EJBException
  {
    // unwrap secured items to reach the underlying implementation
    RepositoryItemImpl impl;
    // An item that is neither a secured wrapper nor a RepositoryItemImpl fails the cast with
    // ClassCastException.
    if (mItem instanceof SecuredRepositoryObject)
      impl = (RepositoryItemImpl) ((SecuredRepositoryObject)mItem)
        .getRepositoryItem();
    else
      impl = (RepositoryItemImpl) mItem;
    boolean result = false;
    try {
      result = impl.isRemoved();
    } catch (RepositoryException e) {
      // The checked RepositoryException is rethrown as the unchecked EJBException this bean API
      // declares.
      throw new EJBException(e);
    }
    return result;
  }

  //----------------------------------------
  // Copy To (Copy Constructor)
  //----------------------------------------

  public void copyTo(RecentTickets pDestination)
    throws EJBException
  {
    // Copies ticketId, userId and type but not id, so the destination keeps its own identity;
    // nothing is stored until the destination's writeInstance() runs.
    pDestination.setTicketId(getTicketId());
    pDestination.setUserId(getUserId());
    pDestination.setType(getType());
  }

  //----------------------------------------
  // writeInstance(), remove(), prepareInstanceForWrite()
  //----------------------------------------

  public void writeInstance()
    throws EJBException
  {
    prepareInstanceForWrite();
    MutableRepository mutableRepository = (MutableRepository) mMutableItem.getRepository();
    try {
      if (mNewlyCreated)
        mutableRepository.addItem(mMutableItem);
      else
        mutableRepository.updateItem(mMutableItem);
    } catch (RepositoryException e) {
      throw new EJBException("Unable to write to item repository",e);
    }
    // Cleared only after a successful write, so a second call updates instead of adding the same
    // item twice; after an exception it stays set and a retry adds again.
    mNewlyCreated = false;
  }

  public void remove()
    throws EJBException
  {
    prepareInstanceForWrite();
    MutableRepository mutableRepository = (MutableRepository) mMutableItem.getRepository();
    try {
      // Deletes by the id read from mItem and mItem's item descriptor name, the same key
      // prepareInstanceForWrite() uses.
      mutableRepository.removeItem(getId(),mItem.getItemDescriptor().getItemDescriptorName());
    } catch (RepositoryException e) {
      throw new EJBException("Unable to write to item repository",e);
    }
  }

  public void prepareInstanceForWrite()
    throws EJBException
  {
    // Once a mutable item is held, later calls return at once, so only the first write per wrapper
    // fetches from the repository.
    if (_isMutable())
      return;

    Repository repository = mItem.getRepository();
    // With a repository that is not a MutableRepository nothing is fetched and mMutableItem keeps
    // its current value.
    if (repository instanceof MutableRepository) {
      MutableRepository mutableRepository = (MutableRepository)repository;

      try {
        mMutableItem = mutableRepository.getItemForUpdate(getId(),mItem.getItemDescriptor().getItemDescriptorName());
      } catch (RepositoryException e) {
        throw new EJBException ("Error saving repository item",e);
      }
    }
  }


  //----------------------------------------
  // _isMutable
  //----------------------------------------
  public boolean _isMutable()
  {
    // Means a mutable item has been obtained, not that the repository itself accepts writes.
    return mMutableItem != null;
  }


  //----------------------------------------
  // toString()
  //----------------------------------------

  @Override
  public String toString()
  {
    return super.toString()+"[item="+mItem+"]";
  }



  //---------------------------------------------------------------------------
  // Member Data
  //---------------------------------------------------------------------------
  private RepositoryItem mItem;
  private MutableRepositoryItem mMutableItem;
  /**
   * Set at construction for new items until the first successful writeInstance(); it chooses
   * between addItem and updateItem.
   */
  private boolean mNewlyCreated;
}
