// Stand-in for the host platform's contact address bean: an address with a phone number.
package atg.core.util;

/** An address one can be reached at. */
public class ContactInfo extends Address {
  private static final long serialVersionUID = 1L;

  private String mPhoneNumber;

  public String getPhoneNumber() { return mPhoneNumber; }
  public void setPhoneNumber(String pPhoneNumber) { mPhoneNumber = pPhoneNumber; }
}
