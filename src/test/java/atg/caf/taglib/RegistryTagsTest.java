/*
 * Drives the registry tags directly against a mocked PageContext whose setAttribute and
 * removeAttribute write into the mPage map, so whatever a tag publishes can be read back from that
 * map. Each run builds a fresh request on a session, stores it as the Dynamo request attribute,
 * and points the tag at the "pages" registry with var "result". It then lets the test set further
 * attributes and calls doStartTag and doEndTag in the JSP engine's order. names flattens returned
 * registry items to "level:name" strings so order and nesting compare as plain lists.
 */
package atg.caf.taglib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.web.assetregistry.RegistryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The registry tags publish the registry's root, folder items, assets and folder paths. */
class RegistryTagsTest {
  /**
   * JUnit builds a new test instance per test method, so each test starts with an empty map even
   * though runs within one test share it.
   */
  private final Map<String, Object> mPage = new HashMap<>();

  /** Runs the tag as the JSP engine does, on registry "pages", and returns what it published. */
  private <T extends RegistryTagSupport> Object run(T pTag, Consumer<T> pAttributes) throws Exception {
    Web.nucleus();
    HttpServletRequest request = Web.request("/registry.jsp", null, Web.session(), null);
    // Stores a DynamoHttpServletRequest wrapper under the request attribute ServletUtil defines
    // for the Dynamo request of a plain servlet request.
    request.setAttribute(ServletUtil.DYNAMO_REQUEST_ATTRIBUTE, new DynamoHttpServletRequest(request));
    PageContext pageContext = mock(PageContext.class);
    when(pageContext.getRequest()).thenReturn(request);
    // The scope argument is ignored: every scope lands in the one map, so a tag that removes its
    // var also clears any value the test put there.
    doAnswer(i -> mPage.put(i.getArgument(0), i.getArgument(1))).when(pageContext).setAttribute(anyString(), any(), anyInt());
    doAnswer(i -> mPage.remove(i.getArgument(0))).when(pageContext).removeAttribute(anyString(), anyInt());
    pTag.setPageContext(pageContext);
    pTag.setParent(null);
    pTag.setVar("result");
    pTag.setRegistry("pages");
    pAttributes.accept(pTag);
    // A tag must ask for its body to be included; any other return fails before doEndTag runs.
    assertEquals(Tag.EVAL_BODY_INCLUDE, pTag.doStartTag());
    pTag.doEndTag();
    // Read only after doEndTag, so a value the tag removed by then shows up as null.
    return mPage.get("result");
  }

  private static List<String> names(Object pItems) {
    List<String> names = new ArrayList<>();
    for (Object item : (Collection<?>) pItems) {
      // For example, a top-level folder named help becomes "0:help", and a folder opened one level
      // below it becomes "1:guides".
      names.add(((RegistryItem) item).getLevel() + ":" + ((RegistryItem) item).getName());
    }
    return names;
  }

  @Test
  void rootFolder() throws Exception {
    RegistryItem root = (RegistryItem) run(new GetRegistryRootFolderTag(), t -> { });
    assertTrue(root.isFolder());
    assertEquals("k-root", root.getId());
  }

  @Test
  void folderItemsByNameFoldersFirstFilteredAndOpened() throws Exception {
    // With no attributes, items are ordered by name regardless of case: help, Home, Logo, news.
    assertEquals(List.of("0:help", "0:Home", "0:Logo", "0:news"), names(run(new GetRegistryItemsTag(), t -> { })));
    // foldersFirst moves the folders help and news ahead of Home, and the filter drops Logo.
    assertEquals(List.of("0:help", "0:news", "0:Home"), names(run(new GetRegistryItemsTag(), t -> {
      t.setFoldersFirst(true);
      t.setFilter("/atg/assetregistry/AssetRegistryFilter");
    })));
    // openFolder expands the path down to guides: help's children follow it at level 1, guides'
    // own child Setup at level 2, and then the rest of the root.
    assertEquals(List.of("0:help", "1:guides", "2:Setup", "1:FAQ", "0:news", "0:Home", "0:Logo"),
        names(run(new GetRegistryItemsTag(), t -> {
          t.setFoldersFirst(true);
          t.setOpenFolder("guides");
        })));
    // A parent path lists that folder's children at level 0; guides follows FAQ here because
    // foldersFirst is off.
    assertEquals(List.of("0:FAQ", "0:guides"), names(run(new GetRegistryItemsTag(), t -> t.setParentFolder("/help"))));
    assertEquals(List.of("0:Setup"), names(run(new GetRegistryItemsTag(), t -> {
      // With parentFolderIsId the same attribute is read as an item id instead of a path.
      t.setParentFolder("k-guides");
      t.setParentFolderIsId(true);
    })));
  }

  @Test
  void assetAndFolderPathByProperty() throws Exception {
    RegistryItem faq = (RegistryItem) run(new FindRegistryAssetTag(), t -> {
      t.setProperty("path");
      t.setValue("/help/faq.jsp");
    });
    assertEquals("k-faq", faq.getAsset().getId());
    assertEquals("/help/guides", run(new FindRegistryFolderPathTag(), t -> {
      t.setProperty("name");
      t.setValue("Setup");
    }));
    assertEquals("/", run(new FindRegistryFolderPathTag(), t -> {
      t.setProperty("name");
      t.setValue("Home");
    }));
    assertNull(run(new FindRegistryAssetTag(), t -> {
      t.setProperty("name");
      t.setValue("k-none");
    }));
  }

  @Test
  void nullWhenManagerOrRegistryDoesNotResolve() throws Exception {
    // Seeding "before" makes the null check meaningful: it passes only if the tag removes result
    // rather than leaving the old value.
    mPage.put("result", "before");
    assertNull(run(new GetRegistryRootFolderTag(), t -> t.setRegistryManagerPath("/atg/assetregistry/k-NoManager")));
    mPage.put("result", "before");
    assertNull(run(new GetRegistryItemsTag(), t -> t.setRegistry("k-none")));
  }
}
