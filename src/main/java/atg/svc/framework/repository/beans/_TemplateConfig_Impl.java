package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.TemplateConfig_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class
_TemplateConfig_Impl
       implements TemplateConfig_PV, Serializable
{
 /** true if remove() is called.
  */

 public boolean isRemoved () throws EJBException
 {
   // Reports false by default, and only the repository-backed subclass consults the item.
   return false;
 }

 /** Return the item descriptor name of an object of this class.
  */

 public String _getItemDescriptorName()
 {
   return "TemplateConfig";
 }

 /** Return the object interface class of this class.
  */

 public Class _getObjectInterfaceClass()
 {
   return TemplateConfig.class;
 }

  //---------------------------------------------
  //   CopyTo Methods
  //---------------------------------------------

  /** Copy the properties of this instance to the destination instance.
   */

  public void copyTo
    (TemplateConfig destination)
       throws EJBException
  {
    // Copies every property except id and configType, so the destination keeps its own identity
    // and config type.
    destination.setEnabledYn(isEnabledYn());
    destination.setOtherContext(getOtherContext());
    destination.setTemplateId(getTemplateId());
    destination.setUrl(getUrl());
    destination.setUserId(getUserId());
  }

  /** Copy the properties of this instance to the destination instance.
   */

  public void copyTo
    (ConfigurationObject destination)
       throws EJBException
  {
    // A TemplateConfig destination gets the fuller copy. Any other ConfigurationObject receives
    // only enabledYn and userId.
    if (destination instanceof TemplateConfig)
    {
      copyTo((TemplateConfig) destination);
      return;
    }

    destination.setEnabledYn(isEnabledYn());
    destination.setUserId(getUserId());
  }
}
