package atg.arm.respond.bean;

import java.beans.PropertyEditorManager;
import java.io.Serializable;
import java.util.Iterator;

/**
 * Enumerated type to describe the different types of content.
 *
 */
public class ContentType extends atg.core.util.Enum implements Serializable {
    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/ContentType.java#2 $$Change: 768842 $";

  
  /**
   * Private constructor
   */
  private ContentType(String name, int ordinalVal) {
    // The constructor is private, so the three constants below are the only ContentType instances.
    super(name, ordinalVal);
  }

  public static final ContentType TEMPLATE = new ContentType("Template", 0);
  public static final ContentType ATTACHMENT = new ContentType("Attachment", 1);
  public static final ContentType TEMPLATE_WITH_ATTACHMENT = new ContentType("TemplateWithAttachments", 2);

  static {
    // Registers ContentTypeEditor so that PropertyEditorManager.findEditor(ContentType.class), as
    // called by ContentId.parseContentId, returns it.
    PropertyEditorManager.registerEditor(ContentType.class, ContentTypeEditor.class);
  }

  /**
   * This method will return an Iterator instance that will iterate over all
   * available enumeration types.
   * 
   * @return Iterator
   */
  public static Iterator getIterator() {
    return iterator(ContentType.class);
  }

  /**
   * Property editor for ContentType.
   * 
   */
  public static class ContentTypeEditor extends atg.core.util.Enum.EnumEditor {
    /**
     * Creates a new ContentTypeEditor object.
     */
    public ContentTypeEditor() {
    }

    /**
     * Returns the Enum class this editor corresponds to.
     * 
     * @return Class
     */
    public Class getEnumClass() {
      // Ties this editor to ContentType.
      return ContentType.class;
    }
  } 
}
