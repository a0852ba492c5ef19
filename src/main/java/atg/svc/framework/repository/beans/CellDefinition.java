/*
 * Declares the local EJB contract for a cell definition item: an id, a cell id, an open flag and
 * an access right string, with remove, copy and write hooks, on top of FrameworkObject.
 */
package atg.svc.framework.repository.beans;

public interface CellDefinition
  extends javax.ejb.EJBLocalObject, FrameworkObject
{
  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/CellDefinition.java#2 $$Change: 768842 $";
  
  public String getAccessRight()
    throws javax.ejb.EJBException;

  public void setAccessRight(String pAccessRight)
    throws javax.ejb.EJBException;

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

  /**
   * Accepts only another CellDefinition, so a CellConfig cannot be the target even though both
   * share cellId and cellOpenYn.
   */
  public void copyTo(atg.svc.framework.repository.beans.CellDefinition pItem)
    throws javax.ejb.EJBException;

  public void writeInstance()
    throws javax.ejb.EJBException;

  public void prepareInstanceForWrite()
    throws javax.ejb.EJBException;

  public boolean _isMutable();

}
