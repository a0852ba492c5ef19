/*
 * Declares every property of a panel definition: access right, toggle, slot and tabbing
 * permissions, open and visible flags, content URL, help and title keys, onload and onunload
 * strings, styles, item count and tab state. It extends FrameworkObject_PV and inherits the app,
 * site, localization and map properties declared there. It also redeclares several of them, such
 * as getId, isRemoved, writeInstance and _isMutable, with identical signatures, and Java merges
 * each pair into one method for an implementer.
 */
package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.PanelDefinition;

import java.util.List;

import javax.ejb.EJBException;

public interface PanelDefinition_PV extends PanelDefinition, FrameworkObject_PV {
  String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/PanelDefinition_PV.java#2 $$Change: 768842 $";

  java.lang.String getAccessRight() throws EJBException;

  void setAccessRight(String pAccessRight) throws EJBException;

  boolean isAllowContentToggleYn() throws EJBException;

  void setAllowContentToggleYn(boolean pAllowContentToggleYn) throws EJBException;

  boolean isAllowPanelToggleYn() throws EJBException;

  void setAllowPanelToggleYn(boolean pAllowPanelToggleYn) throws EJBException;

  boolean isAllowSlotsYn() throws EJBException;

  void setAllowSlotsYn(boolean pAllowSlotsYn) throws EJBException;

  boolean isAllowTabbingYn() throws EJBException;

  void setAllowTabbingYn(boolean pAllowTabbingYn) throws EJBException;

  boolean isAlwaysTabbedYn() throws EJBException;

  void setAlwaysTabbedYn(boolean pAlwaysTabbedYn) throws EJBException;

  boolean isAvailableYn() throws EJBException;

  void setAvailableYn(boolean pAvailableYn) throws EJBException;

  boolean isContentOpenYn() throws EJBException;

  void setContentOpenYn(boolean pContentOpenYn) throws EJBException;

  java.lang.String getContentUrl() throws EJBException;

  void setContentUrl(String pContentUrl) throws EJBException;

  java.lang.String getCurrentPanelId() throws EJBException;

  void setCurrentPanelId(String pCurrentPanelId) throws EJBException;

  java.lang.String getHelpKey() throws EJBException;

  void setHelpKey(String pHelpKey) throws EJBException;

  java.lang.String getId() throws EJBException;

  void setId(String pId) throws EJBException;

  /**
   * Onload and onunload are plain Strings; nothing in this interface limits their format.
   */
  java.lang.String getOnload() throws EJBException;

  void setOnload(String pOnload) throws EJBException;

  java.lang.String getOnunload() throws EJBException;

  void setOnunload(String pOnunload) throws EJBException;

  java.lang.String getOtherContext() throws EJBException;

  void setOtherContext(String pOtherContext) throws EJBException;

  java.lang.String getPanelId() throws EJBException;

  void setPanelId(String pPanelId) throws EJBException;

  /**
   * An int has no null, so the has-flag pair below is the only way this interface marks whether an
   * item count was set; the tab scroll index uses the same pattern.
   */
  int getPanelItemCount() throws EJBException;

  boolean getHasPanelItemCount() throws EJBException;

  void setPanelItemCount(int pPanelItemCount) throws EJBException;

  void setHasPanelItemCount(boolean pHasPanelItemCount) throws EJBException;

  boolean isPanelOpenYn() throws EJBException;

  void setPanelOpenYn(boolean pPanelOpenYn) throws EJBException;

  java.lang.String getPanelTitleStyle() throws EJBException;

  void setPanelTitleStyle(String pPanelTitleStyle) throws EJBException;

  boolean isShowTitleYn() throws EJBException;

  void setShowTitleYn(boolean pShowTitleYn) throws EJBException;

  boolean isTabHolderYn() throws EJBException;

  void setTabHolderYn(boolean pTabHolderYn) throws EJBException;

  int getTabScrollIndex() throws EJBException;

  boolean getHasTabScrollIndex() throws EJBException;

  void setTabScrollIndex(int pTabScrollIndex) throws EJBException;

  void setHasTabScrollIndex(boolean pHasTabScrollIndex) throws EJBException;

  /**
   * Raw List, so the compiler does not check element types.
   */
  List getTabbedPanelIds() throws EJBException;

  void setTabbedPanelIds(List pTabbedPanelIds) throws EJBException;

  boolean isTabbedYn() throws EJBException;

  void setTabbedYn(boolean pTabbedYn) throws EJBException;

  java.lang.String getTitleKey() throws EJBException;

  void setTitleKey(String pTitleKey) throws EJBException;

  boolean isVisibleYn() throws EJBException;

  void setVisibleYn(boolean pVisibleYn) throws EJBException;

  boolean isRemoved() throws EJBException;

  /**
   * Overloads the copyTo(FrameworkObject) inherited from FrameworkObject_PV. An implementer must
   * supply both, and a call binds to one by the argument's compile-time type, not its runtime
   * class.
   */
  void copyTo(PanelDefinition pTarget) throws EJBException;

  void writeInstance() throws EJBException;

  void prepareInstanceForWrite() throws EJBException;

  boolean _isMutable();
}
