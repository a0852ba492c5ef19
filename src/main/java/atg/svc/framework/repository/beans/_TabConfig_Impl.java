/*
 * Shared base for the TabConfig forms. It supplies the item descriptor name, the object interface
 * class and a default isRemoved, and it copies property values into another object through the
 * accessors.
 */
package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.TabConfig_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class _TabConfig_Impl
implements TabConfig_PV, Serializable{

  /** Default implementation. Returns false. */
  public boolean isRemoved ()
  throws EJBException{
    return false;
  }

  /** The name of the item descriptor that this item lives in. */
  public String _getItemDescriptorName ()
  {
    return "TabConfig";
  }

  public Class _getObjectInterfaceClass ()
  {
    return atg.svc.framework.repository.beans.TabConfig.class;
  }

  /**
   * Copies enabledYn, tabId, userId and visibleYn only, so the destination keeps its own id and
   * configType.
   */
  public void copyTo (TabConfig destination)
  throws EJBException{
    destination.setEnabledYn(isEnabledYn());
    destination.setTabId(getTabId());
    destination.setUserId(getUserId());
    destination.setVisibleYn(isVisibleYn());
  }

  /**
   * A TabConfig destination gets the full copy; any other ConfigurationObject gets only enabledYn
   * and userId.
   */
  public void copyTo (ConfigurationObject destination)
  throws EJBException{
    if (destination instanceof TabConfig) {
      copyTo ((TabConfig) destination);
      return;
    }
    destination.setEnabledYn(isEnabledYn());
    destination.setUserId(getUserId());
  }

}
