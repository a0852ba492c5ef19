package atg.svc.framework.repository.beans;

import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * Local view of a tab instance. It carries the per-tab layout maps, next steps id, tab id and
 * visibility, but has no access right, action id, title key or panel stack order. copyTo accepts
 * only another TabInstance.
 */
public interface TabInstance
  extends EJBLocalObject, InstanceObject
{
  Map getCellAssignments()
    throws EJBException;
  void setCellAssignments(Map pValue)
    throws EJBException;
  Map getCurrentPanelStacks()
    throws EJBException;
  void setCurrentPanelStacks(Map pValue)
    throws EJBException;
  String getNextStepsId()
    throws EJBException;
  void setNextStepsId(String pValue)
    throws EJBException;
  Map getPanelStackAssignments()
    throws EJBException;
  void setPanelStackAssignments(Map pValue)
    throws EJBException;
  String getTabId()
    throws EJBException;
  void setTabId(String pValue)
    throws EJBException;
  /**
   * A primitive boolean, so visibility has no null state.
   */
  boolean isVisibleYn()
    throws EJBException;
  void setVisibleYn(boolean pValue)
    throws EJBException;

  /**
   * @beaninfo description: Is this Repository Item removed from the Repository?
   */
  boolean isRemoved()
    throws EJBException;

  /**
   * @beaninfo description: Copy the attributes of this Repository Item to another one.
   */
  void copyTo(TabInstance pTarget)
    throws EJBException;

  /**
   * @beaninfo description: Write this instance of a Repository Item
   * to the Repository.
   */
  void writeInstance()
    throws EJBException;

  /**
   * @beaninfo description: Prepares this instance of a Repository Item
   * for writing to the Repository.
   */
  void prepareInstanceForWrite()
    throws EJBException;

  /**
   * @beaninfo description: Determine if this Repository Item is a mutable object (MutableRepositoryItem).
   */
  boolean _isMutable();
}
