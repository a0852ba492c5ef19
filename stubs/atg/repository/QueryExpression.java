// Stand-in for the host platform's query expression: a value taken from an item or a constant.
package atg.repository;

/** A value that a query compares. */
public interface QueryExpression {
  /** The value for the item. */
  Object evaluate(RepositoryItem pItem);
}
