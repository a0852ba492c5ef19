/*
 * Declares the string constants for the service UI configuration. ModuleDependencyManager checks
 * these module names against the running module list, and it resolves the two Nucleus paths at
 * startup.
 */
package atg.svc.configuration;

/**
 * Framework constants used by the ServiceUIConfiguration components
 *
 */
public interface ServiceUIConfigurationConstants {

  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/configuration/ServiceUIConfigurationConstants.java#2 $$Change: 768842 $";

  /** List of strings used to configure this component
   */
  public static final String TICKETING_MODULE_NAME = "Service.Ticketing";

  public static final String KNOWLEDGE_MODULE_NAME = "Service.Knowledge";

  /**
   * COMMERCE_ASSIST_MODULE_NAME is defined as this value, so changing it changes both.
   */
  public static final String CSR_MODULE_NAME = "DCS-CSR";

  // Same module as CSR_MODULE_NAME
  public static final String COMMERCE_ASSIST_MODULE_NAME = CSR_MODULE_NAME;

  public static final String ARM_MODULE_NAME = "ARM.Agent";

  public static final String CHAT_MODULE_NAME = "Chat.Agent";

  public static final String WORKSPACE_MODULE_NAME = "Service.Agent";

  public static final String NUCLEUS_PATH = "/";
  /**
   * ModuleDependencyManager resolves this path only when no module manager has been set on it.
   */
  public static final String MODULE_MANAGER_PATH = "/atg/modules/ModuleManager";

  public static final String PANEL_TYPE = "Panel";
  public static final String TAB_TYPE = PANEL_TYPE;

}
