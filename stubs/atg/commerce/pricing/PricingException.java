// Stand-in for the host platform's pricing exception.
package atg.commerce.pricing;

import atg.commerce.CommerceException;

/** An order could not be priced. */
public class PricingException extends CommerceException {
  public PricingException(String pMessage) { super(pMessage); }
}
