package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.PanelInstance_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * Base implementation of PanelInstance.
 */
public abstract class _PanelInstance_Impl 
  implements PanelInstance_PV, Serializable
{

  /**
   * @return false
   * @throws EJBException
   */
  public boolean isRemoved() throws javax.ejb.EJBException { return false; }

  /**
   * @return "PanelInstance"
   */
  public String _getItemDescriptorName() { return "PanelInstance"; };

  /**
   * @return PanelInstance.class
   */
  public Class _getObjectInterfaceClass() { return PanelInstance.class; };

  /**
   * Copies the state of this object to the destination PanelInstance.
   * @param destination
   * @throws EJBException
   */
  public void copyTo(PanelInstance destination) throws EJBException {
    destination.setAllowContentToggleYn(this.isAllowContentToggleYn());
    destination.setAvailableYn(this.isAvailableYn());
    destination.setContentOpenYn(this.isContentOpenYn());
    destination.setCurrentPanelId(this.getCurrentPanelId());
    destination.setEnabledYn(this.isEnabledYn());
    destination.setPanelId(this.getPanelId());
    destination.setPanelOpenYn(this.isPanelOpenYn());
    destination.setTabHolderYn(this.isTabHolderYn());
    // Test for a value first: getTabScrollIndex returns an int and cannot show "no value". An
    // empty source index clears the destination's index instead of writing a number. For a
    // repository-backed destination, the setters above have already prepared it for write, which
    // setHasTabScrollIndex does not do itself.
    if (!this.getHasTabScrollIndex())
      destination.setHasTabScrollIndex(false);
    else
      destination.setTabScrollIndex(this.getTabScrollIndex());
    destination.setTabbedPanelIds(this.getTabbedPanelIds());
    destination.setTabbedYn(this.isTabbedYn());
    destination.setVisibleYn(this.isVisibleYn());
  }

  /**
   * Copies the state of this object to the destination InstanceObject.
   * @param destination
   * @throws EJBException
   */
  public void copyTo(InstanceObject destination) throws EJBException {
    // Only a PanelInstance destination gets the full copy. Any other InstanceObject receives just
    // enabledYn.
    if (destination instanceof PanelInstance) {
      this.copyTo((PanelInstance) destination);
    } else {
      destination.setEnabledYn(isEnabledYn());
    }
  }

}
