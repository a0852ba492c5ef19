package atg.svc.framework.repository.beans;

/**
 *
 * Interface for the EJB Local Object representing the instance of a cell in a single
 * Panel. 
 *
 */
public interface CellInstance extends javax.ejb.EJBLocalObject,InstanceObject {
  
  /** Return the id of the cell definition associated with the instance. */
  java.lang.String getCellId() throws javax.ejb.EJBException;
  
  /** Set the id of the chosen cell definition associated with the instance*/
  void setCellId(java.lang.String x) throws javax.ejb.EJBException;
  
  /** Return the flag controlling whether this is an open or closed cell */
  boolean isCellOpenYn() throws javax.ejb.EJBException;
  
  /** Set the flag controlling whether this is an open or closed cell */
  void setCellOpenYn(boolean x) throws javax.ejb.EJBException;
  
  /** Return the id of the panel instance that is active in the cell */
  java.lang.String getCurrentPanelStackId() throws javax.ejb.EJBException;
  
  /** Set the id of the panel instance that is active in the cell */
  void setCurrentPanelStackId(java.lang.String id) throws javax.ejb.EJBException;

  /** return true if this cell was removed */
  boolean isRemoved() throws javax.ejb.EJBException;

  /** Copy data from this bean to the given bean */
  void copyTo(CellInstance pCellInstance) 
    throws javax.ejb.EJBException;
  /**
   * Declares only EJBException, which is unchecked, so callers are not forced to handle a failed
   * write.
   */
  void writeInstance() throws javax.ejb.EJBException;

  /**
   * Method to make EJB an instance ready for writing.  Copies instance values
   * from some place to be articulated via EJB accessors.
   */
  void prepareInstanceForWrite() throws javax.ejb.EJBException;
 
  /**
   * Unlike the other methods here, this one declares no EJBException.
   */
  public boolean _isMutable();
}
