package atg.svc.repository.beans;

import atg.datamodel.DataModelException;
import atg.datamodel.Homes;

//-----------------------------------------------------------------------------

/**
 * Registers the repository backed and bean backed Option homes.
 */

public class OptionHomes extends Homes
{

  //---------------------------------------------------------------------------
  // Accessors for registered facades
  //---------------------------------------------------------------------------

  /**
   * Storage for global shared instance that represents 
   * repository backed homes.  This instance is registered under the facade
   * name Option/repository.
   */
  static OptionHomes reposImpl;

  /**
   * Storage for global shared instance that represents 
   * bean backed homes.  This instance is registered under the facade
   * name Option/bean.
   */
  static OptionHomes beanImpl;

  /**
   * Safe to call more than once, because each facade is built and registered only while its static
   * field is still null. GlobalOptionDataType.initialize still runs on every call.
   */
  public static void initialize() throws DataModelException {
    if (reposImpl==null)  {
      reposImpl = new OptionHomes();
      // The home is stored on the instance before registerHome, so getGlobalOptionHome returns the
      // same object that was registered under the home name.
      reposImpl.mGlobalOptionHome = new _GlobalOptionHome_ReposImpl();
      reposImpl.registerHome("Option/repository/GlobalOptionHome",reposImpl.mGlobalOptionHome);
      reposImpl.register("Option/repository");
    }

    if (beanImpl==null)  {
      beanImpl = new OptionHomes();
      beanImpl.mGlobalOptionHome = new _GlobalOptionHome_BeanImpl();
      beanImpl.registerHome("Option/bean/GlobalOptionHome",beanImpl.mGlobalOptionHome);
      beanImpl.register("Option/bean");
    }
    GlobalOptionDataType.initialize();
  }

  
  GlobalOptionHome mGlobalOptionHome;

  /**
   * Returns instance of GlobalOptionHome.
   * <p>
   * @return Instance of GlobalOptionHome.
   */
  public GlobalOptionHome getGlobalOptionHome() {
      return mGlobalOptionHome;
   }

}
