// Stand-in for the host platform's configuration file system: the folders of the configuration
// path seen as one, below a root path, a later folder's file overriding an earlier one's.
package atg.nucleus.vfs;

import atg.vfs.VirtualFile;
import atg.vfs.VirtualFileSystem;
import atg.vfs.VirtualPath;

/** The files below a root path in the file systems of the configuration path. */
public class ConfigurationFileSystem {
  private final VirtualFileSystem[] mFileSystems;
  private final String mRootPath;

  /** The files below pRootPath, such as "/atg/svc/spell/dics", in the file systems given. */
  public ConfigurationFileSystem(VirtualFileSystem[] pFileSystems, String pRootPath) {
    mFileSystems = pFileSystems;
    mRootPath = pRootPath;
  }

  /**
   * The file at the path below the root in the last file system that holds it; when none holds
   * it, a file that does not exist.
   */
  public VirtualFile getFile(VirtualPath pPath) {
    VirtualPath path = new VirtualPath(mRootPath + "/" + pPath, "/");
    VirtualFile file = null;
    for (VirtualFileSystem fileSystem : mFileSystems) {
      VirtualFile candidate = fileSystem.getFile(path);
      if (file == null || candidate.exists()) file = candidate;
    }
    return file;
  }
}
