package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.TemplateInstance_PV;

/**
 *  _TemplateInstance_Impl abstract class is the base class used in implementing the TemplateInstance interface.
 */
public abstract class _TemplateInstance_Impl	implements TemplateInstance_PV, java.io.Serializable 
{

  /**
   * This method returns the name of the ItemDescriptor associated with the Instance.
   * 
   * @return String
   */
  public String _getItemDescriptorName() {
    return "TemplateInstance";
  }

  /**
   * This method returns the Class object for the the Instance interface.
   * 
   * @return Class
   */
  public Class _getObjectInterfaceClass() {
    return atg.svc.framework.repository.beans.TemplateInstance.class;
  }

  /**
   * Returns false by default; repository implementations override this.
   */
  public boolean isRemoved() throws javax.ejb.EJBException  {
    return false;
  }

  /**
   * Used to copy the property values of this Template into another Instance.
   * 
   * @param destination
   */
  public void copyTo(TemplateInstance destination) throws javax.ejb.EJBException  {
    // Copies four properties. instanceType is not set on the destination and keeps its earlier
    // value.
    destination.setEnabledYn(isEnabledYn());
    destination.setOtherContext(getOtherContext());
    destination.setTemplateId(getTemplateId());
    destination.setUrl(getUrl());
  }

  /**
   * Used to copy the property values of this Template into another Instance.
   * 
   * @param destination
   */
  public void copyTo(InstanceObject destination) throws javax.ejb.EJBException  {

    // The check uses the runtime type, so a TemplateInstance passed as an InstanceObject still
    // receives all four properties.
    if (destination instanceof TemplateInstance) {
      copyTo ((TemplateInstance)destination);
      return;
    }

    // Any other InstanceObject shares only enabledYn. A null destination throws
    // NullPointerException here.
    destination.setEnabledYn(isEnabledYn());
  }
}
