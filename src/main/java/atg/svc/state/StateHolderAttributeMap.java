package atg.svc.state;

import atg.nucleus.GenericService;

import java.util.HashMap;
import java.util.Map;

/**
 * StateHolderAttributeMap. An instance of this class is used by
 * StateHolderPipelineServlet when it sets up attribute containers for
 * new windows.
 */
public class StateHolderAttributeMap
  extends GenericService {
  // -------------------------------------
  /** CLASS_VERSION. */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/state/StateHolderAttributeMap.java#2 $$Change: 768842 $";

  // ---------------------------------------
  /** COMPONENT_PATH. */
  public static final String COMPONENT_PATH =
    "/atg/svc/state/StateHolderAttributeMap";

  /**
 * Primary map for attributes. It has a map for each window.
 */

  private Map<String, Map<String, Object>> mAttributes =
    new HashMap<String, Map<String, Object>>(64);

  // -------------------------------------
  // property: Attributes
  // -------------------------------------
  /**
   * Gets the attributes for a window with the given id. An empty map is
   * created and stored if the window has none yet.
   *
   * @param pWindowId
   * @return A Map of attributes
   */

  public Map<String, Object> getAttributes(String pWindowId) {
    // Never returns null. A missing window, or one stored with a null map, gets a new empty map
    // that is stored, so later calls for the same id return that same instance and changes to it
    // persist.
    Map<String, Object> m = this.mAttributes.get(pWindowId);

    if (m == null) {
      m = new HashMap<String, Object>();
      this.mAttributes.put(pWindowId, m);
    }

    return m;
  }    // getAttributes

  /**
   * Sets the attributes for a window with the given id.
   *
   * @param pWindowId
   */

  public void setAttributes(
    String pWindowId, Map<String, Object> pAttributes) {
    // Replaces any existing map for the window. A null map may be stored; getAttributes then swaps
    // it for a fresh empty one.
    this.mAttributes.put(pWindowId, pAttributes);
  }    // setAttributes

  // -------------------------------------

  /**
   * Returns all window attributes managed by this object.
   *
   * @return
   */

  public Map<String, Map<String, Object>>getAllAttributes() {
    // Returns the live map rather than a copy, so changes through it affect every window.
    return this.mAttributes;
  }    // getAllAttributes

  // -------------------------------------

  /**
   * Sets all window attributes managed by this object.
   *
   * @param attrs
   */

  public void setAllAttributes(Map<String, Map<String, Object>>
    attrs) {
    // Replaces the whole store. getAttributes later puts into this map, so it has to accept put.
    this.mAttributes = attrs;
  }    // setAllAttributes

}    // class StateHolderAttributeMap
