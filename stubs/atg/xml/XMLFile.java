// Stand-in for the host platform's XML file: a file on disk whose contents are read as bytes.
package atg.xml;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** An XML document held in a file. */
public class XMLFile {
  private final File mFile;

  /** The XML document in pFile. */
  public XMLFile(File pFile) {
    mFile = pFile;
  }

  /** The whole content of the file; a file that cannot be read is an XMLFileException. */
  public byte[] getAsBytes() throws XMLFileException {
    try {
      return Files.readAllBytes(mFile.toPath());
    } catch (IOException exc) {
      throw new XMLFileException("Cannot read " + mFile, exc);
    }
  }
}
