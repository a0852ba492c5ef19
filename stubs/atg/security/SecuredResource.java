// Stand-in for the host platform's secured resource; the project's domain keeps none.
package atg.security;

/** A resource guarded by a security domain. */
public interface SecuredResource {
}
