package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.TabInstance;

import java.util.Map;

import javax.ejb.EJBException;

/**
 * Carries per-instance tab state: tab id, visibility flag, next steps id, cell assignments,
 * current panel stacks and panel stack assignments. Unlike TabDefinition_PV it declares no getId,
 * setId, access right, action id, title key or panel stack order. The Maps are raw, so their
 * contents are not type-checked.
 */
public interface TabInstance_PV extends TabInstance
  , InstanceObject_PV {
/**
 * @see atg.svc.framework.repository.beans.TabInstance#getCellAssignments
*/
  public Map getCellAssignments() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabInstance#setCellAssignments
*/
  public void setCellAssignments(Map pCellAssignments) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabInstance#getCurrentPanelStacks
*/
  public Map getCurrentPanelStacks() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabInstance#setCurrentPanelStacks
*/
  public void setCurrentPanelStacks(Map pCurrentPanelStacks) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabInstance#getNextStepsId
*/
  public String getNextStepsId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabInstance#setNextStepsId
*/
  public void setNextStepsId(String pNextStepsId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabInstance#getPanelStackAssignments
*/
  public Map getPanelStackAssignments() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabInstance#setPanelStackAssignments
*/
  public void setPanelStackAssignments(Map pPanelStackAssignments) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabInstance#getTabId
*/
  public String getTabId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabInstance#setTabId
*/
  public void setTabId(String pTabId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabInstance#isVisibleYn
 */
  public boolean isVisibleYn() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabInstance#setVisibleYn
*/
  public void setVisibleYn(boolean in_VisibleYn) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabInstance#isRemoved
 */
  public boolean isRemoved() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabInstance#copyTo
*/
  public void copyTo(TabInstance pTarget) throws EJBException;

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
