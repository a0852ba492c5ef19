package atg.commerce.csr.events;

import atg.agent.events.AgentEvent;
import atg.agent.events.AgentEventDroplet;
import atg.core.util.ResourceUtils;
import atg.nucleus.naming.ParameterName;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;

/*
 * This class is a droplet that generates view credit card event when the credit card 
 * is selected to view details.
 * This droplet requires the credit card number as parameter in order 
 * to generate agent event
 */
public class ViewCreditCardEventDroplet extends AgentEventDroplet {
   
  //-------------------------------------
  /** Class version string */
  public static final String CLASS_VERSION = "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/events/ViewCreditCardEventDroplet.java#2 $$Change: 768845 $";
  
  //-------------------------------------
  
  /** Constant for service parameter that represents credit card number to view */
  public static final ParameterName CREDITCARD_NUMBER = ParameterName.getParameterName("creditCardNumber");  
  
  /**
   * Create a new event representing an agent viewing a credit card.
   */
  protected AgentEvent buildEvent(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse, RepositoryItem pProfile, 
      String pActivityType, String pTicketId) {
    
    String viewCreditCardNumber = null;
    
    try {
      // The cast is checked here, so a non-String value raises ClassCastException, which the catch
      // below reports as PARAM_NOT_VALID instead of letting it propagate.
      viewCreditCardNumber = (String) pRequest.getObjectParameter(CREDITCARD_NUMBER);
      if (viewCreditCardNumber == null) {
        String [] msgArgs = {CREDITCARD_NUMBER.getName(), "String"};
        String error = ResourceUtils.getMsgResource("PARAM_NOT_FOUND", "atg.agent.UserResources", sBundle, msgArgs);

        if (isLoggingError()) {
          logError(error);
        }         
        // Returning null means no event is built; a missing card number is only logged, never
        // thrown, so page rendering continues.
        return null;
      }
    } catch (ClassCastException exc) {
      String [] msgArgs = {CREDITCARD_NUMBER.getName(), "String"};
      String error = ResourceUtils.getMsgResource("PARAM_NOT_VALID", "atg.agent.UserResources", sBundle, msgArgs);
        
      if (isLoggingError()) {
        logError(error);
      } 
      
      return null;
    }
    
    // This cast sits outside the try, so configured messaging tools that are not
    // CSRAgentMessagingTools raise ClassCastException to the caller.
    AgentEvent event = ((CSRAgentMessagingTools) getAgentMessagingTools())
      .createCreditCardViewedAgentEvent(pActivityType, pProfile.getRepositoryId(), viewCreditCardNumber);
    
    return event;
  }
}
