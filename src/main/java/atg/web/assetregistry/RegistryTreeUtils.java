/*
 * Finds a registry's root folder, resolves a folder given by id or by slash path beneath it, and
 * flattens that folder's contents into an ordered list of RegistryItem entries for display.
 * getChildItems drives the work: rootFolder finds the parentless folder, folderWithId or
 * folderAtPath descends from it, and addChildItems recurses only into child folders whose subtree
 * holds a folder with the open name, raising the level by one each time. The two matching-asset
 * methods share firstMatch, which takes the first result of the registry's query, and folderPath
 * rebuilds a path by walking parents up to the root.
 */
package atg.web.assetregistry;

import atg.assetregistry.Folder;
import atg.assetregistry.Registry;
import atg.assetregistry.RegistryAsset;
import atg.core.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.ejb.FinderException;

/**
 * Walks the folders of a registry for the registry tags. A registry's root folder is the one of
 * its folders that has no parent; a folder path names the folders below the root, such as
 * /help/guides, and the root's path is /.
 */
public class RegistryTreeUtils {
  /**
   * Names are compared ignoring case, so "alpha", "Beta", "gamma" keep that order, where plain
   * String order would put "Beta" first.
   */
  private static final Comparator<RegistryItem> BY_NAME =
    Comparator.comparing(RegistryItem::getName, String.CASE_INSENSITIVE_ORDER);
  /**
   * The first key is !isFolder, and false orders before true, so folders (key false) come before
   * assets (key true); ties within each group fall back to BY_NAME.
   */
  private static final Comparator<RegistryItem> FOLDERS_FIRST =
    Comparator.comparing((RegistryItem pItem) -> !pItem.isFolder()).thenComparing(BY_NAME);

  /**
   * Returns the registry's root folder, or null when it has none.
   */
  public static RegistryItem getRootFolder(Registry pRegistry) {
    Folder root = rootFolder(pRegistry);
    return root == null ? null : new RegistryItem(root, 0);
  }

  /**
   * Returns the items of a folder: its child folders and its assets that the filter accepts,
   * ordered by name, folders first when asked. A child folder that is the open folder, or holds
   * it below, is followed by its own items, one level deeper.
   * @param pRegistry the registry
   * @param pParentFolder the folder's id or path; null or empty for the root folder
   * @param pOpenFolder the name of a folder to open below the folder; may be null
   * @param pFilter chooses the items listed; null lists all
   * @param pFoldersFirst whether folders come before assets
   * @param pParentFolderIsId whether pParentFolder is an id rather than a path
   * @return the items; empty when the folder is not found
   */
  public static Collection getChildItems(Registry pRegistry, String pParentFolder, String pOpenFolder,
                                         AssetRegistryFilter pFilter, boolean pFoldersFirst,
                                         boolean pParentFolderIsId) {
    // The search starts at the root even when an id is given, so folderWithId only finds folders
    // in the root's subtree; a registry without a root yields an empty list.
    Folder folder = rootFolder(pRegistry);
    if (folder != null && !StringUtils.isEmpty(pParentFolder)) {
      // Both lookups return null when nothing matches, which the check below turns into an empty
      // list rather than an error.
      folder = pParentFolderIsId ? folderWithId(folder, pParentFolder) : folderAtPath(folder, pParentFolder);
    }
    List<RegistryItem> items = new ArrayList<>();
    if (folder != null) {
      // Level 0 marks the folder's direct items; the comparator is chosen once here and passed
      // down, so every nested level sorts the same way.
      addChildItems(items, folder, 0, pOpenFolder, pFilter, pFoldersFirst ? FOLDERS_FIRST : BY_NAME);
    }
    return items;
  }

  /**
   * Returns the first of the registry's assets whose property has the value, or null.
   */
  public static RegistryItem firstMatchingAsset(Registry pRegistry, String pProperty, String pValue)
    throws FinderException
  {
    RegistryAsset asset = firstMatch(pRegistry, pProperty, pValue);
    return asset == null ? null : new RegistryItem(asset, 0);
  }

  /**
   * Returns the path of the folder that holds the first of the registry's assets whose property
   * has the value, or null when none matches or it is in no folder.
   */
  public static String folderPathOfFirstMatchingAsset(Registry pRegistry, String pProperty, String pValue)
    throws FinderException
  {
    RegistryAsset asset = firstMatch(pRegistry, pProperty, pValue);
    return asset == null || asset.getParentFolder() == null ? null : folderPath(asset.getParentFolder());
  }

  private static RegistryAsset firstMatch(Registry pRegistry, String pProperty, String pValue)
    throws FinderException
  {
    // Only the first element of the query result is used, so which asset wins depends on the order
    // findMatchingAssets returns; a FinderException from the query reaches the caller.
    Iterator assets = pRegistry.findMatchingAssets(pProperty, pValue).iterator();
    return assets.hasNext() ? (RegistryAsset) assets.next() : null;
  }

  /**
   * Scans every folder and returns the first one without a parent; if several lack one, the
   * iteration order of getFolders decides which is returned.
   */
  private static Folder rootFolder(Registry pRegistry) {
    for (Object folder : pRegistry.getFolders()) {
      if (((Folder) folder).getParentFolder() == null) {
        return (Folder) folder;
      }
    }
    return null;
  }

  /**
   * Recurses up to the root, which maps to "/", then appends one name per level on the way back;
   * the endsWith check avoids a double slash just below the root. Example: guides under help under
   * the root gives "/", then "/help", then "/help/guides".
   */
  private static String folderPath(Folder pFolder) {
    Folder parent = pFolder.getParentFolder();
    if (parent == null) {
      return "/";
    }
    String path = folderPath(parent);
    return (path.endsWith("/") ? path : path + "/") + pFolder.getName();
  }

  /**
   * Splitting "/help/guides" gives "", "help", "guides"; the empty pieces from leading, trailing
   * or doubled slashes are skipped, so "help//guides/" resolves the same way and "/" alone
   * resolves to the root.
   */
  private static Folder folderAtPath(Folder pRoot, String pPath) {
    Folder folder = pRoot;
    for (String name : pPath.split("/")) {
      // Once a name finds no child, folder stays null and the remaining names are skipped, so the
      // whole path resolves to null.
      if (folder == null || name.isEmpty()) {
        continue;
      }
      Folder parent = folder;
      folder = null;
      for (Object child : parent.getChildFolders()) {
        // The folder == null guard keeps the first child with the name when several children share
        // it; names are compared case-sensitively.
        if (folder == null && name.equals(((Folder) child).getName())) {
          folder = (Folder) child;
        }
      }
    }
    return folder;
  }

  /**
   * Depth-first search that checks a folder before its children and returns the first match it
   * finds.
   */
  private static Folder folderWithId(Folder pFolder, String pId) {
    if (pId.equals(pFolder.getId())) {
      return pFolder;
    }
    for (Object child : pFolder.getChildFolders()) {
      Folder found = folderWithId((Folder) child, pId);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * True when the folder itself or any folder below it has the name; the match is by exact name,
   * so any folder of that name anywhere in the subtree counts.
   */
  private static boolean holdsFolder(Folder pFolder, String pName) {
    if (pName.equals(pFolder.getName())) {
      return true;
    }
    for (Object child : pFolder.getChildFolders()) {
      if (holdsFolder((Folder) child, pName)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Appends the sorted, filtered items of pFolder to pItems in display order, with each opened
   * folder's own items placed directly after it.
   */
  private static void addChildItems(List<RegistryItem> pItems, Folder pFolder, int pLevel, String pOpenFolder,
                                    AssetRegistryFilter pFilter, Comparator<RegistryItem> pOrder) {
    // Folders and assets are collected into one list so that a single sort can either interleave
    // them by name or put folders first.
    List<RegistryItem> children = new ArrayList<>();
    for (Object folder : pFolder.getChildFolders()) {
      children.add(new RegistryItem((Folder) folder, pLevel));
    }
    for (Object asset : pFolder.getAssets()) {
      children.add(new RegistryItem((RegistryAsset) asset, pLevel));
    }
    children.sort(pOrder);
    for (RegistryItem child : children) {
      // A rejected folder is skipped together with its whole subtree, because the recursion below
      // is only reached for items that were added.
      if (pFilter != null && !pFilter.accept(child)) {
        continue;
      }
      pItems.add(child);
      // Example: with pOpenFolder "guides", a child folder help that holds guides is listed at
      // level 0 and its items at level 1; guides, which matches by its own name, then has its
      // items listed at level 2, and siblings without guides stay closed.
      if (child.isFolder() && pOpenFolder != null && holdsFolder(child.getFolder(), pOpenFolder)) {
        addChildItems(pItems, child.getFolder(), pLevel + 1, pOpenFolder, pFilter, pOrder);
      }
    }
  }
}
