// Stand-in for the host platform's list property value of a SQL repository item: a view of the
// item's stored list.
package atg.adapter.gsa;

import java.util.AbstractList;
import java.util.List;

/** The value of a list property, reading and writing through to the stored list. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ChangeAwareList extends AbstractList {
  private final List mList;

  public ChangeAwareList(List<?> pList) {
    mList = pList;
  }

  public Object get(int pIndex) { return mList.get(pIndex); }
  public int size() { return mList.size(); }
  // Changes pass straight to the wrapped list and are reported to no item, unlike the platform's
  // ChangeAwareList, which marks its item's property as changed.
  public Object set(int pIndex, Object pValue) { return mList.set(pIndex, pValue); }
  public void add(int pIndex, Object pValue) { mList.add(pIndex, pValue); }
  public Object remove(int pIndex) { return mList.remove(pIndex); }
}
