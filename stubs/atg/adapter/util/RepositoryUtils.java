// Stand-in for the host platform's repository adapter helpers: only the reference record that
// the generated BeanInfo classes carry Java-serialized, with the name, serialVersionUID and
// fields those streams need.
package atg.adapter.util;

import java.io.Serializable;

/** Repository adapter helpers. */
public class RepositoryUtils {
  /** A property of an item descriptor that refers to items. */
  public static class Reference implements Serializable {
    private static final long serialVersionUID = 1384326691415670514L;

    String mItemDescriptorName;
    String mPropertyName;
    String mRepositoryName;
  }
}
