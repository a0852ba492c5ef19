package atg.svc.agent.ui;

import atg.core.util.StringUtils;
import atg.userprofiling.Profile;

/**
 * This class is a subclass of NavContext that is used to represent a customer in the agent tab list.  Primarily,
 * it differs from the standard implementation by getting a "pretty" name for use as the tab identifier.
 *
 */
public class CustomerNavContext extends NavContext {

    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/CustomerNavContext.java#2 $$Change: 768842 $";

    private static final String FIRST_NAME_ATTRIBUTE = "firstName";

    private static final String LAST_NAME_ATTRIBUTE = "lastName";

    /**
     * The label we use for a customer is the first and last name of the customer.  We do not internationalize this
     * ourselves and use the parent to provide us with I18n help.
     */
    @Override
    public String getLabel() {

        // The label is rebuilt on every call from the active customer profile, so it follows
        // profile changes.
        StringBuilder name = new StringBuilder();

        Profile currentProfile = this.getEnvironmentTools().getActiveCustomerProfileComponent();

        if (currentProfile != null) {
            // The casts assume both profile properties hold Strings; any other type throws
            // ClassCastException.
            String firstName = (String) currentProfile.getPropertyValue(FIRST_NAME_ATTRIBUTE);
            String lastName = (String) currentProfile.getPropertyValue(LAST_NAME_ATTRIBUTE);
            if (!StringUtils.isEmpty(firstName)) {
                name.append(firstName);
            }
            if (!StringUtils.isEmpty(lastName)) {
                // The separating space is added only when a first name precedes, so a last name on
                // its own has no leading space.
                if (!StringUtils.isEmpty(firstName)) {
                    name.append(" ");
                }
                name.append(lastName);
            }
        }

        // This means the profile was null or if the profile was not null that we did not get a value for the
        // first or last name.  We still need at least something here, so put in the tab name.
        if (name.length() == 0) {
            // This falls back to the parent label when there is no profile or both names are
            // empty.
            name.append(super.getLabel());
        }

        return name.toString();
    }
}
