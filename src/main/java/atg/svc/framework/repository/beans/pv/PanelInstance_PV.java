/*
 * Declares the runtime state of a panel: availability and toggle permission, content, panel and
 * visibility flags, current and own panel ids, tab-holder and tabbed flags, tab scroll index and
 * tabbed panel ids. It extends InstanceObject_PV and redeclares isRemoved, writeInstance,
 * prepareInstanceForWrite and _isMutable with the same signatures, so one implementation serves
 * both.
 */
package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.PanelInstance;

import java.util.List;

import javax.ejb.EJBException;

public interface PanelInstance_PV extends PanelInstance, InstanceObject_PV {
  boolean isAllowContentToggleYn() throws EJBException;

  void setAllowContentToggleYn(boolean pAllowContentToggleYn) throws EJBException;

  boolean isAvailableYn() throws EJBException;

  void setAvailableYn(boolean pAvailableYn) throws EJBException;

  boolean isContentOpenYn() throws EJBException;

  void setContentOpenYn(boolean pContentOpenYn) throws EJBException;

  java.lang.String getCurrentPanelId() throws EJBException;

  void setCurrentPanelId(String pCurrentPanelId) throws EJBException;

  java.lang.String getPanelId() throws EJBException;

  void setPanelId(String pPanelId) throws EJBException;

  boolean isPanelOpenYn() throws EJBException;

  void setPanelOpenYn(boolean pPanelOpenYn) throws EJBException;

  boolean isTabHolderYn() throws EJBException;

  void setTabHolderYn(boolean pTabHolderYn) throws EJBException;

  /**
   * Paired with getHasTabScrollIndex because an int cannot be null.
   */
  int getTabScrollIndex() throws EJBException;

  boolean getHasTabScrollIndex() throws EJBException;

  void setTabScrollIndex(int pTabScrollIndex) throws EJBException;

  void setHasTabScrollIndex(boolean pHasTabScrollIndex) throws EJBException;

  List getTabbedPanelIds() throws EJBException;

  void setTabbedPanelIds(List pTabbedPanelIds) throws EJBException;

  boolean isTabbedYn() throws EJBException;

  void setTabbedYn(boolean pTabbedYn) throws EJBException;

  boolean isVisibleYn() throws EJBException;

  void setVisibleYn(boolean pVisibleYn) throws EJBException;

  boolean isRemoved() throws EJBException;

  /**
   * Overloads the copyTo(InstanceObject) from InstanceObject_PV; the argument's compile-time type
   * picks which one runs.
   */
  void copyTo(PanelInstance pTarget) throws EJBException;

  void writeInstance() throws EJBException;

  void prepareInstanceForWrite() throws EJBException;

  boolean _isMutable();
}
