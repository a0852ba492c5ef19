// Stand-in for the host platform's postal address bean.
package atg.core.util;

import java.io.Serializable;

/** A postal address. */
public class Address implements Serializable {
  private static final long serialVersionUID = 1L;

  private String mFirstName;
  private String mLastName;
  private String mAddress1;
  private String mCity;
  private String mState;
  private String mPostalCode;
  private String mCountry;

  public String getFirstName() { return mFirstName; }
  public void setFirstName(String pFirstName) { mFirstName = pFirstName; }
  public String getLastName() { return mLastName; }
  public void setLastName(String pLastName) { mLastName = pLastName; }
  public String getAddress1() { return mAddress1; }
  public void setAddress1(String pAddress1) { mAddress1 = pAddress1; }
  public String getCity() { return mCity; }
  public void setCity(String pCity) { mCity = pCity; }
  public String getState() { return mState; }
  public void setState(String pState) { mState = pState; }
  public String getPostalCode() { return mPostalCode; }
  public void setPostalCode(String pPostalCode) { mPostalCode = pPostalCode; }
  public String getCountry() { return mCountry; }
  public void setCountry(String pCountry) { mCountry = pCountry; }
}
