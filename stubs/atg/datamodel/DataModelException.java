// Stand-in for the host platform's data-model exception.
package atg.datamodel;

import atg.core.exception.ContainerException;

/** A data-model home could not be set up or used. */
public class DataModelException extends ContainerException {
  public DataModelException(String pMessage) { super(pMessage); }
  public DataModelException(Throwable pSource) { super(pSource); }
  public DataModelException(String pMessage, Throwable pSource) { super(pMessage, pSource); }
}
