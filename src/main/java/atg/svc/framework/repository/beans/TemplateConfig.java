/*
 * Declares the local EJB view of a template configuration, with string get/set pairs for id,
 * otherContext, templateId and url, plus calls to copy onto another instance, check removal, and
 * prepare and write the instance.
 */
package atg.svc.framework.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

public interface TemplateConfig extends EJBLocalObject, ConfigurationObject {


  public String getId()
    throws EJBException;

  public void setId(String pId)
    throws EJBException;

  public String getOtherContext()
    throws EJBException;

  public void setOtherContext(String pOtherContext)
    throws EJBException;

  public String getTemplateId()
    throws EJBException;

  public void setTemplateId(String pTemplateId)
    throws EJBException;

  public String getUrl()
    throws EJBException;

  public void setUrl(String pUrl)
    throws EJBException;

  public boolean isRemoved()
    throws EJBException;

  public void copyTo(TemplateConfig pTarget)
    throws EJBException;

  public void writeInstance()
    throws EJBException;

  public void prepareInstanceForWrite()
    throws EJBException;

  /**
   * Unlike every other method here, this declares no EJBException.
   */
  public boolean _isMutable();

}
