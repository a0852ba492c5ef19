/*
 * Wraps the bean info taken from a class and replaces the descriptors of chosen properties with
 * ones whose children come from repository item descriptors. The constructor first builds the
 * static info, then initializePropertyDescriptors uses addOverlayDescriptor to create overlays and
 * fixes the descriptor array once. After construction nothing changes the state. Lookups by name
 * check the overlay map first and fall back to the static info, while names, instance checks and
 * the bean descriptor always delegate to the static info.
 */
package atg.svc.scenario.messagetyper;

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
 * A DynamicBeanInfo built from a class's static bean info, in which
 * selected properties are overlaid with RepositoryItemDescriptors.
 * 
 * The constructor takes in a map of the properties and the
 * descriptors that have STATIC properties in java beans, but instead
 * the attributes are RepositoryItem types.
 */

public class RepositoryModifiedDynamicBeanInfo implements DynamicBeanInfo {

  /**
   * Class version string
   */
  
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/scenario/messagetyper/RepositoryModifiedDynamicBeanInfo.java#2 $$Change: 768842 $";
  
  private static final long serialVersionUID = -5079261814616405568L;

  /**
   * Set once in the constructor before the descriptors are built, because both initialization
   * methods read it.
   */
  private DynamicBeanInfo mStaticInfo;
  
  /**
   * Maps a property name to its RepositoryItemPropertyDescriptor; it only holds names the static
   * info reports as properties.
   */
  private Map mOverlayDescriptors = new HashMap ();
  
  /**
   * Either a clone of the static descriptors with overlays swapped in, or, when there are no
   * overlays, the static info's own array.
   */
  private DynamicPropertyDescriptor []mDescriptors;

  /**
   * Constructor taking a class and a map that specifies property name/RepositoryItemDescriptor pairs that
   * should be used (overlay with) the types we get with getPropertyType() in the class.
   * 
   * @param pClass - The class to introspect to create the static BeanInfo
   * @param pModifiedProperties - The Map of override property names to RepositoryItemDescriptor
   * @exception IntrospectionException thrown if the class's properties can't be introspected
   */
  public RepositoryModifiedDynamicBeanInfo (Class pClass, Map pModifiedProperties)
    throws IntrospectionException {
      
    // get our static bean info
    mStaticInfo = DynamicBeans.getBeanInfoFromType (pClass);
    
    // initialize the descriptors
    initializePropertyDescriptors (pModifiedProperties);
  }

  /* (non-Javadoc)
   * @see atg.beans.DynamicBeanInfo#getBeanDescriptor()
   */
  public DynamicBeanDescriptor getBeanDescriptor () {
    return mStaticInfo.getBeanDescriptor ();
  }

  /* (non-Javadoc)
   * @see atg.beans.DynamicBeanInfo#getPropertyDescriptors()
   */
  public DynamicPropertyDescriptor[] getPropertyDescriptors () {
    // Returns the internal array itself, so a caller that writes into it changes what later
    // callers see.
    return mDescriptors;
  }

  /* (non-Javadoc)
   * @see atg.beans.DynamicBeanInfo#hasProperty(java.lang.String)
   */
  public boolean hasProperty (String pPropertyName) {
    // Overlay keys are always a subset of the static properties, so delegating gives the same
    // answer with or without overlays.
    return mStaticInfo.hasProperty (pPropertyName);
  }

  /* (non-Javadoc)
   * @see atg.beans.DynamicBeanInfo#getPropertyNames()
   */
  public String[] getPropertyNames () {
    return mStaticInfo.getPropertyNames ();
  }

  /* (non-Javadoc)
   * @see atg.beans.DynamicBeanInfo#getPropertyDescriptor(java.lang.String)
   */
  public DynamicPropertyDescriptor getPropertyDescriptor (String pPropertyName) {
    // see if we have an overlay for this property
    DynamicPropertyDescriptor dpd = 
      (DynamicPropertyDescriptor)mOverlayDescriptors.get (pPropertyName);
    
    // if we found it return it
    if (dpd != null) {
      // For example, with an overlay for "profile", asking for "profile" returns the
      // RepositoryItemPropertyDescriptor, while "name" falls through to the static descriptor.
      return dpd;
    }

    // return the original descriptor
    return mStaticInfo.getPropertyDescriptor (pPropertyName);
  }

  /**
   * Checks to see if the passed in object is an instance of the class described by the static bean info
   * 
   * @param pObj the object to test
   * @return the result of the static bean info's isInstance check
   */
  public boolean isInstance (Object pObj) {
    return mStaticInfo.isInstance (pObj);
  }
  
  /**
   * Used to check if the class or set of classes we represent are equivalent or more general than the
   * passed in DynamicBeanInfo. Delegates to the static bean info.
   * 
   * @param pDynamicBeanInfo - The class/interface to test against.
   * @return true if this DynamicBeanInfo is equivalent or more general, otherwise false
   */
  public boolean areInstances (DynamicBeanInfo pDynamicBeanInfo) {
    return mStaticInfo.areInstances (pDynamicBeanInfo);
  }

  /**
   * Build out the property descriptors that will be returned by getPropertyDescriptors/getPropertyDescriptor
   * 
   * @param pModifiedProperties
   */
  private void initializePropertyDescriptors (Map pModifiedProperties) {
    // loop over our modified properties and create overlay descriptors 
    Iterator iter = pModifiedProperties.entrySet ().iterator ();
    Map.Entry entry;
    String key;
    while (iter.hasNext ()) {
      // get the next entry
      entry = (Map.Entry)iter.next ();
      // The casts assume String keys and RepositoryItemDescriptor values; any other type in the
      // map throws ClassCastException and the constructor fails.
      key = (String)entry.getKey ();
      
      // see if there is an definition for this descriptor
      if (mStaticInfo.hasProperty (key)) {
        // Names the class lacks are skipped without notice; for example, {"profile": d1, "foo":
        // d2} on a class with no foo property yields one overlay.
        addOverlayDescriptor (key, (RepositoryItemDescriptor)entry.getValue ());
      }
    }
    
    // copy the static descriptors in their original order, replacing those
    // that have an overlay
    if (mOverlayDescriptors.size () > 0) {
      DynamicPropertyDescriptor dpd;
      // Cloning leaves the static info's array untouched while entries in the copy are replaced.
      mDescriptors =
        ((DynamicPropertyDescriptor[])mStaticInfo.getPropertyDescriptors ()).clone ();
      for (int i = 0; i < mDescriptors.length; i++) {
        // Replaces entries in place, so the original order is kept; for example, static [id,
        // profile, type] with a profile overlay becomes [id, overlay, type].
        dpd = (DynamicPropertyDescriptor)mOverlayDescriptors.get 
          (mDescriptors[i].getName ());
        if (dpd != null) {
          mDescriptors[i] = dpd;
        }
      }
    }
    else {
      // With no overlays, the static array is reused without copying.
      mDescriptors = mStaticInfo.getPropertyDescriptors ();
    }
  }

  /**
   * We found out that we have a RepositoryItem that replaced a Java Bean in a Java Bean property,
   * so create and add this descriptor into a map we keep to later overlay the Java Bean ones.
   * 
   * @param pPropertyName - the name of the property to overlay
   * @param pItemDescriptor - the RepositoryItemDescriptor that shows how to drill into the properties
   * of the RepositoryItem of the property we are overlaying.
   */
  private void addOverlayDescriptor (String pPropertyName, RepositoryItemDescriptor pItemDescriptor) {
    DynamicPropertyDescriptor dpd;
    // Never null-checked, because the caller only reaches this method after hasProperty confirmed
    // the name exists.
    dpd = mStaticInfo.getPropertyDescriptor (pPropertyName);
    // A map key cannot repeat, so each property gets at most one overlay.
    RepositoryItemPropertyDescriptor overlay = new RepositoryItemPropertyDescriptor (dpd, pItemDescriptor);

    // put in the map
    mOverlayDescriptors.put (pPropertyName, overlay);
  }
}
