/*
 * Wraps a repository item as an outbound message bean: each accessor reads from or writes to that
 * item under a property name supplied by the property manager, so the bean keeps none of these
 * values itself. MessageBeanFactory.toMessage builds it only for the outbound message type and
 * sets the item, the message property manager and the factory before handing it out, and every
 * accessor needs the item and manager. Enumerated properties are stored as their toString text and
 * matched back against each known value, falling back to a field default. isUnmodified and
 * getDebugString combine inherited accessors with these.
 */
package atg.arm.respond.bean;

import atg.arm.ticketing.messagestore.ResponseType;
import atg.arm.ticketing.messagestore.SendFormatType;
import atg.core.util.StringUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;

public class OutboundMessage extends Message implements Serializable {
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/OutboundMessage.java#2 $$Change: 768842 $";

	/**
	 * Fallback that getResponseType returns when the stored text is null or matches no
	 * ResponseType; setResponseType writes to the item and never changes this field.
	 */
	protected ResponseType mResponseType = ResponseType.AGENT_RESPONSE;
	/**
	 * Fallback that getSendFormaType returns when the stored text matches no SendFormatType, so an
	 * unset item reads as this value.
	 */
	protected SendFormatType mSendFormaType = SendFormatType.ALL;
	protected String mStatus;
	protected String mReasonText;
	
	/**
	 * This constructor is intentionally protected. The intent of this class is
	 * that it is returned via the MessageBeanFactory toMessage method, allowing the
	 * factory to construct an instance of the bean.
	 */
	protected OutboundMessage( ) {
		super( );
	}
	
	/*
	 * - Method getStatus
	 */
	public String getStatus( ) {
		return (String )this.getRepositoryItem().getPropertyValue( this.getPropertyManager( ).getOutboundStatusPropertyName( ) );
	}

	/*
	 * - Method setStatus
	 */
	public void setStatus(String pStatus) throws RepositoryBeanException {
		// Writes through the mutable view of the item, which is where RepositoryBeanException is
		// declared; the mStatus field is not touched.
		this.getMutableRepositoryItem( ).setPropertyValue( this.getPropertyManager( ).getOutboundStatusPropertyName( ), pStatus );
	}
		
	/*
	 * - Method getSendFormaType
	 */
	public SendFormatType getSendFormaType( ) {
		// A null stored value matches nothing, because equals with null is false, so the loop ends
		// and the default is returned.
		String sentType = (String )this.getRepositoryItem().getPropertyValue( this.getPropertyManager( ).getOutboundSendFormatPropertyName( ) );
		int i = 0;
		//Check against all send format types
		Iterator iter = ResponseType.iterator(SendFormatType.class);
		while( iter.hasNext() ) {
			SendFormatType type = (SendFormatType)iter.next();
			if(type.toString().equals( sentType ))
				return type;
			i++;
		}
		//Return default
		return mSendFormaType;
	}

	/*
	 * - Method setSendFormaType
	 */
	public void setSendFormaType(SendFormatType pSendFormaType) throws RepositoryBeanException {
		// Stores the type's text form rather than the object; a null argument throws
		// NullPointerException before the item is changed.
		this.getMutableRepositoryItem( ).setPropertyValue( this.getPropertyManager( ).getOutboundSendFormatPropertyName( ), pSendFormaType.toString( ) );
	}

	/*
	 * - Method getResponseType
	 */
	public ResponseType getResponseType( ) {
		// Works like getSendFormaType: stored text is matched against each ResponseType, and null
		// or unknown text yields mResponseType.
		String respType = (String )this.getRepositoryItem().getPropertyValue( this.getPropertyManager( ).getOutboundResponseTypePropertyName( ) );
		
		//Check against all response types
		Iterator iter = ResponseType.iterator( ResponseType.class );
		int i = 0;
		while( iter.hasNext() ) {
			ResponseType type = (ResponseType)iter.next();
			if(type.toString().equals( respType ))
				return type;
			i++;
		}
		
		//Return default
		return mResponseType;
	}

	/*
	 * - Method setResponseType
	 */
	public void setResponseType(ResponseType pResponseType) throws RepositoryBeanException {
		this.getMutableRepositoryItem( ).setPropertyValue( this.getPropertyManager( ).getOutboundResponseTypePropertyName( ), pResponseType.toString( ) );
	}

	/*
	 * - Method getLastModifiedDate
	 */
	public Date getLastModifiedDate( ) {
		// The cast assumes the property holds a Date, as setLastModifiedDate writes.
		return (Date )this.getRepositoryItem().getPropertyValue( this.getPropertyManager( ).getOutboundLastModifiedDatePropertyName( ) );
	}

	/*
	 * - Method setLastModifiedDate
	 */
	public void setLastModifiedDate(Date pLastModifiedDate) throws RepositoryBeanException {
		this.getMutableRepositoryItem( ).setPropertyValue( this.getPropertyManager( ).getOutboundLastModifiedDatePropertyName( ), pLastModifiedDate );
	}

	/*
	 * - Method getReasonText
	 */
	public String getReasonText( ) {
		return (String )this.getRepositoryItem().getPropertyValue( this.getPropertyManager( ).getOutboundReasonTextPropertyName( ) );
	}

	/*
	 * - Method setReasonText
	 */
	public void setReasonText(String pReasonText) throws RepositoryBeanException {
		this.getMutableRepositoryItem( ).setPropertyValue( this.getPropertyManager( ).getOutboundReasonTextPropertyName( ), pReasonText );
	}

	/***********************************************************
	 * OUTBOUND MESSAGE SPECIFIC METHODS IN ADDITION TO MESSAGE 
	 ***********************************************************/
	/**
	 * Check if the message has been modified by an agent
	 * 
	 * @return true if bodies, subject, address lists and attachments are all empty
	 */
	public boolean isUnmodified() {
		// Uses blank rather than empty checks, so a body or subject of only whitespace, such as
		// three spaces, still counts as unmodified.
		if (!StringUtils.isBlank(this.getHtmlBody()))
			return false;

		if (!StringUtils.isBlank(this.getTextBody()))
			return false;

		if (!StringUtils.isBlank(this.getSubject()))
			return false;
		
		// A null list and an empty list are treated alike; one address in Bcc, Cc or To, or one
		// attachment below, makes the message modified.
		if((this.getBccAddressList() != null) && !this.getBccAddressList().isEmpty())
			return false;
		
		if((this.getCcAddressList() != null) && !this.getCcAddressList().isEmpty())
			return false;
		
		if((this.getToAddressList() != null) && !this.getToAddressList().isEmpty())
			return false;
		
		if((this.getAttachments() != null) && !this.getAttachments().isEmpty())
			return false;
		
		return true;
	}
   
	public String getDebugString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getDebugString());
		// Each line reads the item again through its getter, so the output shows the stored
		// values, or a fallback type when the stored text matches nothing.
		sb.append( NEWLINE + "Resp Type  [" + this.getResponseType() + "]");
		sb.append( NEWLINE + "Send Format Type  [" + this.getSendFormaType() + "]");
		sb.append( NEWLINE + "Unmodified?[" + this.isUnmodified() + "]");
		sb.append( NEWLINE + "Last Modified Date?[" + this.getLastModifiedDate() + "]");
		sb.append( NEWLINE + "Reason Text?[" + this.getReasonText() +"]");
		
		return sb.toString();
	}

}//OutboundMessage
