// Stand-in for the host platform's access control entry; the project only passes it on.
package atg.security;

/** One entry of a resource's access control list. */
public interface AccessControlEntry {
}
