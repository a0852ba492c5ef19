package atg.svc.agent.ui;

import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//------------------------------------------------------------------------------
/**
 * This Nucleus component maps window.names to http session ids. This component 
 * also allows window names to be removed from the mapping for a given session.
 * 
 * Session expiration is implemented via HttpSessionListener that calls
 * the #removeWindowIds(pSessionId) iff WINDOW_ID_MANAGER_SERVICE_PARAMETER 
 * is set in the web.xml.
 *
 */
public class WindowIdManager 
extends GenericService 
{

  // ---------------------------------------
  /** Class version string */
  public static final String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/WindowIdManager.java#2 $$Change: 768842 $";

  //---------------------------------------------
  // member variables
  protected Map<String, Object> mWindowIds = new HashMap<String, Object>();
  /**
   * mWindowIds serves as a set: its values are always null and only containsKey is consulted.
   * mSessionIds lists the window ids added under each session id.
   */
  protected Map<String, ArrayList<String>> mSessionIds = 
    new HashMap<String, ArrayList<String>>();
  
  //---------------------------------------------  
  /**
   * Adds pWindowId to the mapping.
   * 
   * @param pWindowId
   * @param pSessionId
   */
  public synchronized void addWindowId(String pWindowId, String pSessionId) {
    mWindowIds.put(pWindowId, null);
    if( !mSessionIds.containsKey(pSessionId) ) {
      mSessionIds.put(pSessionId, new ArrayList<String>());
    }
    // Adding the same window id twice for a session lists it twice, and removal still clears it. A
    // window id shared by two sessions leaves mWindowIds as soon as either session is removed.
    mSessionIds.get(pSessionId).add(pWindowId);
  }
  
  //---------------------------------------------  
  /**
   * Removes the window names from the window name to HttpSession.id mapping.
   * pSessionId is a HttpSession.getId(). This is for time out, when the session
   * is closed when the browser gets closed.
   * 
   * @param pSessionId
   */
  public synchronized void removeWindowIds(String pSessionId) {
    // An unknown session id is a no-op.
    ArrayList<String> windowIds = mSessionIds.get(pSessionId); 
    if( windowIds != null ){
      for ( String windowId : windowIds ){
        mWindowIds.remove(windowId);
      }
    }
    mSessionIds.remove(pSessionId);
  }
  
  //---------------------------------------------  
  /**
   * @return <code>true</code> iff pWindowId is currently contained in the window 
   * name to HttpSession.id mapping.
   */
  public synchronized boolean isHasWindowId(String pWindowId) {
    return mWindowIds.containsKey(pWindowId);
  }
  
} // end WindowIdManager
