/*
 * Keeps a bounded, newest-first list of map elements, with no two equal. setTop updates it and
 * getElements reads a copy; both lock the instance, so an update and a read do not interleave.
 */
package atg.commerce.csr.catalog;

import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The most recently used elements, each a map such as {productId=...}, newest first, each once,
 * at most maximumSize of them.
 */
public class MapElementMRUList extends GenericService {
  protected int mMaximumSize = 10;
  protected final List<Map> mElements = new ArrayList<>();

  public int getMaximumSize() {
    return mMaximumSize;
  }

  public void setMaximumSize(int pMaximumSize) {
    mMaximumSize = pMaximumSize;
  }

  /** The elements, newest first. */
  public synchronized List<Map> getElements() {
    // Returns a copy, so callers can iterate or change it without the lock and without touching
    // the kept list.
    return new ArrayList<>(mElements);
  }

  /** Puts the element first, taking out an equal one, and drops the oldest past the maximum. */
  public synchronized void setTop(Map pElement) {
    // Map equality compares entries, so an equal map already in the list moves to the front
    // instead of appearing twice.
    mElements.remove(pElement);
    // Trimming drops from the end. With maximum 2 and [b, a], setTop(c) gives [c, b, a], then a is
    // dropped, leaving [c, b]. A maximum of 0 or less empties the list, and a lowered maximum only
    // takes effect on the next setTop.
    mElements.add(0, pElement);
    while (mElements.size() > getMaximumSize()) mElements.remove(mElements.size() - 1);
  }
}
