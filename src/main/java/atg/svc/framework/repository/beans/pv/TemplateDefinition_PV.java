package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.TemplateDefinition;

import javax.ejb.EJBException;

/**
 * Adds FrameworkObject_PV to the TemplateDefinition bean. It declares the same id, template id,
 * url and other context accessors as TemplateConfig_PV. The differences are the second supertype
 * and copyTo, which accepts only another TemplateDefinition. EJBException extends
 * RuntimeException, so the throws clauses do not oblige callers to catch it.
 */
public interface TemplateDefinition_PV extends TemplateDefinition
  , FrameworkObject_PV                            {

// The version id from source control is embedded directly
// into the code.
public static final String CLASS_VERSION =
  "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/TemplateDefinition_PV.java#2 $$Change: 768842 $";

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinition#getId
*/
  public String getId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinition#setId
*/
  public void setId(String pId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinition#getOtherContext
*/
  public String getOtherContext() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinition#setOtherContext
*/
  public void setOtherContext(String pOtherContext) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinition#getTemplateId
*/
  public String getTemplateId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinition#setTemplateId
*/
  public void setTemplateId(String pTemplateId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinition#getUrl
*/
  public String getUrl() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinition#setUrl
*/
  public void setUrl(String pUrl) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinition#isRemoved
 */
  public boolean isRemoved() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateDefinition#copyTo
*/
  public void copyTo(TemplateDefinition pTarget) throws EJBException;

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
