/*
 * Tests the asset registry manager and factory. Lookups accept a plain name or a raw prefix:Name
 * form. An unknown name, an unknown prefix, or a raw name missing either half resolves to null and
 * writes a debug line. The factory creates unsaved registries, folders and assets, picking each
 * asset's item type from the registry's asset type, and what it writes can be found again through
 * the manager.
 */
package atg.assetregistry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import javax.ejb.CreateException;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The registry manager resolves registries through its factories, which create them. */
class RegistryTest {
  private static RegistryManager manager() {
    return (RegistryManager) Web.nucleus().resolveName("/atg/assetregistry/RegistryManager");
  }

  @Test
  void resolvesByNameAndRawName() throws Exception {
    RegistryManager manager = manager();
    Registry pages = manager.getRegistry("pages");
    assertEquals("k-pages", pages.getId());
    assertEquals("Pages", pages.getName());
    // The raw form assets:Pages reaches the same registry as the plain name pages, whose real name
    // is Pages.
    assertEquals(pages.getId(), manager.getRegistry("assets:Pages").getId());
    assertSame(manager.getFactoryForRegistry("pages"), Web.nucleus().resolveName("/atg/assetregistry/RegistryFactory"));
    assertEquals("Pages", manager.getRealNameOfRegistry("pages"));
    assertEquals("k-pages", manager.getFactoryForRegistry("pages").getRegistry("pages").getId());
  }

  @Test
  void unknownOrBadNamesGiveNullWithDebugLog() {
    RegistryManager manager = manager();
    // Debug output goes to standard output here, so stdout is captured and always restored in
    // finally.
    manager.setLoggingDebug(true);
    PrintStream out = System.out;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    System.setOut(new PrintStream(log, true));
    try {
      assertNull(manager.getRegistry("k-nothing"));
      assertNull(manager.getRegistry("assets:k-nothing"));
      assertNull(manager.getRegistry("k-nofactory:Pages"));
      // A raw name with an empty name or an empty prefix has no raw form.
      assertNull(manager.getRawRegistryName("assets:"));
      assertNull(manager.getRawRegistryName(":Pages"));
    } finally {
      System.setOut(out);
    }
    assertTrue(log.toString().contains("No registry named k-nothing"), log.toString());
    assertTrue(log.toString().contains("Registry named k-nofactory:Pages has invalid factory mapping"), log.toString());
    assertTrue(log.toString().contains("Registry assets: has invalid mapping"), log.toString());
  }

  @Test
  void factoryCreatesRegistryFolderAndAssetsOfItsType() throws Exception {
    RegistryFactory factory = (RegistryFactory) Web.nucleus().resolveName("/atg/assetregistry/RegistryFactory");
    // Created items are unsaved until writeInstance: the folder is written first, then the
    // registry that lists it.
    MutableRegistry registry = (MutableRegistry) factory.createRegistry();
    registry.setName("k-Guides");
    registry.setAssetType("page");
    MutableFolder folder = (MutableFolder) factory.createFolder(registry);
    folder.setName("top");
    folder.writeInstance();
    registry.setFolders(Collections.singleton(folder));
    registry.writeInstance();

    // page is mapped to urlAsset
    RegistryAsset asset = factory.createRegistryAsset(registry);
    // The asset is linked back to the registry it was created for.
    assertEquals("urlAsset", asset.getType());
    assertEquals(registry, asset.getParentRegistry());
    MutablePathBasedAsset page = (MutablePathBasedAsset) asset;
    page.setName("Start");
    page.setPath("/start.jsp");
    page.setParentFolder(folder);
    page.writeInstance();
    // The folder is written again after its asset set is filled, so the link is stored from both
    // ends.
    folder.setAssets(Collections.singleton(page));
    folder.writeInstance();

    // Looked up by raw name, the registry comes back with its folder and the page under it, and a
    // search on path finds that same page.
    Registry found = manager().getRegistry("assets:k-Guides");
    assertEquals(registry.getId(), found.getId());
    Folder top = (Folder) found.getFolders().iterator().next();
    assertEquals("top", top.getName());
    assertEquals("/start.jsp", ((PathBasedAsset) top.getAssets().iterator().next()).getPath());
    assertEquals(page, found.findMatchingAssets("path", "/start.jsp").iterator().next());

    // an unmapped asset type is the item type itself
    MutableRegistry items = (MutableRegistry) factory.createRegistry();
    items.setAssetType("repositoryAsset");
    items.writeInstance();
    MutableRepositoryAsset item = (MutableRepositoryAsset) factory.createRegistryAsset(items);
    item.setRepositoryId("k-item1");
    item.writeInstance();
    // Found again by id through the factory and matched on repositoryId.
    Object match = factory.getRegistryById(items.getId()).findMatchingAssets("repositoryId", "k-item1").iterator().next();
    assertEquals("repositoryAsset", ((RepositoryAsset) match).getType());

    // A type with no mapping and no item type of that name makes creation throw CreateException.
    items.setAssetType("k-unknown");
    assertThrows(CreateException.class, () -> factory.createRegistryAsset(items));
  }
}
