package atg.arm.respond.service;

/**
 *
 * An interface for an object to provide message input.
 * 
 **/
public interface MessageInput {

  /** Class version string. */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/service/MessageInput.java#2 $$Change: 768842 $"; //$NON-NLS-1$

  /**
   * Retrieves the ID of the Channel (used for sending the msgs) with the message input.
   * 
   * @return the ID of the channel.
   */
  String getChannelId();

  /**
   * Set the ID of the Channel (used for sending the msgs) with the message input.
   * 
   * @param pChannelId the ID of the channel to set.
   */
  void setChannelId(String pChannelId);

  /**
   * Return if the message should be text only
   * 
   * @return a boolean true if the message should be text only otherwise a boolean false
   */
  boolean getTextOnly();

  /**
   * Set the message to text only
   * 
   * @param pTextOnly boolean true if the message should be text only otherwise a boolean false
   */
  void setTextOnly(boolean pTextOnly);

  /**
   * Set the BCC for the message.
   * 
   * @param pBcc the BCC's addresses
   */
  void setBcc(String pBcc);

  /**
   * Get the BCC for the message.
   * 
   * @return the BCC's addresses
   */
  String getBcc();

  /**
   * Set the CC for the message.
   * 
   * @param pCc the CC's addresses
   */
  void setCc(String pCc);

  /**
   * Get the CC for the message.
   * 
   * @return the CC's addresses
   */
  String getCc();

  /**
   * Set the Subject for the message.
   * 
   * @param pSubject the subject's text
   */
  void setSubject(String pSubject);

  /**
   * Get the subject for the message.
   * 
   * @return the subject's text
   */
  String getSubject();

  /**
   * Set the TO for the message.
   * 
   * @param pTo the TO's addresses
   */
  void setTo(String pTo);

  /**
   * Get the TO for the message.
   * 
   * @return the TO's addresses
   */
  String getTo();

  /**
   * Set the text for the body of the message.
   * 
   * @param pTextBody the text body's text
   */
  void setTextBody(String pTextBody);

  /**
   * Get the text for the body of the message.
   * 
   * @return the text body's text
   */
  String getTextBody();

  /**
   * Set the HTML text for the body of the message.
   * 
   * @param pHtmlBody the html body's text
   */
  void setHtmlBody(String pHtmlBody);

  /**
   * Get the HTML text for the body of the message.
   * 
   * @return the html text's body
   */
  String getHtmlBody();

}
