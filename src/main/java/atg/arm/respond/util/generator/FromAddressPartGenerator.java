/*
 * Fills an outbound message's From address from the ticket's current queue assignment. The queue's
 * contact address for the channel type (email, SMS or MMS) is used, and when that is empty the
 * channel's default address is used instead. generatePart reads the channel from the message, so
 * the channel must already be set on it. getReplyFromAddress does the lookup and can also be
 * called on its own. The TicketingManager, TicketQueueBeanUtils and MessageBeanFactory must be set
 * before use.
 */
package atg.arm.respond.util.generator;

import atg.arm.respond.bean.Address;
import atg.arm.respond.bean.Channel;
import atg.arm.respond.bean.Message;
import atg.arm.respond.bean.MessageBeanFactory;
import atg.arm.respond.bean.OutboundMessage;
import atg.arm.respond.bean.RepositoryBeanException;
import atg.arm.respond.util.TicketQueue;
import atg.arm.respond.util.TicketQueueBeanUtils;
import atg.arm.ticketing.messagestore.ChannelType;
import atg.core.util.StringUtils;
import atg.repository.RepositoryItem;
import atg.ticketing.TicketingManager;

public class FromAddressPartGenerator implements IMessagePartGenerator {

	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/generator/FromAddressPartGenerator.java#2 $$Change: 768842 $";

	protected TicketingManager mTicketingManager;
	
	protected TicketQueueBeanUtils mTicketQueueBeanUtils;

	/** The message bean factory. */
	protected MessageBeanFactory mMessageBeanFactory;

	/**
	 * The property MessageBeanFactory holds the bean factory used to create
	 * Message instances.
	 * 
	 * @return the messageBeanFactory
	 */
	public MessageBeanFactory getMessageBeanFactory() {
		return mMessageBeanFactory;
	}

	/**
	 * The property MessageBeanFactory holds the bean factory used to create
	 * Message instances.
	 * 
	 * @param pMessageBeanFactory
	 *            the messageBeanFactory
	 */
	public void setMessageBeanFactory(MessageBeanFactory pMessageBeanFactory) {
		mMessageBeanFactory = pMessageBeanFactory;
	}

	
	/** 
	 * @return the ticketQueueBeanUtils
	 */
	public TicketQueueBeanUtils getTicketQueueBeanUtils() {
		return mTicketQueueBeanUtils;
	}

	/**
	 * @param pTicketQueueBeanUtils the ticketQueueBeanUtils to set
	 */
	public void setTicketQueueBeanUtils(TicketQueueBeanUtils pTicketQueueBeanUtils) {
		mTicketQueueBeanUtils = pTicketQueueBeanUtils;
	}

	/** Get the TicketingManager reference.
	 * @return the ticketingManager reference
	 */
	public TicketingManager getTicketingManager() {
		return mTicketingManager;
	}

	/** Set the TicketingManager reference.
	 * @param pTicketingManager
	 *            the ticketingManager reference
	 */
	public void setTicketingManager(TicketingManager pTicketingManager) {
		mTicketingManager = pTicketingManager;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * atg.arm.respond.util.generator.IMessagePartGenerator#generatePart(atg.repository
	 * .RepositoryItem, atg.arm.respond.bean.Message,
	 * atg.arm.respond.bean.OutboundMessage)
	 */
	public void generatePart(RepositoryItem pTicket, Message pLastInboundMessage, OutboundMessage pOutMessage)
			throws MessageGeneratorException {
		// The result may be null and is passed to setFromAddress as it is.
		Address replyFromAddress = getReplyFromAddress(pTicket,
				pOutMessage.getChannel());
		try {
			pOutMessage.setFromAddress(replyFromAddress);
		} catch (RepositoryBeanException e) {
			throw new MessageGeneratorException(e);
		}
	}

	/**
	 * Returns a new Address, or null when neither the queue nor the channel default supplies one;
	 * any exception inside the try block is swallowed, and whatever address was built so far is
	 * returned.
	 */
	public Address getReplyFromAddress(RepositoryItem pTicket, Channel pChannel) {
		RepositoryItem itemTicketQueue = getTicketingManager()
				.getCurrentQueueAssignmentForTicket(pTicket);
		Address address = null;

		try {
			address = getMessageBeanFactory().createAddress();
			// With no queue assignment the queue lookup is skipped and only the channel default
			// can supply the address.
			if (itemTicketQueue != null) {
				TicketQueue ticketQueue = this.getTicketQueueBeanUtils()
						.toTicketQueue(itemTicketQueue);

				// The channel id is compared with the ChannelType names; a channel matching none
				// of the three leaves the address empty, so the default applies.
				if (pChannel.getId().equals(ChannelType.EMAIL.toString())) {
				address.setAddress(ticketQueue.getContactEmail());
				} else if (pChannel.getId().equals(ChannelType.SMS.toString())) {
					address.setAddress(ticketQueue.getSms());
				} else if (pChannel.getId().equals(ChannelType.MMS.toString())) {
					address.setAddress(ticketQueue.getMms());
				}
			}
			// An empty string counts as no address; for example, a queue with a blank contact
			// email falls through to the channel default.
			if (address != null
					&& false == StringUtils.isEmpty(address.getAddress())) {
				return address;
			} else {
				Address defaultAddress = pChannel.getDefaultAddress();
				if (defaultAddress != null) {
					// The default's address and personal name are copied into the new Address
					// rather than returning the channel's own object.
					address.setAddress(defaultAddress.getAddress());
					address.setPersonalName(defaultAddress.getPersonalName());
				} else {
					address = null;
				}
			}

			
		} catch (Exception e) {
		}

		return address;
	}

}
