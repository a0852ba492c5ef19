package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.methods.FrameworkObjectMethods;
import atg.svc.framework.repository.beans.pv.TemplateDefinition_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.io.Serializable;
import java.util.Map;

import javax.ejb.EJBException;

/**
 * Base for TemplateDefinition objects, built on _FrameworkObject_BeanImpl. It adds the copy
 * methods and forwards getContents and getTemplates.
 */
public abstract
class _TemplateDefinition_Impl
       extends _FrameworkObject_BeanImpl
       implements TemplateDefinition_PV, Serializable
{
  
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_TemplateDefinition_Impl.java#2 $$Change: 768842 $";

 /** true if remove() is called.
  */

 public boolean isRemoved () throws EJBException
 {
   // Always false, since these beans track no removal state.
   return false;
 }

 /** Return the item descriptor name of an object of this class.
  */

 public String _getItemDescriptorName()
 {
   return "TemplateDefinition";
 }

 /** Return the object interface class of this class.
  */

 public Class _getObjectInterfaceClass()
 {
   return TemplateDefinition.class;
 }

  //---------------------------------------------
  //   CopyTo Methods
  //---------------------------------------------

  /** Copy the properties of this instance to the destination instance.
   */

  public void copyTo
    (TemplateDefinition destination)
       throws EJBException
  {
    // Copies every TemplateDefinition property, including objectType, but not any id, so the
    // destination keeps its identity.
    destination.setAppId(getAppId());
    destination.setContentIds(getContentIds());
    destination.setDefault(getDefault());
    destination.setDescriptionKey(getDescriptionKey());
    destination.setEnabledYn(isEnabledYn());
    destination.setImageUrl(getImageUrl());
    destination.setNameKey(getNameKey());
    destination.setOptionNames(getOptionNames());
    destination.setOtherContext(getOtherContext());
    destination.setResourceBundle(getResourceBundle());
    destination.setSiteId(getSiteId());
    destination.setTemplateId(getTemplateId());
    destination.setTemplateIds(getTemplateIds());
    destination.setUrl(getUrl());
    destination.setObjectType(getObjectType());
  }

  /** Copy the properties of this instance to the destination instance.
   */
  @Override
  public void copyTo
    (FrameworkObject destination)
       throws EJBException
  {
    // A TemplateDefinition destination gets the full copy. Any other FrameworkObject receives only
    // the shared subset, without otherContext, templateId, url or objectType.
    if (destination instanceof TemplateDefinition)
    {
      copyTo((TemplateDefinition) destination);
      return;
    }

    destination.setAppId(getAppId());
    destination.setContentIds(getContentIds());
    destination.setDefault(getDefault());
    destination.setDescriptionKey(getDescriptionKey());
    destination.setEnabledYn(isEnabledYn());
    destination.setImageUrl(getImageUrl());
    destination.setNameKey(getNameKey());
    destination.setOptionNames(getOptionNames());
    destination.setResourceBundle(getResourceBundle());
    destination.setSiteId(getSiteId());
    destination.setTemplateIds(getTemplateIds());
  }

  //---------------------------------------------
  //   Method Implementation Forwarding Methods
  //---------------------------------------------

  /** The method implementation for the getContents method on:
   *  /atg/svc/framework/repository/beans/TemplateDefinition.
   *
   *  This method implementor will know how to implement the method's
   *  functionality no matter what type of bean is implementing the interface.
   */

  static FrameworkObjectMethods _sFrameworkObjectMethodImpls = new FrameworkObjectMethods();

  @Override
  public Map getContents()
    throws ObjectNotFoundException, EJBException
  {
    // Forwards to the shared static FrameworkObjectMethods with this bean, so the result is the
    // same for any bean that implements the interface. It may throw the atg.svc
    // ObjectNotFoundException.
    return _sFrameworkObjectMethodImpls.getContents
      (this);
  }

  /** The method implementation for the getTemplates method on:
   *  /atg/svc/framework/repository/beans/TemplateDefinition.
   *
   *  This method implementor will know how to implement the method's
   *  functionality no matter what type of bean is implementing the interface.
   */
  @Override
  public Map getTemplates()
    throws ObjectNotFoundException, EJBException
  {
    // Forwards the same way as getContents, through the same shared FrameworkObjectMethods
    // instance.
    return _sFrameworkObjectMethodImpls.getTemplates
      (this);
  }

}
