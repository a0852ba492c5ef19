package atg.svc.configuration;

import atg.nucleus.GenericService;

import java.util.HashMap;

/**
 * Describes the UI components that should be displayed.
 */
public class FrameworkComponents extends GenericService {

  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/configuration/FrameworkComponents.java#2 $$Change: 768842 $";

  /**
   * Values are cast to String in getIsVisible, so a non-String value there throws
   * ClassCastException.
   */
  protected HashMap mComponentIds;
  
  public FrameworkComponents() {
    mComponentIds = new HashMap();
  }

  /**
   * @return the ComponentIds
   */
  public HashMap getComponentIds() {
    return mComponentIds;
  }

  /**
   * Set a list of enabled components. Components ids not in the list are assumed to be disabled.
   * @param pComponentIds the ComponentIds to set
   */
  public void setComponentIds(HashMap pComponentIds) {
    // Stores the given map itself, not a copy. A null map makes getIsVisible throw
    // NullPointerException.
    this.mComponentIds = pComponentIds;
  }

  /**
   * Look up the component ID to see if it should be visible.
   * @param pComponentId
   * @return True if visible, false otherwise.
   */
  public boolean getIsVisible(String pComponentId) {
    String isVisibleStr = (String) this.mComponentIds.get(pComponentId);
    // An id missing from the map is hidden. Boolean.valueOf ignores case, so "TRUE" gives true,
    // while "yes" or "1" gives false.
    boolean isVisible = isVisibleStr == null ? false : Boolean.valueOf(isVisibleStr).booleanValue();
    return isVisible;
  }

}
