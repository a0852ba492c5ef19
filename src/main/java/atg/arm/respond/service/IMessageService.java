package atg.arm.respond.service;

import atg.arm.respond.bean.Message;
import atg.arm.respond.bean.OutboundMessage;
import atg.arm.respond.bean.attachment.Attachment;
import atg.repository.RepositoryItem;

/**
 * The public interface for the MessageService. This defines the service API.
 *
 **/
public interface IMessageService {

  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/IMessageService.java#2 $$Change: 768842 $"; //$NON-NLS-1$

  /**
   * Sends a message. This uses OutboundMessage bean, which is provided by a component defined keyed
   * MessageFormHandler.
   * 
   * @param pTicket the ticket repository item that corresponds to the message
   * @param pRefreshTicketBean the ticket bean which will be refreshed from the repository using the
   *          pTicket
   * @param pMessage the message bean that contains the details of the message to send
   * @param pRefreshMessage when true the message will be refreshed from OOB ticketing
   * @param pReloadInboundMessage when true the inbound message will be refreshed from OOB ticketing
   * @throws MessageSendException root class for all send exceptions
   */
  void sendMessage(RepositoryItem pTicket, RepositoryItem pRefreshTicketBean,
      OutboundMessage pMessage, boolean pRefreshMessage, boolean pReloadInboundMessage)
      throws MessageSendException;

  /**
   * Sends a message. This uses OutboundMessage bean, which is provided by a component defined keyed
   * MessageFormHandler.
   * 
   * @param pTicket the ticket repository item that corresponds to the message
   * @param pRefreshTicketBean the ticket bean which will be refreshed from the repository using the
   *          pTicket
   * @param pMessage the message bean that contains the details of the message to send
   * @param pReloadInboundMessage when true the inbound message will be refreshed from OOB ticketing
   * @throws MessageSendException root class for all send exceptions
   */
  void sendMessage(RepositoryItem pTicket, RepositoryItem pRefreshTicketBean,
      OutboundMessage pMessage, boolean pReloadInboundMessage) throws MessageSendException;

  /**
   * Gets a message for the pTicket and the pActivity. Gets the inbound from the ticketing system.
   * 
   * @param pTicket ticket repository item that corresponds to the ticket
   * @param pActivity the activity associated with the ticket
   * @return the message corresponding to the ticket and activity
   */
  Message getMessage(RepositoryItem pTicket, RepositoryItem pActivity) throws MessageServiceException;

  /**
   * Gets a message for the pActivity. Gets the inbound message from the ticketing system.
   * 
   * @param pActivity the activity associated with the ticket
   * @return the message corresponding to the activity
   */
  Message getMessage(RepositoryItem pActivity) throws MessageServiceException;

  /**
   * Add an agent attachment to the message.
   * 
   * @param pTicket the ticket repository item that corresponds to the message
   * @param pMessage the message bean to which the attachment will be added
   * @param pContent the content of the file we are attaching
   * @param pFilename attachment name
   * 
   * @throws MessageServiceException root class for all message exceptions
   */
  void addAgentAttachment(RepositoryItem pTicket, OutboundMessage pMessage, byte[] pContent,
      String pFilename) throws MessageServiceException;

  /**
   * Add a system attachment to the message. This attachment is found in the system.
   * 
   * @param pTicket the ticket repository item that corresponds to the message
   * @param pMessage the message bean to which the attachment will be added
   * @param pAttachmentId The system id of the attachment which can be used to get the type and its
   *          binary data
   * 
   * @throws MessageServiceException root class for all message exceptions
   */
  void addSystemAttachment(RepositoryItem pTicket, OutboundMessage pMessage, String pAttachmentId)
      throws MessageServiceException;

  /**
   * Remove the passed in attachment from the msg object.
   * 
   * @param pMsg the message from which the attachment is removed
   * @param pAtt the attachment to remove
   */
  void removeAttachment(OutboundMessage pMsg, Attachment pAtt);

  /**
   * Get the unfinished message that was previously stored.
   * 
   * @param pTicket the ticket repository item that corresponds to the message
   * 
   * @return the unfinished outbound message if it exists otherwise null
   * @throws MessageServiceException root class for all message exceptions
   */
  OutboundMessage getUnfinishedMessage(RepositoryItem pTicket) throws MessageServiceException;

  /**
   * Delete the unfinished message.
   * 
   * @param pTicket the ticket repository item that corresponds to the ticket
   * @throws MessageServiceException root class for all message exceptions
   */
  void deleteUnfinishedMessage(RepositoryItem pTicket) throws MessageServiceException;
}
