/*
 * A static helper that folds the null check and the empty check into one call.
 */
package atg.arm.respond.util;

import java.util.Collection;

/**
 * Collection helpers.
 */
public class CollectionUtils {

  /**
   * @param pCollection a collection, or null
   * @return true when the collection is null or holds nothing
   */
  public static boolean isEmpty(Collection pCollection) {
    // The null test comes first, so isEmpty is never called on null.
    return pCollection == null || pCollection.isEmpty();
  }
}
