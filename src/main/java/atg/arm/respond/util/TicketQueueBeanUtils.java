package atg.arm.respond.util;

import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;
import atg.ticketing.TicketQueueManager;

/**
 * <p>
 * This class creates TicketQueue instances from TicketQueue repository items
 * and vice versa. 
 */
public class TicketQueueBeanUtils 
  extends GenericService
{

  /**
   * Class version string
   */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/TicketQueueBeanUtils.java#2 $" +
    "$Change: 768842 $";
  
  
  /**
   * Property: ticketQueueManager
   */
  protected TicketQueueManager mTicketQueueManager;
  
  //-------------------------------------
  /**
   * Return TicketQueueManager
   */
  public TicketQueueManager getTicketQueueManager () 
  {
    return mTicketQueueManager;
  }

  //-------------------------------------
  /**
   * Set TicketQueueManager.
   *
   * @param pTicketQueueManager The TicketQueueManager for this TicketQueueBeanUtils service
   */
  public void setTicketQueueManager ( TicketQueueManager pTicketQueueManager ) 
  {
    mTicketQueueManager = pTicketQueueManager;
  }
  
  
  //-------------------------------------
  /**
   * Creates an TicketQueue wrapper instance from an TicketQueue RepositoryItem.
   * @return TicketQueue wrapper.
   * 
   * @param pItem an TicketQueue RepositoryItem.
   */
  public TicketQueue toTicketQueue ( RepositoryItem pItem ) 
  {
    TicketQueue tq = null;
    // A null item gives a null wrapper, which lets optional references such as the default
    // escalation queue pass straight through.
    if ( pItem == null )
    {
      return tq;
    }
    
    // All three are set before the wrapper is returned, since its accessors use the item and the
    // manager. The wrapper keeps whichever manager this service holds at this moment.
    tq = new TicketQueue();
    tq.setRepositoryItem( pItem );
    tq.setTicketQueueManager( getTicketQueueManager() );
    // The wrapper reuses this service to convert the queues it references.
    tq.setTicketQueueBeanUtils( this );
    return tq;
  } // end of toTicketQueue()
  
  //-------------------------------------
  /**
   * Returns the the RepositoryItem contained within the TicketQueue.
   * 
   * @return the RepositoryItem of the TicketQueue
   * 
   * @param pTicketQueue an TicketQueue wrapper.
   */
  public RepositoryItem toRepositoryItem ( TicketQueue pTicketQueue ) 
  {
    // Null maps to null, mirroring toTicketQueue.
    if ( pTicketQueue == null )
    {
      return null;
    }
    
    return pTicketQueue.getRepositoryItem();
  } // end of toRepositoryItem ()
  
 
}  //  end of class
