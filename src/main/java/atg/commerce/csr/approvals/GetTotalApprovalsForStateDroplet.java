package atg.commerce.csr.approvals;

import atg.nucleus.naming.ParameterName;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Counts approvals of one item descriptor in one state. Both come from the component's properties,
 * not from the request. The count is placed in the "element" page parameter, or the one named by
 * elementName, as a String.
 */
public class GetTotalApprovalsForStateDroplet extends DynamoServlet
{
  //---------------------------------------------------------------------------

 /**
  * Version statement
  */

  public static String CLASS_VERSION =
    "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/approvals/GetTotalApprovalsForStateDroplet.java#2 $$Change: 768845 $";

  //---------------------------------------------------------------------------

  /*
   * These are the Strings that are used as parameters to this droplet when
   * it is invoked.
   */

   static final ParameterName ELEMENT_NAME = ParameterName.getParameterName("elementName");
   static final String ELEMENT = "element";
   static final String ERROR = "error";

  //---------------------------------------------------------------------------

  static final String OUTPUT_OPARAM = "output";
  static final String EMPTY_OPARAM = "empty";

  //---------------------------------------------------------------------------

  protected ApprovalsManager mApprovalsManager;
  protected String mRequiredState;
  protected String mItemDescriptor;

//---------------------------------------------------------------------------

  /**
   * Sets the Approvals Manager needed to get Approvals
   * @param pApprovalsManager the Approvals Manager
   */
  public void setApprovalsManager(ApprovalsManager pApprovalsManager)
  {
    mApprovalsManager = pApprovalsManager;
  }

  /**
   * @return the Approvals Manager
   */
  public ApprovalsManager getApprovalsManager() {
    return mApprovalsManager;
  }

//---------------------------------------------------------------------------

  /**
   * @param pRequiredState the approval state to count
   */
  public void setRequiredState(String pRequiredState) {
    mRequiredState = pRequiredState;
  }

  /**
   * @return the approval state to count
   */
  public String getRequiredState() {
    return mRequiredState;
  }

//---------------------------------------------------------------------------

  /**
   * Sets the Item Descriptor to use to find the approvals.
   * @param pItemDescriptor - the Item Descriptor to query against.
   */
  public void setItemDescriptor(String pItemDescriptor) {
    mItemDescriptor = pItemDescriptor;
  }

  /**
   * @return the Item Descriptor to query against.
   */
  public String getItemDescriptor() {
    return mItemDescriptor;
  }

  /**
   * Sets the number of approvals in the required state as the element
   * parameter and renders the output parameter.
   */
  public void service(DynamoHttpServletRequest pRequest,
                      DynamoHttpServletResponse pResponse)
                      throws ServletException, IOException
  {
    String total =  null;
    RepositoryItem[] results= null;

    if (isLoggingDebug())
      logDebug("Looking for total approvals of type:" + getItemDescriptor() +
              " and state " + getRequiredState());

    try
    {
      // findAllApprovals takes an array of states, so the single configured state is wrapped in a
      // one-element array.
      results = getApprovalsManager().findAllApprovals(new String []{getRequiredState()},
                                                       getItemDescriptor());
    }
    catch (ApprovalsException ae){
      // A lookup failure aborts rendering with a localized message naming the item descriptor and
      // the state. No output parameter is serviced in that case.
      throw new ServletException(getApprovalsManager().getServerLocalizedResource("errorGettingTotalApprovals", new String[]{getItemDescriptor(), getRequiredState()}), ae);
    }

    // A null result counts as zero. Three matching items give "3", and null gives "0".
    total = (results!=null ? Integer.toString(results.length) : "0");
    if (isLoggingDebug()) logDebug("results:" + total);

    String elementName = pRequest.getParameter(ELEMENT_NAME);
    // With no elementName supplied, the count goes into the parameter named "element".
    if (elementName == null)
      elementName = ELEMENT;
    pRequest.setParameter(elementName, total);
    // Output is rendered for a count of zero too.
    pRequest.serviceLocalParameter(OUTPUT_OPARAM, pRequest, pResponse);
  }
}
