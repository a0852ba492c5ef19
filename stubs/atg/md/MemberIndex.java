// Stand-in for the host platform's member index: the position of one member in each dimension of
// a cube, which names one cell.
package atg.md;

import java.util.Arrays;

/** One member position for each dimension of a cube. */
public class MemberIndex {
  private final int[] mIndexes;

  public MemberIndex(int[] pIndexes) {
    mIndexes = pIndexes.clone();
  }

  /** The position of the member in the dimension at pDimension. */
  public int getIndex(int pDimension) {
    return mIndexes[pDimension];
  }

  /** The number of dimensions indexed. */
  public int getDimensionCount() {
    return mIndexes.length;
  }

  public boolean equals(Object pOther) {
    return pOther instanceof MemberIndex && Arrays.equals(mIndexes, ((MemberIndex) pOther).mIndexes);
  }

  public int hashCode() {
    return Arrays.hashCode(mIndexes);
  }

  public String toString() {
    return Arrays.toString(mIndexes);
  }
}
