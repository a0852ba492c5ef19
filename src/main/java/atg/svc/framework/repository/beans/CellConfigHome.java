/*
 * Declares the local EJB home for CellConfig items: create them with or without a given id, look
 * them up by primary key or by user and cell id, and wrap raw repository items as CellConfig
 * objects.
 */
package atg.svc.framework.repository.beans;

import java.util.Collection;

public interface CellConfigHome
  extends javax.ejb.EJBLocalHome
{
  public atg.svc.framework.repository.beans.CellConfig create()
    throws javax.ejb.CreateException, javax.ejb.EJBException;

  public atg.svc.framework.repository.beans.CellConfig create(String pId)
    throws javax.ejb.CreateException, javax.ejb.EJBException;

  public atg.svc.framework.repository.beans.CellConfig findByPrimaryKey(String pId)
    throws javax.ejb.FinderException, javax.ejb.EJBException;

  public atg.svc.framework.repository.beans.CellConfig findByUserId(String pUserId, String pCellId)
    throws javax.ejb.FinderException, javax.ejb.EJBException;

  public Collection wrapRepositoryItems(Collection pItems);

  public atg.svc.framework.repository.beans.CellConfig wrapRepositoryItem(atg.repository.RepositoryItem pItem);

}
