/*
 * Declares the local EJB view of an instance object: an enabled flag and an
 * InstanceObjectInstanceType kind, each with a getter and setter, plus removal status, copying
 * into another InstanceObject, write and prepare-for-write steps, and a mutability check. Every
 * method except _isMutable may throw EJBException.
 */
package atg.svc.framework.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

//--------------------------------------------------------------------------------
/** 
 * InstanceObject
 *
 */
public interface InstanceObject 
  extends EJBLocalObject 
{
  //-------------------------------------
  
  public boolean isEnabledYn() throws EJBException;
  public void setEnabledYn(boolean pEnabledYn) throws EJBException;
  
  //-------------------------------------
  
  public InstanceObjectInstanceType getInstanceType() throws EJBException;
  /**
   * Takes one of the shared kind constants, which are null until
   * InstanceObjectInstanceType.initialize has run.
   */
  public void setInstanceType(InstanceObjectInstanceType pInstanceType) throws EJBException;
  
  //-------------------------------------
  
  public boolean isRemoved() throws EJBException;
  
  //-------------------------------------
  
  public void copyTo(InstanceObject pTo) throws EJBException;
  
  public void writeInstance() throws EJBException;
  public void prepareInstanceForWrite() throws EJBException;
  
  //-------------------------------------
  
  public boolean _isMutable();
  //-------------------------------------
} // end of atg.svc.framework.repository.beans.InstanceObject
