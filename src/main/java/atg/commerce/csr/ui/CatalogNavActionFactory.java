package atg.commerce.csr.ui;

import atg.commerce.csr.catalog.CatalogConfigurator;
import atg.commerce.csr.util.CSRConfigurator;
import atg.core.i18n.LocaleTools;
import atg.repository.RepositoryItem;
import atg.service.util.SortArray;
import atg.svc.agent.ui.NavAction;
import atg.svc.agent.ui.NavActionFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * This factory creates the catalog navigation action(s) for the HCL console.
 * There will be one action for each available catalog. The default factory
 * implementation provides actions for all custom catalogs when custom
 * catalogs are enabled. 
 *
 */
public class CatalogNavActionFactory extends NavActionFactory {
  //-------------------------------------
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ui/CatalogNavActionFactory.java#2 $$Change: 768845 $";

  //-------------------------------------  
  // PROPERTIES:
  //-------------------------------------  

  //-------------------------------------  
  // property: CSRConfigurator
  protected CSRConfigurator mCSRConfigurator;
  /**
   * The CSRConfigurator used to determine whether to use
   * custom catalogs when generating action list
   * @param pCSRConfigurator The new CSRConfigurator
   */
  public void setCSRConfigurator(CSRConfigurator pCSRConfigurator) {
    mCSRConfigurator = pCSRConfigurator;
  }
  /**
   * The CSRConfigurator used to determine whether to use
   * custom catalogs when generating action list
   * @return The current CSRConfigurator
   */
  public CSRConfigurator getCSRConfigurator() {
    return mCSRConfigurator;
  }
  //-------------------------------------  
  // property: CatalogConfigurator
  protected CatalogConfigurator mCatalogConfigurator;
  /**
   * The CatalogConfigurator use to get the list of custom
   * catalogs
   * @return Current CatalogConfigurator
   */
  public CatalogConfigurator getCatalogConfigurator() {
    return mCatalogConfigurator;
  }
  /**
   * Set the CatalogConfigurator
   * @param pCatalogConfigurator pCatalogConfigurator the mCatalogConfigurator to set
   */
  public void setCatalogConfigurator(CatalogConfigurator pCatalogConfigurator) {
    mCatalogConfigurator = pCatalogConfigurator;
  }
  
  //-------------------------------------  
  // property: ChangeCatalogJavaScriptTemplate
  protected String mChangeCatalogJavaScriptTemplate = 
    "atg.commerce.csr.catalog.selectCatalog('\'{0}\'');";
  /**
   * The javascript template that will be used as the basis for
   * generating the javascript function call for the nav action. 
   * The default is the selectCatalog javascript function
   * @return the mChangeCatalogJavaScriptTemplate
   */
  public String getChangeCatalogJavaScriptTemplate() {
    // Example: the doubled quotes in the default template are MessageFormat escapes. A catalog id
    // of cat10 therefore yields atg.commerce.csr.catalog.selectCatalog('cat10');
    return mChangeCatalogJavaScriptTemplate;
  }
  /**
   * @param pChangeCatalogJavaScriptTemplate the new mChangeCatalogJavaScriptTemplate
   */
  public void setChangeCatalogJavaScriptTemplate(String pChangeCatalogJavaScriptTemplate) {
    mChangeCatalogJavaScriptTemplate = pChangeCatalogJavaScriptTemplate;
  }
  //-------------------------------------  
  /**
   * Returns the custom catalogs. 
   * @return Return custom catalogs
   */
  protected RepositoryItem[] getCatalogs() {
    List<RepositoryItem> catalogs = new ArrayList<RepositoryItem>();
    //if custom catalogs enabled
    RepositoryItem[] sortedCatalogs;
    // With custom catalogs off, or with a null or empty custom list, the list stays empty. The
    // result is then an empty array rather than null, and no actions are generated.
    if (getCSRConfigurator().isCustomCatalogs()){
      List customCatalogs = getCatalogConfigurator().getCustomCatalogs();
      if (customCatalogs != null && customCatalogs.size() > 0){
        // The configurator's entries are copied into a new list, so the sort below never reorders
        // the configurator's own list.
        catalogs.addAll(customCatalogs);
      }
    }
    sortedCatalogs = doSortCatalogs(catalogs);
    return sortedCatalogs;
  }
  /**
   * Sort the catalogs by user locale.
   * @param pCatalogs Catalogs to sort
   * @return sorted Catalog
   */
  protected RepositoryItem[] doSortCatalogs(List pCatalogs) {
    //get the user locale set by the agent
    LocaleTools localeTools = LocaleTools.getInstance();
    // The agent's user locale drives the collation, so the catalog order follows the agent's
    // language, not the server default.
    Locale userLocale = localeTools.getUserLocaleHelper().getLocale();
    
    // toArray with a RepositoryItem[] throws ArrayStoreException if any element of the raw list is
    // not a RepositoryItem.
    RepositoryItem[] sortedCatalogs = (RepositoryItem[])pCatalogs.toArray(new RepositoryItem[pCatalogs.size()]);
    
    SortArray sortArray = new SortArray();
    sortArray.setInputArray(sortedCatalogs);
    sortArray.setLocale(userLocale);
    // The sort is ascending ("+") on itemDisplayName only. Catalogs with equal display names have
    // no further ordering key.
    sortArray.setSortProperties(new String[] { "itemDisplayName" });
    sortArray.setSortDirections("+");
    sortedCatalogs = (RepositoryItem[]) sortArray.getOutputArray();
    return sortedCatalogs;
  }
  //-------------------------------------  
  /**
   * Creates the CatalogNavAction for the specified catalog.
   * @param pCatalog A Catalog item
   * @return The newly created CatalogNavAction for the specified Catalog
   */
  protected CatalogNavAction createCatalogNavAction(RepositoryItem pCatalog) {
    CatalogNavAction action = new CatalogNavAction(pCatalog);
    action.setEnvironmentTools(getEnvironmentTools());
    // Every action gets the factory's template as it stands at creation time. Changing the factory
    // template later does not alter actions already built.
    action.setChangeCatalogJavaScriptTemplate(getChangeCatalogJavaScriptTemplate());
    // the id must be identical to the repository item id - it is used to match
    // up active links to nav actions
    action.setId(pCatalog.getRepositoryId());
    return action;
  }
  //-------------------------------------  
  /**
   * Generates the list of NavAction Objects for the HCL console status bar,
   * one action for every catalog item.
   * @param pCatalogs An array of repository items (Catalog)
   * @return Newly generated list of NavAction for given Catalog.
   */
  protected List<NavAction> generateNavActionsFromCatalogs(RepositoryItem[] pCatalogs) {
    // Actions are produced one per catalog in the sorted order, so the status bar shows them by
    // display name.
    List<NavAction> navActions = new ArrayList<NavAction>(pCatalogs.length);
    RepositoryItem catalog;
    CatalogNavAction action;
    for(int i = 0; i < pCatalogs.length; i++) {
      catalog = pCatalogs[i];
      action = createCatalogNavAction(catalog);
      navActions.add(action);
    }
    return navActions;
  }
  //-------------------------------------  
  /**
   * @return Return a List of NavActions for every catalog known to the CSR
   * That is, all of the available catalogs.
   */
  @SuppressWarnings("unchecked")
  public List<NavAction> getAllNavActions() {
    // The fallback is the shared immutable empty list, so callers must not add to the returned
    // list. A list that is actually generated is a mutable ArrayList.
    List<NavAction> navActions = Collections.EMPTY_LIST;
    RepositoryItem[] catalogs = getCatalogs();
    // getCatalogs as shown never returns null, but an override or the sort output might, and that
    // yields the empty list.
    if (catalogs != null) {
      navActions = generateNavActionsFromCatalogs(catalogs);
    }
    return navActions;
  }
}
