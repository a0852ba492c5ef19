// Stand-in for the host platform's registry of data-model homes: a set of homes registered
// under a name such as "Option/repository", each home under "Option/repository/GlobalOptionHome".
package atg.datamodel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EJBLocalHome;

/** A named set of data-model homes. */
public class Homes {
  private static final Map<String, Homes> sHomes = new ConcurrentHashMap<>();
  private static final Map<String, EJBLocalHome> sHome = new ConcurrentHashMap<>();

  /** Registers a home under its full name. */
  public void registerHome(String pName, EJBLocalHome pHome) {
    sHome.put(pName, pHome);
  }

  /** Registers this set of homes under its name. */
  public void register(String pName) {
    sHomes.put(pName, this);
  }

  /** The set of homes registered under the name, or null. */
  public static Homes getHomes(String pName) {
    return sHomes.get(pName);
  }

  /** The home registered under the full name, or null. */
  public static EJBLocalHome getHome(String pName) {
    return sHome.get(pName);
  }
}
