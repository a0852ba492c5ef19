package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.methods.FrameworkObjectMethods;
import atg.svc.framework.repository.beans.pv.PanelDefinition_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.io.Serializable;
import java.util.Map;

import javax.ejb.EJBException;

/**
 * Shared base for PanelDefinition beans: copying and aggregate lookups here rely only on the
 * getters and setters of the concrete class.
 */
public abstract class _PanelDefinition_Impl extends atg.svc.framework.repository.beans._FrameworkObject_BeanImpl implements PanelDefinition_PV, Serializable {

  //-------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_PanelDefinition_Impl.java#2 $$Change: 768842 $";


  //-------------------------------------
  /**
   * Constructor for _PanelDefinition_Impl
   */
  public _PanelDefinition_Impl() {
    super();
  }
  
  
  //----------------------------------------
  // public method - isRemoved
  //----------------------------------------
  /**
   * Returns false. Property not supported.
   * @return boolean false.
   */
  public boolean isRemoved() throws EJBException {
    return false;
  }

 //----------------------------------------
  // public method - _getItemDescriptorName
  //----------------------------------------
  /**
   * Returns the name of the item descriptor that corresponds with this
   * object.
   * @return String - a String with the name of the descriptor.
   */
  public String _getItemDescriptorName() {
    // Must match the item descriptor name "PanelDefinition" used for this type.
    return "PanelDefinition";
  }

  /**
   * Returns the item interface class that corresponds with this
   * object.
   * @return Class - the item interface class.
   */
  public Class _getObjectInterfaceClass() {
    // Used with the descriptor name above to relate this object to the PanelDefinition interface.
    return PanelDefinition.class;
  }

  /**
   * Copies the properties of this PanelDefinition instance to another
   * PanelDefinition.
   * @param dest A PanelDefinition to receive the values of this
   * instance.
   */

  public void copyTo(PanelDefinition dest) throws EJBException
  {

    // Copy the properties.
    dest.setAccessRight(getAccessRight());
    // Values are passed as the getters return them. Object-valued properties such as lists end up
    // referenced by both objects, not duplicated.
    dest.setAllowContentToggleYn(isAllowContentToggleYn());
    dest.setAllowPanelToggleYn(isAllowPanelToggleYn());
    dest.setAllowSlotsYn(isAllowSlotsYn());
    dest.setAllowTabbingYn(isAllowTabbingYn());
    dest.setAlwaysTabbedYn(isAlwaysTabbedYn());
    dest.setAppId(getAppId());
    dest.setAvailableYn(isAvailableYn());
    dest.setContentIds(getContentIds());
    dest.setContentOpenYn(isContentOpenYn());
    dest.setContentUrl(getContentUrl());
    dest.setCurrentPanelId(getCurrentPanelId());
    dest.setDefault(getDefault());
    dest.setDescriptionKey(getDescriptionKey());
    dest.setEnabledYn(isEnabledYn());
    dest.setHelpKey(getHelpKey());
    dest.setImageUrl(getImageUrl());
    dest.setNameKey(getNameKey());
    dest.setOnload(getOnload());
    dest.setOnunload(getOnunload());
    dest.setOptionNames(getOptionNames());
    dest.setOtherContext(getOtherContext());
    dest.setPanelId(getPanelId());
    // Copies the presence flag instead of the value, so a cleared count stays cleared in dest
    // rather than becoming an explicit 0 marked present.
    if (!getHasPanelItemCount()) {
      dest.setHasPanelItemCount(false);
    }
    else {
      dest.setPanelItemCount(getPanelItemCount());
    }
    dest.setPanelOpenYn(isPanelOpenYn());
    dest.setPanelTitleStyle(getPanelTitleStyle());
    dest.setResourceBundle(getResourceBundle());
    dest.setShowTitleYn(isShowTitleYn());
    dest.setSiteId(getSiteId());
    dest.setTabHolderYn(isTabHolderYn());
    // Same presence-preserving copy as the panel item count.
    if (!getHasTabScrollIndex()) {
      dest.setHasTabScrollIndex(false);
    }
    else {
      dest.setTabScrollIndex(getTabScrollIndex());
    }
    // With the bean subclass this hands dest the source's own list, which is never null, so edits
    // through either object affect both.
    dest.setTabbedPanelIds(getTabbedPanelIds());
    dest.setTabbedYn(isTabbedYn());
    dest.setTemplateIds(getTemplateIds());
    dest.setTitleKey(getTitleKey());
    dest.setVisibleYn(isVisibleYn());
    dest.setObjectType(getObjectType());
  }  // copyTo

  /**
   * Copies the properties of this object to another FrameworkObject.
   * If the destination is a PanelDefinition, all PanelDefinition
   * properties are copied; otherwise only the FrameworkObject properties.
   * @param dest A FrameworkObject to receive the values of this
   * instance.
   */
  public void copyTo(FrameworkObject dest) throws EJBException
  {


    // A PanelDefinition destination gets the full property set. The return keeps the base
    // properties below from being set twice.
    if (dest instanceof PanelDefinition) {
      copyTo((PanelDefinition)dest);
      return;
    }

  // Copy the properties.
    dest.setAppId(getAppId());
    // Only FrameworkObject properties are copied here; panel-specific state is dropped for other
    // destination types.
    dest.setContentIds(getContentIds());
    dest.setDefault(getDefault());
    dest.setDescriptionKey(getDescriptionKey());
    dest.setEnabledYn(isEnabledYn());
    dest.setImageUrl(getImageUrl());
    dest.setNameKey(getNameKey());
    dest.setOptionNames(getOptionNames());
    dest.setResourceBundle(getResourceBundle());
    dest.setSiteId(getSiteId());
    dest.setTemplateIds(getTemplateIds());
  }  // copyTo
  /**
   * One helper instance is shared by every panel definition object.
   */
  static FrameworkObjectMethods _sFrameworkObjectMethodImpls = new FrameworkObjectMethods();

  //-------------------------------------
  // Aggregate accessor methods
  //-------------------------------------
  //-------------------------------------
  // Aggregate accessor methods for getContents
  //-------------------------------------
  /** Get the contents of this object. */

  public Map getContents() throws ObjectNotFoundException, EJBException
  {
   // Contents are resolved by the shared helper from this object's properties.
   return _sFrameworkObjectMethodImpls.getContents(this);
  }
  //-------------------------------------
  // Aggregate accessor methods for getTemplates
  //-------------------------------------
  /** Get the templates of this object. */

  public Map getTemplates() throws ObjectNotFoundException, EJBException
  {
   return _sFrameworkObjectMethodImpls.getTemplates(this);
  }

} // end of PanelDefinition class
