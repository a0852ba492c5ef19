// Stand-in for the host platform's generated-bean runtime: a bean over a repository item.
package atg.repository.tojava.runtime;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/** A bean whose properties live in a repository item. */
public interface RJRepositoryObject extends RJObject, EJBLocalObject {
  /** The home of the detached form of the bean. */
  EJBLocalHome _getBeanHome();

  /** True until the new item behind the bean is written. */
  boolean isNewlyCreated();

  Object getPropertyValue(String pPropertyName);

  void setPropertyValue(String pPropertyName, Object pValue) throws EJBException;

  /** Writes the item: adds a new one, updates an existing one. */
  void writeInstance() throws EJBException;

  /** Gets the writable item that setters change. */
  void prepareInstanceForWrite() throws EJBException;
}
