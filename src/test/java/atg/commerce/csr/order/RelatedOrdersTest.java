/*
 * RelatedOrdersTableFormHandler finds the orders linked to an order through its return requests.
 * With the replacement-order search included, an original order finds its replacement and the
 * replacement finds its original. Without that search, the replacement finds nothing. Each search
 * starts from a new request.
 */
package atg.commerce.csr.order;

import static org.junit.jupiter.api.Assertions.assertEquals;

import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import testsupport.Web;

/** The orders related to an order through its return requests, both ways. */
class RelatedOrdersTest {
  private static List<String> search(String pOrderId, boolean pByReplacementOrder) throws Exception {
    Web.nucleus();
    DynamoHttpServletRequest request = Web.dynamoRequest();
    RelatedOrdersTableFormHandler handler = (RelatedOrdersTableFormHandler)
        request.resolveName("/atg/commerce/custsvc/order/RelatedOrdersTableFormHandler");
    handler.setOrderId(pOrderId);
    handler.setIncludeSearchByReplacementOrder(pByReplacementOrder);
    handler.handleSearch(request, Web.dynamoResponse());
    List<String> ids = new ArrayList<>();
    for (Object order : handler.getSearchResults()) ids.add(((RepositoryItem) order).getRepositoryId());
    // The reported total must equal the number of results returned, so a count that drifts from
    // the results fails.
    assertEquals(ids.size(), handler.getTotalItemCount());
    return ids;
  }

  @Test
  void replacementOrdersAndOriginalOrders() throws Exception {
    assertEquals(List.of("m-order2"), search("m-order1", true));
    assertEquals(List.of("m-order1"), search("m-order2", true));
    // Without the replacement-order search, m-order2 finds nothing, because its only link is as
    // m-order1's replacement.
    assertEquals(List.of(), search("m-order2", false));
  }
}
