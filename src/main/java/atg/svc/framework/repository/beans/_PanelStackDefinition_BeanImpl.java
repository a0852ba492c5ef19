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
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Implementation of the PanelStackDefinition interface.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "panel-stack-definition", 
  propOrder= {
  "panelStackId",
  "header", 
  "errorPanelId",
  "panelTitlebarTabbedStyle",
  "panelTitlebarUntabbedStyle",
  "panelSelectedTabStyle",
  "panelBackgroundTabStyle",
  "titleKey",
  "tabAffinityYn",
  "panelIds"
  })
public class _PanelStackDefinition_BeanImpl extends _PanelStackDefinition_Impl
  implements RJBeanObject {

  //--------------------------------------------------------------------------
  // Fields

  /** Class version string */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_PanelStackDefinition_BeanImpl.java#2 $$Change: 768842 $";

  /** Serial version UID */
  private static final long serialVersionUID = 1L;
  /**
   * @return "Error panel ID to use when the user attempts to access a page that results
   * in"
   */
  @XmlElement(name="error-panel-id")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String errorPanelId;

  /**
   * @return "This holds the header information for the content form factor."
   */
  @XmlElement(name = "header")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String header;

  /** Panel stack background tab style */
  @XmlElement(name="panel-background-tab-style")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected java.lang.String panelBackgroundTabStyle;

  /**
   * @return "A list of panels that are part of this panelstack definition. The IDs in
   * this list will be arranged in the order they appear on screen."
   */
  @XmlJavaTypeAdapter(IdEntryListAdapter.class)
  @XmlElement(name = "panel-ids")
  List panelIds;

  // With FIELD access, JAXB binds these annotated fields directly. Each must appear in the
  // propOrder list, which also fixes the element order on output.
  @XmlElement(name="panel-selected-tab-style")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected java.lang.String panelSelectedTabStyle;

  // panel-stack-id is the first element written, as listed in propOrder.
  @XmlElement(name="panel-stack-id")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected java.lang.String panelStackId;
  @XmlElement(name="panel-titlebar-tabbed-style")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected java.lang.String panelTitlebarTabbedStyle;
  @XmlElement(name="panel-titlebar-untabbed-style")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected java.lang.String panelTitlebarUntabbedStyle;

  /**
   * @param pErrorPanelId String to set.
   * @see #getErrorPanelId
   */
  public void setErrorPanelId(java.lang.String pErrorPanelId) {
    // The value is stored as given. Trimming applies only when binding XML through
    // TrimStringAdapter, not through this setter.
    errorPanelId = pErrorPanelId;
  }

  /**
   * @param pHeader Header to set.
   * @see #getHeader
   */
  public void setHeader(java.lang.String pHeader) {
    header = pHeader;
  }

  //--------------------------------------------------------------------------

  /**
   * @return the error panel ID
   */
  public java.lang.String getErrorPanelId() {
    return errorPanelId;
  }

  //--------------------------------------------------------------------------

  /**
   * Get this PanelStackDefinition's header.
   * 
   * @return the PanelStackDefinition header, see idoc.
   */
  public java.lang.String getHeader() {
    return header;
  }

  /**
   * @param pPanelBackgroundTabStyle String to set.
   * @see #getPanelBackgroundTabStyle
   */
  public void setPanelBackgroundTabStyle(java.lang.String
                                         pPanelBackgroundTabStyle) {
    panelBackgroundTabStyle = pPanelBackgroundTabStyle;
  }

  /**
   * @return "Panel stack tab style for a specified tab."
   */
  public java.lang.String getPanelBackgroundTabStyle() {
    return panelBackgroundTabStyle;
  }

  //--------------------------------------------------------------------------

  /**
   * Returns the list of panel ids for this Panelstack definition, creating
   * an empty list if none is set.
   * 
   * @return list of panelIds, see idoc.
   */
  public java.util.List getPanelIds() {
    // The list is created on first access, so this never returns null. The same list instance is
    // returned each time, so a caller's changes alter the bean.
    if (panelIds == null) {
      panelIds = new ArrayList();
    }
    return panelIds;
  }

  public void setPanelIds(List value) {
    // The list reference is stored without a copy. Passing null makes the next getPanelIds call
    // create a fresh empty list.
    panelIds = value;
  }

  //--------------------------------------------------------------------------

  /**
   * @param pPanelSelectedTabStyle String to set.
   * @see #getPanelSelectedTabStyle
   */
  public void setPanelSelectedTabStyle(java.lang.String pPanelSelectedTabStyle) {
    panelSelectedTabStyle = pPanelSelectedTabStyle;
  }

  /**
   * @return "Panel stack tab style for the selected tab."
   */
  public java.lang.String getPanelSelectedTabStyle() {
    return panelSelectedTabStyle;
  }

  //--------------------------------------------------------------------------

  /**
   * Returns the PanelStack id for this panel stack definition.
   * 
   * @return panel stack id, see idoc.
   */
  public java.lang.String getPanelStackId() {
    return panelStackId;
  }

  /**
   * @param pPanelStackId PanelStack id to set.
   * @see #getPanelStackId
   */
  public void setPanelStackId(java.lang.String pPanelStackId) {
    panelStackId = pPanelStackId;
  }

  //--------------------------------------------------------------------------

  /**
   * @param pPanelTitlebarTabbedStyle String to set.
   * @see #getPanelTitlebarTabbedStyle
   */
  public void setPanelTitlebarTabbedStyle(java.lang.String
                                          pPanelTitlebarTabbedStyle) {
    panelTitlebarTabbedStyle = pPanelTitlebarTabbedStyle;
  }

  /**
   * @return "Panel stack titlebar style when it is configured to use tabbing."
   */
  public java.lang.String getPanelTitlebarTabbedStyle() {
    return panelTitlebarTabbedStyle;
  }

  //--------------------------------------------------------------------------

  @XmlElement(name="tab-affinity-yn")
  boolean tabAffinityYn=true;;
  
  /**
   * @param pPanelTitlebarUntabbedStyle String to set.
   * @see #getPanelTitlebarUntabbedStyle
   */
  public void setPanelTitlebarUntabbedStyle(java.lang.String
                                            pPanelTitlebarUntabbedStyle) {
    panelTitlebarUntabbedStyle = pPanelTitlebarUntabbedStyle;
  }

  /**
   * @param value tab affinity boolean to set.
   */
  public void setTabAffinityYn(boolean value) {
	// JAXB reads and writes the field directly, so this setter is bypassed during XML binding.
	tabAffinityYn = value;
  }
  
  /**
   * @return "Panel stack titlebar style when it is configured to not use tabbing."
   */
  public java.lang.String getPanelTitlebarUntabbedStyle() {
    return panelTitlebarUntabbedStyle;
  }

  // titleKey is bound after the style fields and before tab-affinity-yn, matching propOrder.
  @XmlElement(name="title-key")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected java.lang.String titleKey;
  
  /**
   * @return tab affinity boolean, see idoc.
   */
  public boolean isTabAffinityYn() {
	    // This defaults to true. A new bean, or XML without a tab-affinity-yn element, keeps the
	    // field initializer.
	    return tabAffinityYn;
  }

  //--------------------------------------------------------------------------

  /**
   * The resource key for title text of displays for this panel stack.
   * 
   * @return resource key string
   */
  public java.lang.String getTitleKey() {
    return titleKey;
  }
  

  /**
   * @param pTitleKey String to set.
   * @see #getTitleKey
   */
  public void setTitleKey(java.lang.String pTitleKey) {
    titleKey = pTitleKey;
  }

  //--------------------------------------------------------------------------
  // Implementation of the EJB related methods in RepositoryItemWrapper.

  /**
   * Write this bean data into repository.
   */
  public void writeInstance()
    throws EJBException {
   // This does nothing. Per the error logged in _getRepositoryHome, this data is kept in an XML
   // file rather than a repository.
   return;
  }

  /**
   * Prepare for write.
   */
  public void prepareInstanceForWrite()
    throws EJBException {
      // There is nothing to prepare, because the fields are always writable.
      return;
  }

  /**
   * Determines if the underlying RepositoryItem instance is mutable
   */
  public boolean _isMutable() {
    // This is always true, because the bean holds its values in plain fields.
    return true;
  }

  /**
   * Returns the LocalHome interface for the repository finders.
   * 
   * @return LocalHome interface to the repository finders
   */
  public EJBLocalHome getEJBLocalHome() {
    // The home comes from the XML homes singleton, not from a repository.
    return ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();
  }

  /**
   * Returns the Repository home interface for this component.
   */
  public EJBLocalHome _getRepositoryHome() {
    // This logs an error when error logging is on and always returns null, so callers must handle
    // null.
    final ServiceFrameworkXMLHomes sfh =ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes();
    if(sfh.isLoggingError()) {
      sfh.logError("This bean is NOT using Repository backed application. "+
       "The service framework data is saved in an xml file.");
    }
    return null;
  }

  /** Return the primary key object for this entity bean */
  public Object getPrimaryKey()
    throws EJBException {
    // An in-memory bean has no primary key. The RJSupport helper decides the result.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  /**
   * Determine if provided local object is this same instance.
   */
  public boolean isIdentical(EJBLocalObject pObject) {
    // This is reference identity, so even a bean with equal field values is not identical.
    return (pObject == this);
  }

  /**
   * Destroys the bean
   */
  public void remove()
    throws javax.ejb.RemoveException {
  // Nothing is destroyed, and RemoveException is never thrown.
  return;
  }

  // --------------------------

  public _PanelStackDefinition_BeanImpl() {
    super();
  }

}
