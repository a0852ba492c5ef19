/*
 * Shared base for PanelConfig implementations. isRemoved reports false, and the item descriptor
 * name and interface class are fixed. copyTo moves state through PanelConfig getters and setters,
 * so it accepts any PanelConfig destination.
 */
package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.PanelConfig_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * This class defines copyTo for PanelConfig as well as isRemoved.
 */
public abstract class _PanelConfig_Impl 
  implements PanelConfig_PV, Serializable
{
  public boolean isRemoved()
    throws EJBException
  {
    return false;
  }

  /**
   * Returns the item descriptor name for PanelConfig objects.
   */
  public String _getItemDescriptorName()
  {
    return "PanelConfig";
  }

  /**
   * Returns the object interface class for PanelConfig objects.
   */
  public Class _getObjectInterfaceClass()
  {
    return PanelConfig.class;
  }

  public void copyTo(PanelConfig destination)
    throws EJBException
  {
    // Every property except id and configType is copied, and the tabbed panel list reference is
    // shared rather than duplicated.
    destination.setAvailableYn(isAvailableYn());
    destination.setContentOpenYn(isContentOpenYn());
    destination.setCurrentPanelId(getCurrentPanelId());
    destination.setEnabledYn(isEnabledYn());
    destination.setPanelId(getPanelId());
    destination.setPanelOpenYn(isPanelOpenYn());
    // An absent index is copied as absent rather than as 0. On a _PanelConfig_BeanImpl
    // destination, setTabScrollIndex would mark the index present.
    if (!getHasTabScrollIndex()) {
      destination.setHasTabScrollIndex(false);
    } else {
      destination.setTabScrollIndex(getTabScrollIndex());
    }
    destination.setTabbedPanelIds(getTabbedPanelIds());
    destination.setTabbedYn(isTabbedYn());
    destination.setUserId(getUserId());
    destination.setVisibleYn(isVisibleYn());
  }

  public void copyTo(ConfigurationObject destination)
    throws EJBException
  {
    // A destination that is not a PanelConfig receives only enabledYn and userId.
    if (destination instanceof PanelConfig) {
      copyTo((PanelConfig) destination);
    } else {
      destination.setEnabledYn(isEnabledYn());
      destination.setUserId(getUserId());
    }
  }
}
