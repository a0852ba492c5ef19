// Stand-in for the host platform's module manager: the names of the modules this application
// runs, as configured.
package atg.service.modules;

import atg.nucleus.GenericService;

/** Knows which modules are running. */
public class ModuleManager extends GenericService {
  private String[] mModuleNames = new String[0];

  /** The running modules. */
  public String[] getModuleNames() { return mModuleNames; }
  public void setModuleNames(String[] pModuleNames) { mModuleNames = pModuleNames; }
}
