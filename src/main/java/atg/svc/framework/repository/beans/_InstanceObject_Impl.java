package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.InstanceObject_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * The InstanceObject item.
 *
 */
public abstract class _InstanceObject_Impl
  implements InstanceObject_PV, Serializable
{
  /**
   * Always false: this object never reports itself as removed.
   */
  public boolean isRemoved() throws EJBException
  {
    return false;
  }
  
  
  
  public String _getItemDescriptorName() { return "InstanceObject"; }

  // returns the main interface class that this object implements
  public Class _getObjectInterfaceClass() { return InstanceObject.class; }

  /**
   * Only enabledYn is copied, so the destination keeps its own instance type and other properties.
   */
  public void copyTo(InstanceObject destination) 
    throws EJBException
  {
    // Properties / Columns
    destination.setEnabledYn(isEnabledYn());
  }

}
