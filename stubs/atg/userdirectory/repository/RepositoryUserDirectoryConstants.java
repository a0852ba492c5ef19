// Stand-in for the host platform's user-directory messages.
package atg.userdirectory.repository;

/** Messages of the repository user directory. */
public interface RepositoryUserDirectoryConstants {
  String REPOSITORY_NOT_MUTABLE = "The repository of the user directory cannot be changed";

  /** A message format; {0} is the property. */
  String PROPERTY_NOT_SET = "The property {0} must be set";
}
