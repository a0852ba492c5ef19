package atg.svc.ticketing;

import atg.beans.DynamicBeanMap;
import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.ticketing.TicketingException;
import atg.ticketing.TicketingManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * holds current ticket as known by the UI
 */
public class TicketHolder extends GenericService {

  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/ticketing/TicketHolder.java#2 $$Change: 768842 $";

  /**
   * ticket attribute name
   */
  public static final String CURRENT_TICKET_ATTRIBUTE = "currentTicket"; //$NON-NLS-1$

  private RepositoryItem m_currentTicket;
  private TicketingManager m_ticketingManager;
  private boolean m_editing;
  protected HashMap mWindowTicketHolders = new HashMap(16);

  public void setTicketingManager(TicketingManager ticketingManager) {
    m_ticketingManager = ticketingManager;
  }

  /**
   * returns the tickets manager.
   *
   * @return
   */
  public TicketingManager getTicketingManager() {
    return m_ticketingManager;
  }

  public RepositoryItem getCurrentTicket() {
    // With no current ticket, this only logs the window id at debug level. The return value is
    // still null.
    if (m_currentTicket == null) {
      // no current ticket: report the window id of the current request
      DynamoHttpServletRequest request =
        ServletUtil.getCurrentRequest();
      // Outside a request there is no window id to report.
      if (request == null)
        return null;
      // Set by the state holder pipeline under "_windowid". It may be null.
      String windowId = (String)request.getAttribute("_windowid");
      if (isLoggingDebug())
        logDebug("Unable to get current ticket for " + "windowId " + windowId);
    }
    return m_currentTicket;
  }

  /**
   * Returns the current ticket as a map.
   */

  public Map getCurrentTicketAsMap() {
    // A null current ticket is passed to DynamicBeanMap as is.
    return (new DynamicBeanMap(getCurrentTicket(), true));
  }

  /**
   * Any set, even of the same ticket or of null, resets editing to false.
   */
  public void setCurrentTicket(RepositoryItem currentTicket) {
    m_currentTicket = currentTicket;
    // a new current ticket is set. It is not being edited.
    setEditing(false);
  }

  public boolean isEditing() {
    return m_editing;
  }

  public void setEditing(boolean editing) {
    m_editing = editing;
  }

  /**
   * Answer boolean flag to reflect if the current ticket is a transient object.
   *
   * @return
   */

  public boolean getCurrentTicketIsTransient() {
    // No current ticket counts as transient.
    if (getCurrentTicket() == null)
      return true;
    return getCurrentTicket().isTransient();
  }

  /**
   * Answer boolean flag to reflect  the current ticket is closed already or not.
   *
   * @return
   */

  public boolean getCurrentTicketIsClosed() {
    RepositoryItem ticket = getCurrentTicket();
    if (ticket != null) {
      // Defaults to closed, so a TicketingException reports the ticket as closed. That error is
      // logged only at debug level.
      boolean isClosed = true;
      try {
        isClosed = getTicketingManager().isTicketClosed(ticket);
      }
      catch (TicketingException exc) {
        if (isLoggingDebug())
          logDebug("Unable to tell if ticket is closed", exc);
      }
      return isClosed;
    }
    else
      return true;
  }

}
