/*
 * Keeps AgentAttachment's filename cleanup, and as a separate class it never equals an
 * UnsentAgentAttachment sharing its id.
 */
package atg.arm.respond.bean.attachment;

import java.io.Serializable;

public class SentAgentAttachment extends AgentAttachment implements Serializable {

    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/attachment/SentAgentAttachment.java#2 $$Change: 768842 $";

}
