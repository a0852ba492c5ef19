/*
 * Holds the behaviour shared by framework definitions: the item descriptor name, the interface
 * class, property copying, and skin, tab, content and template lookups. The lookups are delegated
 * to static helper objects, and each call passes this object to the helper. copyTo reads every
 * value through the getters, so in a subclass whose getTabIds loads lazily, copying can itself
 * start that lookup. isRemoved always answers false.
 */
package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.methods.FrameworkDefinitionMethods;
import atg.svc.framework.repository.beans.methods.FrameworkObjectMethods;
import atg.svc.framework.repository.beans.pv.FrameworkDefinition_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;

public abstract class _FrameworkDefinition_Impl extends _FrameworkObject_BeanImpl
  implements FrameworkDefinition_PV, Serializable
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_FrameworkDefinition_Impl.java#2 $$Change: 768842 $";

  public boolean isRemoved() 
	throws EJBException 
  {
    return false;
  }

  public String _getItemDescriptorName()
  {
    return "FrameworkDefinition";
  }

  public Class _getObjectInterfaceClass()
  {
    return FrameworkDefinition.class;
  }

  /**
   * This copies every common property plus the definition-only ones. List values are passed on as
   * the getters return them and are not duplicated here.
   */
  public void copyTo(FrameworkDefinition v) throws EJBException
  {
	v.setAppId(getAppId());
	v.setContentIds(getContentIds());
	v.setCurrentTabId(getCurrentTabId());
	v.setDefault(getDefault());
	v.setDescriptionKey(getDescriptionKey());
	v.setEnabledYn(isEnabledYn());
    v.setFrameworkId(getFrameworkId());
	v.setImageUrl(getImageUrl());
	v.setNameKey(getNameKey());
	v.setOptionNames(getOptionNames());
	v.setResourceBundle(getResourceBundle());
	v.setSiteId(getSiteId());
	v.setSkinIds(getSkinIds());
	// In the bean subclass, getTabIds may run the lazy tab lookup during this copy.
	v.setTabIds(getTabIds());
	v.setTemplateIds(getTemplateIds());
	v.setObjectType(getObjectType());
  }
  
  public void copyTo(FrameworkObject v) throws EJBException
  { 
	// Java picks an overload by static type, so this check is needed to reach the full copy when a
	// FrameworkDefinition arrives typed as FrameworkObject.
	if ( v instanceof FrameworkDefinition ) {
      copyTo((FrameworkDefinition)v);
      return;
    }	
	
	/* Otherwise just copy the common properties. 
	*/
	v.setAppId(getAppId());
	// currentTabId, frameworkId, skinIds, tabIds and objectType are not copied on this path.
	v.setContentIds(getContentIds());
	v.setDefault(getDefault());
	v.setDescriptionKey(getDescriptionKey());
	v.setEnabledYn(isEnabledYn());
	v.setImageUrl(getImageUrl());
	v.setNameKey(getNameKey());
	v.setOptionNames(getOptionNames());
	v.setResourceBundle(getResourceBundle());
	v.setSiteId(getSiteId());
	v.setTemplateIds(getTemplateIds());	
  }
  
  /**
   * One helper instance is shared by every definition object; each call passes the definition
   * itself.
   */
  static FrameworkDefinitionMethods _sFrameworkDefinitionMethodImpls =
	new FrameworkDefinitionMethods();

  public List getSkins() throws ObjectNotFoundException, EJBException
  {
	return _FrameworkDefinition_Impl._sFrameworkDefinitionMethodImpls.getSkins(this);
  }
  public List getTabs() throws ObjectNotFoundException, EJBException
  {
	return _FrameworkDefinition_Impl._sFrameworkDefinitionMethodImpls.getTabs(this);
  }

  /**
   * One instance is shared by every definition for content and template lookups.
   */
  static FrameworkObjectMethods _sFrameworkObjectMethodImpls =
	new FrameworkObjectMethods();

  public Map getContents() throws ObjectNotFoundException, EJBException
  { 
	return _FrameworkDefinition_Impl._sFrameworkObjectMethodImpls.getContents(this);
  }
  public Map getTemplates() throws ObjectNotFoundException, EJBException
  {
	return _FrameworkDefinition_Impl._sFrameworkObjectMethodImpls.getTemplates(this);
  }
}
