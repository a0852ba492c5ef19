package atg.commerce.csr.approvals;

import static org.junit.jupiter.api.Assertions.assertEquals;

import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;

import java.util.List;

import org.junit.jupiter.api.Test;

import testsupport.Commerce;
import testsupport.Web;

/** M4: the number of pending order approvals, and their table. */
class ApprovalsTableTest {
  @Test
  void pendingOrderApprovalsCountedAndListed() throws Exception {
    Web.nucleus();
    DynamoHttpServletRequest request = Web.dynamoRequest();
    assertEquals(List.of("output"), Commerce.render(request, "/atg/commerce/custsvc/approvals/GetTotalApprovalsForStateDroplet", "output"));
    assertEquals("1", request.getParameter("element"));

    ApprovalRepositoryQueryFormHandler table = (ApprovalRepositoryQueryFormHandler)
        request.resolveName("/atg/commerce/custsvc/approvals/ApprovalRepositoryQueryFormHandler");
    table.handleSearch(request, Web.dynamoResponse());
    assertEquals(1, table.getTotalItemCount());
    assertEquals("m-approval1", ((RepositoryItem) table.getSearchResults().get(0)).getRepositoryId());
  }
}
