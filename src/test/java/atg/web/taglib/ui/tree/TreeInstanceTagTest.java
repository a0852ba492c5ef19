/*
 * Tests the treeInstance tag. It writes the tree's div, a script that loads the drag and tree
 * scripts once and builds the tree on page load, then the tag body, then, because cssDotsDelayed
 * is true, a second on-load script that turns the dots on.
 */
package atg.web.taglib.ui.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static testsupport.Tags.run;
import static testsupport.Tags.tag;

import org.junit.jupiter.api.Test;

import testsupport.Tags.Page;

/** The tree tag writes its div and the script that builds the tree on load. */
class TreeInstanceTagTest {
  @Test
  void treeWritesItsDivAndScript() throws Exception {
    Page page = new Page(null);
    // The body writes a marker, which shows that the body comes between the building script and
    // the delayed-dots script.
    run(tag("treeInstance", null, page, "treeId", "cats", "checkboxes", "true", "cssDotsDelayed", "true",
        "branchStateActionUrl", "/tree.jsp", "checkboxBehaviors", "a,,b"), () -> page.out.append("<!-- body -->\n"));
    // The closing script tag is written split in two, so the browser does not end the enclosing
    // script block at document.writeln. %s is filled with the script name.
    String load = "\tdocument.writeln(\"<script type='text/javascript' src='/CAF/scripts/%s.js' ></s\"+\"cript>\");\n}\n";
    // The empty entry of "a,,b" is dropped, and the behaviours array holds just "a" and "b".
    assertEquals("\n<!-- TREE INSTANCE cats -->\n<div id=\"tree_cats_div\"></div>\n<script type=\"text/javascript\">\n"
        + "if ( typeof  window.script_drag == \"undefined\" ){\n" + String.format(load, "drag")
        + "if ( typeof  window.script_tree == \"undefined\" ){\n" + String.format(load, "tree")
        + "function function_tree_cats(){\n"
        + "\tvar ref_tree_cats_div             = document.getElementById(\"tree_cats_div\");\n"
        + "\tcats                         = ref_tree_cats_div.appendChild( new Tree(\"cats\").tree );\n"
        + "\tcats.checkboxes                 = true;\n"
        + "\tcats.branchStateAction        = \"/tree.jsp\";\n"
        + "\tcats.checkboxBehaviors    = new Array ( \"a\",\"b\")\n"
        + "}\n"
        + "ATGAct['function_tree_cats']              = new Array(function_tree_cats);\n"
        + "ATGAddToOnLoad('function_tree_cats');\n</script>\n\n"
        + "<!-- body -->\n"
        // the dots are switched on once the page has loaded
        + "<script type=\"text/javascript\">\nfunction delayTreeDots_tree_cats(){\n\tcats.cssDots             = true;\n}\n"
        + "ATGAct['delayTreeDots_tree_cats'] =  new Array(delayTreeDots_tree_cats);\n"
        + "ATGAddToOnLoad('delayTreeDots_tree_cats');\n</script>\n"
        + "\n<!-- END TREE INSTANCE cats -->\n", page.out.toString());
  }
}
