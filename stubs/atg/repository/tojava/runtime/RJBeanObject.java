// Stand-in for the host platform's generated-bean runtime: a detached, field-backed bean.
package atg.repository.tojava.runtime;

import javax.ejb.EJBLocalHome;

/** A bean held in memory, saved through its repository home. */
public interface RJBeanObject extends RJObject {
  /** The home of the repository-backed form of the bean. */
  EJBLocalHome _getRepositoryHome();
}
