/*
 * Tests attachments on an agent's draft reply through MessageService: an agent attachment is
 * stored with a cleaned filename, its type and size, read back through the handler for its type,
 * and removed. An attachment that would push the message past the channel's maximum size is
 * refused with a validation error, system attachments are unsupported, and a solution attachment
 * is read from a file URL. Each test logs in its own agent, and the current request is cleared
 * after every test.
 */
package atg.arm.respond.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import atg.arm.respond.bean.OutboundMessage;
import atg.arm.respond.bean.attachment.Attachment;
import atg.arm.respond.bean.attachment.IAttachment;
import atg.arm.respond.bean.attachment.SolutionAttachment;
import atg.arm.respond.bean.attachment.handler.IAttachmentHandler;
import atg.arm.respond.util.AttachmentUtils;
import atg.arm.respond.util.validator.ValidationError;
import atg.arm.ticketing.messagestore.AttachmentType;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.servlet.ServletUtil;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.Tickets;
import testsupport.Web;

/** Attachments added to a draft, read back by type, and removed. */
class MessageAttachmentsTest {
  private final MessageService mService = Tickets.messageService();

  @AfterEach
  void endRequest() {
    // Clears the current request after each test, so one test's login is not seen by the next.
    ServletUtil.setCurrentRequest(null);
  }

  private static byte[] read(InputStream pIn) throws Exception {
    // Closes the stream the handler returned once it is read, even when reading fails.
    try (InputStream in = pIn) {
      return in.readAllBytes();
    }
  }

  @Test
  void attachmentIsAddedReadBackByTypeAndRemoved() throws Exception {
    Web.login("f-agent31");
    MutableRepositoryItem ticket = Tickets.ticket("f-customer31@example.com", false);
    OutboundMessage draft = mService.getUnfinishedMessage(ticket);
    byte[] content = "order list".getBytes("UTF-8");
    // The filename has a leading space and a colon; the check below expects the space dropped and
    // the colon turned into a dash.
    mService.addAgentAttachment(ticket, draft, content, " notes: v1.txt");
    // Adding the same attachment a second time must not duplicate it, as the size check of 1
    // confirms.
    mService.addAttachmentToMessage(draft, (Attachment) draft.getAttachments().get(0));

    Attachment added = (Attachment) draft.getAttachments().get(0);
    assertEquals(1, draft.getAttachments().size(), "added once");
    assertEquals("notes- v1.txt", added.getFilename());
    assertEquals("text/plain", added.getMimeType());
    // Ten is the byte length of "order list" in UTF-8.
    assertEquals(10, added.getSize());
    // The ticket's work-in-progress activity is the one under which the handler finds and reads
    // the attachment.
    RepositoryItem activity = Tickets.repository().getItem(mService.getTicketingManager().getWorkInProgress(ticket), "ticketActivity");
    IAttachmentHandler handler = mService.getAttachmentUtils().getAttachmentHandler(added.getType());
    IAttachment read = handler.getAttachmentById(added.getId(), ticket, activity);
    // The handler finds the attachment by its id within the ticket and activity and returns the
    // original bytes.
    assertEquals(added, read);
    assertArrayEquals(content, read(handler.getContent(read, activity)));

    mService.removeAttachment(draft, added);
    assertEquals(0, mService.getUnfinishedMessage(ticket).getAttachments().size());
  }

  @Test
  void attachmentThatMakesTheMessageTooLargeIsRefused() throws Exception {
    Web.login("f-agent32");
    MutableRepositoryItem ticket = Tickets.ticket("f-customer32@example.com", false);
    OutboundMessage draft = mService.getUnfinishedMessage(ticket);
    // room is the channel's maximum size less the subject length. Example: with a maximum of 1000
    // and a 30-character subject, room is 970, so a 970-byte attachment fits and one further byte
    // does not.
    int room = (int) draft.getChannel().getMaxMessageSize() - draft.getSubject().length();
    mService.addAgentAttachment(ticket, draft, new byte[room], "fits.bin");
    MessageServiceValidationException refused = assertThrows(MessageServiceValidationException.class,
        () -> mService.addAgentAttachment(ticket, draft, new byte[1], "over.bin"));
    assertEquals("response.error.message.too.large",
        ((ValidationError) refused.getValidationErrors().get(0)).getMessageKey());
    // The refused attachment is not kept; only the first one remains.
    assertEquals(1, draft.getAttachments().size());
    assertThrows(UnsupportedOperationException.class, () -> mService.addSystemAttachment(ticket, draft, "a1"));
  }

  @Test
  void solutionAttachmentIsReadFromItsUrl(@TempDir Path pFolder) throws Exception {
    Path file = Files.write(pFolder.resolve("solution.txt"), "restart it".getBytes("UTF-8"));
    SolutionAttachment solution = new SolutionAttachment();
    // The solution attachment borrows the property manager and repository item of a freshly made
    // agent attachment, then points its filename at the file's URI.
    Attachment agent = mService.getMessageBeanFactory().createAttachment(AttachmentType.AGENT);
    solution.setPropertyManager(agent.getPropertyManager());
    solution.setRepositoryItem(agent.getRepositoryItem());
    solution.setFilename(file.toUri().toString());
    AttachmentUtils utils = mService.getAttachmentUtils();
    // The null activity shows that the solution handler reads the content from the URL alone.
    assertArrayEquals("restart it".getBytes("UTF-8"), read(utils.getAttachmentHandler("Solution").getContent(solution, null)));
    // A type name with no handler, such as Fax, throws rather than returning null.
    assertThrows(IllegalStateException.class, () -> utils.getAttachmentHandler("Fax"));
  }
}
