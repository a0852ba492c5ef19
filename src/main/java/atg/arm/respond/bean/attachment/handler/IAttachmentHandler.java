package atg.arm.respond.bean.attachment.handler;

import atg.arm.respond.bean.attachment.IAttachment;
import atg.repository.RepositoryItem;

import java.io.InputStream;

/**
 * Generic interface which provides access to the data associated with an attachment. The methods
 * specified are strategy methods which must be implemented by specific attachment handlers.
 *
 **/
public interface IAttachmentHandler {

  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/attachment/handler/IAttachmentHandler.java#2 $$Change: 768842 $"; //$NON-NLS-1$

  /**
   * Returns the content of an attachment as an InputStream. Depending on the implementation, the
   * data will probably come from one of two sources:
   * <ul>
   * <li>It comes out of the attachment object, which will be populated with the content data when
   * giving the Agent the option to open an attachment or</li>
   * <li>It is retrieved from the ticketing system using the ID of the attachment object</li>
   * </ul>
   * 
   * @param pAttachment the attachment whose data is being retrieved
   * @param pActivity the activity item associated with the attachment
   * @return the content of the attachment as an InputStream
   * @throws AttachmentException indicates that an error occurred retrieving the attachment
   *           contents.
   */
  InputStream getContent(IAttachment pAttachment, RepositoryItem pActivity)
      throws AttachmentException;

  /**
   * Returns an attachment bean and populates it using systems data associated with the pId. The
   * pTicket and pActivity parameters are passed in to get the appropriate Message Store to
   * retrieve the attachment.
   * 
   * @return the attachment which is populated with the system data
   * 
   * @throws AttachmentException exception indicating that the getAttachmentById failed.
   */
  IAttachment getAttachmentById(String pId, RepositoryItem pTicket, RepositoryItem pActivity)
      throws AttachmentException;
}
