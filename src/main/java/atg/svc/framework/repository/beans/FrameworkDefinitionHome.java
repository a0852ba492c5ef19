package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home for FrameworkDefinition beans. Every finder takes the app id first. Unlike the Cell
 * and Content homes, there is no finder by user site id.
 */
public interface FrameworkDefinitionHome
  extends EJBLocalHome
{
  /**
   * Creates an empty framework definition.
   * @return the new definition
   * @throws CreateException the definition cannot be created
   */
  public FrameworkDefinition create()
    throws CreateException, EJBException;

  /**
   * Creates an empty framework definition for the given id.
   * @param pId the id of the new definition
   * @return the new definition
   * @throws CreateException the definition cannot be created
   */
  public FrameworkDefinition create(String pId)
    throws CreateException, EJBException;

  /**
   * Finds a framework definition by its primary key.
   * @param pId the primary key
   * @return the definition
   * @throws FinderException no definition has that key
   */
  public FrameworkDefinition findByPrimaryKey(String pId)
    throws FinderException, EJBException;

  /**
   * Finds the framework definitions of an application.
   * @param pAppId the application id
   * @return the definitions
   * @throws FinderException the lookup failed
   */
  public Collection findByAppId(String pAppId)
    throws FinderException, EJBException;

  /**
   * Finds the framework definition with a framework id within an application.
   * @param pAppId the application id
   * @param pFrameworkId the framework id
   * @return the definition
   * @throws FinderException no definition matches
   */
  public FrameworkDefinition findByFrameworkId(String pAppId, String pFrameworkId)
    throws FinderException, EJBException;

  /**
   * Finds the framework definitions of a site within an application.
   * @param pAppId the application id
   * @param pSiteId the site id
   * @return the definitions
   * @throws FinderException the lookup failed
   */
  public Collection findBySiteId(String pAppId, String pSiteId)
    throws FinderException, EJBException;

  /**
   * Finds the framework definition with a framework id for a site within an application.
   * @param pAppId the application id
   * @param pSiteId the site id
   * @param pFrameworkId the framework id
   * @return the definition
   * @throws FinderException no definition matches
   */
  public FrameworkDefinition findBySiteIdAndFrameworkId(String pAppId, String pSiteId,
                                                        String pFrameworkId)
    throws FinderException, EJBException;

  /**
   * Wraps each repository item of a collection in a FrameworkDefinition.
   * @param pItems the repository items
   * @return the wrapped definitions
   */
  public Collection wrapRepositoryItems(Collection pItems);

  /**
   * Wraps a repository item in a FrameworkDefinition.
   * @param pItem the repository item
   * @return the wrapped definition
   */
  public FrameworkDefinition wrapRepositoryItem(RepositoryItem pItem);
}
