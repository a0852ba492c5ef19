/*
 * Shared behaviour for CellDefinition implementations, on top of the framework-object bean base.
 * copyTo copies every property into another CellDefinition, or only the common framework-object
 * properties into any other FrameworkObject. getContents and getTemplates pass this object to a
 * shared FrameworkObjectMethods helper, which works through this object's getters. isRemoved is
 * fixed at false.
 */
package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.methods.FrameworkObjectMethods;
import atg.svc.framework.repository.beans.pv.CellDefinition_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.io.Serializable;
import java.util.Map;

import javax.ejb.EJBException;

public abstract class _CellDefinition_Impl
    extends    _FrameworkObject_BeanImpl
    implements CellDefinition_PV,
               Serializable
{
  public static String  CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_CellDefinition_Impl.java#2 $$Change: 768842 $";

  // returns false for a non-repository-based implementation
  public boolean isRemoved() 
    throws EJBException
  {
    return false;
  }
  
  public String _getItemDescriptorName()
  {
    return "CellDefinition";
  }

  public Class _getObjectInterfaceClass()
  {
    return CellDefinition.class;
  }

  /**
   * Copies each CellDefinition property, including objectType, through the destination's setters;
   * list and map values are passed on as returned by the getters.
   */
  public void copyTo(CellDefinition destination)
    throws EJBException
  {
    destination.setAccessRight(getAccessRight());
    destination.setAppId(getAppId());
    destination.setCellId(getCellId());
    destination.setCellOpenYn(isCellOpenYn());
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
    destination.setObjectType(getObjectType());
  }

  /**
   * Checks the runtime type first, so a CellDefinition destination gets the full copy above even
   * when the caller holds it as a FrameworkObject.
   */
  public void copyTo(FrameworkObject destination)
    throws EJBException
  {
    if (destination instanceof CellDefinition)
    {
      copyTo((CellDefinition) destination);
      return;
    }

    // Any other FrameworkObject gets only the common properties: accessRight, cellId, cellOpenYn
    // and objectType are not copied.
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

  /**
   * One stateless helper is shared by all instances; each call passes this object in.
   */
  static FrameworkObjectMethods _sFrameworkObjectMethodImpls = new FrameworkObjectMethods();
                
  @Override
  public Map getContents()
    throws ObjectNotFoundException, EJBException
  {
    return _sFrameworkObjectMethodImpls.getContents(this);
  }

  @Override
  public Map getTemplates()
    throws ObjectNotFoundException, EJBException
  {
    return _sFrameworkObjectMethodImpls.getTemplates(this);
  }
}
