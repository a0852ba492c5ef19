// Stand-in for the host platform's user messages: the messages a request gathers for its page
// (the component is request-scoped, config/atg/web/messaging/MessageTools).
package atg.web.messaging;

import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.List;

/** The messages for the user, in the order added. */
public class MessageTools extends GenericService {
  private final List<RequestMessage> mMessages = new ArrayList<>();

  public void addMessage(RequestMessage pMessage) {
    mMessages.add(pMessage);
  }

  /** The messages added so far, for the page to show. */
  public List<RequestMessage> getMessages() {
    return mMessages;
  }
}
