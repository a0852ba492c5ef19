/*
 * Declares a panel stack configuration that holds its own id, a stack id and a raw List of panel
 * ids, plus the removed query and the copy and write calls; it also takes on whatever
 * ConfigurationObject_PV declares.
 */
package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.PanelStackConfig;

import java.util.List;

import javax.ejb.EJBException;

public interface PanelStackConfig_PV extends PanelStackConfig, ConfigurationObject_PV {
  java.lang.String getId() throws EJBException;

  void setId(String pId) throws EJBException;

  List getPanelIds() throws EJBException;

  void setPanelIds(List pPanelIds) throws EJBException;

  java.lang.String getPanelStackId() throws EJBException;

  void setPanelStackId(String pPanelStackId) throws EJBException;

  boolean isRemoved() throws EJBException;

  void copyTo(PanelStackConfig pTarget) throws EJBException;

  void writeInstance() throws EJBException;

  void prepareInstanceForWrite() throws EJBException;

  boolean _isMutable();
}
