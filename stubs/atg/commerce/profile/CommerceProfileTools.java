// Stand-in for the host platform's commerce profile tools: the nicknames of a profile's
// shipping addresses, the keys of its secondaryAddresses map.
package atg.commerce.profile;

import atg.core.util.Address;
import atg.repository.RepositoryItem;
import atg.userprofiling.ProfileTools;

import java.util.Map;

/** Profile tools for shoppers. */
public class CommerceProfileTools extends ProfileTools {
  /** The profile property holding the shipping addresses by nickname. */
  public static final String SECONDARY_ADDRESSES = "secondaryAddresses";

  /**
   * A nickname for the address that none of the profile's addresses has: pNickname if given,
   * else the address's first and last names (or "Address"), followed by the first number from 2
   * up that makes it free when it is taken.
   */
  public String getUniqueShippingAddressNickname(Address pAddress, RepositoryItem pProfile, String pNickname) {
    String base = pNickname;
    if (base == null || base.trim().isEmpty()) {
      String names = ((pAddress.getFirstName() == null ? "" : pAddress.getFirstName()) + " "
          + (pAddress.getLastName() == null ? "" : pAddress.getLastName())).trim();
      base = names.isEmpty() ? "Address" : names;
    }
    Map<?, ?> addresses = (Map<?, ?>) pProfile.getPropertyValue(SECONDARY_ADDRESSES);
    String nickname = base;
    for (int i = 2; addresses != null && addresses.containsKey(nickname); i++) nickname = base + " " + i;
    return nickname;
  }
}
