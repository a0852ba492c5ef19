/*
 * Builds the markup of one table cell from a cell model, choosing its CSS class either by row
 * shading or from the model and then mapping it through Styles. renderStart returns the opening
 * tag followed by the contents, and renderEnd must follow it.
 */
package atg.web.taglib.ui.render;

import atg.web.taglib.ui.model.HTMLTableCellModel;
import atg.web.taglib.ui.util.Styles;

/** Writes a table cell and its contents. */
public class HTMLTableCellRenderer {
  /**
   * The opening cell tag and the contents. With alternate row shading, even iterations take the
   * shading-on class and odd ones the shading-off class (the model's, else atgHTML_*); without it,
   * the cell takes the model's CSS class, else atgHTML_tableCell.
   */
  public static String renderStart(HTMLTableCellModel pModel) {
    String css;
    if (pModel.isAlternateRowShading()) {
      // Example: iterations 0, 2 and 4 take the shading-on class and 1, 3 and 5 the shading-off
      // class, so the first row is shaded.
      boolean shaded = pModel.getIterationNumber() % 2 == 0;
      css = shaded ? pModel.getCssShadingOn() : pModel.getCssShadingOff();
      if (css == null) css = shaded ? Styles.HTML.TABLE_ROW_SHADING_ON : Styles.HTML.TABLE_ROW_SHADING_OFF;
    } else {
      css = pModel.getCss() != null ? pModel.getCss() : Styles.HTML.TABLE_CELL;
    }
    StringBuffer content = new StringBuffer("<td");
    HTMLTableRenderer.appendAttribute(content, "id", pModel.getId());
    // The class always passes through Styles.getStyleMapping, so both a model class and a default
    // are mapped; the other attributes are simply left out when null.
    HTMLTableRenderer.appendAttribute(content, "class", Styles.getStyleMapping(css));
    HTMLTableRenderer.appendAttribute(content, "style", pModel.getStyle());
    HTMLTableRenderer.appendAttribute(content, "width", pModel.getWidth());
    HTMLTableRenderer.appendAttribute(content, "height", pModel.getHeight());
    content.append('>');
    // Null contents leave an empty cell rather than printing the text "null".
    if (pModel.getContents() != null) content.append(pModel.getContents());
    return content.toString();
  }

  /** The closing cell tag. */
  public static String renderEnd() {
    return "</td>\n";
  }
}
