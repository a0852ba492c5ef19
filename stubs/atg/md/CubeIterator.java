// Stand-in for the host platform's cube iterator: walks every combination of members of a cube,
// the last dimension moving fastest.
package atg.md;

/** Hands out the member index of each cell of a cube in turn. */
public class CubeIterator {
  private final int[] mSizes;
  private int[] mNext;

  public CubeIterator(Cube pCube) {
    mSizes = new int[pCube.getDimensions().size()];
    boolean empty = false;
    for (int i = 0; i < mSizes.length; i++) {
      mSizes[i] = pCube.getDimensions().get(i).getMembers().size();
      empty |= mSizes[i] == 0;
    }
    mNext = empty ? null : new int[mSizes.length];
  }

  /** The member index of the next cell, or null when every cell has been handed out. */
  public MemberIndex nextMembersIndex() {
    if (mNext == null) return null;
    MemberIndex index = new MemberIndex(mNext);
    int i = mNext.length - 1;
    while (i >= 0 && ++mNext[i] == mSizes[i]) {
      mNext[i--] = 0;
    }
    if (i < 0) mNext = null;
    return index;
  }
}
