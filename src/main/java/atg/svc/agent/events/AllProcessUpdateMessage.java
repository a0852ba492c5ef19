/*
 * Holds a single boolean flag that a caller writes with the setter and reads with the getter;
 * implementing Serializable lets the message be serialized whole.
 */
package atg.svc.agent.events;

import java.io.Serializable;

//------------------------------------------------------------------------------
/**
 * The message that refreshes the control list.
 *  
 */

public class AllProcessUpdateMessage implements Serializable {

  //--------------------------------------------------------------------------------
  /** Class version string */
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/events/AllProcessUpdateMessage.java#2 $$Change: 768842 $";

  /**
   * Property: UpdateAllProcesses
   */

  boolean mUpdateAllProcesses;

  /**
   * Returns false until the setter is called, because an unset boolean field defaults to false.
   */
  public boolean isUpdateAllProcesses() {
    return mUpdateAllProcesses;
  }

  /**
   * Overwrites the flag without any check.
   */
  public void setUpdateAllProcesses(boolean pUpdateAllProcesses) {
    mUpdateAllProcesses = pUpdateAllProcesses;
  }
}

// EOF
