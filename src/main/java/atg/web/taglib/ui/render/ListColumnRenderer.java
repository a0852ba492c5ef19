/*
 * Builds a list's header cell from a column model and makes it clickable for sorting when the
 * model asks for it.
 */
package atg.web.taglib.ui.render;

import atg.web.taglib.ui.model.ListColumnModel;
import atg.web.taglib.ui.util.Styles;

/** Writes the title cell of a list. */
public class ListColumnRenderer {
  /**
   * The whole title cell. A sortable title takes the class atgList_tableHeadTitleOnClick and calls
   * the model's sort function with the cell, the sort key and the reverse toggle, as in
   * sortByHeaderField(this, 'name', true); any other title takes atgList_tableHeadTitle.
   */
  public static String renderStart(ListColumnModel pModel) {
    StringBuffer content = new StringBuffer("<th");
    if (pModel.isSortTitle()) {
      HTMLTableRenderer.appendAttribute(content, "class", Styles.getStyleMapping(Styles.List.TABLE_HEAD_TITLE_ONCLICK));
      // A null sort key becomes an empty string inside the quotes, and the reverse toggle is
      // written as the literal true or false.
      HTMLTableRenderer.appendAttribute(content, "onclick", pModel.getSortFunctionName() + "(this, '"
        + (pModel.getSortKey() != null ? pModel.getSortKey() : "") + "', " + pModel.isSortReverseToggle() + ");");
    } else {
      HTMLTableRenderer.appendAttribute(content, "class", Styles.getStyleMapping(Styles.List.TABLE_HEAD_TITLE));
    }
    // The cell is opened and closed here in one string, so this renderer has no renderEnd.
    return content.append('>').append(pModel.getTitle()).append("</th>\n").toString();
  }
}
