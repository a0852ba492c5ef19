package atg.svc.security;

import atg.security.AccessRight;
import atg.security.GenericAccessRight;

/**
 * An AccessRight tied to a status id and a base right. When a check for this right fails, the
 * service security domain retries it with getBaseRight(), so holding the base right is enough
 * there.
 */
public class GenericStatusAccessRight
  extends GenericAccessRight
  implements StatusAccessRight
{
   //-------------------------------------
  // CONSTANTS
  //-------------------------------------
  /** Class version string. */
  public static String CLASS_VERSION =
  "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/security/GenericStatusAccessRight.java#2 $$Change: 791340 $";

  //-------------------------------------
  // MEMBER VARIABLES
  //-------------------------------------
  private String mStatusId;
  private AccessRight mBaseRight;

  //-------------------------------------
  /**
   * Creates a status AccessRight with a name, its base AccessRight and a status id.
   */
  public GenericStatusAccessRight (String pName, AccessRight pBaseRight, String pStatusId)
  {
    super(pName);
    // The base right is kept as given; the fallback checks compare against it.
    mBaseRight = pBaseRight;
    mStatusId = pStatusId;
  }

  //-------------------------------------
  /**
   * Creates a status AccessRight with a name, a description, its base
   * AccessRight and a status id.
   * @param pDescription Description of this access right
   */
  public GenericStatusAccessRight (String pName, String pDescription,
                                   AccessRight pBaseRight, String pStatusId)
  {
    super(pName, pDescription);
    mBaseRight = pBaseRight;
    mStatusId = pStatusId;
  }

  //-------------------------------------
  // METHODS
  //-------------------------------------
  //-------------------------------------
  /** Returns the status id for this access right */
  public String getStatus()
  {
    // Returns the status id passed to the constructor.
    return mStatusId;
  }

  //-------------------------------------
  /** Returns the base access right */
  public AccessRight getBaseRight()
  {
    return mBaseRight;
  }

}
