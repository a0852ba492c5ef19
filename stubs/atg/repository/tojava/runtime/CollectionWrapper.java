// Stand-in for the host platform's generated-bean runtime: a collection of beans standing over
// a collection property of an item.
package atg.repository.tojava.runtime;

import java.util.Collection;

/** A collection property's items seen as beans. */
public interface CollectionWrapper extends Collection {
}
