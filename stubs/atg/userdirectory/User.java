// Stand-in for the host platform's user-directory user.
package atg.userdirectory;

/** A user of a user directory; its name is its login. */
public interface User extends DirectoryPrincipal {
}
