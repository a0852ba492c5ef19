/*
 * The shared base for both framework instance implementations: the item descriptor name, the
 * interface class and property copying. copyTo moves currentTabId, enabledYn, frameworkId,
 * previousTabId and tabIds through the getters and setters; instanceType is not copied.
 */
package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.FrameworkInstance_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class _FrameworkInstance_Impl
  implements FrameworkInstance_PV, Serializable
{

  public boolean isRemoved() 
    throws EJBException 
  {
    return false;
  }

  public String _getItemDescriptorName()
  {
    return "FrameworkInstance";
  }

  public Class _getObjectInterfaceClass()
  {
    return FrameworkInstance.class;
  }

  public void copyTo(FrameworkInstance v) throws EJBException
  {
    v.setCurrentTabId(getCurrentTabId());
    v.setEnabledYn(isEnabledYn());
    v.setFrameworkId(getFrameworkId());
    v.setPreviousTabId(getPreviousTabId());
    v.setTabIds(getTabIds());
  }
  
  public void copyTo(InstanceObject v) throws EJBException
  { 
    // The overload is chosen by static type, so this check routes a FrameworkInstance typed as
    // InstanceObject to the full copy; any other InstanceObject gets only enabledYn.
    if ( v instanceof FrameworkInstance ) {
      copyTo((FrameworkInstance)v);
      return;
    }
    v.setEnabledYn(isEnabledYn());
  }

}
