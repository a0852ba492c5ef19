package atg.commerce.csr.ui;

import atg.commerce.csr.util.CSRConfigurator;
import atg.core.util.ResourceUtils;
import atg.core.util.StringUtils;
import atg.repository.RepositoryItem;
import atg.svc.agent.ui.NavContext;

import java.text.MessageFormat;

/**
 * This NavContext represents the currently selected catalog and
 * allows it to be updated.
 *
 */
public class CatalogNavContext extends NavContext {
  //-------------------------------------
  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ui/CatalogNavContext.java#2 $$Change: 768845 $";

  // Property Name for current Catalog
  protected static final String CATALOG_PROPERTY = "catalog";

  //-------------------------------------  
  // PROPERTIES:
  //-------------------------------------  

  //-------------------------------------  
  // property: CSRConfigurator
  protected CSRConfigurator mCSRConfigurator;
  /**
   * @param pCSRConfigurator the new CSRConfigurator
   */
  public void setCSRConfigurator(CSRConfigurator pCSRConfigurator) {
    mCSRConfigurator = pCSRConfigurator;
  }
  /**
   * @return the current CSRConfigurator
   */
  public CSRConfigurator getCSRConfigurator() {
    return mCSRConfigurator;
  }
  //-------------------------------------  
  /**
   * The name of the resource bundle entry used to create the label when
   * configurator property customCatalogs is true.
   */
  protected String mCustomCatalogLabelResourceKey;
  /**
   * The key to the resource bundle entry used when
   * configurator property customCatalogs is true.
   * @param pCustomCatalogLabelResourceKey Update CustomCatalogLabelResourceKey
   */
  public void setCustomCatalogLabelResourceKey(String pCustomCatalogLabelResourceKey) {
    mCustomCatalogLabelResourceKey = pCustomCatalogLabelResourceKey;
  }
  /**
   * The key to the resource bundle entry used
   * when configurator property customCatalogs is true.
   * @return CustomCatalogLabelResourceKey
   */
  public String getCustomCatalogLabelResourceKey() {
    return mCustomCatalogLabelResourceKey;
  }
  //-------------------------------------  
  // property: CustomCatalogLabel
  protected String mCustomCatalogLabel;
  /**
   * @return the custom catalog label
   */
  protected String getCustomCatalogLabel() {
    if (mCustomCatalogLabel == null) {
      // The resource text is resolved once and cached. Setting a different resource key afterwards
      // does not change the label of this instance.
      mCustomCatalogLabel = ResourceUtils.getUserMsgResource(getCustomCatalogLabelResourceKey(), null, getResourceBundle());
    }
    return mCustomCatalogLabel;
  }

  //-------------------------------------  
  // OVERRIDDEN METHODS:
  //-------------------------------------  

  /**
   * If configurator property customCatalogs is true
   * then the context label will be the current custom catalog (obtained
   * from the environment).
   * @return the label to display in the hcl console status bar, with reference to the current catalog
   */
  public String getLabel() {
    String label = null;
    // The environment's currentCatalog is consulted only when custom catalogs are enabled.
    if (getCSRConfigurator().isCustomCatalogs()) {
      // get the current catalog from environment
      RepositoryItem currentCatalog = (RepositoryItem)getEnvironmentTools().getEnvironmentObject("currentCatalog");
      if(currentCatalog != null) {
        String displayName = currentCatalog.getItemDisplayName();
        // The display name fills {0} of the resource text. For example, a resource "Catalog: {0}"
        // with the name Spring gives "Catalog: Spring".
        label = MessageFormat.format(getCustomCatalogLabel(), displayName);
      }
    }
    // The parent label is used when custom catalogs are off, when there is no current catalog, or
    // when the formatted label is null or empty.
    if (StringUtils.isEmpty(label)) {
      label = super.getLabel();
    }
    return label;
  }

}
