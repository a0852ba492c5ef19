package atg.commerce.csr.events;

import atg.commerce.order.Order;
import atg.commerce.pricing.OrderPriceInfo;
import atg.core.util.ResourceUtils;
import atg.nucleus.naming.ParameterName;
import atg.service.dynamo.LangLicense;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;

/* 
 *  Part of the agent events framework, this servlet is used to 
 *  trigger agent events for different parts of an order being 
 *  viewed.
 *  
 */
public class ViewOrderDroplet
  extends DynamoServlet
{
  //-------------------------------------
  /** Class version string **/
  public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/ViewOrderDroplet.java#2 $$Change: 768845 $";

  //-------------------------------------
  /** Path to resource bundle **/ 
  static final String MY_RESOURCE_NAME = "atg.commerce.csr.events.EventResources";

  /** Resource bundle **/
  private static ResourceBundle sResourceBundle = ResourceBundle
    .getBundle(MY_RESOURCE_NAME, LangLicense.getLicensedDefault());
  
  final ParameterName CUSTOMER_ID = ParameterName.getParameterName("customerId");
  final ParameterName ORDER = ParameterName.getParameterName("order");
  final ParameterName ORDER_PART = ParameterName.getParameterName("orderPart");

  /*
   * Predefined String constants for different parts of an order that can be viewed
   * and for resource message keys
   */
  protected static final String COST_CENTERS = "costCenters";
  protected static final String DETAILS = "details";
  protected static final String MSG_NO_ORDER = "noOrder";
  protected static final String MSG_NO_CUSTOMER_ID = "noCustomerId";
  protected static final String PAYMENT = "payment";
  protected static final String PROMOTIONS = "promotions";
  protected static final String RETURNS = "returns";
  protected static final String SHIPPING = "shipping";

  /**
   * CSR agent messaging tools
   */
  CSRAgentMessagingTools mAgentMessagingTools;

  /**
   * set the agent messaging tools
   */
  public void setAgentMessagingTools(CSRAgentMessagingTools pAgentMessagingTools) {
    mAgentMessagingTools = pAgentMessagingTools;
  }
  
  /**
   * get the agent messaging tools
   */
  public CSRAgentMessagingTools getAgentMessagingTools() {
    return mAgentMessagingTools;
  }
  
  /**
   * Service method for the droplet
   * 
   */
  public void service(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
  	throws ServletException, IOException 
  {
    //get the order parameter
    Object orderObj = pRequest.getObjectParameter(ORDER);
    String orderPart = pRequest.getParameter(ORDER_PART);
    Order order = null;
    boolean validOrder = false;
    
    //if the order parameter exists, check that it is of type
    //atg.commerce.order.Order
    if(orderObj != null){
      // The cast doubles as the type check: on failure validOrder stays false, so a wrong-type
      // value is rejected exactly like a missing one.
      try{
        order = (Order)orderObj;
        validOrder = true;
      }catch(ClassCastException cce){
        //The order value is not of type Order and will not be processed
      }
    }
    
    //if there is no order or order is not of type Order, then throw a ServletException
    if(!validOrder){
      // Missing and wrong-type orders both produce the same noOrder message.
      String msg = ResourceUtils.getMsgResource(MSG_NO_ORDER, MY_RESOURCE_NAME, sResourceBundle);
      throw new ServletException(msg);
    }
    
    //get the customerId.  If there is no customerId, throw a ServletException
    String customerId = pRequest.getParameter(CUSTOMER_ID);
    
    // Only null is rejected; an empty customerId string passes through and is sent with the event.
    if(customerId == null){
      String msg = ResourceUtils.getMsgResource(MSG_NO_CUSTOMER_ID, MY_RESOURCE_NAME, sResourceBundle);
      throw new ServletException(msg);
    }
    
    // The order is non-null here, because validOrder is set only after a successful cast of a
    // non-null object.
    String orderId = order.getId();
    
    OrderPriceInfo priceInfo = order.getPriceInfo();
    // If the order has no price info, the amount stays 0.0 and the event is still sent with that
    // zero amount.
    double amount = 0.0;
    
    if(priceInfo != null) {
      amount = order.getPriceInfo().getAmount();
    }
    
    //if there is no orderPart or orderPart is "details", then send a ViewOrderEvent
    //Otherwise, send the appropriate agent event
    if(orderPart == null || DETAILS.equals(orderPart)){
      // Matches are exact and case-sensitive. A value outside the known parts, for example
      // "Payment", falls through every branch, so no event is sent and no error is raised.
      getAgentMessagingTools().sendViewOrderEvent(customerId, orderId, amount);
    }else if(PAYMENT.equals(orderPart)){
      getAgentMessagingTools().sendViewOrderPaymentEvent(customerId, orderId, amount);
    }else if(SHIPPING.equals(orderPart)){
      getAgentMessagingTools().sendViewOrderShippingEvent(customerId, orderId, amount);
    }else if(COST_CENTERS.equals(orderPart)){
      getAgentMessagingTools().sendViewOrderCostCentersEvent(customerId, orderId, amount);
    }else if(RETURNS.equals(orderPart)){
      getAgentMessagingTools().sendViewOrderReturnsEvent(customerId, orderId, amount);
    }else if(PROMOTIONS.equals(orderPart)){
      getAgentMessagingTools().sendViewOrderPromotionsEvent(customerId, orderId, amount);
    }

  }
}
