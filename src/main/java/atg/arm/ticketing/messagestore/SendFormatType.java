package atg.arm.ticketing.messagestore;

import java.io.Serializable;

/**
 * Send format types are
 *   Html, Text, All
 *
 * @version $Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/SendFormatType.java#2 $
 */
public class SendFormatType extends atg.core.util.Enum implements Serializable {

    /*****************************************************************************
     * Class Constants
     ****************************************************************************/
    public static String CLASS_VERSION =
        "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/SendFormatType.java#2 $$Change: 768842 $";


    //-------------------------------------
    // constants
    //-------------------------------------
    private static final long serialVersionUID = 1L;
  
    /**
     * @beaninfo
     *   description: define an enum type "HTML_ONLY"
     */
    public static final SendFormatType HTML_ONLY = 
        new SendFormatType("Html",0);

    /**
     * @beaninfo
     *   description: define an enum type "TEXT_ONLY"
     */
    public static final SendFormatType TEXT_ONLY = 
        new SendFormatType("Text",1);

    /**
     * @beaninfo
     *   description: define an enum type "ALL"
     */
    public static final SendFormatType ALL = 
        new SendFormatType("All",2);

    //-------------------------------------
    private SendFormatType(String pName,int pOrdinalValue) {
        // The private constructor limits the type to HTML_ONLY, TEXT_ONLY and ALL, with ordinals
        // 0, 1 and 2. Constant names differ from the stored names: HTML_ONLY is named "Html",
        // which matches SendFormat.HTML by name but not by its ordinal of 9001.
        super(pName,pOrdinalValue);
    }
}
