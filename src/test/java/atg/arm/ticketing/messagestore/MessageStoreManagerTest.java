/*
 * Exercises the message store behind the reply service. Sent replies are stored with their
 * attachments and searched both by query string and by a built query with paging and sorting. A
 * raw SMTP message goes through create, save, search, update and delete. Items of the wrong type
 * are refused. Replies are made through the message service as the logged-in agent, and results
 * are compared through their subjects.
 */
package atg.arm.ticketing.messagestore;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atg.arm.respond.bean.MessageBeanFactory;
import atg.arm.respond.bean.OutboundMessage;
import atg.arm.respond.bean.RawMessage;
import atg.arm.respond.service.MessageService;
import atg.repository.MutableRepositoryItem;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.RepositoryItem;
import atg.repository.SortDirective;
import atg.repository.SortDirectives;
import atg.servlet.ServletUtil;
import atg.ticketing.TicketingException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import testsupport.Tickets;
import testsupport.Web;

/** Messages, raw messages, attachments and addresses in the message store. */
class MessageStoreManagerTest {
  private final MessageService mService = Tickets.messageService();
  private final MessageStoreManager mStore = mService.getMessageStoreManager();

  @AfterEach
  void endRequest() {
    ServletUtil.setCurrentRequest(null);
  }

  private static List<String> subjects(RepositoryItem[] pMessages) {
    List<String> subjects = new ArrayList<>();
    // Subjects are kept in result order, so a test can check sorting.
    for (RepositoryItem message : pMessages) subjects.add((String) message.getPropertyValue("subject"));
    return subjects;
  }

  @Test
  void sentMessagesAndTheirAttachmentsAreStoredAndSearched() throws Exception {
    Web.login("f-agent41");
    // Each draft gets an attachment, but f-alpha is never sent, so only f-beta and f-gamma reach
    // Pending_Delivery.
    for (String subject : new String[] {"f-beta", "f-alpha", "f-gamma"}) {
      MutableRepositoryItem ticket = Tickets.ticket("f-customer41@example.com", false);
      OutboundMessage draft = mService.getUnfinishedMessage(ticket);
      draft.setSubject(subject);
      mService.addAgentAttachment(ticket, draft, subject.getBytes("UTF-8"), subject + ".txt");
      if (!subject.equals("f-alpha")) assertTrue(mService.sendMessage(ticket, draft));
    }
    // An RQL string with positional parameter ?0. Descending subject order puts f-gamma first.
    RepositoryItem[] sent = mStore.searchMessages("status = ?0 ORDER BY subject SORT DESC", new Object[] {"Pending_Delivery"});
    assertEquals(List.of("f-gamma", "f-beta"), subjects(sent));

    QueryBuilder builder = mStore.getMessageRepositoryView().getQueryBuilder();
    Query pending = builder.createComparisonQuery(builder.createPropertyQueryExpression("status"),
        builder.createConstantQueryExpression("Pending_Delivery"), QueryBuilder.EQUALS);
    SortDirectives sort = new SortDirectives();
    sort.addDirective(new SortDirective("subject", SortDirective.DIR_ASCENDING));
    // Start 0 with 1 gives only f-beta in ascending order, while start 1 with -1 runs from f-gamma
    // to the end.
    assertEquals(List.of("f-beta"), subjects(mStore.searchMessages(pending, 0, 1, sort)));
    assertEquals(List.of("f-gamma"), subjects(mStore.searchMessages(pending, 1, -1, sort)));
    // A start past the two matches gives null rather than an empty array.
    assertNull(mStore.searchMessages(pending, 2, 5, sort));

    // sent[0] is f-gamma from the descending search, so its first attachment is f-gamma.txt.
    RepositoryItem attachment = ((List<RepositoryItem>) sent[0].getPropertyValue("attachments")).get(0);
    assertEquals("f-gamma.txt", mStore.getAttachmentById(attachment.getRepositoryId(), "msgAttachment").getPropertyValue("filename"));
  }

  @Test
  void rawMessageIsCreatedSavedFoundAndDeleted() throws Exception {
    MutableRepositoryItem item = mStore.createRawMessage("smtpMessage");
    MessageBeanFactory factory = mService.getMessageBeanFactory();
    // The bean writes through to the item, so saving the item stores the content set on the bean.
    RawMessage raw = factory.toRawMessage(item, RawMessageType.SMTP_MESSAGE);
    // A new raw message starts Unlinked with no retries.
    assertEquals("Unlinked", raw.getStatus());
    assertEquals(0, raw.getRetryCount());
    raw.setContent("From: f-someone@example.com".getBytes("UTF-8"));
    mStore.saveRawMessage(item);

    RepositoryItem[] found = mStore.searchRawMessages("status = ?0", new Object[] {"Unlinked"});
    assertEquals(1, found.length);
    assertArrayEquals(raw.getContent(), (byte[]) mStore.getRawMessageById(item.getRepositoryId(), "smtpMessage").getPropertyValue("content"));
    raw.setStatus("Linked");
    mStore.updateRawMessage(item);
    // An unconstrained query with end -1 still finds the single message after its status change.
    assertEquals(1, mStore.searchRawMessages(mStore.getRawMessageRepositoryView().getQueryBuilder().createUnconstrainedQuery(), 0, -1, null).length);
    mStore.deleteRawMessage(item);
    // After deletion the ALL query gives null, not an empty array.
    assertNull(mStore.searchRawMessages("ALL", null));
  }

  @Test
  void itemsMustBeOfTheirType() throws Exception {
    // Creating a message as the address item type throws, and the error text begins with that
    // type's name.
    TicketingException wrong = assertThrows(TicketingException.class, () -> mStore.createMessage(null, "address"));
    assertTrue(wrong.getMessage().startsWith("The item address:"), wrong.getMessage());
    // An outbound message type is also refused as a raw message type.
    assertThrows(TicketingException.class, () -> mStore.createRawMessage("outboundMessage"));
  }
}
