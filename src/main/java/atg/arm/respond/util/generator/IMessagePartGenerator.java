/*
 * Contract for one step of building an outbound message: each implementation reads the ticket and
 * the last inbound message, which may be null, and sets its part on the outbound message.
 */
package atg.arm.respond.util.generator;

import atg.arm.respond.bean.Message;
import atg.arm.respond.bean.OutboundMessage;
import atg.repository.RepositoryItem;

public interface IMessagePartGenerator {
	
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/generator/IMessagePartGenerator.java#2 $$Change: 768842 $";

	void generatePart(RepositoryItem pTicket, Message pLastInboundMessage, OutboundMessage pOutMessage) throws MessageGeneratorException;
		
}
