/*
 * Local EJB home for SkinConfig beans: it creates them with or without a caller-chosen id, finds
 * one by primary key or by a user id and skin id pair, and wraps raw repository items, singly or
 * as a collection, as SkinConfig objects.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/*<ATGEN>*/
public interface SkinConfigHome extends EJBLocalHome
{
  SkinConfig create() throws CreateException, EJBException;
  SkinConfig create(String pId) throws CreateException, EJBException;
  SkinConfig findByPrimaryKey(String pId) throws FinderException, EJBException;
  SkinConfig findByUserId(String pUserId, String pSkinId) throws FinderException, EJBException;
  java.util.Collection wrapRepositoryItems(Collection pRepositoryItems);
  SkinConfig wrapRepositoryItem(RepositoryItem pItem);
}
/*</ATGEN>*/
