package atg.arm.respond.util.generator;

import atg.arm.respond.bean.Message;
import atg.arm.respond.bean.OutboundMessage;
import atg.arm.respond.bean.RepositoryBeanException;
import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Composes outbound messages by running the configured part generators in array order. The From,
 * To and Subject methods rerun a single generator on an existing message without reinitializing
 * it.
 */
public class MessageGenerator extends GenericService {
	
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/generator/MessageGenerator.java#2 $$Change: 768842 $";

	protected FromAddressPartGenerator mFromAddressPartGenerator;
	protected SubjectPartGenerator mSubjectPartGenerator;
	protected ToAddressPartGenerator mToAddressPartGenerator;
	
	/**
	 * Generators run in array order, so later ones read, and may overwrite, what earlier ones set.
	 */
	protected IMessagePartGenerator[] mMessagePartGenerators;

	/**
	 * @return the subjectPartGenerator
	 */
	public SubjectPartGenerator getSubjectPartGenerator() {
		return mSubjectPartGenerator;
	}


	/**
	 * @param pSubjectPartGenerator the subjectPartGenerator to set
	 */
	public void setSubjectPartGenerator(
			SubjectPartGenerator pSubjectPartGenerator) {
		mSubjectPartGenerator = pSubjectPartGenerator;
	}

	/**
	 * @return the fromAddressPartGenerator
	 */
	public FromAddressPartGenerator getFromAddressPartGenerator() {
		return mFromAddressPartGenerator;
	}


	/**
	 * @param pFromAddressPartGenerator the fromAddressPartGenerator to set
	 */
	public void setFromAddressPartGenerator(
			FromAddressPartGenerator pFromAddressPartGenerator) {
		mFromAddressPartGenerator = pFromAddressPartGenerator;
	}


	/**
	 * @return the toAddressPartGenerator
	 */
	public ToAddressPartGenerator getToAddressPartGenerator() {
		return mToAddressPartGenerator;
	}


	/**
	 * @param pToAddressPartGenerator the toAddressPartGenerator to set
	 */
	public void setToAddressPartGenerator(
			ToAddressPartGenerator pToAddressPartGenerator) {
		mToAddressPartGenerator = pToAddressPartGenerator;
	}


	/** Get the list of IMessagePartGenerator instances.
	 * 
	 * @return the list of generator instances
	 */
	public IMessagePartGenerator[] getMessagePartGenerators() {
		return mMessagePartGenerators;
	}

	/** Set the list of IMessagePartGenerator instances.
	 * 
	 * @param pMessagePartGenerators
	 *            the list of generator instances
	 */
	public void setMessagePartGenerators(
			IMessagePartGenerator[] pMessagePartGenerators) {
		mMessagePartGenerators = pMessagePartGenerators;
	}

	
	/** Generate an Outgoing message.  This iterates over the
	 * MessagePartGenerators and allows them to compose the message parts
	 * 
	 * @param pTicket
	 *            The ticket
	 * @param pOutMessage
	 *            The Message to use
	 * @throws MessageGeneratorException
	 *             If there is an exception when generating the message
	 */
	public void generateOutboundMessage(RepositoryItem pTicket, OutboundMessage pOutMessage) throws MessageGeneratorException {
		
		if(isLoggingDebug())
		{
			logDebug("Generating Outbound Message: ticket " + pTicket.getRepositoryId());
			logDebug("Outbound Message Id: " + pOutMessage.getId());
		}
		
		// Passes no inbound message, so every configured generator must accept a null
		// pLastInboundMessage. With debug on, the overload logs the ticket and message IDs again.
		generateOutboundMessage(pTicket, null, pOutMessage);
	}

	/** Generate an Outgoing message.  This iterates over the
	 * MessagePartGenerators and allows them to compose the message parts
	 * 
	 * @param pTicket
	 *            The ticket
	 * @param pLastInboundMessage
	 *            The last inbound message
	 * @param pOutMessage
	 *            The Message to use
	 * @throws MessageGeneratorException
	 *             If there is an exception when generating the message
	 */
	public void generateOutboundMessage(RepositoryItem pTicket, Message pLastInboundMessage, OutboundMessage pOutMessage) throws MessageGeneratorException {

		if(isLoggingDebug())
		{
			logDebug("Generating Outbound Message: ticket " + pTicket.getRepositoryId());
			if (pLastInboundMessage != null) {
				logDebug("Last Inbound Message Id: " + pLastInboundMessage.getId());
			}
			logDebug("Outbound Message Id: " + pOutMessage.getId());
		}
		
		//Initialize the Msg properties, to empty values
		initializeMessageProperties(pOutMessage);
		
		//Generate the outbound msg parts..
		IMessagePartGenerator[] messagePartGenerators = this.getMessagePartGenerators();
		// Initialization runs first so each part starts from empty values. A generator that throws
		// stops the loop, leaving earlier parts written and later ones unset. A null array throws
		// NullPointerException.
		for (int i = 0; i < messagePartGenerators.length; i++) {
			messagePartGenerators[i].generatePart(pTicket, pLastInboundMessage, pOutMessage);
		}
	}

	/**
	 * Method initializing the various message properties, textbody,htmlbody,
	 * xmlbody etc., to empty string and the collection properties,such as
	 * attachments and addresses and properties to EMPTY collection objects.
	 *
	 * @param pMessage
	 * @throws MessageGeneratorException
	 */
	public void initializeMessageProperties(Message pMessage)
			throws MessageGeneratorException {
		try {
			// The date is reset to now on every full generation. Subject, channel, encoding and
			// the To list are not set here. ToAddressPartGenerator keeps a non-empty To list, so a
			// full regeneration leaves an existing To address in place.
			pMessage.setDate(new Date());
			pMessage.setTextBody("");
			pMessage.setHtmlBody("");
			pMessage.setXmlBody("");
			pMessage.setAttachments(new ArrayList<>());
			pMessage.setAddresses(new ArrayList<>());
			pMessage.setProperties(new HashMap<>());

		} catch (RepositoryBeanException e) {
			if (isLoggingError()) {
				logError("Error occurred trying to initialise message "
						+ e);
			}
			// The error is logged here and also rethrown with the original exception as cause.
			throw new MessageGeneratorException(e);
		}
	}

	/** Generate an Outgoing message From Address,
	 * 
	 * @param pTicket
	 *            The ticket
	 * @param pOutMessage
	 *            The Message to use
	 * @throws MessageGeneratorException
	 *             If there is an exception when generating the message
	 */
	public void generateOutboundMessageFromAddress(RepositoryItem pTicket, OutboundMessage pOutMessage) throws MessageGeneratorException {
		
		if(isLoggingDebug())
		{
			logDebug("Generating From Address: ticket " + pTicket.getRepositoryId());
			logDebug("Outbound Message Id: " + pOutMessage.getId());
		}
		
		// Passes no inbound message, and the From generator ignores it.
		generateOutboundMessageFromAddress(pTicket, null, pOutMessage);
	}

	/** Generate an Outgoing message From Address,
	 * 
	 * @param pTicket
	 *            The ticket
	 * @param pLastInboundMessage
	 *            The last inbound message
	 * @param pOutMessage
	 *            The Message to use
	 * @throws MessageGeneratorException
	 *             If there is an exception when generating the message
	 */
	public void generateOutboundMessageFromAddress(RepositoryItem pTicket, Message pLastInboundMessage, OutboundMessage pOutMessage) throws MessageGeneratorException {
		
		if(isLoggingDebug())
		{
			logDebug("Generating From Address: ticket " + pTicket.getRepositoryId());
			if (pLastInboundMessage != null) {
				logDebug("Last Inbound Message Id: " + pLastInboundMessage.getId());
			}
			logDebug("Outbound Message Id: " + pOutMessage.getId());
		}
		
		//Generate the from address for the outbound message..
		this.getFromAddressPartGenerator().generatePart(pTicket, pLastInboundMessage, pOutMessage);
	}

	/** Generate an Outgoing message To Address,
	 * 
	 * @param pTicket
	 *            The ticket
	 * @param pOutMessage
	 *            The Message to use
	 * @param pForceChange
	 *            If this is set and there is already a To Address it will be
	 *            cleared and regenerated.  If this is not set but there is
	 *            already a To Address then no action will be taken.
	 * @throws MessageGeneratorException
	 *             If there is an exception when generating the message
	 */
	public void generateOutboundMessageToAddress(RepositoryItem pTicket, OutboundMessage pOutMessage, boolean pForceChange) throws MessageGeneratorException {
		
		if(isLoggingDebug())
		{
			logDebug("Generating From Address: ticket " + pTicket.getRepositoryId());
			logDebug("Outbound Message Id: " + pOutMessage.getId());
		}
		
		generateOutboundMessageToAddress(pTicket, null, pOutMessage, pForceChange);
	}

	/** Generate an Outgoing message To Address,
	 * 
	 * @param pTicket
	 *            The ticket
	 * @param pLastInboundMessage
	 *            The last inbound message
	 * @param pOutMessage
	 *            The Message to use
	 * @param pForceChange
	 *            If this is set and there is already a To Address it will be
	 *            cleared and regenerated.  If this is not set but there is
	 *            already a To Address then no action will be taken.
	 * @throws MessageGeneratorException
	 *             If there is an exception when generating the message
	 */
	public void generateOutboundMessageToAddress(RepositoryItem pTicket, Message pLastInboundMessage, OutboundMessage pOutMessage, boolean pForceChange) throws MessageGeneratorException {
		
		if(isLoggingDebug())
		{
			logDebug("Generating From Address: ticket " + pTicket.getRepositoryId());
			if (pLastInboundMessage != null) {
				logDebug("Last Inbound Message Id: " + pLastInboundMessage.getId());
			}
			logDebug("Outbound Message Id: " + pOutMessage.getId());
		}

		// A non-empty To list is kept unless pForceChange is set. A null or empty list goes
		// straight to the generator.
		if (pOutMessage.getToAddressList() != null && pOutMessage.getToAddressList().size() > 0 && !pForceChange) {
			return;
		} else if (pOutMessage.getToAddressList() != null && pOutMessage.getToAddressList().size() > 0 && pForceChange) {
			try {
				// Clearing is required because ToAddressPartGenerator returns early on any
				// non-empty list. If the generator then finds no address, the message is left with
				// no To list.
				pOutMessage.setToAddressList(null);
			} catch (RepositoryBeanException re) {
				throw new MessageGeneratorException("Failed to clear existing To address", re);
			} 
		}

		//Generate the to address for the outbound message..
		this.getToAddressPartGenerator().generatePart(pTicket, pLastInboundMessage, pOutMessage);
	}

	/** Generate an Outgoing message Subject,
	 * 
	 * @param pTicket
	 *            The ticket
	 * @param pOutMessage
	 *            The Message to use
	 * @throws MessageGeneratorException
	 *             If there is an exception when generating the message
	 */
	public void generateOutboundMessageSubject(RepositoryItem pTicket, OutboundMessage pOutMessage) throws MessageGeneratorException {
		
		if(isLoggingDebug())
		{
			logDebug("Generating Subject: ticket " + pTicket.getRepositoryId());
			logDebug("Outbound Message Id: " + pOutMessage.getId());
		}
		
		// Passes no inbound message, and the subject generator ignores it.
		generateOutboundMessageSubject(pTicket, null, pOutMessage);
	}

	/** Generate an Outgoing message Subject,
	 * 
	 * @param pTicket
	 *            The ticket
	 * @param pLastInboundMessage
	 *            The last inbound message
	 * @param pOutMessage
	 *            The Message to use
	 * @throws MessageGeneratorException
	 *             If there is an exception when generating the message
	 */
	public void generateOutboundMessageSubject(RepositoryItem pTicket, Message pLastInboundMessage, OutboundMessage pOutMessage) throws MessageGeneratorException {
		
		// Only the subject generator runs. It resets the subject to the default, then adds the
		// ticket tag.
		if(isLoggingDebug())
		{
			logDebug("Generating Subject: ticket " + pTicket.getRepositoryId());
			if (pLastInboundMessage != null) {
				logDebug("Last Inbound Message Id: " + pLastInboundMessage.getId());
			}
			logDebug("Outbound Message Id: " + pOutMessage.getId());
		}
		
		//Generate the subject line..
		this.getSubjectPartGenerator().generatePart(pTicket, pLastInboundMessage, pOutMessage);
	}

}
