// Stand-in for the host platform's order property names: names of the order item's properties
// in the order repository.
package atg.commerce.order;

/** Property names of the order repository's order item. */
public class PropertyNameConstants {
  public static final String STATE = "state";
  public static final String CREATEDBYORDERID = "createdByOrderId";
  public static final String PROFILEID = "profileId";
}
