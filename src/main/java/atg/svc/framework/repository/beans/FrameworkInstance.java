package atg.svc.framework.repository.beans;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * Local view of a framework instance: the per-user state of one framework definition, with the
 * current and previous tab ids and the ids of the tabs it shows. copyTo accepts only another
 * FrameworkInstance.
 */
public interface FrameworkInstance
  extends EJBLocalObject, InstanceObject
{
  /**
   * Returns the id of the tab currently shown.
   * @return the current tab id
   */
  String getCurrentTabId()
    throws EJBException;

  /**
   * Sets the id of the tab currently shown.
   * @param pCurrentTabId the current tab id
   */
  void setCurrentTabId(String pCurrentTabId)
    throws EJBException;

  /**
   * Returns the id of the framework definition this instance was made from.
   * @return the framework id
   */
  String getFrameworkId()
    throws EJBException;

  /**
   * Sets the id of the framework definition this instance was made from.
   * @param pFrameworkId the framework id
   */
  void setFrameworkId(String pFrameworkId)
    throws EJBException;

  /**
   * Returns the id of the tab shown before the current one.
   * @return the previous tab id
   */
  String getPreviousTabId()
    throws EJBException;

  /**
   * Sets the id of the tab shown before the current one.
   * @param pPreviousTabId the previous tab id
   */
  void setPreviousTabId(String pPreviousTabId)
    throws EJBException;

  /**
   * Returns the ids of the tabs of this instance, in display order.
   * @return the tab ids
   */
  List getTabIds()
    throws EJBException;

  /**
   * Sets the ids of the tabs of this instance, in display order.
   * @param pTabIds the tab ids
   */
  void setTabIds(List pTabIds)
    throws EJBException;

  /**
   * @beaninfo description: Is this Repository Item removed from the Repository?
   */
  boolean isRemoved()
    throws EJBException;

  /**
   * @beaninfo description: Copy the attributes of this Repository Item to another one.
   */
  void copyTo(FrameworkInstance pTarget)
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
