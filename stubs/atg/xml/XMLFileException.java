// Stand-in for the host platform's XML file exception: an XMLFile could not be read.
package atg.xml;

/** An XML file could not be read. */
public class XMLFileException extends Exception {
  public XMLFileException(String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }
}
