// Stand-in for the host platform's cube dimension: a named axis of a cube and its members, in the
// order they were first met.
package atg.md;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An axis of a cube. */
public class Dimension {
  private final int mIndex;
  private final String mName;
  private final List<Member> mMembers = new ArrayList<>();

  public Dimension(int pIndex, String pName) {
    mIndex = pIndex;
    mName = pName;
  }

  /** The position of this dimension in its cube. */
  public int getIndex() {
    return mIndex;
  }

  public String getName() {
    return mName;
  }

  /** The members, in the order they were added. */
  public List<Member> getMembers() {
    return Collections.unmodifiableList(mMembers);
  }

  /** The member that pIndex names for this dimension. */
  public Member getMember(MemberIndex pIndex) throws MDException {
    if (pIndex == null || pIndex.getDimensionCount() <= mIndex) {
      throw new MDException("No member index for dimension " + mName);
    }
    int position = pIndex.getIndex(mIndex);
    if (position < 0 || position >= mMembers.size()) {
      throw new MDException("Dimension " + mName + " has no member " + position);
    }
    return mMembers.get(position);
  }

  /** The position of the member with the name, added when new. */
  int indexOf(String pName) {
    for (int i = 0; i < mMembers.size(); i++) {
      if (mMembers.get(i).getName().equals(pName)) return i;
    }
    mMembers.add(new Member(pName));
    return mMembers.size() - 1;
  }
}
