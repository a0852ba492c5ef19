/*
 * Settings for the title column of a list: the title text, whether it is sortable, the sort key,
 * the name of the sort function and whether sorting toggles to reverse order. DisplayList copies
 * all five values from its tag attributes, so the defaults here apply only when a model is built
 * elsewhere.
 */
package atg.web.taglib.ui.model;

public class ListColumnModel extends BaseModel {
  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/model/ListColumnModel.java#2 $$Change: 768839 $";

  protected String mTitle = null;
  protected boolean mSortTitle = false;
  protected String mSortKey = null;
  /**
   * Same default function name as BaseList.
   */
  protected String mSortFunctionName = "sortByHeaderField";
  protected boolean mSortReverseToggle = true;

  public String getSortFunctionName() {
    return mSortFunctionName;
  }

  public void setSortFunctionName(String pSortFunctionName) {
    mSortFunctionName = pSortFunctionName;
  }

  public String getSortKey() {
    return mSortKey;
  }

  public void setSortKey(String pSortKey) {
    mSortKey = pSortKey;
  }

  public boolean isSortReverseToggle() {
    return mSortReverseToggle;
  }

  public void setSortReverseToggle(boolean pSortReverseToggle) {
    mSortReverseToggle = pSortReverseToggle;
  }

  public String getTitle() {
    return mTitle;
  }

  public void setTitle(String pTitle) {
    mTitle = pTitle;
  }

  public boolean isSortTitle() {
    return mSortTitle;
  }

  public void setSortTitle(boolean pSortTitle) {
    mSortTitle = pSortTitle;
  }

}
