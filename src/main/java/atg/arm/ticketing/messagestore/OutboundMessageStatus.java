package atg.arm.ticketing.messagestore;

import atg.core.util.Enum;

import java.beans.PropertyEditorManager;
import java.util.Iterator;

/**
 * Typesafe enumerator of Outbound message status.
 */
public class OutboundMessageStatus extends Enum {

  private static final long serialVersionUID = 6627050249389131269L;

  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/OutboundMessageStatus.java#2 $$Change: 768842 $";
  
  /**
   * Ordinals run from 9001 to 9005 in declaration order, one per status. A new status needs an
   * ordinal not used by these.
   */
  public static final OutboundMessageStatus DRAFT =
    new OutboundMessageStatus("Draft", 9001); 

  public static final OutboundMessageStatus PENDING_DELIVERY =
    new OutboundMessageStatus("Pending_Delivery", 9002);

  public static final OutboundMessageStatus CLAIMED = 
    new OutboundMessageStatus("Claimed", 9003);
  
  public static final OutboundMessageStatus DELIVERED = 
    new OutboundMessageStatus("Delivered", 9004);

  public static final OutboundMessageStatus FAILED = 
    new OutboundMessageStatus("Failed", 9005);

  /**
   * Protected rather than private, so a subclass may add further statuses with their own ordinals.
   */
  protected OutboundMessageStatus(String pValue, int pOrdinal) {
    super(pValue, pOrdinal);
   }
  static {
    // Runs when the class is loaded, after the constants above are built. From then on,
    // PropertyEditorManager finds OutboundMessageStatusEditor for this type.
    PropertyEditorManager.registerEditor(
      OutboundMessageStatus.class, OutboundMessageStatusEditor.class);
  }

  /**
   * A property editor for OutboundMessageStatus objects.
   */
  public static class OutboundMessageStatusEditor extends EnumEditor {
    @Override
    public Class getEnumClass() {
      // Tells the inherited EnumEditor which enumeration its text values map to.
      return OutboundMessageStatus.class;
    }
  }

  /**
   * Provides an iterator over all of the elements in this enumeration.
   *
   * @return An iterator over all elements in this enumeration.
   */
  public static Iterator getIterator()
  {
    // Iterates the instances registered for this class, which are the five constants plus any
    // created by subclasses.
    return Enum.iterator(OutboundMessageStatus.class);
  }
}
