package atg.svc.repository.service;

import atg.datamodel.Homes;
import atg.nucleus.annotation.Service;
import atg.svc.framework.repository.beans.ServiceFrameworkHomes;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.beans.OptionHomes;
import atg.svc.repository.beans.UserOptionHomes;
import atg.svc.repository.homes.OptionHomesFactory;

/**
 * This class extends the base service class adding access to the various
 * homes that are in use by the service framework. These include:
 * 1. ServiceFrameworkXMLHomes
 * 2. ServiceFrameworkBeanHomes
 * 3. ServiceFrameworkConfigRepositoryHomes
 * 4. ServiceFrameworkRepositoryHomes
 * 
 * It also exposes the option homes provided by the option homes factory.
 * 
 * 
 */
@Service(requiredProperties = {"optionHomesFactory"})
public class FrameworkBaseService extends BaseService {
    /** Class version string **/
    public static final String CLASS_VERSION =
            "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/service/FrameworkBaseService.java#2 $$Change: 768842 $";

    /**
     * the default name for service framework repository homes
     */
    public static final String DEFAULT_REPOSITORY_HOMES_NAME = "ServiceFramework/repository";
    /**
     * the default name for service framework versioned repository homes
     */
    public static final String DEFAULT_VERSIONED_REPOSITORY_HOMES_NAME = "ServiceFramework/versioned";

    // a factory to get the various option repository homes
    private OptionHomesFactory mOptionHomesFactory;

    // Marked as a required property. The option homes getters below dereference it without a null
    // check.
    public OptionHomesFactory getOptionHomesFactory() {
        return mOptionHomesFactory;
    }

    public void setOptionHomesFactory(OptionHomesFactory pOptionHomesFactory) {
        mOptionHomesFactory = pOptionHomesFactory;
    }

    /**
     * the ServiceFrameworkConfigRepository homes name
     */
    private String mServiceFrameworkConfigRepositoryHomesName = DEFAULT_REPOSITORY_HOMES_NAME;

    /**
     * @return the mServiceFrameworkConfigRepositoryHomesName
     */
    public String getServiceFrameworkConfigRepositoryHomesName() {
        return mServiceFrameworkConfigRepositoryHomesName;
    }

    /**
     * @param pServiceFrameworkConfigRepositoryHomesName
     *            the mServiceFrameworkConfigRepositoryHomesName to set
     */
    public void setServiceFrameworkConfigRepositoryHomesName(
            String pServiceFrameworkConfigRepositoryHomesName) {
        // This only affects getServiceFrameworkConfigRepositoryHomes() if it runs before the first
        // call that caches the homes.
        mServiceFrameworkConfigRepositoryHomesName = pServiceFrameworkConfigRepositoryHomesName;
    }

    /**
     * the ServiceFrameworkRepository homes name
     */
    private String mServiceFrameworkRepositoryHomesName = DEFAULT_REPOSITORY_HOMES_NAME;

    /**
     * @return the mServiceFrameworkRepositoryHomesName
     */
    public String getServiceFrameworkRepositoryHomesName() {
        return mServiceFrameworkRepositoryHomesName;
    }

    /**
     * @param pServiceFrameworkRepositoryHomesName
     *            the mServiceFrameworkRepositoryHomesName to set
     */
    public void setServiceFrameworkRepositoryHomesName(
            String pServiceFrameworkRepositoryHomesName) {
        // This only affects getServiceFrameworkRepositoryHomes() if it runs before the first call
        // that caches the homes.
        mServiceFrameworkRepositoryHomesName = pServiceFrameworkRepositoryHomesName;
    }

    /**
     * the ServiceFrameworkBean homes name
     */
    private String mServiceFrameworkBeanHomesName = "ServiceFramework/bean";

    /**
     * the bean ServiceFrameworkHomes
     */
    private ServiceFrameworkHomes mServiceFrameworkBeanHomes;
    /**
     * the repository ServiceFrameworkHomes
     */
    private ServiceFrameworkHomes mServiceFrameworkRepositoryHomes;
    /**
     * the config repository ServiceFrameworkHomes
     */
    private ServiceFrameworkHomes mServiceFrameworkConfigRepositoryHomes;

    /**
     * the Xml ServiceFrameworkHomes
     */
    protected ServiceFrameworkXMLHomes mServiceFrameworkXMLHomes;

    /**
     * @return the ServiceFrameworkBeanHomes homes name
     */
    public String getServiceFrameworkBeanHomesName() {
        return mServiceFrameworkBeanHomesName;
    }

    /**
     * @param pServiceFrameworkBeanHomesName
     *            the service framework bean homes name to set
     */
    public void setServiceFrameworkBeanHomesName(
            String pServiceFrameworkBeanHomesName) {
        mServiceFrameworkBeanHomesName = pServiceFrameworkBeanHomesName;
    }

    /**
     * @return the ServiceFrameworkHomes
     */
    public ServiceFrameworkHomes getServiceFrameworkBeanHomes() {
        // The homes are looked up once and cached. Changing the bean homes name after a successful
        // lookup has no effect on this getter.
        if(mServiceFrameworkBeanHomes == null)
            mServiceFrameworkBeanHomes = (ServiceFrameworkHomes)Homes.getHomes(getServiceFrameworkBeanHomesName());
        return mServiceFrameworkBeanHomes;
    }

    /**
     * @return the ServiceFrameworkHomes
     */
    public ServiceFrameworkHomes getServiceFrameworkRepositoryHomes() {
        // The repository and config repository names share the same default. Unless one is
        // reconfigured, both getters resolve the same homes name.
        if(mServiceFrameworkRepositoryHomes == null)
            mServiceFrameworkRepositoryHomes = (ServiceFrameworkHomes)Homes.getHomes(getServiceFrameworkRepositoryHomesName());
        return mServiceFrameworkRepositoryHomes;
    }

    /**
     * @return the ServiceFrameworkXMLHomes
     */
    public ServiceFrameworkXMLHomes getServiceFrameworkXMLHomes() {
        // Unlike the other homes, this one is never looked up by name. It stays null unless set
        // through the setter.
        return mServiceFrameworkXMLHomes;
    }

    /**
     * @param pServiceFrameworkXMLHomes
     *            the ServiceFrameworkXMLHomes to set
     */
    public void setServiceFrameworkXMLHomes(
            ServiceFrameworkXMLHomes pServiceFrameworkXMLHomes) {
        mServiceFrameworkXMLHomes = pServiceFrameworkXMLHomes;
    }

    /**
     * @return the ServiceFrameworkHomes
     */
    public ServiceFrameworkHomes getServiceFrameworkConfigRepositoryHomes() {
        // Lazily resolved and cached like the other homes. The cast throws ClassCastException if
        // the homes registered under the name are not ServiceFrameworkHomes.
        if(mServiceFrameworkConfigRepositoryHomes == null)
            mServiceFrameworkConfigRepositoryHomes = (ServiceFrameworkHomes)Homes.getHomes(getServiceFrameworkConfigRepositoryHomesName());
        return mServiceFrameworkConfigRepositoryHomes;
    }

    /**
     * This method is a convenience method to provide clients of this class the
     * OptionBeanHomes object
     * 
     * @return the OptionBeanHomes object
     */
    public OptionHomes getOptionBeanHomes() {
        // Each option getter delegates on every call and caches nothing. The factory decides which
        // homes instance comes back.
        return getOptionHomesFactory().getOptionBeanHomes();
    }

    /**
     * This method is a convenience method to provide clients of this class the
     * optionRepositoryHomes object
     * 
     * @return the OptionRepositoryHomes object
     */
    public OptionHomes getOptionRepositoryHomes() {
        return getOptionHomesFactory().getOptionRepositoryHomes();
    }

    /**
     * This method is a convenience method to provide clients of this class the
     * UserOptionBeanHomes object
     * 
     * @return the UserOptionBeanHomes object
     */
    public UserOptionHomes getUserOptionBeanHomes() {
        return getOptionHomesFactory().getUserOptionBeanHomes();
    }

    /**
     * This method is a convenience method to provide clients of this class the
     * UserOptionRepositoryHomes object
     * 
     * @return the UserOptionRepositoryHomes object
     */
    public UserOptionHomes getUserOptionRepositoryHomes() {
        return getOptionHomesFactory().getUserOptionRepositoryHomes();
    }
}
