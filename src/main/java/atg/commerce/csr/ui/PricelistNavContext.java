package atg.commerce.csr.ui;

import atg.commerce.csr.util.CSRAgentTools;
import atg.core.util.ResourceUtils;
import atg.repository.RepositoryItem;
import atg.svc.agent.ui.NavContext;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * This is the context for the global Pricelists in the nav tray.  This returns
 * the current pricelist, and the current sale pricelist when sale pricelists are used.
 */

public class PricelistNavContext extends NavContext {

  public static String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/ui/PricelistNavContext.java#2 $$Change: 768845 $";

  //---------------------------------------- 
  // Property: CSRAgentTools
  //---------------------------------------- 
  
  /** The CSRAgentTools instance for this page. */
  protected CSRAgentTools mCSRAgentTools;  
  
  /**
   * Sets the CSRAgentTools property.
   * 
   * 
   * @param pCSRAgentTools The CSRAgentTools property.
   */
  public void setCSRAgentTools(CSRAgentTools pCSRAgentTools) {
    mCSRAgentTools = pCSRAgentTools;
  }

  /**
   * Returns the CSRAgentTools property.
   * 
   * 
   * @return The CSRAgentTools property.
   */
  public CSRAgentTools getCSRAgentTools() {
    return mCSRAgentTools;
  }
  
  //---------------------------------------- 
  // Property: LabelResourceKey
  //---------------------------------------- 
  
  /**
   * Returns the LabelResourceKey property.
   * 
   * 
   * @return The LabelResourceKey property.
   */
  public String getLabelResourceKey() {
    // The key is resolved once and cached. A key configured on the context wins. Otherwise the
    // choice between the list-and-sale key and the list-only key depends on the sale-pricelist
    // setting seen on the first call, and later changes to that setting are not picked up.
    if (mLabelResourceKey == null) {
    	if (super.getLabelResourceKey() != null) {
    		mLabelResourceKey = super.getLabelResourceKey();
    	} else if (getCSRAgentTools().getCSRConfigurator().isUsingSalePriceLists()) {
        mLabelResourceKey = getListAndSalePriceResourceKey();
      } else {
        mLabelResourceKey = getListPriceOnlyResourceKey();
      }
    }
    return mLabelResourceKey;
  }
  
  //---------------------------------------- 
  // Property: Label
  //---------------------------------------- 
  
  /**
   * Returns the Label property.
   * 
   * 
   * @return The Label property.
   */
  public String getLabel() {
    // The label is rebuilt on every call from the environment's current pricelists. An empty
    // string, not null, is returned when no current pricelist is set.
    String label = "";

    RepositoryItem listPricelist = null;
    RepositoryItem salePricelist = null;

    listPricelist = (RepositoryItem)getEnvironmentTools().getEnvironmentObject("currentPriceList");
    if (listPricelist != null) {
      String listPriceName = listPricelist.getItemDisplayName();
      Object[] msgArgs = null;
      if (getCSRAgentTools().getCSRConfigurator().isUsingSalePriceLists()) {
        // When sale pricelists are in use, a current sale pricelist is expected in the environment
        // alongside the list pricelist.
        salePricelist = (RepositoryItem) getEnvironmentTools().getEnvironmentObject("currentSalePriceList");
        String salePriceName = (salePricelist != null) ? salePricelist.getItemDisplayName() : "";
        msgArgs = new Object[] { listPriceName, salePriceName };
      } else {
        msgArgs = new Object[] { listPriceName };
      }
      
      // The list name fills {0} and, with sale pricelists, the sale name fills {1}. A bundle
      // template of {0} / {1} with Retail and Clearance gives Retail / Clearance.
      ResourceBundle bundle = getResourceBundle();
      String labelTemplate = ResourceUtils.getUserMsgResource(getLabelResourceKey(), null, bundle);
      label = MessageFormat.format(labelTemplate, msgArgs);
    }
    return label;
  }

  //---------------------------------------- 
  // Property: ListPriceOnlyResourceKey
  //---------------------------------------- 
  
  /** The key to use to retrieve a message from the service resource bundle */
  protected String mListPriceOnlyResourceKey;

  /**
   * Returns the ListPriceOnlyResourceKey property.
   * 
   * 
   * @return The ListPriceOnlyResourceKey property.
   */
  public String getListPriceOnlyResourceKey() {
    return mListPriceOnlyResourceKey;
  }  

  /**
   * Sets the ListPriceOnlyResourceKey property.
   * 
   * 
   * @param pListPriceOnlyResourceKey The ListPriceOnlyResourceKey property.
   */
  public void setListPriceOnlyResourceKey(String pListPriceOnlyResourceKey) {
    mListPriceOnlyResourceKey = pListPriceOnlyResourceKey;
  }
  
  //---------------------------------------- 
  // Property: ListAndSalePriceResourceKey
  //---------------------------------------- 
  
  /** The key to use to retrieve a message from the service resource bundle */
  protected String mListAndSalePriceResourceKey;

  /**
   * Returns the ListAndSalePriceResourceKey property.
   * 
   * 
   * @return The ListAndSalePriceResourceKey property.
   */
  public String getListAndSalePriceResourceKey() {
    return mListAndSalePriceResourceKey;
  }


  /**
   * Sets the ListAndSalePriceResourceKey property.
   * 
   * 
   * @param pListAndSalePriceResourceKey The ListAndSalePriceResourceKey property.
   */
  public void setListAndSalePriceResourceKey(String pListAndSalePriceResourceKey) {
    mListAndSalePriceResourceKey = pListAndSalePriceResourceKey;
  }
  
}
