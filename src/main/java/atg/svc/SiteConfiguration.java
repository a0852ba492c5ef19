package atg.svc;

/**
 * An object (bean) used to describe the context of a Site in a multi-site environment.
 * Currently, two properties are supported:
 * <ul>
 * <li>agentModule - A flag that is set to 'true' for a Site that may be accessed by call center agents.</li>
 * <li>clientType - A String that can be used to indicate the type of client associated with this site.</li>
 * </ul>
 */
public class SiteConfiguration {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/SiteConfiguration.java#2 $$Change: 768842 $";

  /**
   * Defaults to false, so a site is not open to call center agents unless this is set.
   */
  private boolean mAgentModule;
  String mClientType;

  public boolean isAgentModule() {
    return mAgentModule;
  }

  public void setAgentModule(boolean agentModule) {
    mAgentModule = agentModule;
  }

  /**
   * Returns null until setClientType is called, since the field has no default.
   */
  public String getClientType() {
    return mClientType;
  }

  public void setClientType(String clientType) {
    this.mClientType = clientType;
  }
}
