/*
 * CSRCrossSellFormHandler gathers the products related to the items of an order, or of a chosen
 * list of its items, and lists each product once. The ids are compared as ordered lists, so the
 * order of the results is part of what is checked.
 */
package atg.commerce.csr.order;

import static org.junit.jupiter.api.Assertions.assertEquals;

import atg.commerce.order.Order;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import testsupport.Commerce;
import testsupport.Web;

/** The products related to an order's items, each once. */
class CrossSellTest {
  private static List<String> ids(List<?> pItems) {
    List<String> ids = new ArrayList<>();
    for (Object item : pItems) ids.add(((RepositoryItem) item).getRepositoryId());
    return ids;
  }

  @Test
  void relatedProductsOfTheOrdersItems() throws Exception {
    // Starts the nucleus before the request is built and the handler is resolved through it.
    Web.nucleus();
    DynamoHttpServletRequest request = Web.dynamoRequest();
    CSRCrossSellFormHandler handler = (CSRCrossSellFormHandler) request.resolveName("/atg/commerce/custsvc/order/CSRCrossSellFormHandler");
    Order order = Commerce.order("m-order1");
    handler.setOrder(order);
    assertEquals(List.of("m-prod-bulb", "m-prod-shade"), ids(handler.getCrossSellItemsByOrder()));
    assertEquals(2, handler.getCrossSellItemsCount());

    // Only the order's second item, the bulb, is chosen, and it has no related products.
    handler.setCommerceItems(List.of(order.getCommerceItems().get(1)));
    assertEquals(List.of(), handler.getCrossSellItemsByCommerceItems(), "a bulb has no related products");
  }
}
