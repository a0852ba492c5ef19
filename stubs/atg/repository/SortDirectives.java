// Stand-in for the host platform's list of sort directives, applied in order.
package atg.repository;

import java.util.ArrayList;
import java.util.List;

/** The directives a query's results are sorted by, first one first. */
public class SortDirectives {
  private final List<SortDirective> mDirectives = new ArrayList<>();

  public void addDirective(SortDirective pDirective) {
    mDirectives.add(pDirective);
  }

  public SortDirective[] getDirectives() {
    return mDirectives.toArray(new SortDirective[0]);
  }
}
