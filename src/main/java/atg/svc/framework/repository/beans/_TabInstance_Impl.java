package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.TabInstance_PV;

/**
 *
 * This is an abstract implementation of the TabInstance interface.
 *
 */
public abstract class _TabInstance_Impl 
  implements TabInstance_PV, java.io.Serializable
{

  public _TabInstance_Impl()
  {
  }


  /**
   * Returns whether this instance has been removed; always false here.
   */
  public boolean isRemoved() throws javax.ejb.EJBException
  {
    return false;
  }


  /**
   * Returns the descriptor name for this type of object.
   */
  public String _getItemDescriptorName()
  { 
    return "TabInstance";
  }

  /**
   * Returns the interface class for this type of object.
   */
  public Class _getObjectInterfaceClass()
  { 
    return TabInstance.class;
  }

  /**
   * Copies all TabInstance properties to the destination.
   */
  public void copyTo(TabInstance destination)
    throws javax.ejb.EJBException
  {
    // Maps are passed as the getters return them. Between two in-memory beans, the destination
    // ends up sharing the source's map objects.
    destination.setCellAssignments(getCellAssignments());
    destination.setCurrentPanelStacks(getCurrentPanelStacks());
    destination.setEnabledYn(isEnabledYn());
    destination.setNextStepsId(getNextStepsId());
    destination.setPanelStackAssignments(getPanelStackAssignments());
    destination.setTabId(getTabId());
    destination.setVisibleYn(isVisibleYn());
  }

  /**
   * Copies the InstanceObject properties to the destination, or all
   * properties if the destination is a TabInstance.
   */
  public void copyTo(InstanceObject destination)
    throws javax.ejb.EJBException
  {
    // A TabInstance destination gets every property, while any other InstanceObject gets only
    // enabledYn. Neither path copies instanceType.
    if (destination instanceof TabInstance)
    {
      copyTo((TabInstance) destination);
      return;
    }
    destination.setEnabledYn(isEnabledYn());
  }

}
