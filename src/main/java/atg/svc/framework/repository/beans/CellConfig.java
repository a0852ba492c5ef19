/*
 * Declares the local EJB contract for a cell configuration item, exposing its id, cell id and open
 * flag as bean properties alongside remove, copy and write hooks, on top of whatever
 * ConfigurationObject adds.
 */
package atg.svc.framework.repository.beans;

public interface CellConfig
  extends javax.ejb.EJBLocalObject, atg.svc.framework.repository.beans.ConfigurationObject
{
  public String getCellId()
    throws javax.ejb.EJBException;

  public void setCellId(String pCellId)
    throws javax.ejb.EJBException;

  public boolean isCellOpenYn()
    throws javax.ejb.EJBException;

  public void setCellOpenYn(boolean pCellOpenYn)
    throws javax.ejb.EJBException;

  public String getId()
    throws javax.ejb.EJBException;

  public void setId(String pId)
    throws javax.ejb.EJBException;

  public boolean isRemoved()
    throws javax.ejb.EJBException;

  public void copyTo(atg.svc.framework.repository.beans.CellConfig pItem)
    throws javax.ejb.EJBException;

  public void writeInstance()
    throws javax.ejb.EJBException;

  public void prepareInstanceForWrite()
    throws javax.ejb.EJBException;

  /**
   * The only member here that declares no EJBException.
   */
  public boolean _isMutable();

}
