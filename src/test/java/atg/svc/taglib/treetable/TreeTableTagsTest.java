/*
 * Tests the tree table tags by running them nested as a page would, through the Tags helper:
 * table, then head, column and check box, then body, field and check box. The tags write into a
 * shared Page buffer, and the result is compared with markup built from the same serializer the
 * tags use for element ids. The body walks the view's items, exposing each one through a page
 * attribute. Check state comes from the view's state, and a misnested column is refused with an
 * exception.
 */
package atg.svc.taglib.treetable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static testsupport.Tags.run;
import static testsupport.Tags.tag;

import atg.svc.taglib.treetable.exception.TagNestingException;
import atg.svc.ui.treetable.CheckState;
import atg.svc.ui.treetable.Parameters;
import atg.svc.ui.treetable.View;
import atg.svc.ui.util.Serializer;

import java.util.Arrays;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletRequest;
import javax.servlet.jsp.tagext.Tag;

import org.junit.jupiter.api.Test;

import testsupport.Tags.Page;

/** The head, column, body, field and check box tags of a tree table write its markup. */
class TreeTableTagsTest {
  /** The serialized parameters of the tree table "tt" for the object. */
  private static String parameters(Object pObject) throws Exception {
    // Element ids embed this serialized form, so the expected strings use the same call rather
    // than a literal, and stay correct if the serialization changes.
    Parameters parameters = new Parameters("tt");
    parameters.setObject(pObject);
    return Serializer.writeObject(parameters);
  }

  private static String fieldBox(Object pItem, boolean pChecked) throws Exception {
    // The doubled spaces are part of what the tag writes. The checked attribute appears only for
    // items whose key is in the check state.
    return "<input  type=\"checkbox\"  id=\"tt:checkBox:" + parameters(pItem) + "\"  onclick=\"TreeTableTransact('checkItem', this.id);\" "
        + (pChecked ? " checked=\"true\" " : "") + " style=\"cursor:pointer;\" />\n";
  }

  @Test
  void treeTableWritesSortedHeadAndCheckedItems() throws Exception {
    View view = new View();
    view.setItems(Arrays.asList("a", "b", "c"));
    // The sort key "name" matches the column key below, which is why that column is written with
    // its sorted style.
    view.getState().setSortKey("name");
    CheckState checked = new CheckState();
    // Only "b" is checked, so of the three field boxes only b's carries checked.
    checked.getKeys().add("b");
    view.getState().setCheckState(checked);

    Page page = new Page(null);
    // With operation "sort", the body is written as the partial render of that operation, inside
    // the ttBodyDiv wrapper seen in the expected output.
    Tag table = tag("treeTable", null, page, "treeTableId", "tt", "view", view, "operation", "sort");
    run(table, () -> {
      Tag head = tag("head", table, page);
      run(head, () -> {
        // percentWidth is written into the th style as width:50% and is also recorded per key, as
        // the last assertion shows.
        Tag column = tag("column", head, page, "key", "name", "isSortable", "true", "title", "Name", "style", "col",
            "styleSorted", "sorted", "percentWidth", "50%");
        // A check box inside a column acts on all items: its id carries null parameters and its
        // click sends checkAllItems rather than checkItem.
        run(column, () -> run(tag("checkBox", column, page)));
      });
      Tag body = tag("body", table, page, "varItem", "item");
      run(body, () -> {
        // The body binds each item to the varItem attribute before its content runs, so the item's
        // name lands just ahead of that item's field box.
        page.out.append(page.attributes.get("item")).append('\n');
        Tag field = tag("field", body, page);
        run(field, () -> run(tag("checkBox", field, page)));
      });
    });

    assertEquals("<div id=\"tt\" >\n<table style=\"width:100%;table-layout:fixed;\" ><tr>\n"
        + "<th  id=\"tt:column:" + parameters("name") + "\"  class=\"sorted\"  onmouseout=\"this.className='sorted';\" "
        + " style=\"cursor:pointer;width:50%;\"  onclick=\"TreeTableTransact('sort', this.id);\"  title=\"Name\"  nowrap=\"true\" >\n"
        + "<div  style=\"overflow:hidden;width:100%;\" >"
        + "<input  type=\"checkbox\"  id=\"tt:checkBox:" + parameters(null) + "\"  onclick=\"TreeTableTransact('checkAllItems', this.id);\" "
        + " style=\"cursor:pointer;\" />\n"
        + "</div>\n</th>\n</tr></table>\n"
        // the body of a partial render of the operation
        + "<div id=\"ttBodyDiv\">\n<div  id=\"ttBodyTag\"  style=\"display:block;width:100%;\" >\n"
        + "a\n" + fieldBox("a", false) + "b\n" + fieldBox("b", true) + "c\n" + fieldBox("c", false)
        + "</div>\n</div>\n</div>\n", page.out.toString());
    // The table keeps the width per column key after rendering.
    assertEquals("50%", ((TreeTable) table).getColumnPercentWidths().get("name"));
  }

  @Test
  void emptyViewIncludesTheNoItemsPageInsideTheBody() throws Exception {
    // A request dispatcher's include writes to the response, ahead of what the page's writer holds.
    StringBuilder response = new StringBuilder();
    RequestDispatcher dispatcher = mock(RequestDispatcher.class);
    doAnswer(i -> response.append("No items.\n")).when(dispatcher).include(any(), any());
    ServletRequest request = mock(ServletRequest.class);
    when(request.getRequestDispatcher("/noItems.jsp")).thenReturn(dispatcher);
    Page page = new Page(request);
    // The page context's include writes through the page's writer.
    doAnswer(i -> page.out.append("No items.\n")).when(page.context).include("/noItems.jsp");

    Tag table = tag("treeTable", null, page, "treeTableId", "tt", "view", new View(), "operation", "sort");
    run(table, () -> run(tag("body", table, page, "varItem", "item", "noItemsUrl", "/noItems.jsp")));
    // The dispatcher's buffer stays empty, so the dispatcher path was not used.
    assertEquals("", response.toString());
    assertEquals("<div id=\"tt\" >\n<div id=\"ttBodyDiv\">\n<div  id=\"ttBodyTag\"  style=\"display:block;width:100%;\" >\n"
        + "No items.\n</div>\n</div>\n</div>\n", page.out.toString());
  }

  @Test
  void columnOutsideAHeadIsRefused() throws Exception {
    Page page = new Page(null);
    Tag table = tag("treeTable", null, page, "treeTableId", "tt", "view", new View());
    // The column's parent is the table itself rather than a head, so the nesting check throws
    // before anything is written.
    assertThrows(TagNestingException.class, () -> run(tag("column", table, page, "key", "name")));
  }
}
