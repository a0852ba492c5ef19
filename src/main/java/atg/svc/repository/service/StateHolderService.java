package atg.svc.repository.service;

import atg.nucleus.WindowScopeManager;
import atg.servlet.ServletUtil;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.svc.repository.service.exception.PersistenceException;
import atg.svc.state.StateHolderAttributeMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * StateHolder service is used for non-persistent, window-scoped state management. This service is used to store any non-serializable state in the session.
 */
public class StateHolderService extends BaseService {

  /**
   * The revision of this class.
   */
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/StateHolderService.java#2 $$Change: 768842 $";


  /**
   * COMPONENT_PATH.
   */
  public static final String COMPONENT_PATH = 
    "/atg/svc/repository/service/StateHolderService";


  /**
   * @return Returns the preferCookieBinding.
   */
  public boolean isPreferCookieBinding() {
    // Defaults to true, so attributes go to the plain HttpSession unless this is turned off.
    return mPreferCookieBinding;
  }
  /**
   * @param pPreferCookieBinding The preferCookieBinding to set.
   */
  public void setPreferCookieBinding(boolean pPreferCookieBinding) {
    this.mPreferCookieBinding = pPreferCookieBinding;
  }
  /**
   * PreferCookieBinding. If false, data will not be stored in the cookie-based session.
   * @beaninfo expert: true
   *           description: PreferCookieBinding. If false, data will not be stored in the cookie-based session.
   */
  private boolean mPreferCookieBinding = true;

  /**
   * @return Returns the preferWindowBinding.
   */
  public boolean isPreferWindowBinding() {
    // Defaults to false. When both preferences are true, writes go to both stores and reads return
    // the session value.
    return mPreferWindowBinding;
  }
  /**
   * @param pPreferWindowBinding The preferWindowBinding to set.
   */
  public void setPreferWindowBinding(boolean pPreferWindowBinding) {
    this.mPreferWindowBinding = pPreferWindowBinding;
  }
  /**
   * PreferWindowBinding. If true, data will be stored in the window-scoped session.
   * @beaninfo expert: true
   *           description: PreferWindowBinding. If true, data will be stored in the window-scoped session.
   */
  private boolean mPreferWindowBinding = false;


  /**
   * @return Returns the preferRepositoryBacking.
   */
  public boolean isPreferRepositoryBacking() {
    // Fixed at false. The setter ignores its argument.
    return false;
  }
  /**
   * @param pPreferRepositoryBacking The preferRepositoryBacking to set.
   */
  public void setPreferRepositoryBacking(boolean pPreferRepositoryBacking) {
  }

  /**
   * @return Returns the preferSessionBacking.
   */
  public boolean isPreferSessionBacking() {
    // Fixed at true. The setter ignores its argument.
    return true;
  }
  /**
   * @param pPreferSessionBacking The preferSessionBacking to set.
   */
  public void setPreferSessionBacking(boolean pPreferSessionBacking) {  }
  
  /**
   * Whether to log a warning when no window id is found. It defaults to <code>true</code>.
   */
  private boolean mWarnIfNoWindowId = true;

  /**
   * @return <code>true</code> if there will be a warning in the log if getWindowId returns null
   */
  public boolean isWarnIfNoWindowId() {
    // Picks the log level when a window id is missing: a warning when true, an error when false.
    // The operation is skipped either way.
    return mWarnIfNoWindowId;
  }

  /**
   * @param pWarnIfNoWindowId <code>true</code> if there will be a warning in the log if getWindowId returns null
   */
  public void setWarnIfNoWindowId(boolean pWarnIfNoWindowId) {
    this.mWarnIfNoWindowId = pWarnIfNoWindowId;
  }

  /**
   * WarnIfObjectNotSerializable. If true, there will be a warning in the log if the object being put into the window-scoped session is not serializable.
   */
  private boolean mWarnIfObjectNotSerializable = true;

  /**
   * @return Returns the warnIfObjectNotSerializable.
   */
  public boolean isWarnIfObjectNotSerializable() {
    // Always returns true, whatever was passed to the setter.
    return true;
  }
  /**
   * @param pWarnIfObjectNotSerializable The warnIfObjectNotSerializable to set.
   */
  public void setWarnIfObjectNotSerializable(boolean pWarnIfObjectNotSerializable) { }

  /**
   * If preferRepositoryBacking is <code>true</code>, this is the name of the attribute which specifies whether an attribute is window-scoped.
   */
  public String getWindowIdAttributeName() {
    // The attribute name and the parameter name are the same string, "_windowid".
    return WINDOW_ID_ATTRIBUTE_NAME;
  }

  /**
   * The window-id attribute name.
   */
  public static final String WINDOW_ID_ATTRIBUTE_NAME = "_windowid";

  /**
   * The window-id parameter name.
   */
  public static final String WINDOW_ID_PARAMETER_NAME = "_windowid";

  /**
   * If preferRepositoryBacking is <code>true</code>, this is the name of the parameter which specifies the current windowId.
   */
  public String getWindowIdParameterName() {
    return WINDOW_ID_PARAMETER_NAME;
  }

  /**
   * InitialService.
   */
  private InitialService mInitialService;
  /**
   * @return Returns the initialService.
   */
  public InitialService getInitialService() {
    return mInitialService;
  }
  /**
   * @param pInitialService The initialService to set.
   */
  public void setInitialService(InitialService pInitialService) {
    mInitialService = pInitialService;
  }
  
  
  /**
   * Returns the current window id, without any query string part.
   */
  protected String getWindowId () {
    // Null when the request is not bound to a window. Callers must handle that case.
    String windowId = WindowScopeManager.getCurrentWindowId();
    if(windowId == null) {
      return windowId;
    }
    // Cuts off a query string, so "w12?x=1" becomes "w12". A '?' at index 0 is left alone, since
    // only a position above 0 triggers the cut.
    if (windowId.indexOf('?') > 0)
      windowId = windowId.substring(0, windowId.indexOf('?'));
    return windowId;
  }
  
  /**
   * Sets a window-scoped session attribute.
   * @param pKey the key to set. This is also the name/value pair key in an elementData properties file if one is used.
   * @param pValue the value to set. If preferSessionBacking is true, the value is private and cannot be shared.
   */
  public void setWindowAttribute (String pKey, Object pValue) {
    // getSession() creates a session when none exists, so every convenience overload here ties the
    // request to a session.
    HttpSession session = ServletUtil.getCurrentRequest().getSession();
    setWindowAttribute(session, pKey, pValue);
   
  }
  
  /**
   * Sets a window-scoped session attribute.
   * @param pSession the HttpSession.
   * @param pKey the key to set. This is also the name/value pair key in an elementData properties file if one is used.
   * @param pValue the value to set. If preferSessionBacking is true, the value is private and cannot be shared.
   */
  public synchronized void setWindowAttribute (HttpSession pSession, String pKey, Object pValue) {
    // The set and get methods synchronize on this one shared component, so these calls run one at
    // a time across all sessions.
    String windowId = getWindowId();
    // With no window id the value is not stored anywhere here. Only setAttribute falls back to the
    // plain session.
    if (windowId == null) {
      if (isWarnIfNoWindowId()) {
        if (isLoggingWarning())
          logWarning("Window id not found setting attribute " + pKey + " for request " 
             +  ServletUtil.getCurrentRequest().getRequestURL() + ". Defaulting to cookie-based session handling. This could cause collisions if the key was meant to be window-scoped!");
      }
      else {
        if (isLoggingError())
          logError("Window id not found - cannot set attribute " + pKey + ".");
      }
    }
    else {
      Map<String, Object> attributes = getSessionAttributeMap(windowId);
      if (attributes == null) {
        if (isLoggingError())
          logError("Session attributes null for window ID " + windowId + ". Unable to set attribute " + pKey + ".");
      }
      else {
        // The map is handed back after the put, so the attribute store holds the updated map for
        // this window id.
        attributes.put(pKey, pValue);
        setSessionAttributeMap(windowId, attributes);
      }      
    }
  }
  
  /**
   * Sets an attribute directly on the session.
   * @param pKey the key to set. This is also the name/value pair key in an elementData properties file if one is used.
   * @param pValue the value to set. If preferSessionBacking is true, the value is private and cannot be shared.
   */
  public void setSessionAttribute (String pKey, Object pValue) {
   HttpSession session = ServletUtil.getCurrentRequest().getSession();
   setSessionAttribute(session, pKey, pValue);
  }
  
  /**
   * Sets an attribute directly on the session.
   * @param pSession the HttpSession.
   * @param pKey the key to set. This is also the name/value pair key in an elementData properties file if one is used.
   * @param pValue the value to set. If preferSessionBacking is true, the value is private and cannot be shared.
   */
  public synchronized void setSessionAttribute (HttpSession pSession, String pKey, Object pValue) {
   pSession.setAttribute(pKey, pValue);
  }
  
  /**
   * Sets a window-scoped session attribute.
   * @param pKey the key to set. This is also the name/value pair key in an elementData properties file if one is used.
   * @param pValue the value to set. If preferSessionBacking is true, the value is private and cannot be shared.
   */
  public void setAttribute (String pKey, Object pValue) {
    HttpSession session = ServletUtil.getCurrentRequest().getSession();
    setAttribute(session, pKey, pValue);
  }
  
  /**
   * Sets a window-scoped session attribute.
   * @param pWrapped the HttpSession (wrapper).
   * @param pKey the key to set. This is also the name/value pair key in an elementData properties file if one is used.
   * @param pValue the value to set. If preferSessionBacking is true, the value is private and cannot be shared.
   */
  public synchronized void setAttribute (HttpSession pWrapped, String pKey, Object pValue) {
    // Window binding is tried first. With no window id, the value falls through to the session
    // even when preferCookieBinding is false, so it is never dropped.
    boolean passThroughToCookieBinding = false;
    
    if (isPreferWindowBinding()) {
      String windowId = getWindowId();
      if (windowId == null) {
        passThroughToCookieBinding = true;
      }
      else {
        setWindowAttribute(pWrapped, pKey, pValue);
      }
    }

    // With both preferences on, the value is stored in both the window map and the session.
    if (isPreferCookieBinding() || passThroughToCookieBinding) {
      setSessionAttribute(pWrapped, pKey, pValue);
    }
   
  }
  
  /**
   * Returns a window-scoped session attribute.
   * @param pKey the key to get from the window-scoped map. This is also the name/value pair key in an elementData properties file if one is used.
   * @return the value from the session stored in the given key. It returns null if no data found.
   */
  public Object getWindowAttribute (String pKey) {
    HttpSession session = ServletUtil.getCurrentRequest().getSession();
    return getWindowAttribute(session, pKey);
  }
  
  /**
   * Returns a window-scoped session attribute.
   * @param pSession the HttpSession.
   * @param pKey the key to get from the window-scoped map. This is also the name/value pair key in an elementData properties file if one is used.
   * @return the value from the session stored in the given key. It returns null if no data found.
   */
  public synchronized Object getWindowAttribute (HttpSession pSession, String pKey) {
    // Null is returned for a missing window id, a missing map or a missing key, with no way to
    // tell these apart.
    Object value = null;
    
    String windowId = getWindowId();
    if (windowId == null) {
      if (isWarnIfNoWindowId()) {
        if (isLoggingWarning())
          logWarning("Window id not found getting attibute " + pKey + " for request " +  
              ServletUtil.getCurrentRequest().getRequestURL() + ". Unable to get window scoped attribute.");
      }
      else {
        if (isLoggingError())
          logError("Window id not found - cannot get attribute " + pKey + ".");
      }
    }
    else {
      Map<String, Object> attributes = getSessionAttributeMap(windowId);
      if (attributes == null) {
        if (isLoggingError()) {
          logError("Session attributes null for window ID " + windowId + ". Unable to get attribute " + pKey + ".");
        }      
      }
      else {
        value = attributes.get(pKey);
      }
    }
    
    return value;
  }
  
  /**
   * Returns a session attribute.
   * @param pKey the key to get from the window-scoped map. This is also the name/value pair key in an elementData properties file if one is used.
   * @return the value from the session stored in the given key. It returns null if no data found.
   */
  public Object getSessionAttribute (String pKey) {
    HttpSession session = ServletUtil.getCurrentRequest().getSession();
    return getSessionAttribute(session, pKey);
  }
  
  /**
   * Returns a session attribute.
   * @param pSession the HttpSession.
   * @param pKey the key to get from the window-scoped map. This is also the name/value pair key in an elementData properties file if one is used.
   * @return the value from the session stored in the given key. It returns null if no data found.
   */
  public synchronized Object getSessionAttribute (HttpSession pSession, String pKey) {
    return pSession.getAttribute(pKey);
  }
  
  /**
   * Returns a window-scoped session attribute.
   * @param pKey the key to get from the window-scoped map. This is also the name/value pair key in an elementData properties file if one is used.
   * @return the value from the session stored in the given key. It returns null if no data found.
   */
  public Object getAttribute (String pKey) {
    HttpSession session = ServletUtil.getCurrentRequest().getSession();
    return getAttribute(session, pKey);
  }

  /**
   * Returns a window-scoped session attribute.
   * @param pWrapped the HttpSession (wrapper).
   * @param pKey the key to get from the window-scoped map. This is also the name/value pair key in an elementData properties file if one is used.
   * @return the value from the session stored in the given key. It returns null if no data found.
   */
  public synchronized Object getAttribute (HttpSession pWrapped, String pKey) {
    // Mirrors setAttribute: the window store first, then the session when it is preferred or no
    // window id exists.
    Object value = null;
    boolean passThroughToCookieBinding = false;
    
    if (isPreferWindowBinding()) {
      String windowId = getWindowId();
      
      if(windowId == null) {
        passThroughToCookieBinding = true;
      }
      else {
        value = getWindowAttribute(pWrapped, pKey);
      }        
    } 

    // When cookie binding is preferred, the session value replaces any value read from the window
    // map, even if the session holds null.
    if (isPreferCookieBinding() || passThroughToCookieBinding) {
      value = getSessionAttribute(pWrapped, pKey);
    }
    
    return value;
  }

  /**
   * Removes a window-scoped session attribute.
   * @param pKey the key to remove from the window-scoped map.
   */
  public void removeWindowAttribute (String pKey) {
    HttpSession session = ServletUtil.getCurrentRequest().getSession();
    removeWindowAttribute(session, pKey);
  }
  
  
  /**
   * Removes a window-scoped session attribute.
   * @param pSession the HttpSession.
   * @param pKey the key to remove from the window-scoped map.
   */
  public void removeWindowAttribute (HttpSession pSession, String pKey) {
    String windowId = getWindowId();
    if (windowId == null) {
      if (isWarnIfNoWindowId()) {
        if (isLoggingWarning())
          logWarning("Window id not found removing attibute " + pKey + " for request " 
              +  ServletUtil.getCurrentRequest().getRequestURL() + ". Not removing attribute.");
      }
      else {
        if (isLoggingError())
          logError("Window id not found - cannot remove attribute " + pKey + ".");
      }
    }
    else {
      Map<String, Object> attributes = getSessionAttributeMap(windowId);
      if (attributes == null) {
        if (isLoggingError())
          logError("Session attributes null for window ID " + windowId + ". Unable to remove attribute " + pKey + ".");
      }
      else {
        // Unlike setWindowAttribute, the map is not handed back after the change. The removal acts
        // on the map returned by getSessionAttributeMap.
        attributes.remove(pKey);

      } 
    }
  }
  
  /**
   * Removes an attribute directly from the session.
   * @param pKey the key to remove from the session.
   */
  public void removeCookieAttribute (String pKey) {
    HttpSession session = ServletUtil.getCurrentRequest().getSession();
    removeCookieAttribute (session, pKey);
  }
  
  /**
   * Removes an attribute directly from the session.
   * @param pSession the HttpSession.
   * @param pKey the key to remove from the session.
   */
  public void removeCookieAttribute (HttpSession pSession, String pKey) {
    pSession.removeAttribute(pKey);  
    }
  
  /**
   * Removes a window-scoped session attribute.
   * @param pKey the key to remove from the window-scoped map.
   */
  public void removeAttribute (String pKey) {
    HttpSession session = ServletUtil.getCurrentRequest().getSession();
    removeAttribute(session, pKey);
  }
  
  /**
   * Removes a window-scoped session attribute.
   * @param pSession the HttpSession.
   * @param pKey the key to remove from the window-scoped map.
   */
  public void removeAttribute (HttpSession pSession, String pKey) {
    // Removes from the stores that setAttribute writes to under the current preferences. A value
    // written under other settings may remain in the other store.
    boolean passThroughToCookieBinding = false;
    
    if (isPreferWindowBinding()) {
      String windowId = getWindowId();
      if (windowId == null) {
        passThroughToCookieBinding = true;
      }
      else {
            removeWindowAttribute(pSession, pKey);      
        }
    }

    if (isPreferCookieBinding() || passThroughToCookieBinding) {
      removeCookieAttribute(pSession, pKey);
    }
    
   }
  
  /**
   * Removes all window-scoped session attributes of the current window.
   */
  public void clearAttributes ()  throws ObjectNotFoundException, PersistenceException {
    HttpSession session = ServletUtil.getCurrentRequest().getSession();
    clearAttributes(session);
  }

  /**
   * Removes all window-scoped session attributes of the current window.
   * @param pSession the HttpSession.
   */
  public void clearAttributes (HttpSession pSession)  throws ObjectNotFoundException, PersistenceException {
    // Only the current window's map is emptied. Attributes set directly on the session stay.
    String windowId = getWindowId();
    if (windowId == null) {
      if (isWarnIfNoWindowId()) {
        if (isLoggingWarning())
          logWarning("Window id not found clearing attibute map  for request " 
              +  ServletUtil.getCurrentRequest().getRequestURL() + ". Not removing attribute.");
      }
      else {
        if (isLoggingError())
          logError("Window id not found - cannot clear  attribute map.");
      }
    }
    else {
      Map<String, Object> attributes = getSessionAttributeMap(windowId);
      if (attributes == null) {
        if (isLoggingError())
          logError("Session attributes null for window ID " + windowId + ". Unable to clear attribute map.");
      }
      else {
        attributes.clear();
      } 
    }

  }

  /**
   * Called after a session timeout has been detected. Does nothing in this implementation.
   * @param pSessionId the session id that has timed out.
   */
  public void clearAttributesOnTimeout (String pSessionId) throws ObjectNotFoundException, PersistenceException {
    
  }

  /**
   * Returns a new window id.
   */
  public String getNewWindowId () {
    // Ids come from WindowScopeManager, the same source getWindowId reads.
    return WindowScopeManager.generateId();
  }
  /**
   * Looks up a session attribute by key; this implementation always returns null.
   * @param pSessionId the session id of the http session
   * @param pKey the key of the attribute
   */
  public Object getSessionAttributeByKey(String pSessionId, String pKey) {
    return null;
  }
  
  /**
   * Looks up a window attribute by key; this implementation always returns null.
   * @param pSessionId the session id of the http session
   * @param pWindowId the window id
   * @param pKey the key of the attribute
   */
  public Object getWindowAttributeByKey(String pSessionId, String pWindowId, String pKey) {
    return null;
  }
  
  /**
   * Saves a serialized window attribute. Does nothing in this implementation.
   * @param pWindowAttribute the window attribute item to persist.
   */
  public void saveWindowAttribute(Object pWindowAttribute) throws ObjectNotFoundException, PersistenceException  {
  }

  /**
   * Removes a serialized window attribute. Does nothing in this implementation.
   * @param pSessionId the session id to use for removal.
   * @param pWindowId the window attribute item to remove for the given session.
   * @param pWindowAttributeKey the key attribute item to remove for the given session id and window id.
   */
  public void removeWindowAttribute(String pSessionId, String pWindowId, String pWindowAttributeKey) {
    return;
  }
  
  /**
   * Returns an empty collection of window attributes.
   */
  public Collection getRepositoryAttributeCollection(String pWindowId) {
    // A new empty list on each call, so callers may modify it.
    Collection windowAttributes = new ArrayList();
    return windowAttributes;
  }
  
  /**
   * returns a map of attributes that are in the session
   * @param pWindowId the window id
   */
  public Map<String, Object> getSessionAttributeMap(String pWindowId) {

    // Passing true to resolveName creates the component if it is absent. getAttributes can still
    // return null for an unknown window id, which callers log as an error.
    StateHolderAttributeMap attributeMap = 
        (StateHolderAttributeMap)ServletUtil.getCurrentRequest()
                      .resolveName("/atg/svc/state/StateHolderAttributeMap", true);
    Map<String, Object> attributes = attributeMap.getAttributes(pWindowId);
    return attributes;
  }
  
  /**
   * sets a new Map containing given attributes.
   * @param pWindowId the window id
   * @param pAttributes the new attributes Map
   */
  public void setSessionAttributeMap(String pWindowId, Map<String, Object> pAttributes) {

    StateHolderAttributeMap attributeMap = 
        (StateHolderAttributeMap)ServletUtil.getCurrentRequest()
                      .resolveName("/atg/svc/state/StateHolderAttributeMap", true);
    attributeMap.setAttributes(pWindowId,pAttributes);
  }

  
  /**
   * get the validity of session
   * @return boolean indicating the validity
   * @param pWindowId the window id to check
   */
  public boolean getIsSessionValid(String pWindowId) {
    // A null window id counts as valid. An id the session holds no attribute map for is invalid.
    boolean isSessionValid = true;
    StateHolderAttributeMap attributeMap = 
    (StateHolderAttributeMap)ServletUtil.getCurrentRequest()
                  .resolveName("/atg/svc/state/StateHolderAttributeMap", true);
    if (pWindowId != null)
       if (attributeMap.getAllAttributes().get(pWindowId) == null )
          isSessionValid = false;

    return isSessionValid;        
    
  }

  /**
   * Returns the attribute value of pKey for a new window; this implementation always returns null.
   * @param pSessionId the session id of the http session
   * @param pWindowId the window id
   * @param pKey the key of the attribute
   */
  public Object getNewWindowAttribute(String pSessionId, String pWindowId, String pKey) {
    return null;
  }
  
  /**
   * This method returns the singleton state holder service
   * @return the state holder service object
   */
  public static StateHolderService getInstance () {
    // Resolved through the current request, so this can only be used while a request is being
    // handled.
    return (StateHolderService)ServletUtil.getCurrentRequest().resolveName(COMPONENT_PATH);
  }
  
}
