package atg.arm.respond.bean;

import atg.arm.respond.bean.attachment.AgentAttachment;
import atg.arm.respond.bean.attachment.Attachment;
import atg.arm.respond.bean.attachment.InboundAttachment;
import atg.arm.respond.bean.attachment.SystemAttachment;
import atg.arm.ticketing.messagestore.AddressPropertyManager;
import atg.arm.ticketing.messagestore.AttachmentPropertyManager;
import atg.arm.ticketing.messagestore.AttachmentType;
import atg.arm.ticketing.messagestore.MessagePropertyManager;
import atg.arm.ticketing.messagestore.MessageStoreManager;
import atg.arm.ticketing.messagestore.MessageType;
import atg.arm.ticketing.messagestore.RawMessagePropertyManager;
import atg.arm.ticketing.messagestore.RawMessageType;
import atg.core.util.StringUtils;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.ticketing.TicketingException;

import java.util.Iterator;

/**
 * This class handles the conversion between repository items and their corresponding beans.
 */
public class MessageBeanFactory
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/MessageBeanFactory.java#2 $$Change: 768842 $";

  /**
   * Sets the property attachmentPropertyManager
   * Gets the property attachmentPropertyManager
   */
  public AttachmentPropertyManager getAttachmentPropertyManager() {
    return mAttachmentPropertyManager;
  }
  public void setAttachmentPropertyManager( AttachmentPropertyManager pAttachmentPropertyManager ) {
    mAttachmentPropertyManager = pAttachmentPropertyManager;
  }

  /**
   * Sets the property messageStoreManager
   * Gets the property messageStoreManager
   */
  public MessageStoreManager getMessageStoreManager() {
    return mMessageStoreManager;
  }
  public void setMessageStoreManager( MessageStoreManager pMessageStoreManager ) {
    mMessageStoreManager = pMessageStoreManager;
  }

  /**
   * Sets the property addressPropertyManager
   * Gets the property addressPropertyManager
   */
  public AddressPropertyManager getAddressPropertyManager() {
    return mAddressPropertyManager;
  }
  public void setAddressPropertyManager( AddressPropertyManager pAddressPropertyManager ) {
    mAddressPropertyManager = pAddressPropertyManager;
  }

  /**
   * These managers are handed to every bean this factory builds. A bean built while its manager is
   * unset holds null and fails on its first property read or write.
   */
  protected MessagePropertyManager mMessagePropertyManager;
  protected RawMessagePropertyManager mRawMessagePropertyManager;
  protected AddressPropertyManager mAddressPropertyManager;
  protected MessageStoreManager mMessageStoreManager;
  protected AttachmentPropertyManager mAttachmentPropertyManager;

  /**
   * Creates a new address RepositoryItem
   * and returns it as an Address bean.
   * @throws TicketingException
   */
  public Address createAddress() throws TicketingException {

    Address address = null;
    // The TicketingException is rethrown unchanged, and no bean is built when creating the item
    // fails.
    try {
      // Create repository item.
      MutableRepositoryItem itemAddress = getMessageStoreManager().createAddress( );

      // Create Address bean.
      address =
        toAddress( itemAddress );
    } catch ( TicketingException te ) {
      throw te;
    }
    return address;
  }

  /**
   * Creates a new attachment RepositoryItem
   * and returns it as an Attachment bean.
   * @throws TicketingException
   */
  public Attachment createAttachment(AttachmentType pAttachmentType) throws TicketingException {

    Attachment attachment = null;
    // The new item is wrapped with the caller's type. A type the two-argument toAttachment does
    // not handle yields null, even though an item was already created.
    try {
      // Create repository item.
    	MutableRepositoryItem mitemAttachment = getMessageStoreManager().createAttachment( );

      // Create Attachment bean.
      attachment =
        toAttachment( mitemAttachment, pAttachmentType );
    } catch ( TicketingException te ) {
      throw te;
    }
    return attachment;
  }

  /**
   * Creates a Respond Message bean on the input Respond Message RepositoryItem.
   */
  public Message toMessage( RepositoryItem pItem, MessageType pMsgType ) {

    // Only OUTBOUND_MESSAGE yields a bean. Every other type, including null, returns null, so
    // callers must check the result.
    Message msg = null;
    //At the current point in time, an OutboundMessage is the only MessageType supported. 
    if( pMsgType == MessageType.OUTBOUND_MESSAGE ) {
      //Outbound Message.
      msg = new OutboundMessage();
      // The message getters read through this item using property names from this manager, so both
      // must be set before the bean is used.
      msg.setRepositoryItem( pItem );
      msg.setPropertyManager( this.getMessagePropertyManager() );
      // Make sure the Message's beanFactory is set.
      msg.setBeanFactory( this );
    } else//If it is a MessageType that isn't supported (Yet), return null.
      return null;

    return msg;
  }

  /**
   * Returns the RepositoryItem given the Respond Message bean.
   */
  public RepositoryItem toRepositoryItem( Message pMessage ) {
    return pMessage.getRepositoryItem( );
  }

  /**
   * Convert from RepositoryItem to RawMessage.
   */
  public RawMessage toRawMessage(RepositoryItem pItem, RawMessageType pRawMsgType )  {

	// Unlike toMessage and toAttachment, an unrecognized type throws IllegalArgumentException
	// instead of returning null. A null type gives the message "null is not a recognized value."
	RawMessage rawMessage = null;
    if ( pRawMsgType == RawMessageType.SMTP_MESSAGE ) {
      rawMessage = new RawSmtpMessage( );
    } else if ( pRawMsgType == RawMessageType.POP3_MESSAGE ) {
      rawMessage = new RawPop3Message( );
    } else if ( pRawMsgType == RawMessageType.SMS_MESSAGE ) {
      rawMessage = new RawSmsMessage( );
    } else if ( pRawMsgType == RawMessageType.MMS_MESSAGE ) {
      rawMessage = new RawMmsMessage( );
    } else {
      throw new IllegalArgumentException( pRawMsgType + " is not a recognized value." );
    }
    // All raw flavors share one RawMessagePropertyManager, so it must carry the SMTP, POP3, SMS
    // and MMS property names as well as the common ones.
    rawMessage.setRepositoryItem( pItem );
    rawMessage.setPropertyManager( this.getRawMessagePropertyManager( ) );

    return rawMessage;

  }

  /**
   * Convert from RepositoryItem to Address.
   */
  public Address toAddress( RepositoryItem pItem ) {

    // The item is stored without a null check.
    Address address = new Address( );
    address.setRepositoryItem( pItem );
    address.setPropertyManager( this.getAddressPropertyManager( ) );
    return address;
  }

  /**
   * Convert from RepositoryItem to Attachment.
   */
  public Attachment toAttachment( RepositoryItem pItem ) {

    // Read the attachment type from the repository item and create the appropriate Respond object.
    String attType = (String ) pItem.getPropertyValue(this.getAttachmentPropertyManager().getTypePropertyName());
    //If its empty, then just return null.
    if(StringUtils.isEmpty(attType)) {
    	// A null or empty type property means no bean. pItem itself must be non-null, or the read
    	// above throws NullPointerException.
    	return null;
    }
    
    //Check against all attachment types
    Iterator iter = AttachmentType.iterator(AttachmentType.class);
    // The stored string is matched against each AttachmentType's toString value, and the first
    // match decides which bean class is built.
    int i = 0;
    while( iter.hasNext() ) {
      AttachmentType type = (AttachmentType)iter.next();
      if( type.toString().equals( attType ))
       return this.toAttachment(pItem, type);
      
      i++;
    }//While

    // No type name matched the stored value, so the result is null, as for an empty type.
    return null;
  }

  /**
   * Convert from RepositoryItem to a Respond specific Attachment based on 
   * the AttachmentType.  
   * @param pItem - RepositoryItem backing the AttachmentType
   * @param pAttachmentType - AttachmentType
   * @return Attachment bean
   */
  public Attachment toAttachment( RepositoryItem pItem, AttachmentType pAttachmentType ) {
	  
	  // Types are compared by identity. A null type, or any type other than AGENT, SYSTEM and
	  // INBOUND, returns null without touching pItem.
	  Attachment attachment = null;
	  if ( pAttachmentType == AttachmentType.AGENT) {
	      attachment = new AgentAttachment( );
	  } else if ( pAttachmentType == AttachmentType.SYSTEM ) {
	      attachment = new SystemAttachment( );
	  } else if ( pAttachmentType == AttachmentType.INBOUND) {
		  attachment = new InboundAttachment();
	  } else {
	      //If an AttachmentType is added, but not supported, just return null.
		  return null;
	  }
	  // Every attachment flavor shares the one AttachmentPropertyManager held by this factory.
	  attachment.setRepositoryItem( pItem );
	  attachment.setPropertyManager( this.getAttachmentPropertyManager( ) );
	  
	  return attachment;
  }

  /**
   * Returns the RepositoryItem given the Respond Address bean.
   */
  public RepositoryItem toRepositoryItem( Address pAddress ) {
    return pAddress.getRepositoryItem( );
  }

  /**
   * Returns the RepositoryItem given the Respond Attachment bean.
   */
  public RepositoryItem toRepositoryItem( Attachment pAttachment ) {
    return pAttachment.getRepositoryItem( );
  }

  /**
   * Returns the RepositoryItem given the Respond RawMessage bean.
   */
  public RepositoryItem toRepositoryItem(RawMessage pRawMessage) {
    return pRawMessage.getRepositoryItem();
  }

  public RawMessagePropertyManager getRawMessagePropertyManager() {
    return mRawMessagePropertyManager;
  }

  public void setRawMessagePropertyManager(RawMessagePropertyManager pRawMessagePropertyManager) {
    mRawMessagePropertyManager = pRawMessagePropertyManager;
  }

  public MessagePropertyManager getMessagePropertyManager() {
    return mMessagePropertyManager;
  }

  public void setMessagePropertyManager(MessagePropertyManager pMessagePropertyManager) {
    mMessagePropertyManager = pMessagePropertyManager;
  }

}//MessageBeanFactory
