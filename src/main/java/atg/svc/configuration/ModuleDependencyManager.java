package atg.svc.configuration;

import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.service.modules.ModuleManager;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Centralizes the code where module dependencies are described.
 */
public class ModuleDependencyManager extends GenericService implements ServiceUIConfigurationConstants {

  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/configuration/ModuleDependencyManager.java#2 $$Change: 768842 $";

  /**
   * This is a single space, not an empty string.
   */
  public static final String EMPTY_STRING_VALUE = " ";

  /**
   * Starts true and is cleared only when both the Nucleus and the ModuleManager resolve. While it
   * stays true, initializeService retries the lookups.
   */
  AtomicBoolean m_requiresRefresh = new AtomicBoolean(true);
  //TODO: - see if we need to make sure this memory variable is in sync if multiple servers are started

  //The running module variables
  private boolean m_isKnowledgeRunning = false;
  private boolean m_isCsrRunning = false;
  private boolean m_isArmRunning = false;
  private boolean m_isTicketingRunning = false;
  private boolean m_isChatRunning = false;
  /**
   * Key and value are both the module name. Only the presence of a key is tested.
   */
  private HashMap m_runningModules = new HashMap();

  // --------------------------------------------------
  // Properties
  // --------------------------------------------------
  /** Reference to the root Nucleus for resolving component names. */
  Nucleus m_atg;

  /**
   * The ModuleManager component
   */
  ModuleManager m_moduleManager;
  public ModuleManager getModuleManager() {
    return m_moduleManager;
  }
  public void setModuleManager(ModuleManager pModuleManager) {
    this.m_moduleManager = pModuleManager;
  }
  // --------------------------------------------------
  // Module name references
  // --------------------------------------------------
  public String getArmModuleName() {
    return ARM_MODULE_NAME;
  }

  public String getCsrModuleName() {
    return CSR_MODULE_NAME;
  }

  public String getTicketingModuleName() {
    return TICKETING_MODULE_NAME;
  }

  public String getChatModuleName() {
    return CHAT_MODULE_NAME;
  }

  public String getKnowledgeModuleName() {
    return KNOWLEDGE_MODULE_NAME;
  }

  // --------------------------------------------------
  // Accessor pattern methods
  // --------------------------------------------------
  public boolean isKnowledgeRunning() {
    return m_isKnowledgeRunning;
  }

  private void setKnowledgeRunning(boolean pKnowledgeRunning) {
    this.m_isKnowledgeRunning = pKnowledgeRunning;
  }

  public boolean isCsrRunning() {
    return m_isCsrRunning;
  }

  private void setCsrRunning(boolean pCsrRunning) {
    this.m_isCsrRunning = pCsrRunning;
  }

  public boolean isTicketingRunning() {
    return m_isTicketingRunning;
  }

  private void setTicketingRunning(boolean pTicketingRunning) {
    this.m_isTicketingRunning = pTicketingRunning;
  }

  public boolean isChatRunning() {
    return m_isChatRunning;
  }

  private void setChatRunning(boolean pChatRunning) {
    this.m_isChatRunning = pChatRunning;
  }

  public boolean isArmRunning() {
    return m_isArmRunning;
  }

  private void setArmRunning(boolean pArmRunning) {
    this.m_isArmRunning = pArmRunning;
  }


  // --------------------------------------------------
  // GenericService initialization
  // --------------------------------------------------
  /**
   * Create and initialize the components.
   */
  @SuppressWarnings("unchecked")
  public  void doStartService() {
    // Components must be resolved first, because initializeService reads m_moduleManager.
    initializeComponents();
    initializeService();
  }

  /**
   * Initialize the components. Lookup the resources of interest
   * to this service.
   */
  public void initializeComponents() {

    if(m_atg == null) {
      // Resolved from the global Nucleus, not relative to this component.
      m_atg = (Nucleus)Nucleus.getGlobalNucleus().resolveName(NUCLEUS_PATH);
    }
    if(m_moduleManager == null) {
      // Looked up only when nothing was set through setModuleManager, so a configured value takes
      // precedence.
      m_moduleManager = (ModuleManager) resolveName(MODULE_MANAGER_PATH);
    }
    //Have we resolved all the names???
    if(m_atg != null && m_moduleManager != null) {
      // no longer require update
      m_requiresRefresh.set(false);
    }
    //Otherwise, leave it true so we will retry getting components later

  }
  /**
   * Helper method. Checks for the existence of a particular module in the running instance
   * and returns true or false.
   * @param pModule , a String denoting a module, typically defined by the constants in the ServiceUIConfigurationConstants.
   * @return true if the module is running
   */
  public boolean isRunningModule(String pModule) {
    // Returns false for every module until initializeService has recorded the running modules.
    // Matching is by exact module name.
    if(this.m_runningModules.get(pModule) != null) {
      return true;
    }
    //if an environment dependency happens, put code here
    return false;
  }


  /**
   * GenericService Initialization. Records the running modules and sets the running flags.
   */
  @SuppressWarnings("unchecked")
  public synchronized void initializeService() {
    //We are given permission by the container to start up, but we still might not have the needed components in our vicinity
    if(m_requiresRefresh.get()) {
      // The getModuleNames call below needs m_moduleManager to be non-null after this retry.
      initializeComponents();
    }

    //Discover what is running
    String[] moduleList = m_moduleManager.getModuleNames();
    // Entries are only ever added, so calling this again keeps modules recorded earlier.
    for(int i=0; i<moduleList.length; i++) {
      this.m_runningModules.put(moduleList[i], moduleList[i]);
      if(isLoggingDebug()) {
        logDebug("" + moduleList[i] + " is a running module ");  
      }
    }

    //Do any discovery relevant to the terms on this component
    if(this.m_runningModules.get(KNOWLEDGE_MODULE_NAME) != null) {
      // Flags are only ever set to true here. The setters are private, so no later call can clear
      // a flag.
      setKnowledgeRunning(true);
    }
    if(this.m_runningModules.get(CSR_MODULE_NAME) != null) {
      setCsrRunning(true);
    }
    if(this.m_runningModules.get(ARM_MODULE_NAME) != null) {
      setArmRunning(true);
    }
    if(this.m_runningModules.get(TICKETING_MODULE_NAME) != null) {
      setTicketingRunning(true);
    }
    if(this.m_runningModules.get(CHAT_MODULE_NAME) != null) {
      setChatRunning(true);
    }

  }

  // --------------------------------------------------
  // Dependency API represented as simple "get" bean methods for JSP EL expressions
  // --------------------------------------------------
  /**
   * Returns true if the Knowledge offering is running in this container.
   * We have split out the getters/setters so that they can be set once during initialization.
   */
  public boolean getIsKnowledgeRunning() {
    // EL-friendly form of isKnowledgeRunning. It reports the flag fixed during initializeService.
    if(isKnowledgeRunning()) {
      return true;
    }
    //if an environment dependency happens, put code here
    return false;
  }
  /**
   * True if ARM - Agent Request Manager is running.
   * We have split out the getters/setters so that they can be set once during initialization.
   */
  public boolean getIsArmRunning() {
    if(isArmRunning()) {
      return true;
    }
    //if an environment dependency happens, put code here
    return false;
  }
  /**
   * True if CSR agent is running.
   * We have split out the getters/setters so that they can be set once during initialization.
   */
  public boolean getIsCsrRunning() {
    if(isCsrRunning()) {
      return true;
    }
    //if an environment dependency happens, put code here
    return false;
  }
  /**
   * True if Ticketing is running.
   * We have split out the getters/setters so that they can be set once during initialization.
   */
  public boolean getIsTicketingRunning() {
    if(isTicketingRunning()) {
      return true;
    }
    //if an environment dependency happens, put code here
    return false;
  }
  /**
   * True if ChatAgent is running
   * We have split out the getters/setters so that they can be set once during initialization.
   */
  public boolean getIsChatRunning() {
    if(isChatRunning()) {
      return true;
    }
    //if an environment dependency happens, put code here
    return false;
  }


}
