package atg.svc.framework.repository.beans;

import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * Local view of a tab definition item. It holds the layout maps, panel stack order, access right
 * and title key for a tab.
 */
public interface TabDefinition
  extends EJBLocalObject, atg.svc.framework.repository.beans.FrameworkObject
{
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/TabDefinition.java#2 $$Change: 768842 $";

  /**
   * @beaninfo description: Access right code assigned to the Tab definition.
   */
  public String getAccessRight()
    throws EJBException;

  /**
   * @beaninfo description: Access right code assigned to the Tab definition.
   */
  public void setAccessRight(String pValue)
    throws EJBException;

  /**
   * @beaninfo description: default Action ID the Tab will be associated with.
   */
  public String getActionId()
    throws EJBException;

  /**
   * @beaninfo description: default Action ID the Tab will be associated with.
   */
  public void setActionId(String pValue)
    throws EJBException;

  /**
   * @beaninfo description: Cell assignments definition Map
   */
  public Map getCellAssignments()
    throws EJBException;

  /**
   * @beaninfo description: Cell assignments definition Map
   */
  public void setCellAssignments(Map pValue)
    throws EJBException;

  /**
   * @beaninfo description: Map of the current panel stacks of this tab.
   */
  public Map getCurrentPanelStacks()
    throws EJBException;

  /**
   * @beaninfo description: Map of the current panel stacks of this tab.
   */
  public void setCurrentPanelStacks(Map pValue)
    throws EJBException;

  /**
   * Identifier of the repository item. This is distinct from getTabId, which names the tab itself.
   */
  public String getId()
    throws EJBException;

  /**
   * Replaces the repository item identifier. The tab identifier set through setTabId is left
   * untouched.
   */
  public void setId(String pValue)
    throws EJBException;

  /**
   * @beaninfo description: Next steps identifier for this tab.
   */
  public String getNextStepsId()
    throws EJBException;

  /**
   * @beaninfo description: Next steps identifier for this tab.
   */
  public void setNextStepsId(String pValue)
    throws EJBException;

  /**
   * @beaninfo description: panel stack assignments Map
   */
  public Map getPanelStackAssignments()
    throws EJBException;

  /**
   * @beaninfo description: panel stack assignments Map
   */
  public void setPanelStackAssignments(Map pValue)
    throws EJBException;

  /**
   * @beaninfo description: Order of the panel stacks of this tab.
   */
  public List getPanelStackOrder()
    throws EJBException;

  /**
   * @beaninfo description: Order of the panel stacks of this tab.
   */
  public void setPanelStackOrder(List pValue)
    throws EJBException;

  /**
   * @beaninfo description: Tab Identifier
   */
  public String getTabId()
    throws EJBException;

  /**
   * @beaninfo description: Tab Identifier
   */
  public void setTabId(String pValue)
    throws EJBException;

  /**
   * @beaninfo description: i18n Key to lookup the title for this tab's navigational link
   */
  public String getTitleKey()
    throws EJBException;

  /**
   * @beaninfo description: i18n Key to lookup the title for this tab's navigational link
   */
  public void setTitleKey(String pValue)
    throws EJBException;

  /**
   * @beaninfo description: Tab visibility indicator for the tab identified by Tab Identifier
   */
  public boolean isVisibleYn()
    throws EJBException;

  /**
   * @beaninfo description: Tab visibility indicator for the tab identified by Tab Identifier
   */
  public void setVisibleYn(boolean pValue)
    throws EJBException;

  /**
   * @beaninfo description: Is this Repository Item removed from the Repository?
   */
  public boolean isRemoved()
    throws EJBException;

  /**
   * @beaninfo description: Copy the attributes of this Repository Item to another one.
   */
  public void copyTo(TabDefinition pTarget)
    throws EJBException;

  /**
   * @beaninfo description: Write this instance of a Repository Item
   * to the Repository.
   */
  public void writeInstance()
    throws EJBException;

  /**
   * @beaninfo description: Prepares this instance of a Repository Item
   * for writing to the Repository.
   */
  public void prepareInstanceForWrite()
    throws EJBException;

  /**
   * @beaninfo description: Determine if this Repository Item is a mutable object (MutableRepositoryItem).
   */
  public boolean _isMutable();
}
