// Stand-in for the host platform's user-directory exception: a directory change failed.
package atg.userdirectory;

/** Thrown when a directory entry cannot be changed. */
public class DirectoryModificationException extends Exception {
  public DirectoryModificationException(String pMessage) {
    super(pMessage);
  }
}
