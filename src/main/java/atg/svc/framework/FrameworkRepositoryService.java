package atg.svc.framework;

import atg.svc.exception.SvcException;
import atg.svc.framework.repository.beans.PanelDefinition;
import atg.svc.framework.repository.beans.PanelStackDefinition;
import atg.svc.repository.service.FrameworkBaseService;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.svc.repository.service.exception.PersistenceException;

/**
 * FrameworkRepositoryService provides access to framework repository objects
 */
public class FrameworkRepositoryService extends
		FrameworkBaseService {

  /**
   * Class version string
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/FrameworkRepositoryService.java#2 $$Change: 768842 $";
    /**
     * Application id
     */
    public static final String SELF_SERVICE_APPLICATION_ID = "selfService";

    /**
     * Application id
     */
    public static final String WORKSPACE_APPLICATION_ID = "workspace";

	/**
	 * Find the PanelStackDefinition with a given site id and panel stack id
	 * 
	 * @param pAppId
	 *            The APP id. Can be FrameworkRepositoryService's selfService or
	 *            workspace.
	 * @param pSiteId
	 *            The site id
	 * @param pPanelStackId
	 *            The PanelStackDefinition id
	 * @return The PanelStackDefinition item, or null.
	 * @throws ObjectNotFoundException
	 *             If the PanelStackDefinition could not be found
	 * @throws SvcException
	 *             If there is a repository problem
	 */
	public PanelStackDefinition findPanelStackDefinitionBySiteAndId(
			String pAppId, String pSiteId, String pPanelStackId)
			throws ObjectNotFoundException, SvcException {
		// Arguments are checked before any repository call, so bad input surfaces as SvcException
		// and never as a lookup failure. The site id is checked first, so a call with several null
		// arguments reports the site id.
		if (pSiteId == null) {
			throw new SvcException("Invalid argument - null pSiteId");
		}

        if (pAppId == null) {
            throw new SvcException("Invalid argument - null pAppId");
        }

        // Only the two application ids are accepted, compared case-sensitively, so "SelfService"
        // is rejected. pAppId is already known to be non-null here, so equals cannot throw.
        if (!pAppId.equals(SELF_SERVICE_APPLICATION_ID)
                && !pAppId.equals(WORKSPACE_APPLICATION_ID)) {
            throw new SvcException("Unknown app type " + pAppId);
        }

		if (pPanelStackId == null) {
			throw new SvcException("Invalid argument - null pPanelStackId");
		}

		// The home is reached through getServiceFrameworkXMLHomes() on every call; nothing is
		// cached in this class.
		try {
			return this.getServiceFrameworkXMLHomes()
					.getPanelStackDefinitionHome()
					.findBySiteIdAndPanelStackId(pAppId, pSiteId,pPanelStackId);
		} catch (javax.ejb.ObjectNotFoundException e) {
			// A finder miss is rethrown as the framework's ObjectNotFoundException, keeping the
			// EJB exception as cause. The message names all three keys for diagnosis.
			throw new ObjectNotFoundException(
					"Unable to find PanelStackDefinition with appId:"+pAppId+" siteId:" + pSiteId + " panelStackId:"
							+ pPanelStackId, e);
		} catch (Exception e) {
			// Every other failure, runtime exceptions included, becomes PersistenceException. This
			// catch must stay after the more specific one, or that catch becomes unreachable and
			// the class no longer compiles.
			throw new PersistenceException(
					"Error retrieving PanelStackDefinition with appId:"+pAppId+" siteId:" + pSiteId + " panelStackId:"
							+ pPanelStackId, e);
		}
	}

	/**
	 * Find the global PanelStackDefinition with a given panel stack id
	 * 
	 * @param pAppId appId
	 * @param pPanelStackId
	 *            The PanelStackDefinition id
	 * @return The PanelStackDefinition item, or null.
	 * @throws ObjectNotFoundException
	 *             If the PanelStackDefinition could not be found
	 * @throws SvcException
	 *             If there is a repository problem
	 */
	public PanelStackDefinition findGlobalPanelStackDefinitionById(
			String pAppId, String pPanelStackId)
			throws ObjectNotFoundException, SvcException {

        // The global lookup takes no site id, so only the app id and the panel stack id are
        // validated, in that order.
        if (pAppId == null) {
            throw new SvcException("Invalid argument - null pAppId");
        }

        if (!pAppId.equals(SELF_SERVICE_APPLICATION_ID)
                && !pAppId.equals(WORKSPACE_APPLICATION_ID)) {
            throw new SvcException("Unknown app type " + pAppId);
        }
        
		if (pPanelStackId == null) {
			throw new SvcException("Invalid argument - null pPanelStackId");
		}

		// Same lookup path as the site variant, but the finder is keyed only by app id and panel
		// stack id.
		try {
			return this.getServiceFrameworkXMLHomes()
					.getPanelStackDefinitionHome()
					.findByPanelStackId(pAppId, pPanelStackId);
		} catch (javax.ejb.ObjectNotFoundException e) {
			// The cause is kept and the message names both keys; the catch order rule above
			// applies here too.
			throw new ObjectNotFoundException(
					"Unable to find PanelStackDefinition with appId:"+pAppId+" panelStackId:" + pPanelStackId, e);
		} catch (Exception e) {
			throw new PersistenceException(
					"Error retrieving PanelStackDefinition with appId:"+pAppId+" panelStackId:" + pPanelStackId, e);
		}
	}

	/**
	 * Returns the panel stack definition for the given site and panel stack id.
	 * 
	 * @param pAppId
	 *            The APP id. Can be FrameworkRepositoryService's selfService or
     *            workspace.
	 * @param pSiteId
	 *            The site id.
	 * @param pPanelStackId
	 * 			  The panel stack id.
	 * @return The site panel stack definition.
	 * 
	 * @throws ObjectNotFoundException
	 *             If the panel stack definition cannot be found for the specified
	 *             panel stack id.
	 * @throws SvcException
	 *             If there is an error accessing the repository
	 */
	public PanelStackDefinition generateSitePanelStackDefinition(String pAppId, String pSiteId, String pPanelStackId)
		throws ObjectNotFoundException, SvcException {
        // Delegates unchanged to the site lookup, so its argument checks and exception mapping
        // apply as they are.
        PanelStackDefinition psd = findPanelStackDefinitionBySiteAndId(pAppId, pSiteId, pPanelStackId);

        return psd;

	}

    /**
     * Saving a PanelStackDefinition is not supported.
     *
     * @param pPanelStackDefinition The PanelStackDefinition item to save
     * @throws SvcException Always, wrapping an UnsupportedOperationException.
     */
    public void savePanelStackDefinition(PanelStackDefinition pPanelStackDefinition) throws SvcException {
        // Rejected on every call. The argument is never read, so even null gets the same
        // SvcException.
        throw new SvcException(new UnsupportedOperationException());
    }

	/**
	 * Find the PanelDefinition with a given site id and panel id
	 * 
	 * @param pAppId
	 *            The APP id. Can be FrameworkRepositoryService's selfService or
	 *            workspace.
	 * @param pSiteId
	 *            The site id
	 * @param pPanelId
	 *            The PanelDefinition id
	 * @return The PanelDefinition item, or null.
	 * @throws ObjectNotFoundException
	 *             If the PanelDefinition could not be found
	 * @throws SvcException
	 *             If there is a repository problem
	 */
	public PanelDefinition findPanelDefinitionBySiteAndId(String pAppId,
			String pSiteId, String pPanelId) 	
			throws ObjectNotFoundException, SvcException {
		
		// Same check order as the panel stack lookup: site id, then app id, then panel id.
		if (pSiteId == null) {
			throw new SvcException("Invalid argument - null pSiteId");
		}

        if (pAppId == null) {
            throw new SvcException("Invalid argument - null pAppId");
        }

        // The same two-value, case-sensitive whitelist as the panel stack methods; a new
        // application id must be added in all four finders.
        if (!pAppId.equals(SELF_SERVICE_APPLICATION_ID)
                && !pAppId.equals(WORKSPACE_APPLICATION_ID)) {
            throw new SvcException("Unknown app type " + pAppId);
        }

		if (pPanelId == null) {
			throw new SvcException("Invalid argument - null pPanelId");
		}

		// Panel definitions come from their own home, not from the panel stack home.
		try {
			return this.getServiceFrameworkXMLHomes()
					.getPanelDefinitionHome().findBySiteIdAndPanelId(pAppId, pSiteId, pPanelId);
		} catch (javax.ejb.ObjectNotFoundException e) {
			// Finder misses are mapped to the framework's ObjectNotFoundException with the cause
			// attached.
			throw new ObjectNotFoundException(
					"Unable to find PanelDefinition with appId:"+pAppId+" siteId:" + pSiteId + " panelId:" + pPanelId, e);
		} catch (Exception e) {
			// Must follow the specific catch; any other exception is wrapped as
			// PersistenceException.
			throw new PersistenceException(
					"Error retrieving PanelDefinition with appId:"+pAppId+" siteId:" + pSiteId + " panelId:" + pPanelId, e);
		}
	}

	/**
	 * Find the global PanelDefinition with a given panel id
	 * 
	 * @param pAppId appId
	 * @param pPanelId
	 *            The PanelDefinition id
	 * @return The PanelDefinition item, or null.
	 * @throws ObjectNotFoundException
	 *             If the PanelDefinition could not be found
	 * @throws SvcException
	 *             If there is a repository problem
	 */
	public PanelDefinition findGlobalPanelDefinitionById(String pAppId,
			String pPanelId) throws ObjectNotFoundException,
			SvcException {
		// No site id here; app id is validated before the whitelist check so equals never sees
		// null.
		if (pAppId == null) {
			throw new SvcException("Invalid argument - null pAppId");
		}

        if (!pAppId.equals(SELF_SERVICE_APPLICATION_ID)
                && !pAppId.equals(WORKSPACE_APPLICATION_ID)) {
            throw new SvcException("Unknown app type " + pAppId);
        }
        
        if (pPanelId == null) {
			throw new SvcException("Invalid argument - null pPanelId");
		}

		// Keyed only by app id and panel id.
		try {
			return this.getServiceFrameworkXMLHomes()
					.getPanelDefinitionHome().findByPanelId(pAppId, pPanelId);
		} catch (javax.ejb.ObjectNotFoundException e) {
			throw new ObjectNotFoundException(
					"Unable to find PanelDefinition with appId:"+pAppId+" panelId:" + pPanelId, e);
		} catch (Exception e) {
			throw new PersistenceException(
					"Error retrieving PanelDefinition with appId:"+pAppId+" panelId:" + pPanelId, e);
		}
	}

	/**
	 * Returns the panel definition for the given site and panel id.
	 * 
	 * @param pAppId
	 *            The APP id. Can be FrameworkRepositoryService's selfService or
     *            workspace.
	 * @param pSiteId
	 *            The site id.
	 * @param pPanelId
	 * 			  The panel id.
	 * @return The site panel definition.
	 * 
	 * @throws ObjectNotFoundException
	 *             If the panel definition cannot be found for the specified
	 *             panel id.
	 * @throws SvcException
	 *             If there is an error accessing the repository
	 */
	public PanelDefinition generateSitePanelDefinition(String pAppId, String pSiteId, String pPanelId)
		throws ObjectNotFoundException, SvcException {
        // Pure delegation; all validation and exception mapping happen in
        // findPanelDefinitionBySiteAndId.
        PanelDefinition psd = findPanelDefinitionBySiteAndId(pAppId, pSiteId, pPanelId);

        return psd;
	}

    /**
     * Saving a PanelDefinition is not supported.
     *
     * @param pPanelDefinition The PanelDefinition item to save
	 * 
     * @throws SvcException Always, wrapping an UnsupportedOperationException.
     */
    public void savePanelDefinition(PanelDefinition pPanelDefinition) throws SvcException {
        // Always throws, whatever the argument.
        throw new SvcException(new UnsupportedOperationException());
    }
}
