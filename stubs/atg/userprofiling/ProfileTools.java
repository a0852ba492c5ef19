// Stand-in for the host platform's profile tools: the profile repository, the item descriptor
// of users, and the container of the profile segments.
package atg.userprofiling;

import atg.nucleus.GenericService;
import atg.repository.Repository;
import atg.repository.nucleus.RepositoryGroupContainer;

/** Where profiles are kept. */
public class ProfileTools extends GenericService {
  private Repository mProfileRepository;
  private String mDefaultProfileType = "user";
  private RepositoryGroupContainer mGroupContainer;

  public Repository getProfileRepository() { return mProfileRepository; }
  public void setProfileRepository(Repository pProfileRepository) { mProfileRepository = pProfileRepository; }

  /** The item descriptor of users. */
  public String getDefaultProfileType() { return mDefaultProfileType; }
  public void setDefaultProfileType(String pDefaultProfileType) { mDefaultProfileType = pDefaultProfileType; }

  /** The segments of the profiles. */
  public RepositoryGroupContainer getGroupContainer() { return mGroupContainer; }
  public void setGroupContainer(RepositoryGroupContainer pGroupContainer) { mGroupContainer = pGroupContainer; }
}
