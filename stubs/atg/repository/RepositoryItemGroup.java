// Stand-in for the host platform's repository item group (a profile segment): the items of one
// view of a repository, such as every item of "agent" in the profile repository.
package atg.repository;

import atg.nucleus.GenericService;

/** A named group of the items of a repository view. */
public class RepositoryItemGroup extends GenericService {
  private String mGroupName;
  private Repository mRepository;
  private String mRepositoryViewName;

  /** The group's name; the component's name by default. */
  public String getGroupName() { return mGroupName != null ? mGroupName : getName(); }
  public void setGroupName(String pGroupName) { mGroupName = pGroupName; }

  public Repository getRepository() { return mRepository; }
  public void setRepository(Repository pRepository) { mRepository = pRepository; }

  /** The view whose items are the group's members. */
  public String getRepositoryViewName() { return mRepositoryViewName; }
  public void setRepositoryViewName(String pRepositoryViewName) { mRepositoryViewName = pRepositoryViewName; }

  /** True when the item is one of the view's items; a Profile stands for its profile item. */
  public boolean isGroupMember(RepositoryItem pItem) {
    if (pItem == null || pItem.getRepositoryId() == null || pItem.getRepository() != mRepository) return false;
    try {
      RepositoryView view = mRepository.getView(mRepositoryViewName);
      return view.executeQuery(view.getQueryBuilder().createIdMatchingQuery(new String[] {pItem.getRepositoryId()})) != null;
    } catch (RepositoryException exc) {
      logError(exc);
      return false;
    }
  }
}
