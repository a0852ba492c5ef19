// Stand-in for the host platform's scenario execution context: what the scenario host hands an
// action it runs, the object of the message that triggered it and that message's JMS type.
package atg.process;

/** The message an action runs on. */
public class ProcessExecutionContext {
  private final Object mMessage;
  private final String mMessageType;

  /** The context of a message: its object and its JMS type. */
  public ProcessExecutionContext(Object pMessage, String pMessageType) {
    mMessage = pMessage;
    mMessageType = pMessageType;
  }

  /** The object of the message, or null. */
  public Object getMessage() { return mMessage; }

  /** The JMS type of the message. */
  public String getMessageType() { return mMessageType; }
}
