package atg.svc.agent.ui;

import atg.repository.RepositoryItem;

import java.text.MessageFormat;

//------------------------------------------------------------------------------
/**
 * 
 * This subclass of {@link NavAction} is used to create a link the takes the Agent to the Ticket to which the Ticket View is currently focused upon.
 */
public class TicketViewCurrentNavItem extends NavAction
{ 
  /** The class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/ui/TicketViewCurrentNavItem.java#2 $$Change: 768842 $";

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
  
  //-------------------------------------------------
  /**
   * Overrides {@link NavAction#isEnabled()} to add Ticket state information.
   * 
   * @return <code>true</code> if the application state is valid for the current item to be enabled.
   */
  @Override
  public boolean isEnabled() {
    boolean enabled = super.isEnabled();
    // The ticket is looked up only when the parent allows the item. Without an active ticket there
    // is nothing to link to, so the item is disabled.
    if( enabled ) {
      RepositoryItem activeTicket = getEnvironmentTools().getActiveTicket();
      if( activeTicket == null ) {
        enabled = false;
      }
    }
    return enabled;
  }


  //-------------------------------------
  /**
   * 
   * Overrides {@link NavAction#getJavaScriptFunctionCall()} to add Ticket 
   * state information.
   * 
   *  @return The javascript function call that should be used for a link.
   */
  @Override
  public String getJavaScriptFunctionCall()
  {
    String javascript = null;

    RepositoryItem activeTicket = getEnvironmentTools().getActiveTicket();
    // Only a missing ticket uses the parent's call. A transient ticket still goes through the
    // template.
    if (activeTicket == null){
      javascript = super.getJavaScriptFunctionCall();
    }
    else{
      String activeTicketId = activeTicket.getRepositoryId();
      String activeTicketTransient = String.valueOf(activeTicket.isTransient());
    
      // {0} receives the ticket id and {1} "true" or "false" for whether the ticket is transient.
      javascript = MessageFormat.format(getJavaScriptActiveTicketTemplate (),
           activeTicketId,
           activeTicketTransient
           );
    }
    return javascript;
  }

}
