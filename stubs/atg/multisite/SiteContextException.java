// Stand-in for the host platform's site lookup exception.
package atg.multisite;

/** A site could not be found. */
public class SiteContextException extends Exception {
  public SiteContextException(String pMessage) {
    super(pMessage);
  }
}
