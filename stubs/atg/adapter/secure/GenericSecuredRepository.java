// Stand-in for the host platform's secured repository: a component that guards another
// repository, which getRepository gives.
package atg.adapter.secure;

import atg.nucleus.GenericService;
import atg.repository.Repository;

/** A repository guarded by access rights. */
public class GenericSecuredRepository extends GenericService {
  private Repository mRepository;

  /** The repository guarded. */
  public Repository getRepository() { return mRepository; }
  public void setRepository(Repository pRepository) { mRepository = pRepository; }
}
