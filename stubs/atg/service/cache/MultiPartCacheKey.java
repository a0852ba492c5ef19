// Stand-in for the host platform's two-part cache key: equal when both parts are equal, so it can key a map.
package atg.service.cache;

import java.util.Objects;

/** A map key made of two parts, compared by value. */
public class MultiPartCacheKey {
  private final Object mPartOne;
  private final Object mPartTwo;

  /** A key of the two parts, either of which may be null. */
  public MultiPartCacheKey(Object pPartOne, Object pPartTwo) {
    mPartOne = pPartOne;
    mPartTwo = pPartTwo;
  }

  /** Equal to another key of the same class whose parts are equal to these. */
  @Override
  public boolean equals(Object pOther) {
    if (this == pOther) return true;
    if (pOther == null || pOther.getClass() != getClass()) return false;
    MultiPartCacheKey other = (MultiPartCacheKey) pOther;
    return Objects.equals(mPartOne, other.mPartOne) && Objects.equals(mPartTwo, other.mPartTwo);
  }

  @Override
  public int hashCode() {
    return Objects.hash(mPartOne, mPartTwo);
  }

  /** The two parts joined by a bar, as in messages naming the key. */
  @Override
  public String toString() {
    return mPartOne + "|" + mPartTwo;
  }
}
