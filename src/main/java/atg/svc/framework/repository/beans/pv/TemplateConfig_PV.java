package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.TemplateConfig;

import javax.ejb.EJBException;

/**
 * Holds a template id, a url and an other context for one configuration, joined with
 * ConfigurationObject_PV. TemplateDefinition_PV and TemplateInstance_PV declare the same three
 * properties, but each copyTo accepts only its own type, so copyTo cannot copy between kinds.
 */
public interface TemplateConfig_PV extends TemplateConfig
  , ConfigurationObject_PV {
/**
 * @see atg.svc.framework.repository.beans.TemplateConfig#getId
*/
  public String getId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateConfig#setId
*/
  public void setId(String pId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateConfig#getOtherContext
*/
  public String getOtherContext() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateConfig#setOtherContext
*/
  public void setOtherContext(String pOtherContext) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateConfig#getTemplateId
*/
  public String getTemplateId() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateConfig#setTemplateId
*/
  public void setTemplateId(String pTemplateId) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateConfig#getUrl
*/
  public String getUrl() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateConfig#setUrl
*/
  public void setUrl(String pUrl) throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateConfig#isRemoved
 */
  public boolean isRemoved() throws EJBException;

/**
 * @see atg.svc.framework.repository.beans.TemplateConfig#copyTo
*/
  public void copyTo(TemplateConfig pTarget) throws EJBException;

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
