package atg.svc.framework;

import atg.nucleus.GenericService;
import atg.svc.framework.repository.beans.PanelStackInstance;
import atg.svc.framework.repository.beans.PanelTargetElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the current PanelStackInstance for each cell id, so that
 * the panel stack currently holding a given panel can be found.
 */
public class CurrentPanelStacks extends GenericService {

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/CurrentPanelStacks.java#2 $$Change: 768842 $";

  // The cell id to current panel stack map
  protected Map<String, PanelStackInstance> mCurrentPanelStacks =
    new HashMap<String, PanelStackInstance>();

  //-----------------------------------------------------------------------------------------------
  /**
   * Sets the current panel stack for a cell.
   */
  public synchronized void putCurrentPanelStack(
    String pCellId,
    PanelStackInstance pPanelStackInstance) {

    // Each cell holds one current stack, and putting a stack for a cell replaces the previous one.
    // The methods are synchronized so puts and scans do not overlap.
    mCurrentPanelStacks.put(
      pCellId,
      pPanelStackInstance);
  }

  //-----------------------------------------------------------------------------------------------
  /**
   * Returns the id of the current panel stack containing the given panel, or null if none does.
   */
  public synchronized String findCurrentPanelStackIdForPanel(
    String pPanelId) {

    // HashMap iteration order is unspecified. If a panel id appears in several stacks, which stack
    // id is returned is not defined.
    String panelStackId = null;

    // Scan the panel stack instances to find a panel with this panel id
    for (Iterator<PanelStackInstance> psit = mCurrentPanelStacks.values().iterator(); psit.hasNext();) {

      PanelStackInstance panelStackInstance = psit.next() ;
      // Get the panel target elements in this psi
      List<PanelTargetElement> panelTargetElements = panelStackInstance.getPanelTargetElements();

      // Scan the panel target elements to find if any of them is this panel
      for (PanelTargetElement targetElement : panelTargetElements) {

        // Every target element needs a non-null panel id, because equals is called on it.
        String panelId = targetElement.getPanelId();

        if (panelId.equals(pPanelId)) {
          // Found it. Save the panel stack id
          panelStackId = panelStackInstance.getPanelStackId();
          if (isLoggingDebug()) {
            String msg = printCurrentPanelStackIdFoPanel(pPanelId,true);
            logDebug(msg);
          } // if debug
          // Leaves only the inner loop. The check below stops the outer loop once a stack id is
          // set.
          break;
        } // if found the panel
      } // psi targetElements
      // If a stack Id was found, no need to look for another
      if (panelStackId != null) {
        break;
      } // if a stack Id was found
    } // for all the psi

    if (panelStackId == null) {
      String msg = printCurrentPanelStackIdFoPanel(pPanelId,false);
      if (isLoggingDebug()) {
        logDebug(msg);
      } // if debug
    }

    return panelStackId;
  }
  //-----------------------------------------------------------------------------------------------
  /**
   * Builds a debug description of the lookup result and the current panel stacks.
   */
  String printCurrentPanelStackIdFoPanel(
    String pPanelId,
    boolean pFound) {

    // Runs under the caller's lock when reached from findCurrentPanelStackIdForPanel. It takes no
    // lock of its own.
    StringBuilder b = new StringBuilder();
    b.append("findCurrentPanelStackIdForPanel: " +
      (pFound? "YES" : "NO ") + "panel stack found for panel id " + pPanelId + " The current panel stack panels are: " + "\n");
    // List the panels of every current panel stack
    for (Iterator<PanelStackInstance> psit = mCurrentPanelStacks.values().iterator(); psit.hasNext();) {

      PanelStackInstance panelStackInstance = psit.next() ;
      // For a stack "ps1" holding panels "p1" and "p2", this produces "[panelStackId=ps1 :
      // panelIds=p1,p2,]", including the trailing comma.
      b.append("[panelStackId=" + panelStackInstance.getPanelStackId() + " : panelIds=");

      List<PanelTargetElement> targetElements = panelStackInstance.getPanelTargetElements();
      // Scan the panel target elements to list all the panels
      for (PanelTargetElement targetElement : targetElements) {
        String panelId = targetElement.getPanelId();
        b.append(panelId).append(",");
      } // for all the target elements
      b.append("]\n");
    } // for all the panel stacks

    return b.toString();
  }
  //-----------------------------------------------------------------------------------------------

}
