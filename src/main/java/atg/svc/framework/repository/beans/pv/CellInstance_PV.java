package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.CellInstance;

import javax.ejb.EJBException;

/**
 * Methods to be added to the PV interface that are not generated.
 * @beany.itempv name="cellInstancePV" itemdescriptor="cellInstance" primarykey-component="id" initializable=0 createable=1 removable=1
 * @beany.cmp name="cellInstance" contextname=true
 */
public interface CellInstance_PV 
  extends CellInstance, InstanceObject_PV
{

  /* ------ Instance properties ------ */

  /**
   * @return cellId property.
   * @beany.property column="cell_id"
   */
  public String getCellId()
   throws EJBException;

  /**
   * @param pCellId property.
   */
  public void setCellId(String pCellId)
   throws EJBException;

  /**
   * @return cellOpenYn property.
   * @beany.property column="cell_open_yn"
   */
  public boolean isCellOpenYn()
   throws EJBException;

  /**
   * @param pCellOpenYn property.
   */
  public void setCellOpenYn(boolean pCellOpenYn)
   throws EJBException;

  /**
   * @return currentPanelStackId property.
   * @beany.property column="current_panel_stack_id"
   */
  public String getCurrentPanelStackId()
   throws EJBException;

  /**
   * @param pCurrentPanelStackId property.
   */
  public void setCurrentPanelStackId(String pCurrentPanelStackId)
   throws EJBException;

  /**
   * Returns whether the removal flag is set.
   */
  public boolean isRemoved()
   throws EJBException;

  /**
   * Copy the PV properties to the attached CellInstance.
   */
  public void copyTo(CellInstance pCellInstance)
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
