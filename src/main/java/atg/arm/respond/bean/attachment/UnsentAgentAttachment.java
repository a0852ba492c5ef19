/*
 * Keeps AgentAttachment's filename cleanup, and as its own class it never equals a
 * SentAgentAttachment with the same repository id.
 */
package atg.arm.respond.bean.attachment;

import java.io.Serializable;

public class UnsentAgentAttachment extends AgentAttachment implements Serializable {
    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/attachment/UnsentAgentAttachment.java#2 $$Change: 768842 $";

}
