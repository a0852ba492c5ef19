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
 * Attachment handler class for attachments previously sent to the agent from the user or other
 * agents.
 *
 **/
public class AgentAttachmentHandler implements IAttachmentHandler {

  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/attachment/handler/AgentAttachmentHandler.java#2 $$Change: 768842 $"; //$NON-NLS-1$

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

    // Content comes only from the bean; pActivity is never read, so an attachment whose bytes were
    // never loaded yields null, not a store lookup.
    byte[] contentBytes = pAttachment.getContent();

    // Null content gives a null stream, never an empty one. An empty array still gives a stream
    // that is at end at once.
    if (contentBytes != null) {
      in = new ByteArrayInputStream(contentBytes);
    }

    return in;
  }

  /**
   * {@inheritDoc} Gets an agent attachment from the system using the Id and populates the
   * attachment.
   */
  @Override
  public IAttachment getAttachmentById(String pId, RepositoryItem pTicket,
      RepositoryItem pActivity) throws AttachmentException {

    Attachment agentAtt = null;

    try {
      // Get the attachment from ticketing:
      RepositoryItem itemAttachment = getMessageStoreManager().getAttachment(pActivity, pId);
      // The factory result is cast to Attachment, so any other IAttachment type fails with
      // ClassCastException. AGENT tags the bean's origin.
      agentAtt = getMessageBeanFactory().toAttachment(itemAttachment,
          AttachmentType.AGENT);
    } catch (TicketingException e) {
      // Failed to get the attachment from ticketing
      throw new AttachmentException("Failed to get system attachment with ID [" + pId + "]", //$NON-NLS-1$ //$NON-NLS-2$
          e);
    }

    return agentAtt;
  }
}
