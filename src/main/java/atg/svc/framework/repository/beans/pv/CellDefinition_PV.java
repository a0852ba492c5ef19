package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.CellDefinition;

import javax.ejb.EJBException;

/**
 * Methods to be added to the PV interface that are not generated.
 */
public interface CellDefinition_PV
  extends CellDefinition, FrameworkObject_PV
{
  /**
   * Declaring CLASS_VERSION here hides any same-named field inherited through CellDefinition or
   * FrameworkObject_PV, so CellDefinition_PV.CLASS_VERSION always names this value. A class that
   * implements this interface and another one with its own CLASS_VERSION gets an ambiguous simple
   * name and must qualify it. As a constant, the value is copied into readers at compile time.
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/CellDefinition_PV.java#2 $$Change: 768842 $";

  /* ------ Instance properties ------ */

  /**
   * @return accessRight property.
   * @beany.property column="access_right"
   */
  public String getAccessRight()
   throws EJBException;

  /**
   * @param pAccessRight property.
   */
  public void setAccessRight(String pAccessRight)
   throws EJBException;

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
   * Returns whether the removal flag is set.
   */
  public boolean isRemoved()
   throws EJBException;

  /**
   * Copy the PV properties to the attached CellDefinition.
   */
  public void copyTo(CellDefinition pCellDef)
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
