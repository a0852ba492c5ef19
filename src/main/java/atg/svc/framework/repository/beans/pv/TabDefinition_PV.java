package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.TabDefinition;

import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;

/**
 * The fullest of the tab types. Besides the tab id and visibility flag it carries access right,
 * action id, title key, next steps id, three Maps and the panel stack order List. TabInstance_PV
 * repeats only the tab id, visibility flag, next steps id and the three Maps. The Map and List
 * accessors use raw types, so keys, values and elements are not checked by the compiler. Whatever
 * is stored through a setter must match what readers cast it to.
 */
public interface TabDefinition_PV extends TabDefinition
  , FrameworkObject_PV                            {

// The version id from source control is embedded directly
// into the code.
public static final String CLASS_VERSION =
  "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/TabDefinition_PV.java#2 $$Change: 768842 $";

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#getAccessRight
*/
  public String getAccessRight() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#setAccessRight
*/
  public void setAccessRight(String pAccessRight) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#getActionId
*/
  public String getActionId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#setActionId
*/
  public void setActionId(String pActionId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#getCellAssignments
*/
  public Map getCellAssignments() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#setCellAssignments
*/
  public void setCellAssignments(Map pCellAssignments) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#getCurrentPanelStacks
*/
  public Map getCurrentPanelStacks() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#setCurrentPanelStacks
*/
  public void setCurrentPanelStacks(Map pCurrentPanelStacks) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#getId
*/
  public String getId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#setId
*/
  public void setId(String pId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#getNextStepsId
*/
  public String getNextStepsId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#setNextStepsId
*/
  public void setNextStepsId(String pNextStepsId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#getPanelStackAssignments
*/
  public Map getPanelStackAssignments() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#setPanelStackAssignments
*/
  public void setPanelStackAssignments(Map pPanelStackAssignments) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#getPanelStackOrder
*/
  public List getPanelStackOrder() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#setPanelStackOrder
*/
  public void setPanelStackOrder(List pPanelStackOrder) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#getTabId
*/
  public String getTabId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#setTabId
*/
  public void setTabId(String pTabId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#getTitleKey
*/
  public String getTitleKey() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#setTitleKey
*/
  public void setTitleKey(String pTitleKey) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#isVisibleYn
 */
  public boolean isVisibleYn() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#setVisibleYn
*/
  public void setVisibleYn(boolean in_VisibleYn) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#isRemoved
 */
  public boolean isRemoved() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabDefinition#copyTo
*/
  public void copyTo(TabDefinition pTarget) throws EJBException;

/**
 * Write this instance back to persistent store in the appropriate
 * form.
*/
  public void writeInstance() throws EJBException;

/**
 * This method does not actually write the instance anywhere.
 * Instead, it ensures that the instance is prepared for being
 * written back.
*/
  public void prepareInstanceForWrite() throws EJBException;

  public boolean _isMutable();

}
