package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * <p>The home interface for the FrameworkInstance entity EJB.  Clients use
 * this interface to create and find FrameworkInstance entity beans.
 */

public interface FrameworkInstanceHome extends EJBLocalHome {
    public FrameworkInstance create()
        throws CreateException, EJBException;

    public FrameworkInstance create(String pId)
        throws CreateException, EJBException;

    /**
     * The primary key is the instance id as a String.
     */
    public FrameworkInstance findByPrimaryKey(String pFrameworkInstance)
        throws FinderException, EJBException;

    /**
     * The parameter and result are raw Collections, so element types are not checked at compile
     * time.
     */
    public Collection wrapRepositoryItems(Collection pRepositoryItems);

    public FrameworkInstance wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
