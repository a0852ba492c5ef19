// Stand-in for the host platform's map of names to components, set from a "key=/component,..."
// property value.
package atg.nucleus;

import java.util.Hashtable;

/** Names mapped to resolved components. */
public class ServiceMap extends Hashtable<Object, Object> {
}
