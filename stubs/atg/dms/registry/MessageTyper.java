// Stand-in for the host platform's message typer: the component the messaging registry asks for
// the bean info of a message type's properties.
package atg.dms.registry;

import atg.beans.DynamicBeanInfo;

/** Describes the properties of the messages of a type. */
public interface MessageTyper {
  /** The bean info of messages of the JMS type and class, or null when it cannot be told. */
  DynamicBeanInfo getBeanInfo(String pJMSType, Class pMessageClass);
}
