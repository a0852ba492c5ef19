package atg.svc.agent.ui;

import atg.core.util.StringUtils;
import atg.repository.RepositoryItem;

import java.text.MessageFormat;

//------------------------------------------------------------------------------
/**
 * This NavContext is intended to be used to display a Link to the active Ticket. 
 * 
 */
public class TicketNavContext extends NavContext
{
  /** 
   * The class version string.
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/TicketNavContext.java#2 $$Change: 768842 $";


  //----------------------------------------
  // The template describing what should appear on the javascript call.
  protected String mJavaScriptActiveTicketTemplate;

  //---------------------------------------------
  /**
   * @return the template describing what should appear on the javascript call.
   */
  public String getJavaScriptActiveTicketTemplate()
  {
    return mJavaScriptActiveTicketTemplate;
  }

  //---------------------------------------------
  /**
   * @param pJavaScriptActiveTicketTemplate -- the template describing what should appear on the javascript call.
   */
  public void setJavaScriptActiveTicketTemplate(String pJavaScriptActiveTicketTemplate)
  {
    mJavaScriptActiveTicketTemplate = pJavaScriptActiveTicketTemplate;
  }

  /**
   * Getter method for label.  Returns the current active ticket repository id
   * 
   * @return  label
   */
  @Override
  public String getLabel()
  {
    String label = null;

    // Use the id of the active ticket if it is not transient.
    RepositoryItem activeTicket = getEnvironmentTools().getActiveTicket();
    // A transient ticket's id is never used as the label, so an unsaved ticket shows the
    // configured label instead.
    if (activeTicket != null && !activeTicket.isTransient()) {
      label = activeTicket.getRepositoryId();
    }

    // If no active ticket->use what's configured.
    if (StringUtils.isBlank(label)) {
      label = super.getLabel();
    }

    return label;
  }


    //-------------------------------------
  /**
   * 
   * Getter method for javascript function call.  Determines whether or not
   * the javascript function call or super's javascript function call should
   * be used.
   * 
   * @return The javascript function call.
   */
  @Override
  public String getJavaScriptFunctionCall() {
    String javascript = null;

    RepositoryItem activeTicket = getEnvironmentTools().getActiveTicket();
    // Only a missing ticket uses the parent's call. A transient ticket still goes through the
    // template, with "true" in its second argument.
    if (activeTicket == null){
      javascript = super.getJavaScriptFunctionCall();
    }
    else{
      String activeTicketId = activeTicket.getRepositoryId();
      String activeTicketTransient = String.valueOf(activeTicket.isTransient());
    
      // {0} receives the ticket id and {1} "true" or "false" for transience. For example, a saved
      // ticket gives its id and "false".
      javascript = MessageFormat.format(getJavaScriptActiveTicketTemplate (),
           activeTicketId,
           activeTicketTransient
           );
    }
    return javascript;
  }


}
