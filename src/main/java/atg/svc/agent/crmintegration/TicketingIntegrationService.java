package atg.svc.agent.crmintegration;

import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;
import atg.ticketing.TicketingException;
import atg.ticketing.TicketingManager;
import atg.userprofiling.ProfileTools;

/**
 * The main purpose of this service is to provide convenience methods for interacting with the ATG Ticketing module.
 * These operations support ticketing operations in the context of a specific configuration.
 * 
 */
public class TicketingIntegrationService extends GenericService {
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/crmintegration/TicketingIntegrationService.java#2 $$Change: 768842 $";
	/******************************************************************************
	 * Member variables
	 *****************************************************************************/	
	private TicketingManager		mTicketingManager;
	private String					mSourceApplication;
	private String					mCreationChannel;
	/**
	 * Query run by findTicket with two positional parameters, the system first and the id second.
	 */
	private String					mFindTicketQuery;
	private boolean					mSaveTicketOnCreate;
	private ProfileTools			mProfileTools;
	/******************************************************************************
	 * Getters/Setters
	 *****************************************************************************/
  /**
   * Set to the ticketing manager component
   * 
   * @beaninfo description: the ticketing manager to use
   **/
	public void setTicketingManager(TicketingManager pTicketingManager) {
		mTicketingManager = pTicketingManager;
	}
	public TicketingManager getTicketingManager() {
		return mTicketingManager;
	}
	public void setSourceApplication(String pSourceApplication) {
		mSourceApplication = pSourceApplication;
	}
	public String getSourceApplication() {
		return mSourceApplication;
	}
	public void setCreationChannel(String pCreationChannel) {
		mCreationChannel = pCreationChannel;
	}
	public String getCreationChannel() {
		return mCreationChannel;
	}
	public void setFindTicketQuery(String pFindTicketQuery) {
		mFindTicketQuery = pFindTicketQuery;
	}
	public String getFindTicketQuery() {
		return mFindTicketQuery;
	}
	public void setSaveTicketOnCreate(boolean pSaveTicketOnCreate) {
		mSaveTicketOnCreate = pSaveTicketOnCreate;
	}
	public boolean isSaveTicketOnCreate() {
		return mSaveTicketOnCreate;
	}
	public void setProfileTools(ProfileTools pProfileTools) {
		mProfileTools = pProfileTools;
	}
	public ProfileTools getProfileTools() {
		return mProfileTools;
	}
	/******************************************************************************
	 * Public methods
	 *****************************************************************************/
	public boolean changeExternalTicketId(String pExternalTicketSystem, String pOldExternalTicketId, String pNewExternalTicketId, String pLogin, String pPassword) {
		boolean success = false;
		RepositoryItem agentProfile = null;
		if (pLogin != null) {
			if (pPassword != null) {
				agentProfile = getProfileTools().getItem(pLogin, pPassword);
			} else {
				agentProfile = getProfileTools().getItem(pLogin, null);
			}
		}
		try {
			if(agentProfile!=null) {
				success = changeExternalTicketId(pExternalTicketSystem, pOldExternalTicketId, pNewExternalTicketId, agentProfile);
			}
		} catch (TicketingException e) {
			if (isLoggingError()) {
				logError(e);
			}
		}
		return success;
	}

	/**
	 * Finds the ticket by its old external id, points it at the new id and saves it as the given
	 * agent. It returns false when no ticket matches. Search and save failures propagate to the
	 * caller.
	 */
	public boolean changeExternalTicketId(String pExternalTicketSystem, String pOldExternalTicketId, String pNewExternalTicketId, RepositoryItem pAgentProfile) throws TicketingException {
		boolean success = false;
		RepositoryItem ticket = findTicket(pExternalTicketSystem, pOldExternalTicketId);
		if (ticket != null) {
			// The external system is passed unchanged, so only the id changes.
			getTicketingManager().setExternalTicket(ticket, pExternalTicketSystem, pNewExternalTicketId);
			getTicketingManager().saveTicket(ticket, pAgentProfile);
			success = true;
			if (isLoggingDebug() && success) {
				logDebug("success: changed external ticket id from: " + pOldExternalTicketId + " to: " + pNewExternalTicketId
					+ " on ticket: " + ticket.getRepositoryId() + " for system: " + pExternalTicketSystem);
			}
		}
		if (!success && isLoggingDebug()) {
			logDebug("failed: could not change external ticket id from: " + pOldExternalTicketId + " to: " + pNewExternalTicketId + " for system: " + pExternalTicketSystem);
		}
		return success;
	}
	/**
	 * Creates a ticket and associates an external ticket id to an external system.
	 * 
	 * @param pExternalTicketSystem external ticket system
	 * @param pExternalTicketId external ticket id
	 * @param pAgentProfile the agent profile
	 * @return the ticket item
	 * @throws TicketingException if an exception occurs
	 */
	public RepositoryItem createTicket(String pExternalTicketSystem, String pExternalTicketId, RepositoryItem pAgentProfile) throws TicketingException {
		// Uses the configured source application and creation channel, and passes null for the
		// other two arguments. When saveTicketOnCreate is set, the save happens before the
		// external id is attached. This method does not save again afterwards.
		RepositoryItem ticket = getTicketingManager().createTicket(getSourceApplication(), pAgentProfile, null, getCreationChannel(), null);
		if(isSaveTicketOnCreate()) {
			getTicketingManager().saveTicket(ticket, pAgentProfile);
		}
		getTicketingManager().setExternalTicket(ticket, pExternalTicketSystem, pExternalTicketId);
		return ticket;
	}
	/**
	 * Finds the ticket associated to an external ticket id of an external system.
	 * 
	 * @param pExternalTicketSystem external ticket system
	 * @param pExternalTicketId external ticket id
	 * @return the first matching ticket item, or null if none is found
	 * @throws TicketingException if an exception occurs
	 */
	public RepositoryItem findTicket(String pExternalTicketSystem, String pExternalTicketId) throws TicketingException {
		// The order must match the placeholders in findTicketQuery: system, then id.
		String[] params = new String[2];
		params[0] = pExternalTicketSystem;
		params[1] = pExternalTicketId;
		RepositoryItem[] results = getTicketingManager().searchTickets(getFindTicketQuery(), params);
		if (results != null) {
			// Only the first match is returned and any others are ignored. A null or empty result
			// gives null.
			if (results.length >= 1) {
				return results[0];
			}
		}
		return null;
	}
}
