package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.CellConfig;

import javax.ejb.EJBException;

/**
 * Methods to be added to the PV interface that are not generated.
 * @see atg.svc.framework.repository.beans.CellConfig
 * @beany.itempv name="cellConfigPV" itemdescriptor="cellConfig" primarykey-component="id" initializable=1 createable=1 removable=1
 * @beany.cmp name="cellConfig" contextname=true
 */
public interface CellConfig_PV
  extends CellConfig, ConfigurationObject_PV
{

  /* ------ Instance properties ------ */

  /**
   * @return cell_id property.
   * @beany.property column="cell_id"
   */
  public String getCellId()
   throws EJBException;

  /**
   * @param pCellId cell_id property.
   */
  public void setCellId(String pCellId)
   throws EJBException;

  /**
   * @return cell_open_yn property.
   * @beany.property column="cell_open_yn"
   */
  public boolean isCellOpenYn()
   throws EJBException;

  /**
   * @param pCellOpenYn cell_open_yn property.
   */
  public void setCellOpenYn(boolean pCellOpenYn)
   throws EJBException;

  /**
   * @return id property.
   * @beany.property column="id"
   */
  public String getId()
   throws EJBException;

  /**
   * @param pId id property.
   */
  public void setId(String pId)
   throws EJBException;

  /**
   * Returns whether the removal flag is set.
   */
  public boolean isRemoved()
   throws EJBException;

  /**
   * Copy property values from CellConfig PV to attached CellConfig.
   */
  public void copyTo(CellConfig pCellConfig)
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
