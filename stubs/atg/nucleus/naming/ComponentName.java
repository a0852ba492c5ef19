// Stand-in for the host platform's interned component name.
package atg.nucleus.naming;

import java.util.concurrent.ConcurrentHashMap;

/** A component path, one instance a name. */
public class ComponentName {
  private static final ConcurrentHashMap<String, ComponentName> sNames = new ConcurrentHashMap<>();
  private final String mName;

  private ComponentName(String pName) {
    mName = pName;
  }

  public static ComponentName getComponentName(String pName) {
    return sNames.computeIfAbsent(pName, ComponentName::new);
  }

  public String getName() { return mName; }

  public String toString() { return mName; }
}
