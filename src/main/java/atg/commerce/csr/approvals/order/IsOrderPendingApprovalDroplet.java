/*
 * Droplet that tells a page whether an order has an approval in the PENDING state. It looks up the
 * order's approval item through OrderApprovalTools and reads the item's state property, using the
 * property name from the approvals property manager. It then renders exactly one of the true and
 * false open parameters. On true, the approval item is also set under the element name.
 */
package atg.commerce.csr.approvals.order;

import atg.commerce.csr.approvals.ApprovalsException;
import atg.nucleus.naming.ParameterName;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;

import java.io.IOException;

import javax.servlet.ServletException;

public class IsOrderPendingApprovalDroplet extends DynamoServlet
{


  public static String CLASS_VERSION =
    "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/approvals/order/IsOrderPendingApprovalDroplet.java#2 $$Change: 768845 $";

  static final ParameterName ORDER_ID = ParameterName.getParameterName("orderId");

  static final ParameterName ELEMENT_NAME = ParameterName.getParameterName("elementName");

  static final String ELEMENT = "element";

  /**
   * Open parameter rendered when the approval lookup throws, including when more than one approval
   * matches the order; false is rendered afterwards as well, since approvalItem stays null.
   */
  static final String ERROR = "error";

  static final String TRUE_OPARAM = "true";
  static final String FALSE_OPARAM = "false";

  private OrderApprovalTools mOrderApprovalTools;
  //-------------------------------------
  /**
   * @param pOrderApprovalTools the orderApprovalTools to set
   */
  public void setOrderApprovalTools(OrderApprovalTools pOrderApprovalTools) {
    this.mOrderApprovalTools = pOrderApprovalTools;
  }

  /**
   * @return the mOrderApprovalTools
   */
  public OrderApprovalTools getOrderApprovalTools() {
    return mOrderApprovalTools;
  }
  //-----------------------------------------------------------------------

  public void service(DynamoHttpServletRequest pRequest,
                      DynamoHttpServletResponse pResponse)
                      throws ServletException, IOException
  {
    boolean isPendingApproval =  false;
    RepositoryItem approvalItem = null;
    // Read as a string with no null check; the value is passed on to the repository query as
    // given.
    String orderId = pRequest.getParameter(ORDER_ID);

    if (isLoggingDebug()) logDebug("Looking for approval for order:" + orderId);
    try
    {
      approvalItem = getOrderApprovalTools().findApprovalForOrder(orderId);
    }
    catch (ApprovalsException ae){
      if (isLoggingError()) logError(getOrderApprovalTools().getApprovalsManager().getServerLocalizedResource(
                                     "errorLookingUpOrder", new String[] {orderId}),
                                     ae);
      pRequest.serviceLocalParameter(ERROR, pRequest, pResponse);
    }
    if (approvalItem!=null)
    {
      String state = (String) approvalItem.getPropertyValue(getOrderApprovalTools().getApprovalsManager(
          ).getApprovalsPropertyManager().getApprovalStatePropertyName());
      // Only the exact, case-sensitive string PENDING counts; any other state leaves the result
      // false and sets no element.
      if (!state.equals("PENDING"))
      {
        isPendingApproval = false;
      }
      else
      {
        String elementName = pRequest.getParameter(ELEMENT_NAME);
        if (elementName == null)
          elementName = ELEMENT;
        // The element holds the approval repository item itself, not its id or state.
        pRequest.setParameter(elementName, approvalItem);
        isPendingApproval = true;
      }
    }
    if(isPendingApproval)
    {
      pRequest.serviceLocalParameter(TRUE_OPARAM, pRequest, pResponse);
    }
    else
    {
      pRequest.serviceLocalParameter(FALSE_OPARAM, pRequest, pResponse);
    }
  }
}
