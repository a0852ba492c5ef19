/*
 * Declares the runtime state of a panel stack: its stack id, a raw List of panel target elements,
 * a tab-affinity flag and a raw target Map, plus the instance lifecycle calls redeclared from
 * InstanceObject_PV.
 */
package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.PanelStackInstance;

import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;

public interface PanelStackInstance_PV extends PanelStackInstance, InstanceObject_PV {
  java.lang.String getPanelStackId() throws EJBException;

  void setPanelStackId(String pPanelStackId) throws EJBException;

  List getPanelTargetElements() throws EJBException;

  void setPanelTargetElements(List pPanelTargetElements) throws EJBException;

  boolean isTabAffinityYn() throws EJBException;

  void setTabAffinityYn(boolean pTabAffinityYn) throws EJBException;

  /**
   * Raw Map, so the compiler does not check key and value types.
   */
  Map getTargetMap() throws EJBException;

  void setTargetMap(Map pTargetMap) throws EJBException;

  boolean isRemoved() throws EJBException;

  void copyTo(PanelStackInstance pTarget) throws EJBException;

  void writeInstance() throws EJBException;

  void prepareInstanceForWrite() throws EJBException;

  boolean _isMutable();
}
