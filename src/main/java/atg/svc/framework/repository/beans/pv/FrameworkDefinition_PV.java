package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.FrameworkDefinition;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.List;

import javax.ejb.EJBException;

/**
 * PV interface for the FrameworkDefinition
 */
public interface FrameworkDefinition_PV
  extends FrameworkDefinition, FrameworkObject_PV
{
  /**
   * Declared here, this hides any CLASS_VERSION inherited through FrameworkDefinition or
   * FrameworkObject_PV, and it is inlined into readers at compile time. getSkinIds and getTabIds
   * return untyped Lists of ids for the stored properties. getSkins and getTabs are the separate
   * calls that return the Skin and Tab objects themselves, and they can throw
   * ObjectNotFoundException, which the id getters never declare.
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/FrameworkDefinition_PV.java#2 $$Change: 768842 $";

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
   * @return skinIds property.
   */
  public List getSkinIds()
   throws EJBException;

  /**
   * @param pSkinIds property.
   */
  public void setSkinIds(List pSkinIds)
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
   * Copy the PV properties to the attached FrameworkDefinition.
   */
  public void copyTo(FrameworkDefinition pFrameworkDefinition)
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
  
  /**
   * Get the List of Skin objects that belong to this FrameworkDefinition. 
   * 
   * @throws ObjectNotFoundException
   * @throws EJBException
   */ 
  public List getSkins()
    throws ObjectNotFoundException, EJBException;
  
  /**
   * Get the List of Tab objects that belong to this FrameworkDefinition. 
   * 
   * @throws ObjectNotFoundException
   * @throws EJBException
   */ 
  public List getTabs()
    throws ObjectNotFoundException, EJBException;
}
