/*
 * A property descriptor built from an existing one; it differs only in getPropertyBeanInfo, which
 * returns a supplied repository item descriptor. Code that drills into this property's children
 * therefore sees the repository item's properties instead of those of the Java type.
 */
package atg.svc.scenario.messagetyper;

import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicPropertyDescriptor;
import atg.repository.RepositoryItemDescriptor;

/**
 * This is a specialized PropertyDescriptor that "wraps" an original PropertyDescriptor,
 * encapsulates a RepositoryItemDescriptor for the property and returns the RepositoryItemDescriptor
 * when getPropertyBeanInfo() is called.
 * 
 */

public class RepositoryItemPropertyDescriptor extends DynamicPropertyDescriptor {

  /**
   * Class version string
   */
  
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/scenario/messagetyper/RepositoryItemPropertyDescriptor.java#2 $$Change: 768842 $";
  
  /**
   * Stored as given with no null check; getPropertyBeanInfo hands back exactly this reference.
   */
  private RepositoryItemDescriptor mItemDescriptor;

  /**
   * Constructor that takes an original DynamicPropertyDescriptor and a RepositoryItemDescriptor.
   * This is used to overlay new descriptors from static properties that use a RepositoryItemDescriptor.
   * 
   * @param pOriginalDescriptor the original Java Bean property descriptor
   * @param pItemDescriptor the item descriptor that can be used to access the children. 
   */
  public RepositoryItemPropertyDescriptor (DynamicPropertyDescriptor pOriginalDescriptor,
      RepositoryItemDescriptor pItemDescriptor) {
    // Passes the original descriptor to the superclass constructor; only the bean info for
    // children is changed in this class.
    super (pOriginalDescriptor);
    mItemDescriptor = pItemDescriptor;
  }

  /**
   * Return the DynamicBeanInfo to access children of this property. In this case we return
   * the RepositoryItemDescriptor that was provided to our constructor
   * 
   * @return the RepositoryItemDescriptor for our property.
   */
  public DynamicBeanInfo getPropertyBeanInfo() {
    // A RepositoryItemDescriptor can be returned here because it is assignable to DynamicBeanInfo.
    return mItemDescriptor;
  }
}
