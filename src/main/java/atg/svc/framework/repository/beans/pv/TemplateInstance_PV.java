package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.TemplateInstance;

import javax.ejb.EJBException;

/**
 * Carries template id, url and other context like TemplateConfig_PV and TemplateDefinition_PV. It
 * declares no getId or setId of its own and is joined with InstanceObject_PV instead. copyTo
 * accepts only another TemplateInstance.
 */
public interface TemplateInstance_PV extends TemplateInstance
  , InstanceObject_PV {
/**
 * @see atg.svc.framework.repository.beans.TemplateInstance#getOtherContext
*/
  public String getOtherContext() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateInstance#setOtherContext
*/
  public void setOtherContext(String pOtherContext) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateInstance#getTemplateId
*/
  public String getTemplateId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateInstance#setTemplateId
*/
  public void setTemplateId(String pTemplateId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateInstance#getUrl
*/
  public String getUrl() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateInstance#setUrl
*/
  public void setUrl(String pUrl) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateInstance#isRemoved
 */
  public boolean isRemoved() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateInstance#copyTo
*/
  public void copyTo(TemplateInstance pTarget) throws EJBException;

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
