package atg.arm.respond.bean.attachment.handler;

import atg.arm.respond.bean.attachment.IAttachment;
import atg.arm.respond.bean.attachment.SolutionAttachment;
import atg.repository.RepositoryItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Attachment handler class for solution attachments, whose file names are URLs. Therefore there
 * is no ID used to get attachment data from the system.
 *
 **/
public class SolutionAttachmentHandler implements IAttachmentHandler {

  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/attachment/handler/SolutionAttachmentHandler.java#2 $$Change: 768842 $"; //$NON-NLS-1$

  /**
   * {@inheritDoc} Creates a URL for the solution attachment and returns the contents of the URL as
   * an InputStream.
   */
  @Override
  public InputStream getContent(IAttachment pAttachment, RepositoryItem pActivity)
      throws AttachmentException {

    // Precondition: only SolutionAttachment instances; any other type throws ClassCastException
    // before the try.
    SolutionAttachment solAttachment = (SolutionAttachment) pAttachment;

    try {
      URL solutionUrl = new URL(solAttachment.getFilename());
      // The caller owns the open stream and must close it.
      InputStream inStrm = solutionUrl.openStream();
      return inStrm;
    } catch (MalformedURLException mue) {
      throw new AttachmentException("The file name of the solution attachment is not a valid URL [" //$NON-NLS-1$
          + solAttachment.getFilename() + "]", mue); //$NON-NLS-1$
    } catch (IOException ioe) {
      // Open failures report the id rather than the URL.
      throw new AttachmentException(
          "Unable to open the solution attachment [" + solAttachment.getId() + "]", ioe); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * {@inheritDoc} This implementation of IAttachmentHandler is not used for solutions.
   */
  @Override
  public IAttachment getAttachmentById(String pId, RepositoryItem pTicket,
      RepositoryItem pActivity) throws AttachmentException {
    // Does nothing - not used.
    return null;
  }
}
