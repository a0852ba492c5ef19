/*
 * Validates the duplicate ticket id from the ticket disposition options before the inherited
 * environment change goes ahead, and adds a localized form error when no ticket with that id can
 * be loaded.
 */
package atg.svc.agent.ui.formhandlers;

import atg.droplet.DropletException;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.svc.agent.environment.TicketDispositionOptions;
import atg.svc.agent.ticketing.Messages;
import atg.ticketing.TicketingException;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * A form handler used to close a ticket as a duplicate.
 */
public class CloseTicketAsDuplicate extends ChangeActiveTicketFormHandler {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/formhandlers/CloseTicketAsDuplicate.java#2 $$Change: 768842 $";

  /**
   * Called prior to changing the agent's environment. In this case it verifies
   * that the duplicate ticket is valid
   */
  @Override
  protected boolean preChangeEnvironment(DynamoHttpServletRequest pRequest,
                                         DynamoHttpServletResponse pResponse)
      throws ServletException, IOException
  {
    // The id comes from the disposition options' input parameters, so it is only present when that
    // option was submitted.
    String duplicateTicketId = (String) getTicketDispositionOptions().getInputParameters()
          .get(TicketDispositionOptions.CLOSEASDUP_TICKETID);
    // With no id given, the lookup is skipped and only the superclass check runs.
    if (duplicateTicketId != null) {
      RepositoryItem ticket = null;

      try {
        ticket = getEnvironmentTools().getTicketingManager().getTicketByID(duplicateTicketId);
      } 
      catch (TicketingException e) {
        if (isLoggingError())
          logError(e);
      }

      if (ticket == null) {
        addFormException(new DropletException(Messages.getString("unableToFindTicketWithId",
                                                                 getUserLocale(),
                                                                 new String[] { duplicateTicketId })));

        // Returns here without calling the superclass, so an invalid duplicate id stops any
        // further checks.
        return true;
      }
    }

    return super.preChangeEnvironment(pRequest,
                                      pResponse);
  }

}
