package atg.svc.repository.beans;

import atg.datamodel.DataModelException;
import atg.datamodel.Homes;

//-----------------------------------------------------------------------------

/**
 * Registers the repository backed and bean backed ServiceUtility homes.
 */

public class ServiceUtilityHomes extends Homes
{

  //---------------------------------------------------------------------------
  // Accessors for registered facades
  //---------------------------------------------------------------------------

  /**
   * Storage for global shared instance that represents 
   * repository backed homes.  This instance is registered under the facade
   * name ServiceUtility/repository.
   */
  static ServiceUtilityHomes reposImpl;

  /**
   * Storage for global shared instance that represents 
   * bean backed homes.  This instance is registered under the facade
   * name ServiceUtility/bean.
   */
  static ServiceUtilityHomes beanImpl;

  /**
   * Safe to call more than once, because each facade is created and registered only while its
   * static field is null. Unlike OptionHomes, no data type initialization follows.
   */
  public static void initialize() throws DataModelException {
    if (reposImpl==null)  {
      reposImpl = new ServiceUtilityHomes();
      // The home is assigned before registerHome, so getSpellingDictionaryHome returns the
      // registered instance. The repository facade uses the ReposImpl home, and the bean facade
      // below uses the BeanImpl home.
      reposImpl.mSpellingDictionaryHome = new _SpellingDictionaryHome_ReposImpl();
      reposImpl.registerHome("ServiceUtility/repository/SpellingDictionaryHome",reposImpl.mSpellingDictionaryHome);
      reposImpl.register("ServiceUtility/repository");
    }

    if (beanImpl==null)  {
      beanImpl = new ServiceUtilityHomes();
      beanImpl.mSpellingDictionaryHome = new _SpellingDictionaryHome_BeanImpl();
      beanImpl.registerHome("ServiceUtility/bean/SpellingDictionaryHome",beanImpl.mSpellingDictionaryHome);
      beanImpl.register("ServiceUtility/bean");
    }
  }

  
  SpellingDictionaryHome mSpellingDictionaryHome;

  /**
   * Returns instance of SpellingDictionaryHome.
   * <p>
   * @return Instance of SpellingDictionaryHome.
   */
  public SpellingDictionaryHome getSpellingDictionaryHome() {
      return mSpellingDictionaryHome;
   }

}
