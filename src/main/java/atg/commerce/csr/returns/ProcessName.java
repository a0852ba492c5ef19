package atg.commerce.csr.returns;

/** The kind of process a return request goes through. */
public enum ProcessName {
  /** Items are returned for a refund. */
  Return,
  /** Items are returned and replaced by a replacement order. */
  Exchange
}
