package atg.arm.ticketing;

import atg.arm.respond.bean.OutboundMessage;
import atg.arm.respond.service.MessageService;
import atg.arm.respond.service.MessageServiceException;
import atg.nucleus.logging.ApplicationLoggingImpl;
import atg.repository.RepositoryItem;
import atg.ticketing.TicketDispositionMonitor;

/**
 * Decides the disposition of a ticket based on its in progress message.
 * A ticket may only be discarded immediately if it has no in progress
 * message, or if that message has not been modified.
 */
public class ResponseTicketDispositionMonitor extends ApplicationLoggingImpl
  implements TicketDispositionMonitor
{

  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/ResponseTicketDispositionMonitor.java#2 $$Change: 768842 $";

  //---------------------------------------------------------------------------
  // Properties: MessageService
  //---------------------------------------------------------------------------
  
  protected MessageService mMessageService;

  /**
   * Get Message Service.
   * @return - The message service
   */
  public MessageService getMessageService()
  {
    return mMessageService;
  }

  /**
   * Set Message Service.
   * @param pMessageService - Message service
   */
  public void setMessageService(MessageService pMessageService)
  {
    mMessageService = pMessageService;
  }
  
  //-------------------------------------
  // method: shouldDiscard
  //-------------------------------------

  /** 
   * Always returns true.
   * @param pTicket - The ticket whose disposition is to be determined
   * @return true if should be discarded. 
   **/
  @Override
  public boolean shouldDiscard(RepositoryItem pTicket)
  {
    // Discarding is always allowed in principle. Whether it may happen right away is decided by
    // shouldDiscardImmediately.
    return true;
  }
  
  //-------------------------------------
  // method: shouldDiscardImmediately
  //-------------------------------------

  /** 
   * Return true, to specify that the ticket can be discarded 
   * immediately.
   * @param pTicket - The ticket whose disposition is to be determined
   * @return true if should be discarded immediately. 
   **/
  @Override
  public boolean shouldDiscardImmediately(RepositoryItem pTicket)
  {
    // Stays null until the lookup succeeds. A null result means the ticket has no in-progress
    // message.
    OutboundMessage inProgressMessage = null;
    try {
      // Any MessageServiceException from this lookup is caught below and turned into false, so a
      // failed lookup never lets the ticket be discarded immediately.
      inProgressMessage = getMessageService().getUnfinishedMessage(pTicket,
                                                                   false,
                                                                   false);
      
      if(null == inProgressMessage) {
        if(isLoggingDebug()) {
          logDebug("No In Progress Message found on the ticket. It's " +
                   "OK to discard ticket.");
        }
        // With no in-progress message there is no unsent work to lose.
        return true;
      }
        
      else if(inProgressMessage.isUnmodified()) {
        // A message that reports itself unmodified holds no agent changes, so discarding is still
        // allowed.
        if(isLoggingDebug()) {
          logDebug("No content found on In Progress Message. It's OK to " +
                   "discard ticket.");
        }
        return true;
      }

      else {
        // The message has changes, so discarding now would drop them. The detail below is built
        // only when debug logging is on, because it reads both bodies, the subject, the
        // attachments and every address list.
        if(isLoggingDebug()) {
          logDebug("Additions made to In Progress Message. Cannot discard " +
                   "ticket.\n" +
                   "Text Body Size=" +
                   inProgressMessage.getTextBody().trim().length() + 
                   " Content is: " +
                   inProgressMessage.getTextBody() + " \n" +
                   "Html Body Size=" +
                   inProgressMessage.getHtmlBody().trim().length() + "\n" +
                   "Subject Size=" +
                   inProgressMessage.getSubject().trim().length() + "\n" +
                   "Number of Attachments=" +
                   inProgressMessage.getAttachments().size() + "\n" +
                   "Number of To Addresses=" +
                   inProgressMessage.getToAddressList().size() + "\n" +
                   "Number of Cc Addresses=" + 
                   inProgressMessage.getCcAddressList().size() + "\n" +
                   "Number of Bcc Addresses=" + 
                   inProgressMessage.getBccAddressList().size() + "\n");
        }
        // Keep the ticket so the changed message is not lost.
        return false;
      }
    }
    catch(MessageServiceException e){
      // If the message cannot be read, its state is unknown and is treated like unsaved work. Both
      // branches return false, so the logging level never changes the outcome.
      if(isLoggingDebug()) {
        logDebug("Error retrieving In Progress Message" + 
                 e.getMessage());
        return false;
      }
      else {
        return false;
      }
    }
  }

  //-------------------------------------
  // method: isOwnerChangeable
  //-------------------------------------
  
  /**
   * Always returns true, so the owner of the ticket may always be changed.
   * @param pTicket - The ticket
   * @param pNewOwnerId - String corresponding to the security id of the new 
   * owner, or null if changed to 'Unowned'.
   * @return true if the owner may be changed. 
   **/
  @Override
  public boolean isOwnerChangeable(RepositoryItem pTicket, String pNewOwnerId)
  {
    return true;
  }

}
