/*
 * Declares an element that pairs a panel id with a target element id, plus the removed query, a
 * copyTo overload for PanelTargetElement targets and the instance write calls.
 */
package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.PanelTargetElement;

import javax.ejb.EJBException;

public interface PanelTargetElement_PV extends PanelTargetElement, InstanceObject_PV {
  java.lang.String getPanelId() throws EJBException;

  void setPanelId(String pPanelId) throws EJBException;

  java.lang.String getTargetElementId() throws EJBException;

  void setTargetElementId(String pTargetElementId) throws EJBException;

  boolean isRemoved() throws EJBException;

  void copyTo(PanelTargetElement pTarget) throws EJBException;

  void writeInstance() throws EJBException;

  void prepareInstanceForWrite() throws EJBException;

  boolean _isMutable();
}
