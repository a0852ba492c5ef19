// Stand-in for the host platform's generated-bean runtime messages, MessageFormat patterns.
package atg.repository.tojava.runtime;

/** Messages of the generated-bean runtime. */
public class Constants {
  /** {0} repository, {1} item descriptor, {2} id. */
  public static final String FINDBYID_EXCEPTION_MESSAGE = "Cannot find item {2} of {1} in {0}";
  /** {0} item descriptor, {1} repository. */
  public static final String REPOSITORY_CANT_CREATE = "Cannot create {0}: repository {1} is not writable";
  /** {0} bean class. */
  public static final String REPOSITORY_NOT_MUTABLE_FOR_REMOVE = "Cannot remove {0}: its repository is not writable";
  /** {0} bean class, {1} id. */
  public static final String CANT_FIND_ITEM_FOR_REMOVE = "Cannot remove {0} {1}: no such item";
}
