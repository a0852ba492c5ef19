package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.FrameworkInstance;

import java.util.List;

import javax.ejb.EJBException;

/**
 * Methods to be added to the PV interface that are not generated.
 * @beany.itempv name="frameworkInstancePV" itemdescriptor="frameworkInstance" primarykey-component="id" initializable=1 removable=1
 * @beany.cmp name="frameworkInstance" contextname=true
 */
public interface FrameworkInstance_PV
  extends FrameworkInstance, InstanceObject_PV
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
   * @return previousTabId property.
   * @beany.property column="previous_tab_id"
   */
  public String getPreviousTabId()
   throws EJBException;

  /**
   * @param pPreviousTabId property.
   */
  public void setPreviousTabId(String pPreviousTabId)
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
   * Copy the PV properties to the attached FrameworkInstance.
   */
  public void copyTo(FrameworkInstance pFrameworkInstance)
   throws EJBException;

  /**
   * Persists the instance by performing a prepareInstanceForWrite, and the calling the writeInstance
   * method to actually persist. 
   */
  public void writeInstance()
    throws EJBException;
  
  /**
   * During initialization, loads the attached item into the PV.  Performs other setup.
   */
  public void prepareInstanceForWrite()
    throws EJBException;

  /**
   * @beaninfo hidden: true
   */
  public boolean _isMutable();
}
