package atg.commerce.csr.ui;

import atg.commerce.csr.catalog.CatalogConfigurator;
import atg.repository.RepositoryItem;
import atg.svc.agent.ui.NavAction;
import atg.svc.agent.ui.NavActionFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pricelist navigation action factory.  This factory returns a list of
 * PricelistNavAction's.
 */
public class PricelistNavActionFactory extends NavActionFactory {

  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ui/PricelistNavActionFactory.java#2 $$Change: 768845 $";
   
  //------------------------------------- 
  // Property: ChangePricelistJavascriptTemplate
  //------------------------------------- 
    
  /** Sets the javascript function for calling a page reload and set a new
   * service-wide pricelist. */
  protected String mChangePricelistJavascriptTemplate;
  
  /**
   * Returns the ChangePricelistJavaScriptTemplate property.
   * 
   * 
   * @return The ChangePricelistJavaScriptTemplate property.
   */
  public String getChangePricelistJavascriptTemplate() {
    return mChangePricelistJavascriptTemplate;
  }
  
  /**
   * Sets the ChangePricelistJavaScriptTemplate property.
   * 
   * 
   * @param pChangePricelistJavascriptTemplate The ChangePricelistJavaScriptTemplate property.
   */
  public void setChangePricelistJavascriptTemplate(String pChangePricelistJavascriptTemplate) {
    mChangePricelistJavascriptTemplate = pChangePricelistJavascriptTemplate;
  }
  
  //------------------------------------- 
  // Property: CatalogConfigurator
  //------------------------------------- 
  
  /** The catalogConfigurator configuration component */
  protected CatalogConfigurator mCatalogConfigurator;
  
  /**
   * Returns the CatalogConfigurator property.
   * 
   * 
   * @return The CatalogConfigurator property.
   */
  public CatalogConfigurator getCatalogConfigurator() {
    return mCatalogConfigurator;
  }
  
  /**
   * Sets the CatalogConfigurator property.
   * 
   * 
   * @param pCatalogConfigurator The CatalogConfigurator property.
   */
  public void setCatalogConfigurator(CatalogConfigurator pCatalogConfigurator) {
    mCatalogConfigurator = pCatalogConfigurator;
  }
  
  //------------------------------------- 
  // Operation: getAllNavActions
  //------------------------------------- 
    
  /**
   * Returns all NavActions.
   * 
   * 
   * @return All NavActions.
   */
  public List<NavAction> getAllNavActions() {
    // A new mutable list is always returned, never null. Inherited actions come first, then one
    // action per quick-pick pricelist, in the order the configurator lists them.
    List<NavAction> navActions = new ArrayList<NavAction>();

    List<NavAction> actions = super.getAllNavActions();
    if (actions != null && actions.size() > 0) {
      navActions.addAll(actions);
    }  

    List<NavAction> navQuickPickActions = generateNavActionsFromQuickPickPricelists();
    if (navQuickPickActions != null && navQuickPickActions.size() > 0) {
      navActions.addAll(navQuickPickActions);
    }
    
    return navActions;
  }
  
  //------------------------------------- 
  // Operation: generateNavActionsFromQuickPickPricelists
  //------------------------------------- 
    
  /** Generates NavActions from the custom pricelists of the catalog configurator. */
  protected List<NavAction> generateNavActionsFromQuickPickPricelists() {
    // Build and return a list of pricelist navigation actions
    List<NavAction> actions = Collections.emptyList();
    // A catalog configurator must be set before this is called. A null or empty pricelist list
    // yields the shared immutable empty list rather than a new list.
    CatalogConfigurator catalogConfigurator = getCatalogConfigurator();
    List<RepositoryItem> priceLists =  catalogConfigurator.getCustomPriceLists();

    //Don't create any NavAction objects if it is unnecessary
    if (priceLists != null && priceLists.size() > 0) {
      actions = new ArrayList<NavAction>();

      for (RepositoryItem pricelist : priceLists) {
        NavAction action = createPricelistNavAction(pricelist);
        actions.add(action);
      }
    }
    return actions;
   
  }
  
  //------------------------------------- 
  // Operation: createPricelistNavAction
  //------------------------------------- 
    
  /**
   * Creates the PricelistNavAction for the given pricelist.
   * 
   * 
   * @param pPricelist the pricelist
   * 
   * @return the PricelistNavAction for the given pricelist.
   */
  protected PricelistNavAction createPricelistNavAction(RepositoryItem pPricelist) {
    // The factory's template replaces the action's built-in default, so every pricelist action
    // renders the same configured call.
    PricelistNavAction action = new PricelistNavAction(this, pPricelist, getEnvironmentTools());
    action.setChangePricelistJavascriptTemplate(getChangePricelistJavascriptTemplate());
    // The action id is the pricelist's repository id, which is also the value placed into the
    // generated JavaScript.
    action.setId(pPricelist.getRepositoryId());
    return action;
  }
  
}
