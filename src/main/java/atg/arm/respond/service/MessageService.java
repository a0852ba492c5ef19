package atg.arm.respond.service;

import atg.arm.respond.bean.AddressFormatException;
import atg.arm.respond.bean.Channel;
import atg.arm.respond.bean.Message;
import atg.arm.respond.bean.MessageBeanFactory;
import atg.arm.respond.bean.OutboundMessage;
import atg.arm.respond.bean.RepositoryBeanException;
import atg.arm.respond.bean.attachment.AgentAttachment;
import atg.arm.respond.bean.attachment.Attachment;
import atg.arm.respond.service.dispatcher.Constants;
import atg.arm.respond.service.dispatcher.DispatchException;
import atg.arm.respond.util.AddressLister;
import atg.arm.respond.util.AttachmentUtils;
import atg.arm.respond.util.MessageUtils;
import atg.arm.respond.util.generator.MessageGenerator;
import atg.arm.respond.util.generator.SubjectPartGenerator;
import atg.arm.respond.util.validator.BaseChannelValidator;
import atg.arm.respond.util.validator.ChannelValidatorException;
import atg.arm.respond.util.validator.IChannelValidator;
import atg.arm.respond.util.validator.IEncodingValidator;
import atg.arm.respond.util.validator.ValidationError;
import atg.arm.ticketing.messagestore.AttachmentType;
import atg.arm.ticketing.messagestore.MessagePropertyManager;
import atg.arm.ticketing.messagestore.MessageStoreManager;
import atg.arm.ticketing.messagestore.MessageType;
import atg.arm.ticketing.messagestore.OutboundMessageStatus;
import atg.arm.ticketing.messagestore.ResponseType;
import atg.arm.ticketing.messagestore.SendFormatType;
import atg.core.util.StringUtils;
import atg.dtm.TransactionDemarcation;
import atg.dtm.TransactionDemarcationException;
import atg.nucleus.GenericService;
import atg.nucleus.annotation.Service;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryUtils;
import atg.service.perfmonitor.PerformanceMonitor;
import atg.servlet.ServletUtil;
import atg.ticketing.ActivityPropertyManager;
import atg.ticketing.OutboundMessageActivityPropertyManager;
import atg.ticketing.TicketingException;
import atg.ticketing.TicketingManager;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.transaction.TransactionManager;

/**
 * Nucleus service that implements IMessageService over the message store and the ticketing
 * repository. The properties listed here must be configured. Most operations are timed with
 * PerformanceMonitor under M_OP_NAME: they end the operation on success and cancel it on failure.
 * Most also run inside their own TransactionDemarcation, which is rolled back unless every step
 * completed.
 */
@Service(requiredProperties={
  "attachmentUtils",
  "channelService",
  "messageUtils",
  "subjectGenerator",
  "ticketingManager",
  "transactionManager"
  })
public class MessageService extends GenericService 
  implements IMessageService {

  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/MessageService.java#3 $$Change: 788278 $";

  /** Used for PerformanceMonitor */
  private static final String M_OP_NAME = "MessageService";

  // properties
  // -------------------------------------
  
  protected AddressLister mAddressLister;
  

  /** 
   * Returns an <code>AddressLister</code> object to execute
   *  the verification of the email addresses
   * 
   * @return an <code>AddressLister</code> object value
   */
  public AddressLister getAddressLister() {
    return mAddressLister;
  }

  
  /** 
   * Sets an <code>AddressLister</code> Used to apply to the verification of the 
   * email addresses
   * 
   * @param pAddressLister an <code>AddressLister</code> value
   */
  public void setAddressLister(final AddressLister pAddressLister) {
    mAddressLister = pAddressLister;
  }

    
  /**
   *  List of possible email encodings
   */  
  protected String[] mEmailEncodingList;

  
  /**
   * Returns List of possible encoders. For internal use
   * @return a <code>String[]</code> list of encodings
   */
  public String[] getEmailEncodingList() {
    return mEmailEncodingList;
  }

  
  /**
   * Array that contains a list of possible encodings, for internal use.
   * @param pEmailEncodingList a <code>String[]</code> value
   */
  public void setEmailEncodingList(final String[] pEmailEncodingList) {
    mEmailEncodingList = pEmailEncodingList;
  }


  /**
   * Utility class used to add a tag the subject of a message ensuring a ticket is tracked
   */
  protected SubjectPartGenerator mSubjectGenerator;
  
  /**
   * Returns a SubjectPartGenerator which is used to add a tag the 
   * subject of a message ensuring a ticket is tracked
   * 
   * @return a <code>SubjectPartGenerator</code> value
   */
  public SubjectPartGenerator getSubjectGenerator() {
    return mSubjectGenerator;
  }

  
  /**
   * Sets a SubjectPartGenerator which is used to add a tag the 
   * subject of a message ensuring a ticket is tracked
   * 
   * @param pSubjectGenerator a <code>SubjectPartGenerator</code> value
   */
  public void setSubjectGenerator(final SubjectPartGenerator pSubjectGenerator) {
    mSubjectGenerator = pSubjectGenerator;
  }


  /**
   * MessageGenerator used to add the to and from email addresses to the message
   */
  protected MessageGenerator mMessageGenerator;
  

  /**
   * Returns MessageGenerator used to add the to and from email addresses to the message
   * @return a <code>MessageGenerator</code> value
   */
  public MessageGenerator getMessageGenerator() {
    return mMessageGenerator;
  }

  
  /**
   * Sets MessageGenerator used to add the to and from email addresses to the message
   * @param pMessageGenerator a <code>MessageGenerator</code> value
   */
  public void setMessageGenerator(final MessageGenerator pMessageGenerator) {
    mMessageGenerator = pMessageGenerator;
  }

  
  /**
   * Message Store Manager instance
   */
  protected MessageStoreManager mMessageStoreManager;
  
  
  /**
   * Returns Message Store Manager instance
   * @return a <code>MessageStoreManager</code> value
   */
  public MessageStoreManager getMessageStoreManager() {
    return mMessageStoreManager;
  }

  
  /**
   * Sets Message Store Manager instance
   * @param pMessageStoreManager a <code>MessageStoreManager</code> value
   */
  public void setMessageStoreManager(final MessageStoreManager pMessageStoreManager) {
    mMessageStoreManager = pMessageStoreManager;
  }

  
  /**
   * Message Utils instance
   */
  protected MessageUtils mMessageUtils;
  
  
  /**
   * Returns Message Utils instance
   * @return a <code>MessageUtils</code> value
   */
  public MessageUtils getMessageUtils() {
    return mMessageUtils;
  }

  
  /**
   * Sets Message Utils instance
   * @param pMessageUtils a <code>MessageUtils</code> value
   */
  public void setMessageUtils(final MessageUtils pMessageUtils) {
    mMessageUtils = pMessageUtils;
  }

  
  /**
   * The ticketing environment
   */
  protected TicketingManager mTicketingManager=null;
  
  
  /**
   * Returns the ticketing environment which this service
   * will be using
   * @return a <code>TicketingManager</code> value
   */
  public TicketingManager getTicketingManager() {
    return mTicketingManager;
  }

  
  /**
   * Sets the ticketing environment which this service
   * will be using, to be provided by configuration data
   * @param pTicketingManager a <code>TicketingManager</code> value
   */
  public void setTicketingManager(final TicketingManager pTicketingManager) {
    mTicketingManager = pTicketingManager;
  }

  
  /**
   * The name of the application.
   */
  protected String mApplicationName=null;
  
  
  /**
   * Returns the name of the current application
   * @return a <code>String</code> value
   */
  public String getApplicationName() {
    return mApplicationName;
  }

  
  /**
   * Sets the name of the current application, to be provided
   * by configuration data
   * @param pApplicationName a <code>String</code> value
   */
  public void setApplicationName(final String pApplicationName) {
    mApplicationName = pApplicationName;
  }

  
  /**
   * The close ticket reason used when sending the final response message
   */
  protected String mCloseTicketReasonSendAndClose=null;
  
  
  /**
   * Returns the close ticket reason used when sending the final response message (currently not used)
   * @return a <code>String</code> value
   */
  public String getCloseTicketReasonSendAndClose() {
    return mCloseTicketReasonSendAndClose;
  }

  
  /**
   * Sets the close ticket reason used when sending the final response message.  to be provided by
   * configuration data (currently not used)
   * @param pCloseTicketReasonSendAndClose a <code>String</code> value
   */
  public void setCloseTicketReasonSendAndClose(final String pCloseTicketReasonSendAndClose) {
    mCloseTicketReasonSendAndClose = pCloseTicketReasonSendAndClose;
  }


  protected OutboundMessageActivityPropertyManager mOutboundMessageActivityPropertyManager=null;
  protected AttachmentUtils mAttachmentUtils;
  protected ChannelService mChannelService;

  
  /**
   * Returns the OutboundMessageActivityPropertyManager which provides access to the ticketing activity properties.
   * @return a <code>OutboundMessageActivityPropertyManager</code> value
   */
  public OutboundMessageActivityPropertyManager getOutboundMessageActivityPropertyManager() {
    return mOutboundMessageActivityPropertyManager;
  }

  
  /**
   * To be provided by configuration data, sets the OutboundMessageActivityPropertyManager which 
   * provides access to the ticketing activity properties.
   * @param pOutboundMessageActivityPropertyManager a <code>OutboundMessageActivityPropertyManager</code> value
   */
  public void setOutboundMessageActivityPropertyManager(final OutboundMessageActivityPropertyManager pOutboundMessageActivityPropertyManager) {
    mOutboundMessageActivityPropertyManager = pOutboundMessageActivityPropertyManager;
  }

  
  /**
   * Returns the AttachmentUtils instance.
   * @return a <code>AttachmentUtils</code> value
   */
  public AttachmentUtils getAttachmentUtils() {
    return mAttachmentUtils;
  }

  
  /**
   * To be provided by configuration data, sets the AttachmentUtils instance.
   * @param pAttachmentUtils a <code>AttachmentUtils</code> value
   */
  public void setAttachmentUtils(final AttachmentUtils pAttachmentUtils) {
    mAttachmentUtils = pAttachmentUtils;
  }

  
  /**
   * Returns ChannelService reference.
   * @return a <code>ChannelService</code> value
   */
  public ChannelService getChannelService() {
    return mChannelService;
  }

  
  /**
   * To be provided by configuration data, 
   * Sets ChannelService reference.
   * @param pChannelService a <code>ChannelService</code> value
   */
  public void setChannelService(final ChannelService pChannelService) {
    mChannelService = pChannelService;
  }

  
  /**
   * The transaction manager to be used
   */
  protected TransactionManager mTransactionManager=null;
  // This is the upper bound on the number of characters copied from the text body into an outbound
  // activity's abstract.
  protected int mOutboundActivityAbstractMaxChars;
  protected MessageBeanFactory mMessageBeanFactory;

  
  /** 
   * Returns the transaction manager to be used by this service.
   * @return a <code>TransactionManager</code> value
   */
  public TransactionManager getTransactionManager() {
    return mTransactionManager;
  }

  
  /** 
   * To be provided by configuration data, sets the transaction manager to be used by this service.
   * @param pTransactionManager a <code>TransactionManager</code> value
   */
  public void setTransactionManager(final TransactionManager pTransactionManager) {
    mTransactionManager = pTransactionManager;
  }

  
  /**
   * Returns the int value passed into the setOutboundActivityAbstractMaxChars method.
   * @return a <code>int</code> value
   */
  public int getOutboundActivityAbstractMaxChars() {
    return mOutboundActivityAbstractMaxChars;
  }

  
  /**
   * To be provided by configuration data, sets the int value which is to be used by the service.
   * @param pOutboundActivityAbstractMaxChars a <code>int</code> value
   */
  public void setOutboundActivityAbstractMaxChars(final int pOutboundActivityAbstractMaxChars) {
    mOutboundActivityAbstractMaxChars = pOutboundActivityAbstractMaxChars;
  }

  
  /** 
   * Returns a factory reference for use by this service
   * @return a <code>MessageBeanFactory</code> value
   */
  public MessageBeanFactory getMessageBeanFactory() {
    return mMessageBeanFactory;
  }

  
  /**
   * To be provided by configuration data
   * dispensing factory instance to be used by this service
   * @param pMessageBeanFactory a <code>MessageBeanFactory</code> value
   */
  public void setMessageBeanFactory(final MessageBeanFactory pMessageBeanFactory) {
    mMessageBeanFactory = pMessageBeanFactory;
  }

  
  /**
   * Number of message body characters used for a default ticket description.
   */
  protected int mBodySubstringLength=50;
  
  
/** 
 * Returns the number of message body characters used for a default ticket description.
 * @return a <code>int</code> value
 */
 public int getBodySubstringLength() {
    return mBodySubstringLength;
  }

  
  /** 
   * To be provided by configuration data.
   * Sets the number of message body characters used for a default ticket description.
   * @param pBodySubstringLength a <code>int</code> value
   */
  public void setBodySubstringLength(final int pBodySubstringLength) {
    mBodySubstringLength = pBodySubstringLength;
  }

  
  // -------------------------------------
  // end Properties
  // -------------------------------------
  

  // IMessageService interface implementation:
  // -------------------------------------


  /**
   * Add an agent provided attachment to a mesasge
   */
  public void addAgentAttachment(RepositoryItem pTicketId, OutboundMessage pMessage,
      byte[] pAttachmentContent, String pDisplayName) throws MessageServiceException {
    
    String parameter = "addAgentAttachment";
    boolean exceptionThrown = false;
    
    try {
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);
      
      // Make sure that adding the attachment won't make the message too big
      if (pAttachmentContent != null) {
        // A null content array skips the size check and is stored with size 0.
        validateIncrease(pMessage, pAttachmentContent.length);
      }
      // The attachment item is created only after the size check, so a rejected size leaves no new
      // attachment item.
      MutableRepositoryItem mitemAgentttachment = getMessageStoreManager().createAttachment();           
      
      // create new attachment and add to Message
      AgentAttachment agentAtt = (AgentAttachment) getMessageBeanFactory().
                                       toAttachment(mitemAgentttachment,
                                       AttachmentType.AGENT);
      agentAtt.setContent(pAttachmentContent);
      agentAtt.setFilename(pDisplayName);
      agentAtt.setSize(pAttachmentContent == null ? 0 : pAttachmentContent.length);
      agentAtt.setType(AttachmentType.AGENT);
      addAttachmentToMessage(pMessage, agentAtt); 
    } catch (TicketingException e) {
      exceptionThrown = true;
      if(isLoggingError()) {
        logError("Unable to create agent attachment", e);
      }
      throw new MessageServiceException(e);
    } catch (RepositoryBeanException rbe) {
      exceptionThrown = true;
      if (isLoggingError()) {
        logError("Unable to add agent attachment to message", rbe);
      }
      throw new MessageServiceException(rbe);
    } finally {
      if (exceptionThrown) {
        PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
      } else {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
    }
  }

  
  /**
   * Add a system attachment to an Outbound Message.
   */
  public void addSystemAttachment(RepositoryItem pTicket, OutboundMessage pMessage, String pAttachmentId) 
               throws MessageServiceException, MessageServiceValidationException {
    throw new UnsupportedOperationException("The addSystemAttachment() method is not supported in this implementaion of MessageService.");
  }


 
  /**
   * Checks that adding the given number of bytes keeps the message within
   * the channel's maximum message size.
   */
  protected boolean validateIncrease(OutboundMessage pOutMsg, int pAmountToAdd) throws MessageServiceValidationException {
    // The size limit applies only when the message has a channel with a positive maximum and a
    // BaseChannelValidator. Otherwise any increase passes.
    if (pOutMsg.getChannel()!= null && 
        pOutMsg.getChannel().getMaxMessageSize() > 0) {
      IChannelValidator validator = pOutMsg.getChannel().getValidator();
      if (validator != null && validator instanceof BaseChannelValidator) {
        BaseChannelValidator channelVal = (BaseChannelValidator)validator;
        long msgSize = channelVal.getMessageSizeCalculator().calculateSize(pOutMsg);
        // Example: a current size of 900 plus 200 against a maximum of 1000 gives 1100. That is
        // rejected, with 1100 and 1000 as the error arguments. A total equal to the maximum
        // passes.
        if ((msgSize + pAmountToAdd) > pOutMsg.getChannel().getMaxMessageSize()) {
          List validationErrors = new ArrayList();
          validationErrors.add(new ValidationError("response.error.message.too.large", 
              new Object[] {Long.valueOf(msgSize + pAmountToAdd),Long.valueOf(pOutMsg.getChannel().getMaxMessageSize())}));

          throw new MessageServiceValidationException("Message size exceeded", validationErrors);
        }
      }
    }
    // Returns true whenever it does not throw.
    return true;
  }
  
  
  /**
   * Returns the most recent Inbound Message from the customer.
   * Not supported in this implementation.
   */
  public Message getMostRecentInboundMessage(RepositoryItem pTicket) throws MessageServiceException{
    throw new UnsupportedOperationException("The getMostRecentInboundMessage() method is not supported in this implementaion of MessageService.");
  }


  /**
   * Returns an Outbound Message object based on the outbound activity item.
   */
  public Message getMessage(RepositoryItem pTicket, RepositoryItem pActivity) 
  throws MessageServiceException {
    
    if (isLoggingDebug()) {    
      logDebug("Getting message for ticket " + pTicket + " and activity " + pActivity);
    }
    MutableRepositoryItem mitemMessage = null;
    Message message = null;
    String errorText = null;
    TransactionDemarcation td = null;
    boolean rollback = true;
    
    String parameter = "getMessage";
    boolean exceptionThrown = false;
    try {
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);
      
      td = new TransactionDemarcation();
      td.begin(getTransactionManager(), 3);
 
      errorText = "Failed to determine the activity type for the message";   
      String outboundActivityType = 
        getTicketingManager().getOutboundMessageActivityItemDescriptorName();
      String activityType = null;
      
      activityType = pActivity.getItemDescriptor().getItemDescriptorName();
      if(isLoggingDebug()){
        logDebug("Activity <"+pActivity+"> is of type <"+activityType+">");
        logDebug("Type for outbound activities is <"+ outboundActivityType +">");
      }
      // Only outbound message activities carry outbound message data. Any other activity type is
      // rejected.
      if(false == activityType.equals(outboundActivityType)) {
        errorText = 
          "Cannot retrieve message data for unknown activity type: " + 
          activityType;
        if(isLoggingError()){
          logError(errorText);
        }
        throw new MessageServiceException(errorText);
      }

      errorText = "Failed to get message data from the activity";
      mitemMessage = 
         getMessageStoreManager().retrieveMessage(pActivity);
      message = getMessageBeanFactory().toMessage(mitemMessage,
         MessageType.OUTBOUND_MESSAGE);
      // The transaction commits only once the message bean has been built; otherwise finally rolls
      // it back.
      rollback = false;
    } catch (Exception e) {
      PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
      exceptionThrown = true;
      if(isLoggingError()){
        logError(errorText, e);
      }
      // Every failure, including the type check above, is wrapped with errorText naming the step
      // reached.
      throw new MessageServiceException(errorText, e);
    } finally {
      if (!exceptionThrown) {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
      
      if(rollback) {
        errorText = "Failed to rollback the get message transaction";
      } else {
        errorText = "Failed to commit the get message transaction";
      }
      try {
        td.end(rollback);
      } catch(TransactionDemarcationException tde) {
        if(isLoggingError()){
          logError(errorText, tde);
        }
        throw new MessageServiceException(errorText, tde);
      }
    }

    return message;
  }



  /**
   * This method fetches the Outbound Message by using the activity item
   * reference passed in this method.
   */
  public Message getMessage(RepositoryItem pActivity) 
    throws MessageServiceException {
  
    if (isLoggingDebug()) {    
      logDebug("Getting message for activity " + pActivity);
    }
    String parameter = "getMessage";
    try {
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);

      String ticketPropName =  
                getTicketingManager().getActivityPropertyManager().
                                   getTicketPropertyName();
      // The ticket is taken from the activity's own ticket property.
      RepositoryItem ticket = (RepositoryItem) pActivity.getPropertyValue(
                                   ticketPropName);
      return getMessage(ticket, pActivity);
    } finally {
      PerformanceMonitor.endOperation(M_OP_NAME, parameter);
    }
  } // getMessage




  /**
   * The closeOtherActivitiesFlag is ignored.
   */
  public void sendMessage(RepositoryItem pTicket, 
                          RepositoryItem pAgent,
                          OutboundMessage pMessage,
                          boolean pCloseTicketFlag, 
                          boolean pCloseOtherActivitiesFlag) 
    throws MessageSendException {
      sendMessage(pTicket, pAgent, pMessage,pCloseTicketFlag);
  }


  /**
   * This method can be used only in a response scenario.
   * The message is sent using the ticket's work in progress activity.
   * If pMessage is not an agent response then this
   * method will throw an exception
   */
  public void sendMessage(RepositoryItem pTicket, RepositoryItem pAgent, 
                          OutboundMessage pMessage, boolean pCloseTicketFlag)
    throws MessageSendException {
  
    // Only agent responses are accepted, because the activity is found through the ticket's
    // work-in-progress reference.
    if ( pMessage.getResponseType()!=ResponseType.AGENT_RESPONSE ) {
      if (isLoggingError()) {
        logError("An activity must be specified when the message is not an agent response");
      }
      throw new  MessageSendException ("An activity must be specified when the message is not an agent response");
    }
    
    // This may be null when the ticket has no in-progress activity or there is no current profile.
    // The five-argument send then fails when it updates the activity, and its transaction is
    // rolled back.
    RepositoryItem itemInProgressActivity = getWorkInProgressActivity(pTicket,pMessage.getResponseType());
    
    sendMessage(pTicket,pAgent,itemInProgressActivity,pMessage,pCloseTicketFlag);
  }

  
  /**
  * The closeOtherActivitiesFlag is ignored.
  */
  public void sendMessage(RepositoryItem pTicket, 
                          RepositoryItem pAgent,
                          RepositoryItem pActivity,
                          OutboundMessage pMessage,
                          boolean pCloseTicketFlag, 
                          boolean pCloseOtherActivitiesFlag) 
    throws MessageSendException {
    
    if(isLoggingDebug()) {
      logDebug("Sending Message...");
      logDebug("Ticket: ["+pTicket+"] Transient:"+pTicket.isTransient());
      logDebug("Agent:  ["+pAgent+"]");
      logDebug("Message ["+pMessage.getDebugString());
      logDebug("closeTicketFlag: "+pCloseTicketFlag+" closeOtherActivitiesFlag:"+pCloseOtherActivitiesFlag);
    }
    
    sendMessage(pTicket,pAgent,pActivity,pMessage,pCloseTicketFlag);
  }

  /**
   * This method first verifies and sets the encoding for this Outbound Message.
   * If new Ticket ID is generated, it might store it back to repository.
   * This method finally stores the Outbound Message info back to the repository.
   */
  public void sendMessage (RepositoryItem pTicket,
                           RepositoryItem pAgent, 
                           RepositoryItem pActivity,
                           OutboundMessage pMessage,
                           boolean pCloseTicketFlag) 
   throws MessageSendException {

    if(isLoggingDebug()) {
      logDebug("Sending Message...");
      logDebug("Ticket: ["+pTicket+"] Transient:"+pTicket.isTransient());
      logDebug("Agent:  ["+pAgent+"]");
      logDebug("Message ["+pMessage.getDebugString());
      logDebug("closeTicketFlag: "+pCloseTicketFlag);
    }
      
    
    MutableRepositoryItem mitemTicket = null;

    try {
      // If no mutable item can be obtained, the ticket is cast directly. This throws
      // ClassCastException, outside the transaction, when pTicket is not mutable.
      mitemTicket = RepositoryUtils.getMutableRepositoryItem(pTicket);
    } catch(RepositoryException eRE) {
      if(isLoggingError()) {
        logError("Unable to get a MutableRepositoryItem", eRE);
      }
      mitemTicket = (MutableRepositoryItem) pTicket;
    }
    
    String errorText = null;
    TransactionDemarcation td = null;
    boolean rollback = true;
    
    String parameter = "sendMessage";
    boolean exceptionThrown = false;
    try {
      
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);
      
      td = new TransactionDemarcation();
      td.begin(getTransactionManager(), 3);
      
      // The CSS goes into the HTML body before anything is stored or dispatched, so the dispatched
      // message carries it.
      errorText = "Failed to add CSS to message's HTML body";
      String bodyWithCss = 
        getMessageUtils().insertCssToHtmlBody(pMessage.getHtmlBody());
      pMessage.setHtmlBody(bodyWithCss);

      /*
       * Sets a default Ticket Description with Subject Hdr or
       * the first characters from the Message Body.
       * Note: Subject can be empty if the channel's isSubjectAllowed flag is false.
       */ 
      String descriptionProperty = 
        getTicketingManager().getTicketPropertyManager().
                        getDescriptionPropertyName();
      String description = null;
      int subStringLen = getBodySubstringLength();
      // A default description is set only when the ticket has none. It is the subject if the
      // channel allows subjects, otherwise the start of the text body. A null subject leaves the
      // description unset.
      if(mitemTicket.getPropertyValue(descriptionProperty) == null){
        if(isLoggingDebug()) {
          logDebug("Ticket Description is null so trying to set it.");
        }
        if(pMessage.getChannel().isSubjectAllowed()){
          description = pMessage.getSubject();
        } else {
          // if Text Body is too small use whatever is there
          if(pMessage.getTextBody().length() < subStringLen){
            // This clamps the length so substring never runs past the end of the body. Example:
            // with the default of 50, a 30-character body gives all 30 characters, and a
            // 200-character body gives the first 50.
            subStringLen = pMessage.getTextBody().length();
          }
          description = pMessage.getTextBody().substring(0,subStringLen);
        }
        if(isLoggingDebug()) {
          logDebug("Ticket Description will be set to <"+description+">");
        }
        if(description != null){
          mitemTicket.setPropertyValue(descriptionProperty, description);
        }
      }

      // A ticket that is still transient is saved and then tagged before dispatch. The tag goes on
      // the subject only when the channel allows subjects, and only on this path; tickets that are
      // already persisted are not tagged here.
      if(mitemTicket.isTransient()){ 
        
        errorText = "Failed to save transient ticket";
        if(isLoggingDebug()) {
          logDebug("Saving transient ticket <"+mitemTicket+">");
        }
        getTicketingManager().saveTicket(mitemTicket, pAgent);

        // add the tag to the subject line
        if(pMessage.getChannel().isSubjectAllowed()){
          errorText = "Failed to add ticket tag to subject line";
          getSubjectGenerator().addTicketTagToSubject(mitemTicket, pMessage);
        }
      }

      // make sure the encoding is valid for this message
      errorText = 
        "Failed to get a valid encoding for message "+pMessage.getId();
      // The encoding is checked before dispatch, so the message being flagged already carries an
      // encoding the channel's validator chose.
      doCheckEncoding(pMessage);
      
      // send the message
      errorText = "Failed to send message "+pMessage.getId();
      // Dispatch here only flags the stored message as PENDING_DELIVERY.
      doSendMessage(mitemTicket,pAgent,pMessage,pActivity, pCloseTicketFlag);
      
      // update the activity passed with the outbound msg info and set inProgress false
      errorText = "Failed to update activity after sending message "+pMessage.getId();
      // The activity is filled from the message only after dispatch succeeded, and is then marked
      // no longer in progress. Both calls only set item properties.
      populateActivity((MutableRepositoryItem)pActivity, pMessage);
      updateActivityInProgressFlag((MutableRepositoryItem)pActivity, false);
      
      // If we have a partial message, delete it now that we have sent the message
      deleteUnfinishedMessage(mitemTicket);
      
      if (pCloseTicketFlag) {
        if(isLoggingDebug()) {
          logDebug("Closing the ticket");
        }
        errorText = "Failed to close ticket ID "+mitemTicket.getRepositoryId();
        // Closing happens before the final save below.
        closeTicketAndActivities(mitemTicket, pActivity, pAgent);
      }
      
      // save the ticket
      errorText = "Failed to save ticket "+mitemTicket.getRepositoryId();
      // This final save covers the description and any closing changes. For a ticket that was
      // transient, it is the second save in this method.
      getTicketingManager().saveTicket(mitemTicket, pAgent);

      // rollback stays true unless every step above succeeded. errorText names the last step
      // reached, so the MessageSendException says where the send failed.
      rollback = false;
    } catch (Exception e) {
      PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
      exceptionThrown = true;
      if(isLoggingError()){
        logError(errorText, e);
      }
      throw new MessageSendException(errorText, e);
    } finally {
      if (!exceptionThrown) {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }

      if(rollback) {
        errorText = "Failed to rollback the send message transaction";
      } else {
        errorText = "Failed to commit the send message transaction";
      }
      try {
        td.end(rollback);
      } catch(TransactionDemarcationException tde) {
        if(isLoggingError()){
          logError(errorText, tde);
        }
        throw new MessageSendException(errorText, tde);
      }     
    }
  }

  
  /* Flags the specified message for dispatch. */
  protected void doSendMessage(RepositoryItem pTicket,
                               RepositoryItem pAgent, 
                               OutboundMessage pMessage,
                               RepositoryItem pActivityItem, 
                               boolean pCloseTicket) 
    throws MessageSendException { 

    try {
      // The bean is turned back into its repository item, which flagForDispatch then marks
      // PENDING_DELIVERY.
      flagForDispatch(getMessageBeanFactory().toRepositoryItem(pMessage));
    } catch(DispatchException de) {
      if(isLoggingError()) {
        logError("Unable to dispatch message ",de);
      }
      // Only the DispatchException's message text is carried into the MessageSendException.
      throw new MessageSendException(de.getMessage());
    }
  }


  /* 
   * Check the encoding for the specified message.
   * If the channel's encoding validator picks an encoding other than
   * the message's current one, the message encoding is updated.
   */
  protected void doCheckEncoding(OutboundMessage pMessage) 
    throws MessageServiceException {
    
    if(isLoggingDebug()){
      logDebug("Message to check is <"+pMessage+">");
      logDebug("Message channel is <"+pMessage.getChannel()+">");
      Channel channel = pMessage.getChannel();
      if(channel != null){
        logDebug("Channel ID is <"+channel.getId()+">");
        logDebug("Channel name is <"+channel.getName()+">");
        logDebug("Encoding validator is <"+channel.getEncodingValidator()+">");
      }
    }

    IEncodingValidator encodingValidator = 
      pMessage.getChannel().getEncodingValidator();
    // The channel's encoding validator picks the encoding. A null result means none fits, and the
    // send fails.
    String newEncoding = encodingValidator.checkEncoding(pMessage);

    if(null == newEncoding) {
      if (isLoggingError()) {
        logError("Unable to determine an encoding for the message");
      }
      throw new MessageServiceException("Unable to determine an encoding for message "+
                                        pMessage.getId());
    }

    // The encoding is written only when it changes.
    if(false == pMessage.getEncoding().equals(newEncoding)){
      try {
        pMessage.setEncoding(newEncoding);
      } catch (Exception e) {
        throw new MessageServiceException("Unable to update the encoding for message "+
                                           pMessage.getId());
      }
    }
  }
  
  
  /**
   * Returns the Outbound Message of the ticket's in progress activity, if any.
   * If no such activity is present then this method 
   * creates a new Outbound Message and a draft Activity and returns the message.
   * 
   * Note: This method will throw a MessageServiceException if user doesn't have
   * a profile (an agent profile) 
   */
  public OutboundMessage getUnfinishedMessage(RepositoryItem pTicket) throws
     MessageServiceException {
    return getUnfinishedMessage(pTicket, true, true);
  }
  
  /**
   * fetch the unfinished message, generate message parts
   */
  public OutboundMessage getUnfinishedMessage(RepositoryItem pTicket,
                                              boolean pCreateNewMsgIfRequired,
                                              boolean pGenerateMessageParts)
    throws MessageServiceException {

    if(isLoggingDebug()) {
      logDebug("Getting unfinished message for ticket ["+
                pTicket.getRepositoryId()+"]");
    }

    /*
     * If in progress activity item is present, then
     * a MessageBean object is created and returned as part
     * of those beans.
     * If no in progress activity item exists, then a 
     * new OutboundMessage bean is created and returned.
     */
    MutableRepositoryItem mitemActivity = null;
    RepositoryItem itemInProgressActivity = null;
    MutableRepositoryItem mitemMessage = null;
    String errorText = null;

    OutboundMessage message = null;

    TransactionDemarcation td = null;
    boolean rollback = true;
    
    String parameter = "getUnfinishedMessage";
    boolean exceptionThrown = false;
    
    // get the application name
    String appName = getApplicationName();
    
    // The agent profile is checked before any transaction starts. Without one, nothing is created.
    RepositoryItem agentProfile = ServletUtil.getCurrentUserProfile();
    if (null == agentProfile) {
    	if (isLoggingError()) {
          logError("No agent profile was returned from getCurrentUserProfile.  Cannot create outbound activity.");
    	}
    	throw new MessageServiceException("No agent profile was returned from getCurrentUserProfile");
    }
    
    try {
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);
      
      td = new TransactionDemarcation();
      td.begin(getTransactionManager(), 3);

      errorText = "Failed to retrieve workInProgress item for ticket ID <"+pTicket.getRepositoryId()+">";
      try {
        itemInProgressActivity = getWorkInProgressActivity(pTicket, ResponseType.AGENT_RESPONSE);

        // A new draft is created only when nothing is in progress and the caller allows it. With
        // no in-progress activity and creation not allowed, the method returns null.
        if (null == itemInProgressActivity && pCreateNewMsgIfRequired) {
                  
          // need to create a draft message creates manual response message
          String actType = getTicketingManager().
                               getOutboundMessageActivityItemDescriptorName();

          // if we don't have an in progress message create a draft
          if(isLoggingDebug()) {
            logDebug("Creating the activity");
          }

          errorText = "Failed to create base activity";
          mitemActivity = getTicketingManager().createActivity(
            actType,appName,agentProfile,null);
          // The new activity is flagged in progress, so getWorkInProgressActivity returns it on
          // later calls.
          updateActivityInProgressFlag(mitemActivity, true);

          // add to ticket
          if(isLoggingDebug()) {
            logDebug("Adding activity: "+mitemActivity.getRepositoryId()+
            " to ticket: "+ pTicket.getRepositoryId());
          }

          getTicketingManager().addTicketActivity(pTicket, agentProfile, mitemActivity);

          // create the activity data item
          if(isLoggingDebug()) {
            logDebug("Creating the activity data");
          }

          errorText = "Failed to create outbound message activity data";
          String actDataType = getMessageStoreManager().
                                  getOutboundMessageItemDescriptorName();
          mitemMessage = getMessageStoreManager().
                                   createMessage(mitemActivity, actDataType);
          message = (OutboundMessage)getMessageBeanFactory().
                                        toMessage(mitemMessage,
                                        MessageType.OUTBOUND_MESSAGE);
          // New drafts are always agent responses, which matches the AGENT_RESPONSE lookup above.
          message.setResponseType(ResponseType.AGENT_RESPONSE);

          // A new message gets its basic properties and generated parts here, whatever
          // pGenerateMessageParts says.
          generateMessageParts(pTicket, message, true);

          // set the workInProgressItem
          getTicketingManager().setWorkInProgress(pTicket,mitemActivity.
                                                            getRepositoryId());

        } else if(null != itemInProgressActivity) {

          if(isLoggingDebug()) {
            logDebug("Found In Progress activity on the ticket: "+
                    itemInProgressActivity.getRepositoryId());
          }
          mitemMessage = getMessageStoreManager().
                retrieveMessage(itemInProgressActivity);
         
         /*
          * The in progress activity may exist without its 
          * activity data item (Outbound Message)
          */
          if(null == mitemMessage) {

            if(isLoggingDebug()) {
              logDebug("No activity data found on In Progress activity id: " +
                 itemInProgressActivity.getRepositoryId() + ". Creating new activity data item for activity.");
            }

            errorText = "Failed to create outbound message activity data";
            String actDataType = 
                     getMessageStoreManager().
                     getOutboundMessageItemDescriptorName();
            mitemMessage = getMessageStoreManager().
            createMessage(itemInProgressActivity,actDataType);

           }
           message = (OutboundMessage) getMessageBeanFactory().
                          toMessage(mitemMessage,
                          MessageType.OUTBOUND_MESSAGE);
          
           // Regenerating an existing draft re-derives its from address, adds the ticket tag to
           // its subject, and regenerates its to address. Data created just above has no channel
           // yet, and is generated as a new message.
           if (pGenerateMessageParts) {
             // generate the fromAddress, toAddress and emailSubject
             generateMessageParts(pTicket,message,message.getChannelId() == null);
           }
          // Note: the message returned must always be the outbound message activity data
        } // found work in progress activity
      } catch(TicketingException e) {
        // A TicketingException from the lookup or creation is only logged. The method then returns
        // whatever message was built, possibly null, and the transaction still commits.
        if(isLoggingWarning()){
          logWarning("Problem obtaining activity information for ticket.", e);
        }
      }


      if(isLoggingDebug() && message !=null ) {
        logDebug("Message is: " +message.getDebugString());
      }
      errorText = "Failed to store the outbound message activity data on the ticket";
      rollback = false;
    } catch (TransactionDemarcationException tde) {
      exceptionThrown = true;
      if(isLoggingError()) {
        logError(errorText, tde);
      }
      throw new MessageServiceException(errorText, tde);
    } catch (Exception e) {
      exceptionThrown = true;
      if(isLoggingError()) {
        logError(errorText, e);
      }
      throw new MessageServiceException(errorText, e);
    } finally {
      if (exceptionThrown) {
        PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
      } else {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }

      if(rollback) {
        errorText = "Failed to rollback the get unfinished message transaction";
      } else {
        errorText = "Failed to commit the get unfinished message transaction";
      }
      try {
        td.end(rollback);
      } catch(TransactionDemarcationException tde) {
        if(isLoggingError()){
          logError(errorText, tde);
        }
        throw new MessageServiceException(errorText, tde);
      }
    }
    return message;
  }


  /**
   * Delete the in progress activity on the ticket, if any
   */
  public void deleteUnfinishedMessage(RepositoryItem pTicket) 
    throws MessageServiceException {

     if(isLoggingDebug()) {
         logDebug("Deleting unfinished message on ticket ["+pTicket.getRepositoryId()+"]");
      }
      String errorText = null;
      boolean rollback = true;
      TransactionDemarcation td = null;
      
      String parameter = "deleteUnfinishedMessage";
      boolean exceptionThrown = false;
      try {
        PerformanceMonitor.startOperation(M_OP_NAME, parameter);
        
        td = new TransactionDemarcation();
        td.begin(getTransactionManager(), 3);

        errorText = "Failed to retrieve in Progress Activity item for ticket ID <"+
                    pTicket.getRepositoryId()+">";
                    // Nothing is deleted or cleared unless the ticket has a work-in-progress ID.
                    String inProgressActivityId = getTicketingManager().getWorkInProgress(pTicket);
                    if (null != inProgressActivityId) {
                      
                      errorText = "Failed to delete in progress activity, ID <"+inProgressActivityId+">";
                      
                       // The lookup uses AUTOMATIC_RESPONSE, so it does not demand a current user
                       // profile. The activity is deleted only if it is still flagged in progress
                       // or has no flag.
                       RepositoryItem inProgressActivity = getWorkInProgressActivity(pTicket, ResponseType.AUTOMATIC_RESPONSE);
                       
                       if(null != inProgressActivity){ 
                         getTicketingManager().deleteTicketActivity(pTicket, null, inProgressActivity);
                       }
        
        errorText = "Failed to delete unfinished message for ticket ID <"+pTicket.getRepositoryId()+">";
        
                       // The reference is cleared even when no in-progress activity was found to
                       // delete, as long as the ticket had a work-in-progress ID.
                       getTicketingManager().setWorkInProgress(pTicket,"");
                }
        rollback = false;
      } catch (TicketingException te) {
        exceptionThrown = true;
        if(isLoggingError()) {
          logError(errorText, te);
        }
        throw new MessageServiceException(errorText, te);
      } catch (TransactionDemarcationException tde) {
        exceptionThrown = true;
        if(isLoggingError()) {
          logError(errorText, tde);
        }
        throw new MessageServiceException(errorText, tde);
      } catch (Exception e) {
        exceptionThrown = true;
        if(isLoggingError()) {
          logError(errorText, e);
        }
        throw new MessageServiceException(errorText, e);
      } finally {
        if (exceptionThrown) {
          PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
        } else {
          PerformanceMonitor.endOperation(M_OP_NAME, parameter);
        }
        
        if(rollback) {
          errorText = "Failed to rollback the delete unfinished message transaction";
        } else {
          errorText = "Failed to commit the delete unfinished message transaction";
        }
        try {
          td.end(rollback);
        } catch(TransactionDemarcationException tde) {
          if(isLoggingError()){
            logError(errorText, tde);
          }
          throw new MessageServiceException(errorText, tde);
        }
      }

  }


  /**
   * Closes the ticket associated with this message.
   * The pCompleteAllInboundFlag is ignored.
   */
  public void closeTicketAndActivities(RepositoryItem pTicket,
                                       RepositoryItem pActivity, 
                                       RepositoryItem pAgent,
                                       boolean pCompleteAllInboundFlag) 
    throws MessageServiceException {
    
    closeTicketAndActivities(pTicket, pActivity, pAgent);
  }


  /**
   * Closes the ticket associated with this message, setting the
   * closed status as its sub status.
   */
  public void closeTicketAndActivities(RepositoryItem pTicket,
                                       RepositoryItem pActivity, 
                                       RepositoryItem pAgent) 
    throws MessageServiceException {
    
    // closing Ticket
    String application = getApplicationName();
    String subStatus = 
             getTicketingManager().getTicketStatusManager().
             getClosedStatusName();
    String reason = null;

    String errorText = "Failed to close ticket";
    
    TransactionDemarcation td = null;
    boolean rollback = true;
    
    String parameter = "closeTicketAndActivities";
    boolean exceptionThrown = false;
    try {
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);
      
      td = new TransactionDemarcation();
      td.begin(getTransactionManager(), 3);
      
      // The ticket is closed with no reason, and with the ticket status manager's closed status as
      // its sub status.
      getTicketingManager().closeTicket(application,
                                      pTicket, pAgent, reason, subStatus);
      rollback = false;
    } catch(TicketingException te) {
      exceptionThrown = true;
      if(isLoggingError()) {
        logError("Failed to close ticket " +
           pTicket.getRepositoryId(), te);
      }
      throw new MessageServiceException("Failed to close ticket " +
                                        pTicket.getRepositoryId(), te);
    } catch (TransactionDemarcationException tde) { 
      exceptionThrown = true;
      if (isLoggingError()) {
        logError(errorText, tde);
      }
      throw new MessageServiceException(errorText, tde);
    } catch (Exception e) {
      exceptionThrown = true;
      if (isLoggingError()) {
        logError(errorText, e);
      }
      throw new MessageServiceException(errorText, e);
    } finally {
      if (exceptionThrown) {
        PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
      } else {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
      
      if (rollback) {
        errorText = "Failed to rollback the close ticket transaction";
      } else {
        errorText = "Failed to commit the close ticket transaction";
      }
      try {
        td.end(rollback);
      } catch (TransactionDemarcationException tde) {
        if (isLoggingError()) {
          logError(errorText, tde);
        }
        throw new MessageServiceException(errorText, tde);
      }
    }
  }


  /**
   * Adds the specified attachment to this message.
   */
  public void addAttachmentToMessage(OutboundMessage pMessage,
                                     Attachment pAttachment) {

    String parameter = "addAttachmentToMessage";
    try {
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);
      
      List attachmentList = pMessage.getAttachments();
      Iterator iter = attachmentList.iterator();
      Attachment attachment = null;
      while (iter.hasNext()) {
        attachment =(Attachment)iter.next();
        // An attachment that is already on the message, by equals, is not added again.
        if (attachment.equals(pAttachment)) {
          if (isLoggingDebug()) {
            logDebug("Attachment <"+pAttachment.toString()+"> is already added to the message");
          }
          return;
        }
      }
      
      attachmentList.add(pAttachment);
      
      try {
        // A failure to store the list is only logged; the caller is not told.
        pMessage.setAttachments(attachmentList);
      } catch(RepositoryBeanException rbe) {
        if(isLoggingError()) {
          logError("Failed to add attachment to Message", rbe);
        }
      }
    } finally {
      PerformanceMonitor.endOperation(M_OP_NAME, parameter);
    }
  }



  /**
   * Populates the activityItem with the values from Message bean
   */
  private void populateActivity(MutableRepositoryItem pActivityItem, 
                                OutboundMessage pMessage) {
  
    pActivityItem.setPropertyValue(getOutboundMessageActivityPropertyManager().
       getChannelPropertyName(), pMessage.getChannel().getId());
    pActivityItem.setPropertyValue(getOutboundMessageActivityPropertyManager().
           getFromAddressPropertyName(), pMessage.getFromAddress().toString());
    Date msgDate = pMessage.getDate();
    // Date could be null when generating outbound
    if (msgDate == null) msgDate = new Date();
    Timestamp timestamp 
      = new Timestamp(msgDate.getTime());
    pActivityItem.setPropertyValue(getOutboundMessageActivityPropertyManager().
                                getDueTimePropertyName(), timestamp);
    // hasAttachmentsPropertyName boolean value
    if(pMessage.getAttachments().size() > 0)
        pActivityItem.setPropertyValue(getOutboundMessageActivityPropertyManager().
                                         getHasAttachmentsPropertyName(), true);
    else
        pActivityItem.setPropertyValue(getOutboundMessageActivityPropertyManager().
                                         getHasAttachmentsPropertyName(), false);

    // getting the abstract from the body
    String activityAbstract = pMessage.getTextBody(); 
    // The abstract is the text body cut to getOutboundActivityAbstractMaxChars. Example: with a
    // maximum of 100, a 250-character body stores its first 100 characters, and an 80-character
    // body is stored whole.
    if (activityAbstract.length() <= 
                                 getOutboundActivityAbstractMaxChars()) {
      activityAbstract = activityAbstract;
    } else {
      activityAbstract = activityAbstract.substring(0,
                                 getOutboundActivityAbstractMaxChars());
    } 
    pActivityItem.setPropertyValue(getTicketingManager().
                                    getActivityPropertyManager().
		                 getAbstractPropertyName(), activityAbstract);
    // get the activity heading
    String activityHeading = StringUtils.isEmpty(pMessage.getSubject()) ? 
                         activityAbstract : pMessage.getSubject();
    // An empty or null subject makes the heading fall back to the abstract.
    pActivityItem.setPropertyValue(getTicketingManager().
                                   getActivityPropertyManager().
                          		          getHeadingPropertyName(), activityHeading);
  }





  /**
   * Removes the attachment from parameter from the saved list of 
   * attachments associated with a response.
   */
  public void removeAttachment(OutboundMessage pMessage,
                                 Attachment pAttachment){
    String parameter = "removeAttachment";
    boolean exceptionThrown = false;
    try {
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);

      List attachmentList = pMessage.getAttachments();
      // remove the attachment from the List and save it 
      attachmentList.remove(pAttachment);
      // Removing an attachment that is not in the list leaves the list unchanged before it is
      // stored. A failure to store it is only logged.
      pMessage.setAttachments(attachmentList);
    } catch(RepositoryBeanException rbe){
      PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
      exceptionThrown = true;
      if(isLoggingError()){
        logError("Failed to remove attachment from Message", rbe);
      }
    } finally {
      if (!exceptionThrown) {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
    }
  }


  /**
   * Validates the specified messsage using the validator of its channel.
   */
  public List validateMessage (Message pMessage,
                               boolean pIgnoreRequiredFields){
     List validationErrors = null;

    String parameter = "validateMessage";
    boolean exceptionThrown = false;
    try {
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);
      
      IChannelValidator validator = 
                        pMessage.getChannel().getValidator();
      validationErrors =
              validator.validate(pMessage, pIgnoreRequiredFields);
    } catch (ChannelValidatorException e) {
      PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
      exceptionThrown = true;
      if(isLoggingError()) {
        logError("Failed to validate message", e);
      }
    } finally {
      if (!exceptionThrown) {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
    }
    // This is null when the channel validator throws. Callers must allow for null as well as an
    // empty list.
    return validationErrors;
   }


  /**
   * Validates the specified messsage. All required fields must contain values.
   */
  public List validateMessage (Message pMessage) {
    return validateMessage(pMessage, false);
  }


  /**
   * Generates the To Address and From Address of the email for the Outbound Message.
   * New messages also get their basic properties set; existing messages get the
   * ticket tag added to their subject.
   */
  public void generateMessageParts(RepositoryItem pTicket, 
                                   OutboundMessage pOutboundMessage, 
                                   boolean pIsNewMessage) 
    throws MessageServiceException {
    TransactionDemarcation td = null;
    String errorMsg = "";
    boolean rollback = true;
    
    String parameter = "generateMessageParts(RepositoryItem,OutboundMessage,boolean)";
    boolean exceptionThrown = false;
    try {
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);

      // set up transaction info
      td = new TransactionDemarcation();
      td.begin(getTransactionManager(), 3);
            
      // A new message gets send format, draft status and date before the generator fills it in. An
      // existing one keeps its properties and only gets a fresh from address and the subject tag.
      if(pIsNewMessage){
        errorMsg = "Failed to set basic properties on the Outbound Message";
        // Set some basic/initial outbound properties
        setBasicOutboundMessageProperties(pOutboundMessage);

        errorMsg = "Failed to generate the Outbound Message properties";
        getMessageGenerator().generateOutboundMessage(pTicket, pOutboundMessage);
      }else{
        errorMsg = "Failed to generate the Outbound Message from address";
        getMessageGenerator().generateOutboundMessageFromAddress(pTicket, 
                                                                 pOutboundMessage);
        // add the ticket tag prefix
        errorMsg = "Failed to generate the Outbound Message subject";
        getSubjectGenerator().addTicketTagToSubject(pTicket, pOutboundMessage);
      }     
      
      errorMsg = "Failed to generate the Outbound Message to-address";
      // The to address is generated for new and existing messages alike, always as the last step.
      getMessageGenerator().generateOutboundMessageToAddress(pTicket,pOutboundMessage,false);
      rollback = false;
    } catch (TransactionDemarcationException tde) {
      exceptionThrown = true;
      if(isLoggingError()) {
        logError(errorMsg, tde);
      }
      throw new MessageServiceException(errorMsg, tde);
    } catch (Exception te) {
      exceptionThrown = true;
      if(isLoggingError()) {
        logError(errorMsg, te);
      }
      throw new MessageServiceException(errorMsg, te);
    } finally {
      if (exceptionThrown) {
        PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
      } else {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
      try {
        if(rollback) {
          errorMsg = "Failure attempting to rollback the connection";
        } else {
          errorMsg = "Failure attempting to commit the connection";
        }
        // A failure to end this transaction is only logged and not rethrown.
        td.end(rollback);
      } catch(TransactionDemarcationException  tde) {
        if(isLoggingError()) {
          logError("Error doing td.end() "+errorMsg+tde);
        }
      }
    } 
  }


/**
 * Sets the initial send format, draft status and last modified date.
 */
  public void setBasicOutboundMessageProperties(OutboundMessage
    pOutboundMessage) throws RepositoryBeanException{
    pOutboundMessage.setSendFormaType(SendFormatType.ALL);
    pOutboundMessage.setStatus(OutboundMessageStatus.DRAFT.toString());
    pOutboundMessage.setLastModifiedDate(new Date(System.currentTimeMillis()));
  }
 
   /**
     * Updates the specified message to a status of <code>PENDING_DELIVERY</code>.
     */
    public void flagForDispatch(RepositoryItem pMessage) throws DispatchException {

      if(pMessage == null) {
        throw new DispatchException(Constants.NULL_MESSAGE);
      }

      if(isLoggingDebug()) {
        logDebug("Flagging message for dispatch: " + pMessage.getRepositoryId());
      }

      String parameter = "flagForDispatch";
      boolean exceptionThrown = false;
      try {
        PerformanceMonitor.startOperation(M_OP_NAME, parameter);
        
        String messageType = pMessage.getItemDescriptor().getItemDescriptorName();
        String expectedType = getMessageStoreManager().getOutboundMessageItemDescriptorName();
        // Only items of the outbound message item descriptor can be flagged. A null descriptor
        // name is rejected too.
        if(messageType == null || !messageType.equals(expectedType)) {
          throw new DispatchException(MessageFormat.format(
          Constants.UNEXPECTED_MESSAGE_TYPE, new Object[]{expectedType, messageType}));
        }

        MutableRepositoryItem mutMessage;
        // if it is already in Mutable state, just use it else create a mutable one.
        if (pMessage instanceof MutableRepositoryItem) {
          mutMessage = (MutableRepositoryItem)pMessage;
        }
        else {
          MutableRepository rep = getTicketingManager().getTicketingRepository();
          mutMessage = rep.getItemForUpdate(pMessage.getRepositoryId(), expectedType);
        }

        updateMessage(mutMessage, OutboundMessageStatus.PENDING_DELIVERY);
      } catch (RepositoryException re) {
        PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
        exceptionThrown = true;
        throw new DispatchException(re);
      } finally {
        if (!exceptionThrown) {
          PerformanceMonitor.endOperation(M_OP_NAME, parameter);
        }
      }
    }

    /**
     * Updates the specified message with the specified status. 
     */
    public void updateMessage(MutableRepositoryItem pMessage, OutboundMessageStatus pStatus)
    throws DispatchException {

      if(pMessage == null) {
        throw new DispatchException(Constants.NULL_MESSAGE);
      }
      if(pStatus == null) {
        throw new DispatchException(MessageFormat.format(
          Constants.STATUS_REQUIRED, new Object[]{pMessage.getRepositoryId()}));
      }

      boolean rollback = true;
      TransactionDemarcation td = new TransactionDemarcation();
      String parameter = "updateMessage";
      boolean exceptionThrown = false;
      try {
        PerformanceMonitor.startOperation(M_OP_NAME, parameter);
        
        // This transaction uses the ticketing manager's transaction manager, not this service's
        // transactionManager property.
        td.begin(getTicketingManager().getTransactionManager(), 3);
        MessagePropertyManager propertyManager = getMessageStoreManager().getMessagePropertyManager();
        pMessage.setPropertyValue(propertyManager.getOutboundStatusPropertyName(), pStatus.toString());

        /* If this is a transient message then there's nothing to update.  The transient message
         * should have been updated before reaching this point. */
        if(!pMessage.isTransient()) {
          if(isLoggingDebug()) {
            logDebug("Updating message: " + pMessage.getRepositoryId());
          }
          try {
            getTicketingManager().getTicketingRepository().updateItem(pMessage);
          } catch (RepositoryException re) {
            throw new DispatchException(
              MessageFormat.format(Constants.UNABLE_TO_UPDATE,
              new Object[]{pMessage.getRepositoryId(), pStatus}));
          }
        }

        rollback = false;
      } catch (TransactionDemarcationException tde) {
        PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
        exceptionThrown = true;
        throw new DispatchException(
          MessageFormat.format(Constants.UNABLE_TO_UPDATE,
          new Object[]{pMessage.getRepositoryId(), pStatus}), tde);
      } finally {
        if (!exceptionThrown) {
          PerformanceMonitor.endOperation(M_OP_NAME, parameter);
        }
        if(td != null) {
          try {
            td.end(rollback);
          } catch (TransactionDemarcationException tde) {
            throw new DispatchException(
              MessageFormat.format(Constants.UNABLE_TO_UPDATE,
              new Object[]{pMessage.getRepositoryId(), pStatus}), tde);
          }
        }
      }
    }

    /**
     * Sets the activity's "inProgress" property to the specified
     * state.
     * @param pActivity the ticketing activity to be updated
     * @param isInProgress <code>true</code> if the activity 
     *   "inProgress" property should be set toTrue; <code>false</code>
     *   if not.
     */
    public void updateActivityInProgressFlag(MutableRepositoryItem pActivity,
                                boolean isInProgress) throws MessageServiceException {
      ActivityPropertyManager propertyManager = getTicketingManager().getActivityPropertyManager();
      // This only sets the property. Storing it is left to the caller.
      pActivity.setPropertyValue(propertyManager.getInProgressPropertyName(), isInProgress);
    }



  /**
   * Looks up the ticket's <code>workInProgress</code> activity ID and returns that
   * activity if it is still in progress. Returns null if there is no workInProgress set on
   * the ticket, or it points to a ticket activity that is marked as complete.
   */
  public RepositoryItem getWorkInProgressActivity(RepositoryItem pTicket,
    ResponseType pResponseType) {

    if(isLoggingDebug()) {
      logDebug("Getting work in progress activity for ticket ["+
      pTicket.getRepositoryId()+"]");
    }

    // fetch the work in progress activity id from the ticket property
    RepositoryItem itemInProgressActivity = null;
    String inProgressActivityid = null;
    
    RepositoryItem agentProfile = ServletUtil.getCurrentUserProfile();
    // An agent response needs the current user's profile for the activity lookup; without one the
    // method returns null. Other response types go on and pass a null profile to
    // retrieveTicketActivity.
    if (pResponseType == ResponseType.AGENT_RESPONSE && null == agentProfile) {
    	if (isLoggingError()) {
          logError("No agent profile was returned from getCurrentUserProfile.  Cannot retrieve work in progress activity.");
    	}
    	return null;
    }
    
    String parameter = "getWorkInProgressActivity";
    boolean exceptionThrown = false;
    try {
      PerformanceMonitor.startOperation(M_OP_NAME, parameter);
      inProgressActivityid = getTicketingManager().getWorkInProgress(pTicket);

      // deleteUnfinishedMessage clears the reference by writing an empty string. So an empty ID
      // means no work in progress, just as null does.
      if (StringUtils.isEmpty(inProgressActivityid)) {
        if(isLoggingDebug()) {
          logDebug("No work in progress activity exists on the ticket.");
        }
        return null;
      }

      // fetch the possible in progress activity based on the id
    	itemInProgressActivity = getTicketingManager().retrieveTicketActivity(pTicket, agentProfile, inProgressActivityid);

      if(itemInProgressActivity == null) {
        return null;
      }

      ActivityPropertyManager propertyManager = getTicketingManager().getActivityPropertyManager();

      Boolean inProgressFlag = (Boolean) itemInProgressActivity.getPropertyValue(propertyManager.getInProgressPropertyName());

      // if not in progress, we are done, and return null
      if(!Boolean.valueOf(false).equals(inProgressFlag)) {

        // Only an explicit FALSE inProgress value makes the activity count as finished. A missing
        // (null) value is treated as still in progress, and the activity is returned.
        return itemInProgressActivity;
      }
    } catch(TicketingException e) {
      // A lookup failure is logged and reported to the caller as null, the same as "no activity in
      // progress".
      PerformanceMonitor.cancelOperation(M_OP_NAME, parameter);
      exceptionThrown = true;
      if(isLoggingError()) {
        logError("Error retrieving work in progress activity from the ticketing manager.", e);
      }
    } finally {
      if (!exceptionThrown) {
        PerformanceMonitor.endOperation(M_OP_NAME, parameter);
      }
    }
    return null;
  } // getWorkInProgressActivity


    private List parseAddressFields(MessageInput pMessageInput) {

    // The returned list is empty, never null, when all three lists parse.
    List validationErrors = new ArrayList();

    // Each list is parsed in its own try, so one bad list does not hide errors in the others. All
    // three lists report under the same message key, with the offending input as the argument. The
    // parsed lists themselves are discarded.
    try {
      this.getAddressLister().parseList(pMessageInput.getTo());
    } catch(AddressFormatException e) {
      validationErrors.add(new ValidationError(
      "response.error.to.address.list.invalid", 
        new Object[]{pMessageInput.getTo()}));
    }

    try {
      this.getAddressLister().parseList(pMessageInput.getCc());
    } catch(AddressFormatException e) {
      validationErrors.add(new ValidationError(
      "response.error.to.address.list.invalid", 
        new Object[]{pMessageInput.getCc()}));
    }

    try {
      this.getAddressLister().parseList(pMessageInput.getBcc());
    } catch(AddressFormatException e) {
      validationErrors.add(new ValidationError(
      "response.error.to.address.list.invalid", 
        new Object[]{pMessageInput.getBcc()}));
    }

    return validationErrors;
  }
    
    
  public OutboundMessage createMessage(RepositoryItem pTicket, MessageInput pMessageInput)
    throws AddressFormatException, MessageServiceException, RepositoryBeanException{
    return createMessage(pTicket, pMessageInput, false);
  }

  public OutboundMessage createMessage(RepositoryItem pTicket, MessageInput pMessageInput, boolean pIsUnfinishedMsg)
    throws AddressFormatException, MessageServiceException, RepositoryBeanException{
    
    OutboundMessage outMsg = null;
    
    try {
      // This creates a new draft activity and outbound message on the ticket when none is in
      // progress. So createMessage has repository side effects even if address parsing then fails.
      outMsg = this.getUnfinishedMessage(pTicket);
      List addrList = null;

      // A channel that disallows rich content always gets a text-only message, whatever the input
      // asks for.
      if(outMsg.getChannel().isRichContentAllowed()){
        outMsg.setTextOnly(pMessageInput.getTextOnly());
      }else{
        outMsg.setTextOnly(true);
      }
      outMsg.setSendFormaType(outMsg.isTextOnly() ? SendFormatType.TEXT_ONLY : SendFormatType.ALL);
      outMsg.setSubject(pMessageInput.getSubject());
      outMsg.setTextBody(pMessageInput.getTextBody());
      outMsg.setHtmlBody(pMessageInput.getHtmlBody());

      addrList = this.getAddressLister().parseList(pMessageInput.getTo());
      outMsg.setToAddressList(addrList);

      addrList = this.getAddressLister().parseList(pMessageInput.getCc());
      outMsg.setCcAddressList(addrList);

      addrList = this.getAddressLister().parseList(pMessageInput.getBcc());
      outMsg.setBccAddressList(addrList);

      if(isLoggingDebug()){
        logDebug(outMsg.getDebugString());
      }

    } catch(MessageServiceException mse){
      if(isLoggingError()) {
        logError("Error getting or storing Unfinished message from the Message Service",
        mse);
      }
      throw mse;
    } catch(RepositoryBeanException rbe){
      if(isLoggingError()) {
        logError("Error setting properties on message bean",
        rbe);
      }
      throw rbe;
    } catch(AddressFormatException afe){
      // For a draft save (pIsUnfinishedMsg true), a bad address list is swallowed and the message
      // is returned as far as it got. The text-only flag, the subject, both bodies and the lists
      // parsed before the failing one are set. The failing list and any later lists are not.
      // Example: a bad Cc sets To and leaves Cc and Bcc as they were.
      if (!pIsUnfinishedMsg) {
        throw afe;
      }
    }

    return outMsg;
  }
   
    
  public List validateAddressLists(RepositoryItem pTicket, MessageInput pMessageInput) {
    
    List validationErrors = this.parseAddressFields(pMessageInput);

    if(validationErrors.size() > 0) {

      if(isLoggingInfo()){
        logInfo("Address parsing failed in prepareAndSendMessage");
      }
      // When any address list fails to parse, the input is still stored as the ticket's unfinished
      // message. A failure of that save is only logged. The parse errors are returned either way.
      try {
        this.createMessage(pTicket, pMessageInput, true);
      } catch(Exception ex){
        if(isLoggingError()){
          logError("Exception caught when trying to store unfinished message", ex);
        }
      }
    }
    
    return validationErrors;
  }


  // This variant returns a result instead of throwing. False means there is no current profile or
  // the send failed.
  public boolean sendMessage (RepositoryItem pTicket, OutboundMessage pOutboundMessage) {

    try {
      RepositoryItem agentProfile = ServletUtil.getCurrentUserProfile();
      if (null == agentProfile) {
        if (isLoggingError()) {
          logError("No agent profile was returned from getCurrentUserProfile.  Cannot send message.");
        }
        logError("Response error. Unable to get agent.");
        return false;
      } 
      // The ticket is never closed by this variant.
      sendMessage(pTicket, agentProfile, pOutboundMessage, false);
      return true;
    } catch(MessageSendException e){
      if(isLoggingError()) {
        logError("Exception in prepareAndSendMessage ",e);
      }
      return false;
    }
  }
  
  
  
}  // MessageService end
