// Stand-in for the host platform's dynamic bean descriptor: a bean descriptor with attributes.
package atg.beans;

import java.beans.BeanDescriptor;

/** Describes a kind of bean; its attributes are the descriptor's values. */
public class DynamicBeanDescriptor extends BeanDescriptor {
  public DynamicBeanDescriptor(Class<?> pBeanClass) {
    super(pBeanClass);
  }
}
