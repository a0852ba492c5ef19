package atg.svc.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home for UserOption beans. findByUserIdAndName returns a single bean, while findByUserId
 * may return several.
 */
public interface UserOptionHome extends EJBLocalHome {

    /**
     * The <code>create</code> method for the <code>UserOption</code> bean.<p>
     * 
     * @return the new bean
     * @exception CreateException
     * @exception EJBException
     */
    public UserOption create()
                         throws CreateException, EJBException;

    /**
     * The <code>create</code> method for the <code>UserOption</code> bean with an id.<p>
     * 
     * @param id the id of the bean
     * @return the new bean
     * @exception CreateException
     * @exception EJBException
     */
    public UserOption create(String id)
                         throws CreateException, EJBException;

    // Custom Finders ----------------------------------------
    /**
     * The <code>findByPrimaryKey</code> method for the <code>UserOption</code> bean.<p>
     * 
     * @param <code>primaryKey</code> of the bean to find
     * @exception FinderException
     * @exception EJBException
     */
    public UserOption findByPrimaryKey(String primaryKey)
                            throws FinderException, EJBException;


    /**
     * The <code>userId</code> finder for the <code>UserOption</code> bean.
     * 
     * @param the finder criterion
     * @exception FinderException
     * @exception EJBException
     */
    public Collection findByUserId(String userId)
                     throws FinderException, EJBException;

    /**
     * The <code>userId</code> and <code>name</code> finder for the <code>UserOption</code> bean.
     * 
     * @param the finder criterion
     * @param the finder criterion
     * @exception FinderException
     * @exception EJBException
     */
    public UserOption findByUserIdAndName(String userId, String name)
                            throws FinderException, EJBException;

    /**
     * Wraps existing repository items as UserOption beans without a finder lookup.
     */
    public Collection wrapRepositoryItems(Collection pRepositoryItems);

    public UserOption wrapRepositoryItem(RepositoryItem pRepositoryItem);

    
}
