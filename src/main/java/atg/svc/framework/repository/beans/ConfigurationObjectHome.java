package atg.svc.framework.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * <p>Home interface for <code>ConfigurationObject</code> components.</p>
 */

public interface ConfigurationObjectHome extends EJBLocalHome {

	/**
	 * <p>Creates and returns a transient <code>ConfigurationObject</code> component</p>
	 */
	public ConfigurationObject create()
		throws CreateException, EJBException;

	/**
	 * <p>Create and returns a transient <code>ConfigurationObject</code> component</p>
	 */
	public ConfigurationObject create (String id)
		throws CreateException, EJBException;

	/**
	 * <p>Finds and returns a persistent <code>ConfigurationObject</code> component
	 * given its primary key, which is a string.</p>
	 */
	public ConfigurationObject findByPrimaryKey (String id)
		throws FinderException, EJBException;


	/**
	 * <p>Takes a collection of <code>atg.repository.RepositoryItem</code>s
	 * whose repository is this component's repository and whose repository item
	 * descriptor is this component's repository item descriptor, and returns
	 * a corresponding collection of CMP components.</p>
	 */
	public Collection wrapRepositoryItems (Collection items);

	/**
	 * <p>Takes a <code>atg.repository.RepositoryItem</code> whose repository
	 * is this component's repository and whose repository item descriptor is this
	 * component's repository item descriptor, and returns a corresponding CMP
	 * component.</p>
	 */
	public ConfigurationObject wrapRepositoryItem (RepositoryItem item);

}
