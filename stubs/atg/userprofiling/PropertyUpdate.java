// Stand-in for the host platform's property update: a change of one property of an item, from
// its old value to its new one, of an update type (0 an edit, 1 a removal, 2 an addition).
package atg.userprofiling;

import java.io.Serializable;

/** One property's change. */
public class PropertyUpdate implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String mPropertyName;
  private final Object mOldValue;
  private final Object mNewValue;
  private final int mUpdateType;

  public PropertyUpdate(String pPropertyName, Object pOldValue, Object pNewValue, int pUpdateType) {
    mPropertyName = pPropertyName;
    mOldValue = pOldValue;
    mNewValue = pNewValue;
    mUpdateType = pUpdateType;
  }

  public String getPropertyName() { return mPropertyName; }
  public Object getOldValue() { return mOldValue; }
  public Object getNewValue() { return mNewValue; }
  public int getUpdateType() { return mUpdateType; }
}
