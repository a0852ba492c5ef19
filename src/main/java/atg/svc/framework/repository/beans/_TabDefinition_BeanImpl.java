/*
 * An XML-mapped TabDefinition: JAXB reads and writes each field directly in the propOrder
 * sequence, trims string elements with TrimStringAdapter and converts the map and list elements
 * through their adapters. The map and panel-stack-order getters create an empty container when the
 * field is null, so callers always receive a live, modifiable collection. No repository stands
 * behind it: the write methods do nothing, _getRepositoryHome logs an error and returns null, and
 * the local home comes from ServiceFrameworkXMLHomes.
 */
package atg.svc.framework.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.svc.framework.xml.HashMapAdapter;
import atg.svc.framework.xml.IdEntryListAdapter;
import atg.svc.framework.xml.TrimStringAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * With field access, JAXB sets the fields without calling the setters, so the null checks in the
 * getters are what guard reads after unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tab-definition", propOrder = { "tabId","titleKey","actionId","nextStepsId","visibleYn","accessRight","panelStackAssignments","currentPanelStacks","panelStackOrder","cellAssignments"})
  
public class _TabDefinition_BeanImpl extends _TabDefinition_Impl
                                       implements RJBeanObject
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_TabDefinition_BeanImpl.java#2 $$Change: 768842 $";

  private static final long serialVersionUID = 1L;
  
  @XmlElement(name = "access-right")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String accessRight;
    
  public String getAccessRight(){ 
    return accessRight; 
  }
  
  public void setAccessRight(String value) {
    accessRight = value;
  }
  
  @XmlElement(name = "action-id")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String actionId;

  public String getActionId() {
    return actionId;
  }

  public void setActionId(String value) {
    actionId = value;
  }
  
  // Starts as an empty map, but it can still become null through setCellAssignments(HashMap);
  // getCellAssignments repairs that on the next read.
  @XmlJavaTypeAdapter(HashMapAdapter.class)
  @XmlElement(name = "cell-assignments")
  protected HashMap cellAssignments = new HashMap();
  
  // Returns the field itself, so any change the caller makes alters this bean.
  public Map getCellAssignments() {    
    if(cellAssignments == null)
      cellAssignments = new HashMap();  
    return cellAssignments;
  }  
  
  // Stores the given map by reference, even if it is null. An argument typed as Map selects the
  // overload below, which copies instead and ignores null, keeping the old map.
  public void setCellAssignments(HashMap value){
    cellAssignments = value;
  }
  public void setCellAssignments(Map value){
    if (value!= null) {
      cellAssignments = new HashMap();
      cellAssignments.putAll(value);
    }      
  }
  @XmlJavaTypeAdapter(HashMapAdapter.class)
  @XmlElement(name = "current-panel-stacks")
  protected HashMap currentPanelStacks = new HashMap();

  public Map getCurrentPanelStacks(){    
    if(currentPanelStacks == null)
      currentPanelStacks = new HashMap();  
    return currentPanelStacks; 
  }

  public void setCurrentPanelStacks(HashMap value){ 
    currentPanelStacks = value;
  }
  
  // Follows the same copy-on-set rule as cellAssignments: a null argument leaves the current map
  // in place.
  public void setCurrentPanelStacks(Map value){
    if (value!= null) {
      currentPanelStacks = new HashMap();
      currentPanelStacks.putAll(value);
    }      
  }
  @XmlElement(name = "next-steps-id")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String nextStepsId;

  public String getNextStepsId() {
    return nextStepsId;
  }

  public void setNextStepsId(String value) {
    nextStepsId = value;
  }
  
  @XmlJavaTypeAdapter(HashMapAdapter.class)
  @XmlElement(name = "panel-stack-assignments")
  protected HashMap panelStackAssignments = new HashMap();
  
  public Map getPanelStackAssignments(){    
    if(panelStackAssignments == null )
      panelStackAssignments = new HashMap();
    return panelStackAssignments;
  }  
  
  public void setPanelStackAssignments(HashMap value){
    panelStackAssignments = value;    
  }
  public void setPanelStackAssignments(Map value){
    if (value!=null) {
      panelStackAssignments = new HashMap();
      panelStackAssignments.putAll(value);
    }      
  }

  // Unlike the maps, this field starts null and has package access; getPanelStackOrder creates an
  // ArrayList on the first read.
  @XmlJavaTypeAdapter(IdEntryListAdapter.class)
  @XmlElement(name = "panel-stack-order")
  List panelStackOrder;
  
  public List getPanelStackOrder(){  
    if(panelStackOrder == null)
      panelStackOrder  = new ArrayList();
    return panelStackOrder;
  }
  
  // Keeps the caller's list by reference, and null is allowed here.
  public void setPanelStackOrder(List value){
    panelStackOrder = value;
  }  
  
  @XmlElement(name = "tab-id")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String tabId;

  public String getTabId() {
    return tabId;
  }

  public void setTabId(String value) {
    tabId = value; 
  }
  
  @XmlElement(name = "title-key")
  @XmlJavaTypeAdapter(TrimStringAdapter.class)
  protected String titleKey;

  public String getTitleKey() {
    return titleKey;
  }

  public void setTitleKey(String value) {
    titleKey = value;
  }
  
  // Defaults to true, so a tab element with no visible-yn child unmarshals as visible.
  @XmlElement(name = "visible-yn")    
  boolean visibleYn=true;  
  
  public boolean isVisibleYn(){ 
    return visibleYn; 
  }
  
  public void setVisibleYn(boolean value){
    visibleYn = value; 
  }

  // No-op like prepareInstanceForWrite, because this bean has no backing store to push changes to.
  public void writeInstance()
    throws EJBException
  {
  }

  public void prepareInstanceForWrite()
    throws EJBException
  {
  }

  // Always true, because the setters write the fields directly.
  public boolean _isMutable()
  {
    return true;
  }

  // Looked up from ServiceFrameworkXMLHomes on every call instead of being cached.
  public EJBLocalHome getEJBLocalHome()
  {
    return ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes ().getTabDefinitionHome();
  }

  /** This bean is backed by an XML file, so there is no repository home. */
  public EJBLocalHome _getRepositoryHome()
  {
    // The message is written only when error logging is on, but callers get null every time and
    // must handle it.
    ServiceFrameworkXMLHomes sfh = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes ();
    if (sfh.isLoggingError ())
      sfh.logError ("This bean is NOT using Repository backed application. The service framework data is saved in an xml file.");
    return null;
  }

  /** Cannot be called on beans */
  public Object getPrimaryKey()
    throws EJBException
  {
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  /** Identical refers to object identity, not primary key equality. */
  public boolean isIdentical(EJBLocalObject obj)
  {
    // Reference equality, so two beans with the same tabId are not identical.
    return (obj == this);
  }

  /** no-op */
  public void remove()
    throws RemoveException
  {
  }

}
