// Stand-in for the host platform's start-up list: resolving it (as /Initial at boot) creates and
// starts each component its initialServices property names.
package atg.nucleus;

/** Starts the components listed in initialServices. */
public class InitialService extends GenericService {
  private Object[] mInitialServices = new Object[0];

  /** The components started with this one, resolved from their paths. */
  public Object[] getInitialServices() {
    return mInitialServices;
  }

  public void setInitialServices(GenericService[] pInitialServices) {
    mInitialServices = pInitialServices;
  }
}
