// Stand-in for the host platform's hash initializer: the secret key that hashes shared with
// outside services are salted with. It is the configured hashKey, else a random key made at start.
package atg.userprofiling;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;

import java.math.BigInteger;
import java.security.SecureRandom;

/** Holds the secret hash key. */
public class HashInitializerImpl extends GenericService {
  private String mHashKey;

  /** The secret key. */
  public String getHashKey() { return mHashKey; }
  public void setHashKey(String pHashKey) { mHashKey = pHashKey; }

  /** Makes a random key when none is configured. */
  public void doStartService() throws ServiceException {
    if (mHashKey == null || mHashKey.trim().isEmpty()) {
      mHashKey = new BigInteger(128, new SecureRandom()).toString(16);
    }
  }
}
