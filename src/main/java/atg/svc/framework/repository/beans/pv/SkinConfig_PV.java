package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.SkinConfig;

import javax.ejb.EJBException;

/**
 * Joins the SkinConfig bean with ConfigurationObject_PV, so an object of this type can be handled
 * through either. EJBException extends RuntimeException, so the throws clauses here do not oblige
 * callers to catch it.
 */
public interface SkinConfig_PV extends SkinConfig
  , ConfigurationObject_PV {
/**
 * @see atg.svc.framework.repository.beans.SkinConfig#getId
*/
  public String getId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinConfig#setId
*/
  public void setId(String pId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinConfig#getSkinId
*/
  public String getSkinId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinConfig#setSkinId
*/
  public void setSkinId(String pSkinId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinConfig#isRemoved
 */
  public boolean isRemoved() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinConfig#copyTo
*/
  public void copyTo(SkinConfig pTarget) throws EJBException;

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
