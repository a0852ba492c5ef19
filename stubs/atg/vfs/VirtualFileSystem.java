// Stand-in for the host platform's virtual file system: here a folder on disk.
package atg.vfs;

import java.io.File;

/** The files below one folder. */
public class VirtualFileSystem {
  private final File mRoot;

  /** The file system of the files below pRoot. */
  public VirtualFileSystem(File pRoot) {
    mRoot = pRoot;
  }

  /** The file at the path below the folder, whether it exists or not. */
  public VirtualFile getFile(VirtualPath pPath) {
    return new VirtualFile(new File(mRoot, pPath.toString()));
  }
}
