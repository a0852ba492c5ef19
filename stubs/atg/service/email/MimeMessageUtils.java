// Stand-in for the host platform's MIME message helpers, over JavaMail: an empty message, and
// its content made of bodies and attachments.
package atg.service.email;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/** Builds MIME messages. */
public final class MimeMessageUtils {
  private MimeMessageUtils() {
  }

  /** A new, empty MIME message. */
  public static Message createMessage() {
    return new MimeMessage(Session.getInstance(new Properties()));
  }

  /**
   * Sets the message's content: the bodies in a multipart of the subtype (such as
   * "alternative"), followed, when there are attachments, by the attachments in a "mixed"
   * multipart around it. The bodies are wrapped whatever pFlag, a flag of the host's, says.
   */
  public static void setContent(Message pMessage, ContentPart[] pParts, boolean pFlag, DataHandler[] pAttachments,
                                String pSubtype) throws MessagingException {
    MimeMultipart bodies = new MimeMultipart(pSubtype);
    for (ContentPart part : pParts) {
      MimeBodyPart body = new MimeBodyPart();
      body.setContent(part.getContent(), part.getContentType());
      bodies.addBodyPart(body);
    }
    if (pAttachments == null || pAttachments.length == 0) {
      pMessage.setContent(bodies);
      return;
    }
    MimeMultipart mixed = new MimeMultipart("mixed");
    MimeBodyPart content = new MimeBodyPart();
    content.setContent(bodies);
    mixed.addBodyPart(content);
    for (DataHandler attachment : pAttachments) {
      MimeBodyPart part = new MimeBodyPart();
      part.setDataHandler(attachment);
      part.setFileName(attachment.getName());
      part.setDisposition(Part.ATTACHMENT);
      mixed.addBodyPart(part);
    }
    pMessage.setContent(mixed);
  }
}
