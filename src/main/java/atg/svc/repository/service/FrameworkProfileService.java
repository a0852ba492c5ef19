package atg.svc.repository.service;

import atg.core.util.StringUtils;
import atg.nucleus.annotation.Service;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.servlet.ServletUtil;
import atg.svc.repository.beans.RecentTickets;
import atg.svc.repository.beans.RecentTicketsType;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.userprofiling.Profile;
import atg.userprofiling.ProfileTools;

import java.util.Collection;

/**
 * ProfileService component provides useful convenient
 * methods to access profile and related information
 * in various solutions.
 *
 */
@Service(
    requiredProperties = {
        "recentTicketsService",
        "profileTools",
        "externalProfileTools"
})
public class FrameworkProfileService
  extends BaseService {

  /** Class version string **/
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/FrameworkProfileService.java#2 $$Change: 768842 $";

  //---------------------------------------
  /**
   * Property: mRecentTicketsService
   * Used for getting users' recently viewed and recently worked tickets.
   */
  private RecentTicketsService mRecentTicketsService;

  /**
   * Returns the RecentTicketsService injection.
   */
  public RecentTicketsService getRecentTicketsService() {
    return mRecentTicketsService;
  }

  /**
   * Sets the RecentTicketsService injection.
   * @param pFrameworkProfileService value to set.
   */
  public void setRecentTicketsService( RecentTicketsService pFrameworkProfileService )
  {
    mRecentTicketsService = pFrameworkProfileService;
  }

  //---------------------------------------
  /**
   * Property: mProfileTools
   *
   * Used for retrieving user RepositoryItems.
   */
  private ProfileTools mProfileTools;

  /**
   * Returns profile tools that provide access to the
   * central profile repository.
   * @return reference to the ProfileTools component.
   **/
  public ProfileTools getProfileTools () {
    return mProfileTools;
  }

    public void setProfileTools (ProfileTools pProfileTools) {
        mProfileTools = pProfileTools;
    }

  //-------------------------------------
  /**
   * Property: mExternalProfileTools
   * Used for retrieving external user RepositoryItems.
   **/
  private ProfileTools mExternalProfileTools;

  /**
   * Returns profile tools that provide access to the
   * external profile repository.
   * @return reference to the ProfileTools component.
   **/
  public ProfileTools getExternalProfileTools() {
    return mExternalProfileTools;
  }

    public void setExternalProfileTools (ProfileTools pExternalProfileTools) {
        mExternalProfileTools = pExternalProfileTools;
    }

    /**
   * Returns a collection of RecentTickets such as recently viewed
   * and recently worked that are associated with the current profile.
   *
   * @return a collection of RecentTickets of the current profile.
   */
  public Collection<RecentTickets> getRecentTickets() {
    // This needs a current user profile from the servlet context. If none is available, the cast
    // result is null and getRepositoryId() throws NullPointerException.
    Profile profile = (Profile)ServletUtil.getCurrentUserProfile();

    return mRecentTicketsService.getRecentTickets(profile.getRepositoryId());
  }

  /**
   * Returns a collection of RecentTickets such as recently viewed
   * and recently worked by the provided user.
   *
   * @param pProfile Profile Repository ID of a user for
   *        which RecentTickets will be retrieved.
   * @return collection of RecentTickets of the given profile.
   */
  public Collection<RecentTickets> getRecentTickets(String pProfile) {
    return mRecentTicketsService.getRecentTickets(pProfile);
  }

  /**
   * Returns the collection of recently viewed (or recently worked)
   * ticket items for the user that are stored in some persistent storage.
   *
   * @param pProfile Profile Repository ID of a user for
   *        which RecentTickets will be retrieved.
   * @param pRecentTicketsType type of the returned Recent Tickets - recently
   *        viewed or recently worked, respectively
   * @return Collection of RecentTickets
   */
  public Collection<RecentTickets> getRecentTickets(String pProfile,
    RecentTicketsType pRecentTicketsType) {
    // This overload and the (String, String) one both take a String first argument. A bare null
    // literal as the second argument would make the call ambiguous and fail to compile.
    return mRecentTicketsService.getRecentTicketsByIdAndType(pProfile, pRecentTicketsType);
  }

  /**
   * Returns the collection of recently viewed (or recently worked)
   * contexts for the user that are stored in some persistent storage.
   *
   * @param pProfileRepositoryId Profile id of a user for
   *        which RecentTickets will be retrieved.
   * @param RecentTicketsTypeId id of the type of the returned Recent Tickets -
   *        recently viewed or recently worked, respectively
   * @return Collection of RecentTickets
   */
  public Collection<RecentTickets> getRecentTickets(String pProfileRepositoryId,
      String RecentTicketsTypeId) {
    return mRecentTicketsService.getRecentTicketsByIdAndType(pProfileRepositoryId,
      RecentTicketsTypeId);
  }


  /**
   * Returns the collection of recently viewed
   * ticket items for the user that are stored in some persistent storage.
   * @return Collection of RecentTickets
   *
   */
  public Collection<RecentTickets> getRecentTicketsViewed() {
    return mRecentTicketsService.getRecentTicketsViewed();
  }

  /**
   * Returns the collection of recently worked
   * ticket items for the user that are stored in some persistent storage.
   *
   * @return Collection of RecentTickets
   *
   */
  public Collection<RecentTickets> getRecentTicketsWorked() {
    return mRecentTicketsService.getRecentTicketsWorked();
  }

  /**
   * Returns the user RepositoryItem.
   * @param pUserId String containing user Id.
   * @return a reference to the user RepositoryItem.
   * @throws ObjectNotFoundException if the user cannot be found
   */
  public RepositoryItem getUserById(String pUserId)
    throws ObjectNotFoundException
  {
    // The internal and external lookups differ only in which ProfileTools they pass. Each uses
    // that tools' repository and default profile type.
    return getUserById(getProfileTools(), pUserId);
  }

    /**
     * Returns the external user RepositoryItem.
     * @param pUserId String containing user Id.
     * @return a reference to the user RepositoryItem.
     * @throws ObjectNotFoundException if the user cannot be found
     */
    public RepositoryItem getExternalUserById(String pUserId) throws ObjectNotFoundException {
        return getUserById(getExternalProfileTools(), pUserId);
    }

    // Argument errors are unchecked IllegalArgumentExceptions. A missing user is always reported
    // as the checked ObjectNotFoundException.
    private RepositoryItem getUserById(ProfileTools pProfileTools, String pUserId) throws ObjectNotFoundException {

    if (pProfileTools == null) {
      throw new IllegalArgumentException("Argument pProfileTools cannot be null.");
    }
    // Both null and "" are rejected here before any repository access.
    if (StringUtils.isEmpty(pUserId)) {
      throw new IllegalArgumentException("Argument pUserId cannot be empty.");
    }

    RepositoryItem user = null;
    // The item type comes from the tools, so callers cannot look up other profile types through
    // this method.
    String profileType = pProfileTools.getDefaultProfileType();
    try
    {
      // The guard avoids building the message string when debug logging is off.
      if (isLoggingDebug()) {
        logDebug(
          "Getting user with id=" +
          pUserId +
          ", repository=" +
          pProfileTools.getProfileRepository().getRepositoryName() +
          ", profileType=" +
          profileType);
      }
      user = pProfileTools.getProfileRepository().getItem(pUserId, profileType);

      // A missing item and a repository failure both end in ObjectNotFoundException. Only the
      // second keeps a cause.
      if (user == null) {
        throw new ObjectNotFoundException(
          "Unable to find a user with id=" +
          pUserId +
          ", profileRepository=" +
          pProfileTools.getProfileRepository().getRepositoryName() +
          ", profileType=" +
          profileType
        );
      }
    }
    catch ( RepositoryException exc )
    {
      throw new ObjectNotFoundException
        ("Unable to find a user with id=" +
         pUserId +
         ", profileRepository=" +
         pProfileTools.getProfileRepository().getRepositoryName() +
         ", profileType=" +
         profileType, exc);
    }

    return user;
  }
}
