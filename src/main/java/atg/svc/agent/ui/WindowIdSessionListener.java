package atg.svc.agent.ui;

import atg.nucleus.Nucleus;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

//------------------------------------------------------------------------------
/**
 * This class implements the HttpSessionListener and delegates to the 
 * WindowIdManager when the Session expires. This is done so that all window.names
 * in the WindowIdManager mapping tied to this session get removed.
 * 
 * This is all done iff {@link #WINDOW_ID_MANAGER_SERVICE_PARAMETER} is set 
 * in the web.xml. If it is not set, then this class is a no-op.
 * 
 *
 */
public class WindowIdSessionListener implements HttpSessionListener
{
  
  // ---------------------------------------  
   /**
   * Class version string
  */
  public static String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/WindowIdSessionListener.java#2 $$Change: 768842 $";

  /**
   * Name of the servlet context init parameter that holds the Nucleus path of the WindowIdManager.
   */
  public static String WINDOW_ID_MANAGER_SERVICE_PARAMETER = 
    "window-id-manager-service";

  //---------------------------------------------  
  public void sessionCreated(HttpSessionEvent pHttpSessionEvent)
  {
      // Nothing to do when a session is created.
  }

  //---------------------------------------------  
  public void sessionDestroyed(HttpSessionEvent pHttpSessionEvent)
  {
      ServletContext servletContext = pHttpSessionEvent.getSession().getServletContext();
      String windowIdManagerServicePath = servletContext.getInitParameter(WINDOW_ID_MANAGER_SERVICE_PARAMETER);
      
      // Without the init parameter, the listener does nothing when a session ends.
      if( windowIdManagerServicePath != null ){
        // The path must name a WindowIdManager; any other component type throws ClassCastException
        // on this cast.
        WindowIdManager mgr = (WindowIdManager)Nucleus.getGlobalNucleus().resolveName(windowIdManagerServicePath, true);
        if( mgr != null ){
          // Removal is keyed by the ending session's id, so it must be the same id that was passed
          // to addWindowId.
          mgr.removeWindowIds(pHttpSessionEvent.getSession().getId());
        }
      }
  }

} // end WindowIdSessionListener
