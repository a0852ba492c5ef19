// Stand-in for the host platform's query: a test over an item.
package atg.repository;

/** A condition on items. */
public interface Query {
  /** True when the item meets the condition. */
  boolean matches(RepositoryItem pItem);
}
