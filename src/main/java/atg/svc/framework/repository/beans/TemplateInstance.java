/*
 * Declares the local EJB view of a template instance. It has the same otherContext, templateId and
 * url accessors and write hooks as TemplateDefinition, but it extends InstanceObject and declares
 * no id accessor of its own.
 */
package atg.svc.framework.repository.beans;

import javax.ejb.EJBLocalObject;

public interface TemplateInstance
  extends EJBLocalObject, atg.svc.framework.repository.beans.InstanceObject
{

  public String getOtherContext()
    throws javax.ejb.EJBException;

  public void setOtherContext(final String otherContext)
    throws javax.ejb.EJBException;

  public String getTemplateId()
    throws javax.ejb.EJBException;

  public void setTemplateId(final String templateId)
    throws javax.ejb.EJBException;

  public String getUrl()
    throws javax.ejb.EJBException;

  public void setUrl(final String url)
    throws javax.ejb.EJBException;

  public boolean isRemoved()
    throws javax.ejb.EJBException;

  /**
   * Accepts only another TemplateInstance as the target, never a TemplateDefinition.
   */
  public void copyTo(final atg.svc.framework.repository.beans.TemplateInstance other)
    throws javax.ejb.EJBException;

  public void writeInstance()
    throws javax.ejb.EJBException;

  public void prepareInstanceForWrite()
    throws javax.ejb.EJBException;

  public boolean _isMutable();
}
