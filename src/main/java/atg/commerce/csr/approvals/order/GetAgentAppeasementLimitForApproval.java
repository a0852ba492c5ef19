/*
 * Droplet that looks up the appeasement limit of the agent who raised a given approval and hands
 * it to the page. The approval id comes from the approvalId parameter. The approval is loaded
 * through the ApprovalsManager held by the configured OrderApprovalTools, which also works out the
 * limit from the agent's per-currency map or the configured default. The number is set under the
 * element name and output is rendered; a failed lookup also renders limitNotFound.
 */
package atg.commerce.csr.approvals.order;

import atg.commerce.csr.approvals.Approval;
import atg.commerce.csr.approvals.ApprovalsException;
import atg.commerce.csr.approvals.ApprovalsManager;
import atg.core.i18n.LayeredResourceBundle;
import atg.core.util.ResourceUtils;
import atg.nucleus.naming.ParameterName;
import atg.service.dynamo.LangLicense;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;

public class GetAgentAppeasementLimitForApproval extends DynamoServlet {

  //---------------------------------------------------------------------------

  public static final String CLASS_VERSION =
    "$Id: //application/DCS-CSR/version/10.2/src/classes/atg/commerce/csr/approvals/order/GetAgentAppeasementLimitForApproval.java#2 $$Change: 768845 $";

  //---------------------------------------------------------------------------

  /**
   * Name of the resource bundle that contains localized server strings.
   */
  public static final String SERVER_LOCALIZED_RESOURCE_NAME =
    "atg.commerce.csr.approvals.ServerLocalizedResources";

  /**
   * The resource bundle that contains localized strings for this component.
   * These strings are intended mainly for logging.
   */

  protected static ResourceBundle sServerLocalizedResourceBundle = LayeredResourceBundle.getBundle(
    SERVER_LOCALIZED_RESOURCE_NAME, LangLicense.getLicensedDefault());

  //---------------------------------------------------------------------------

  /*
   * These are the Strings that are used as parameters to this droplet when it is invoked.
   */

  static final ParameterName APPROVAL_ID = ParameterName.getParameterName("approvalId");

  /**
   * Optional page parameter naming the request parameter that receives the limit; when it is
   * absent, the name in ELEMENT is used.
   */
  static final ParameterName ELEMENT_NAME = ParameterName.getParameterName("elementName");

  static final String ELEMENT = "element";

  static final String OUTPUT_OPARAM = "output";

  /**
   * Rendered when loading the approval or computing its limit throws ApprovalsException.
   */
  static final String LIMIT_NOT_FOUND_OPARAM = "limitNotFound";

  protected OrderApprovalTools mOrderApprovalTools;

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
  /**
   * Sets the appeasement limit of the agent of the given approval as the
   * element parameter and renders the output parameter.
   */

  public void service(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      throws ServletException, IOException
  {

    // Stays 0 when the lookup throws, because the catch block does not leave the method; output is
    // then rendered with 0 after limitNotFound.
    double limit = 0;
    // Read as an object parameter and cast, so a non-String value fails with ClassCastException
    // instead of reaching the null check.
    String approvalId = (String)getInputParameter(pRequest, APPROVAL_ID);
    if (approvalId == null) {
      throw new ServletException(ResourceUtils.getMsgResource("approvalNotFound", SERVER_LOCALIZED_RESOURCE_NAME,
          sServerLocalizedResourceBundle));
    }
    ApprovalsManager approvalsManager = getOrderApprovalTools().getApprovalsManager();
    try {
      Approval approval = approvalsManager.loadApproval(approvalId);
      if (isLoggingDebug()) logDebug("getting appeasement limit for agent:" + approval.getAgentProfile());

      // Yields the agent's limit for the order's currency, else the configured default for that
      // currency, else -1.0 (APPROVAL_NOT_NEEDED), so the element may be negative.
      limit = getOrderApprovalTools().getAgentAppeasementLimit(approval);

    }
    catch (ApprovalsException ae){
      if (isLoggingError()) logError(ResourceUtils.getMsgResource("agentLimitNotFound",
          SERVER_LOCALIZED_RESOURCE_NAME,
          sServerLocalizedResourceBundle),
          ae);
      pRequest.serviceLocalParameter(LIMIT_NOT_FOUND_OPARAM, pRequest, pResponse);
    }
    if (isLoggingDebug()) logDebug("limit:" + limit);

    String elementName = pRequest.getParameter(ELEMENT_NAME);
    if (elementName == null)
      elementName = ELEMENT;
    // The double is boxed to a Double for the page.
    pRequest.setParameter(elementName, limit);
    pRequest.serviceLocalParameter(OUTPUT_OPARAM, pRequest, pResponse);

  }

  public Object getInputParameter (final DynamoHttpServletRequest pReq, ParameterName pInputParamter)
  {
    return pReq.getObjectParameter(pInputParamter);
  }

 }
