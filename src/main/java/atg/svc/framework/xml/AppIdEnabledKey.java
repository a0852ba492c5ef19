package atg.svc.framework.xml;

import atg.service.cache.MultiPartCacheKey;

/**
 * A simple cache key made of an appId and an enabled flag.
 * 
 */
public class AppIdEnabledKey extends MultiPartCacheKey {
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/xml/AppIdEnabledKey.java#2 $$Change: 768842 $";

  /**
   * Construct a new instance of this hash key from part one and part two.
   * @param pAppId the app id
   * @param pEnabled whether the framework object is enabled
   */
  AppIdEnabledKey(String pAppId, boolean pEnabled) {
    // The flag is autoboxed as the second key part. The constructor is package-private, so only
    // this package builds these keys.
    super(pAppId, pEnabled);
  }
}
