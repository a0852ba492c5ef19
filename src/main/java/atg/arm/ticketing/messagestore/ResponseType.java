/*
 * Defines three kinds of response message (agent response, automatic response, automatic
 * acknowledgement) as fixed Enum constants with ordinals 0 to 2. It also supplies a nested
 * EnumEditor subclass, and its static block registers that editor with
 * java.beans.PropertyEditorManager when the class is initialized. That registration lets bean
 * tooling turn text into a ResponseType.
 */
package atg.arm.ticketing.messagestore;

import java.beans.PropertyEditorManager;
import java.io.Serializable;

/**
 * <p>This is a typed enumeration for the possible types of a ResponseMessage.
 **/

public class ResponseType extends atg.core.util.Enum implements Serializable {

  /****************************************************************************
  * Class Constants
  ***************************************************************************/

  public static String CLASS_VERSION = 
      "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/ResponseType.java#2 $$Change: 768842 $";

  /**
   * Fixes the serialized form's version, so serialized instances stay readable while this value is
   * unchanged.
   */
  private static final long serialVersionUID = 1L;
	
  ////////////////////////////////////////////////////////////////////////////
  public static final ResponseType AGENT_RESPONSE = new ResponseType("Agent Response", 0);

  ////////////////////////////////////////////////////////////////////////////
  public static final ResponseType AUTOMATIC_RESPONSE = new ResponseType("Automatic Response", 1);

  ////////////////////////////////////////////////////////////////////////////
  public static final ResponseType AUTOMATIC_ACKNOWLEDGEMENT = new ResponseType("Automatic Acknowledgement", 2);

  /****************************************************************************
  * CONSTRUCTORS
  ***************************************************************************/

  ///////////////////////////////////////////////////////////////////////////
  /**
   * Constructor
   * @param pName 
   * @param pOrdinalValue
   **/
  private ResponseType(String pName, int pOrdinalValue) {
    // Private, so the three constants above are the only instances that exist.
    super(pName, pOrdinalValue);
  } /* ResponseType() */

  /****************************************************************************
  * Editor to support ResponseType.
  ***************************************************************************/
  public static class ResponseTypeEditor extends atg.core.util.Enum.EnumEditor {
    /**
     * The only override in the editor; the inherited EnumEditor uses the class returned here to
     * know which enumeration it converts.
     */
    public Class getEnumClass() {
      return ResponseType.class;
    }
  } /* Class ResponseTypeEditor */

  // Registers the property editor for ResponseType.
  static {
    // Static initializers run in source order, so the three constants already exist when the
    // editor is registered.
    PropertyEditorManager.registerEditor(ResponseType.class,
                                         ResponseTypeEditor.class);
  
  } // static


} /* class ResponseType */
