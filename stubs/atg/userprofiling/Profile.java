// Stand-in for the host platform's session profile: the current user's profile item. The host
// sets its data source when the user logs in; before that it is anonymous, with no id. Serialized,
// as in a JMS object message, it is its profile item.
package atg.userprofiling;

import atg.nucleus.GenericService;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;

import java.io.Serializable;

/** The user of the session, over the user's profile item. */
public class Profile extends GenericService implements MutableRepositoryItem, Serializable {
  private static final long serialVersionUID = 1L;

  private RepositoryItem mDataSource;
  private ProfileTools mProfileTools;

  /** The profile item of the logged-in user, or null while anonymous. */
  public RepositoryItem getDataSource() { return mDataSource; }
  public void setDataSource(RepositoryItem pDataSource) { mDataSource = pDataSource; }

  /** The tools of the repository the profile is kept in. */
  public ProfileTools getProfileTools() { return mProfileTools; }
  public void setProfileTools(ProfileTools pProfileTools) { mProfileTools = pProfileTools; }

  /**
   * With no data source the id here is null, while the platform's anonymous profile holds a
   * transient item with its own id.
   */
  public String getRepositoryId() {
    return mDataSource == null ? null : mDataSource.getRepositoryId();
  }

  public Object getPropertyValue(String pPropertyName) {
    return mDataSource == null ? null : mDataSource.getPropertyValue(pPropertyName);
  }

  public void setPropertyValue(String pPropertyName, Object pValue) {
    ((MutableRepositoryItem) mDataSource).setPropertyValue(pPropertyName, pValue);
  }

  public RepositoryItemDescriptor getItemDescriptor() throws RepositoryException {
    return mDataSource == null ? null : mDataSource.getItemDescriptor();
  }

  public Repository getRepository() {
    return mDataSource == null ? null : mDataSource.getRepository();
  }

  public boolean isTransient() {
    return mDataSource == null || mDataSource.isTransient();
  }

  private Object writeReplace() {
    return mDataSource;
  }
}
