package atg.arm.respond.bean.attachment.handler;

import atg.arm.respond.bean.MessageBeanFactory;
import atg.arm.respond.bean.attachment.Attachment;
import atg.arm.respond.bean.attachment.IAttachment;
import atg.arm.ticketing.messagestore.AttachmentType;
import atg.arm.ticketing.messagestore.MessageStoreManager;
import atg.repository.RepositoryItem;
import atg.ticketing.TicketingException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Attachment handler class for attachments of inbound messages.
 *
 **/
public class InboundAttachmentHandler implements IAttachmentHandler {

  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/attachment/handler/InboundAttachmentHandler.java#2 $$Change: 768842 $"; //$NON-NLS-1$

  protected MessageBeanFactory mMessageBeanFactory;
  protected MessageStoreManager mMessageStoreManager;

  /**
   * @return the mMessageBeanFactory
   */
  public MessageBeanFactory getMessageBeanFactory() {
    return mMessageBeanFactory;
  }

  /**
   * @param pMessageBeanFactory the mMessageBeanFactory to set
   */
  public void setMessageBeanFactory(MessageBeanFactory pMessageBeanFactory) {
    mMessageBeanFactory = pMessageBeanFactory;
  }

  /**
   * @return the mMessageStoreManager
   */
  public MessageStoreManager getMessageStoreManager() {
    return mMessageStoreManager;
  }

  /**
   * @param pMessageStoreManager the mMessageStoreManager to set
   */
  public void setMessageStoreManager(MessageStoreManager pMessageStoreManager) {
    mMessageStoreManager = pMessageStoreManager;
  }

  /**
   * {@inheritDoc} Returns the attachment content as an InputStream, or null if the attachment has
   * no content.
   */
  @Override
  public InputStream getContent(IAttachment pAttachment, RepositoryItem pActivity)
      throws AttachmentException {
    ByteArrayInputStream in = null;

    // pActivity is never read here; the bytes must already be on the bean or the result is null.
    byte[] contentBytes = pAttachment.getContent();

    // Null bytes give a null stream rather than an empty one, so callers must check before
    // reading.
    if (contentBytes != null) {
      in = new ByteArrayInputStream(contentBytes);
    }

    return in;
  }

  /**
   * {@inheritDoc} Gets an inbound message attachment from the system using the Id and populates the
   * attachment.
   */
  @Override
  public IAttachment getAttachmentById(String pId, RepositoryItem pTicket,
      RepositoryItem pActivity) throws AttachmentException {

    Attachment inboundAtt = null;

    try {
      // Get the attachment from ticketing:
      RepositoryItem itemAttachment = getMessageStoreManager().getAttachment(pActivity, pId);
      // The cast to Attachment throws ClassCastException if the factory returns another
      // IAttachment type. INBOUND marks the bean as from an inbound message.
      inboundAtt = getMessageBeanFactory().toAttachment(itemAttachment,
          AttachmentType.INBOUND);
    } catch (TicketingException e) {
      // Failed to get the attachment from ticketing
      throw new AttachmentException("Failed to get system attachment with ID [" + pId + "]", //$NON-NLS-1$ //$NON-NLS-2$
          e);
    }

    return inboundAtt;
  }

}
