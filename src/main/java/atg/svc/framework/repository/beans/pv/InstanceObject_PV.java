/*
 * Declares the instance side of a bean: an enabled flag, an instance type, a removed query with no
 * setter, copying to another InstanceObject, and write calls; only _isMutable omits the unchecked
 * EJBException.
 */
package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.InstanceObject;
import atg.svc.framework.repository.beans.InstanceObjectInstanceType;

import javax.ejb.EJBException;

public interface InstanceObject_PV extends InstanceObject {
  boolean isEnabledYn() throws EJBException;

  void setEnabledYn(boolean pEnabledYn) throws EJBException;

  InstanceObjectInstanceType getInstanceType() throws EJBException;

  void setInstanceType(InstanceObjectInstanceType pInstanceType) throws EJBException;

  boolean isRemoved() throws EJBException;

  void copyTo(InstanceObject pTarget) throws EJBException;

  void writeInstance() throws EJBException;

  void prepareInstanceForWrite() throws EJBException;

  boolean _isMutable();
}
