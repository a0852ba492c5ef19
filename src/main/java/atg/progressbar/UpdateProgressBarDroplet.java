package atg.progressbar;

import atg.core.util.StringUtils;
import atg.nucleus.naming.ParameterName;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;

/**
 * UpdateProgressBar will set a progress bar item state in the context 
 * of a flow in a ticketing workflow.  Use this droplet on the steps in 
 * a workflow where you would like to notify the progress bar tracking 
 * utility that the state of the workflow process has changed.
 * <br/><br/>
 *
 * <br/>
 * <b>parameters:</b>
 *<ul class="params">
 *  <li>state (optional) - A state to set as current, any progress bar item
 *    which is designed to be toggled on with this state will be marked 
 *    as the current item</li>
 *  <li>process (optional) - A process to set as current, any progress 
 *    bar item which is designed to be toggled on with this process will
 *    be marked as the current root item</li>
 *  <li>progressBar (required) - the name of the progress bar 
 *    component to be modified by the droplet
 *  </li>
 *</ul>
 */


public class UpdateProgressBarDroplet 
  extends DynamoServlet 
{
  /** Class version string */
  public static final String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/progressbar/UpdateProgressBarDroplet.java#2 $$Change: 768842 $";

  /** Parameter Names **/
  public static final ParameterName STATE = ParameterName.getParameterName("state");
  public static final ParameterName PROCESS = ParameterName.getParameterName("process");
  public static final ParameterName PROGRESS_BAR = ParameterName.getParameterName("progressBar");
  public static final ParameterName OUTPUT = ParameterName.getParameterName("output");

  /**
   * the service method for this servlet.<BR>
   * 
   * @param pRequest The http request.
   * @param pResponse The http response.
   * @exception ServletException if a servlet error occures.
   * @exception IOException if an I/O error occures.
   */
  public void service(DynamoHttpServletRequest pRequest,
                      DynamoHttpServletResponse pResponse) 
    throws ServletException, IOException 
  {
    // Get parameter values
    String state = (String)pRequest.getObjectParameter(STATE);
    if(isLoggingDebug())
    {
      logDebug("state=" + state);
    }
    String process = (String)pRequest.getObjectParameter(PROCESS);
    if(isLoggingDebug())
    {
      logDebug("process=" + process);
    }
    Object progressBar = pRequest.getObjectParameter(PROGRESS_BAR);
    if(isLoggingDebug())
    {
      logDebug("progressBar=" + progressBar);
    }

    // If the name resolves to nothing, pb is null and the loops below throw NullPointerException.
    // When both process and state are empty, pb is never used.
    ProgressBarService pb = 
      (ProgressBarService)pRequest.resolveName((String)progressBar);

    // The process step runs before the state step so that a root made current in this request has
    // its children updated in the same call. Roots that do not match are not cleared here.
    // Clearing happens only through a matching root's disablesOtherStates.
    if(!StringUtils.isEmpty(process))
    {
      for(ProgressBarItem root : pb.getRootItems())
      {
        List madeCurrentBy = root.getMadeCurrentBy();
        if(madeCurrentBy.contains(process))
        {
          if(isLoggingDebug())
          {
            logDebug("Setting root " + root.getName() + " as current");
          }
          root.setCurrent(true);
        }
      }
    }
    // Only roots that are current at this point are examined. Within them, every child whose
    // madeCurrentBy contains the state becomes current and visited. All other children lose
    // current but keep visited. Several children can match at once.
    if(!StringUtils.isEmpty(state))
    {
      for(ProgressBarItem root : pb.getRootItems())
      {
        
        if(root.isCurrent())
        {
          for(ProgressBarItem child : root.getChildren())
          {
            List madeCurrentBy = child.getMadeCurrentBy();
            boolean match = false;
            if(!match)
            {
              if(madeCurrentBy.contains(state))
              {
                if(isLoggingDebug())
                {
                  logDebug("Setting child " + child.getName() + " as current");
                }
                // setCurrent runs the child's disables and enables lists first. Visited is set
                // afterwards, so it ends true even if those lists name this child.
                child.setCurrent(true);
                child.setVisited(true);
                match = true;
                // Skips the reset below for the matching child.
                continue;
              }
            }
            child.setCurrent(false);
          }
        }
      }
    }
  } // end of service()

}  // end class UpdateProgressBarDroplet
