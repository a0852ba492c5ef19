// Stand-in for the host platform's serving of a component as a SOAP web service: an RPC provider
// of Axis (a served package) whose service object is the global component that the service's
// componentPath option names, not a new instance of its class. A service of
// WEB-INF/server-config.wsdd takes it with provider="Handler" and a handlerClass naming this class.
package atg.nucleus.servlet;

import atg.nucleus.Nucleus;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.providers.java.RPCProvider;

/** Axis RPC calls on a component of the container. */
public class NucleusRPCProvider extends RPCProvider {
  /** The service option naming the component. */
  public static final String OPTION_COMPONENT_PATH = "componentPath";

  /** The component that the service's option names, resolved in the global container. */
  protected Object makeNewServiceObject(MessageContext pContext, String pClassName) throws Exception {
    String path = (String) pContext.getService().getOption(OPTION_COMPONENT_PATH);
    Object component = Nucleus.getGlobalNucleus().resolveName(path);
    if (component == null) throw new AxisFault("No component " + path);
    return component;
  }
}
