/*
 * Lists the formats a message can be sent in (Html, Text, All) as Enum constants. It registers a
 * nested EnumEditor with PropertyEditorManager and offers getIterator to walk every value.
 */
package atg.arm.ticketing.messagestore;

import java.beans.PropertyEditorManager;
import java.util.Iterator;

/**
 * Typed enumeration of the formats a message can be sent in.
 */

public class SendFormat extends atg.core.util.Enum {

    /**
     * Fixed serialization version, so changing it breaks reading of stored instances.
     */
    private static final long serialVersionUID = 7213792088810666895L;

    /****************************************************************************
     * Class Constants
     ***************************************************************************/
    public static String CLASS_VERSION = 
        "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/SendFormat.java#2 $$Change: 768842 $";

    /**
     * Ordinals run 9001 to 9003, so they never match SendFormatType's 0 to 2 even where the names
     * are the same.
     */
    public static final SendFormat HTML = new SendFormat("Html", 9001);

    public static final SendFormat TEXT = new SendFormat("Text", 9002);

    public static final SendFormat ALL = new SendFormat("All", 9003);


    /*******************************************************************************
     * Editor to support SendFormat.
     ******************************************************************************/
    public static class SendFormatEditor 
        extends atg.core.util.Enum.EnumEditor {

        public Class getEnumClass() {
            return SendFormat.class;
        }
    }

    // Registers the property editor for SendFormat.
    static {
        PropertyEditorManager.registerEditor(SendFormat.class,
                                             SendFormatEditor.class);
    }

  
    /**
     * Protected rather than private, so subclasses can add further formats.
     */
    protected SendFormat(String pValue, int pOrdinal) {
        super(pValue, pOrdinal);
    }

    /**
     * Returns an iterator over all SendFormat values.
     */
    public static Iterator getIterator() {
        // Passes this class to the inherited iterator method, which yields the SendFormat values.
        return iterator(atg.arm.ticketing.messagestore.SendFormat.class);
    }

}  /* Class SendFormat */
