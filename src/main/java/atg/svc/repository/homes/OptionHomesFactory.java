/*
 * Holds the names of four homes and turns each name into a homes object on first use by looking it
 * up with Homes.getHomes, keeping the result in a field so later calls skip the lookup. The two
 * repository names have no defaults and are required Nucleus properties, while the two bean names
 * have default values. When a lookup returns null, the getter logs an error if error logging is on
 * and returns null; because the field stays null, the next call retries the lookup. A name changed
 * after a successful lookup has no effect, because the cached object is returned as is.
 */
package atg.svc.repository.homes;

import atg.datamodel.Homes;
import atg.nucleus.GenericService;
import atg.nucleus.annotation.Service;
import atg.svc.repository.beans.OptionHomes;
import atg.svc.repository.beans.UserOptionHomes;

/**
 * Nucleus requires these two names to be configured; the bean names are not listed because their
 * fields have default values.
 */
@Service(requiredProperties =
  {"optionRepositoryHomesName",
   "userOptionRepositoryHomesName"})
public class OptionHomesFactory extends GenericService
{

  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/repository/homes/OptionHomesFactory.java#2 $$Change: 768842 $";

  public String getOptionRepositoryHomesName()
  {
    return mOptionRepositoryHomesName;
  }

  public void setOptionRepositoryHomesName(String pOptionRepositoryHomesName)
  {
    mOptionRepositoryHomesName = pOptionRepositoryHomesName;
  }

  private String mOptionRepositoryHomesName;
  // Default bean home name, used by getOptionBeanHomes unless the property is set before the first
  // call.
  private String mOptionBeanHomesName = "Option/bean";

  public String getOptionBeanHomesName()
  {
    return mOptionBeanHomesName;
  }

  public void setOptionBeanHomesName(String pOptionBeanHomesName)
  {
    mOptionBeanHomesName = pOptionBeanHomesName;
  }

  public String getUserOptionRepositoryHomesName()
  {
    return mUserOptionRepositoryHomesName;
  }

  public void setUserOptionRepositoryHomesName(String pUserOptionRepositoryHomesName)
  {
    mUserOptionRepositoryHomesName = pUserOptionRepositoryHomesName;
  }

  private String mUserOptionRepositoryHomesName;
  private String mUserOptionBeanHomesName = "UserOption/bean";

  public String getUserOptionBeanHomesName()
  {
    return mUserOptionBeanHomesName;
  }

  public void setUserOptionBeanHomesName(String pUserOptionBeanHomesName)
  {
    mUserOptionBeanHomesName = pUserOptionBeanHomesName;
  }

  private OptionHomes mOptionBeanHomes;

  // Resolves lazily: the first call looks up the name and casts the result, so a homes object of
  // another type registered under that name gives a ClassCastException. For example, if the lookup
  // for "Option/bean" returns null, an error is logged and null is returned, and the following
  // call tries the lookup again.
  public OptionHomes getOptionBeanHomes()
  {
    if(mOptionBeanHomes == null)
    {
      mOptionBeanHomes = (OptionHomes) Homes.getHomes(getOptionBeanHomesName());
      if(mOptionBeanHomes == null)
      {
        if(isLoggingError())
          logError("Unable to resolve Home. Homes.getHomes for " + getOptionBeanHomesName() + " returned null.");
      }
    }
    return mOptionBeanHomes;
  }

  private OptionHomes mOptionRepositoryHomes;

  // Follows the same lazy lookup, cache and log-on-null pattern, but the name has no default and
  // comes only from configuration.
  public OptionHomes getOptionRepositoryHomes()
  {
    if(mOptionRepositoryHomes == null) {
      mOptionRepositoryHomes =
          (OptionHomes) Homes.getHomes(getOptionRepositoryHomesName());
      if(mOptionRepositoryHomes == null) {
        if(isLoggingError())
          logError("Unable to resolve Home. Homes.getHomes for " + getOptionRepositoryHomesName() + " returned null.");
      }
    }
    return mOptionRepositoryHomes;
  }

  private UserOptionHomes mUserOptionBeanHomes;

  // Follows the same lazy pattern for the user option bean home, which defaults to
  // "UserOption/bean".
  public UserOptionHomes getUserOptionBeanHomes()
  {
    if(mUserOptionBeanHomes == null)
    {
      mUserOptionBeanHomes = (UserOptionHomes) Homes.getHomes(getUserOptionBeanHomesName());
      if(mUserOptionBeanHomes == null)
      {
        if(isLoggingError())
          logError("Unable to resolve Home. Homes.getHomes for " + getUserOptionBeanHomesName() + " returned null.");
      }
    }
    return mUserOptionBeanHomes;
  }

  private UserOptionHomes mUserOptionRepositoryHomes;

  // Follows the same lazy pattern, cast to UserOptionHomes, so the configured name must resolve to
  // that type.
  public UserOptionHomes getUserOptionRepositoryHomes()
  {
    if(mUserOptionRepositoryHomes == null) {
      mUserOptionRepositoryHomes = (UserOptionHomes) Homes.getHomes(getUserOptionRepositoryHomesName());
      if(mUserOptionRepositoryHomes == null) {
        if(isLoggingError())
          logError("Unable to resolve Home. Homes.getHomes for " + getUserOptionRepositoryHomesName() + " returned null.");
      }
    }
    return mUserOptionRepositoryHomes;
  }


}
