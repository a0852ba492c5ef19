// Stand-in for the host platform's logging interface: the calls the project makes on a logger.
package atg.nucleus.logging;

/** A logger with one switch per level. */
public interface ApplicationLogging {
  boolean isLoggingError();
  boolean isLoggingWarning();
  boolean isLoggingInfo();
  boolean isLoggingDebug();
  void setLoggingError(boolean pLogging);
  void setLoggingWarning(boolean pLogging);
  void setLoggingInfo(boolean pLogging);
  void setLoggingDebug(boolean pLogging);
  void logError(String pMessage);
  void logError(Throwable pThrowable);
  void logError(String pMessage, Throwable pThrowable);
  void logWarning(String pMessage);
  void logWarning(Throwable pThrowable);
  void logWarning(String pMessage, Throwable pThrowable);
  void logInfo(String pMessage);
  void logInfo(Throwable pThrowable);
  void logInfo(String pMessage, Throwable pThrowable);
  void logDebug(String pMessage);
  void logDebug(Throwable pThrowable);
  void logDebug(String pMessage, Throwable pThrowable);
}
