package atg.commerce.csr.ui;

import atg.repository.RepositoryItem;
import atg.svc.agent.environment.EnvironmentTools;
import atg.svc.agent.ui.NavAction;
import atg.svc.agent.ui.NavActionFactory;

import java.text.MessageFormat;

/**
 * The pricelist navigation action.
 */
public class PricelistNavAction extends NavAction {

  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ui/PricelistNavAction.java#2 $$Change: 768845 $";

  //-------------------------------------
  // Constructors
  //-------------------------------------

  /**
   * Creates a new PricelistNavAction.
   *
   * @param pNavActionFactory the application logger
   * @param pPricelist the pricelist
   * @param pEnvironmentTools the environment tools
   */
  public PricelistNavAction(NavActionFactory pNavActionFactory, RepositoryItem pPricelist, EnvironmentTools pEnvironmentTools) {

    mPricelist = pPricelist;
    
    mEnvironmentTools = pEnvironmentTools;
    // The creating factory doubles as this action's application logger.
    mApplicationLogger = pNavActionFactory;
  }
  
  //-------------------------------------
  // Property: ChangePricelistJavascriptTemplate
  //-------------------------------------

  /** Displays javascript function for calling a page reload and sets the
   *  priceList in the service. */
  protected String mChangePricelistJavascriptTemplate = "atg.commerce.csr.pricing.priceLists.selectPriceList(''setPriceListForm'',''{0}'');";

  /**
   * Returns the ChangePricelistJavaScriptTemplate property.
   *
   * @return The ChangePricelistJavaScriptTemplate property.
   */
  public String getChangePricelistJavascriptTemplate() {
    return mChangePricelistJavascriptTemplate;
  }

  /**
   * Sets the ChangePricelistJavaScriptTemplate property.
   *
   * @param pChangePricelistJavascriptTemplate The ChangePricelistJavaScriptTemplate property.
   */
  public void setChangePricelistJavascriptTemplate(String pChangePricelistJavascriptTemplate) {
    mChangePricelistJavascriptTemplate = pChangePricelistJavascriptTemplate;
  }
  
  //-------------------------------------
  // Property: PriceList
  //-------------------------------------

  /** pricelist */
  protected RepositoryItem mPricelist;

  /**
   * Returns the PriceList property.
   *
   * @return The PriceList property.
   */
  public RepositoryItem getPriceList() {
    return mPricelist;
  }

  /**
   * Sets the PriceList property.
   *
   * @param pPricelist The PriceList property.
   */
  public void setPriceList(RepositoryItem pPricelist) {
    mPricelist = pPricelist;
  }
  
  //-------------------------------------
  // Property: PricelistName
  //-------------------------------------

  /** pricelist name */
  protected String mPricelistName;

  /**
   * Returns the PricelistName property.
   *
   * @return The PricelistName property.
   */
  public String getPricelistName() {
    // The name comes from the pricelist's display name and is cached after the first call, so a
    // later setPriceList does not change it. While the display name is null, the lookup is retried
    // on each call.
    if (mPricelistName == null) {
      mPricelistName = getPriceList().getItemDisplayName();
    }
    return mPricelistName;
  }
  
  //-------------------------------------
  // Property: Label
  //-------------------------------------

  /**
   * Returns the Label property.
   *
   * @return The Label property.
   */
  public String getLabel() {
    return getPricelistName();
  }

  //-------------------------------------
  // JavaScript
  //-------------------------------------
  
  /** Caches the formatted javascript function call */
  private String mJavascriptFunctionString = null;

  /**
   * Returns the Client Side JavaScript function that is called when this NavAction is chosen.
   * 
   *
   * @return The Client Side JavaScript function that is called when this NavAction is chosen.
   */
  public String getJavaScriptFunctionCall() {
    // The call is built once and cached, so setting a new template or pricelist after the first
    // call has no effect. MessageFormat turns each doubled single quote into one quote. With the
    // default template and a repository id of pl100, the result is
    // atg.commerce.csr.pricing.priceLists.selectPriceList('setPriceListForm','pl100');
    if (mJavascriptFunctionString == null) {
      mJavascriptFunctionString =  MessageFormat.format(getChangePricelistJavascriptTemplate(), new Object[] { getPriceList().getRepositoryId() });
    }
    
    return mJavascriptFunctionString;

  }
}
