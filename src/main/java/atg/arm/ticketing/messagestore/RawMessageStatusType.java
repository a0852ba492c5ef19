package atg.arm.ticketing.messagestore;

import java.io.Serializable;

/**
 * Statuses are
 *   Unlinked, Linked
 *
 * @version $Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/RawMessageStatusType.java#2 $
 */
public class RawMessageStatusType 
  extends atg.core.util.Enum 
  implements Serializable
{
  //-------------------------------------
  /**	The class version string. **/
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/RawMessageStatusType.java#2 $$Change: 768842 $";


  //-------------------------------------
  // constants
  //-------------------------------------
  private static final long serialVersionUID = 1L;
  
  //-------------------------------------
  /**
   * @beaninfo
   *   description: define an enum type "UNLINKED"
   */
  public static final RawMessageStatusType UNLINKED = 
    new RawMessageStatusType("Unlinked",0);

  //-------------------------------------
  /**
   * @beaninfo
   *   description: define an enum type "LINKED"
   */
  public static final RawMessageStatusType LINKED = 
    new RawMessageStatusType("Linked",1);

  //-------------------------------------
  private RawMessageStatusType(String pName,int pOrdinalValue) {
    // The private constructor makes UNLINKED (ordinal 0) and LINKED (ordinal 1) the only
    // instances. Their names "Unlinked" and "Linked" match the defaults of
    // RawMessagePropertyManager's status fields.
    super(pName,pOrdinalValue);
  }


}
