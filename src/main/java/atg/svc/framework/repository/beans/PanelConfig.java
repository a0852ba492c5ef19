/*
 * Local EJB view of one panel's stored configuration, also typed as a ConfigurationObject. It
 * exposes boolean flags for availability, open content, open panel, tabbed and visible state;
 * String ids for the record, the panel and a current panel; a list of tabbed panel ids; and a tab
 * scroll index beside a separate boolean. Like InstanceObject, it adds removal status, copying
 * into another PanelConfig, write and prepare-for-write steps and a mutability check.
 */
package atg.svc.framework.repository.beans;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * Represents a configuration value for a panel.
 */

public interface PanelConfig 
  extends EJBLocalObject, ConfigurationObject
{
  //---------------------------------------------------------

  public boolean isAvailableYn() throws EJBException;
  public void setAvailableYn(boolean pAvailableYn) throws EJBException;

  //---------------------------------------------------------

  public boolean isContentOpenYn() throws EJBException;
  public void setContentOpenYn(boolean pContentOpenYn) throws EJBException;

  //---------------------------------------------------------

  public String getCurrentPanelId() throws EJBException;
  public void setCurrentPanelId(String pCurrentPanelId) throws EJBException;

  //---------------------------------------------------------

  public String getId() throws EJBException;
  public void setId(String pId) throws EJBException;

  //---------------------------------------------------------

  public String getPanelId() throws EJBException;
  public void setPanelId(String pPanelId) throws EJBException;

  //---------------------------------------------------------

  public boolean isPanelOpenYn() throws EJBException;
  public void setPanelOpenYn(boolean pPanelOpenYn) throws EJBException;

  //---------------------------------------------------------

  public int getTabScrollIndex() throws EJBException;
  /**
   * An int cannot be null, so a separate boolean getter and setter sit beside the index; nothing
   * in this interface keeps the two in step.
   */
  public boolean getHasTabScrollIndex() throws EJBException;
  public void setTabScrollIndex(int pTabScrollIndex) throws EJBException;
  public void setHasTabScrollIndex(boolean pHasTabScrollIndex) throws EJBException;

  //---------------------------------------------------------

  public List getTabbedPanelIds() throws EJBException;
  /**
   * Raw List: the element type is not declared, so callers must cast each element.
   */
  public void setTabbedPanelIds(List pTabbedPanelIds) throws EJBException;

  //---------------------------------------------------------

  public boolean isTabbedYn() throws EJBException;
  public void setTabbedYn(boolean pTabbedYn) throws EJBException;

  //---------------------------------------------------------

  public boolean isVisibleYn() throws EJBException;
  public void setVisibleYn(boolean pVisibleYn) throws EJBException;

  //---------------------------------------------------------

  public boolean isRemoved() throws EJBException;

  //---------------------------------------------------------

  public void copyTo(PanelConfig pTo) throws EJBException;

  public void writeInstance() throws EJBException;

  public void prepareInstanceForWrite()  throws EJBException;  
  
  /**
   * The only method here without a throws EJBException clause.
   */
  public boolean _isMutable();  
  //---------------------------------------------------------
} // end of atg.svc.framework.repository.beans.PanelConfig
