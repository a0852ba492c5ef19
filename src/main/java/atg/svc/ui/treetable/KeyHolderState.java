/*
 * A serializable set of item keys for a tree table, so that state such as the checked or expanded
 * items can be serialized. Membership relies on the keys' equals and hashCode.
 */
package atg.svc.ui.treetable;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * State of a tree table that is a set of item keys, such as the checked or the expanded items.
 */
public class KeyHolderState
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * The keys in the state.
   */
  protected Set mKeys = new HashSet();

  /**
   * Get the keys in the state; changes to the set change the state.
   * @return the keys in the state
   */
  public Set getKeys()
  {
    // Returns the live set, not a copy; adding or removing keys here changes the state, and the
    // keys must be serializable for the state to serialize.
    return mKeys;
  }

  /**
   * Return true if the key is in the state.
   * @param pKey item key
   * @return true if the key is in the state
   */
  public boolean getIsKeyInState(Object pKey)
  {
    return mKeys.contains(pKey);
  }
}
