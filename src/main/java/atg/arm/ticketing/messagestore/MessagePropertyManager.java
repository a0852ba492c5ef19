package atg.arm.ticketing.messagestore;

import atg.nucleus.GenericService;

/**
 * Defines the property names of message items.
 */
public class MessagePropertyManager extends GenericService
{
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/MessagePropertyManager.java#2 $$Change: 768842 $";

  //---------------------------------------------------------------------------
  // properties
  //---------------------------------------------------------------------------

  protected String mIdPropertyName;

  /**
   * Channel, transport and encoding names. The transport path defaults to "transportCompPath", not
   * a name derived from the field or accessor.
   */
  protected String mChannelIdPropertyName;
  protected String mTransportComponentPathPropertyName;
  protected String mEncodingPropertyName;

  /**
   * Names for the message item's own content and metadata properties.
   */
  protected String mTypePropertyName;
  protected String mCreationTimePropertyName;
  protected String mSubjectPropertyName;
  protected String mTextBodyPropertyName;
  protected String mHtmlBodyPropertyName;
  protected String mXmlBodyPropertyName;

  /**
   * Names of the properties that hold the message's addresses, headers, message properties and
   * attachments. The property names inside those items are kept by the address, header, message
   * property and attachment property managers in this package.
   */
  protected String mAddressesPropertyName;
  protected String mHeadersPropertyName;
  protected String mMessagePropertiesPropertyName;
  protected String mAttachmentsPropertyName;

  //---------------------------------------------------------------------------
  // Constructor
  //---------------------------------------------------------------------------
  public MessagePropertyManager()
  {

    // These fields get their defaults here, while the fields declared further down use field
    // initializers. Both run during construction, before any setter is called, so a configured
    // value always replaces the default.
    mIdPropertyName = "id";

    mChannelIdPropertyName = "channelId";
    mTransportComponentPathPropertyName = "transportCompPath";
    mEncodingPropertyName = "encoding";

    mTypePropertyName = "type";
    mCreationTimePropertyName = "creationTime";
    mSubjectPropertyName = "subject";
    mTextBodyPropertyName = "textBody";
    mHtmlBodyPropertyName = "htmlBody";
    mXmlBodyPropertyName = "xmlBody";

    mAddressesPropertyName = "addresses";
    mHeadersPropertyName = "headers";
    mMessagePropertiesPropertyName = "messageProperties";
    mAttachmentsPropertyName = "attachments";
  }

  //---------------------------------------------------------------------------
  // Properties
  //---------------------------------------------------------------------------

  // 'id' property
  //---------------------------------------------

  /**
   * Gets the persistent property name for the 'id' property.
   * 
   * @return the persistent property name
   */
  public String getIdPropertyName()
  {
    return mIdPropertyName;
  }

  /**
   * Sets the persistent property name for the 'id' property.
   * 
   * @param pIdPropertyName the persistent property name
   */
  public void setIdPropertyName(String pIdPropertyName)
  {
    // No setter in this class checks its argument. Null is stored as given and returned by the
    // getter.
    mIdPropertyName = pIdPropertyName;
  }

  // 'channel' property
  //---------------------------------------------------------------------------

  protected String mChannelPropertyName = "channel";

  /**
   * Gets the persistent property name for the 'channel' property.
   * 
   * @return the persistent property name
   */
  public String getChannelPropertyName()
  {
    // "channel" and "channelId" are separate names with separate setters. Changing one leaves the
    // other unchanged.
    return mChannelPropertyName;
  }

  /**
   * Sets the persistent property name for the 'channel' property.
   * 
   * @param pChannelPropertyName - the persistent property name
   */
  public void setChannelPropertyName(String pChannelPropertyName)
  {
    mChannelPropertyName = pChannelPropertyName;
  }

  // 'rawMsgId' property
  // --------------------------------------------------------------------------
  protected String mRawMsgIdPropertyName = "rawMsgId";
  
  /**
   *  Get the name for the raw message id property.
   */
  public String getRawMsgIdPropertyName()
  {
    // Defaults to "rawMsgId". The inbound raw message ID name below defaults to "rawMessageId",
    // and the two are configured independently.
    return mRawMsgIdPropertyName;
  }
  
  /** 
   * Set the raw message id property name
   * @param pRawMsgIdPropertyName - raw message id property name
   */
  public void setRawMsgIdPropertyName(String pRawMsgIdPropertyName)
  {
    mRawMsgIdPropertyName = pRawMsgIdPropertyName;
  }


  // 'rawMsgType' property
  // --------------------------------------------------------------------------
  protected String mRawMsgTypePropertyName = "rawMsgType";
  
  /**
   *  Get the name for the raw message type property.
   *  
   */
  public String getRawMsgTypePropertyName()
  {
    // Defaults to "rawMsgType" and is not tied to the raw message ID name.
    return mRawMsgTypePropertyName;
  }

  /**
   *  Set the raw message type property name.
   *  
   * @param pRawMsgTypePropertyName
   */
  public void setRawMsgTypePropertyName(String pRawMsgTypePropertyName)
  {
    mRawMsgTypePropertyName = pRawMsgTypePropertyName;
  }


  // 'reason' property
  // --------------------------------------------------------------------------
  protected String mReasonPropertyName = "reason";
  
  /**
   *  Get the name for the reason property.
   *  
   */
  public String getReasonPropertyName()
  {
    // Defaults to "reason". The outbound reason text uses a separate name, "reasonText", set
    // through its own setter.
    return mReasonPropertyName;
  }

  /**
   *  Set the reason property name.
   *  
   * @param pReasonPropertyName
   */
  public void setReasonPropertyName(String pReasonPropertyName)
  {
    mReasonPropertyName = pReasonPropertyName;
  }

  // 'Inbound Classification' property
  // --------------------------------------------------------------------------
  protected String mInboundClassificationPropertyName = "classification";

  /**
   * Return the name for the classification property.
   * 
   * @return the classification property name
   */
  public String getInboundClassificationPropertyName()
  {
    // The default "classification" has no inbound prefix. Only the accessor names mark it as the
    // inbound classification.
    return mInboundClassificationPropertyName;
  }

  /**
   * Sets the classification property name.
   * 
   * @param pInboundClassificationPropertyName - the classification property name
   */
  public void setInboundClassificationPropertyName(String pInboundClassificationPropertyName)
  {
    mInboundClassificationPropertyName = pInboundClassificationPropertyName;
  }

  // 'Inbound Raw Message ID' property
  // --------------------------------------------------------------------------
  protected String mInboundRawMessageIdPropertyName = "rawMessageId";

  /**
   * Return the name for the Inbound Raw Message ID property.
   * 
   * @return the Inbound Raw Message ID property name
   */
  public String getInboundRawMessageIdPropertyName()
  {
    // Defaults to "rawMessageId", not "rawMsgId". Code that reads inbound raw message IDs must use
    // this getter, not getRawMsgIdPropertyName.
    return mInboundRawMessageIdPropertyName;
  }

  /**
   * Sets the Inbound Raw Message ID property name.
   * 
   * @param pInboundRawMessageIdPropertyName - the Inbound Raw Message ID property name
   */
  public void setInboundRawMessageIdPropertyName(String pInboundRawMessageIdPropertyName)
  {
    mInboundRawMessageIdPropertyName = pInboundRawMessageIdPropertyName;
  }


  // 'sendFormat' property
  // --------------------------------------------------------------------------
  protected String mOutboundSendFormatPropertyName = "sendFormat";

  /**
   * Return the name for the Send Format Property
   * 
   * @return the Send Format Property Name.
   */
  public String getOutboundSendFormatPropertyName()
  {
    // The Outbound-prefixed names, from send format through reason text, default to names without
    // the prefix. The prefix appears only in the accessor names.
    return mOutboundSendFormatPropertyName;
  }

  public void setOutboundSendFormatPropertyName(String pOutboundSendFormatPropertyName)
  {
    // Replaces the send format name with no validation.
    mOutboundSendFormatPropertyName = pOutboundSendFormatPropertyName;
  }

  // 'responseType' property
  // --------------------------------------------------------------------------
  protected String mOutboundResponseTypePropertyName = "responseType";

  /**
   * Return the name for the Response Type Property
   * 
   * @return the Response Type Property Name.
   */
  public String getOutboundResponseTypePropertyName()
  {
    // Defaults to "responseType" and is set independently of the message "type" name.
    return mOutboundResponseTypePropertyName;
  }

  public void setOutboundResponseTypePropertyName(String pOutboundResponseTypePropertyName)
  {
    mOutboundResponseTypePropertyName = pOutboundResponseTypePropertyName;
  }

  // 'lastModifiedDate' property
  // --------------------------------------------------------------------------
  protected String mOutboundLastModifiedDatePropertyName = "lastModifiedDate";

  /**
   * Return the Persistent name for the Last Modified Date Property
   * 
   * @return the Last Modified Date Property Persistent Name.
   */
  public String getOutboundLastModifiedDatePropertyName()
  {
    // Defaults to "lastModifiedDate". It is separate from the creationTime name, so changing
    // either leaves the other intact.
    return mOutboundLastModifiedDatePropertyName;
  }

  public void setOutboundLastModifiedDatePropertyName(String pOutboundLastModifiedDatePropertyName)
  {
    mOutboundLastModifiedDatePropertyName = pOutboundLastModifiedDatePropertyName;
  }

  // 'status' property
  // --------------------------------------------------------------------------

  protected String mOutboundStatusPropertyName = "status";

  /**
   * Return the Persistent name for the Status Property
   * 
   * @return the Status Property Persistent Name.
   */
  public String getOutboundStatusPropertyName()
  {
    // Defaults to "status". The outbound status values themselves are defined in
    // OutboundMessageStatus.
    return mOutboundStatusPropertyName;
  }

  public void setOutboundStatusPropertyName(String pOutboundStatusPropertyName)
  {
    mOutboundStatusPropertyName = pOutboundStatusPropertyName;
  }

  // 'reasonText' property
  // --------------------------------------------------------------------------

  protected String mOutboundReasonTextPropertyName = "reasonText";

  /**
   * Return the persistent name for the Reason Text Property of OutBound
   * Message
   * @return the name of the Reason text persistent property
   */
  public String getOutboundReasonTextPropertyName()
  {
    return mOutboundReasonTextPropertyName;
  }

  /**
   * Sets the persistent name for the Reason Text Property of OutBound message
   * @param pOutboundReasonTextPropertyName Name of the reason text persistent property
   */
  public void setOutboundReasonTextPropertyName(String pOutboundReasonTextPropertyName)
  {
    mOutboundReasonTextPropertyName = pOutboundReasonTextPropertyName;
  }

  // 'claimOwner' property
  // --------------------------------------------------------------------------

  protected String mClaimOwnerPropertyName = "claimOwner";

  /**
   * Return the persistent name for the Claim Owner Property of OutBound
   * Message
   * @return the name of the claim owner persistent property
   */
  public String getClaimOwnerPropertyName()
  {
    // Defaults to "claimOwner". It is configured separately from the claim time name, so each must
    // be set on its own.
    return mClaimOwnerPropertyName;
  }

  /**
   * Sets the persistent name for the Claim Owner Property of OutBound message
   * @param pClaimOwnerPropertyName Name of the claim owner persistent property
   */
  public void setClaimOwnerPropertyName(String pClaimOwnerPropertyName)
  {
    mClaimOwnerPropertyName = pClaimOwnerPropertyName;
  }

  // 'claimTime' property
  // --------------------------------------------------------------------------

  protected String mClaimTimePropertyName = "claimTime";

  /**
   * Return the persistent name for the Claim Time Property of OutBound
   * Message
   * @return the name of the claim time persistent property
   */
  public String getClaimTimePropertyName()
  {
    // Defaults to "claimTime". It has no Outbound prefix in its accessors, although its
    // documentation ties it to outbound messages.
    return mClaimTimePropertyName;
  }

  /**
   * Sets the persistent name for the Claim Time Property of OutBound message
   * @param pClaimTimePropertyName Name of the claim time persistent property
   */
  public void setClaimTimePropertyName(String pClaimTimePropertyName)
  {
    mClaimTimePropertyName = pClaimTimePropertyName;
  }

  // 'channelId' property
  // --------------------------------------------------------------------------

  /**
   * Gets the persistent property name for the 'channelId' property.
   * 
   * @return the persistent property name
   */
  public String getChannelIdPropertyName()
  {
    return mChannelIdPropertyName;
  }

  /**
   * Sets the persistent property name for the 'channelId' property.
   * 
   * @param pChannelIdPropertyName the persistent property name
   */
  public void setChannelIdPropertyName(String pChannelIdPropertyName)
  {
    mChannelIdPropertyName = pChannelIdPropertyName;
  }

  // 'transportComponentPath' property
  // --------------------------------------------------------------------------

  /**
   * Gets the persistent property name for the 'transportComponentPath' property.
   * 
   * @return the persistent property name
   */
  public String getTransportComponentPathPropertyName()
  {
    // Returns "transportCompPath" by default, which is shorter than the accessor name. Queries
    // must take the name from here rather than derive it.
    return mTransportComponentPathPropertyName;
  }

  /**
   * Sets the persistent property name for the 'transportComponentPath' property.
   * 
   * @param pTransportComponentPathPropertyName the persistent property name
   */
  public void setTransportComponentPathPropertyName(String pTransportComponentPathPropertyName)
  {
    mTransportComponentPathPropertyName = pTransportComponentPathPropertyName;
  }

  // 'encoding' property
  // --------------------------------------------------------------------------

  /**
   * Gets the persistent property name for the 'encoding' property.
   * 
   * @return the persistent property name
   */
  public String getEncodingPropertyName()
  {
    return mEncodingPropertyName;
  }

  /**
   * Sets the persistent property name for the 'encoding' property.
   * 
   * @param pEncodingPropertyName the persistent property name
   */
  public void setEncodingPropertyName(String pEncodingPropertyName)
  {
    mEncodingPropertyName = pEncodingPropertyName;
  }


  // 'type' property
  // --------------------------------------------------------------------------

  /**
   * Gets the persistent property name for the 'type' property.
   * 
   * @return the persistent property name
   */
  public String getTypePropertyName()
  {
    // Defaults to "type", the same default as in the address and attachment managers. Each manager
    // keeps its own copy, so changing this one leaves theirs alone.
    return mTypePropertyName;
  }

  /**
   * Sets the persistent property name for the 'type' property.
   * 
   * @param pTypePropertyName the persistent property name
   */
  public void setTypePropertyName(String pTypePropertyName)
  {
    mTypePropertyName = pTypePropertyName;
  }

  // 'creationTime' property
  // --------------------------------------------------------------------------


  /**
   * Gets the persistent property name for the 'creationTime' property.
   * 
   * @return the persistent property name
   */
  public String getCreationTimePropertyName()
  {
    // Defaults to "creationTime". The setter's parameter name differs from the usual pattern, but
    // it sets this same field.
    return mCreationTimePropertyName;
  }

  /**
   * Sets the persistent property name for the 'creationTime' property.
   * @param pPersistPropertyName the persistent property name
   */
  public void setCreationTimePropertyName(String pPersistPropertyName)
  {
    mCreationTimePropertyName = pPersistPropertyName;
  }

  // 'subject' property
  // --------------------------------------------------------------------------

  /**
   * Gets the persistent property name for the 'subject' property.
   * 
   * @return the persistent property name
   */
  public String getSubjectPropertyName()
  {
    return mSubjectPropertyName;
  }

  /**
   * Sets the persistent property name for the 'subject' property.
   * 
   * @param pSubjectPropertyName the persistent property name
   */
  public void setSubjectPropertyName(String pSubjectPropertyName)
  {
    mSubjectPropertyName = pSubjectPropertyName;
  }

  // 'textBody' property
  // --------------------------------------------------------------------------

  /**
   * Gets the persistent property name for the 'textBody' property.
   * 
   * @return the persistent property name
   */
  public String getTextBodyPropertyName()
  {
    return mTextBodyPropertyName;
  }

  /**
   * Sets the persistent property name for the 'textBody' property.
   * 
   * @param pTextBodyPropertyName the persistent property name
   */
  public void setTextBodyPropertyName(String pTextBodyPropertyName)
  {
    mTextBodyPropertyName = pTextBodyPropertyName;
  }

  // 'htmlBody' property
  // --------------------------------------------------------------------------

  /**
   * Gets the persistent property name for the 'htmlBody' property.
   * 
   * @return the persistent property name
   */
  public String getHtmlBodyPropertyName()
  {
    return mHtmlBodyPropertyName;
  }

  /**
   * Sets the persistent property name for the 'htmlBody' property.
   * 
   * @param pHtmlBodyPropertyName the persistent property name
   */
  public void setHtmlBodyPropertyName(String pHtmlBodyPropertyName)
  {
    mHtmlBodyPropertyName = pHtmlBodyPropertyName;
  }

  // 'xmlBody' property
  // --------------------------------------------------------------------------

  /**
   * Gets the persistent property name for the 'xmlBody' property.
   * 
   * @return the persistent property name
   */
  public String getXmlBodyPropertyName()
  {
    return mXmlBodyPropertyName;
  }

  /**
   * Sets the persistent property name for the 'xmlBody' property.
   * 
   * @param pXmlBodyPropertyName the persistent property name
   */
  public void setXmlBodyPropertyName(String pXmlBodyPropertyName)
  {
    mXmlBodyPropertyName = pXmlBodyPropertyName;
  }

  // 'addresses' property
  // --------------------------------------------------------------------------

  /**
   * Gets the persistent property name for the 'addresses' property.
   * 
   * @return the persistent property name
   */
  public String getAddressesPropertyName()
  {
    // Defaults to "addresses". The property names inside each address are read from
    // AddressPropertyManager.
    return mAddressesPropertyName;
  }

  /**
   * Sets the persistent property name for the 'addresses' property.
   * 
   * @param pAddressesPropertyName - the persistent property name
   */
  public void setAddressesPropertyName(String pAddressesPropertyName)
  {
    mAddressesPropertyName = pAddressesPropertyName;
  }

  // 'headers' property
  // --------------------------------------------------------------------------

  /**
   * Gets the persistent property name for the 'headers' property.
   * 
   * @return the persistent property name
   */
  public String getHeadersPropertyName()
  {
    return mHeadersPropertyName;
  }

  /**
   * Sets the persistent property name for the 'headers' property.
   * 
   * @param pHeadersPropertyName - the persistent property name
   */
  public void setHeadersPropertyName(String pHeadersPropertyName)
  {
    mHeadersPropertyName = pHeadersPropertyName;
  }

  // 'messageProperties' property
  // --------------------------------------------------------------------------

  /**
   * Gets the persistent property name for the 'messageProperties' property.
   * 
   * @return the persistent property name
   */
  public String getMessagePropertiesPropertyName()
  {
    return mMessagePropertiesPropertyName;
  }

  /**
   * Sets the persistent property name for the 'messageProperties' property.
   * 
   * @param pMessagePropertiesPropertyName - the persistent property name
   */
  public void setMessagePropertiesPropertyName(String pMessagePropertiesPropertyName)
  {
    mMessagePropertiesPropertyName = pMessagePropertiesPropertyName;
  }

  // 'attachments' property
  // --------------------------------------------------------------------------

  /**
   * Gets the persistent property name for the 'attachments' property.
   * 
   * @return the persistent property name
   */
  public String getAttachmentsPropertyName()
  {
    // Defaults to "attachments". The property names inside each attachment are read from
    // AttachmentPropertyManager.
    return mAttachmentsPropertyName;
  }

  /**
   * Sets the persistent property name for the 'attachments' property.
   * 
   * @param pAttachmentsPropertyName - the persistent property name
   */
  public void setAttachmentsPropertyName(String pAttachmentsPropertyName)
  {
    mAttachmentsPropertyName = pAttachmentsPropertyName;
  }

  /**
   * Defaults to 253. Unlike every other member of this class it holds a number, not a property
   * name, and the setter accepts any int, zero and negatives included.
   */
  protected int mHeaderPropertySize = 253;

  public int getHeaderPropertySize()
  {
    return mHeaderPropertySize;
  }

  public void setHeaderPropertySize(int pHeaderPropertySize)
  {
    mHeaderPropertySize = pHeaderPropertySize;
  }
}
