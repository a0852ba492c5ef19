// Stand-in for the host platform's URL helpers: a query string read into its parameters.
package atg.core.net;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Hashtable;

/** URL helpers. */
public class URLUtils {
  private URLUtils() {
  }

  /**
   * The parameters of a query string such as a=1&b=2&a=3: each name mapped to the array of its
   * decoded values, in order.
   */
  public static Hashtable<String, String[]> parseQueryString(String pQueryString) {
    Hashtable<String, String[]> parameters = new Hashtable<>();
    for (String pair : pQueryString.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
      String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
      String[] values = parameters.get(name);
      String[] added = values == null ? new String[1] : Arrays.copyOf(values, values.length + 1);
      added[added.length - 1] = value;
      parameters.put(name, added);
    }
    return parameters;
  }
}
