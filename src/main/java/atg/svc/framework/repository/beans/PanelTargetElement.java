package atg.svc.framework.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * Local entity view of one panel target, holding a panelId and a targetElementId, both Strings.
 * Every method except _isMutable declares EJBException, which is unchecked. Callers of even the
 * plain accessors should therefore expect a runtime failure. copyTo takes a PanelTargetElement
 * parameter, so the target type is already enforced at compile time.
 */
public interface PanelTargetElement extends EJBLocalObject, atg.svc.framework.repository.beans.InstanceObject {
  /**
   * Getter for panelId.
   */
  public String getPanelId() throws EJBException;
  /**
   * Setter for panelId.
   */
  public void setPanelId(String panelId) throws EJBException;
  /**
   * Getter for targetElementId.
   */
  public String getTargetElementId() throws EJBException;
  /**
   * Setter for targetElementId.
   */
  public void setTargetElementId(String targetElementId) throws EJBException;
  /**
   * Queries whether this instance is removed.
   */
  public boolean isRemoved() throws EJBException;
  /**
   * Copies the state of this object into the target object.
   * The target object must be an instance of PanelTargetElement.
   */
  public void copyTo(PanelTargetElement target) throws EJBException;
  /**
   * Prepares for a write operation on the instance object.
   */
  public void writeInstance() throws EJBException;
  /**
   * Prepares for an edit operation on the instance object.
   */
  public void prepareInstanceForWrite() throws EJBException;
  /**
   * Indicates whether we're a shared object or a mutable one.
   */
  public boolean _isMutable();
}
