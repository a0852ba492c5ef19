// Stand-in for the host platform's data cube: named dimensions and, for each combination of their
// members, the sum of the values added for it.
package atg.md;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A measure summed over dimensions. */
public class Cube {
  private final String mName;
  private final List<Dimension> mDimensions = new ArrayList<>();
  private final Map<MemberIndex, Double> mValues = new HashMap<>();

  /** An empty cube of the measure pName over the dimensions named. */
  public Cube(String pName, String[] pDimensionNames) {
    mName = pName;
    for (String name : pDimensionNames) {
      mDimensions.add(new Dimension(mDimensions.size(), name));
    }
  }

  /** The name of the measure. */
  public String getName() {
    return mName;
  }

  /** The dimensions, in order. */
  public List<Dimension> getDimensions() {
    return Collections.unmodifiableList(mDimensions);
  }

  /** The dimension at pIndex. */
  public Dimension getDimension(int pIndex) throws MDException {
    if (pIndex < 0 || pIndex >= mDimensions.size()) {
      throw new MDException("Cube " + mName + " has no dimension " + pIndex);
    }
    return mDimensions.get(pIndex);
  }

  /** Adds pValue to the cell of the members named, one for each dimension in order. */
  public void add(String[] pMembers, double pValue) {
    int[] indexes = new int[mDimensions.size()];
    for (int i = 0; i < indexes.length; i++) {
      indexes[i] = mDimensions.get(i).indexOf(pMembers[i]);
    }
    mValues.merge(new MemberIndex(indexes), pValue, Double::sum);
  }

  /** The sum held in the cell; 0 when nothing was added to it. */
  public double getValue(MemberIndex pIndex) {
    return mValues.getOrDefault(pIndex, 0d);
  }

  /** An iterator over every cell, the last dimension moving fastest. */
  public CubeIterator getIterator() {
    return new CubeIterator(this);
  }
}
