/*
 * Signals spell-checking failures, carrying a message, an underlying cause, or both, through the
 * container exception base class.
 */
package atg.svc.spell;

import atg.core.exception.ContainerException;

/**
 * This is the base exception thrown by the SpellCheckerManager and SpellCheckerService components.
 */
public class SpellCheckException extends ContainerException {

  /**
   * Keeping this value fixed lets serialized instances still deserialize after the class is
   * recompiled.
   */
  private static final long serialVersionUID = 3505227160915063074L;

  //-------------------------------------
  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/spell/SpellCheckException.java#2 $$Change: 768842 $";
    
  //-------------------------------------
  public SpellCheckException (String pStr) {
    super(pStr);
  }

  public SpellCheckException (Throwable pSourceException) {
    super(pSourceException);
  }

  /**
   * The spelling manager uses this form to wrap dictionary lookup and save failures, such as
   * "Error getting global dictionary" with the caught exception.
   */
  public SpellCheckException (String pStr, Throwable pSourceException) {
    super(pStr, pSourceException);
  }
  
  //-------------------------------------
}
