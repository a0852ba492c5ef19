package atg.svc.security;

import atg.core.util.StringUtils;
import atg.nucleus.annotation.Service;
import atg.nucleus.logging.ApplicationLogging;
import atg.security.AccessControlEntry;
import atg.security.AccessRight;
import atg.security.GenericSecurityDomain;
import atg.security.InvalidAccessControlEntryException;
import atg.security.InvalidAccessRightException;
import atg.security.InvalidResourceException;
import atg.security.PermissionDeniedException;
import atg.security.Persona;
import atg.security.SecuredResource;
import atg.security.ThreadSecurityManager;
import atg.security.User;
import atg.service.perfmonitor.PerformanceMonitor;
import atg.servlet.ServletUtil;
import atg.svc.repository.service.AccessRightCache;
import atg.userdirectory.DirectoryPrincipal;
import atg.userdirectory.Organization;
import atg.userdirectory.RelativeRole;
import atg.userdirectory.UserDirectory;
import atg.userdirectory.UserDirectoryUserAuthority;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Service security domain that grants all access to super admin users and
 * understands RelativeRole target principals that are Organizations.
 *
 * <b> Design Notes:</b>
 *<ul>
 *    <li>The AccessRights of the current User are cached in a request-scoped AccessRightCache.</li>
 *    <li>A super admin User bypasses all security checks. The super admin is identified by the
 *        super admin AccessRight if useSuperAdminRight is true, otherwise by the super admin Persona.
 *   </li>
 *    <li>RelativeRole.getTargetPrincipal() is only matched when both it and the target principal are
 *        Organizations. They match if they are equal, or optionally:
 *          <ul>
 *           <li>
 *             <b>checkAncestorOrganizations</b> - if the target Organization is an ancestor of the
 *             RelativeRole's Organization. Defaults to false
 *           </li>
 *           <li><b>checkDescendantOrganizations</b> - if the target Organization is a descendant of the
 *             RelativeRole's Organization. Defaults to false
 *          </li>
 *         </ul>
 *   </li>
 *  </ul>
 */
@Service(requiredProperties={"profileSecurityService", "userDirectory"})
public class FrameworkServiceSecurityDomain extends GenericSecurityDomain
{
  private static final long serialVersionUID = 200610150804L;
  //-------------------------------------
  // CONSTANTS
  //-------------------------------------
  /** Class version string. */
  public static String CLASS_VERSION =
  "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/security/FrameworkServiceSecurityDomain.java#2 $$Change: 791340 $";
  //-------------------------------------
  // MEMBERS
  //-------------------------------------
  private FrameworkProfileSecurityService mProfileSecurityService;

  //-------------------------------------
  // PROPERTIES
  //-------------------------------------

  /**
   * Profile security service, also used as the logger of this domain
   */

  public FrameworkProfileSecurityService getProfileSecurityService() { return mProfileSecurityService; }
  public void setProfileSecurityService(FrameworkProfileSecurityService pProfileSecurityService) { mProfileSecurityService = pProfileSecurityService; }

  // Used only to resolve organization primary keys in hasAccessRight(User, AccessRight,
  // Collection).
  private UserDirectory mUserDirectory;
  /**
   * Returns the default userDirectory property
   *
   * @return the default userDirectory property
   */

  public UserDirectory getUserDirectory()
  {
    return mUserDirectory;
  }

  /**
   * Sets the default userDirectory property
   *
   * @param pUserDirectory the default userDirectory value to set
   */

  public void setUserDirectory(UserDirectory pUserDirectory)
  {
    mUserDirectory = pUserDirectory;
  }


  public String getAccessRightCachePath(){ return mAccessRightCachePath; }
  public void setAccessRightCachePath(String pAccessRightCachePath){ mAccessRightCachePath = pAccessRightCachePath; }
  private String mAccessRightCachePath = "/atg/svc/repository/service/AccessRightCache";
  /**
   * Retrieve the cache of AccessRights that is configured for this domain, resolved
   * from the current request.
   *
   */
  protected AccessRightCache getAccessRightCache()
  {

    // Needs a current request on the thread. Because the cache is resolved from the request,
    // cached rights and super admin status last only as long as that request.
    AccessRightCache cache = (AccessRightCache)
              ServletUtil.getCurrentRequest().resolveName(
                      getAccessRightCachePath());
    return cache;
  }
  /**
   * If true, an Organization also matches when it is an ancestor of the RelativeRole's
   * target Organization.
   * @property
   * @return false by default.
   */
  public boolean isCheckAncestorOrganizations() { return mCheckAncestorOrganizations; }
  public void setCheckAncestorOrganizations(boolean pCheckAncestorsOrganizations) { mCheckAncestorOrganizations = pCheckAncestorsOrganizations; }
  private boolean mCheckAncestorOrganizations = false;

  /**
   * If true, an Organization also matches when it is a descendant of the RelativeRole's
   * target Organization.
   * @property
   * @return false by default.
   */
  public boolean isCheckDescendantOrganizations() { return mCheckDescendantOrganizations; }
  public void setCheckDescendantOrganizations(boolean pCheckDescendantsOrganizations) { mCheckDescendantOrganizations = pCheckDescendantsOrganizations; }
  private boolean mCheckDescendantOrganizations = false;

  // Only takes effect while debug logging is on.
  private boolean mLoggingDebugAccessDeniedStackTraces;
  /** Debug property for logging stack traces of denied access attempts **/
  public boolean isLoggingDebugAccessDeniedStackTraces() { return mLoggingDebugAccessDeniedStackTraces; }
  public void setLoggingDebugAccessDeniedStackTraces(boolean pLoggingDebugAccessDeniedStackTraces) { mLoggingDebugAccessDeniedStackTraces = pLoggingDebugAccessDeniedStackTraces; }

    /**
   * Name of the role whose Persona represents a user that should be allowed all access.
   * @property
   * @return ServiceRoles/Service-Super-Admin by default
   */
  public String getSuperAdminRole() { return mSuperAdminRole; }
  public void setSuperAdminRole(String pSuperAdminRole) { mSuperAdminRole = pSuperAdminRole; }
  private String mSuperAdminRole="ServiceRoles/Service-Super-Admin";

  /**
   * If true, super admin users are identified by the super admin AccessRight,
   * otherwise by the super admin Persona.
   */
  public boolean isUseSuperAdminRight(){ return mUseSuperAdminRight; }
  public void setUseSuperAdminRight(boolean pUseSuperAdminRight){ mUseSuperAdminRight = pUseSuperAdminRight; }
  private boolean mUseSuperAdminRight = true;

  /**
   * Return the super admin AccessRight of the profile security service.
   * It is looked up during the first call and kept afterwards.
   */
  private AccessRight mSuperAdminAccessRight;
  private Persona mSuperAdminPersona;
  public AccessRight getSuperAdminAccessRight()
  {
    // Not synchronized, so concurrent first calls may each do the lookup. A null result is looked
    // up again on every call.
    if (mSuperAdminAccessRight == null)
      mSuperAdminAccessRight = getProfileSecurityService().getSuperAdminAccessRight();

    return mSuperAdminAccessRight;
  }

  /**
   * Determine if the User is a SuperAdmin User.
   * <ul>
   * <li>If isUseSuperAdminRight == true, use the super admin AccessRight.</li>
   * <li>Else use the super admin Persona.</li>
   * </ul>
   */
  public boolean isSuperAdminUser(User pUser)
  {
    // Calls the superclass check, not this class's hasAccessRight(User, AccessRight). That method
    // calls isSuperAdminUser(User) itself, so calling it here would recurse without end.
    if (isUseSuperAdminRight())
      return super.hasAccessRight(pUser, getSuperAdminAccessRight());
    else
      return pUser.hasPersona(getSuperAdminPersona());
  }

  /**
   * Determine if the current User has the super admin AccessRight, using and updating
   * the AccessRightCache of the request.
   *
   *@return false if not a super admin, true if granting access to all permissions/etc.
   */
  public boolean isSuperAdminUser(){
    boolean match;
    AccessRightCache rightsCache = this.getAccessRightCache();
    boolean isSuperAdminInitialized = rightsCache.isSuperAdminInitialized();
    Boolean isSuperAdmin = rightsCache.isSuperAdmin();
    // The cached answer is used only when it is both initialized and non-null. If it is
    // initialized but holds null, the scan below is skipped and false is returned.
    if (isSuperAdminInitialized && (isSuperAdmin != null)) {
      return isSuperAdmin.booleanValue();
    }
    else{
      Set<AccessRight> userAccessRightsCache = rightsCache.getCachedAccessRights();
      // An empty set means "not loaded yet". A user holding no access rights is therefore queried
      // again on every call within the request.
      if(userAccessRightsCache.isEmpty()){
        // The cache is filled from the thread's current user, never from a passed-in User, so it
        // can only answer for that user.
        User user = ThreadSecurityManager.currentUser();
        Collection<AccessRight> accessRights = user.getAccessRights();
        userAccessRightsCache.addAll(accessRights);
      }
      match = false;
      if (!isSuperAdminInitialized){
        AccessRight superAdminRight = this.getSuperAdminAccessRight();
        for (AccessRight accessRight : userAccessRightsCache) {
          match = accessRight.equals(superAdminRight);
          if (match){
            break;
          }
        }
        // Stores the result so later calls in the same request return at the first check instead
        // of scanning again.
        rightsCache.setSuperAdmin(match);
      }
    }
    return match;
  }

  /**
   * Should be used only if the useSuperAdminRight == false (which defaults to true).
   * Return the Persona of the superAdminRole, by default ('ServiceRoles/Service-Super-Admin').
   * It is looked up during the first call and kept afterwards.
   */
  public Persona getSuperAdminPersona()
  {
    // With an empty role name no lookup is made and null is returned. A null lookup result is
    // retried on the next call.
    if (!StringUtils.isEmpty(getSuperAdminRole()) && (mSuperAdminPersona == null))
      mSuperAdminPersona = getProfileSecurityService().getRoleAsPersona(getSuperAdminRole());

    return mSuperAdminPersona;
  }

  //-------------------------------------
  // METHODS
  //-------------------------------------
  /**
   * This GenericSecurityDomain does not utilize Resources; always returns null.
   */
  public SecuredResource createResourceAsUser(User pUser, Object pObject, Object pResourceKey,
                                              AccessControlEntry[] pInitialAcl) throws InvalidResourceException,
          InvalidAccessControlEntryException, PermissionDeniedException {
    return null;
  }

  /**
   * This GenericSecurityDomain does not utilize Resources; always returns null.
   */
  public SecuredResource getResource(Object pResourceKey) throws InvalidResourceException, PermissionDeniedException {
    return null;
  } //-------------------------------------

  /**
   * Grants access to super admin users, otherwise delegates to the superclass.
   *
   */
  @Override
  public boolean hasAccess(User pUser, AccessRight pDesiredAccess, Object pResourceKey) throws InvalidResourceException, InvalidAccessRightException {
    String PERFMON_OP = "ServiceSecurityDomain";
    String PERFMON_PARAM="hasAccess(User,AccessRight,Object)";
     try
    {
      if (PerformanceMonitor.isEnabled()) {
        PerformanceMonitor.startOperation(PERFMON_OP, PERFMON_PARAM);
      }
      // The super admin check comes first, so a super admin is granted even where the superclass
      // would deny.
      if (isSuperAdminUser(pUser))
      {
        if(getLogger().isLoggingDebug()){
          getLogger().logDebug("GRANTED ACCESS as user '" + getPrimaryPersonaName(pUser) + "' is a SuperAdminUser.");
        }
        return true;
      }
      else
      {
        return super.hasAccess(pUser,pDesiredAccess, pResourceKey);
      }
    } finally {
      // startOperation and endOperation are paired through try/finally, so the operation is closed
      // on early returns and on exceptions too.
      if (PerformanceMonitor.isEnabled()) {
        PerformanceMonitor.endOperation(PERFMON_OP, PERFMON_PARAM);
      }
    }
  }


  //-------------------------------------
  /**
   * Determines if the User has the AccessRight within the target principal.
   * Super admin users are always granted access. Otherwise the superclass check is used;
   * if it fails for a StatusAccessRight, it is repeated with the base AccessRight.
   */
  @Override
  public boolean hasAccessRight(User pUser, AccessRight pAccessRight, DirectoryPrincipal pTargetPrincipal)
  {
    String PERFMON_OP = "ServiceSecurityDomain";
    String PERFMON_PARAM="hasAccessRight(User,AccessRight,DirecotryPrincipal)";
    try
    {
      if (PerformanceMonitor.isEnabled()) {
        PerformanceMonitor.startOperation(PERFMON_OP, PERFMON_PARAM);
      }
      if (isSuperAdminUser(pUser))
        return true; //*** GRANT ACCESS FOR THIS USER ***/
      else
      {
        // Check with the superclass
        boolean allowed = super.hasAccessRight(pUser,pAccessRight, pTargetPrincipal);

        // A user holding the base right passes any status right built on it. The fallback runs
        // only after the exact right was refused.
        if (!allowed && (pAccessRight instanceof StatusAccessRight))
        {
          // We didn't find a match for the specified status access right
          // so try again with the base one
          allowed = super.hasAccessRight(pUser, ((StatusAccessRight) pAccessRight).getBaseRight(),
              pTargetPrincipal);
        }
        if (getLogger().isLoggingDebug())
        {
          if (allowed)
            getLogger().logDebug("GRANTED ACCESS '" + pAccessRight.getName() + "' to user '" + getPrimaryPersonaName(pUser) + "' within TargetPrincipal: " + pTargetPrincipal.getName());
          else
          {
            getLogger().logDebug("DENIED ACCESS '" + pAccessRight.getName() + "' to user '" + getPrimaryPersonaName(pUser) + "' within TargetPrincipal:" + pTargetPrincipal.getName());
            // The Throwable is never thrown. It is only logged to record the calling stack, and
            // only when debug logging and this flag are both on.
            if (isLoggingDebugAccessDeniedStackTraces())
              getLogger().logDebug(new Throwable());
          }
        }
        return allowed;
      }
    } finally {
      if (PerformanceMonitor.isEnabled()) {
        PerformanceMonitor.endOperation(PERFMON_OP, PERFMON_PARAM);
      }
    }
  }



  /**
   * Determines if the current User has the AccessRight, using the request-scoped
   * AccessRightCache. If the cache is empty, it is filled with the current User's AccessRights.
   * If not yet known, whether the User is a super admin is determined and stored in the cache;
   * super admins are always granted access.
   *
   * @return true, false
   */
  @Override
  public boolean hasAccessRight(AccessRight pAccessRight)
  {
    String PERFMON_OP = "ServiceSecurityDomain";
    String PERFMON_PARAM="hasAccessRight(AccessRight)";
    try
    {
      if (PerformanceMonitor.isEnabled()) {
        PerformanceMonitor.startOperation(PERFMON_OP, PERFMON_PARAM);
      }
      //because this is a service, there could be multipe threads calling this
      //so, we will rely on the AccessRight Cache to do everything for us.
      AccessRightCache rightsCache = this.getAccessRightCache();
      boolean isSuperAdminInitialized = rightsCache.isSuperAdminInitialized();
      boolean isSuperAdmin = rightsCache.isSuperAdmin();
      // A super admin already recorded in this request's cache is granted without comparing any
      // rights.
      if (isSuperAdminInitialized && isSuperAdmin) {
        return true; //*** GRANT ACCESS FOR THIS USER ***/
      } else
      {
        Set<AccessRight> userAccessRightsCache = rightsCache.getCachedAccessRights();
        if (userAccessRightsCache.isEmpty()) {
          User user = ThreadSecurityManager.currentUser();
          Collection<AccessRight> accessRights = user.getAccessRights();
          userAccessRightsCache.addAll(accessRights);
        }
        boolean match = false;
        // The super admin scan runs once per cache. After that only the requested right is
        // compared.
        if (!isSuperAdminInitialized) {
          AccessRight superAdminRight = this.getSuperAdminAccessRight();
          for (AccessRight accessRight : userAccessRightsCache) {
            match = accessRight.equals(superAdminRight);
            if (match) {
              break;
            }
          }
          rightsCache.setSuperAdmin(match);
          if (match) {
            return true;
          }
        }
        //if we are here, we might be ok - we have the rights for this user, not a Super-Admin.
        //now check if passed in AccessRight is contained within the Users AccessRights
        for (AccessRight accessRight : userAccessRightsCache) {
          match = accessRight.equals(pAccessRight);
          if (match) {
            return true;
          }
        }
        return match;
      }
    }finally {
      if (PerformanceMonitor.isEnabled()) {
        PerformanceMonitor.endOperation(PERFMON_OP, PERFMON_PARAM);
      }
    }
  }

  /**
   * Determines if the User has the AccessRight. For the current User the cached check of
   * hasAccessRight(AccessRight) is used. Otherwise super admin users are granted access,
   * and other users are checked by the superclass; if that fails for a StatusAccessRight,
   * it is repeated with the base AccessRight.
   *
   * @return true, false
   */
  @Override
  public boolean hasAccessRight(User pUser, AccessRight pAccessRight)
  {
    String PERFMON_OP = "ServiceSecurityDomain";
    String PERFMON_PARAM="hasAccessRight(User,AccessRight)";
    try
    {
      if(PerformanceMonitor.isEnabled()) {
        PerformanceMonitor.startOperation(PERFMON_OP, PERFMON_PARAM);
      }

      User user = ThreadSecurityManager.currentUser();
      if(pUser.equals(user)){
        // The current thread user is decided by the request-scoped cache. That path always spots
        // super admins by the super admin AccessRight, whatever useSuperAdminRight is set to. It
        // compares rights by exact equality, so a StatusAccessRight is never retried with its base
        // right.
        return hasAccessRight(pAccessRight);
      }
      else if (isSuperAdminUser(pUser)) {
        return true; //*** GRANT ACCESS FOR THIS USER ***/
      } else
      {
        boolean allowed = super.hasAccessRight(pUser, pAccessRight);

        if (!allowed && (pAccessRight instanceof StatusAccessRight))
        {
          // We didn't find a match for the specified status access right,
          // so try again with the base one
          allowed = super.hasAccessRight(pUser, ((StatusAccessRight) pAccessRight).getBaseRight());
        }

        if (getLogger().isLoggingDebug()) {
          if (allowed)
            getLogger().logDebug("GRANTED ACCESS '" + pAccessRight.getName() + "' to user:" + getPrimaryPersonaName(pUser));
          else {
            getLogger().logDebug("DENIED ACCESS '" + pAccessRight.getName() + "' to user:" + getPrimaryPersonaName(pUser));
            if (isLoggingDebugAccessDeniedStackTraces())
              getLogger().logDebug(new Throwable());
          }
        }
        return allowed;
      }
    } finally {
      if (PerformanceMonitor.isEnabled()) {
        PerformanceMonitor.endOperation(PERFMON_OP, PERFMON_PARAM);
      }
    }
  }

  /**
   * Determines if the User has the specified Access Right in any of the optional
   * Organizations.
   *
   * @param pUser instance of the User to check
   * @param pDesiredAccess AccessRight to check access for
   * @param pOrganizationIds Collection of Organization PrimaryKeys, or null
   * @return <code>true</code> if user has this access right, <code>false</code> otherwise.
   */
  protected boolean hasAccessRight(User pUser, AccessRight pDesiredAccess,
      Collection<String> pOrganizationIds)
  {
    if (getLogger().isLoggingDebug())
      getLogger().logDebug("Checking if user '" + getPrimaryPersonaName(pUser) + "' has access right '" + pDesiredAccess.getName() + " in the organizations: " + pOrganizationIds);

    boolean allowed = false;

    // If targetPrincipalPKs are not specified, then the access check must
    // be done without regard to the organizations associated with the user
    if (pOrganizationIds != null)
    {
      // An empty collection runs no iteration and yields false. This differs from null, which
      // checks without any organization.
      Iterator<String> iter = pOrganizationIds.iterator();
      // Stops at the first organization that grants the right.
      while (iter.hasNext() && !allowed)
      {
        String anOID = iter.next();

        // Retrieve the organization of interest
        Organization anOrg = getUserDirectory().findOrganizationByPrimaryKey(anOID);

        // Uses the DirectoryPrincipal overload, so super admin granting and the StatusAccessRight
        // fallback apply to each organization.
        allowed = hasAccessRight(pUser, pDesiredAccess, anOrg);
      }
    }
    else
      allowed = hasAccessRight(pUser, pDesiredAccess);

    if (getLogger().isLoggingDebug())
    {
      if (allowed)
        getLogger().logDebug("GRANTED ACCESS '" + pDesiredAccess.getName() + "' to user: " + getPrimaryPersonaName(pUser));
      else
      {
        getLogger().logDebug("DENIED ACCESS '" + pDesiredAccess.getName() + "' to user: " + getPrimaryPersonaName(pUser));
        if (isLoggingDebugAccessDeniedStackTraces())
          getLogger().logDebug(new Throwable());
      }
    }
    return allowed;
  }

  /**
   * Checks whether any of the Personae (or their sub-Personae) is a RelativeRole whose target
   * Organization matches the target principal and which has the AccessRight. RelativeRoles
   * whose target principal or the given target principal is not an Organization are skipped
   * together with their sub-Personae.
   *
   * @param pPersonae The Array of Personas to check.
   * @param pAccessRight The AccessRight of interest to check
   * @param pTargetPrincipal The DirectoryPrincipal target to match against the RelativeRole target principals
   * @param pUserAuthority The UserAuthority used to find the principal of each Persona
   * @return boolean True={this Access right is granted}/False{the AccessRight has not been granted}
   */
  protected boolean isRightInPersonae(Persona[] pPersonae, AccessRight pAccessRight, DirectoryPrincipal pTargetPrincipal, UserDirectoryUserAuthority pUserAuthority)
  {
    //for any performance/logic/security issue reasons, return false if right is not found
    if (pPersonae == null) {
      return false;
    }

    // Without a target no RelativeRole can match, so nothing is granted.
    if (pTargetPrincipal == null) {
      return false;
    }

    for (int i = 0; i < pPersonae.length; i++)
    {
      Persona persona = pPersonae[i];

      String logPrefix="isRightInPersonae: For persona: "+persona.getName() +";";

      if (getLogger().isLoggingDebug())
        getLogger().logDebug(logPrefix +" Checking accessRight '"+pAccessRight.getDisplayName()+"' within the DirectoryPrincipal:"+ pTargetPrincipal.getName());

      // The principal comes from the given user authority, not from this domain's userDirectory.
      DirectoryPrincipal principal = pUserAuthority.getPrincipalForPersona(persona);

      if (principal instanceof RelativeRole)
      {
        RelativeRole relativeRole = (RelativeRole) principal;

        DirectoryPrincipal roleTargetPrincipal = relativeRole.getTargetPrincipal();

        // A RelativeRole without a target grants nothing, and continue skips its sub-personae as
        // well.
        if (roleTargetPrincipal == null)
          continue;

        if (getLogger().isLoggingDebug())
          getLogger().logDebug(logPrefix+" Checking Relative Role: "+relativeRole.getName()+" with targetPrincipal:"+roleTargetPrincipal.getName());

        if ((pTargetPrincipal instanceof Organization) && (roleTargetPrincipal instanceof Organization))
        {
          Organization targetOrg = (Organization) pTargetPrincipal;
          Organization roleTargetOrg = (Organization) roleTargetPrincipal;

          // Argument order matters. The requested target is the first organization and the role's
          // target the second. So the ancestor flag matches a target above the role's
          // organization, and the descendant flag a target below it.
          boolean bCheckAccessRight = matchOrganizations(targetOrg, roleTargetOrg, logPrefix);

          if (bCheckAccessRight)
          {
            Collection<AccessRight> accessRights = relativeRole.getAccessRights();
            if(accessRights!=null){
              for(AccessRight right : accessRights){
                // Rights are compared by exact equality. No base-right fallback applies inside
                // this search.
                if(pAccessRight.equals(right)){
                  return true;
                }
                else{
                  if (getLogger().isLoggingDebug())
                  {
                    getLogger().logDebug(logPrefix + " Does not have the access right: " + pAccessRight.getName());
                  }
                }
              }
             }
          }
        }
        else
        {
          if (getLogger().isLoggingDebug())
            getLogger().logDebug(logPrefix+" Skipping as either or both of the target principals is/are not of type organization. Role.targetPrincipal="+roleTargetPrincipal.getName()+" TargetPrincipal="+pTargetPrincipal.getName());
          // Skipping here also skips this role's sub-personae.
          continue;
        }
      }

      // Reached for personae that are not RelativeRoles, and for RelativeRoles whose organization
      // did not match or that lacked the right. Sub-personae are searched depth-first, and the
      // first grant ends the whole search.
      if(isRightInPersonae(persona.getSubPersonae(), pAccessRight, pTargetPrincipal, pUserAuthority)){
        return true;
      }
    }

    return false;

  }





  /**
   * Check if the two organizations match based on identity and AncestorOrganization Relationships. pLogPrefix
   * is the log line preceeding each log snippet reported for the tests that are being performed.
   *
   * @param pOrg1 Instance of the first Organization to check.
   * @param pOrg2 Instance of the second Organization to check.
   * @param pLogPrefix Optional/null log line prefix that is reported prior to the log messages
   */
  public boolean matchOrganizations(Organization pOrg1, Organization pOrg2, String pLogPrefix)
  {
    // Uses this domain's current ancestor and descendant flags and its logger.
    return matchOrganizations(pOrg1, pOrg2,
        isCheckAncestorOrganizations(), isCheckDescendantOrganizations(), getLogger(), pLogPrefix);
  }

  public boolean matchOrganizations(Organization pOrg1, Organization pOrg2, ApplicationLogging pLogger, String pLogPrefix)
  {
    return matchOrganizations(pOrg1, pOrg2,
        isCheckAncestorOrganizations(), isCheckDescendantOrganizations(), pLogger, pLogPrefix);
  }

  /**
   * Check if the two organizations match based on identity and AncestorOrganization Relationships. pLogPrefix
   * is the log line preceeding each log snippet reported for the tests that are being performed.
   *
   * @param pFirstOrganization Instance to check
   * @param pSecondOrganization Target Organization
   * @param pCheckAncestorOrgs indicate if a test should be performed to determine if pFirstOrganization is an ancestor of pSecondOrganization
   * @param pCheckDescendantOrgs indicate if a test should be performed to determine if pFirstOrganization is a descendant of pSecondOrganization
   * @param pLogger logger for the debug messages
   * @param pLogPrefix Optional/null log line prefix that is reported prior to the log messages
   */
  public static boolean matchOrganizations(Organization pFirstOrganization, Organization pSecondOrganization,
      boolean pCheckAncestorOrgs, boolean pCheckDescendantOrgs, ApplicationLogging pLogger, String pLogPrefix)
  {
    // Identity is checked first. The ancestor and descendant flags only widen the match when the
    // organizations differ.
    boolean bMatched = pFirstOrganization.equals(pSecondOrganization);

    if (pLogger.isLoggingDebug())
    {
      if (bMatched)
        pLogger.logDebug(pLogPrefix+" The Organization1 "+pSecondOrganization.getName()+" is the same as the Organization2="+pFirstOrganization.getName());
      else
      {
        pLogger.logDebug(pLogPrefix+" The Organization1 "+pSecondOrganization.getName()+" is not the same as the Organization2="+pFirstOrganization.getName());
        if (pCheckAncestorOrgs)
          pLogger.logDebug(pLogPrefix+" A check for Organization2=("+pSecondOrganization.getName()+")'s ancestors will be performed.");
        if (pCheckDescendantOrgs)
          pLogger.logDebug(pLogPrefix+" A check for Organization2=("+pSecondOrganization.getName()+")'s descendants will be performed.");
      }
    }

    if (!bMatched)
    {
      if (pCheckAncestorOrgs)
      {
        // Example: with A the parent of B, first=A and second=B match here, because B's ancestors
        // contain A.
        bMatched = pSecondOrganization.getAncestorOrganizations().contains(pFirstOrganization);
        if (pLogger.isLoggingDebug())
        {
          if (bMatched)
            pLogger.logDebug(pLogPrefix+" The Organization1 "+pFirstOrganization.getName()+" is an ancestor of Organization2="+pSecondOrganization.getName());
          else
            pLogger.logDebug(pLogPrefix+" The Organization1 "+pFirstOrganization.getName()+" is not an ancestor of Organization2="+pSecondOrganization.getName());
        }
      }

      if (!bMatched && pCheckDescendantOrgs)
      {
        // Mirror of the ancestor test, run only if still unmatched. With A the parent of B,
        // first=B and second=A match, because B's ancestors contain A.
        bMatched = pFirstOrganization.getAncestorOrganizations().contains(pSecondOrganization);
        if (pLogger.isLoggingDebug())
        {
          if (bMatched)
            pLogger.logDebug(pLogPrefix+" The Organization1 "+pFirstOrganization.getName()+" is a descendant of Organization2="+pSecondOrganization.getName());
          else
            pLogger.logDebug(pLogPrefix+" The Organization1 "+pFirstOrganization.getName()+" is not a descendant of Organization2="+pSecondOrganization.getName());
        }
      }
    }

    return bMatched;
  }

  //-------------------------------------
  /**
   * Helper: Return back the primary persona name or <code>null</code> if the persona cannot be
   * retrieved.
   *
   */
  protected String getPrimaryPersonaName(User pUser)
  {
    // Used only for log messages. A user without a primary persona is logged as null.
    Persona persona = pUser.getPrimaryPersona(getUserAuthority());
    if( persona != null)
      return persona.getName();
    return null;
  }

  //-------------------------------------

  protected ApplicationLogging getLogger() { return getProfileSecurityService(); }

}
