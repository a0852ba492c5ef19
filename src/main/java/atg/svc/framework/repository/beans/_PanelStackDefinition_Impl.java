package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.methods.FrameworkObjectMethods;
import atg.svc.framework.repository.beans.methods.PanelStackDefinitionMethods;
import atg.svc.framework.repository.beans.pv.PanelStackDefinition_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;

/**
 * Shared base for PanelStackDefinition beans. It supplies copy logic and delegates lookups to
 * static helpers.
 */
@SuppressWarnings("all")
public abstract class _PanelStackDefinition_Impl extends _FrameworkObject_BeanImpl
  implements PanelStackDefinition_PV, Serializable {

  /** Class version string */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_PanelStackDefinition_Impl.java#2 $$Change: 768842 $";


// -----------------------------------------------------------------------------
  // Implementation of the EJB related methods in RepositoryItemWrapper.

  // getEJBLocalHome is implemented by the subclasses.

  /**
   * Determines if object has been removed from repository by some external operation.
   * 
   * @exception javax.ejb.EJBException
   */
  public boolean isRemoved()
    throws javax.ejb.EJBException {

    // This is always false, because these beans have no repository item that could be removed
    // elsewhere.
    return false;
  }

  /** Return the name of the item descriptor for this entity bean. */
  public String _getItemDescriptorName() {
    return "PanelStackDefinition";
  }

  /** Return the Local Object Interface Class for this entity bean. */
  public Class _getObjectInterfaceClass() {
    return atg.svc.framework.repository.beans.PanelStackDefinition.class;
  }

  /**
   * Copies all properties to the supplied PanelStackDefinition.
   * 
   * @param pPanelStackDefinition
   *          the PanelStackDefinition object to copy properties to.
   */
  public void copyTo(PanelStackDefinition pPanelStackDefinition)
    throws EJBException {
    // Every PanelStackDefinition property is copied, including objectType, which the
    // FrameworkObject overload does not copy. Values pass through the setters as the getters
    // return them.
    pPanelStackDefinition.setAppId(getAppId());
    pPanelStackDefinition.setContentIds(getContentIds());
    pPanelStackDefinition.setDefault(getDefault());
    pPanelStackDefinition.setDescriptionKey(getDescriptionKey());
    pPanelStackDefinition.setEnabledYn(isEnabledYn());
    pPanelStackDefinition.setErrorPanelId(getErrorPanelId());
    pPanelStackDefinition.setHeader(getHeader());
    pPanelStackDefinition.setImageUrl(getImageUrl());
    pPanelStackDefinition.setNameKey(getNameKey());
    pPanelStackDefinition.setOptionNames(getOptionNames());
    pPanelStackDefinition.setPanelBackgroundTabStyle(getPanelBackgroundTabStyle());
    pPanelStackDefinition.setPanelIds(getPanelIds());
    pPanelStackDefinition.setPanelSelectedTabStyle(getPanelSelectedTabStyle());
    pPanelStackDefinition.setPanelStackId(getPanelStackId());
    pPanelStackDefinition.setPanelTitlebarTabbedStyle(getPanelTitlebarTabbedStyle());
    pPanelStackDefinition.setPanelTitlebarUntabbedStyle(getPanelTitlebarUntabbedStyle());
    pPanelStackDefinition.setResourceBundle(getResourceBundle());
    pPanelStackDefinition.setSiteId(getSiteId());
    pPanelStackDefinition.setTabAffinityYn(isTabAffinityYn());
    pPanelStackDefinition.setTemplateIds(getTemplateIds());
    pPanelStackDefinition.setTitleKey(getTitleKey());
    pPanelStackDefinition.setObjectType(getObjectType());

  }

  /**
   * Copies all properties to the supplied FrameworkObject. A
   * PanelStackDefinition receives all of its properties.
   * 
   * @param pFrameworkObject
   *          the FrameworkObject to copy properties to.
   */
  public void copyTo(FrameworkObject pFrameworkObject)
    throws EJBException {
    // A PanelStackDefinition target gets the full copy. The return keeps the shared properties
    // from being set twice.
    if (pFrameworkObject instanceof PanelStackDefinition) {
      copyTo((PanelStackDefinition)pFrameworkObject);
      return;
    }
    // Only the common FrameworkObject properties reach other targets. Panel-stack fields and
    // objectType are not copied.
    pFrameworkObject.setAppId(getAppId());
    pFrameworkObject.setContentIds(getContentIds());
    pFrameworkObject.setDefault(getDefault());
    pFrameworkObject.setDescriptionKey(getDescriptionKey());
    pFrameworkObject.setEnabledYn(isEnabledYn());
    pFrameworkObject.setImageUrl(getImageUrl());
    pFrameworkObject.setNameKey(getNameKey());
    pFrameworkObject.setOptionNames(getOptionNames());
    pFrameworkObject.setResourceBundle(getResourceBundle());
    pFrameworkObject.setSiteId(getSiteId());
    pFrameworkObject.setTemplateIds(getTemplateIds());

  }

  /**
   * One helper instance is shared by all PanelStackDefinition beans.
   */
  static PanelStackDefinitionMethods _sPanelStackDefinitionMethodImpls =
    new PanelStackDefinitionMethods();

  //--------------------------------------------------------------------------
  // Methods

  //-----------------------------------
  /**
   * getPanels is a method of ServiceFramework.PanelStackDefinition
   */
  public List getPanels()
    throws ObjectNotFoundException, EJBException {
    // The helper receives this bean and resolves its panels.
    return _sPanelStackDefinitionMethodImpls.getPanels(this);
  }

  /**
   * One helper instance is shared by all beans of this class for contents and templates.
   */
  static FrameworkObjectMethods _sFrameworkObjectMethodImpls =
    new FrameworkObjectMethods();

  /**
   * Returns a Map of FrameworkContent objects, keyed by their formfactor. This
   * builds a collection of the contents pointed to by the content id fields.
   * 
   * @return a Map of FrameworkContent objects
   * 
   * @exception EJBException
   * @exception ObjectNotFoundException
   *              thrown directly
   */
  public Map getContents()
    throws ObjectNotFoundException, EJBException {
    // The helper receives this bean to build the map from its content ids.
    return _sFrameworkObjectMethodImpls.getContents(this);
  }

  //-----------------------------------

  /**
   * Returns a Map of FrameworkTemplate objects, keyed by their formfactor. This
   * builds a collection of the templates pointed to by the template id fields.
   * 
   * @return a Map of FrameworkTemplate objects
   * 
   * @exception EJBException
   * @exception ObjectNotFoundException
   *              thrown directly
   */
  public Map getTemplates()
    throws ObjectNotFoundException, EJBException {
    // The helper receives this bean to build the map from its template ids.
    return _sFrameworkObjectMethodImpls.getTemplates(this);
  }

}
