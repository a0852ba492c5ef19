package atg.arm.scenario.messagetyper;

import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicPropertyDescriptor;
import atg.repository.RepositoryItemDescriptor;

/**
 * A RepositoryItemPropertyDescriptor is an implementation of DynamicPropertyDescriptor that
 * overlays a DynamicPropertyDescriptor with an appropriate repository item descriptor. This
 * overlay then is used as the custom DynamicPropertyDescriptor for a repository property of
 * type ITEM; namely it returns the provided RepositoryItemDescriptor as the getPropertyBeanInfo
 * value of the underlying DynamicPropertyDescriptor.
 */
public class RepositoryItemPropertyDescriptor extends DynamicPropertyDescriptor {
  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/scenario/messagetyper/RepositoryItemPropertyDescriptor.java#2 $$Change: 768842 $";
  
  /** The backing RepositoryItemDescriptor to return in getPropertyBeanInfo. */
  private RepositoryItemDescriptor mItemDescriptor;
 
  // -------------------------------------
  /**
   * The constructor accepts the original native DynamicPropertyDescriptor and
   * a RepositoryItemDescriptor. This descriptor will be overloaded with the
   * RepositoryItemDescriptor. All other attribute values will be from the
   * native DynamicPropertyDescriptor of the backing repository Java bean.
   *
   * @param pOriginalDescriptor - The native property descriptor.
   * @param pItemDescriptor - The backing RepositoryItemDescriptor.
   */
  public RepositoryItemPropertyDescriptor(
      DynamicPropertyDescriptor pOriginalDescriptor,
      RepositoryItemDescriptor pItemDescriptor) {
    // Only getPropertyBeanInfo is overridden; every other answer comes from the original
    // descriptor passed here.
    super(pOriginalDescriptor);
    mItemDescriptor = pItemDescriptor;
  }

  // -------------------------------------
  /**
   * Simple override which returns the backing RepositoryItemDescriptor.
   */
  public DynamicBeanInfo getPropertyBeanInfo() {
    // This returns the stored item descriptor as given and never the original's bean info. A null
    // item descriptor yields null here.
    return mItemDescriptor;
  }
}
