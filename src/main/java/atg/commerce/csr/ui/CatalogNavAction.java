package atg.commerce.csr.ui;

import atg.repository.RepositoryItem;
import atg.svc.agent.ui.NavAction;

import java.text.MessageFormat;

/**
 * 
 * This nav action represents a catalog that can be selected. It is
 * represented as an Active Link in the status bar of the HCL console.
 * @see atg.commerce.csr.ui.CatalogNavActionFactory CatalogNavActionFactory,
 */
public class CatalogNavAction extends NavAction {
  //-------------------------------------
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ui/CatalogNavAction.java#2 $$Change: 768845 $";

  //-------------------------------------  
  // PROPERTIES:
  //-------------------------------------  

  //-------------------------------------  
  // property: Catalog
  protected RepositoryItem mCatalog;
  /**
   * @return the catalog item for this nav action
   */
  public RepositoryItem getCatalog() {
    return mCatalog;
  }
  /**
   * @param pCatalog the catalog item for this nav action
   */
  public void setCatalog(RepositoryItem pCatalog) {
    mCatalog = pCatalog;
  }

  //-------------------------------------  
  // property: ChangeCatalogJavaScriptTemplate
  protected String mChangeCatalogJavaScriptTemplate;
  /**
   * The javascript template that will be used as the basis for
   * building the javascript function call for the nav action. 
   * This template string is set to the value of template property 
   * CatalogNavActionFactory.changeCatalogJavaScriptTemplate.
   * @return the mChangeCatalogJavaScriptTemplate
   * @see atg.commerce.csr.ui.CatalogNavActionFactory#getChangeCatalogJavaScriptTemplate()
   */
  public String getChangeCatalogJavaScriptTemplate() {
    return mChangeCatalogJavaScriptTemplate;
  }
  /**
   * @param pChangeCatalogJavaScriptTemplate the new mChangeCatalogJavaScriptTemplate
   * @see atg.commerce.csr.ui.CatalogNavActionFactory#getChangeCatalogJavaScriptTemplate()
   */
  public void setChangeCatalogJavaScriptTemplate(String pChangeCatalogJavaScriptTemplate) {
    mChangeCatalogJavaScriptTemplate = pChangeCatalogJavaScriptTemplate;
  }
  
  //-------------------------------------  
  // property: CatalogName
  protected String mCatalogName;
  /**
   * The catalog display name.
   * @return the mCatalogName
   */
  public String getCatalogName() {
    // The display name is read once from the catalog item and cached. A later rename of the item
    // is not reflected. If the display name is null, it is read again on every call. A null
    // catalog throws NullPointerException here.
    if (mCatalogName == null) {
      mCatalogName = getCatalog().getItemDisplayName();
    }
    return mCatalogName;
  }
  //-------------------------------------  

  /**
   * Construct CatalogNavAction
   * @param pCatalog Catalog item
   */
  public CatalogNavAction(RepositoryItem pCatalog) {
    setCatalog(pCatalog);
  }
  //-------------------------------------  

  /**
   * @return the label to display in the hcl console status bar as an Active Link.
   * The catalog display name is used.
   */
  public String getLabel() {
    // The label is the cached catalog display name, so it follows the same caching rule.
    return getCatalogName();
  }
  
  //-------------------------------------  
  /**
   * Construct the javascript function call for this action using
   * the javascript template ChangeCatalogJavaScriptTemplate.
   * @return The javascript function call that will be called when the action is invoked.
   */
  public String getJavaScriptFunctionCall() {
    RepositoryItem catalog = getCatalog();
    // The catalog's repository id fills {0}. Single quotes in the template follow MessageFormat
    // quoting, so a literal quote must be written as two. A single quote would open a quoted
    // section and leave {0} unreplaced.
    String javascript = MessageFormat.format(getChangeCatalogJavaScriptTemplate(), catalog.getRepositoryId());
    return javascript;
  }
  




  

}
