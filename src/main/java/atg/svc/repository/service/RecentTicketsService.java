package atg.svc.repository.service;

import atg.core.exception.ContainerRuntimeException;
import atg.datamodel.Homes;
import atg.nucleus.annotation.Service;
import atg.repository.Repository;
import atg.service.perfmonitor.PerfStackMismatchException;
import atg.service.perfmonitor.PerformanceMonitor;
import atg.servlet.ServletUtil;
import atg.svc.exception.SvcException;
import atg.svc.repository.beans.RecentTickets;
import atg.svc.repository.beans.RecentTicketsType;
import atg.svc.repository.homes.RecentTicketsHome;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.svc.repository.service.exception.PersistenceException;
import atg.svc.transaction.exception.TransactionException;
import atg.userprofiling.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * This class is the driver for manipulating and retrieving RecentTickets
 * 
 * @see RecentTickets
 */
@Service(requiredProperties = { "optionService", "profileService", "ticketingRepository" })
public class RecentTicketsService extends BaseService {
    /** @beaninfo hidden: true **/
    public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/RecentTicketsService.java#2 $$Change: 768842 $";

    /** The option service, used to look up the RecentTicketsMaximum option. */
    private OptionService mOptionService;
    private FrameworkProfileService mProfileService;
    private Repository mTicketingRepository;

    /**
     * @return The RecentTickets home where an EJB instance of the RecentTicket repository item
     *         descriptor is accessed.
     */
    public static RecentTicketsHome getRecentTicketsHome() {

        // The home is looked up by name on every call. The cast requires the registered home to be
        // a RecentTicketsHome.
        return (RecentTicketsHome) Homes.getHome("Ticketing/repository/RecentTicketsHome");
    }

    public OptionService getOptionService() {
        return mOptionService;
    }

    public void setOptionService(OptionService pOptionService) {
        mOptionService = pOptionService;
    }

    /**
     * @return the mProfileService
     */
    public FrameworkProfileService getProfileService() {
        return this.mProfileService;
    }

    /**
     * @param pProfileService the mProfileService to set
     */
    public void setProfileService(FrameworkProfileService pProfileService) {
        this.mProfileService = pProfileService;
    }

    /**
     * @param repository The repository to use for ticket searches
     */
    public void setTicketingRepository(Repository repository) {
        this.mTicketingRepository = repository;
    }

    /**
     * @return The repository to use for ticket searches
     */
    public Repository getTicketingRepository() {
        return this.mTicketingRepository;
    }

    /**
     * Create an empty RecentTickets record
     * 
     * @return the new RecentTickets object instance
     * 
     * @throws SvcException If an error occurred while performing some operation, and that operation needs to be rolled
     *         back.
     */
    public RecentTickets createRecentTickets() throws SvcException {
        try {
            RecentTickets recentTickets = getRecentTicketsHome().create();
            // The new record is tied to the current request's profile, and nothing else is filled
            // in here.
            String userId = ServletUtil.getCurrentUserProfile().getRepositoryId();
            recentTickets.setUserId(userId);
            return recentTickets;
        } catch (CreateException e) {
            throw new PersistenceException(e);
        }
    }

    /**
     * Edit an existing recent tickets object instance
     * 
     * @param pRecentTicketsId the repository id of the RecentTickets record
     * @return the requested RecentTickets bean instance
     * 
     * @throws ObjectNotFoundException Thrown when some object expected to be found cannot be found.
     */
    public RecentTickets edit(String pRecentTicketsId) throws ObjectNotFoundException {

        return getRecentTicketById(pRecentTicketsId);
    }

    /**
     * Retrieve an existing recent tickets object instance
     * 
     * @param pRecentTicketsId the repository id of the RecentTickets record
     * @return the requested RecentTickets bean instance
     * 
     * @throws ObjectNotFoundException Thrown when some object expected to be found cannot be found.
     */
    public RecentTickets getRecentTicketById(String pRecentTicketsId) throws ObjectNotFoundException {
        RecentTickets recentTickets;
        try {
            recentTickets = getRecentTicketsHome().findByPrimaryKey(pRecentTicketsId);
        } catch (FinderException e) {

            // Only a message is thrown here; the FinderException itself is not attached as the
            // cause.
            throw new ObjectNotFoundException("Error loading recent tickets by repository id");
        }
        return recentTickets;
    }

    /**
     * Save a recent tickets object
     * 
     * @param pRecentTickets the RecentTickets record
     * 
     * @throws ObjectNotFoundException Thrown when some object expected to be found cannot be found.
     * @throws SvcException If an error occurred while performing some operation, and that operation needs to be rolled
     *         back.
     */
    public void saveRecentTickets(RecentTickets pRecentTickets) throws ObjectNotFoundException, SvcException {
        // do not store the record which is present
        if (!isRecordExists(pRecentTickets)) {

            try {
                // An EJBException is rethrown as PersistenceException carrying the record id and
                // type name, and the trim is then skipped.
                pRecentTickets.writeInstance();
            } catch (javax.ejb.EJBException e) {
                throw new PersistenceException("Caught EJBException on writeInstance", e, pRecentTickets.getId(),
                        "RecentTickets");
            }
            // The write comes before the trim so the new record is counted against the cap along
            // with the older ones.
            checkMaximumRecordLimit(pRecentTickets.getUserId(), pRecentTickets);
        }
    }

    /**
     * Save a recent tickets object
     * 
     * @param pRecentTickets the RecentTickets record
     * 
     * @throws ObjectNotFoundException Thrown when some object expected to be found cannot be found.
     * @throws SvcException If an error occurred while performing some operation, and that operation needs to be rolled
     *         back.
     */
    public void saveRecentTickets(List<RecentTickets> pRecentTickets, String profileId) throws ObjectNotFoundException, SvcException {
        // do not store the record which is present
        if (!isRecordExists(pRecentTickets)) {
            try {
                // All records are written in one transaction run through the runner, and the trim
                // runs only after it succeeds.
                getRepositoryService().getTransactionService().runTransaction(
                        new SaveRecentTicketsRunner(pRecentTickets));
            } catch (TransactionException e) {
                // The runner's failure is unwrapped. ObjectNotFoundException and
                // PersistenceException keep their type, and anything else becomes an unchecked
                // ContainerRuntimeException.
                Throwable ex = e.getSourceException();
                if (ex instanceof ObjectNotFoundException) {
                    throw (ObjectNotFoundException) ex;
                } else if (ex instanceof PersistenceException) {
                    throw (PersistenceException) ex;
                } else {
                    // wow, something bad happened
                    throw new ContainerRuntimeException(ex);
                }
            }
            // Trimming is done per record type, using the given profile id rather than each
            // record's own user id.
            checkMaximumRecordLimit(profileId, pRecentTickets);
        }
    }
    /**
     * Generic method to check a user queries limit and remove any extras
     * 
     * @param pProfile
     * @throws SvcException
     * @throws ObjectNotFoundException
     */
    public void checkMaximumRecordLimit(Profile pProfile) throws ObjectNotFoundException, SvcException {

        // The value 5 is used only when the option is missing. A SvcException or a non-numeric
        // option value still propagates.
        int maxRecentTickets = 5;
        try {
            maxRecentTickets = getOptionService().getIntegerValue("RecentTicketsMaximum", pProfile);
        } catch (ObjectNotFoundException ex) {
            logError("Option RecentTicketsMaximum not found, using default '" + maxRecentTickets, ex);
        }
        // This overload trims across all of the user's records regardless of type, unlike the two
        // below.
        Collection<RecentTickets> recentTickets = getRecentTicketsInAscOrder(pProfile.getRepositoryId());
        deleteExtraRecords(recentTickets, maxRecentTickets);
    }

    /*
     * Generic method to check a user queries limit and remove any extras
     */
    public void checkMaximumRecordLimit(String pProfileId, RecentTickets pRecentTickets)
            throws ObjectNotFoundException, SvcException {
        int maxRecentTickets = 5;
        try {
            maxRecentTickets = getOptionService().getIntegerValue("RecentTicketsMaximum",
                    getProfileService().getUserById(pProfileId));
        } catch (ObjectNotFoundException ex) {
            logError("Option RecentTicketsMaximum not found, using default '" + maxRecentTickets, ex);
        }
        // Only records of the same type as the saved one are counted and trimmed.
        Collection<RecentTickets> recentTickets = getRecentTicketsByIdAndTypeAsc(pProfileId, pRecentTickets.getType());

        deleteExtraRecords(recentTickets, maxRecentTickets);
    }

    /**
     * checkMaximumRecordLimit
     * 
     * @param pProfileId
     * @param pRecentTickets
     * @throws ObjectNotFoundException
     * @throws SvcException
     */
    public void checkMaximumRecordLimit(String pProfileId, List<RecentTickets> pRecentTickets)
            throws ObjectNotFoundException, SvcException {
        int maxRecentTickets = 5;
        try {
            maxRecentTickets = getOptionService().getIntegerValue("RecentTicketsMaximum",
                    getProfileService().getUserById(pProfileId));
        } catch (ObjectNotFoundException ex) {
            logError("Option RecentTicketsMaximum not found, using default '" + maxRecentTickets, ex);
        }
        // Each record's type is trimmed separately. A type repeated in the list is checked again,
        // which then finds nothing more to delete.
        for (RecentTickets recentTicketsObj : pRecentTickets) {
            Collection<RecentTickets> recentTickets = getRecentTicketsByIdAndTypeAsc(pProfileId, recentTicketsObj
                    .getType());

            deleteExtraRecords(recentTickets, maxRecentTickets);
        }
    }

    /**
     * Delete a RecentTickets object.
     * 
     * @param pRecentTicketsId the repository id of the RecentTickets record
     * 
     * @throws ObjectNotFoundException Thrown when a RecentTickets record can not be found via the repository ID.
     * @throws PersistenceException Thrown when an error occurs during deletion from the Repository.
     */
    public void deleteRecentTicket(String pRecentTicketsId) throws ObjectNotFoundException, PersistenceException {
        if (isLoggingDebug()) {
            logDebug("******** RecentTicketsService ********");
            logDebug("[deleteRecentTicket pRecentTicketsId =" + pRecentTicketsId);
        }
        // Loading by id first means an unknown id fails with ObjectNotFoundException before any
        // delete is attempted. RecentTickets is no generated repository bean, so it removes itself.
        getRecentTicketById(pRecentTicketsId).remove();
    }

    /**
     * Access all the recent tickets objects for the logged in user
     * 
     * @return The collection of recent ticket queries for the given user.
     */
    public Collection<RecentTickets> getRecentTickets() {

        Profile profile = (Profile) ServletUtil.getCurrentUserProfile();
        return getRecentTickets(profile.getRepositoryId());
    }

    /**
     * Access all the recent ticket objects for the given user
     * 
     * @param pProfileId the repository id of the user whose recent tickets are being retrieved.
     * @return a non-null collection of RecentTicket objects.
     */
    @SuppressWarnings("unchecked")
    public Collection<RecentTickets> getRecentTickets(String pProfileId) {
        // A null id gives an immutable empty list without querying the finder.
        if (pProfileId == null) {
            if (isLoggingDebug()) {
                logDebug("No recent tickets because user profile is null");
            }
            return Collections.emptyList();
        }
        // This placeholder is returned when the finder fails, so callers get an empty collection
        // rather than an exception.
        Collection<RecentTickets> recentTickets = new ArrayList<RecentTickets>(1);
        try {
            recentTickets = getRecentTicketsHome().findByUser(pProfileId);
        } catch (FinderException e) {
            logDebug("Unable to find any recentTickets queries\n" + e);
        }
        return recentTickets;
    }

    @SuppressWarnings("unchecked")
    public Collection<RecentTickets> getRecentTicketsInAscOrder(String pProfileId) {

        // The trim relies on this order, since it deletes from the front of the result.
        Collection<RecentTickets> recentTickets = new ArrayList<RecentTickets>(1);
        try {
            recentTickets = getRecentTicketsHome().findByUserAscOrder(pProfileId);
        } catch (FinderException e) {
            logDebug("Unable to find any recentTickets queries\n" + e);
        }
        return recentTickets;
    }
    /**
     * Access all the recent ticket objects that were views by the logged in user
     * 
     * @return The collection of recent tickets viewed by the given user.
     */
    public Collection<RecentTickets> getRecentTicketsViewed() {
        Profile profile = (Profile) ServletUtil.getCurrentUserProfile();
        return getRecentTicketsByIdAndType(profile.getRepositoryId(), RecentTicketsType.getViewed());
    }

    /**
     * Access all the recent ticket objects that were viewed by the given user
     * 
     * @param pProfileId the repository id of the user whose recent tickets are being retrieved.
     * @return the collection of recent tickets viewed by the given user.
     */
    public Collection<RecentTickets> getRecentTicketsViewed(String pProfileId) {
        return getRecentTicketsByIdAndType(pProfileId, RecentTicketsType.getViewed());
    }

    /**
     * Access all the recent ticket objects that were worked by the logged in user
     * 
     * @return The collection of recent tickets worked by the given user.
     */
    public Collection<RecentTickets> getRecentTicketsWorked() {
        Profile profile = (Profile) ServletUtil.getCurrentUserProfile();
        return getRecentTicketsByIdAndType(profile.getRepositoryId(), RecentTicketsType.getWorked());
    }

    /**
     * Access all the recent ticket objects that were worked by the given user
     * 
     * @param pProfileId the repository id of the user whose recent tickets are being retrieved.
     * @return the collection of recent tickets worked by the given user.
     */
    public Collection<RecentTickets> getRecentTicketsWorked(String pProfileId) {
        return getRecentTicketsByIdAndType(pProfileId, RecentTicketsType.getWorked());
    }

    /**
     * Access all the recent ticket objects by the given recent ticket type for the logged in user
     * 
     * @param pType The type of recent ticket being retrieved
     * @return the collection of recent tickets worked by the given user.
     * @see RecentTicketsType
     */
    public Collection<RecentTickets> getRecentTicketsByType(RecentTicketsType pType) {
        Profile profile = (Profile) ServletUtil.getCurrentUserProfile();
        return getRecentTicketsByIdAndType(profile.getRepositoryId(), pType);
    }

    /**
     * Access all the recent ticket objects by the given string recent ticket type for the logged in user
     * 
     * @param pType The string type of recent ticket being retrieved
     * @return the collection of recent tickets worked by the given user.
     */
    public Collection<RecentTickets> getRecentTicketsByType(String pType) {
        Profile profile = (Profile) ServletUtil.getCurrentUserProfile();
        return getRecentTicketsByIdAndType(profile.getRepositoryId(), pType);
    }

    /**
     * Access all the recent ticket objects by the given user id and recent ticket type
     * 
     * @param pProfileId is used to access the recent tickets for a given user
     * @param pType The type of recent ticket being retrieved
     * @return a non-null collection of recent ticket objects
     * @see RecentTicketsType
     */
    public Collection<RecentTickets> getRecentTicketsByIdAndType(String pProfileId, RecentTicketsType pType) {
        // pType must not be null. Its toString is the type key passed to the finder.
        return getRecentTicketsByIdAndType(pProfileId, pType.toString());
    }

    /**
     * Access all the recent ticket objects by the given user id and string recent ticket type
     * 
     * @param pProfileId is used to access the recent tickets for a given user
     * @param pType The string type of recent ticket being retrieved
     * @return a non-null collection of recent ticket objects
     */
    @SuppressWarnings("unchecked")
    public Collection<RecentTickets> getRecentTicketsByIdAndType(String pProfileId, String pType) {

        if (pProfileId == null) {
            if (isLoggingDebug()) {
                logDebug("No recent ticket by '" + pType + "' because user profile is null");
            }
            return Collections.emptyList();
        }

        Collection<RecentTickets> recentTickets = new ArrayList<RecentTickets>(1);
        try {
            recentTickets = getRecentTicketsHome().findByUserAndType(pProfileId, pType);
        } catch (FinderException e) {
            logDebug("Unable to find any Recent Tickets \n" + e);
        }
        return recentTickets;
    }

    /**
     * Access all the recent ticket objects by the given user id and recent ticket type, in ascending order
     * 
     * @param pProfileId is used to access the recent tickets for a given user
     * @param pType The type of recent ticket being retrieved
     * @return a non-null collection of recent ticket objects
     */
    @SuppressWarnings("unchecked")
    public Collection<RecentTickets> getRecentTicketsByIdAndTypeAsc(String pProfileId, RecentTicketsType pType) {
        return getRecentTicketsByIdAndTypeAsc(pProfileId, pType.toString());
    }

    /**
     * Access all the recent ticket objects by the given user id and string recent ticket type, in ascending order
     * 
     * @param pProfileId is used to access the recent tickets for a given user
     * @param pType The string type of recent ticket being retrieved
     * @return a non-null collection of recent ticket objects
     */
    @SuppressWarnings("unchecked")
    public Collection<RecentTickets> getRecentTicketsByIdAndTypeAsc(String pProfileId, String pType) {

        // A finder failure gives an empty collection here too.
        Collection<RecentTickets> recentTickets = new ArrayList<RecentTickets>(1);
        try {
            recentTickets = getRecentTicketsHome().findByUserAndTypeAsc(pProfileId, pType);
        } catch (FinderException e) {
            logDebug("Unable to find any Recent Tickets \n" + e);
        }
        return recentTickets;
    }

    /**
     * Access all the recent ticket objects by the given user id, string recent ticket type and ticket id
     * 
     * @param pProfileId is used to access the recent tickets for a given user
     * @param pType The string type of recent ticket being retrieved
     * @param pTicketId The id of the ticket
     * @return a non-null collection of recent ticket objects
     */
    @SuppressWarnings("unchecked")
    public Collection<RecentTickets> getRecentTicketsByUserIdTypeAndTicket(String pProfileId, String pType,
            String pTicketId) {

        Collection<RecentTickets> recentTickets = new ArrayList<RecentTickets>(1);
        try {
            recentTickets = getRecentTicketsHome().findByUserTypeAndTicket(pProfileId, pType, pTicketId);
        } catch (FinderException e) {
            logDebug("Unable to find any Recent Tickets \n" + e);
        }
        return recentTickets;
    }

    /**
     * Delete any extra records that exceed the given cap, starting from the front of the collection
     * 
     * @param pRecentTickets collection of RecentTicket objects.
     * @param pMaxRecentTickets The max number of records to persist.
     * @throws PersistenceException
     * @see RecentTickets
     */
    private void deleteExtraRecords(Collection<RecentTickets> pRecentTickets, int pMaxRecentTickets)
            throws ObjectNotFoundException, PersistenceException {

        // An equal size gives numExtra 0, so only counts above the cap delete anything. For
        // example, 7 records with a cap of 5 delete the first 2, while 5 records with a cap of 5
        // delete none. A cap of 0 deletes every record.
        if (pRecentTickets.size() >= pMaxRecentTickets) {
            List<RecentTickets> recentTicketsList = null;
            if (pRecentTickets instanceof List) {
                recentTicketsList = (List<RecentTickets>) pRecentTickets;
            } else {
                // A non-List collection is copied so entries can be read by index. Deletions go to
                // the repository, not this list, so indices stay valid while looping.
                recentTicketsList = new LinkedList<RecentTickets>(pRecentTickets);
            }

            int numExtra = pRecentTickets.size() - pMaxRecentTickets;
            for (int i = 0; i < numExtra; i++) {
                // Entries are removed from the front, so callers pass results from the ascending
                // finders and the first entries are the ones deleted.
                RecentTickets recentTicket = recentTicketsList.get(i);
                deleteRecentTicket(recentTicket.getId());
            }
        }
    }

    private boolean isRecordExists(RecentTickets pRecentTickets) {
        Collection<RecentTickets> recordCollection = null;
        try {

            if (isLoggingDebug()) {
                logDebug("[isRecordExists getUserId() =" + pRecentTickets.getUserId());
                logDebug("[isRecordExists getType() =" + pRecentTickets.getType().toString());
                logDebug("[isRecordExists getTicketId() =" + pRecentTickets.getTicketId());
            }
            recordCollection = getRecentTicketsByUserIdTypeAndTicket(pRecentTickets.getUserId(), pRecentTickets
                    .getType().toString(), pRecentTickets.getTicketId());
        } catch (Exception e) {
            logDebug("RecentTickets \n" + e);
            return false;
        }
        // A match on user, type and ticket id counts as an existing record.
        if (recordCollection != null && recordCollection.size() > 0) {
            return true;
        }
        return false;
    }

    // an empty list counts as existing, so nothing is saved for it
    private boolean isRecordExists(List<RecentTickets> pRecentTickets) {
        boolean isRecordExists = true;

        // One existing record is enough to make the whole list count as existing, so nothing in
        // the list is saved.
        for (RecentTickets recentTicket : pRecentTickets) {
            if (isRecordExists(recentTicket)) {
                return true;
            }
            // Reaching the end of the loop means every record in a non-empty list was new.
            isRecordExists = false;
        }
        return isRecordExists;
    }

    /**
     * Class representing the save query operation.
     * 
     * @see RecentTicketsService
     */
    protected class SaveRecentTicketsRunner extends CollectionRunner {
        /**
         * Constructor
         * 
         * @param pObjects
         */
        public SaveRecentTicketsRunner(Collection<RecentTickets> pObjects) {
            super(pObjects);
        }

        /**
         * Run a java transaction
         * 
         * @param pObject Object to add to the repository
         * 
         * @throws TransactionException a Container or Application exception which indicates something has gone awry
         */
        @Override
        public void runTransaction(Object pObject) throws TransactionException {
            try {
                // Start and end are each guarded by isEnabled, so switching monitoring off does
                // not change the write.
                if (PerformanceMonitor.isEnabled()) {
                    PerformanceMonitor.startOperation(RecentTicketsService.this.getName(), "SaveRecentTicketsRunner");
                }

                // This runs once per element of the collection. A wrong element type throws an
                // unchecked IllegalArgumentException, which is not turned into a
                // TransactionException.
                if (!(pObject instanceof RecentTickets)) {
                    throw new IllegalArgumentException("pObject must be of type RecentTickets "
                            + pObject.getClass().getName());
                }
                RecentTickets rt = (RecentTickets) pObject;
                rt.writeInstance();
            } catch (javax.ejb.EJBException e) {
                // The exception is wrapped so saveRecentTickets(List, String) can recover it
                // through getSourceException.
                throw new TransactionException(e);
            } finally {
                if (PerformanceMonitor.isEnabled()) {
                    try {
                        PerformanceMonitor.endOperation(RecentTicketsService.this.getName(),
                                "SaveRecentTicketsRunner");
                    } catch (PerfStackMismatchException e) {
                        if (RecentTicketsService.this.isLoggingError()) {
                            RecentTicketsService.this.logError(e);
                        }
                    }
                }
            }

        }
    }
}
