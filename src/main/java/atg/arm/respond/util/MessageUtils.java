/*
 * Shared helpers for building and checking outbound messages. They convert the module's Address
 * beans to JavaMail addresses, turn plain text into HTML, wrap an HTML body in a configured layout
 * with CSS, and validate a message through its channel's validator. Subclasses decide which
 * channel an outbound message uses, starting from either a ticket or an activity. The layout, CSS,
 * embed flag and channel service are injected properties read at call time.
 */
package atg.arm.respond.util;

import atg.arm.respond.bean.Channel;
import atg.arm.respond.bean.Message;
import atg.arm.respond.service.ChannelService;
import atg.arm.respond.util.validator.ChannelValidatorException;
import atg.arm.respond.util.validator.IChannelValidator;
import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;
import atg.servlet.ServletUtil;
import atg.ticketing.TicketingManager;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.mail.Address;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

public abstract class MessageUtils
  extends GenericService
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/MessageUtils.java#2 $$Change: 768842 $";
  private static final String ADDRESS_MAP_PROPERTY = "addressMap";
  protected AddressLister mAddressLister;
  
  public AddressLister getAddressLister()
  {
    return this.mAddressLister;
  }
  
  public void setAddressLister(AddressLister pAddressLister)
  {
    this.mAddressLister = pAddressLister;
  }
  
  protected TicketingManager mTicketingManager = null;
  protected String mHtmlEmailLayout;
  protected String mHtmlEmailCss;
  protected boolean mEmbedCssInHtmlEmail;
  protected ChannelService mChannelService;
  
  public TicketingManager getTicketingManager()
  {
    return this.mTicketingManager;
  }
  
  public void setTicketingManager(TicketingManager pTicketingManager)
  {
    this.mTicketingManager = pTicketingManager;
  }
  
  public String getHtmlEmailLayout()
  {
    return this.mHtmlEmailLayout;
  }
  
  public void setHtmlEmailLayout(String pHtmlEmailLayout)
  {
    this.mHtmlEmailLayout = pHtmlEmailLayout;
  }
  
  public String getHtmlEmailCss()
  {
    return this.mHtmlEmailCss;
  }
  
  public void setHtmlEmailCss(String pHtmlEmailCss)
  {
    this.mHtmlEmailCss = pHtmlEmailCss;
  }
  
  public boolean getEmbedCssInHtmlEmail()
  {
    return this.mEmbedCssInHtmlEmail;
  }
  
  public void setEmbedCssInHtmlEmail(boolean pEmbedCssInHtmlEmail)
  {
    this.mEmbedCssInHtmlEmail = pEmbedCssInHtmlEmail;
  }
  
  public ChannelService getChannelService()
  {
    return this.mChannelService;
  }
  
  public void setChannelService(ChannelService pChannelService)
  {
    this.mChannelService = pChannelService;
  }
  
  /**
   * The strict parse throws AddressException for a malformed address before anything is built; the
   * result is then a new InternetAddress holding the bean's address and personal name.
   */
  public static javax.mail.Address toJavaMailAddress(atg.arm.respond.bean.Address pAddress)
    throws AddressException
  {
    // strict parse only to validate the address
    InternetAddress.parse(pAddress.getAddress(), true);
    
    InternetAddress internetAddress = new InternetAddress();
    internetAddress.setAddress(pAddress.getAddress());
    try
    {
      // If the UTF8 charset name is rejected, the exception is swallowed and the address is still
      // returned.
      internetAddress.setPersonal(pAddress.getPersonalName(), "UTF8");
    }
    catch (UnsupportedEncodingException wrapper) {}
    return internetAddress;
  }
  
  /**
   * A null list yields an empty array. Otherwise each element must be a bean Address, converted in
   * list order, and the first invalid one throws AddressException for the whole list.
   */
  public static javax.mail.Address[] toJavaMailAddressArray(List addressList)
    throws AddressException
  {
    if (addressList == null) {
      return new javax.mail.Address[0];
    }
    javax.mail.Address[] internetAddressArray = new javax.mail.Address[addressList.size()];
    int index = 0;
    for (Iterator iter = addressList.iterator(); iter.hasNext();)
    {
      atg.arm.respond.bean.Address address = (atg.arm.respond.bean.Address)iter.next();
      internetAddressArray[(index++)] = toJavaMailAddress(address);
    }
    return internetAddressArray;
  }
  
  public abstract Channel getOutboundChannel(RepositoryItem pTicket);
  
  public abstract Channel getOutboundChannelFromActivity(RepositoryItem pActivity);
  
  /**
   * Escapes HTML, encodes single quotes as &#039;, then turns line breaks into <br>. CRLF is
   * folded to LF first, so each CRLF pair gives a single <br> with no stray carriage return:
   * 'a\r\nb' becomes 'a<br>b'.
   */
  public static String convertTextToHtml(String text)
  {
    String htmlContent = ServletUtil.escapeHtmlString(text);
    htmlContent = StringUtils.replace(htmlContent, '\'', 
      "&#039;");
    htmlContent = StringUtils.replace(htmlContent, 
      "\r\n", "\n");
    htmlContent = StringUtils.replace(htmlContent, '\n', "<br>");
    return htmlContent;
  }
  
  /**
   * Returns the body unchanged when embedding is off; otherwise the layout is used as a
   * MessageFormat pattern where {0} receives the CSS and {1} the body.
   */
  public String insertCssToHtmlBody(String htmlBody)
  {
    if (!getEmbedCssInHtmlEmail())
    {
      if (isLoggingDebug()) {
        logDebug("embedCssInHtmlEmail is false in /atg/arm/util/MessageUtils - ignoring CSS for outbound messages.");
      }
      return htmlBody;
    }
    if (isLoggingDebug())
    {
      logDebug("Inserting CSS Style block to html email body");
      logDebug("---------------- layout --------------------");
      logDebug(getHtmlEmailLayout());
      logDebug("--------------- htmlBody -------------------");
      logDebug(htmlBody);
      logDebug("------------------ css ---------------------");
      logDebug(getHtmlEmailCss());
    }
    Object[] params = {
      getHtmlEmailCss(), htmlBody };
    // Only the layout is parsed as a pattern, so literal braces or single quotes in it must be
    // quoted as MessageFormat requires; the CSS and the body are inserted as plain text.
    String result = MessageFormat.format(getHtmlEmailLayout(), params);
    if (isLoggingDebug())
    {
      logDebug("---------------- result --------------------");
      logDebug(result);
      logDebug("--------------------------------------------");
    }
    return result;
  }
  
  /**
   * Returns the channel validator's error list; if the validator throws ChannelValidatorException,
   * the error is logged and an empty list comes back, the same result as a message with no errors.
   */
  public List validateMessage(Message pMessage, boolean pIgnoreRequiredFields)
  {
    List validateErrors = new ArrayList();
    try
    {
      IChannelValidator validator = pMessage.getChannel().getValidator();
      validateErrors = validator.validate(pMessage, 
        pIgnoreRequiredFields);
    }
    catch (ChannelValidatorException e)
    {
      if (isLoggingError()) {
        logError("Failed to validate message", e);
      }
    }
    return validateErrors;
  }
  
  /**
   * Checks required fields too, by passing false for pIgnoreRequiredFields.
   */
  public List validateMessage(Message pMessage)
  {
    return validateMessage(pMessage, false);
  }
}
