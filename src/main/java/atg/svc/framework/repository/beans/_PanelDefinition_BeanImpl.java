package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.svc.framework.xml.IdEntryListAdapter;
import atg.svc.framework.xml.TrimStringAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)  
@XmlType(name="panel-definition", propOrder={
  "panelId","contentUrl","otherContext","onload","onunload",
  "helpKey","titleKey",
  "visibleYn","showTitleYn",
  "panelOpenYn", "allowPanelToggleYn",
  "availableYn","contentOpenYn","allowContentToggleYn",
  "tabHolderYn", "alwaysTabbedYn", "tabbedYn", "allowTabbingYn","allowSlotsYn",
  "currentPanelId","tabScrollIndex","panelItemCount",
  "panelTitleStyle","accessRight",
  "tabbedPanelIds"
})

public class _PanelDefinition_BeanImpl extends atg.svc.framework.repository.beans._PanelDefinition_Impl implements RJBeanObject {

  //-------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_PanelDefinition_BeanImpl.java#2 $$Change: 768842 $";


  //-------------------------------------
  /**
   * Constructor for _PanelDefinition_BeanImpl
   */
  public _PanelDefinition_BeanImpl() {
    super();
  }
  
  // Kept at 1 so serialized instances stay readable; changing it breaks deserialization of streams
  // already written.
  private static final long serialVersionUID = 1L;

  // String fields pass through TrimStringAdapter when read from or written to XML, but not through
  // the setters.
  @XmlElement (name="access-right")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String accessRight;
  
  //-------------------------------------
  /**
   * Get the value of the 'access-right' property.
   */
  public String getAccessRight() {
    return accessRight;
  }
  
  //-------------------------------------
  /**
   * Set the value of the 'access-right' property.
   */
  public void setAccessRight(String value) {
    accessRight = value;
  }
  
  // When an element is missing from the XML, unmarshalling leaves the field alone, so the
  // initializer value becomes the default.
  @XmlElement (name="allow-content-toggle-yn")
  boolean allowContentToggleYn = false;

  //-------------------------------------
  /**
   * Get the value of the 'allow-content-toggle-yn' property.
   */
  public boolean isAllowContentToggleYn() {
    return allowContentToggleYn;
  }
  
  //-------------------------------------
  /**
   * Set the value of the 'allow-content-toggle-yn' property.
   */
  public void setAllowContentToggleYn(boolean value) {
    allowContentToggleYn = value;
  }
  
  @XmlElement (name="allow-panel-toggle-yn")
  boolean allowPanelToggleYn = false;

  //-------------------------------------
  /**
   * Get the value of the 'allow-panel-toggle-yn' property.
   */
  public boolean isAllowPanelToggleYn() {
    return allowPanelToggleYn;
  }
  
  //-------------------------------------
  /**
   * Set the value of the 'allow-panel-toggle-yn' property.
   */
  public void setAllowPanelToggleYn(boolean value) {
    allowPanelToggleYn = value;
  }
  
  @XmlElement (name="allow-slots-yn")
  boolean allowSlotsYn = false;

  //-------------------------------------
  /**
   * Get the value of the 'allow-slots-yn' property.
   */
  public boolean isAllowSlotsYn() {
    return allowSlotsYn;
  }
  
  //-------------------------------------
  /**
   * Set the value of the 'allow-slots-yn' property.
   */
  public void setAllowSlotsYn(boolean value) {
    allowSlotsYn = value;
  }
  
  @XmlElement (name="allow-tabbing-yn")
  boolean allowTabbingYn = false;

  //-------------------------------------
  /**
   * Get the value of the 'allow-tabbing-yn' property.
   */
  public boolean isAllowTabbingYn() {
    return allowTabbingYn;
  }
  
  //-------------------------------------
  /**
   * Set the value of the 'allow-tabbing-yn' property.
   */
  public void setAllowTabbingYn(boolean value) {
    allowTabbingYn = value;
  }
  
  @XmlElement (name="always-tabbed-yn")
  boolean alwaysTabbedYn = false;

  //-------------------------------------
  /**
   * Get the value of the 'always-tabbed-yn' property.
   */
  public boolean isAlwaysTabbedYn() {
    return alwaysTabbedYn;
  }
  
  //-------------------------------------
  /**
   * Set the value of the 'always-tabbed-yn' property.
   */
  public void setAlwaysTabbedYn(boolean value) {
    alwaysTabbedYn = value;
  }
  
  @XmlElement (name="available-yn")
  boolean availableYn = false;

  //-------------------------------------
  /**
   * Get the value of the 'available-yn' property.
   */
  public boolean isAvailableYn() {
    return availableYn;
  }
  
  //-------------------------------------
  /**
   * Set the value of the 'available-yn' property.
   */
  public void setAvailableYn(boolean value) {
    availableYn = value;
  }
  
  // Defaults to true, so a panel definition that omits content-open-yn is treated as open.
  @XmlElement (name="content-open-yn")
  boolean contentOpenYn = true;

  @XmlElement (name="content-url")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String contentUrl;
  
  @XmlElement (name="current-panel-id")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String currentPanelId;

  @XmlElement (name="help-key")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String helpKey;

  @XmlElement (name="on-load")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String onload;

  @XmlElement (name="on-unload")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String onunload;

  @XmlElement (name="other-context")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String otherContext;

  @XmlElement (name="panel-id")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String panelId;

  // No initializer, so this starts at 0 while hasPanelItemCount starts true. A fresh or
  // unmarshalled bean therefore reports a count of 0 as present.
  @XmlElement (name="panel-item-count")
  int panelItemCount;

  // Defaults to true, like content-open-yn, show-title-yn and visible-yn; the other yn flags
  // default to false.
  @XmlElement (name="panel-open-yn")
  boolean panelOpenYn = true;

  @XmlElement (name="panel-title-style")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String panelTitleStyle;

  @XmlElement (name="show-title-yn")
  boolean showTitleYn = true;

  @XmlElement (name="tab-holder-yn")
  boolean tabHolderYn = false;

  @XmlElement (name="tab-scroll-index")
  int tabScrollIndex;

  // Raw List converted by IdEntryListAdapter. It stays null until the getter is called if the
  // element is absent.
  @XmlJavaTypeAdapter(IdEntryListAdapter.class)
  @XmlElement (name="tabbed-panel-ids")
  List tabbedPanelIds;
  
  @XmlElement (name="tabbed-yn")
  boolean tabbedYn = false;

  @XmlElement (name="title-key")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String titleKey;

  @XmlElement (name="visible-yn")
  boolean visibleYn = true;

  //-------------------------------------
  /**
   * Get the value of the 'content-open-yn' property.
   */
  public boolean isContentOpenYn() {
    return contentOpenYn;
  }
  
  //-------------------------------------
  /**
   * Set the value of the 'content-open-yn' property.
   */
  public void setContentOpenYn(boolean value) {
    contentOpenYn = value;
  }
  
  /**
   * The url to the content for the panel.
   *
   * @return the value of the property.
   */
  public String getContentUrl() {
    return contentUrl;
  } 

  //-------------------------------------
  /**
   * The url to the content for the panel.
   *
   * @param value the new value of the property.
   */
  public void setContentUrl(String value) {
    contentUrl = value;
  } 

  /**
   * The qualified name of the current panel definition.
   *
   * @return the value of the property.
   */
  public String getCurrentPanelId() {
    return currentPanelId;
  } 

  //-------------------------------------
  /**
   * The qualified name of the current panel definition.
   *
   * @param value the new value of the property.
   */
  public void setCurrentPanelId(String value) {
    currentPanelId = value;
  } 

  /**
   * The application bundle key for the help content.
   *
   * @return the value of the property.
   */
  public String getHelpKey() {
    return helpKey;
  } 

  //-------------------------------------
  /**
   * The application bundle key for the help content.
   *
   * @param value the new value of the property.
   */
  public void setHelpKey(String value) {
    helpKey = value;
  } 

  /**
   * The body onload event handler for the panel.
   *
   * @return the value of the property.
   */
  public String getOnload() {
    return onload;
  } 

  //-------------------------------------
  /**
   * The body onload event handler for the panel.
   *
   * @param value the new value of the property.
   */
  public void setOnload(String value) {
    onload = value;
  } 

  /**
   * The body onunload event handler for the panel.
   *
   * @return the value of the property.
   */
  public String getOnunload() {
    return onunload;
  } 

  //-------------------------------------
  /**
   * The body onunload event handler for the panel.
   *
   * @param value the new value of the property.
   */
  public void setOnunload(String value) {
    onunload = value;
  } 

  /**
   * Indicates what kind of objects to add to the panel's page context.
   *
   * @return the value of the property.
   */
  public String getOtherContext() {
    return otherContext;
  } 

  //-------------------------------------
  /**
   * Indicates what kind of objects to add to the panel's page context.
   *
   * @param value the new value of the property.
   */
  public void setOtherContext(String value) {
    otherContext = value;
  } 

  /**
   * The unique id for the panel definition.
   *
   * @return the value of the property.
   */
  public String getPanelId() {
    return panelId;
  } 

  //-------------------------------------
  /**
   * The unique id for the panel definition.
   *
   * @param value the new value of the property.
   */
  public void setPanelId(String value) {
    panelId = value;
  } 

  /**
   * The number of items in the current panel.
   *
   * @return the value of the property.
   */
  public int getPanelItemCount() {
      // Returns 0 both for an explicit 0 and after the property was cleared; use
      // getHasPanelItemCount to tell them apart.
      return panelItemCount;
    }

  // Kept out of XML, so after unmarshalling this is always its initializer value, true.
  @XmlTransient
  boolean hasPanelItemCount = true;

  /** Returns true if the property has a value */
  public boolean getHasPanelItemCount() throws EJBException
  {
    return hasPanelItemCount;
  }

  //-------------------------------------
  /**
   * The number of items in the current panel.
   *
   * @param value the new value of the property.
   */
  public void setPanelItemCount(int value) {
      panelItemCount = value;
      // Any explicit set, including 0, marks the property present again.
      hasPanelItemCount = true;
    }

 /** If set to false, the property is cleared and reset to 0 */
  public void setHasPanelItemCount(boolean value) throws EJBException {
    // Passing true only sets the flag and does not restore an earlier count. After a clear, the
    // count stays 0.
    hasPanelItemCount = value;
    if (!hasPanelItemCount) {
        // Clearing forces the value to 0 so no stale count remains behind a false flag.
        panelItemCount = 0;
    }
  }

  /**
   * Get the value of the 'panel-open-yn' property.
   */
  public boolean isPanelOpenYn() {
    return panelOpenYn;
  }
  
  //-------------------------------------
  /**
   * Set the value of the 'panel-open-yn' property.
   */
  public void setPanelOpenYn(boolean value) {
    panelOpenYn = value;
  }
  
  /**
   * The style info for the panel title. 
   *
   * @return the value of the property.
   */
  public String getPanelTitleStyle() {
    return panelTitleStyle;
  } 

  //-------------------------------------
  /**
   * The style info for the panel title. 
   *
   * @param value the new value of the property.
   */
  public void setPanelTitleStyle(String value) {
    panelTitleStyle = value;
  } 

  /**
   * Get the value of the 'show-title-yn' property.
   */
  public boolean isShowTitleYn() {
    return showTitleYn;
  }
  
  //-------------------------------------
  /**
   * Set the value of the 'show-title-yn' property.
   */
  public void setShowTitleYn(boolean value) {
    showTitleYn = value;
  }
  
  /**
   * Indicates if the panel has tabs for sibling panels.
   *
   * @return the value of the property.
   */
  public boolean isTabHolderYn() {
    return tabHolderYn;
  } 

  //-------------------------------------
  /**
   * Indicates if the panel has tabs for sibling panels.
   *
   * @param value the new value of the property.
   */
  public void setTabHolderYn(boolean value) {
    tabHolderYn = value;
  } 

  /**
   * Indicates the scroll index for the tab container.
   *
   * @return the value of the property.
   */
  public int getTabScrollIndex() {
      // Same rule as the panel item count: 0 may mean cleared, so check getHasTabScrollIndex.
      return tabScrollIndex;
    }

  // Not marshalled; starts true on every new or unmarshalled bean.
  @XmlTransient
  boolean hasTabScrollIndex = true;

  /** Returns true if the property has a value */
  public boolean getHasTabScrollIndex() throws EJBException
  {
    return hasTabScrollIndex;
  }

  //-------------------------------------
  /**
   * Indicates the scroll index for the tab container.
   *
   * @param value the new value of the property.
   */
  public void setTabScrollIndex(int value) {
      tabScrollIndex = value;
      hasTabScrollIndex = true;
    }

 /** If set to false, the property is cleared and reset to 0 */
  public void setHasTabScrollIndex(boolean value) throws EJBException {
    // Only a false value changes tabScrollIndex; true leaves the current value as it is.
    hasTabScrollIndex = value;
    if (!hasTabScrollIndex) {
        tabScrollIndex = 0;
    }
  }

  /**
   * For parent panels, this stores the child panels as a list of qualified panel definition names.
   * An empty list is created on first access if none is set.
   *
   * @return the value of the property.
   */
  public List getTabbedPanelIds() {
    // The getter never returns null. After setTabbedPanelIds(null), the next call installs a fresh
    // empty list.
    if (tabbedPanelIds == null) {
      tabbedPanelIds = new ArrayList();
    }
    // Returns the live field, so callers that add or remove ids change this bean directly.
    return tabbedPanelIds;
  } 

  //-------------------------------------
  /**
   * For parent panels, this stores the child panels as a list of qualified panel definition names.
   *
   * @param value the new value of the property.
   */
  public void setTabbedPanelIds(List value) {
    // Stores the caller's list reference as is; later changes by the caller show through this
    // bean.
    tabbedPanelIds = value;
  } 

  /**
   * Get the value of the 'tabbed-yn' property.
   */
  public boolean isTabbedYn() {
    return tabbedYn;
  }
  
  //-------------------------------------
  /**
   * Set the value of the 'tabbed-yn' property.
   */
  public void setTabbedYn(boolean value) {
    tabbedYn = value;
  }
  
  /**
   * The application bundle key for the title content.
   *
   * @return the value of the property.
   */
  public String getTitleKey() {
    return titleKey;
  } 

  //-------------------------------------
  /**
   * The application bundle key for the title content.
   *
   * @param value the new value of the property.
   */
  public void setTitleKey(String value) {
    titleKey = value;
  } 

  /**
   * Get the value of the 'visible-yn' property.
   */
  public boolean isVisibleYn() {
    return visibleYn;
  }
  
  //-------------------------------------
  /**
   * Set the value of the 'visible-yn' property.
   */
  public void setVisibleYn(boolean value) {
    visibleYn = value;
  }
  
  
  
  //-------------------------------------

  /**
   * Does nothing; this bean has no save state to write.
   * @throws EJBException
   */
  public void writeInstance() throws EJBException {
  }

  //-------------------------------------
  /**
   * Does nothing for this bean.
   */
  public void prepareInstanceForWrite() throws EJBException {
  }

  //-------------------------------------
  /**
   * Returns true.  This bean is always mutable.
   */
  public boolean _isMutable() {
    // Always true, so callers never treat this bean as read-only.
    return true;
  }

  //-------------------------------------------
  //-------------------------------------------
  // methods related to javax.ejb.EJBLocalObject
  //-------------------------------------------
  //-------------------------------------------

  //-------------------------------------
  public EJBLocalHome getEJBLocalHome() {
    // The home comes from the XML-backed homes holder, not from a repository.
    return ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelDefinitionHome();
  }

  //---------------------------------------
  /**
   * Logs an error and returns null; this bean is backed by an xml file, not a repository.
   */
  public EJBLocalHome _getRepositoryHome() {
    // Callers must handle a null home. The error is logged only when error logging is enabled on
    // the homes holder.
    ServiceFrameworkXMLHomes sfh = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
    if (sfh.isLoggingError()) {
      sfh.logError("This bean is NOT using Repository backed application. The service framework data is saved in an xml file.");
    }
    return null;
  }
  //---------------------------------------------

  public Object getPrimaryKey() throws EJBException {
    // This bean has no primary key of its own; the result is whatever RJSupport gives for beans.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  //---------------------------------------------

  /**
	 * This implementation returns true if the specified object is identical to 
	 * this object.
	 * @see javax.ejb.EJBLocalObject.isIdentical
	 */
	public boolean isIdentical(EJBLocalObject obj) {
		// Reference identity only: two beans with equal field values are not identical.
		return (obj == this);
	}

  //---------------------------------------------

  public void remove() throws RemoveException {
  }

}  // end of _PanelDefinition_BeanImpl class
