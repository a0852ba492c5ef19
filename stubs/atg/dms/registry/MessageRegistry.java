// Stand-in for the host platform's message registry: the message types (JMS types) that the
// application's messages carry, each with its message class and the typer, if any, that
// describes its properties to the scenarios and other readers of messages.
package atg.dms.registry;

import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicBeans;
import atg.nucleus.GenericService;
import atg.nucleus.ServiceMap;

import java.beans.IntrospectionException;
import java.util.HashMap;
import java.util.Map;

/** The registered message types. */
public class MessageRegistry extends GenericService {
  private Map<String, String> mMessageClasses = new HashMap<>();
  private ServiceMap mMessageTypers = new ServiceMap();

  /** The class name of the messages of each JMS type. */
  public Map<String, String> getMessageClasses() { return mMessageClasses; }
  public void setMessageClasses(Map<String, String> pMessageClasses) { mMessageClasses = pMessageClasses; }

  /** The typer of each JMS type that has one. */
  public ServiceMap getMessageTypers() { return mMessageTypers; }
  public void setMessageTypers(ServiceMap pMessageTypers) { mMessageTypers = pMessageTypers; }

  /**
   * The bean info of the messages of the JMS type: its typer's, else its class's own; null for a
   * type not registered.
   */
  public DynamicBeanInfo getBeanInfo(String pJMSType) throws ClassNotFoundException, IntrospectionException {
    String className = mMessageClasses.get(pJMSType);
    if (className == null) return null;
    Class<?> messageClass = Class.forName(className);
    MessageTyper typer = (MessageTyper) mMessageTypers.get(pJMSType);
    return typer != null ? typer.getBeanInfo(pJMSType, messageClass) : DynamicBeans.getBeanInfoFromType(messageClass);
  }
}
