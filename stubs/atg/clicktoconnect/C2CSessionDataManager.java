// Stand-in for the host platform's click-to-connect session data: what the store front recorded
// for a customer's click-to-connect request (the customer's profile, the site), kept as items of a
// repository under the token that the provider hands back.
package atg.clicktoconnect;

import atg.nucleus.GenericService;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

/** Loads the session data item of a token. */
public class C2CSessionDataManager extends GenericService {
  private Repository mRepository;
  private String mItemDescriptorName;

  /** The repository holding the session data items. */
  public Repository getRepository() { return mRepository; }
  public void setRepository(Repository pRepository) { mRepository = pRepository; }

  /** The item descriptor of the session data items. */
  public String getItemDescriptorName() { return mItemDescriptorName; }
  public void setItemDescriptorName(String pItemDescriptorName) { mItemDescriptorName = pItemDescriptorName; }

  /** The session data item whose id is the token, or null when there is none. */
  public RepositoryItem loadC2CSessionData(String pToken) throws RepositoryException {
    return pToken == null ? null : mRepository.getItem(pToken, mItemDescriptorName);
  }
}
