/*
 * Returns the fixed opening and closing tags of a table row; every row gets the mapped row class
 * and no other attribute.
 */
package atg.web.taglib.ui.render;

import atg.web.taglib.ui.util.Styles;

/** Writes a table row. */
public class HTMLTableRowRenderer {
  /** The opening row tag, of CSS class atgHTML_tableRow. */
  public static String renderStart() {
    return "<tr class=\"" + Styles.getStyleMapping(Styles.HTML.TABLE_ROW) + "\">\n";
  }

  /** The closing row tag. */
  public static String renderEnd() {
    return "</tr>\n";
  }
}
