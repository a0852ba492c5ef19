package atg.reporting.datawarehouse.commerce.csr;

import atg.beans.DynamicBeans;
import atg.commerce.csr.util.CSRAgentTools;
import atg.commerce.order.CommerceItem;
import atg.commerce.order.Order;
import atg.commerce.pricing.PricingAdjustment;
import atg.reporting.datawarehouse.commerce.LineItemPriceOverrideProcessor;

import java.util.List;

/**
 * Line item price override processor for CSR orders. For each line item it sums the
 * agent override pricing adjustments of the matching commerce item in the order and
 * stores the total in the line item's price override property.
 *
 */
public class CSRLineItemPriceOverrideProcessor extends LineItemPriceOverrideProcessor
{
	/** Class version string */
  public static String CLASS_VERSION =
    "$Id: //application/DCS-CSR/version/10.2/DW/src/classes/atg/reporting/datawarehouse/commerce/csr/CSRLineItemPriceOverrideProcessor.java#2 $$Change: 768845 $";
	
	/** CSRAgentTools object reference */
	protected CSRAgentTools  mCSRAgentTools;
	
  /** Store the line item natural ID property name */
  private String mLineItemNaturalIdPropertyName;
  
  /** Store the order object property name */  
  private String mOrderPropertyName;
	
  
  /** Set the agent tools service object */
  public void setCSRAgentTools(CSRAgentTools pCSRAgentTools){
  	mCSRAgentTools = pCSRAgentTools;
  	
  }

	/** Get the agent tools service object */
	public CSRAgentTools getCSRAgentTools(){
		return mCSRAgentTools;
	}

  /** The line item natural ID property name.
   * @return String - The line item natural id property name
   */
  public String getLineItemNaturalIdPropertyName()
  {
    return mLineItemNaturalIdPropertyName;
  }

  /**
   * Set the line item natural ID property name.
   * @param pLineItemNaturalIdPropertyName The name of the line item natural ID property name.*/
  public void setLineItemNaturalIdPropertyName(String pLineItemNaturalIdPropertyName)
  {
    mLineItemNaturalIdPropertyName = pLineItemNaturalIdPropertyName;
  }

  /**
   * Get the Order property name.
   * @return the name of the order property.
   */
  public String getOrderPropertyName()
  {
    return mOrderPropertyName;
  }

  /** Set the Order property name.
   * @param pOrderPropertyName The name of the line item order property name.
   */
  public void setOrderPropertyName(String pOrderPropertyName)
  {
    mOrderPropertyName = pOrderPropertyName;
  }
  
  /**
   * Writes a price override onto every line item in the batch. It is zero when the item is missing
   * from the order, is not agent overridden, or has no override details. An empty array writes
   * nothing.
   */
  public void allocatePriceOverride(Object[] pLineItems, Object pParam) throws Exception
  {
	  // The order is read once, so every line item in the batch must belong to this order.
	  Order order = (Order)DynamicBeans.getPropertyValue(pParam, getOrderPropertyName());
      for (int i = 0; i < pLineItems.length; i++){
          // get the price override value
      	double totalAdjustment = 0d;
      	// The natural ID value must be a String or the cast fails.
      	String naturalLineItemId = (String)DynamicBeans.getPropertyValue(pLineItems[i], getLineItemNaturalIdPropertyName());
          CommerceItem commerceItem = order.getCommerceItem(naturalLineItemId);
          if (commerceItem != null)
          {
          	if(getCSRAgentTools().isAgentOverridePrice(commerceItem)){
    		    List adjs = getCSRAgentTools().getAgentOverrideDetails(commerceItem);

    		    // the override details may be null or empty, so check before trying to iterate
    		    if ((adjs!=null) && (!adjs.isEmpty())) {
    		      for (int x=0;x<adjs.size();x++) {
    		        // Each override detail must be a PricingAdjustment, or a ClassCastException is
    		        // thrown.
    		        PricingAdjustment adj = (PricingAdjustment)adjs.get(x);
    		        // Adjustments are summed, so details of 3.0 and 1.5 give 4.5.
    		        totalAdjustment+=adj.getTotalAdjustment();
    		      }
    		    }
          	}
            

          }
          // Always set, even to zero, so no line item keeps a value from an earlier run.
          DynamicBeans.setPropertyValue(pLineItems[i], getPriceOverridePropertyName(), totalAdjustment);
      }
    
  }

}
