/*
 * Declares a panel stack definition: error panel id, header, tab and title-bar style strings, a
 * raw List of panel ids, a tab-affinity flag and a title key, with copy and write calls. It
 * extends FrameworkObject_PV and inherits its app, site, localization and map properties. It also
 * redeclares getId, setId and the lifecycle methods with identical signatures.
 */
package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.PanelStackDefinition;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.List;

import javax.ejb.EJBException;

public interface PanelStackDefinition_PV extends PanelStackDefinition, FrameworkObject_PV {
  String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/PanelStackDefinition_PV.java#2 $$Change: 768842 $";

  java.lang.String getErrorPanelId() throws EJBException;

  void setErrorPanelId(String pErrorPanelId) throws EJBException;

  java.lang.String getHeader() throws EJBException;

  void setHeader(String pHeader) throws EJBException;

  java.lang.String getId() throws EJBException;

  void setId(String pId) throws EJBException;

  java.lang.String getPanelBackgroundTabStyle() throws EJBException;

  void setPanelBackgroundTabStyle(String pPanelBackgroundTabStyle) throws EJBException;

  List getPanelIds() throws EJBException;

  void setPanelIds(List pPanelIds) throws EJBException;

  java.lang.String getPanelSelectedTabStyle() throws EJBException;

  void setPanelSelectedTabStyle(String pPanelSelectedTabStyle) throws EJBException;

  java.lang.String getPanelStackId() throws EJBException;

  void setPanelStackId(String pPanelStackId) throws EJBException;

  java.lang.String getPanelTitlebarTabbedStyle() throws EJBException;

  void setPanelTitlebarTabbedStyle(String pPanelTitlebarTabbedStyle) throws EJBException;

  java.lang.String getPanelTitlebarUntabbedStyle() throws EJBException;

  void setPanelTitlebarUntabbedStyle(String pPanelTitlebarUntabbedStyle) throws EJBException;

  boolean isTabAffinityYn() throws EJBException;

  void setTabAffinityYn(boolean pTabAffinityYn) throws EJBException;

  java.lang.String getTitleKey() throws EJBException;

  void setTitleKey(String pTitleKey) throws EJBException;

  boolean isRemoved() throws EJBException;

  /**
   * Overloads copyTo(FrameworkObject) from FrameworkObject_PV; the compile-time type of the
   * argument chooses between them.
   */
  void copyTo(PanelStackDefinition pTarget) throws EJBException;

  void writeInstance() throws EJBException;

  void prepareInstanceForWrite() throws EJBException;

  boolean _isMutable();

  /**
   * Returns a raw List alongside getPanelIds, and unlike that method declares
   * ObjectNotFoundException, so a caller must be ready for that exception as well as EJBException.
   */
  List getPanels() throws ObjectNotFoundException, EJBException;
}
