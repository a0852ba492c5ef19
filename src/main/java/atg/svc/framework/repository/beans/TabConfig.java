package atg.svc.framework.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * Local view of a tab configuration item. It adds id, tabId and visibleYn to the
 * ConfigurationObject contract. Every accessor may throw EJBException, which is unchecked.
 */
public interface TabConfig extends EJBLocalObject, ConfigurationObject {
  String getId()
    throws EJBException;
  /**
   * Replaces the item's identifier, which the BeanInfo marks as the id property.
   */
  void setId(String pValue)
    throws EJBException;

  /**
   * @beaninfo description: Tab Identifier
   */
  String getTabId()
    throws EJBException;
  /**
   * Identifies the tab this configuration applies to. The BeanInfo marks it required.
   */
  void setTabId(String pValue)
    throws EJBException;

  /**
   * @beaninfo description: Tab visibility indicator for the tab identified by Tab Identifier
   */
  boolean isVisibleYn()
    throws EJBException;
  /**
   * Takes a primitive boolean, so visibility can never be null. The BeanInfo marks it required.
   */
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
  void copyTo(TabConfig pTarget)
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
