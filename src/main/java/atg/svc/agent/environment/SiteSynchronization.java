package atg.svc.agent.environment;

import atg.multisite.SiteContext;
import atg.multisite.SiteContextManager;

import java.util.List;

import javax.transaction.Synchronization;

//------------------------------------------------------------------------------

/**
 * The SiteSynchronization class is used to "pop" sites that have been pushed during the change.
 */
public class SiteSynchronization implements Synchronization {
  //--------------------------------------------------------------------------------
  /** Class version string */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/Agent/src/classes/atg/svc/agent/environment/SiteSynchronization.java#2 $$Change: 768842 $";

  /**
   * Constructor.
   * 
   */
  public SiteSynchronization(EnvironmentChangeState pEnvState,
                             SiteContextManager pSiteContextManager) {
    mEnvState = pEnvState;
    mSiteContextManager = pSiteContextManager;
  }

  private EnvironmentChangeState mEnvState;
  private SiteContextManager mSiteContextManager;

  /**
   * This method is not used
   */
  public void beforeCompletion() {
  }

  /**
   * After the transaction is complete, pop the sites that were pushed during the change.
   */
  public void afterCompletion(int pStatus) {
    // pStatus is ignored, so sites are popped after both commit and rollback. A missing list means
    // nothing was pushed, and then nothing is popped.
    List pushedSites = (List) mEnvState.getStateData(ServiceEnvironmentConstants.ENV_PUSHED_SITES);
    if (pushedSites != null) {
      for (int i = 0; i < pushedSites.size(); i++) {
        // Walks from the end so contexts come off in reverse push order. For a list [a, b, c] it
        // pops c, then b, then a, leaving the context stack as it was before the change.
        SiteContext sc = (SiteContext) pushedSites.get(pushedSites.size() - 1 - i);
        mSiteContextManager.popSiteContext(sc, true);
      }
    }
  }

}
// EOF
