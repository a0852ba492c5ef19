// Stand-in for the host platform's typed enumeration base: named, numbered instances kept per
// class, one instance per value across serialization, and a property editor that turns a
// configured name into the instance.
package atg.core.util;

import java.beans.PropertyEditorSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** A named, numbered value of an enumeration class. */
public class Enum implements Serializable {
  private static final Map<Class<?>, List<Enum>> sInstances = new HashMap<>();

  private final String mName;
  private final int mOrdinal;

  protected Enum(String pName, int pOrdinal) {
    mName = pName;
    mOrdinal = pOrdinal;
    synchronized (sInstances) {
      sInstances.computeIfAbsent(getClass(), k -> new ArrayList<>()).add(this);
    }
  }

  public int getOrdinal() {
    return mOrdinal;
  }

  public String toString() {
    return mName;
  }

  /** The class's own instance of a deserialized value, so that constants compare as equal. */
  protected Object readResolve() {
    for (Iterator it = iterator(getClass()); it.hasNext();) {
      Enum value = (Enum) it.next();
      if (value.mOrdinal == mOrdinal && value.mName.equals(mName)) {
        return value;
      }
    }
    return this;
  }

  /** The instances created for the class, in order of creation. */
  public static Iterator iterator(Class pClass) {
    synchronized (sInstances) {
      return new ArrayList<>(sInstances.getOrDefault(pClass, new ArrayList<>())).iterator();
    }
  }

  /** Edits an enumeration property as the instance's name. */
  public abstract static class EnumEditor extends PropertyEditorSupport {
    /** The enumeration class whose instances the names map to. */
    public abstract Class getEnumClass();

    public void setAsText(String pText) {
      for (Iterator it = iterator(getEnumClass()); it.hasNext();) {
        Object value = it.next();
        if (value.toString().equals(pText)) {
          setValue(value);
          return;
        }
      }
      throw new IllegalArgumentException(pText);
    }

    public String getAsText() {
      return getValue() == null ? null : getValue().toString();
    }
  }
}
