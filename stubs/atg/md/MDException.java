// Stand-in for the host platform's multidimensional-data exception: a dimension or member asked
// for that the cube does not hold.
package atg.md;

/** Thrown when a cube has no such dimension or member. */
public class MDException extends Exception {
  public MDException(String pMessage) { super(pMessage); }
}
