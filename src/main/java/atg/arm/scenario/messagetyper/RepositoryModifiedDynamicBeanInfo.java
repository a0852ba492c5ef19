package atg.arm.scenario.messagetyper;

import atg.beans.DynamicBeanDescriptor;
import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicBeans;
import atg.beans.DynamicPropertyDescriptor;
import atg.repository.RepositoryItemDescriptor;

import java.beans.IntrospectionException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * RepositoryModifiedDynamicBeanInfo is an implementation of DynamicBeanInfo
 * where a modified Map of property names to RepositoryItemDescriptors is
 * supported.
 */
public class RepositoryModifiedDynamicBeanInfo implements DynamicBeanInfo {
  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/scenario/messagetyper/RepositoryModifiedDynamicBeanInfo.java#2 $$Change: 768842 $";

  /** serialVersionUID. */
  private static final long serialVersionUID = -5079261814616405568L;

  /**
   * The DynamicBeanInfo value of the native Java bean which from which we will
   * modify and return as the property descriptors.
   */
  private DynamicBeanInfo mStaticInfo;
  
  /**
   * The RepositoryItemPropertyDescriptors to use instead of the native Java bean
   * for the defined property names.
   */
  private Map mOverlayDescriptors = new HashMap();
  
  /**
   * The attribute set containing the overloaded property descriptors. By default,
   * this is the same instance that is returned from DynamicBeanInfo.getPropertyDescriptors.
   * When the overload descriptor list is provided, this member is an array of the native
   * descriptors which have been overloaded with the provided RepositoryItemPropertyDescriptors. 
   */
  private DynamicPropertyDescriptor[] mDescriptors;
  
  // -------------------------------------  
  /**
   * The constructor accepts the class of the native Java bean and a Map of
   * property names to the RepositoryItemDescriptors which will overload
   * the DynamicPropertyDescriptor for the property type of type ITEM.
   *
   * @param pClass - The class of the native Java bean
   * @param pModifiedProperties - The Map of property names of type 
   * RepositoryItemType.ITEM to the RepositoryItemDescriptors used as their overlay.
   */
  public RepositoryModifiedDynamicBeanInfo(final Class pClass,
      final Map pModifiedProperties) throws IntrospectionException {
        // mStaticInfo must be set first, because initializePropertyDescriptors reads it for both
        // the property check and the descriptor array.
        mStaticInfo = DynamicBeans.getBeanInfoFromType(pClass);
        initializePropertyDescriptors(pModifiedProperties);
  }

  // ****************************************************
  // DynamicBeanInfo interface implementation
  // ****************************************************
  public DynamicBeanDescriptor getBeanDescriptor() {
    return mStaticInfo.getBeanDescriptor();
  }  
  
  public DynamicPropertyDescriptor[] getPropertyDescriptors() {
    return mDescriptors;
  }
  
  public boolean hasProperty(final String pPropertyName) {
    // Names and existence come from the native bean only; overlays replace descriptors but never
    // add or remove properties.
    return mStaticInfo.hasProperty(pPropertyName);
  }
  
  public String[] getPropertyNames() {
    return mStaticInfo.getPropertyNames();
  }

  // -------------------------------------
  /**
   * Returns the property descriptor of the provided property name. This implementation
   * will return the overlay descriptor for RepositoryItemType.ITEM properties when
   * provided as overrides.
   */
  public DynamicPropertyDescriptor getPropertyDescriptor(final String pPropertyName) {
    // Overlays win over native descriptors. Names without an overlay fall back to the native bean
    // info.
    DynamicPropertyDescriptor dpd = 
      (DynamicPropertyDescriptor)mOverlayDescriptors.get(pPropertyName);      
    if (dpd != null) {
      return dpd;
    } 
    
    return mStaticInfo.getPropertyDescriptor(pPropertyName);
  }  
  
  public boolean isInstance(final Object pObj) {
    return mStaticInfo.isInstance(pObj);
  }
  
  public boolean areInstances(final DynamicBeanInfo pDynamicBeanInfo) {
    return mStaticInfo.areInstances(pDynamicBeanInfo);
  }

  // -------------------------------------
  /**
   * Override the default descriptors with the provided modifications.
   */ 
  private void initializePropertyDescriptors(final Map pModifiedProperties) {
    // Add the property descriptors which contain the RepositoryItemDescriptor.
    Iterator iter = pModifiedProperties.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry entry = (Map.Entry)iter.next();
      String key = (String)entry.getKey();
      // Keys the native bean lacks are silently dropped. Keys must be Strings and values
      // RepositoryItemDescriptors, or the casts throw out of the constructor.
      if (mStaticInfo.hasProperty(key)) {
        addOverlayDescriptor(key, (RepositoryItemDescriptor)entry.getValue());
      }
    }

    // With no overlays, mDescriptors is the native array itself, so callers of
    // getPropertyDescriptors must not write into it.
    if (mOverlayDescriptors.size() > 0)
    {
      // Clone it so we don't modify our cached version.
      mDescriptors = (DynamicPropertyDescriptor[])mStaticInfo.getPropertyDescriptors().clone();
    
      // Add in the property descriptor overrides.
      for (int i = 0; i < mDescriptors.length; i++)
      {
        // Length and order are kept. For example, native names [id, message, profile] with
        // overlays for message and profile give [native id, overlay message, overlay profile].
        DynamicPropertyDescriptor dpd = 
          (DynamicPropertyDescriptor)mOverlayDescriptors.get(mDescriptors[i].getName());
        if (dpd != null)
        {
          mDescriptors[i] = dpd;
        }
      }
    }
    else
    {
      // No work to do, just use the static info.
      mDescriptors = mStaticInfo.getPropertyDescriptors();
    }
  }  

  // -------------------------------------
  /**
   * Call this method for each RepositoryItemDescriptor you provide in pModifiedProperties.
   */
  private void addOverlayDescriptor(String pPropertyName, 
      RepositoryItemDescriptor pItemDescriptor) {
    // This is never null here, because callers only pass names for which hasProperty returned
    // true.
    DynamicPropertyDescriptor dpd = mStaticInfo.getPropertyDescriptor(pPropertyName);
    DynamicPropertyDescriptor overlay = new RepositoryItemPropertyDescriptor(dpd, pItemDescriptor);
    mOverlayDescriptors.put(pPropertyName, overlay);
  }
}
