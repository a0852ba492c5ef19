// Stand-in for the host platform's plain access right: a name and a description, equal to any
// right of the same name.
package atg.security;

import java.util.Objects;

/** An access right known by its name. */
public class GenericAccessRight implements AccessRight {
  private final String mName;
  private final String mDescription;

  public GenericAccessRight(String pName) {
    this(pName, null);
  }

  public GenericAccessRight(String pName, String pDescription) {
    mName = pName;
    mDescription = pDescription;
  }

  public String getName() {
    return mName;
  }

  public String getDescription() {
    return mDescription;
  }

  /** The description when there is one, else the name. */
  public String getDisplayName() {
    return mDescription != null ? mDescription : mName;
  }

  /** Rights are equal when their names are. */
  public boolean equals(Object pOther) {
    return pOther instanceof AccessRight && Objects.equals(mName, ((AccessRight) pOther).getName());
  }

  public int hashCode() {
    return Objects.hashCode(mName);
  }

  public String toString() {
    return mName;
  }
}
