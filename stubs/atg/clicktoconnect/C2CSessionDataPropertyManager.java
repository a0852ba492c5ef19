// Stand-in for the host platform's names of the click-to-connect session data properties.
package atg.clicktoconnect;

import atg.nucleus.GenericService;

/** The property names of the session data items. */
public class C2CSessionDataPropertyManager extends GenericService {
  private String mProfileId = "profileId";
  private String mSiteId = "siteId";

  /** The property holding the customer's profile id. */
  public String getProfileId() { return mProfileId; }
  public void setProfileId(String pProfileId) { mProfileId = pProfileId; }

  /** The property holding the id of the customer's site. */
  public String getSiteId() { return mSiteId; }
  public void setSiteId(String pSiteId) { mSiteId = pSiteId; }
}
