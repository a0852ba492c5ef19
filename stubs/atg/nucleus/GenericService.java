// Stand-in for the host platform's component base class: a name given by the container, a
// start and stop life cycle, name resolution relative to the component, and logging to standard
// output under the component's name.
package atg.nucleus;

import atg.nucleus.logging.ApplicationLoggingImpl;
import atg.nucleus.naming.ComponentName;

import javax.servlet.Servlet;

/** Base of the components that the container creates from configuration. */
public class GenericService extends ApplicationLoggingImpl {
  private Nucleus mNucleus;
  private String mAbsoluteName;
  private boolean mRunning;

  /** Called by the container when it binds the component under its path. */
  void bind(Nucleus pNucleus, String pAbsoluteName) {
    mNucleus = pNucleus;
    mAbsoluteName = pAbsoluteName;
    setLoggingIdentifier(pAbsoluteName);
  }

  /** The container that created this component, else the global one. */
  public Nucleus getNucleus() {
    return mNucleus != null ? mNucleus : Nucleus.getGlobalNucleus();
  }

  /** The component's full path, such as /atg/web/UIConfiguration. */
  public String getAbsoluteName() {
    return mAbsoluteName;
  }

  /** The last segment of the component's path. */
  public String getName() {
    return mAbsoluteName == null ? null : mAbsoluteName.substring(mAbsoluteName.lastIndexOf('/') + 1);
  }

  public String getLoggingIdentifier() {
    String identifier = super.getLoggingIdentifier();
    return identifier != null ? identifier : getClass().getName();
  }

  /** Resolves a path, absolute or relative to this component's folder. */
  public Object resolveName(String pName) {
    return resolveName(pName, true);
  }

  public Object resolveName(String pName, boolean pCreate) {
    Nucleus nucleus = getNucleus();
    return nucleus == null ? null : nucleus.resolveName(Nucleus.absolutePath(pName, mAbsoluteName), pCreate);
  }

  public Object resolveName(ComponentName pName) {
    return resolveName(pName.getName());
  }

  /** True between start and stop. */
  public boolean isRunning() {
    return mRunning;
  }

  /** Starts the component; the container calls it once after setting its properties. */
  public void startService() throws ServiceException {
    // The platform's startService takes a ServiceEvent from the container, but this one takes no
    // argument and only runs doStartService before marking the component running.
    doStartService();
    mRunning = true;
  }

  /** Stops the component. */
  public void stopService() throws ServiceException {
    mRunning = false;
    doStopService();
  }

  /** Work done at start; nothing by default. */
  public void doStartService() throws ServiceException {
  }

  /** Work done at stop; nothing by default. */
  public void doStopService() throws ServiceException {
  }

  /** The component's page in the host's admin pages. */
  public Servlet getAdminServlet() {
    return createAdminServlet();
  }

  /** Makes the component's admin page; a component may print more on it. */
  protected Servlet createAdminServlet() {
    return new ServiceAdminServlet(this, getNucleus());
  }

  public String toString() {
    return mAbsoluteName != null ? mAbsoluteName : super.toString();
  }
}
