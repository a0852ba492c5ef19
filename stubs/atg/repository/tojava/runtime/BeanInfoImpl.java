// Stand-in for the host platform's generated BeanInfo base: a fixed bean descriptor and
// property descriptors, and the reader of the Java-serialized attribute values the generated
// BeanInfo classes carry as hex text.
package atg.repository.tojava.runtime;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/** The BeanInfo of a generated bean interface. */
public class BeanInfoImpl extends SimpleBeanInfo {
  private final BeanDescriptor mBeanDescriptor;
  private final PropertyDescriptor[] mPropertyDescriptors;

  public BeanInfoImpl(BeanDescriptor pBeanDescriptor, PropertyDescriptor[] pPropertyDescriptors) {
    mBeanDescriptor = pBeanDescriptor;
    mPropertyDescriptors = pPropertyDescriptors;
  }

  public BeanDescriptor getBeanDescriptor() {
    return mBeanDescriptor;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    return mPropertyDescriptors;
  }

  /** The object of a Java serialization stream written as hex digits. */
  public static Object deserialize(String pHex) {
    byte[] bytes = new byte[pHex.length() / 2];
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = (byte) Integer.parseInt(pHex.substring(2 * i, 2 * i + 2), 16);
    }
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
      return in.readObject();
    } catch (IOException | ClassNotFoundException exc) {
      throw new IllegalStateException("Cannot read a BeanInfo attribute", exc);
    }
  }
}
