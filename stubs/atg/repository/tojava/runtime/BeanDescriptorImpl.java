// Stand-in for the host platform's generated bean descriptor: names, flags and attributes
// given as name/value pairs.
package atg.repository.tojava.runtime;

import java.beans.BeanDescriptor;

/** The descriptor of a generated bean interface. */
public class BeanDescriptorImpl extends BeanDescriptor {
  public BeanDescriptorImpl(Class pBeanClass, Class pCustomizerClass, String pDisplayName, String pName,
                            String pShortDescription, String pHelp, boolean pExpert, boolean pHidden,
                            boolean pPreferred, Object[] pAttributes) {
    super(pBeanClass, pCustomizerClass);
    if (pDisplayName != null) setDisplayName(pDisplayName);
    if (pShortDescription != null) setShortDescription(pShortDescription);
    setExpert(pExpert);
    setHidden(pHidden);
    setPreferred(pPreferred);
    PropertyDescriptorImpl.setAttributes(this, pAttributes);
  }

  public BeanDescriptorImpl(Class pBeanClass, Class pCustomizerClass, String pDisplayName, String pName,
                            String pShortDescription, String pHelp, boolean pExpert, boolean pHidden,
                            boolean pPreferred, boolean pAbstract, Object[] pAttributes) {
    this(pBeanClass, pCustomizerClass, pDisplayName, pName, pShortDescription, pHelp, pExpert, pHidden,
        pPreferred, pAttributes);
  }
}
