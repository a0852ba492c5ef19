// Stand-in for the host platform's logger: writes each enabled message to standard output,
// prefixed with the level and the logger's name.
package atg.nucleus.logging;

/** A named logger writing to standard output; error, warning and info are on by default. */
public class ApplicationLoggingImpl implements ApplicationLogging {
  private String mLoggingIdentifier;
  private boolean mLoggingError = true;
  private boolean mLoggingWarning = true;
  private boolean mLoggingInfo = true;
  private boolean mLoggingDebug = false;

  public ApplicationLoggingImpl() {
  }

  public ApplicationLoggingImpl(String pLoggingIdentifier) {
    mLoggingIdentifier = pLoggingIdentifier;
  }

  /** The name printed before each message. */
  public String getLoggingIdentifier() { return mLoggingIdentifier; }
  public void setLoggingIdentifier(String pLoggingIdentifier) { mLoggingIdentifier = pLoggingIdentifier; }

  public boolean isLoggingError() { return mLoggingError; }
  public boolean isLoggingWarning() { return mLoggingWarning; }
  public boolean isLoggingInfo() { return mLoggingInfo; }
  public boolean isLoggingDebug() { return mLoggingDebug; }
  public void setLoggingError(boolean pLogging) { mLoggingError = pLogging; }
  public void setLoggingWarning(boolean pLogging) { mLoggingWarning = pLogging; }
  public void setLoggingInfo(boolean pLogging) { mLoggingInfo = pLogging; }
  public void setLoggingDebug(boolean pLogging) { mLoggingDebug = pLogging; }

  public void logError(String pMessage) { log("error", pMessage, null); }
  public void logError(Throwable pThrowable) { log("error", null, pThrowable); }
  public void logError(String pMessage, Throwable pThrowable) { log("error", pMessage, pThrowable); }
  public void logWarning(String pMessage) { log("warning", pMessage, null); }
  public void logWarning(Throwable pThrowable) { log("warning", null, pThrowable); }
  public void logWarning(String pMessage, Throwable pThrowable) { log("warning", pMessage, pThrowable); }
  public void logInfo(String pMessage) { log("info", pMessage, null); }
  public void logInfo(Throwable pThrowable) { log("info", null, pThrowable); }
  public void logInfo(String pMessage, Throwable pThrowable) { log("info", pMessage, pThrowable); }
  public void logDebug(String pMessage) { log("debug", pMessage, null); }
  public void logDebug(Throwable pThrowable) { log("debug", null, pThrowable); }
  public void logDebug(String pMessage, Throwable pThrowable) { log("debug", pMessage, pThrowable); }

  private void log(String pLevel, String pMessage, Throwable pThrowable) {
    StringBuilder line = new StringBuilder("**** ").append(pLevel).append("\t").append(getLoggingIdentifier());
    if (pMessage != null) line.append("\t").append(pMessage);
    if (pThrowable != null) line.append("\t").append(pThrowable);
    // Lines are printed straight to standard output and no log listeners are involved. The
    // platform's logger instead hands each message to its listeners as a log event.
    System.out.println(line);
    if (pThrowable != null && ("error".equals(pLevel) || mLoggingDebug)) pThrowable.printStackTrace(System.out);
  }
}
