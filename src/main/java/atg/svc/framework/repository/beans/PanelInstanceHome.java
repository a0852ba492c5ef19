/*
 * Declares the local EJB home for PanelInstance: creation with or without a String id, and lookup
 * by a String primary key.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface PanelInstanceHome extends EJBLocalHome {
  public PanelInstance create() throws CreateException, javax.ejb.EJBException;
  public PanelInstance create(String id) throws CreateException, javax.ejb.EJBException;
  public PanelInstance findByPrimaryKey(String id) throws FinderException, javax.ejb.EJBException;
  
  /**
   * These wrapping calls turn repository items into PanelInstance objects, either one at a time or
   * as a raw Collection.
   */
  public Collection wrapRepositoryItems(Collection repoItems);
  public PanelInstance wrapRepositoryItem(RepositoryItem repositoryItem);
}
