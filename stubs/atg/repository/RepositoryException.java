// Stand-in for the host platform's repository exception.
package atg.repository;

import atg.core.exception.ContainerException;

/** A repository operation failed. */
public class RepositoryException extends ContainerException {
  public RepositoryException(String pMessage) { super(pMessage); }
  public RepositoryException(Throwable pSource) { super(pSource); }
  public RepositoryException(String pMessage, Throwable pSource) { super(pMessage, pSource); }
}
