package atg.caf.taglib;

import atg.assetregistry.Registry;
import atg.assetregistry.RegistryManager;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.web.tagsupport.PageVariableTagSupport;

//------------------------------------------------------------------------------
/**
 *  The base class for the Registry Tags. Provides functionality
 *  for a class properties that names a registry.
 */
public class RegistryTagSupport
  extends PageVariableTagSupport
{
    //-------------------------------------
    // Class version string
    //-------------------------------------
    public static String CLASS_VERSION =
      "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/caf/taglib/RegistryTagSupport.java#2 $$Change: 768839 $";

    //-------------------------------------
    public static final String REGISTRY_MANAGER_PATH = "/atg/assetregistry/RegistryManager";

    //-------------------------------------
    // Properties
    //-------------------------------------

    /**
     * The RegistryManager that manages the set of registries.
     **/
    private RegistryManager mManager;
    
    /**
     * The name of the Registry to process.
     **/
    private String mRegistry;
    public void setRegistry (String pRegistry) {
      mRegistry = pRegistry; 
    }
    public String getRegistry() { return mRegistry; }
    
    
     /**
      * Starts at the standard component path. A tag may set another manager path.
      */
     private String mRegistryManagerPath = REGISTRY_MANAGER_PATH;

    /**
     * Sets the path to the registry manager to use.
     * @param pRegistryManagerPath The new registry manager path.
     */
    public void setRegistryManagerPath(String pRegistryManagerPath)
    { mRegistryManagerPath = pRegistryManagerPath; }

    /**
     * @return the path to the registry manager to use.
     */
    public String getRegistryManagerPath() {
      return mRegistryManagerPath;
    }

    //-------------------------------------
    // Resource Management
    //-------------------------------------

    //-------------------------------------
    /**
     * Release all allocated resources.
     **/
    @Override
    public void release() { 
      super.release();
      setRegistry (null);
      // Drops the cached manager, so the next use of a pooled handler resolves it again.
      mManager = null;
    }

    // --------------------------------------------------------------
    // Protected Methods
    // --------------------------------------------------------------

    //-------------------------------------
    /**
     * Return the RegistryManager to use for resolving Registries.
     **/
    protected RegistryManager getRegistryManager()
    {
      // The cached manager is reused only while its absolute name matches the configured path,
      // ignoring case. Changing the path forces a fresh lookup. A lookup that returns null leaves
      // the cache empty, so the next call tries again.
      if ((mManager == null)  || (!mManager.getAbsoluteName().equalsIgnoreCase(getRegistryManagerPath()))) {
      // Get the RegistryManager.
        DynamoHttpServletRequest request = ServletUtil.getDynamoRequest(pageContext.getRequest());

        mManager = (RegistryManager)request.resolveName (getRegistryManagerPath());
      }

      return mManager;
    }

    //-------------------------------------
    /**
     * Get the registry that this tag operates on.
     **/
    protected Registry doGetRegistry()
    {
      // Get the RegistryManager.
      RegistryManager registryManager = getRegistryManager();

      if (registryManager != null) {
        // The registry name is passed on unchecked. A null result is treated like a missing
        // manager by the subclasses.
        return registryManager.getRegistry( getRegistry() );
      }
      else {
        // With no manager, callers set their page variable to null rather than failing.
        return null;
      }
    }
}
