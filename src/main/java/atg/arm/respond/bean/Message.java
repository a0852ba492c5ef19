package atg.arm.respond.bean;

import atg.arm.respond.bean.attachment.Attachment;
import atg.arm.respond.service.ChannelService;
import atg.arm.respond.util.AddressLister;
import atg.arm.ticketing.messagestore.MessagePropertyManager;
import atg.arm.ticketing.messagestore.RecipientType;
import atg.repository.RepositoryItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Message is the base of inbound and outbound messages.
 * It contains all of the properties common to both of these.
 * 
 */ 
public class Message extends RepositoryBean implements Serializable {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/Message.java#2 $$Change: 768842 $";

  /**
   * Joins addresses in the address-list string getters; for example, two addresses become "a, b".
   */
  public static final String ADDRESS_SEPERATOR =  ", ";
  
  /**
   * Uses the platform line separator, so getDebugString output ends lines with \n or \r\n
   * depending on the host.
   */
  protected static final String NEWLINE = System.getProperty("line.separator");
  /**
   * Supplies every repository property name used below, so it must be set before any getter or
   * setter is called.
   */
  protected MessagePropertyManager mPropertyManager;
  protected MessageBeanFactory mBeanFactory;

  /**
   * Held only on the bean, not in the repository item, so it is not stored with the other
   * properties.
   */
  protected boolean mTextOnly;

  /**
   * Gets the bean factory for this object.
   * 
   * @return the beanFactory.
   */
  public MessageBeanFactory getBeanFactory() {
    return mBeanFactory;
  }

  /**
   * Sets the bean factory for this object.
   * 
   * @param pBeanFactory bean factory.
   */
  public void setBeanFactory(MessageBeanFactory pBeanFactory) {
    mBeanFactory = pBeanFactory;
  }

  /**
   * Constructor - Should only be used by sub classes. 
   */
  protected Message() {
  }

  /** Returns the message property manager
   * 
   */  
  public MessagePropertyManager getPropertyManager() {
    return mPropertyManager;
  }

  /** Sets the message property manager
   * 
   */  
  public void setPropertyManager(MessagePropertyManager pMessagePropertyManager) {
    mPropertyManager = pMessagePropertyManager;
  }
  
  /**
   * gets the channel Id this message was delivered to/from.
   * 
   * @return channel Id
   */
  public String getChannelId() {
    // Getters read the repository item directly; setters write through getMutableRepositoryItem
    // and declare RepositoryBeanException.
    return (String)getRepositoryItem().getPropertyValue(getPropertyManager().getChannelIdPropertyName());
  }

  /**
   * Sets the channel Id this message was delivered to/from.
   * 
   * @param pChannelId channel Id
   */
  public void setChannelId(String pChannelId) throws RepositoryBeanException {
    getMutableRepositoryItem().setPropertyValue(getPropertyManager().getChannelIdPropertyName(), pChannelId);
  }

  /** 
   * gets the nucleus path of the transport component that sent/received this
   * message.
   */
  public String getTransportComponentPath() {
    return (String)getRepositoryItem().getPropertyValue(getPropertyManager().getTransportComponentPathPropertyName());
  }

  /** 
   * sets the nucleus path of the transport component that sent/received this
   * message.
   */
  public void setTransportComponentPath(String pTransportComponentPath) throws RepositoryBeanException {
    getMutableRepositoryItem().setPropertyValue(getPropertyManager().getTransportComponentPathPropertyName(), pTransportComponentPath);
  }

  /**
   * gets the encoding to use for the message.
   * 
   * @return encoding
   */
  public String getEncoding() {
    return (String)getRepositoryItem().getPropertyValue(getPropertyManager().getEncodingPropertyName());
  }

  /**
   * sets the encoding to use for the message.
   * 
   * @param pEncoding
   */
  public void setEncoding(String pEncoding) throws RepositoryBeanException {
    getMutableRepositoryItem().setPropertyValue(getPropertyManager().getEncodingPropertyName(), pEncoding);
  }

  
  /**
   * gets the text body for the message.
   * 
   * @return text body
   */
  public String getTextBody() {
    return (String)getRepositoryItem().getPropertyValue(getPropertyManager().getTextBodyPropertyName());
  }
  
  /**
   * Sets the text body for the message.
   * 
   * @param pTextBody text body
   */
  public void setTextBody(String pTextBody) throws RepositoryBeanException {
    getMutableRepositoryItem().setPropertyValue(getPropertyManager().getTextBodyPropertyName(), pTextBody);
  }
  
  /** 
   * gets the html body for the message.
   * 
   * @return html body
   */
  public String getHtmlBody() {
    return (String)getRepositoryItem().getPropertyValue(getPropertyManager().getHtmlBodyPropertyName());
  }

  /** 
   * Sets the html body for the message.
   * 
   * @param pHtmlBody html body
   */
  public void setHtmlBody(String pHtmlBody) throws RepositoryBeanException {
    getMutableRepositoryItem().setPropertyValue(getPropertyManager().getHtmlBodyPropertyName(), pHtmlBody);
  }
  
  /** 
   * gets the xml body for the message.
   * 
   * @return xml body
   */
  public String getXmlBody() {
    return (String)getRepositoryItem().getPropertyValue(getPropertyManager().getXmlBodyPropertyName());
  }

  /** 
   * Sets the xml body for the message.
   * 
   * @param pXmlBody xml body
   */
  public void setXmlBody(String pXmlBody) throws RepositoryBeanException {
    getMutableRepositoryItem().setPropertyValue(getPropertyManager().getXmlBodyPropertyName(), pXmlBody);
  }
  
  /**
   * Gets the message subject.
   * 
   * @return message subject
   */
  public String getSubject() {
    return (String)getRepositoryItem().getPropertyValue(getPropertyManager().getSubjectPropertyName());
  }

  /**
   * Sets the message subject.
   * 
   * @param pSubject message subject
   */
  public void setSubject(String pSubject) throws RepositoryBeanException {
    getMutableRepositoryItem().setPropertyValue(getPropertyManager().getSubjectPropertyName(), pSubject);
  }

  /**
   * Gets the date of receipt.
   * 
   * @return message receipt date.
   */
  public Date getDate() {
    // Backed by the creation time property.
    return (Date)getRepositoryItem().getPropertyValue(getPropertyManager().getCreationTimePropertyName());
  }

  /**
   * Sets the date of receipt.
   * 
   * @param pDate the date
   */
  public void setDate(Date pDate) throws RepositoryBeanException {
    getMutableRepositoryItem().setPropertyValue(getPropertyManager().getCreationTimePropertyName(), pDate);
  }
      
  /**
   * gets a list of Address instances.
   * 
   * @return list of Address objects
   */
  public List getAddresses() {

    // Returns a new list of beans; adding to or removing from it changes nothing stored until the
    // list is passed to setAddresses.
    List itemAddressesList = (List)getRepositoryItem().getPropertyValue(getPropertyManager().getAddressesPropertyName());
    List newAddressList = new ArrayList();
    
    Address address = null;
    // each stored repository item is converted to an Address bean
    Iterator iter = itemAddressesList.iterator();
    while(iter.hasNext()) {
      RepositoryItem itemAddress = (RepositoryItem)iter.next();
      address = getBeanFactory().toAddress(itemAddress);
      newAddressList.add(address);
    }
    return newAddressList;
  }

  /**
   * sets the list of Address instances. A null or empty list leaves the
   * stored addresses unchanged.
   * 
   * @param pAddresses list of Address objects
   */
  public void setAddresses(List pAddresses) throws RepositoryBeanException {   
  
    if (null != pAddresses && pAddresses.size() != 0) {
  
      // each Address bean is converted to a repository item before it is stored
      RepositoryItem itemAddress = null;
      List newAddressList = new ArrayList();
      Iterator iter = pAddresses.iterator();
      
      while(iter.hasNext()) {
        Address address = (Address)iter.next();
        itemAddress = getBeanFactory().toRepositoryItem(address);
        newAddressList.add(itemAddress);
      }
      
      // The whole stored address list is replaced by the converted list.
      getMutableRepositoryItem().setPropertyValue(getPropertyManager().getAddressesPropertyName(), newAddressList);
    }
  }

  /**
   * gets a list of Attachment instances.
   * 
   * @return list of Attachment objects
   */
  public List getAttachments() {
    List itemAttachments = (List)getRepositoryItem().getPropertyValue(getPropertyManager().getAttachmentsPropertyName());

    Attachment att = null;
    List attachmentBeans = new ArrayList();
    
    // A missing attachments property gives an empty list.
    if (null != itemAttachments ) {
      Iterator iter = itemAttachments.iterator();
      while(iter.hasNext()) {
        RepositoryItem itemAtt = (RepositoryItem)iter.next();
        att = getBeanFactory().toAttachment(itemAtt);
        attachmentBeans.add(att);
      }
    }
    return attachmentBeans;
  }

  /**
   * sets the list of Attachment instances.
   * 
   * @param pAttachments list of Attachment objects
   */
  public void setAttachments(List pAttachments) throws RepositoryBeanException {
    // A null argument stores an empty list, which clears all attachments.
    List itemAttachments = new ArrayList();
    RepositoryItem attachmentItem = null;
    if (null != pAttachments) {
      Iterator iter = pAttachments.iterator();
      while(iter.hasNext()) {
        Attachment itemAtt = (Attachment)iter.next();
        // Stores each attachment's own repository item instead of converting through the bean
        // factory, as addresses do.
        attachmentItem = itemAtt.getRepositoryItem();
        itemAttachments.add(attachmentItem);
      }
    }
    getMutableRepositoryItem().setPropertyValue(getPropertyManager().getAttachmentsPropertyName(), itemAttachments);
  }

  
  /** 
   * Gets the headers. The map is keyed by the header names.
   *  
   */
  public Map getHeaders() {
    return (Map)getRepositoryItem().getPropertyValue(getPropertyManager().getHeadersPropertyName());
  }

  /** 
   * Sets the headers. String values longer than the header property size are truncated.
   *  
   */
  public void setHeaders(Map pHeaders) throws RepositoryBeanException {

    // A null or empty argument stores an empty map, which clears all headers.
    Map newMap = new HashMap();
    
    if (null != pHeaders && !pHeaders.isEmpty()) {
      Iterator iter = pHeaders.keySet().iterator();
      while(iter.hasNext()) {
        Object key = iter.next();

        Object value = pHeaders.get(key);
        
        // truncate string values to the configured header property size
        if (value != null && value instanceof String) {
          String valueStr = (String)value;
          // For example, with a header size of 10, a 15-character value keeps only its first 10
          // characters. Non-String and null values are stored unchanged.
          if(valueStr.length() > getPropertyManager().getHeaderPropertySize()) {
            valueStr = valueStr.substring(0,getPropertyManager().getHeaderPropertySize());
            value = valueStr;
          }
        }
        newMap.put(key, value);
      }
    }
    getMutableRepositoryItem().setPropertyValue(getPropertyManager().getHeadersPropertyName(), newMap);
  }

  
  /** 
   * gets the arbitrary properties of the message. The map is keyed by the property names.
   *  
   */
  public Map getProperties() {
    return (Map)getRepositoryItem().getPropertyValue(getPropertyManager().getMessagePropertiesPropertyName());
  }

  /**
   * sets the arbitrary properties of the message.
   *  
   */
  public void setProperties(Map pProperties) throws RepositoryBeanException {
    // Stored as given, without the truncation that setHeaders applies.
    getMutableRepositoryItem().setPropertyValue(getPropertyManager().getMessagePropertiesPropertyName(), pProperties);
  }
  
  /** 
   * gets the TO address list.
   *  
   */
  public List getToAddressList() {
    return getAddressesForRecipientType(RecipientType.TO);
  }

  /** 
   * gets the TO address list as a string.
   *  
   */
  public String getToAddressListString() {
    // For example, two TO addresses come back as one string separated by ", ".
    return AddressLister.convertListToString(getToAddressList(), ADDRESS_SEPERATOR);
  }
  
  /** 
   * Sets the TO address list
   *  
   */
  public void setToAddressList(List addresses) throws RepositoryBeanException {
    setAddressesForRecipientType(RecipientType.TO, addresses);
  }

  
  
  /** 
   * gets the Cc address list
   *  
   */
  public List getCcAddressList() {
    return getAddressesForRecipientType(RecipientType.CC);
  }

  /** 
   * gets the Cc address list as a string.
   *  
   */
  public String getCcAddressListString() {
    return AddressLister.convertListToString(getCcAddressList(), ADDRESS_SEPERATOR);
  }
  
  /** 
   * Sets the Cc address list
   *  
   */
  public void setCcAddressList(List addresses) throws RepositoryBeanException {
    setAddressesForRecipientType(RecipientType.CC, addresses);
  }

  
  
  /** 
   * gets the Bcc address list
   *  
   */
  public List getBccAddressList() {
    return getAddressesForRecipientType(RecipientType.BCC);
  }

  /** 
   * gets the BCC address list as a string.
   *  
   */
  public String getBccAddressListString() {
    return AddressLister.convertListToString(getBccAddressList(), ADDRESS_SEPERATOR);
  }
  
  /** 
   * Sets the Bcc address list
   *  
   */
  public void setBccAddressList(List addresses) throws RepositoryBeanException {
    setAddressesForRecipientType(RecipientType.BCC, addresses);
  }

  
  /** 
   * Gets the from address
   *  
   */
  public Address getFromAddress() {
    List fromAddressList = getAddressesForRecipientType(RecipientType.FROM);
    if(fromAddressList == null || fromAddressList.size() == 0) {
      return null;
      
    } else {
      // Returns only the first FROM address; any others are ignored.
      Address fromAddress = (Address)getAddressesForRecipientType(RecipientType.FROM).get(0);
      return fromAddress;      
    }
  }

  /** 
   * gets the from address list.
   *  
   */
  public List getFromAddressList() {
    return getAddressesForRecipientType(RecipientType.FROM);
  }
  
  /** 
   * sets the from address
   *  
   */
  public void setFromAddress(Address address) throws RepositoryBeanException {
    ArrayList list = new ArrayList();
    
    // Stamps FROM on the caller's Address object, then replaces every stored FROM address with
    // this one. A null address fails here.
    address.setType(RecipientType.FROM);
    list.add(address);
    setAddressesForRecipientType(RecipientType.FROM, list);
  }

  
  /** 
   * Gets the reply-to address
   *  
   */
  public Address getReplyToAddress() {
    List replyToAddressList = getAddressesForRecipientType(RecipientType.REPLY_TO);
    if(replyToAddressList == null || replyToAddressList.size() == 0) {
      return null;
      
    } else {
      Address replyToAddress = (Address)getAddressesForRecipientType(RecipientType.REPLY_TO).get(0);
      return replyToAddress;      
    }
  }

  /** 
   * gets the reply-to address list.
   *  
   */
  public List getReplyToAddressList() {
    return getAddressesForRecipientType(RecipientType.REPLY_TO);
  }
  
  /** 
   * sets the reply-to address
   *  
   */
  public void setReplyToAddress(Address address) throws RepositoryBeanException {
    ArrayList list = new ArrayList();
    // Replaces every stored REPLY_TO address with this one; setAddressesForRecipientType sets its
    // type.
    list.add(address);
    setAddressesForRecipientType(RecipientType.REPLY_TO, list);
  }

  
  
  
  /** 
   * Whether or not this message should be sent out as just text. This is irrelevant
   * for inbound messages. 
   *  
   */
  public boolean isTextOnly() {
    return mTextOnly;
  }
  
  /** 
   * Sets whether or not this message should be sent out as just text. For inbound messages
   * this can be ignored.
   *  
   */
  public void setTextOnly(boolean pSendAsTextOnly) {
    mTextOnly = pSendAsTextOnly;
  }

  /** 
   * Adds an address to the message's addresses.
   *  
   */
  public void addAddress(RecipientType type, Address address) throws RepositoryBeanException {
    // Sets the given type on the address, then appends it to the full list and writes it back.
    address.setType(type);
    List currentAddresses = getAddresses();
    currentAddresses.add(address);
    setAddresses(currentAddresses);
  }  
  /** 
   * Retrieve all the addresses for a specific recipient type.
   *  
   */
  public List getAddressesForRecipientType(RecipientType type) {
    List currentAddresses = getAddresses();
    
    List addressesForType = new ArrayList();
    
    Iterator iter = currentAddresses.iterator();
    while(iter.hasNext()) {
      Address address = (Address)iter.next();
      
      // Types are matched by identity, so an address must carry the same RecipientType instance to
      // be included.
      if(address.getType() == type) {
        addressesForType.add(address);
      }
      
    }    
    return addressesForType;
  }  

  /** 
   * Replace all the addresses for a specific recipient type.
   *  
   */
  public void setAddressesForRecipientType(RecipientType type, List addresses) throws RepositoryBeanException {

    // A null list is treated as empty, so the call removes every address of this type.
    if(null == addresses) {
      addresses = new ArrayList();
    }
    
    // get all the addresses
    List currentAddresses = getAddresses();

    // find the appropriate ones
    List addressesToRemove = new ArrayList();
    Iterator iter = currentAddresses.iterator();
    while(iter.hasNext()) {
      Address address = (Address)iter.next();
      
      if(address.getType() == type) {
        addressesToRemove.add(address);
      }
    }

    // remove the old addresses for that type
    currentAddresses.removeAll(addressesToRemove);
    // Sets the type on the caller's own Address objects, so callers see the changed type after
    // this call.
    Iterator iter1 = addresses.iterator();
    while(iter1.hasNext()) {
      Address addr = (Address)iter1.next();
      addr.setType(type);
    }

    // add the new addresses for that type
    currentAddresses.addAll(addresses);
    // Written back as one list: addresses of other types stay in their original order, and the new
    // ones follow them.
    setAddresses(currentAddresses);
    if (currentAddresses.isEmpty()) {
      getMutableRepositoryItem().setPropertyValue(getPropertyManager().getAddressesPropertyName(), currentAddresses);
    }
  }  
    
  
  /**
   * Checks to see whether this message is an inbound message
   * 
   * @return true if this is an inbound message - otherwise false
   */
  public boolean isInbound() {
    // Any message that is not an OutboundMessage counts as inbound.
    return !(this instanceof OutboundMessage);
  }

  /**
   * Checks to see whether this message is an outbound message
   * 
   * @return true if this is an outbound message - otherwise false
   */
  public boolean isOutbound() {
    return (this instanceof OutboundMessage);
  }

  /**
   * gets Channel object associated with the channel id stored
   * on the message.
   * 
   * @return Channel 
   */
  public Channel getChannel() {
    // Looks the channel up by the stored id on every call; nothing is cached on the bean.
    return ChannelService.getInstance().getChannelById(getChannelId());
  }


  /**
   * sets Channel object associated with the message model.
   * 
   * @param pChannel the channel.
   */
  public void setChannel(Channel pChannel) throws RepositoryBeanException {
    // Only the channel's id is stored.
    setChannelId(pChannel.getId());
  }
  
  
  /**
   * Provides the debug string for the bean instance. 
   * 
   * @return the debug string.
   */
  public String getDebugString() {
    
    // Each property is read again from the repository item, so the output shows the stored state
    // at the time of the call.
    StringBuffer sb = new StringBuffer();
    
    sb.append("-------- Message --------");
    sb.append(NEWLINE + "Type       \t\t\t[" + getClass().getName() + "]");
    sb.append(NEWLINE + "Text Body  \t\t\t[" + getTextBody() + "]");
    sb.append(NEWLINE + "Html Body  \t\t\t[" + getHtmlBody() + "]");
    sb.append(NEWLINE + "Xml Body  \t\t\t  [" + getXmlBody() + "]");
    sb.append(NEWLINE + "Subject    \t\t\t[" + getSubject() + "]");
    sb.append(NEWLINE + "From       \t\t\t[" + getFromAddress() + "]");
    sb.append(NEWLINE + "ReplyTo    \t\t\t[" + getReplyToAddress() + "]");
    sb.append(NEWLINE + "To         \t\t\t[" + getToAddressListString() + "]");
    sb.append(NEWLINE + "Cc         \t\t\t[" + getCcAddressListString() + "]");
    sb.append(NEWLINE + "Bcc        \t\t\t[" + getBccAddressListString() + "]");
    sb.append(NEWLINE + "Text Only? \t\t\t[" + isTextOnly() + "]");
    sb.append(NEWLINE + "Channel    \t\t\t[" + getChannel().getName() + "]");
    sb.append(NEWLINE + "Encoding   \t\t\t[" + getEncoding() + "]");
    sb.append(NEWLINE + "Date       \t\t\t[" + getDate() + "]");

    sb.append(NEWLINE + "Trans Comp Path  [" + getTransportComponentPath() + "]");

    if(getAttachments().size() > 0) {
      // Attachments are numbered from 1.
      int count = 1;
      Iterator iter = getAttachments().iterator();
      while(iter.hasNext()) {
        Attachment attachment = (Attachment)iter.next();
        sb.append(NEWLINE + "Attachment " + (count++) + "[");
        sb.append("ID:" + attachment.getId() + " " +
          "\"" + attachment.getFilename() + "\" " +
          attachment.getSize() + " " +
          "bytes " +
          "]"
        );        
      }
    } else {
      sb.append(NEWLINE + "No attachments.");
    }
    
    if(getAddresses().size() > 0) {
      List currentAddresses = getAddresses();
      
      Address addr = null;
      
      Iterator iter = currentAddresses.iterator();
      while(iter.hasNext()) {
        addr = (Address)iter.next();
        sb.append(NEWLINE + "Address Type [" + addr.getType().toString() + "] : Address Value [");
        if(null != addr.getPersonalName()) {
          sb.append(addr.getPersonalName() + " ");
        }
        sb.append(addr.getAddress() + "]");
      }
    } else {
      sb.append(NEWLINE + "No addresses.");
    }
      
    if(getHeaders().size() > 0) {
      Set keySet = getHeaders().keySet();
      String key = null;
      String value = null;
      
      Iterator iter = keySet.iterator();
      while(iter.hasNext()) {
        key = (String)iter.next();
        // Header and property keys and values are cast to String, so a map holding any other type
        // fails here.
        value = (String)getHeaders().get(key);
        sb.append(NEWLINE + "Header Key [" + key + "] : Header Value [" + value + "]");        
      }
      
    } else {
      sb.append(NEWLINE + "No headers.");
    }      

    if(getProperties().size() > 0) {
      Set keySet = getProperties().keySet();
      String key = null;
      String value = null;
      
      Iterator iter = keySet.iterator();
      while(iter.hasNext()) {
        key = (String)iter.next();
        value = (String)getProperties().get(key);
        sb.append(NEWLINE + "Property Key [" + key + "] : Property Value [" + value + "]");        
      }
      
    } else {
      sb.append(NEWLINE + "No Properties.");
    }      
    
    return sb.toString();
  }
}
