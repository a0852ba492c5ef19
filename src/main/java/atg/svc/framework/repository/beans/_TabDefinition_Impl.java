package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.methods.FrameworkObjectMethods;
import atg.svc.framework.repository.beans.pv.TabDefinition_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Map;

/**
 *
 * This is an abstract implementation of the TabDefinition interface.
 *
 */
public abstract class _TabDefinition_Impl 
  extends _FrameworkObject_BeanImpl
  implements TabDefinition_PV, java.io.Serializable
{

  public _TabDefinition_Impl()
  {
  }

  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_TabDefinition_Impl.java#2 $$Change: 768842 $";

  /**
   * Returns whether this instance has been removed; always false here.
   */
  @Override
  public boolean isRemoved() throws javax.ejb.EJBException
  {
    return false;
  }

  /**
   * Returns the descriptor name for this type of object.
   */
  @Override
  public String _getItemDescriptorName()
  { 
    return "TabDefinition";
  }

  /**
   * Returns the interface class for this type of object.
   */
  @Override
  public Class _getObjectInterfaceClass()
  { 
    return TabDefinition.class;
  }

  /**
   * Copies all TabDefinition properties to the destination.
   */
  public void copyTo(TabDefinition destination)
    throws javax.ejb.EJBException
  {
    // Sets every TabDefinition property, including those that FrameworkObject lacks such as
    // cellAssignments and tabId, and sets objectType last.
    destination.setAccessRight(getAccessRight());
    destination.setActionId(getActionId());
    destination.setAppId(getAppId());
    destination.setCellAssignments(getCellAssignments());
    destination.setContentIds(getContentIds());
    destination.setCurrentPanelStacks(getCurrentPanelStacks());
    destination.setDefault(getDefault());
    destination.setDescriptionKey(getDescriptionKey());
    destination.setEnabledYn(isEnabledYn());
    destination.setImageUrl(getImageUrl());
    destination.setNameKey(getNameKey());
    destination.setNextStepsId(getNextStepsId());
    destination.setOptionNames(getOptionNames());
    destination.setPanelStackAssignments(getPanelStackAssignments());
    destination.setPanelStackOrder(getPanelStackOrder());
    destination.setResourceBundle(getResourceBundle());
    destination.setSiteId(getSiteId());
    destination.setTabId(getTabId());
    destination.setTemplateIds(getTemplateIds());
    destination.setTitleKey(getTitleKey());
    destination.setVisibleYn(isVisibleYn());
    destination.setObjectType(getObjectType());
  }

  /**
   * Copies the FrameworkObject properties to the destination, or all
   * properties if the destination is a TabDefinition.
   */
  @Override
  public void copyTo(FrameworkObject destination)
    throws javax.ejb.EJBException
  {
    // A TabDefinition destination gets the full copy. Returning here keeps the partial
    // FrameworkObject copy below from running as well.
    if (destination instanceof TabDefinition)
    {
      copyTo((TabDefinition) destination);
      return;
    }
    // Only properties that FrameworkObject declares are set here. TabDefinition-only properties,
    // such as tabId or panelStackOrder, stay as they were on the destination.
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
   * One helper is shared by every TabDefinition object. Each call passes this object in, rather
   * than the helper holding it.
   */
  static FrameworkObjectMethods _sFrameworkObjectMethodImpls =
      new FrameworkObjectMethods();

  /**
   * Delegates to the shared FrameworkObjectMethods helper.
   */
  @Override
  public Map getContents() throws ObjectNotFoundException, javax.ejb.EJBException
  { return _sFrameworkObjectMethodImpls.getContents(this); }

  /**
   * Delegates to the shared FrameworkObjectMethods helper.
   */
  @Override
  public Map getTemplates() throws ObjectNotFoundException, javax.ejb.EJBException
  { return _sFrameworkObjectMethodImpls.getTemplates(this); }
  

}
