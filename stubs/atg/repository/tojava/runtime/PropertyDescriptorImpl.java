// Stand-in for the host platform's generated property descriptor. The accessors are found
// from the property name (get or is, and set), not from the positional strings.
package atg.repository.tojava.runtime;

import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/** The descriptor of one property of a generated bean interface. */
public class PropertyDescriptorImpl extends PropertyDescriptor {
  public PropertyDescriptorImpl(String pName, Class pBeanClass, String pEditorClassName, String pDisplayName,
                                String pReadMethodName, String pShortDescription, String pWriteMethodName,
                                boolean pExpert, boolean pHidden, boolean pPreferred, String pTypeName,
                                boolean pBound, boolean pConstrained, Object[] pAttributes)
      throws IntrospectionException {
    super(pName, reader(pBeanClass, pName), writer(pBeanClass, pName));
    if (pDisplayName != null) setDisplayName(pDisplayName);
    if (pShortDescription != null) setShortDescription(pShortDescription);
    setExpert(pExpert);
    setHidden(pHidden);
    setPreferred(pPreferred);
    setBound(pBound);
    setConstrained(pConstrained);
    setAttributes(this, pAttributes);
  }

  /** Sets name/value pairs as the descriptor's attributes. */
  static void setAttributes(FeatureDescriptor pDescriptor, Object[] pAttributes) {
    for (int i = 0; pAttributes != null && i + 1 < pAttributes.length; i += 2) {
      pDescriptor.setValue((String) pAttributes[i], pAttributes[i + 1]);
    }
  }

  private static String capitalized(String pName) {
    return Character.toUpperCase(pName.charAt(0)) + pName.substring(1);
  }

  private static Method reader(Class pBeanClass, String pName) {
    for (String prefix : new String[] {"get", "is"}) {
      try {
        return pBeanClass.getMethod(prefix + capitalized(pName));
      } catch (NoSuchMethodException exc) {
        // try the other form
      }
    }
    return null;
  }

  private static Method writer(Class pBeanClass, String pName) {
    Method reader = reader(pBeanClass, pName);
    for (Method method : pBeanClass.getMethods()) {
      if (method.getName().equals("set" + capitalized(pName)) && method.getParameterCount() == 1
          && (reader == null || method.getParameterTypes()[0] == reader.getReturnType())) {
        return method;
      }
    }
    return null;
  }
}
