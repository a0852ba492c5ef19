/*
 * Declares the local EJB home for TemplateDefinition objects. It has two create variants, finders
 * that look records up by primary key or by app, site, template and user ids, and wrap methods
 * that turn repository items into TemplateDefinition beans. Finders return either a single bean or
 * a raw Collection.
 */
package atg.svc.framework.repository.beans;

import javax.ejb.EJBLocalHome;

public interface TemplateDefinitionHome
  extends EJBLocalHome
{

  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/TemplateDefinitionHome.java#2 $$Change: 768842 $";


  public atg.svc.framework.repository.beans.TemplateDefinition create()
    throws javax.ejb.CreateException, javax.ejb.EJBException;

  public atg.svc.framework.repository.beans.TemplateDefinition create(final String id)
    throws javax.ejb.CreateException, javax.ejb.EJBException;

  public atg.svc.framework.repository.beans.TemplateDefinition findByPrimaryKey(final String id)
    throws javax.ejb.FinderException, javax.ejb.EJBException;

  public java.util.Collection findByAppId(final String appId)
    throws javax.ejb.FinderException, javax.ejb.EJBException;

  /**
   * Despite its name, this finder takes appId as well as siteId, so callers must supply both.
   */
  public java.util.Collection findBySiteId(final String appId, final String siteId)
    throws javax.ejb.FinderException, javax.ejb.EJBException;

  public atg.svc.framework.repository.beans.TemplateDefinition findBySiteIdAndTemplateId(final String appId, final String siteId, final String templateId)
    throws javax.ejb.FinderException, javax.ejb.EJBException;

  public atg.svc.framework.repository.beans.TemplateDefinition findByTemplateId(final String appId, final String templateId)
    throws javax.ejb.FinderException, javax.ejb.EJBException;

  /**
   * The two wrap methods are the only ones here that declare no exceptions, and they take existing
   * repository items rather than ids.
   */
  public java.util.Collection wrapRepositoryItems(final java.util.Collection ri);

  public atg.svc.framework.repository.beans.TemplateDefinition wrapRepositoryItem(final atg.repository.RepositoryItem ri);

  /**
   * Keys on a user id and a template id rather than on app and site ids, and it is the only method
   * here that adds ObjectNotFoundException to its throws clause.
   */
  public atg.svc.framework.repository.beans.TemplateDefinition findByUserSiteIdAndTemplateId(final String userId, final String templateId)
    throws atg.svc.repository.service.exception.ObjectNotFoundException, javax.ejb.FinderException, javax.ejb.EJBException;
}
