/*
 * Declares per-user panel configuration: availability, open and visible flags, panel ids, tab
 * state and tabbed panel ids, plus copy and write calls. It extends both PanelConfig and
 * ConfigurationObject_PV, so an implementer must satisfy both.
 */
package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.PanelConfig;

import java.util.List;

import javax.ejb.EJBException;

public interface PanelConfig_PV extends PanelConfig, ConfigurationObject_PV {
  boolean isAvailableYn() throws EJBException;

  void setAvailableYn(boolean pAvailableYn) throws EJBException;

  boolean isContentOpenYn() throws EJBException;

  void setContentOpenYn(boolean pContentOpenYn) throws EJBException;

  java.lang.String getCurrentPanelId() throws EJBException;

  void setCurrentPanelId(String pCurrentPanelId) throws EJBException;

  java.lang.String getId() throws EJBException;

  void setId(String pId) throws EJBException;

  java.lang.String getPanelId() throws EJBException;

  void setPanelId(String pPanelId) throws EJBException;

  boolean isPanelOpenYn() throws EJBException;

  void setPanelOpenYn(boolean pPanelOpenYn) throws EJBException;

  /**
   * An int cannot be null, so getHasTabScrollIndex and setHasTabScrollIndex are the only means
   * here to tell a stored index from an unset one; check the flag before relying on the value.
   */
  int getTabScrollIndex() throws EJBException;

  boolean getHasTabScrollIndex() throws EJBException;

  void setTabScrollIndex(int pTabScrollIndex) throws EJBException;

  void setHasTabScrollIndex(boolean pHasTabScrollIndex) throws EJBException;

  /**
   * Raw List, so the compiler does not check the element type of the panel ids.
   */
  List getTabbedPanelIds() throws EJBException;

  void setTabbedPanelIds(List pTabbedPanelIds) throws EJBException;

  boolean isTabbedYn() throws EJBException;

  void setTabbedYn(boolean pTabbedYn) throws EJBException;

  boolean isVisibleYn() throws EJBException;

  void setVisibleYn(boolean pVisibleYn) throws EJBException;

  boolean isRemoved() throws EJBException;

  void copyTo(PanelConfig pTarget) throws EJBException;

  void writeInstance() throws EJBException;

  void prepareInstanceForWrite() throws EJBException;

  boolean _isMutable();
}
