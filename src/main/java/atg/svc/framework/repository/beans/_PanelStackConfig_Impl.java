package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.PanelStackConfig_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * Base implementation of PanelStackConfig.
 */
public abstract class _PanelStackConfig_Impl 
  implements PanelStackConfig_PV, Serializable
{

  /**
   * @return false
   * @throws EJBException
   */
  public boolean isRemoved() throws javax.ejb.EJBException { return false; }

  /**
   * @return "PanelStackConfig"
   */
  public String _getItemDescriptorName() { return "PanelStackConfig"; };

  /**
   * @return PanelStackConfig.class
   */
  public Class _getObjectInterfaceClass() { return PanelStackConfig.class; };

  /**
   * Copies the state of this object to the destination PanelStackConfig.
   * @param destination
   * @throws EJBException
   */
  public void copyTo(PanelStackConfig destination) throws EJBException {
    // Copies enabledYn, panelIds, panelStackId and userId. The id and configType are not copied.
    destination.setEnabledYn(this.isEnabledYn());
    destination.setPanelIds(this.getPanelIds());
    destination.setPanelStackId(this.getPanelStackId());
    destination.setUserId(this.getUserId());
  }

  /**
   * Copies the state of this object to the destination ConfigurationObject.
   * @param destination
   * @throws EJBException
   */
  public void copyTo(ConfigurationObject destination) throws EJBException {
    // A ConfigurationObject that is not a PanelStackConfig receives only enabledYn and userId.
    if (destination instanceof PanelStackConfig) {
      this.copyTo((PanelStackConfig) destination);
    } else {
      destination.setEnabledYn(isEnabledYn());
      destination.setUserId(getUserId());
    }
  }

}
