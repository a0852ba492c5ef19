// Stand-in for the host platform's container of repository item groups (profile segments), as
// configured: groups are found by their repository's name and their own name.
package atg.repository.nucleus;

import atg.nucleus.GenericService;
import atg.repository.RepositoryItemGroup;

/** Holds the groups of items of one or more repositories. */
public class RepositoryGroupContainer extends GenericService {
  private RepositoryItemGroup[] mGroups = new RepositoryItemGroup[0];
  private String mDefaultRepositoryName;

  public RepositoryItemGroup[] getGroups() { return mGroups; }
  public void setGroups(RepositoryItemGroup[] pGroups) { mGroups = pGroups; }

  /** The repository whose groups are meant when none is named. */
  public String getDefaultRepositoryName() { return mDefaultRepositoryName; }
  public void setDefaultRepositoryName(String pDefaultRepositoryName) { mDefaultRepositoryName = pDefaultRepositoryName; }

  /** The group of the name in the named repository (the default one when null), or null. */
  public RepositoryItemGroup getGroup(String pRepositoryName, String pGroupName) {
    String repositoryName = pRepositoryName != null ? pRepositoryName : mDefaultRepositoryName;
    for (RepositoryItemGroup group : mGroups) {
      if (group.getGroupName().equals(pGroupName) && group.getRepository().getRepositoryName().equals(repositoryName)) {
        return group;
      }
    }
    return null;
  }
}
