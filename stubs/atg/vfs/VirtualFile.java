// Stand-in for the host platform's virtual file: here a file on disk, which may not exist.
package atg.vfs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A file of a virtual file system. */
public class VirtualFile {
  private final File mFile;

  /** The file at pFile on disk. */
  VirtualFile(File pFile) {
    mFile = pFile;
  }

  /** True if the file exists and is no folder. */
  public boolean exists() {
    return mFile.isFile();
  }

  /** A new stream over the file's content. */
  public InputStream getInputStream() throws IOException {
    return new FileInputStream(mFile);
  }
}
