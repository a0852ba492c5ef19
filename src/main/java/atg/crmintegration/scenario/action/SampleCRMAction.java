/*
 * Scenario action that reads the message from the process context and, when that message is a
 * CreateTicketMessage and debug logging is on, logs its application name and the ticket's
 * repository id. All logging and log-level checks go through an ActionHelper component. The
 * component is looked up in the global Nucleus on first use and cached in a static field, so every
 * instance of the action shares one helper and its log settings. A null message is rejected with
 * an exception, and messages of any other type are passed over without output.
 */
package atg.crmintegration.scenario.action;

import atg.nucleus.Nucleus;
import atg.nucleus.naming.ComponentName;
import atg.process.ProcessException;
import atg.process.ProcessExecutionContext;
import atg.process.action.ActionImpl;
import atg.repository.RepositoryItem;
import atg.ticketing.messages.CreateTicketMessage;

import java.util.Map;

/**
 * Sample scenario action that logs details of a CreateTicketMessage.
 */
public class SampleCRMAction extends ActionImpl {
	/**
	 * Class Version.
	 */
	public static String CLASS_VERSION =
		"$Id: //application/service/version/10.2/SampleCRMClient/src/classes/atg/crmintegration/scenario/action/SampleCRMAction.java#3 $$Change: 788278 $";
	
	/**
	 * Name of the Helper Component used by this Action
	 */
	public static final String ACTION_HELPER_COMPONENT_NAME =
            "/atg/samplecrmclient/ActionHelper";
	
  /**
   * This is the JMS message type for search event.
   */
  public static final String SEARCH_MSG_JMS_TYPE = 
    "atg.svc.selfsvc.events.SearchEvent";

   /**
   * This is the JMS message type for browse event.
   */
  public static final String BROWSE_MSG_JMS_TYPE = 
    "atg.svc.selfsvc.events.BrowseEvent";


	/** ComponentName of the ActionHelper */
	private static ComponentName HELPER_COMPONENT=ComponentName.getComponentName(ACTION_HELPER_COMPONENT_NAME);

	/**
	 * The Helper component to be used.
	 */
	static ActionHelper sHelper=null;
	
	/**
	 * Resolve name of HELPER_COMPONENT from nucleus and return it
	 */
	ActionHelper getHelper ()
		throws ProcessException
	{
		// The lookup runs only while the static field is still null, and the check is not
		// synchronized, so two threads may both perform it; if resolveName returns null, the
		// lookup is simply tried again on the next call.
		if (sHelper==null)
			sHelper = (ActionHelper) Nucleus.getGlobalNucleus().resolveName(HELPER_COMPONENT);
		return sHelper;
	}

	/**
	 * Log some output
	 */
	void logDebug (String pStr)
		throws ProcessException
	{getHelper().logDebug(getClass().getName()+" : "+pStr);}

	/**
	 * Log some output
	 */
	void logError (Exception pE)
		throws ProcessException
	{getHelper().logError(getClass().getName()+" : "+pE);}
	
	/**
	 * Log some output
	 */
	void logError (String pStr)
		throws ProcessException
	{getHelper().logError(pStr);}


	/**
	 * Ask if is Logging Error 
	 */
  boolean isLoggingError ()
		throws ProcessException
	{return getHelper().isLoggingError();}

	/**
	 * Ask if is Logging Debug
	 */
	boolean isLoggingDebug ()
		throws ProcessException
	{return getHelper().isLoggingDebug();}

	/**
	 * empty constructor
	 */
	public SampleCRMAction() {}
	
	/**
	 * Initializes the action with some parameter values
	 * @param pParameters parameter values defined in the configuration 
	 */
	public void initialize(Map pParameters) throws ProcessException 
	{
	 	/*-- pParameters are not used at present
	 	*/
	}
	
	/**
	 * Executes the action
	 * @param pContext the context of the process execution 
	 */
	protected void executeAction(ProcessExecutionContext pContext) throws ProcessException {

     // Every log-level check goes through getHelper, so this first check is what triggers the
     // Nucleus lookup on the action's first run.
     if(isLoggingDebug()) {
	     logDebug("Entering executeAction()");
     }
  
     Object lMsg = pContext.getMessage();
     /*
     ** Check if Message is null
     */
     if(lMsg == null) {
        // A missing message stops the action with a ProcessException instead of being ignored like
        // an unrecognised message type.
        throw new ProcessException("Message is Null");
     } else if(lMsg instanceof CreateTicketMessage) {
        // Both log lines sit inside the debug check, so with debug logging off a
        // CreateTicketMessage is not examined at all.
        if(isLoggingDebug()) {
          logDebug("Application Name value is :" + ((CreateTicketMessage)lMsg).getApplicationName()); 
          RepositoryItem nTicket = ((CreateTicketMessage)lMsg).getTicket();
          if(nTicket != null) {
            // The value logged is the ticket's repository id, whatever the label says; when the
            // message carries no ticket, only the application name is logged.
            logDebug("Comment value is :" + nTicket.getRepositoryId());
          } // end if(nTicket != null)
        }
     } // end if else 
    
  } // end of executeAction(ProcessExecutionContext pContext)
	
}
