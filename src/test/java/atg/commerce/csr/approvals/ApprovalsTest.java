/*
 * Renders approval droplets through Commerce.render, which returns the names of the open
 * parameters served, and reads outputs back from request parameters such as "element". Seeded data
 * supplies one pending approval and orders in three approval states. approval() adds a new order
 * and approval on the fly, so the limit droplet can be tried for an agent who has no limit of its
 * own. Each test calls Web.nucleus() before building any request.
 */
package atg.commerce.csr.approvals;

import static org.junit.jupiter.api.Assertions.assertEquals;

import atg.commerce.order.Order;
import atg.commerce.pricing.OrderPriceInfo;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;

import java.util.List;

import org.junit.jupiter.api.Test;

import testsupport.Commerce;
import testsupport.Security;
import testsupport.Web;

/**
 * Pending order approvals counted and listed, an order pending approval or not, and the
 * appeasement limit of the agent who asked: the agent's own, the default, or none needed.
 */
class ApprovalsTest {
  private static final String APPROVALS = "/atg/commerce/custsvc/approvals/";

  @Test
  void pendingOrderApprovalsCountedAndListed() throws Exception {
    Web.nucleus();
    DynamoHttpServletRequest request = Web.dynamoRequest();
    // Only the output oparam is rendered, and element carries the pending count as the text "1".
    assertEquals(List.of("output"), Commerce.render(request, APPROVALS + "GetTotalApprovalsForStateDroplet", "output"));
    assertEquals("1", request.getParameter("element"));

    ApprovalRepositoryQueryFormHandler table = (ApprovalRepositoryQueryFormHandler)
        request.resolveName(APPROVALS + "ApprovalRepositoryQueryFormHandler");
    // handleSearch runs the query; its total count and first result match the one seeded approval.
    table.handleSearch(request, Web.dynamoResponse());
    assertEquals(1, table.getTotalItemCount());
    assertEquals("m-approval1", ((RepositoryItem) table.getSearchResults().get(0)).getRepositoryId());
  }

  private static List<String> pending(String pOrderId) throws Exception {
    DynamoHttpServletRequest request = Web.dynamoRequest();
    request.setParameter("orderId", pOrderId);
    // The three names passed are the oparams the droplet may serve, and the returned list shows
    // which one it chose.
    return Commerce.render(request, APPROVALS + "order/IsOrderPendingApprovalDroplet", "true", "false", "error");
  }

  @Test
  void orderPendingApprovalOrNot() throws Exception {
    Web.nucleus();
    assertEquals(List.of("true"), pending("m-order1"));
    assertEquals(List.of("false"), pending("m-order2"), "approved");
    assertEquals(List.of("false"), pending("m-order3"), "never asked");
  }

  private static Object limit(String pApprovalId) throws Exception {
    DynamoHttpServletRequest request = Web.dynamoRequest();
    request.setParameter("approvalId", pApprovalId);
    // Asserted in the helper, so every case must go through output; limitNotFound is never served
    // here, even when no limit applies.
    assertEquals(List.of("output"), Commerce.render(request, APPROVALS + "order/GetAgentAppeasementLimitForApproval",
        "output", "limitNotFound"));
    return request.getObjectParameter("element");
  }

  /** An approval asked by the agent for a new order of the currency. */
  private static String approval(RepositoryItem pAgent, String pCurrencyCode) throws Exception {
    Order order = Commerce.orderManager().createOrder("m-customer1");
    // A fresh OrderPriceInfo is attached so the currency can be set, and updateOrder saves the
    // order before the approval refers to its id.
    order.setPriceInfo(new OrderPriceInfo());
    order.getPriceInfo().setCurrencyCode(pCurrencyCode);
    Commerce.orderManager().updateOrder(order);
    MutableRepository approvals = (MutableRepository) Web.nucleus().resolveName(APPROVALS + "ApprovalsRepository");
    MutableRepositoryItem approval = approvals.createItem("orderApproval");
    approval.setPropertyValue("agentId", pAgent.getRepositoryId());
    approval.setPropertyValue("orderId", order.getId());
    return approvals.addItem(approval).getRepositoryId();
  }

  @Test
  void appeasementLimitOfTheAgentElseTheDefaultElseNone() throws Exception {
    Web.nucleus();
    // The seeded approval's agent has a limit of its own, 25.0; a new agent with none gets 100.0
    // on a USD order, and -1.0 comes back on a EUR order.
    assertEquals(25.0, limit("m-approval1"));
    RepositoryItem agent = Security.add("agent", "login", "m-limitless");
    assertEquals(100.0, limit(approval(agent, "USD")));
    assertEquals(-1.0, limit(approval(agent, "EUR")));
  }
}
