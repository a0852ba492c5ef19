package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.PanelTargetElement_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * Base _PanelTargetElement class
 */
public abstract class _PanelTargetElement_Impl
implements PanelTargetElement_PV,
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
    return "PanelTargetElement";
  }

  /**
   * Returns the object interface class of this item
   */
  public Class _getObjectInterfaceClass(){
    return atg.svc.framework.repository.beans.PanelTargetElement.class;
  }

  /**
   * Copies the contents of this bean to another of the same type.
   */
  public void copyTo(PanelTargetElement destination)
  throws EJBException {
    destination.setEnabledYn(isEnabledYn());
    destination.setPanelId(getPanelId());
    destination.setTargetElementId(getTargetElementId());
  }

  /**
   * Copies the contents of this bean to another of a type that implements
   * this interface.
   */
  public void copyTo(InstanceObject destination)
  throws EJBException {
    if (destination instanceof PanelTargetElement) {
      copyTo((PanelTargetElement) destination);
    } else {
      // Other InstanceObject kinds share only the enabled flag, so only that is copied.
      destination.setEnabledYn(isEnabledYn());
    }
  }
}
