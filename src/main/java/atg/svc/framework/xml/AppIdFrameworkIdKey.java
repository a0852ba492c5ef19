package atg.svc.framework.xml;

import atg.service.cache.MultiPartCacheKey;

/**
 * A simple cache key that supports the needed methods for hashing to a map
 * of appId|frameworkId key to {@link atg.svc.framework.repository.beans.FrameworkObject}
 * 
 */
public class AppIdFrameworkIdKey extends MultiPartCacheKey {
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/xml/AppIdFrameworkIdKey.java#2 $$Change: 768842 $";

  /**
   * Construct a new instance of this hash key from part one and part two.
   * @param pAppId the app id
   * @param pFrameworkId the unique framework id
   */
  AppIdFrameworkIdKey(String pAppId, String pFrameworkId) {
    // The constructor is package-private. FrameworkXMLManager builds this key both to store and to
    // look up, so both must pass appId first, then the framework id.
    super(pAppId, pFrameworkId);
  }
}
