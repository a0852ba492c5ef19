package atg.svc.repository.service;

import atg.nucleus.GenericService;
import atg.nucleus.annotation.Service;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemGroup;
import atg.repository.nucleus.RepositoryGroupContainer;
import atg.servlet.ServletUtil;
import atg.svc.SiteConfiguration;
import atg.userprofiling.Profile;
import atg.userprofiling.ProfileTools;

/**
 * Checks whether the current user is a member of a specified segment(s),
 * together with additional useful segment-related helper methods.
 */
@Service(requiredProperties={"profileTools", "siteConfiguration", "segmentService"})
public class SegmentMembershipService extends GenericService {
  /**
   * The revision of this class.
   */
  public static final 
  String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/SegmentMembershipService.java#2 $$Change: 768842 $";


// ------------------------------------
// member variables
// ------------------------------------
  private ProfileTools mProfileTools;
  private SiteConfiguration mSiteConfiguration;
  
// ------------------------------------  
// properties
// ------------------------------------
  
  /**
   * @description
   * The profile tools for the current product.
   */
  public ProfileTools getProfileTools() {
    // getGroupContainer uses these tools as the fallback for profile items that are not Profile
    // instances.
    return mProfileTools;
  }
  public void setProfileTools(ProfileTools pProfileTools) {
    mProfileTools = pProfileTools;
  }
  
  /**
   * @dynamic
   * @description
   * Represents access to the SiteConfiguration bean in
   * order to determine whether the product is
   * Agent Workspace module or not
   */
  public SiteConfiguration getSiteConfiguration() {
    // isUserInSegment(RepositoryItem, String[]) calls this without a null check to choose which
    // everyone segment it warns about.
    return mSiteConfiguration;
  }
  public void setSiteConfiguration(SiteConfiguration pSiteConfiguration) {
    mSiteConfiguration = pSiteConfiguration;
  }

  /**
   * Property: ExternalEveryoneSegment
   * This is the segment name for all external users.
   */
  public String getExternalEveryoneSegment() {
    return mExternalEveryoneSegment;
  }
  public void setExternalEveryoneSegment(String pExternalEveryoneSegment) 
  {
    mExternalEveryoneSegment = pExternalEveryoneSegment;
  }
  // Default name of the segment every external user is expected to belong to. A miss on it is
  // logged as a warning outside the agent module.
  private String mExternalEveryoneSegment = 
    "Everyone-External";
  
  /**
   * Property: InternalEveryoneSegment
   * This is the segment name for all internal users.
   */
  public String getInternalEveryoneSegment() {
    return mInternalEveryoneSegment;
  }
  public void setInternalEveryoneSegment(String pInternalEveryoneSegment) {
    mInternalEveryoneSegment = pInternalEveryoneSegment;
  }
  // Default name of the segment every internal user is expected to belong to. A miss on it is
  // logged as a warning in the agent module.
  private String mInternalEveryoneSegment = 
    "Everyone-Internal";
 
    
// ------------------------------------
// public methods
// ------------------------------------
  /**
   * Returns true if the current user belongs to the segment
   * identified by the given name
   *
   * @param pGroupName RepositoryItemGroup name
   * @return boolean indicating whether the current user belongs to the
   *         segment identified by the given name
   */
  public boolean isCurrentUserInSegment(String pGroupName) {
    return isUserInSegment(getCurrentUser(), pGroupName);
  }
  
  /**
   * Returns true if the current user belongs to at least one of
   * the segments identified by given nucleusNames.
   * 
   * @param pGroupNames array of group names
   * @return boolean indicating whether the current user belongs to at least 
   *         one of the segments identified by given nucleusNames
   */
  public boolean isCurrentUserInSegment(String[] pGroupNames) {
    return isUserInSegment(getCurrentUser(), pGroupNames);
 }
  
  /**
   * Returns true if the user belongs to the segment specified by name.
   * 
   * @param pUser profile associated with the segment membership checking
   * @param pGroupName RepositoryItemGroup name
   * @return boolean indicating whether the user belongs to the
   *         segment identified by the given name.
   */
  public boolean isUserInSegment(RepositoryItem pUser, String pGroupName) {

    // A null name is rejected here, not passed on to the lookup, which would quietly report no
    // group.
    if (pGroupName==null) {
      throw new IllegalArgumentException(
        "The group name parameter cannot be null.");
    }
    if (pUser == null) {
      return false;
    }

    RepositoryItemGroup group = getRepositoryItemGroupByName(pGroupName, pUser);
    // A segment name that resolves to no group counts as not a member rather than an error.
    return (group != null && group.isGroupMember(pUser));
  }

  
  /**
   * Returns true if profile belongs to at least one of
   * the segments identified by given nucleusNames
   * 
   * @param pProfile profile associated with the segment membership checking
   * @param pGroupNames an array of group names
   * @return boolean indicating whether profile belongs to at least 
   *         one of the segments identified by given nucleusNames
   */
  public boolean isUserInSegment(RepositoryItem pProfile, String[] pGroupNames) {

    // An empty array is an error, not false, so callers must supply at least one name.
    if( pGroupNames==null || pGroupNames.length==0) {
      throw new IllegalArgumentException(
        "The nucleusNames pGroupNames cannot be null or empty.");
    }
    if (pProfile == null) {
      return false;
    }
    // Names are checked in order, and the first membership returns at once. Later names and their
    // warnings are then skipped. A duplicate name is simply checked again.
    for (int i = 0; i<pGroupNames.length; i++) {
    	String groupName = pGroupNames[i];
	    if( isUserInSegment(pProfile, groupName) ) {
	      return true;
	    }
      else if( getSiteConfiguration().isAgentModule() ) {
        // if user is defined without specific segments, log a warning message 
      	if (getInternalEveryoneSegment().equals(groupName)) {
	        // Reached only on a miss. In the agent module every user should be in the internal
	        // everyone segment, so a miss on that name is logged. The result is unchanged.
	        String login = (String)pProfile.getPropertyValue("login");
	        String profileId = (String)pProfile.getPropertyValue("id");
	        if( isLoggingWarning() )
	          logWarning("User "+"'"+login+"["+profileId+"]"+" is not a member of the "
	              +getInternalEveryoneSegment()+".  This is unexpected.  All users should be part of this segment");
	      }
      }
      else {
        // if user is defined without specific segments, log a warning message 
      	if (getExternalEveryoneSegment().equals(groupName)) {
	        // Outside the agent module the same expectation applies to the external everyone
	        // segment.
	        String login = (String)pProfile.getPropertyValue("login");
	        String profileId = (String)pProfile.getPropertyValue("id");
	        if( isLoggingWarning() )
	          logWarning("User "+"'"+login+"["+profileId+"]"+" is not a member of the "
	              +getExternalEveryoneSegment()+".  This is unexpected.  All users should be part of this segment");
	      }
      }
    }
    // No listed segment had this profile as a member, including when none of the names resolved to
    // a group.
    return false;
  }
  
	/**
	 * Retrieves the RepositoryItemGroup specified by pGroupName.
	 * returns null if specified pGroupName is not found.
	 *
	 * @param pGroupName A group name for a segment
	 * @param pProfile A profile for segment membership checking from which
	 *   get a GroupContainer for searching segments
	 * @return A RepositoryItemGroup with the specified group name
	 */
	private RepositoryItemGroup getRepositoryItemGroupByName (
	  String pGroupName,
	  RepositoryItem pProfile) {
	  // The repository name and the group container both come from the profile itself, so each
	  // segment is looked up alongside that profile's own groups.
	  return getRepositoryItemGroupByName(
      pGroupName, getProfileRepositoryName(pProfile), getGroupContainer(pProfile));
	}


	/**
	 * Retrieves the specified RepositoryItemGroup from the specified repository.
	 *
	 * @param pGroupName RepositoryItemGroup name
	 * @param pProfileRepositoryName A repository name from which to lookup segments
	 * @param pContainer GroupContainer from which to lookup segments
	 * @return RepositoryItemGroup with the specified name in the specified
	 *   repository
	 */
  private RepositoryItemGroup getRepositoryItemGroupByName (
    String pGroupName, String pProfileRepositoryName,
    RepositoryGroupContainer pContainer) {
  	
    // A missing container is treated the same as an unknown segment: null, logged only at debug
    // level.
    if( pGroupName==null || pContainer==null ) {
      if( isLoggingDebug() ) {
        logDebug("pGroupName='"+pGroupName+"', pContainer="+pContainer);
      }
      return null;
    }
    
    // Groups are looked up by repository name and group name together.
    RepositoryItemGroup group =
      pContainer.getGroup(pProfileRepositoryName, pGroupName);

    if (isLoggingDebug() && group != null) {
      logDebug("ProfileGroup.repositoryViewName="+
        group.getRepositoryViewName());
      logDebug("ProfileGroup.groupName="+
        group.getGroupName());
      logDebug("pContainer.defaultRepositoryName="+
        pContainer.getDefaultRepositoryName());
    }
    return group;
  }

  /**
   * Returns a profile repository name
   *
   * @param pProfile Profile from which profile repository name...
   * @return String representing the repository name
   */
  private String getProfileRepositoryName(RepositoryItem pProfile) {
    return pProfile.getRepository().getRepositoryName();
  }

  /**
   * Returns the group container of group name for given profile
   *
   * @param profile Profile with which group container is identified
   * @return RepositoryGroupContainer of group name for given profile
   */
  private RepositoryGroupContainer getGroupContainer(RepositoryItem profile) {
    // Only a Profile carries its own ProfileTools. Any other item, including null, uses the
    // configured profileTools.
    if(!(profile instanceof Profile)){
      return getProfileTools().getGroupContainer();
    }
    Profile registeredProfile = (Profile)profile;
    return registeredProfile.getProfileTools().getGroupContainer();
  }

  /**
   *  Checks to see if a given segment is in the given segment list.
   *
   *  @param pSegment segment to be in given segment list
   *  @param pSegmentList a list of segments
   *  @return boolean indicating whether a given segment is in a given segment 
   *          list
   */
  public boolean isSegmentInList(String pSegment, String[] pSegmentList) {
    boolean result = false;
    
    // A null list holds no segments, so the answer is false.
    if(pSegmentList != null) {
      for(int i = 0; i < pSegmentList.length; i++) {
        // The comparison is exact and case-sensitive. pSegment and every list entry must be
        // non-null, since compareTo cannot take null.
        if( pSegmentList[i].compareTo(pSegment) == 0)
          return true;
      }
    }   
   
    return result;
  }

// ------------------------------------
// private methods
// ------------------------------------
  /**
   * Returns current user
   *
   * @return Profile that represents the current user
   */
  private Profile getCurrentUser() {
    // This may be null when the request has no profile.
    Profile profile = (Profile)ServletUtil.getCurrentUserProfile();
    return profile;
  }
}
