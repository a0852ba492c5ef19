/*
 * Tests the displayList tag, which writes its items as a table with a sortable title row and
 * alternately shaded rows. It also tests LayoutUtilities, which picks a child's HTML element from
 * the layout type of its parent container.
 */
package atg.web.taglib.ui.list;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static testsupport.Tags.run;
import static testsupport.Tags.tag;

import atg.web.taglib.ui.layout.LayoutContainer;
import atg.web.taglib.ui.layout.LayoutRow;
import atg.web.taglib.ui.util.LayoutUtilities;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import testsupport.Tags.Page;

/** A list written as a table; the layout of a tag nested in a layout container. */
class DisplayListTest {
  @Test
  void listIsATableWithASortableTitleAndShadedRows() throws Exception {
    Page page = new Page(null);
    // Each item is a map, and the property "name" selects the value written in its cell.
    run(tag("displayList", null, page, "id", "agents", "width", "100%", "title", "Agents", "sortKey", "name",
        "property", "name", "items", Arrays.asList(Collections.singletonMap("name", "Ann"),
        Collections.singletonMap("name", "Bob"), Collections.singletonMap("name", "Cy"))));
    // Every row, the title row included, opens with the same tr.
    String row = "<tr class=\"atgHTML_tableRow\">\n";
    // Cell ids number the rows from 1 after the list id. Shading starts off and then alternates:
    // Off for row 1, On for row 2, Off for row 3. The title's onclick passes the sort key.
    assertEquals("<!-- [DisplayList] -->\n"
        + "<table id=\"agents\" class=\"atgHTML_table\" width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n"
        + row + "<th class=\"atgList_tableHeadTitleOnClick\" onclick=\"sortByHeaderField(this, 'name', true);\">Agents</th>\n</tr>\n"
        + row + "<td id=\"agents_1\" class=\"atgHTML_tableRowShadingOff\">Ann</td>\n</tr>\n"
        + row + "<td id=\"agents_2\" class=\"atgHTML_tableRowShadingOn\">Bob</td>\n</tr>\n"
        + row + "<td id=\"agents_3\" class=\"atgHTML_tableRowShadingOff\">Cy</td>\n</tr>\n"
        + "</table>\n<!-- [/DisplayList] -->\n", page.out.toString());
  }

  @Test
  void childLayoutFollowsTheParentContainer() {
    LayoutContainer container = new LayoutContainer();
    LayoutRow child = new LayoutRow();
    // The parent is linked first, and the layout type is changed afterwards, so the helper must
    // read the parent's type each time it is called.
    child.setParent(container);
    container.setLayoutType("table");
    // A "table" parent makes the child a table row, and a TABLE_CELL parent gives DIV.
    assertEquals("TABLE_ROW", LayoutUtilities.getHTMLElementBasedOnParent(child));
    container.setLayoutType("TABLE_CELL");
    assertEquals("DIV", LayoutUtilities.getHTMLElementBasedOnParent(child));
    container.setLayoutType("IFRAME");
    // An IFRAME parent gives no element at all.
    assertEquals(null, LayoutUtilities.getHTMLElementBasedOnParent(child));
  }
}
