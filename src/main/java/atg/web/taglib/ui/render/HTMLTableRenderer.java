/*
 * Builds the opening and closing tags of an HTML table from a table model. appendAttribute is the
 * helper that the cell and list renderers in the same package also call, so that only attributes
 * with a value are written.
 */
package atg.web.taglib.ui.render;

import atg.web.taglib.ui.model.HTMLTableModel;
import atg.web.taglib.ui.util.Styles;

/** Writes the table element of a table model. */
public class HTMLTableRenderer {
  /**
   * The opening table tag: the model's id, its CSS class (atgHTML_table by default), style, width
   * and height when set, and its border, cell padding and cell spacing.
   */
  public static String renderStart(HTMLTableModel pModel) {
    StringBuffer content = new StringBuffer("<table");
    appendAttribute(content, "id", pModel.getId());
    // A class set on the model is written as given; only the default class passes through
    // Styles.getStyleMapping.
    appendAttribute(content, "class", pModel.getCss() != null ? pModel.getCss() : Styles.getStyleMapping(Styles.HTML.TABLE));
    appendAttribute(content, "style", pModel.getStyle());
    appendAttribute(content, "width", pModel.getWidth());
    appendAttribute(content, "height", pModel.getHeight());
    // After String.valueOf these three values are never null, so border, cellpadding and
    // cellspacing are always written, even when they are zero.
    appendAttribute(content, "border", String.valueOf(pModel.getBorder()));
    appendAttribute(content, "cellpadding", String.valueOf(pModel.getCellPadding()));
    appendAttribute(content, "cellspacing", String.valueOf(pModel.getCellSpacing()));
    return content.append(">\n").toString();
  }

  /** The closing table tag. */
  public static String renderEnd() {
    return "</table>\n";
  }

  /** Appends name="value" when the value is not null. */
  static void appendAttribute(StringBuffer pContent, String pName, String pValue) {
    // Example: name "width" and value "300" append width="300" preceded by one space, which
    // separates it from the tag name or the previous attribute.
    if (pValue != null) pContent.append(' ').append(pName).append("=\"").append(pValue).append('"');
  }
}
