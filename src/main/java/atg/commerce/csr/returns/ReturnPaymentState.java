package atg.commerce.csr.returns;

/**
 * Which way money goes once an exchange's replacement order is paid from the refund: none at all
 * when they are even.
 */
public enum ReturnPaymentState {
  /** The refund is more than the replacement order: the rest goes back to the customer. */
  Refund,
  /** The replacement order is more than the refund: the customer pays the rest. */
  Payment
}
