package atg.svc.security;

import atg.security.AccessRight;

/**
 * This interface defines a StatusAccessRight.
 **/
public interface StatusAccessRight 
  extends AccessRight
{
  //-------------------------------------
  // class members
  //-------------------------------------

  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/security/StatusAccessRight.java#2 $$Change: 791340 $";
 
  public String getStatus();
  /**
   * The base right is itself an AccessRight.
   */
  public AccessRight getBaseRight();
}
