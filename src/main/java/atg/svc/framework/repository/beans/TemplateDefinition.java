/*
 * Declares the local EJB view of a template definition: getters and setters for its id, template
 * id, URL and other-context strings, plus copy, removal-check and write hooks.
 * TemplateDefinitionHome creates and finds objects of this type.
 */
package atg.svc.framework.repository.beans;

import javax.ejb.EJBLocalObject;

public interface TemplateDefinition
  extends EJBLocalObject, atg.svc.framework.repository.beans.FrameworkObject
{

  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/TemplateDefinition.java#2 $$Change: 768842 $";


  public String getId()
    throws javax.ejb.EJBException;

  public void setId(final String id)
    throws javax.ejb.EJBException;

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

  public void copyTo(final atg.svc.framework.repository.beans.TemplateDefinition other)
    throws javax.ejb.EJBException;

  public void writeInstance()
    throws javax.ejb.EJBException;

  public void prepareInstanceForWrite()
    throws javax.ejb.EJBException;

  /**
   * EJBException is unchecked, so the throws clauses above force no catch on callers; _isMutable
   * is the one method declared without it.
   */
  public boolean _isMutable();
}
