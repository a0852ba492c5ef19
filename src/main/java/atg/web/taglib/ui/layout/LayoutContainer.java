/*
 * Base tag for layout containers, holding the layout type that governs how the tags nested in it
 * are rendered. The type starts as DIV and changes only through the setter, and the row and column
 * subclasses inherit it.
 */
package atg.web.taglib.ui.layout;

import atg.web.taglib.ui.BaseUITagSupport;
import atg.web.taglib.ui.util.Constants;

/**
 * A tag that lays out the tags nested in it. Its layout type, one of Constants.Layout, decides the
 * element of its children (see LayoutUtilities).
 */
public class LayoutContainer extends BaseUITagSupport {
  /** The layout type; DIV by default. */
  protected String mLayoutType = Constants.Layout.LAYOUT_DIV;

  /** The layout type, such as TABLE or DIV. */
  public String getLayoutType() { return mLayoutType; }
  /**
   * No check is made that the value is one of Constants.Layout; whatever is set is stored and
   * used.
   */
  public void setLayoutType(String pLayoutType) { mLayoutType = pLayoutType; }
}
