/*
 * Stamps an outbound message with the id of the default channel supplied by an injected
 * ChannelService, ignoring the ticket and the inbound message. The ChannelService must be set
 * before generatePart is called.
 */
package atg.arm.respond.util.generator;

import atg.arm.respond.bean.Channel;
import atg.arm.respond.bean.Message;
import atg.arm.respond.bean.OutboundMessage;
import atg.arm.respond.bean.RepositoryBeanException;
import atg.arm.respond.service.ChannelService;
import atg.repository.RepositoryItem;

public class ChannelPartGenerator implements IMessagePartGenerator {
	
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/generator/ChannelPartGenerator.java#2 $$Change: 768842 $";

	protected ChannelService mChannelService;
	

	/** Get the ChannelService reference.
	 * @return the ChannelService reference.
	 */
	public ChannelService getChannelService() {
		return mChannelService;
	}

	/** Set the ChannelService reference.
	 * @param pChannelService
	 *            the channelService reference
	 */
	public void setChannelService(ChannelService pChannelService) {
		mChannelService = pChannelService;
	}


	

	/* (non-Javadoc)
	 * @see atg.arm.respond.util.generator.IMessagePartGenerator#generatePart(atg.repository.RepositoryItem, atg.arm.respond.bean.Message, atg.arm.respond.bean.OutboundMessage)
	 */
	public void generatePart(RepositoryItem pTicket, Message pLastInboundMessage, OutboundMessage pOutMessage) throws MessageGeneratorException {

		// Every message gets the same default channel whatever the ticket; a null service or a
		// null default channel raises a NullPointerException, not a MessageGeneratorException.
		Channel msgChannel = getChannelService().getDefaultChannel();
		
		try {
			pOutMessage.setChannelId(msgChannel.getId());
		} catch (RepositoryBeanException e) {
			// Bean failures are rethrown wrapped, so callers handle only
			// MessageGeneratorException.
			throw new MessageGeneratorException(e);
		}
		
	}

	

}
