package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * This is the home interface for the Content Definition Entity Bean.
 * It defines the local create and local finder operations.
 */
public interface ContentDefinitionHome extends EJBLocalHome {

  // version - cvs revision
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/ContentDefinitionHome.java#2 $$Change: 768842 $";


  /**
   * This method creates a new <code>ContentDefinition</code> object.
   *
   * @return a <code>ContentDefinition</code> instance, never returns <code>null</code>.
   * @exception CreateException if an existing object could not be created
   *
   **/
  ContentDefinition create()
    throws CreateException, EJBException;


  /**
   * This method creates a new <code>ContentDefinition</code> object.
   *
   * @param pId the id of the content definition
   * @return a <code>ContentDefinition</code> instance, never returns <code>null</code>.
   * @exception CreateException if an existing object could not be created
   *
   **/
  ContentDefinition create(java.lang.String pId)
    throws CreateException, EJBException;


  /**
   * This method performs a find on attribute <code>id</code>.
   *
   * @param pId a <code>String</code> object containing parameter
   * @return a <code>ContentDefinition</code> instance, never returns <code>null</code>.
   * @exception FinderException if an existing object could not be found
   *
   **/
  ContentDefinition findByPrimaryKey(java.lang.String pId)
    throws FinderException, EJBException;


  /**
   * This method performs a find on attribute <code>appId</code>.
   *
   * @param pAppId a <code>String</code> object containing parameter
   * @return a <code>Collection</code> of zero or more <code>ContentDefinition</code> instances.
   * Never returns <code>null</code>.
   * @exception FinderException if an existing object could not be found
   *
   **/
  Collection findByAppId(java.lang.String pAppId)
    throws FinderException, EJBException;


  /**
   * This method performs a find on attribute <code>contentId</code>.
   *
   * @param pAppId a <code>String</code> object containing parameter
   * @param pContentId a <code>String</code> object containing parameter
   * @return a <code>ContentDefinition</code> instance, never returns <code>null</code>.
   * @exception FinderException if an existing object could not be found
   *
   **/
  ContentDefinition findByContentId(java.lang.String pAppId, java.lang.String pContentId)
    throws FinderException, EJBException;

  /**
   * This method performs a find on attribute <code>siteId</code>.
   *
   * @param pAppId a <code>String</code> object containing parameter
   * @param pSiteId a <code>String</code> object containing parameter
   * @return a <code>Collection</code> of <code>ContentDefinition</code> instances.
   * @exception FinderException if an existing object could not be found
   *
   **/
  Collection findBySiteId(java.lang.String pAppId, java.lang.String pSiteId)
    throws FinderException, EJBException;

  /**
   * This method performs a find on attribute <code>siteId</code> and contentId.
   *
   * @param pAppId a <code>String</code> object containing parameter
   * @param pSiteId a <code>String</code> object containing parameter
   * @param pContentId a <code>String</code> object containing parameter
   * @return a <code>ContentDefinition</code> instance, never returns <code>null</code>.
   * @exception FinderException if an existing object could not be found
   *
   **/
  ContentDefinition findBySiteIdAndContentId(java.lang.String pAppId, java.lang.String pSiteId,
		  				                     java.lang.String pContentId)
    throws FinderException, EJBException;


  /**
   * This is a wrapRepositoryItems operation.
   *
   **/
  Collection wrapRepositoryItems(Collection pRepositoryItems);


  /**
   * This is a wrapRepositoryItem operation.
   *
   **/
  ContentDefinition wrapRepositoryItem(RepositoryItem pRepositoryItem);

  /**
   * This method performs a find on attribute <code>userSiteIdContentId</code>.
   *
   * @param pUserId a <code>String</code> object containing parameter
   * @param pSiteId a String object containing the site id
   * @return a <code>ContentDefinition</code> instance, never returns <code>null</code>.
   * @exception FinderException if an existing object could not be found
   * @exception ObjectNotFoundException
   *
   **/
  ContentDefinition findByUserSiteIdAndContentId(java.lang.String pUserId, java.lang.String pSiteId)
    throws ObjectNotFoundException, FinderException, EJBException;

}
