package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.FrameworkConfig;

import java.util.List;

import javax.ejb.EJBException;

/**
 * Methods to be added to the PV interface that are not generated.
 * @beany.itempv name="frameworkConfigPV" itemdescriptor="frameworkConfig" primarykey-component="id" initializable=1 removable=1
 * @beany.cmp name="frameworkConfig" contextname=true
 */
public interface FrameworkConfig_PV
  extends FrameworkConfig, ConfigurationObject_PV
{

  /* ------ Instance properties ------ */
  
  /**
   * @return currentTabId property.
   * @beany.property column="current_tab_id"
   */
  public String getCurrentTabId()
   throws EJBException;

  /**
   * @param pCurrentTabId property.
   */
  public void setCurrentTabId(String pCurrentTabId)
   throws EJBException;
  
  /**
   * @return frameworkId property.
   * @beany.property column="framework_id"
   */
  public String getFrameworkId()
   throws EJBException;

  /**
   * @param pFrameworkId property.
   */
  public void setFrameworkId(String pFrameworkId)
   throws EJBException;
  
  /**
   * @return id property.
   * @beany.property column="id"
   */
  public String getId()
   throws EJBException;

  /**
   * @param pId property.
   */
  public void setId(String pId)
   throws EJBException;

  /**
   * @return tabIds property.
   * @beany.property column="tab_ids"  
   */
  public List getTabIds()
   throws EJBException;

  /**
   * @param pTabIds property.
   */
  public void setTabIds(List pTabIds)
   throws EJBException;
  
  /**
   * Returns whether the removal flag is set.
   */
  public boolean isRemoved()
   throws EJBException;

  /**
   * Copy all properties to the passed in object.
   */
  public void copyTo(FrameworkConfig pFrameworkConfig)
   throws EJBException;

  /**
   * Persists the instance by performing a prepareInstanceForWrite, 
   * and then passing the write onto the attached FrameworkConfig.
   */
  public void writeInstance()
    throws EJBException;
  
  /**
   * During initialization, loads the attached frameworkConfig into the PV.  
   * Performs other setup as well.
   */
  public void prepareInstanceForWrite()
    throws EJBException;
  
  /**
   * @beaninfo hidden: true
   */
  public boolean _isMutable();
}
