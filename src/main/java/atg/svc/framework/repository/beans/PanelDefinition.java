/*
 * Local EJB component interface for a panel definition, extending both EJBLocalObject and
 * FrameworkObject. It exposes bean-style properties: boolean display flags whose names end in Yn
 * and are read through is- methods, string settings such as URLs, keys and onload/onunload hooks,
 * two int values each paired with a has- flag, and a list of tabbed panel ids. Besides the
 * accessors, it declares copying into another definition, a removal check, a write and its
 * preparation step, and a mutability check.
 */
package atg.svc.framework.repository.beans;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

public interface PanelDefinition extends EJBLocalObject, FrameworkObject {
  /**
   * Interface fields are implicitly public static final, so this constant is shared by every
   * implementing class and can be read without an instance.
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/PanelDefinition.java#2 $$Change: 768842 $";

  /**
   * EJBException is an unchecked exception, so this throws clause and the ones that follow only
   * document it; callers are not forced to catch it.
   */
  public String getAccessRight() throws EJBException;

  public void setAccessRight(String accessRight) throws EJBException;

  public boolean isAllowContentToggleYn() throws EJBException;

  public void setAllowContentToggleYn(boolean allowContentToggleYn)
      throws EJBException;

  public boolean isAllowPanelToggleYn() throws EJBException;

  public void setAllowPanelToggleYn(boolean allowPanelToggleYn)
      throws EJBException;

  public boolean isAllowSlotsYn() throws EJBException;

  public void setAllowSlotsYn(boolean allowSlotsYn) throws EJBException;

  public boolean isAllowTabbingYn() throws EJBException;

  public void setAllowTabbingYn(boolean allowTabbingYn) throws EJBException;

  public boolean isAlwaysTabbedYn() throws EJBException;

  public void setAlwaysTabbedYn(boolean alwaysTabbedYn) throws EJBException;

  public boolean isAvailableYn() throws EJBException;

  public void setAvailableYn(boolean availableYn) throws EJBException;

  public boolean isContentOpenYn() throws EJBException;

  public void setContentOpenYn(boolean contentOpenYn) throws EJBException;

  public String getContentUrl() throws EJBException;

  public void setContentUrl(String contentUrl) throws EJBException;

  public String getCurrentPanelId() throws EJBException;

  public void setCurrentPanelId(String currentPanelId) throws EJBException;

  public String getHelpKey() throws EJBException;

  public void setHelpKey(String helpKey) throws EJBException;

  public String getId() throws EJBException;

  public void setId(String id) throws EJBException;

  public String getOnload() throws EJBException;

  public void setOnload(String onload) throws EJBException;

  public String getOnunload() throws EJBException;

  public void setOnunload(String onunload) throws EJBException;

  public String getOtherContext() throws EJBException;

  public void setOtherContext(String otherContext) throws EJBException;

  public String getPanelId() throws EJBException;

  public void setPanelId(String panelId) throws EJBException;

  /**
   * As a primitive int this getter can never return null, so whether a value is present can only
   * be reported through getHasPanelItemCount.
   */
  public int getPanelItemCount() throws EJBException;

  public boolean getHasPanelItemCount() throws EJBException;

  /**
   * Setting the count and setting its has- flag are separate calls, so a caller that changes one
   * must decide whether to change the other as well.
   */
  public void setPanelItemCount(int panelItemCount) throws EJBException;

  public void setHasPanelItemCount(boolean hasPanelItemCount)
      throws EJBException;

  public boolean isPanelOpenYn() throws EJBException;

  public void setPanelOpenYn(boolean panelOpenYn) throws EJBException;

  public String getPanelTitleStyle() throws EJBException;

  public void setPanelTitleStyle(String panelTitleStyle) throws EJBException;

  public boolean isShowTitleYn() throws EJBException;

  public void setShowTitleYn(boolean showTitleYn) throws EJBException;

  public boolean isTabHolderYn() throws EJBException;

  public void setTabHolderYn(boolean tabHolderYn) throws EJBException;

  public int getTabScrollIndex() throws EJBException;

  /**
   * Plays the same presence role for tabScrollIndex that getHasPanelItemCount plays for
   * panelItemCount.
   */
  public boolean getHasTabScrollIndex() throws EJBException;

  public void setTabScrollIndex(int tabScrollIndex) throws EJBException;

  public void setHasTabScrollIndex(boolean hasTabScrollIndex)
      throws EJBException;

  /**
   * Raw List: the element type is not checked by the compiler, so callers must cast each element
   * they read.
   */
  public List getTabbedPanelIds() throws EJBException;

  public void setTabbedPanelIds(List tabbedPanelIds) throws EJBException;

  public boolean isTabbedYn() throws EJBException;

  public void setTabbedYn(boolean tabbedYn) throws EJBException;

  public String getTitleKey() throws EJBException;

  public void setTitleKey(String titleKey) throws EJBException;

  public boolean isVisibleYn() throws EJBException;

  public void setVisibleYn(boolean visibleYn) throws EJBException;

  public boolean isRemoved() throws EJBException;

  /**
   * The target is another PanelDefinition, so a definition can only be copied into an object of
   * this interface type.
   */
  public void copyTo(PanelDefinition target) throws EJBException;

  public void writeInstance() throws EJBException;

  public void prepareInstanceForWrite() throws EJBException;

  /**
   * Unlike every other method here, this one lists no throws clause.
   */
  public boolean _isMutable();
}
