package atg.assetregistry;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceMap;

import java.util.Map;

import javax.ejb.FinderException;

/**
 * RegistryManager: holds a collection of Registries,
 * and their RegistryFactories.
 */
public class RegistryManager extends GenericService {

  public static String CLASS_VERSION =
    "$Id: //application/CAF/version/10.2/src/classes/atg/assetregistry/RegistryManager.java#2 $$Change: 768839 $";

  //---------------------------------------------------------------------------
  // registries property
  private Map mRegistries;

  /** Map(String->String)
   * Mapping of names to real names 
   */
  public void setRegistries(Map pRegistries) {
    mRegistries = pRegistries;
  }

  public Map getRegistries() {
    return mRegistries;
  }

  //---------------------------------------------------------------------------
  // registryFactories property
  private ServiceMap mRegistryFactories;

  /**
   * Map of factory names to RegistryFactories that can be used to get
   * individual Registries.
   */
  public void setRegistryFactories(ServiceMap pRegistryFactories) {
    mRegistryFactories = pRegistryFactories;
  }

  /**
   * Returns the map of registry factories configured for this manager.
   */
  public ServiceMap getRegistryFactories() {
    return mRegistryFactories;
  }

  //--------------------------------------------------------------------------
  // getRegistry
  /**
   * Returns the registry with a given path/name
   */
  public Registry getRegistry (String pName) {
    // Each failure is logged only at debug level and returns null, a FinderException included.
    if (pName == null) {
      if (isLoggingDebug())
        logDebug ("getRegistry called with null registry name");
      return null;
    }

    // Names resolve in two steps: the prefix before the first ':' picks the factory, and the rest
    // is the name that factory looks up.
    RegistryFactory factory = getFactoryForRegistry(pName);
    if (factory == null) {
      if (isLoggingDebug())
        logDebug ("Registry named " + pName + " has invalid factory mapping");
      return null;
    }

    try {
      Registry registry =
        factory.getRegistryByName(getRealNameOfRegistry(pName));
      return registry;
    }
    catch (FinderException e) {
      if (isLoggingDebug())
        logDebug("Registry named " + pName + " has invalid name mapping");
      return null;
    }
  }


  //--------------------------------------------------------------------------
  // getFactoryForRegistry
  /**
   * Returns the RegistryFactory for a given registry name.
   * @param pRegistryName
   */
  public RegistryFactory getFactoryForRegistry (String pRegistryName) {
    if (pRegistryName == null) {
      if (isLoggingDebug())
	logDebug ("getFactoryForRegistry called with null registry name");
      return null;
    }

    String name = getRawRegistryName (pRegistryName);
    if (name == null)
      return null;

    // getRawRegistryName returns only names with a ':' after the first character and before the
    // last, so this prefix is never empty; files:docs gives files.
    String factoryName =
      name.substring(0, name.indexOf(':'));
    return (RegistryFactory)getRegistryFactories().get(factoryName);
  }

  //--------------------------------------------------------------------------
  // getRealNameOfRegistry
  /**
   * Returns the the real name of a given registry, i.e. the part of its raw
   * name after the first ':'.  For example, if the raw name is
   * "factory:realName", this will return "realName".
   * @param pRegistryName The given name of a given registry.
   */
  public String getRealNameOfRegistry (String pRegistryName) {
    if (pRegistryName == null) {
      if (isLoggingDebug())
        logDebug ("getRealNameOfRegistry called with null registry name");
      return null;
    }

    String name = getRawRegistryName (pRegistryName);
    if (name == null)
      return null;

    // Only the first ':' splits, so f:a:b gives the real name a:b.
    return name.substring (name.indexOf(':') + 1);
  }

  /**
   * Returns the name of the registry as specified in the registries map,
   * unless it already contains a ':' after the factory name.
   * @param pName A name of a registry.
   * @return The "raw" name of the registry, as specified in the registries
   * map, unless it already contains a ':' after the factory name.
   */
  public String getRawRegistryName (String pName) {
    if (pName == null) {
      if (isLoggingDebug())
	logDebug ("getRawRegistryName called with null registry name");
      return null;
    }

    String name;
    // A ':' after the first character marks pName as already raw; anything else, a leading ':'
    // included, is looked up in the registries map.
    int index = pName.indexOf (':');
    if (index > 0) {
      name = pName;
    }
    else {
      name = (String)getRegistries().get(pName);
      if (name == null) {
	if (isLoggingDebug())
	  logDebug ("No registry named " + pName);
	return null;
      }
      else {
	index = name.indexOf (':');
      }
    }

    // Rejects a missing, leading or trailing ':', such as files: or :docs, so both halves are
    // non-empty.
    if ((index < 1) || (index == (name.length() - 1))) {
      if (isLoggingDebug())
	logDebug ("Registry " + pName + " has invalid mapping: " + name); 
      return null;
    }
    else {
      return name;
    }
  }
}
