package atg.svc.repository.service;

import atg.nucleus.GenericService;
import atg.security.AccessRight;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * 
 * AccessRightCache is a component that maintains a cache of access rights
 * for a particular user, along with whether that user is a super admin.
 * 
 *
 *
 */
public class AccessRightCache
  extends GenericService
{
  //-----------------------------------------------------------------------
  
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/AccessRightCache.java#2 $$Change: 791340 $";
  
  
  //---------------------------------------
  /** 
   * the cached access rights for this user
   **/
  private Set<AccessRight> mCachedAccessRights= Collections.synchronizedSet( 
    new HashSet<AccessRight>());

  /**
   * @return the cached access rights.
   */
  public Set<AccessRight> getCachedAccessRights() {
    // Returns the live set, not a copy. Iteration over a synchronizedSet must be done while
    // holding the set's own lock.
    return mCachedAccessRights;
  }
  
  //---------------------------------------
  /** whether the user is a super admin or not **/
  private boolean mIsSuperAdmin= false;
  
  /**
   * @return the value for isSuperAdmin.
   */
  public synchronized boolean isSuperAdmin() {
    return mIsSuperAdmin;
  }

  /**
   * Sets the super admin flag and marks it as initialized.
   *
   * @param pIsSuperAdmin the mIsSuperAdmin to set.
   */
  public synchronized void setSuperAdmin(boolean pIsSuperAdmin) {
    // The value is written before the initialized flag. Both happen under the same lock, so no
    // reader sees the flag without the value.
    mIsSuperAdmin = pIsSuperAdmin;
    // This flag is set here and nowhere else, and is never reset. It lets callers tell "not yet
    // determined" apart from "determined to be false".
    mIsSuperAdminInitialized = true;
  }
  
  //---------------------------------------
  /** whether the super admin flag has been set **/
  private boolean mIsSuperAdminInitialized= false;

  /**
   * @return whether the super admin flag has been set
   */
  public synchronized Boolean isSuperAdminInitialized() {
    return mIsSuperAdminInitialized;
  }

  
  
}
