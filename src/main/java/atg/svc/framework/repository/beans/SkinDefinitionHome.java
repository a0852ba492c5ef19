/*
 * Declares the local EJB home for SkinDefinition beans. It creates beans with or without an id
 * string, finds them by primary key or by combinations of string and boolean arguments, and wraps
 * repository items as beans. Single-result finders return a SkinDefinition, and multi-result
 * finders return an untyped Collection.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Extending EJBLocalHome makes this a local home, used by clients in the same container.
 */
public interface SkinDefinitionHome extends EJBLocalHome
{
  
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/SkinDefinitionHome.java#2 $$Change: 768842 $";

  
  public SkinDefinition create()
    throws CreateException, EJBException;
  
  
  public SkinDefinition create(String id)
    throws CreateException, EJBException;


  
  public SkinDefinition findByPrimaryKey(String id)
    throws FinderException, EJBException;
  
  /**
   * The Collection is raw, so this signature fixes no element type and callers must cast each
   * element.
   */
  public Collection findByAppId(String p_pk_item)
    throws FinderException, EJBException;
  public Collection findByAppIdAndEnabled(String p_pk_item,
                                                boolean p_pk_frameworkobject)
    throws FinderException, EJBException;
  public Collection findBySiteId(String p_pk_item,
                                                String p_pk_frameworkobject)
    throws FinderException, EJBException;
  /**
   * Returns one bean for the three strings and declares FinderException for the lookup.
   */
  public SkinDefinition findBySiteIdAndSkinId(String p_pk_item,
                                                String p_pk_frameworkobject,
                                                String p_pk_frameworkobject2)
    throws FinderException, EJBException;
  public SkinDefinition findBySkinId(String p_pk_item,
                                                String p_pk_frameworkobject)
    throws FinderException, EJBException;
  


  /**
   * Takes and returns raw Collections, so the element types on both sides are not stated here.
   */
  public Collection wrapRepositoryItems(Collection p_coll);

  
  public SkinDefinition wrapRepositoryItem(RepositoryItem p_item);
    

 
  
    /**
     * Declares ObjectNotFoundException as well as FinderException, so callers must handle both.
     */
    public SkinDefinition findByUserSiteIdAndSkinId(String pSiteIdContextVariable, String pSkinId)
    throws atg.svc.repository.service.exception.ObjectNotFoundException, 
           FinderException, 
           EJBException;  



}
