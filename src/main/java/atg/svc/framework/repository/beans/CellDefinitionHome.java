package atg.svc.framework.repository.beans;

import atg.svc.repository.service.exception.ObjectNotFoundException;

/**
 * Local home for CellDefinition beans. Creation, primary-key lookup and the finders below all
 * report failure through the checked CreateException or FinderException, or through EJBException.
 */
public interface CellDefinitionHome extends javax.ejb.EJBLocalHome {
  /**
   * Class version string
   */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/CellDefinitionHome.java#2 $$Change: 768842 $";


  /**
   * For creating objects of this type
   * 
   * @throws javax.ejb.CreateException
   */
  public CellDefinition create()
    throws javax.ejb.CreateException, javax.ejb.EJBException;

  /**
   *
   * For creating objects of this type
   *
   * @throws javax.ejb.CreateException
   */
  public CellDefinition create(String cellDefId)
    throws javax.ejb.CreateException, javax.ejb.EJBException;

  /**
   * Finder method for cellDef
   * 
   * @throws javax.ejb.FinderException
   */
  public CellDefinition findByPrimaryKey(String x)
    throws javax.ejb.FinderException, javax.ejb.EJBException;

  /**
   * Returns a Collection because an app id can match many cell definitions. Every finder except
   * findByUserSiteIdAndCellId takes the app id first.
   */
  public java.util.Collection findByAppId( 
                                       String pAppId
                                      )
    throws javax.ejb.FinderException, javax.ejb.EJBException;
  /**
   * Returns a single bean, so a cell id is looked up only within the given app id.
   */
  public CellDefinition findByCellId( 
                                       String pAppId, String pCellId
                                      )
    throws javax.ejb.FinderException, javax.ejb.EJBException;
  /**
   * A site id is also matched only within the given app id, and can yield many definitions.
   */
  public java.util.Collection findBySiteId( 
                                       String pAppId, String pSiteId
                                      )
    throws javax.ejb.FinderException, javax.ejb.EJBException;
  /**
   * Narrows the match by app, site and cell together to one definition.
   */
  public CellDefinition findBySiteIdAndCellId( 
                                       String pAppId, String pSiteId, String pCellId
                                      )
    throws javax.ejb.FinderException, javax.ejb.EJBException;
  
  /**
   * The raw Collection carries no element type, so callers must cast the elements they read back.
   */
  java.util.Collection wrapRepositoryItems(java.util.Collection items);

  /** Method to wrap a single RepositoryItem in an EJB */
  CellDefinition wrapRepositoryItem(
    atg.repository.RepositoryItem item
  );
  
  /** Finder method for cellDef by user site id and cell id */
  public CellDefinition findByUserSiteIdAndCellId(
    String userSiteId, 
    String cellId
  ) throws ObjectNotFoundException, javax.ejb.FinderException, javax.ejb.EJBException;
}
