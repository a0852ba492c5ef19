/*
 * Holds per-call data in a private HashMap keyed by string. Putting a value under an existing key
 * replaces the old one, null keys and values are allowed, and access is not synchronized.
 */
package atg.svc.agent.environment;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of the agent's current call: data that the parts of the application keep for the
 * call, by key. A new call starts with none.
 */
public class CallState {
  private final Map<String, Object> mStateData = new HashMap<>();

  /**
   * @param pKey the key of the data
   * @param pData the data kept for the call under the key
   */
  public void addStateData(String pKey, Object pData) {
    mStateData.put(pKey, pData);
  }

  /**
   * @param pKey the key of the data
   * @return the data kept for the call under the key, or null
   */
  public Object getStateData(String pKey) {
    return mStateData.get(pKey);
  }
}
