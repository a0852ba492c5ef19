/*
 * Adds nothing to Attachment, but as its own class it never equals another attachment subtype.
 */
package atg.arm.respond.bean.attachment;

public class InboundAttachment extends Attachment {
    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/attachment/InboundAttachment.java#2 $$Change: 768842 $";
}
