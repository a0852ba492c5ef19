package atg.arm.respond.util.generator;

import atg.arm.respond.bean.Address;
import atg.arm.respond.bean.Channel;
import atg.arm.respond.bean.Message;
import atg.arm.respond.bean.MessageBeanFactory;
import atg.arm.respond.bean.OutboundMessage;
import atg.arm.respond.bean.RepositoryBeanException;
import atg.arm.ticketing.messagestore.ChannelType;
import atg.core.util.StringUtils;
import atg.repository.RepositoryItem;
import atg.ticketing.TicketingManager;

import java.util.ArrayList;

/** Generates the To address of an outbound message from the ticket's
 * customer details or user, depending on the channel.
 */
public class ToAddressPartGenerator implements IMessagePartGenerator {
	
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/generator/ToAddressPartGenerator.java#2 $$Change: 768842 $";

	
	protected TicketingManager mTicketingManager;

	/** The message bean factory. */ 
	protected MessageBeanFactory mMessageBeanFactory;
	
	/** The property MessageBeanFactory holds the bean factory used to create Message instances.
	 * @return the messageBeanFactory
	 */
	public MessageBeanFactory getMessageBeanFactory() {
		return mMessageBeanFactory;
	}

	/** The property MessageBeanFactory holds the bean factory used to create Message instances.
	 * @param pMessageBeanFactory
	 *            the messageBeanFactory
	 */
	public void setMessageBeanFactory(MessageBeanFactory pMessageBeanFactory) {
		mMessageBeanFactory = pMessageBeanFactory;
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
		
	/* (non-Javadoc)
	 * @see atg.arm.respond.util.generator.IMessagePartGenerator#generatePart(atg.repository.RepositoryItem, atg.arm.respond.bean.Message, atg.arm.respond.bean.OutboundMessage)
	 */
	public void generatePart(RepositoryItem pTicket, Message pLastInboundMessage, OutboundMessage pOutMessage) throws MessageGeneratorException {
	
		try {
			//If there is already a To Address then leave it
			if (pOutMessage.getToAddressList() != null && pOutMessage.getToAddressList().size() > 0) {
				// An existing non-empty list always wins. MessageGenerator clears it first when a
				// change is forced.
				return;
			}
			
			//If we don't get a valid address don't add it
			Address toAddress = getToAddress(pTicket, pOutMessage.getChannel());
			// A null result leaves the To list as it was, null or empty, rather than setting an
			// empty list.
			if (toAddress != null) {
				ArrayList toAddresses = new ArrayList();
				toAddresses.add(toAddress);
				pOutMessage.setToAddressList(toAddresses);
			}
		} catch (RepositoryBeanException e) {
			throw new MessageGeneratorException(e);
		}
	}
    
    /**
     * Returns a new Address holding the ticket's contact for the channel, or null. Only EMAIL, SMS
     * and MMS are handled, and any other channel ID yields null. Every exception is swallowed and
     * yields null, including a property value that is not a String or RepositoryItem.
     */
    public Address getToAddress(RepositoryItem pTicket, Channel pChannel){
    	Address aToAddress;
    	
		try {
			// The address is created before the null checks, so the factory is called even for a
			// null ticket or channel.
			aToAddress = getMessageBeanFactory().createAddress();
			if(pTicket==null || pChannel==null)return null;
			
			if (pChannel.getId().equals(ChannelType.EMAIL.toString())) {
				//Get the user's email address from the ticket
				RepositoryItem custDetailsItem = (RepositoryItem)pTicket.getPropertyValue(getTicketingManager().getTicketPropertyManager().getCustomerDetailsPropertyName());
				// The user item is read only when the ticket has no customer details item. If
				// customer details exist but hold no email, the user's email is not tried and the
				// result is null.
				if(custDetailsItem != null){
					String custEmail = (String)custDetailsItem.getPropertyValue("email");
					if(custEmail!=null && StringUtils.isEmpty(custEmail)==false)aToAddress.setAddress(custEmail);
				}else{
					RepositoryItem userItem = (RepositoryItem)pTicket.getPropertyValue(getTicketingManager().getTicketPropertyManager().getUserPropertyName());
					if(userItem!=null){
						String userEmail = (String)userItem.getPropertyValue("email");
						if(userEmail!=null && StringUtils.isEmpty(userEmail)==false)aToAddress.setAddress(userEmail);
					}
				}
			}else if (pChannel.getId().equals(ChannelType.SMS.toString())) {
				//Get the user's mobile/phoneNumber from the ticket
				RepositoryItem custDetailsItem = (RepositoryItem)pTicket.getPropertyValue(getTicketingManager().getTicketPropertyManager().getCustomerDetailsPropertyName());
				if(custDetailsItem != null){
					// Customer details supply "mobile" and the user item supplies "phoneNumber".
					// SMS and MMS resolve the same way.
					String custPhone = (String)custDetailsItem.getPropertyValue("mobile");
					if(custPhone!=null && StringUtils.isEmpty(custPhone)==false)aToAddress.setAddress(custPhone);
				}else{
					RepositoryItem userItem = (RepositoryItem)pTicket.getPropertyValue(getTicketingManager().getTicketPropertyManager().getUserPropertyName());
					if(userItem!=null){
						String userPhone = (String)userItem.getPropertyValue("phoneNumber");
						if(userPhone!=null && StringUtils.isEmpty(userPhone)==false)aToAddress.setAddress(userPhone);
					}
				}
			}else if (pChannel.getId().equals(ChannelType.MMS.toString())) {
				//Get the user's mobile/phoneNumber from the ticket
				RepositoryItem custDetailsItem = (RepositoryItem)pTicket.getPropertyValue(getTicketingManager().getTicketPropertyManager().getCustomerDetailsPropertyName());
				if(custDetailsItem != null){
					String custPhone = (String)custDetailsItem.getPropertyValue("mobile");
					if(custPhone!=null && StringUtils.isEmpty(custPhone)==false)aToAddress.setAddress(custPhone);
				}else{
					RepositoryItem userItem = (RepositoryItem)pTicket.getPropertyValue(getTicketingManager().getTicketPropertyManager().getUserPropertyName());
					if(userItem!=null){
						String userPhone = (String)userItem.getPropertyValue("phoneNumber");
						if(userPhone!=null && StringUtils.isEmpty(userPhone)==false)aToAddress.setAddress(userPhone);
					}
				}
			}
			
			//If the resulting address is empty return null
			if(aToAddress!=null && false==StringUtils.isEmpty(aToAddress.getAddress()))return aToAddress;
			// Reached for an unhandled channel or when every source was null or empty.
			return null;
		} catch (Exception e) {
			return null;
		}
    }
}
