package atg.svc.agent.ui.formhandlers;

import atg.core.util.ResourceUtils;
import atg.core.util.StringUtils;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.svc.agent.environment.EnvironmentChangeFormHandler;
import atg.svc.agent.environment.EnvironmentException;
import atg.svc.agent.environment.EnvironmentTools;
import atg.svc.agent.environment.TicketDispositionOptions;
import atg.svc.agent.ticketing.Messages;
import atg.svc.repository.beans.RecentTicketsType;
import atg.web.messaging.RequestMessage;

import java.io.IOException;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;

//------------------------------------------------------------------------------
/** 
 * This class extends EnvironmentChangeFormHandler to provide the handling
 * of an agent's change of the active ticket.
 */
public class ChangeActiveTicketFormHandler extends EnvironmentChangeFormHandler
{ 
  
  //----------------------------------------
  public static String CLASS_VERSION = 
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/formhandlers/ChangeActiveTicketFormHandler.java#2 $$Change: 768842 $";

  
  //----------------------------------------
  /**
   * The properties file that stores message bundles for use by 
   * the Ticketing package.
   */
  protected static final String TICKETINGRESOURCES = "atg.svc.agent.ticketing.Messages";

  //----------------------------------------
  /**
   * This stores the Java ResourceBundle created from the adjacent properties files.
   */
  protected final ResourceBundle sTicketingResourceBundle = 
          ResourceUtils.getBundle(TICKETINGRESOURCES);
  

  // ------------------------------------------------
  /**
   * If the passed-in environment change key is blank, then we determine 
   * which state to change to and set this current state machine's
   * value to one of the following.
   * 
   *   1) If there is a pushed ticket waiting in the queue, then we change
   *      to that pushed ticket.
   *   2) Otherwise, we will transition to a new ticket.
   *      
   *
   * @param pEnvironmentChangeKey - the environment change key.
   * @param pInputParameters - a map whose values should be put into the input fields.
   * @param pTicketDispositionOptions - options for a operating on the ticket we are leaving
   * @param pDoWarnings - whether or not to do warnings
   * @param pRequest - the form's request.
   * @param pResponse - the form's response
   * @exception EnvironmentException - thrown if there is an error in this method.
   */
  @Override
  protected void initChangeState (String pEnvironmentChangeKey, Map pInputParameters, 
          TicketDispositionOptions pTicketDispositionOptions, boolean pDoWarnings, DynamoHttpServletRequest pRequest,
          DynamoHttpServletResponse pResponse)
    throws EnvironmentException
  { 
    // isBlank covers null, empty and whitespace-only keys. A non-blank key passes through
    // unchanged.
    String changeKey = pEnvironmentChangeKey;
    if(StringUtils.isBlank(changeKey))
    {
      // Pushed tickets are looked up for this application and the current agent only.
      RepositoryItem nextTicket = getTicketingTools().getNextPushedTicket(getApplicationName(),getEnvironmentTools().getAgentProfile()); 
      // pInputParameters must be mutable, because the pushed ticket's id is written into it under
      // "ticketId" for the parent's state change.
      if(nextTicket!= null) {
        // The agent does have a pushed ticket in his queue, and should change to the next pushed ticket.
        pInputParameters.put("ticketId", nextTicket.getRepositoryId());
        changeKey = "changeActiveTicket";
      }
      else
      {     
        // No pushed tickets exist.  The agent needs to have a new ticket.
        changeKey = "newTicket";
      }     
    }
    // By this point changeKey is never blank: it is either the caller's key, "changeActiveTicket"
    // or "newTicket".
    super.initChangeState(changeKey, pInputParameters, pTicketDispositionOptions, pDoWarnings, pRequest, pResponse);
  }


  //------------------------------------------------
  /**
   * This is overrides super's hook mechanism to allow parties outside of this
   * class to "hooked into" our base state machine and change our request's
   * environment.
   *
   * @param pRequest - the form's request
   * @param pResponse - the form's response
   * @return whether or not processing should continue.  NOTE: super returns
   * false if the base or sub state machines were in the form error state.  We
   * override this meaning and use the return value to determine whether or not
   * we are still have a successful environment transition.  Consequently, in this
   * method's processing we check our own form error flag to determine whether or
   * or not to do our processing.
   * @exception ServletException - if an error occurs in the servlet environment.
   * @exception IOException - if there is an I/O error involved with the operation.
   */
  @Override
  protected boolean postChangeEnvironment (DynamoHttpServletRequest pRequest,
                                           DynamoHttpServletResponse pResponse)
   throws ServletException, IOException
  { 
    // super handles it's own form error and may wish to canceled subsequent processing.
    if (!super.postChangeEnvironment(pRequest, pResponse)) {
      // A false result from the parent stops all further processing, including the recent-ticket
      // update and the message.
      return false;
    }
    
    // We should only do the following if we had successfully changed our state..
    if (getFormError())
    { 
      // A form error still returns true, so processing continues, but nothing is recorded and no
      // message is added.
      return true;
    }
    
    //
    // Record a non-transient active ticket as worked in the recent tickets.
    //
    EnvironmentTools envtools = getEnvironmentTools();
    RepositoryItem currentTicket = envtools.getActiveTicket();
    // This relies on a successful change leaving an active ticket; a null ticket here would throw
    // NullPointerException.
    if (!currentTicket.isTransient())
    {
      // Transient tickets are never recorded as worked, but they still get the confirmation
      // message below.
      getTicketingTools().updateRecentTickets (currentTicket.getRepositoryId(), RecentTicketsType.getWorked());
    }
    
    // Add a confirmation message naming the active ticket.
    String[] msgArgs = { currentTicket.getRepositoryId() };
    // The message names the ticket by its repository id, whether or not the ticket is transient.
    RequestMessage message = new RequestMessage();
    message.setSummary(Messages.getString("activeTicketMessage", msgArgs));
    message.setType("confirmation");
    getMessageTools().addMessage(message);

    return true;
  }

}
