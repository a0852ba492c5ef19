/*
 * Declares the local EJB home for TabDefinition. It offers create methods, a primary-key lookup,
 * and finders that narrow by application, site, tab and user-site ids, plus wrappers that turn
 * repository items into TabDefinition objects. The collection finders return raw Collections, so
 * callers must cast each element.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface TabDefinitionHome
  extends EJBLocalHome
{
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/TabDefinitionHome.java#2 $$Change: 768842 $";

  TabDefinition create()
    throws CreateException, EJBException;
  TabDefinition create(String id)
    throws CreateException, EJBException;
  TabDefinition findByPrimaryKey(String id)
    throws FinderException, EJBException;
  Collection findByAppId(String appId)
    throws FinderException, EJBException;
  Collection findBySiteId(String siteId, String appId)
    throws FinderException, EJBException;
  TabDefinition findBySiteIdAndTabId(String siteId, String tabid, String appId)
    throws FinderException, EJBException;
  /**
   * Despite its name, this lookup needs a site id as well as the tab id, and unlike
   * findBySiteIdAndTabId it takes no appId. Both arguments are Strings, with the site first, so
   * swapping them still compiles but searches for the wrong pair.
   */
  TabDefinition findByTabId(String siteId, String tabid)
    throws FinderException, EJBException;
  Collection wrapRepositoryItems(Collection c);
  TabDefinition wrapRepositoryItem(RepositoryItem ri);

  /**
   * @beaninfo description:  Returns the Tab Definition for the specified
   *                         user site id and tabId.
   */
  TabDefinition findByUserSiteIdAndTabId(String userSiteId, String tabId)
    throws ObjectNotFoundException, FinderException, EJBException;
}
