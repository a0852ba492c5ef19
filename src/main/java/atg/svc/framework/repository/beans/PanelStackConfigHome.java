/*
 * Declares the local EJB home for PanelStackConfig objects. It creates them with or without a
 * caller-supplied repository id, finds them by primary key or by user and config type, and wraps
 * raw RepositoryItem objects as PanelStackConfig.
 */
package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface PanelStackConfigHome extends EJBLocalHome {
    public PanelStackConfig create()
        throws CreateException, EJBException;

    public PanelStackConfig create(String pRepositoryId)
        throws CreateException, EJBException;

    public PanelStackConfig findByPrimaryKey(String pPrimaryKey)
        throws FinderException, EJBException;

    /**
     * Returns a single PanelStackConfig for the user and config type pair rather than a
     * Collection. A failed lookup may be signalled through FinderException.
     */
    public PanelStackConfig findByUserId(String pUserId, String pConfigType)
        throws FinderException, EJBException;

    public Collection wrapRepositoryItems(Collection pRepositoryItems);

    public PanelStackConfig wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
