/*
 * Builds the data the response messaging tests need: a customer profile with a ticket pointing at
 * it, and a mocked reply-form input. The customer is always added to the profile repository before
 * the ticket is created.
 */
package testsupport;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import atg.arm.respond.service.MessageInput;
import atg.arm.respond.service.MessageService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;

/** Tickets of customers, and the reply form's input, for the response messaging tests. */
public final class Tickets {
  private Tickets() {
  }

  public static MessageService messageService() {
    return (MessageService) Web.nucleus().resolveName("/atg/arm/service/MessageService");
  }

  public static MutableRepository repository() {
    return (MutableRepository) Web.nucleus().resolveName("/atg/ticketing/TicketingRepository");
  }

  /** A new ticket of a new customer with the email address; stored unless pTransient. */
  public static MutableRepositoryItem ticket(String pCustomerEmail, boolean pTransient) throws Exception {
    MutableRepository profiles = (MutableRepository) Web.nucleus().resolveName("/atg/userprofiling/ProfileAdapterRepository");
    MutableRepositoryItem customer = profiles.createItem("user");
    customer.setPropertyValue("email", pCustomerEmail);
    profiles.addItem(customer);
    MutableRepositoryItem ticket = repository().createItem("ticket");
    ticket.setPropertyValue("user", customer);
    // A transient ticket is never added, so the ticketing repository has no stored copy of it, but
    // its user property still refers to the stored customer.
    if (!pTransient) repository().addItem(ticket);
    return ticket;
  }

  /** The reply form's input, as the form sets it. */
  public static MessageInput input(String pTo, String pCc, String pSubject, String pTextBody, boolean pTextOnly) {
    MessageInput input = mock(MessageInput.class);
    when(input.getTo()).thenReturn(pTo);
    when(input.getCc()).thenReturn(pCc);
    when(input.getSubject()).thenReturn(pSubject);
    when(input.getTextBody()).thenReturn(pTextBody);
    // The HTML body is derived rather than passed in: a text body "Hi" gives "<p>Hi</p>". Any
    // getter not stubbed here returns Mockito's default, such as null.
    when(input.getHtmlBody()).thenReturn("<p>" + pTextBody + "</p>");
    when(input.getTextOnly()).thenReturn(pTextOnly);
    return input;
  }
}
