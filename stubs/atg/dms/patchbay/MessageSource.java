// Stand-in for the host platform's message source: a component that sends messages through the
// patch bay. The patch bay hands it its context, then starts it; it stops it at shutdown.
package atg.dms.patchbay;

/** A component that sends messages on the output ports of its context. */
public interface MessageSource {
  /** The context through which the source creates and sends its messages. */
  void setMessageSourceContext(MessageSourceContext pContext);

  /** From now on the source may send. */
  void startMessageSource();

  /** From now on the source must not send. */
  void stopMessageSource();
}
