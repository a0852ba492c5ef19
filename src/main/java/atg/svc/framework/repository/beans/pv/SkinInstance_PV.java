package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.SkinInstance;

import javax.ejb.EJBException;

/**
 * Declares a skin id but, unlike SkinConfig_PV and SkinDefinition_PV, no getId or setId of its
 * own. copyTo accepts only another SkinInstance.
 */
public interface SkinInstance_PV extends SkinInstance
  , InstanceObject_PV {
/**
 * @see atg.svc.framework.repository.beans.SkinInstance#getSkinId
*/
  public String getSkinId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinInstance#setSkinId
*/
  public void setSkinId(String pSkinId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinInstance#isRemoved
 */
  public boolean isRemoved() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinInstance#copyTo
*/
  public void copyTo(SkinInstance pTarget) throws EJBException;

/**
 * Write this instance back to persistent store in the appropriate
 * form.
*/
  public void writeInstance() throws EJBException;

/**
 * This method does not actually write the instance anywhere.
 * Instead, it ensures that the instance is prepared for being
 * written back.
*/
  public void prepareInstanceForWrite() throws EJBException;

  public boolean _isMutable();

}
