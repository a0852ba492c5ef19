// Stand-in for the host platform's listener to changes of items of an item descriptor.
package atg.repository;

/** Told when items of the item descriptor it listens on change. */
public interface PropertiesChangedListener {
  void propertiesChanged(PropertiesChangedEvent pEvent);
}
