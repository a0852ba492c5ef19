// Stand-in for the host platform's repeating request monitor: a session's record of the form
// submissions being handled, so that a submission repeated while the first is handled is refused.
package atg.commerce.util;

import atg.nucleus.GenericService;

import java.util.HashSet;
import java.util.Set;

/** The submissions of a session being handled, by key. */
public class RepeatingRequestMonitor extends GenericService {
  private final Set<String> mEntries = new HashSet<>();

  /** Records the key; false when it is recorded already, a submission of it being handled. */
  public synchronized boolean isUniqueRequestEntry(String pKey) {
    return mEntries.add(pKey);
  }

  /** Forgets the key once its submission is handled. */
  public synchronized void removeRequestEntry(String pKey) {
    mEntries.remove(pKey);
  }
}
