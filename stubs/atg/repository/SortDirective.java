// Stand-in for the host platform's sort directive: one property, a direction, and case.
package atg.repository;

/** Orders items by one property. */
public class SortDirective {
  public static final int DIR_ASCENDING = 1;
  public static final int DIR_DESCENDING = 2;

  private final String mPropertyName;
  private final int mDirection;
  private final boolean mIgnoreCase;

  public SortDirective(String pPropertyName, int pDirection) {
    this(pPropertyName, pDirection, false);
  }

  public SortDirective(String pPropertyName, int pDirection, boolean pIgnoreCase) {
    mPropertyName = pPropertyName;
    mDirection = pDirection;
    mIgnoreCase = pIgnoreCase;
  }

  public String getPropertyName() { return mPropertyName; }
  public int getDirection() { return mDirection; }
  public boolean getIgnoreCase() { return mIgnoreCase; }
}
