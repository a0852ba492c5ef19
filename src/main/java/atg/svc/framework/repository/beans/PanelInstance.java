package atg.svc.framework.repository.beans;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * A local interface for a panel instance.
 */
public interface PanelInstance extends EJBLocalObject, InstanceObject {

  /**
   * A panel instance repeats a subset of the PanelDefinition accessors under the same names, but
   * it is a separate type. Its copyTo accepts only another PanelInstance.
   */
  public boolean isAllowContentToggleYn() throws EJBException;

  public void setAllowContentToggleYn(boolean allowContentToggleYn)
      throws EJBException;

  public boolean isAvailableYn() throws EJBException;

  public void setAvailableYn(boolean availableYn) throws EJBException;

  public boolean isContentOpenYn() throws EJBException;

  public void setContentOpenYn(boolean contentOpenYn) throws EJBException;

  public java.lang.String getCurrentPanelId() throws EJBException;

  public void setCurrentPanelId(java.lang.String currentPanelId)
      throws EJBException;

  public String getPanelId() throws EJBException;

  public void setPanelId(String panelId) throws EJBException;

  public boolean isPanelOpenYn() throws EJBException;

  public void setPanelOpenYn(boolean panelOpenYn) throws EJBException;

  public boolean isTabHolderYn() throws EJBException;

  public void setTabHolderYn(boolean tabHolderYn) throws EJBException;

  public int getTabScrollIndex() throws EJBException;

  /**
   * getTabScrollIndex returns a primitive int, so this flag is what separates an unset index from
   * a stored 0.
   */
  public boolean getHasTabScrollIndex() throws EJBException;

  public void setTabScrollIndex(int tabScrollIndex) throws EJBException;

  public void setHasTabScrollIndex(boolean hasTabScrollIndex)
      throws EJBException;

  /**
   * The List is raw, with no element type, so nothing in this interface constrains what the list
   * holds.
   */
  public List getTabbedPanelIds() throws EJBException;

  public void setTabbedPanelIds(List tabbedPanelIds) throws EJBException;

  public boolean isTabbedYn() throws EJBException;

  public void setTabbedYn(boolean tabbedYn) throws EJBException;

  public boolean isVisibleYn() throws EJBException;

  public void setVisibleYn(boolean visibleYn) throws EJBException;

  public boolean isRemoved() throws EJBException;
  
  /**
   * Copies this object into the destination object.
   * 
   * @param dest
   *          The destination object to copy into.
   * @throws EJBException
   *           Thrown if anything goes wrong during the copy.
   */
  public void copyTo(PanelInstance dest) throws EJBException;

  /**
   * Updates the object in the database.
   * 
   * @throws EJBException
   *           Thrown if anything goes wrong during the write.
   */
  public void writeInstance() throws EJBException;
  
  /**
   * Prepares this object for being written.
   * 
   * @throws EJBException
   *           Thrown if anything goes wrong during the preparation.
   */
  public void prepareInstanceForWrite() throws EJBException;
  
  /**
   * Returns true if the component is mutable.
   * 
   * @return True when the component is mutable, otherwise false
   */
  public boolean _isMutable();

}
