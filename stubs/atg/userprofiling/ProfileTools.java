// Stand-in for the host platform's profile tools: the profile repository and the item
// descriptor of users.
package atg.userprofiling;

import atg.nucleus.GenericService;
import atg.repository.Repository;

/** Where profiles are kept. */
public class ProfileTools extends GenericService {
  private Repository mProfileRepository;
  private String mDefaultProfileType = "user";

  public Repository getProfileRepository() { return mProfileRepository; }
  public void setProfileRepository(Repository pProfileRepository) { mProfileRepository = pProfileRepository; }

  /** The item descriptor of users. */
  public String getDefaultProfileType() { return mDefaultProfileType; }
  public void setDefaultProfileType(String pDefaultProfileType) { mDefaultProfileType = pDefaultProfileType; }
}
