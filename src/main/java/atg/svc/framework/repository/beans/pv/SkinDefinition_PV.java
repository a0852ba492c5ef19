package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.SkinDefinition;

import javax.ejb.EJBException;

/**
 * Adds FrameworkObject_PV to the SkinDefinition bean, where SkinConfig_PV adds
 * ConfigurationObject_PV and SkinInstance_PV adds InstanceObject_PV. It declares the same id and
 * skin id accessors as SkinConfig_PV, but copyTo accepts only another SkinDefinition.
 */
public interface SkinDefinition_PV extends SkinDefinition
  , FrameworkObject_PV                            {

// The version id from source control is embedded directly
// into the code.
public static final String CLASS_VERSION =
  "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/SkinDefinition_PV.java#2 $$Change: 768842 $";

/**
 * @see atg.svc.framework.repository.beans.SkinDefinition#getId
*/
  public String getId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinDefinition#setId
*/
  public void setId(String pId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinDefinition#getSkinId
*/
  public String getSkinId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinDefinition#setSkinId
*/
  public void setSkinId(String pSkinId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinDefinition#isRemoved
 */
  public boolean isRemoved() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.SkinDefinition#copyTo
*/
  public void copyTo(SkinDefinition pTarget) throws EJBException;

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
