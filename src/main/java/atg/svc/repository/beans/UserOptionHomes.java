package atg.svc.repository.beans;

import atg.datamodel.DataModelException;
import atg.datamodel.Homes;

/**
 * Holds one UserOptionHome per implementation; the repository and EJB variants are registered
 * under separate name prefixes.
 */
public class UserOptionHomes extends Homes {
  static UserOptionHomes reposImpl;
  static UserOptionHomes beanImpl;

  /**
   * Null on any instance not created by initialize().
   */
  UserOptionHome mUserOptionHome;

  /**
   * Registers the repository and EJB implementations of the homes
   * and initializes the enumerated data types.
   */
  public static void initialize () 
    throws DataModelException
  {
    /* repository implementation for this data model */
    if (reposImpl == null) {
      // The null check makes repeated calls register each implementation only once.
      reposImpl = new UserOptionHomes ();
      reposImpl.mUserOptionHome = new _UserOptionHome_ReposImpl ();
      // The home's name begins with the same prefix that register uses on the next line.
      reposImpl.registerHome ("UserOption/repository/UserOptionHome", 
                             reposImpl.mUserOptionHome);
      
      reposImpl.register ("UserOption/repository");
    }

    /* EJB implementation of this data model */
    if (beanImpl == null) {
      beanImpl = new UserOptionHomes ();
      beanImpl.mUserOptionHome = new _UserOptionHome_BeanImpl ();
      // Same scheme as the repository variant, under the "UserOption/bean" prefix.
      beanImpl.registerHome ("UserOption/bean/UserOptionHome", 
                             beanImpl.mUserOptionHome);
      
      beanImpl.register ("UserOption/bean");
    }

    // Runs on every call, outside the null checks, so the enumerated instances are rebuilt each
    // time initialize() is called.
    UserOptionDataType.initialize ();
  }

  public UserOptionHome getUserOptionHome 
  () { return mUserOptionHome; }

}
