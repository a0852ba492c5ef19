// Stand-in for the host platform's factory of loggers named after a class.
package atg.nucleus.logging;

/** Hands out one logger a class. */
public class ClassLoggingFactory {
  private static final ClassLoggingFactory sFactory = new ClassLoggingFactory();

  public static ClassLoggingFactory getFactory() {
    return sFactory;
  }

  /** A logger named after the class. */
  public ApplicationLogging getLoggerForClass(Class<?> pClass) {
    return new ApplicationLoggingImpl(pClass.getName());
  }
}
