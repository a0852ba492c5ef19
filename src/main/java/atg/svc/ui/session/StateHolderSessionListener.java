/*
 * When a servlet session is destroyed, reads a component path from a web application init
 * parameter, resolves that path in the global Nucleus and asks the resolved state holder service
 * to clear the attributes tied to the session's id. Session creation does nothing.
 */
package atg.svc.ui.session;

import atg.nucleus.Nucleus;
import atg.svc.repository.service.StateHolderService;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.svc.repository.service.exception.PersistenceException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * Servlet session listener that clears state holder service attributes when a session is destroyed.
 *
 */
public class StateHolderSessionListener 
  implements HttpSessionListener
{
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/UI/src/classes/atg/svc/ui/session/StateHolderSessionListener.java#2 $$Change: 768842 $";

  /** Init parameter that contains StateHolderService path. */
  public static String STATE_HOLDER_SERVICE_PARAMETER = "state-holder-service";

  /** Session created callback. */
  public void sessionCreated(HttpSessionEvent pHttpSessionEvent) { }

  /** Session destroyed callback. */
  public void sessionDestroyed(HttpSessionEvent pHttpSessionEvent) 
  {
    ServletContext servletContext = pHttpSessionEvent.getSession().getServletContext();
    String stateHolderServicePath = servletContext.getInitParameter(STATE_HOLDER_SERVICE_PARAMETER);
    // With no init parameter configured, the listener does nothing.
    if (stateHolderServicePath != null)
    {
      // The cast assumes the resolved component implements StateHolderService; if it does not, a
      // ClassCastException escapes this callback.
      StateHolderService stateHolderService = (StateHolderService)Nucleus.getGlobalNucleus().resolveName(stateHolderServicePath, true);
      if (stateHolderService != null)
      {
        try
        {
          // Not-found and persistence failures are swallowed, so session teardown continues even
          // when clearing fails.
          stateHolderService.clearAttributesOnTimeout(pHttpSessionEvent.getSession().getId());
        }
        catch (ObjectNotFoundException e) {}
        catch (PersistenceException e) {}
      }
    }
  }
    
}
