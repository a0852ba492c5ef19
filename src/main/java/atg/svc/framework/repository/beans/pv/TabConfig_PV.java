package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.TabConfig;

import javax.ejb.EJBException;

/**
 * Holds a tab id and a visibility flag for one configuration, joined with ConfigurationObject_PV.
 * copyTo accepts only another TabConfig, so it cannot copy values into a TabDefinition or
 * TabInstance.
 */
public interface TabConfig_PV extends TabConfig
  , ConfigurationObject_PV {
/**
 * @see atg.svc.framework.repository.beans.TabConfig#getId
*/
  public String getId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabConfig#setId
*/
  public void setId(String pId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabConfig#getTabId
*/
  public String getTabId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabConfig#setTabId
*/
  public void setTabId(String pTabId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabConfig#isVisibleYn
 */
  public boolean isVisibleYn() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabConfig#setVisibleYn
*/
  public void setVisibleYn(boolean in_VisibleYn) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabConfig#isRemoved
 */
  public boolean isRemoved() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TabConfig#copyTo
*/
  public void copyTo(TabConfig pTarget) throws EJBException;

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
