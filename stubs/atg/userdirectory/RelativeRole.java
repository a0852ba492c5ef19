// Stand-in for the host platform's relative role: a role held within a target principal.
package atg.userdirectory;

/** A role that applies within one principal, such as an organization. */
public interface RelativeRole extends Role {
  /** The principal the role applies within, or null. */
  DirectoryPrincipal getTargetPrincipal();
}
