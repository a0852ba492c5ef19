package atg.arm.respond.service.dispatcher;

import atg.arm.ticketing.messagestore.AddressPropertyManager;
import atg.arm.ticketing.messagestore.AttachmentPropertyManager;
import atg.arm.ticketing.messagestore.HeaderPropertyManager;
import atg.arm.ticketing.messagestore.MessagePropertyManager;
import atg.arm.ticketing.messagestore.RecipientType;
import atg.arm.ticketing.messagestore.SendFormat;
import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.service.email.ContentPart;
import atg.service.email.EmailException;
import atg.service.email.EmailMessageSender;
import atg.service.email.MimeMessageUtils;
import atg.service.perfmonitor.PerformanceMonitor;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

/**
 * EmailDispatchAdapter composes an email message and sends it through the email message sender
 *
 * @see DispatchAdapter
 */
public class EmailDispatchAdapter 
  extends GenericService
  implements DispatchAdapter
{
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/dispatcher/EmailDispatchAdapter.java#3 $$Change: 788278 $";  //$NON-NLS-1$

  public static String TEXT_HTML = "text/html"; //$NON-NLS-1$

  public static String TEXT_PLAIN = "text/plain"; //$NON-NLS-1$

  public static String MULTIPART_SUBTYPE_ALTERNATIVE = "alternative"; //$NON-NLS-1$

  /**
   * This is a JVM-wide JavaMail system property. Once composeMessage sets it to false, it stays
   * false for every later message and for any other JavaMail use in the same process.
   */
  private static String APPEND_CHARSET_TO_ATTACHMENT_MIME_HEADER_PROPERTY = "mail.mime.setdefaulttextcharset"; //$NON-NLS-1$


  // properties

  //-------------------------------------
  // property: EmailMessageSender
  //-------------------------------------

  protected EmailMessageSender mEmailMessageSender = null;

  public EmailMessageSender getEmailMessageSender() {
    return mEmailMessageSender;
  }

  public void setEmailMessageSender(EmailMessageSender pEmailMessageSender) {
    mEmailMessageSender = pEmailMessageSender;
  }


  //-------------------------------------
  // property: MessagePropertyManager
  //-------------------------------------

  protected MessagePropertyManager mMessagePropertyManager = null;

  public MessagePropertyManager getMessagePropertyManager() {
    return mMessagePropertyManager;
  }

  public void setMessagePropertyManager(MessagePropertyManager pMessagePropertyManager) {
    mMessagePropertyManager = pMessagePropertyManager;
  }


  //-------------------------------------
  // property: AddressPropertyManager
  //-------------------------------------

  protected AddressPropertyManager mAddressPropertyManager = null;

  public AddressPropertyManager getAddressPropertyManager() {
    return mAddressPropertyManager;
  }

  public void setAddressPropertyManager(AddressPropertyManager pAddressPropertyManager) {
    mAddressPropertyManager = pAddressPropertyManager;
  }


  //-------------------------------------
  // property: HeaderPropertyManager
  //-------------------------------------

  protected HeaderPropertyManager mHeaderPropertyManager = null;

  public HeaderPropertyManager getHeaderPropertyManager() {
    return mHeaderPropertyManager;
  }

  public void setHeaderPropertyManager(HeaderPropertyManager pHeaderPropertyManager) {
    mHeaderPropertyManager = pHeaderPropertyManager;
  }


  //-------------------------------------
  // property: AttachmentPropertyManager
  //-------------------------------------

  protected AttachmentPropertyManager mAttachmentPropertyManager = null;

  public AttachmentPropertyManager getAttachmentPropertyManager() {
    return mAttachmentPropertyManager;
  }

  public void setAttachmentPropertyManager(AttachmentPropertyManager pAttachmentPropertyManager) {
    mAttachmentPropertyManager = pAttachmentPropertyManager;
  }


  //-------------------------------------
  /**
   * Start up the service
   *
   */
  public void doStartService()
    throws ServiceException
  {
    super.doStartService();

    // openSession and dispatchMessage call the sender without a null check, so the service refuses
    // to start without one.
    if (getEmailMessageSender() == null) {
      throw new ServiceException(Constants.NULL_EMAIL_MESSAGE_SENDER);
    }
  }


  //-------------------------------------
  /**
   * Open a dispatch session or connection for sending messages
   *
   * @return dispatch session
   * @exception DispatchException unable to open connection
   */
  public DispatchSession openSession()
    throws DispatchException
  {
    try {
      EmailDispatchSession session = new EmailDispatchSession();
      session.setEmailDispatchAdapter(this);
      Transport transport = getEmailMessageSender().openConnection();
      session.setTransport(transport);
      // setTransport always marks the session connected, so this fails only if setConnected(false)
      // ran after that, for example from a closed or disconnected event on the new transport.
      if (! session.isConnected()) {
        throw new DispatchException(Constants.UNABLE_TO_OPEN_CONNECTION);
      }
      return session;
    }
    catch (EmailException ee) {
      throw new DispatchException(Constants.UNABLE_TO_OPEN_CONNECTION, ee);
    }
  }


  //-------------------------------------
  /**
   * Dispatch a message
   *
   * @param pMessage the message to dispatch the property values are preset by the caller.
   * @param pDispatchSession the dispatch session opened previously
   * @exception DispatchException unable to dispatch message
   */
  public void dispatchMessage(MutableRepositoryItem pMessage,
                              DispatchSession pDispatchSession)
    throws DispatchException
  {
    if (isLoggingDebug()) {
      logDebug("dispatchMessage: " + pMessage.getRepositoryId());  //$NON-NLS-1$
    }

    // A session is accepted only if it is an EmailDispatchSession created by this same adapter;
    // closeSession applies the same rule.
    if (! (pDispatchSession instanceof EmailDispatchSession)) {
      throw new DispatchException(MessageFormat.format(Constants.INVALID_DISPATCH_SESSION, pDispatchSession));
    }

    final String opName = "Outgoing Messages";  //$NON-NLS-1$

    EmailDispatchSession emailSession = (EmailDispatchSession) pDispatchSession;
    if (! this.equals(emailSession.getEmailDispatchAdapter())) {
      throw new DispatchException(MessageFormat.format(Constants.INVALID_DISPATCH_SESSION, pDispatchSession));
    }

    final String BUILD_EMAIL_OPERATION_NAME = "EmailDispatchAdapter: Composing message";  //$NON-NLS-1$

    /* Compose a email message for the ticket */
    Message message = null;
    // A compose failure is reported as a FAILURE event and the method returns normally. Only the
    // closed-connection check below throws to the caller.
    try {
      if (isLoggingDebug()) {
        logDebug("Composing message");  //$NON-NLS-1$
      }
      PerformanceMonitor.startOperation(opName, BUILD_EMAIL_OPERATION_NAME);

      message = composeMessage(pMessage);
    }
    catch (DispatchException de) {
      if (isLoggingDebug()) {
        logDebug("DispatchException occurred.", de);  //$NON-NLS-1$
      }
      emailSession.fireDispatchEvent(pMessage, DispatchStatus.FAILURE, de, null);
      return;
    }
    finally {
      // This runs whether composing succeeds or fails, so every startOperation is paired with an
      // endOperation.
      PerformanceMonitor.endOperation(opName, BUILD_EMAIL_OPERATION_NAME);
    }

    // A closed connection is a session-wide problem rather than a per-message one. It is thrown
    // instead of being reported as an event, and no event fires for this message.
    if (! emailSession.isConnected()) {
      throw new DispatchException(MessageFormat.format(Constants.CONNECTION_CLOSED, pMessage.getRepositoryId()));
    }

    final String SEND_EMAIL_OPERATION_NAME = "EmailDispatchAdapter: Sending message";  //$NON-NLS-1$

    /* Send the message */
    try {
      if (isLoggingDebug()) {
        logDebug("Sending message: " + message);  //$NON-NLS-1$
      }
      PerformanceMonitor.startOperation(opName, SEND_EMAIL_OPERATION_NAME);
      
      getEmailMessageSender().sendEmailMessage(message, emailSession.getTransport());
      if (isLoggingDebug()) {
        logDebug("Successfully sent message");  //$NON-NLS-1$
      }

      // SUCCESS fires only when the send returns without an EmailException. Runtime exceptions
      // propagate without any dispatch event.
      emailSession.fireDispatchEvent(pMessage, DispatchStatus.SUCCESS, null, null);
    }
    catch (EmailException ee) {
      if (isLoggingDebug()) {
        logDebug("EmailException occurred.", ee);  //$NON-NLS-1$
      }
      emailSession.fireDispatchEvent(pMessage, DispatchStatus.FAILURE, ee, null);
    }
    finally {
      PerformanceMonitor.endOperation(opName, SEND_EMAIL_OPERATION_NAME);
    }
  }


  //-------------------------------------
  /**
   * Close a dispatch session or connection
   *
   * @param pDispatchSession the dispatch session opened previously
   * @exception DispatchException unable to close connection
   */
  public void closeSession(DispatchSession pDispatchSession)
    throws DispatchException
  {
    if (! (pDispatchSession instanceof EmailDispatchSession)) {
      throw new DispatchException(MessageFormat.format(Constants.INVALID_DISPATCH_SESSION, pDispatchSession));
    }

    EmailDispatchSession emailSession = (EmailDispatchSession) pDispatchSession;
    if (! this.equals(emailSession.getEmailDispatchAdapter())) {
      throw new DispatchException(MessageFormat.format(Constants.INVALID_DISPATCH_SESSION, pDispatchSession));
    }

    try {
      getEmailMessageSender().closeConnection(emailSession.getTransport());
    }
    catch (EmailException ee) {
      throw new DispatchException(Constants.UNABLE_TO_CLOSE_CONNECTION, ee);
    }
  }


  //-------------------------------------
  /**
   * Compose email message from ticket (repository item)
   *
   */
  protected Message composeMessage(MutableRepositoryItem pMessage)
    throws DispatchException
  {
    MessagePropertyManager messagePropertyManager = getMessagePropertyManager();
    AddressPropertyManager addressPropertyManager = getAddressPropertyManager();
    HeaderPropertyManager headerPropertyManager = getHeaderPropertyManager();
    AttachmentPropertyManager attachmentPropertyManager = getAttachmentPropertyManager();

    /* Start with an empty email message */
    Message message = MimeMessageUtils.createMessage();

    String encoding = (String) pMessage.getPropertyValue(messagePropertyManager.getEncodingPropertyName());
    // The stored encoding is converted to its MIME charset name. That name is then used for the
    // subject, personal names, headers and body content types.
    String mimeCharset = MimeUtility.mimeCharset(encoding);
    String subject = (String) pMessage.getPropertyValue(messagePropertyManager.getSubjectPropertyName());
    try {
      if (isLoggingDebug()) {
        logDebug("Using encoding: encoding=" + encoding + " mimeCharset=" + mimeCharset);  //$NON-NLS-1$  //$NON-NLS-2$
        logDebug("Setting subject: " + subject);  //$NON-NLS-1$
      }

      // try to set the (encoded) subject on the message
      if (message instanceof MimeMessage) {
        ((MimeMessage) message).setSubject(subject, mimeCharset);
      }
      else {
        message.setSubject(subject);
      }


      /* Add the addresses */
      List addresses = (List) pMessage.getPropertyValue(messagePropertyManager.getAddressesPropertyName());
      if (addresses != null) {
        Iterator iter = addresses.iterator();
        while (iter.hasNext()) {
          RepositoryItem address = (RepositoryItem) iter.next();
          String type = (String) address.getPropertyValue(addressPropertyManager.getTypePropertyName());
          String value = (String) address.getPropertyValue(addressPropertyManager.getAddressPropertyName());
          String personal = (String) address.getPropertyValue(addressPropertyManager.getPersonalNamePropertyName());

          // Entries with a null type or address are skipped and only logged. A type matching none
          // of the five values below is silently ignored.
          if ((type != null) && (value != null)) {
            Message.RecipientType recipientType = null;
            if (RecipientType.TO.toString().equals(type)) {
              recipientType = Message.RecipientType.TO;
            }
            else if (RecipientType.CC.toString().equals(type)) {
              recipientType = Message.RecipientType.CC;
            }
            else if (RecipientType.BCC.toString().equals(type)) {
              recipientType = Message.RecipientType.BCC;
            }
            else if (RecipientType.FROM.toString().equals(type)) {
              // FROM entries accumulate, while each REPLY_TO replaces the previous one, so the
              // last REPLY_TO wins. Neither uses the personal name or charset. recipientType stays
              // null for both, so they are never added as recipients.
              message.addFrom(new Address[] {new InternetAddress(value)});
            }
            else if (RecipientType.REPLY_TO.toString().equals(type)) {
              message.setReplyTo(new Address[] {new InternetAddress(value)});
            }
            if (isLoggingDebug()) {
              logDebug("Setting recipient: recipientType=" + recipientType +   //$NON-NLS-1$
                       " address=" + value + " personal=" + personal);
            }
            if (recipientType != null) {
              // An unsupported charset makes this constructor throw UnsupportedEncodingException.
              // A malformed address throws AddressException, a MessagingException. Both end as a
              // compose failure.
              message.addRecipient(recipientType, new InternetAddress(value, personal, mimeCharset));
            }
          }
          else {
            if (isLoggingDebug()) {
              logDebug("Null address type or value: type=" + type + " value=" + value);  //$NON-NLS-1$ //$NON-NLS-2$
            }
          }
        }
      }


      /* Add the headers */
      Map headers = (Map) pMessage.getPropertyValue(messagePropertyManager.getHeadersPropertyName());
      if (headers != null) {
        Iterator iter = headers.entrySet().iterator();
        while (iter.hasNext()) {
          Map.Entry header = (Map.Entry) iter.next();
          String name = (String) header.getKey();
          String value = (String) header.getValue();

          if (isLoggingDebug()) {
            logDebug("Setting header: name=" + name + " value=" + value);  //$NON-NLS-1$ //$NON-NLS-2$
          }
          // encodeText returns plain ASCII values unchanged and encodes other values as RFC 2047
          // encoded-words in mimeCharset. Headers are added in the map's iteration order.
          message.addHeader(name, MimeUtility.encodeText(value, mimeCharset, null));
        }
      }


      String sendFormat = (String) pMessage.getPropertyValue(messagePropertyManager.getOutboundSendFormatPropertyName());
      String textContent = (String) pMessage.getPropertyValue(messagePropertyManager.getTextBodyPropertyName());
      String htmlContent = (String) pMessage.getPropertyValue(messagePropertyManager.getHtmlBodyPropertyName());

      ContentPart[] contentParts = null;
      DataHandler[] attachments = null;

      // Handle any attachments.
      List attachmentItems = (List) pMessage.getPropertyValue(messagePropertyManager.getAttachmentsPropertyName());
      if (attachmentItems != null) {
        // Keep JavaMail from appending default charset info to the MIME type of the attachments.
        System.setProperty(APPEND_CHARSET_TO_ATTACHMENT_MIME_HEADER_PROPERTY, Boolean.FALSE.toString());

        // The array matches the list size and is filled in list order through i. A null list
        // leaves attachments null, meaning no attachments.
        attachments = new DataHandler[attachmentItems.size()];
        Iterator iter = attachmentItems.iterator();
        int i = 0;
        while (iter.hasNext()) {
          RepositoryItem item = (RepositoryItem) iter.next();
          if (isLoggingDebug()) {
            logDebug("Adding attachment : " + item.getRepositoryId());  //$NON-NLS-1$
          }
          DataSource ds = new AttachmentDataSource(item, attachmentPropertyManager);
          attachments[i++] = new DataHandler(ds);
        }
      }

      // A null or unrecognised send format falls through to the final branch, which sends both
      // bodies. In HTML-only or TEXT-only mode, the other body is ignored.
      if (SendFormat.HTML.toString().equals(sendFormat)) {
        if (isLoggingDebug()) {
          logDebug("Using HTML send format");  //$NON-NLS-1$
        }
        contentParts = new ContentPart[1];
        contentParts[0] = new ContentPart(htmlContent, getContentTypeWithEncoding(TEXT_HTML, mimeCharset));

        // This wraps the content in a multipart object of the given subtype.  'alternative' here will only present a user
        // with one of the parts - the HTML part of the message (the only part specified, after all).
        MimeMessageUtils.setContent(message, contentParts, false, attachments, MULTIPART_SUBTYPE_ALTERNATIVE);
      }
      else if (SendFormat.TEXT.toString().equals(sendFormat)) {
        if (isLoggingDebug()) {
          logDebug("Using TEXT send format");  //$NON-NLS-1$
        }
        contentParts = new ContentPart[1];
        contentParts[0] = new ContentPart(textContent, getContentTypeWithEncoding(TEXT_PLAIN, mimeCharset));

        // This wraps the content in a multipart object of the given subtype.  'alternative' here will only present a user
        // with one of the parts - the text part of the message (the only part specified, after all).
        MimeMessageUtils.setContent(message, contentParts, false, attachments, MULTIPART_SUBTYPE_ALTERNATIVE);
      }
      else { // default to alternative
        if (isLoggingDebug()) {
          logDebug("Using TEXT/HTML send format");  //$NON-NLS-1$
        }
        // In multipart/alternative, RFC 2046 orders parts from least to most preferred. Text first
        // and HTML last makes HTML the preferred rendering.
        contentParts = new ContentPart[2];
        contentParts[0] = new ContentPart(textContent, getContentTypeWithEncoding(TEXT_PLAIN, mimeCharset));
        contentParts[1] = new ContentPart(htmlContent, getContentTypeWithEncoding(TEXT_HTML, mimeCharset));

        // This wraps the content in a multipart object of the given subtype.  'alternative' here allows a user to select
        // the format (text or HTML) they are most capable of viewing.
        MimeMessageUtils.setContent(message, contentParts, false, attachments, MULTIPART_SUBTYPE_ALTERNATIVE);
      }

      return message;
    }
    catch (MessagingException me) {
      // Both failure kinds produce the same message, keyed only by the item's repository id.
      throw new DispatchException(MessageFormat.format(Constants.UNABLE_TO_COMPOSE_EMAIL_MESSAGE, pMessage.getRepositoryId()));
    }
    catch (UnsupportedEncodingException uee) {
      throw new DispatchException(MessageFormat.format(Constants.UNABLE_TO_COMPOSE_EMAIL_MESSAGE, pMessage.getRepositoryId()));
    }
  }


  //-------------------------------------
  /**
   * Convenience method to append the charset component to the content type.
   *
   * @param pContentType the type of content (e.g., "text/plain")
   * @param pCharSet the MIME type of the charset (e.g., "iso-2022-jp")
   * @return a String of the form - contentType + "; charset=" + (quoted charset parameter value)
   */
  protected String getContentTypeWithEncoding(String pContentType,
                                              String pCharSet)
  {
    // Don't append charset unless the value is valid
    String contentType = pContentType;
    StringBuffer contentTypeBuff = null;

    // If either argument is null, the content type is returned unchanged, with no charset added.
    if ((pCharSet != null) && (contentType != null)) {
      contentTypeBuff = new StringBuffer();
      int ndx = -1;
      // The test is "> 0", so a ';' at index 0 is not stripped. For example, ("text/html; name=a",
      // "UTF-8") gives "text/html; charset=UTF-8".
      if ((ndx = contentType.indexOf(';')) > 0) {
        // There may be other, or no other, parameters (likely ';name="filename"') - strip off the parameters.
        contentType = contentType.substring(0, ndx);
      }
      contentTypeBuff.append(contentType);
      contentTypeBuff.append("; charset=");  // NO I18N: RFC2046 (MIME)
      // apply a 'quoted' encoding for the 'charset' parameter
      contentTypeBuff.append(MimeUtility.quote(pCharSet, "()<>@,;:\\\"\t []/?="));
      contentType = contentTypeBuff.toString();
    }

    return contentType;
  }

}
