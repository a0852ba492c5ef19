// Stand-in for the host platform's access right: a named permission.
package atg.security;

/** A named permission that a security domain grants or refuses. */
public interface AccessRight {
  /** The right's name; two rights of the same name are the same right. */
  String getName();

  /** The name shown to people. */
  String getDisplayName();
}
