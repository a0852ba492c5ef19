// Stand-in for the host platform's dimension member: one value along a dimension of a cube.
package atg.md;

/** A member of a dimension, named by its value. */
public class Member {
  private final String mName;

  public Member(String pName) {
    mName = pName;
  }

  /** The value this member stands for. */
  public String getName() {
    return mName;
  }

  public String toString() {
    return mName;
  }
}
