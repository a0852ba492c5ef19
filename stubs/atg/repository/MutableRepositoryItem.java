// Stand-in for the host platform's writable repository item interface.
package atg.repository;

/** An item whose property values can be set. */
public interface MutableRepositoryItem extends RepositoryItem {
  void setPropertyValue(String pPropertyName, Object pValue);
}
