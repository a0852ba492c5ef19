// Stand-in for the host platform's per-thread security context: the user that the host's log-in
// binds to the thread serving the request.
package atg.security;

/** The security user of the current thread. */
public class ThreadSecurityManager {
  private static final ThreadLocal<User> sUser = new ThreadLocal<>();

  private ThreadSecurityManager() {
  }

  /** The thread's user, or null when none is logged in. */
  public static User currentUser() {
    return sUser.get();
  }

  /** Binds the user to the thread, as the host's log-in does; null unbinds. */
  public static void setThreadUser(User pUser) {
    sUser.set(pUser);
  }
}
