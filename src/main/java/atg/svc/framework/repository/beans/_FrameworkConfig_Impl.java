/*
 * Common base for both FrameworkConfig implementations. It supplies the item descriptor name, the
 * interface class, a not-removed default and property copying that uses only the getters and
 * setters, so it works for in-memory and repository-backed objects alike.
 */
package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.FrameworkConfig_PV;

/**
 * _FrameworkConfig_Impl is the common parent class
 * for the FrameworkConfig implementations.
 */
public abstract class _FrameworkConfig_Impl
      implements FrameworkConfig_PV, java.io.Serializable
{
  public boolean isRemoved() throws javax.ejb.EJBException { return false; }
  public String _getItemDescriptorName () { return "FrameworkConfig"; }
  public Class _getObjectInterfaceClass() { return atg.svc.framework.repository.beans.FrameworkConfig.class; }
  /**
   * Copies five properties. Id and configType are not copied, so the destination keeps its own
   * values. The List from getTabIds is handed to the destination's setter as is.
   */
  public void copyTo(FrameworkConfig destination) throws javax.ejb.EJBException
  {
    destination.setCurrentTabId(getCurrentTabId());
    destination.setEnabledYn(isEnabledYn());
    destination.setFrameworkId(getFrameworkId());
    destination.setTabIds(getTabIds());
    destination.setUserId(getUserId());
  }
  /**
   * A FrameworkConfig destination gets the full copy; any other ConfigurationObject receives only
   * enabledYn and userId.
   */
  public void copyTo(ConfigurationObject destination) throws javax.ejb.EJBException
  {
    if (destination instanceof FrameworkConfig)
      copyTo((FrameworkConfig) destination);
    else
    {
      destination.setEnabledYn(isEnabledYn());
      destination.setUserId(getUserId());
    }
  }
}
