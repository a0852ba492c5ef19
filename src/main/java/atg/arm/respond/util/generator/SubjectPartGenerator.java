package atg.arm.respond.util.generator;

import atg.arm.respond.bean.Message;
import atg.arm.respond.bean.OutboundMessage;
import atg.arm.respond.bean.RepositoryBeanException;
import atg.repository.RepositoryItem;

import java.text.MessageFormat;

/**
 * Sets the subject to the default, then prefixes a ticket tag built from
 * subjectTicketPrefixPattern. Channels that disallow subjects are left untouched.
 */
public class SubjectPartGenerator implements IMessagePartGenerator {
	
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/generator/SubjectPartGenerator.java#2 $$Change: 768842 $";

	protected String mDefaultSubject;
	
	protected String mSubjectTicketPrefixPattern;

	/** Get the subjectTicketPrefixPattern.
	 * @return the subjectTicketPrefixPattern reference.
	 */
	public String getSubjectTicketPrefixPattern() {
		return mSubjectTicketPrefixPattern;
	}

	/** Set the subjectTicketPrefixPattern.
	 * @param pSubjectTicketPrefixPattern
	 *            the property reference
	 */
	public void setSubjectTicketPrefixPattern(String pSubjectTicketPrefixPattern) {
		mSubjectTicketPrefixPattern = pSubjectTicketPrefixPattern;
	}


	/** Get the default subject property.
	 * @return the defaultSubject property.
	 */
	public String getDefaultSubject() {
		return mDefaultSubject;
	}

	/** Set the default subject property.
	 * @param pDefaultSubject
	 *            the defaultSubject to set
	 */
	public void setDefaultSubject(String pDefaultSubject) {
		mDefaultSubject = pDefaultSubject;
	}


	/* (non-Javadoc)
	 * @see atg.arm.respond.util.generator.IMessagePartGenerator#generatePart(atg.repository.RepositoryItem, atg.arm.respond.bean.Message, atg.arm.respond.bean.OutboundMessage)
	 */
	public void generatePart(RepositoryItem pTicket, Message pLastInboundMessage, OutboundMessage pOutMessage) throws MessageGeneratorException {

		if (pOutMessage.getChannel().isSubjectAllowed()) {
			try {
				// This overwrites any existing subject, so regenerating discards earlier edits to
				// it.
				pOutMessage.setSubject(getDefaultSubject());
				addTicketTagToSubject(pTicket, pOutMessage);
			} catch (RepositoryBeanException e) {
				throw new MessageGeneratorException(e);
			}
		}
	}

	/** Add the ticket id to the subject line
	 * 
	 * @param pTicket
	 *            The ticket
	 * @param pMessage
	 *            the message to use
	 * @throws RepositoryBeanException 
	 */
    public void addTicketTagToSubject(RepositoryItem pTicket, Message pMessage ) throws RepositoryBeanException{
    	//If transient then its not been persisted so ticket has no ID
    	if(pTicket.isTransient())return;
    	
    	// Also guards callers that use this public method directly rather than through
    	// generatePart.
    	if (!pMessage.getChannel().isSubjectAllowed()) {
			return;
    	}
		
		// The repository ID fills argument {0} of the MessageFormat pattern. For example, "[Ticket
		// {0}] " with ID "1234" gives "[Ticket 1234] ". A null pattern throws
		// NullPointerException.
		String subjectPrefix = MessageFormat.format(getSubjectTicketPrefixPattern(), pTicket.getRepositoryId());
		        	
		//Need to check if the prefix already exists - and if so don't add it or you get lots of the tag
		//appearing as the ticket is updated
		if (pMessage.getSubject() == null) {
			pMessage.setSubject("");
		}
		// This is a substring test anywhere in the subject, not only at its start. A subject that
		// already contains the tag is left unchanged, so the tag is never added twice.
		if (pMessage.getSubject().indexOf(subjectPrefix) == -1) {
			pMessage.setSubject(subjectPrefix + pMessage.getSubject());
		}
		
    }

}
