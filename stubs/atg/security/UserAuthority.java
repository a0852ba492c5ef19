// Stand-in for the host platform's user authority: the source that vouches for personae.
package atg.security;

/** Vouches for the personae of users. */
public interface UserAuthority {
}
