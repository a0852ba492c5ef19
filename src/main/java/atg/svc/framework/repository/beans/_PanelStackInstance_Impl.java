package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.PanelStackInstance_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * Base _PanelStackInstance class
 */
public abstract class _PanelStackInstance_Impl
implements PanelStackInstance_PV,
  Serializable
{
  /**
   * Returns false by default.
   */
  public boolean isRemoved()
  throws EJBException {
    // Bean objects are never removed; the repository wrapper overrides this to ask its item.
    return false;
  }

  /**
   * Returns the item descriptor name of this item
   */
  public String _getItemDescriptorName(){
    // Matches the item descriptor name the homes look up.
    return "PanelStackInstance";
  }

  /**
   * Returns the object interface class of this item
   */
  public Class _getObjectInterfaceClass(){
    return atg.svc.framework.repository.beans.PanelStackInstance.class;
  }

  /**
   * Copies the contents of this bean to another of the same type.
   */
  public void copyTo(PanelStackInstance destination)
  throws EJBException {
    destination.setEnabledYn(isEnabledYn());
    destination.setPanelStackId(getPanelStackId());
    // The list and map are passed on as the getters return them, with no copy made here.
    destination.setPanelTargetElements(getPanelTargetElements());
    destination.setTabAffinityYn(isTabAffinityYn());
    destination.setTargetMap(getTargetMap());
  }

  /**
   * Copies the contents of this bean to another of a type that implements
   * this interface.
   */
  public void copyTo(InstanceObject destination)
  throws EJBException {
    if (destination instanceof PanelStackInstance) {
      copyTo((PanelStackInstance) destination);
    } else {
      // Other InstanceObject kinds share only the enabled flag, so only that is copied.
      destination.setEnabledYn(isEnabledYn());
    }
  }
}
