// Stand-in for the host platform's payment group: one way an order is paid (its payment method),
// the amount it pays and the most it may pay.
package atg.commerce.order;

import java.io.Serializable;

/** A payment of an order. */
public class PaymentGroup implements Serializable {
  private static final long serialVersionUID = 1L;

  private String mId;
  private String mPaymentMethod;
  private double mAmount;
  private double mMaximumAmount = Double.POSITIVE_INFINITY;

  public String getId() { return mId; }
  public void setId(String pId) { mId = pId; }

  /** How it pays, such as creditCard or returnCredit. */
  public String getPaymentMethod() { return mPaymentMethod; }
  public void setPaymentMethod(String pPaymentMethod) { mPaymentMethod = pPaymentMethod; }

  /** What it pays of the order. */
  public double getAmount() { return mAmount; }
  public void setAmount(double pAmount) { mAmount = pAmount; }

  /** The most it may pay, such as a credit's value; unbounded by default. */
  public double getMaximumAmount() { return mMaximumAmount; }
  public void setMaximumAmount(double pMaximumAmount) { mMaximumAmount = pMaximumAmount; }
}
