package atg.svc.framework.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.svc.framework.repository.beans.ContentDefinition;
import atg.svc.framework.repository.beans.ContentDefinitionHome;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * This is the Repository Item Home implementation of all the finders, 
 * creates, removes, etc, from ContentDefinitionHome.
 */
public interface ContentDefinitionHome_PV
  extends ContentDefinitionHome
{
  /**
   * As an interface field this is implicitly public static final and a compile-time constant, so
   * readers hold a copy of the text and must be recompiled to see a change. The finder notes bind
   * ?0, ?1 and ?2 to the parameters by position. For example, findBySiteIdAndContentId("s", "c",
   * "a") queries site_id = s AND content_id = c AND app_id = a. findByContentId and
   * findBySiteIdAndContentId return one ContentDefinition, while findByAppId and findBySiteId
   * return a Collection. findByUserSiteIdAndContentId has no note and adds
   * ObjectNotFoundException, which callers must catch or declare alongside FinderException.
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/ContentDefinitionHome_PV.java#2 $$Change: 768842 $";
  
  /**
   * Creates the instance from the parameters given.
   */
  public ContentDefinition create()
   throws CreateException, EJBException;

  /**
   * Creates the instance from the parameters given.
   */
  public ContentDefinition create(String id)
   throws CreateException, EJBException;

  /**
   * finderMethod methodName="findByPrimaryKey" itemDescriptor="contentDefinition" queryString="id = ?0"
   */

  /**
   * Find instances by id.
   */
  public ContentDefinition findByPrimaryKey(String pId)
   throws FinderException, EJBException;

  /**
   * finderMethod methodName="findByAppId" itemDescriptor="contentDefinition" queryString="app_id = ?0"
   */

  /**
   * Find instances by application id.
   */
  public Collection findByAppId(String pAppId)
   throws FinderException, EJBException;

  /**
   * finderMethod methodName="findByContentId" itemDescriptor="contentDefinition" queryString="content_id = ?0 AND app_id = ?1"
   */

  /**
   * Find instances by content id.
   */
  public ContentDefinition findByContentId(String pContentId, String pAppId)
   throws FinderException, EJBException;
  
  /**
   * finderMethod methodName="findBySiteId" itemDescriptor="contentDefinition" queryString="site_id = ?0 AND app_id = ?1"
   */
  
  /**
   * Find instances by site id.
   */
  public Collection findBySiteId(String pSiteId, String pAppId)
    throws FinderException, EJBException;
  
  /**
   * finderMethod methodName="findBySiteIdAndContentId" itemDescriptor="contentDefinition" queryString="site_id = ?0 AND content_id = ?1 AND app_id = ?2"
   */
  
  /**
   * Find instance by site id and content id.
   */
  public ContentDefinition findBySiteIdAndContentId(String pSiteId, String pContentId, String pAppId)
    throws FinderException, EJBException;
  
  /**
   * Return a Collection of Item Wrappers that correspond to 
   * the Collection of repository items passed in as parameter.
   */
  public Collection wrapRepositoryItems(Collection pItems);

  /**
   * Return a Item Wrapper that corresponds to the repository item.
   */
  public ContentDefinition wrapRepositoryItem(RepositoryItem pItem);
  
  /**
   * Finder method to find a ContentDefinition by contentId within a given UserSite.
   * 
   * @param pUserSiteId          UserSiteId to search for the given content within
   * @param pContentId           ContentId to search for
   * @throws ObjectNotFoundException
   * @throws FinderException
   * @throws EJBException
   */
  public ContentDefinition findByUserSiteIdAndContentId(String pUserSiteId, String pContentId)
    throws ObjectNotFoundException, FinderException, EJBException;

}// ContentDefinitionHome_PV
