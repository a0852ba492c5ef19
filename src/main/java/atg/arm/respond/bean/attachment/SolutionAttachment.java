/*
 * Adds nothing to Attachment, and class-name equality keeps it apart from other attachment kinds
 * with that id.
 */
package atg.arm.respond.bean.attachment;

import java.io.Serializable;

public class SolutionAttachment extends Attachment implements Serializable {
    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/attachment/SolutionAttachment.java#2 $$Change: 768842 $";
}
