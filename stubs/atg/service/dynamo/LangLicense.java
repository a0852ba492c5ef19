// Stand-in for the host platform's language licence: the licensed default locale is the JVM's.
package atg.service.dynamo;

import java.util.Locale;

/** The locale the platform is licensed to serve by default. */
public class LangLicense {
  public static Locale getLicensedDefault() {
    return Locale.getDefault();
  }
}
