package atg.arm.ticketing.messagestore;

import atg.nucleus.GenericService;

/**
 * This is an implementation of RawMessagePropertyManager which provides
 * the names of the various properties that the Repository RawMessage 
 * item stores on each item that implements it.
 *
 * @version $Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/RawMessagePropertyManager.java#2 $
 */
public class RawMessagePropertyManager extends GenericService
{
  /**	The class version string. **/
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/ticketing/messagestore/RawMessagePropertyManager.java#2 $$Change: 768842 $";
  
  /**
   * Each default here is the name of a property on the raw message repository item, not a value of
   * that property. A Nucleus configuration can replace any of them through the matching setter,
   * and code that looks the item up by that name then uses the new name.
   */
  protected String mChannelIdPropertyName = "channelId";
  /**
   * The stored name "transportCompPath" is shorter than the Java property name, and the getter
   * returns the short form.
   */
  protected String mTransportComponentPathPropertyName = "transportCompPath";
  protected String mContentPropertyName = "content";
  protected String mStatusPropertyName = "status";
  protected String mCreationTimePropertyName = "creationTime";
  protected String mRetryCountPropertyName = "retryCount";
  protected String mTypePropertyName = "type";
  protected String mSmtpRcptToPropertyName = "rcptTo";
  /**
   * SMTP and POP3 both default to "ipAddress", so both read and write the same item property.
   * Overriding one of the two fields leaves the other on the old name.
   */
  protected String mSmtpIpAddressPropertyName = "ipAddress";
  protected String mSmtpFromAddressPropertyName = "fromAddress";
  protected String mPop3AccountNamePropertyName = "accountName";
  protected String mPop3IpAddressPropertyName = "ipAddress";
  /**
   * SMS and MMS share "toolkit" in the same way, but the two fields are set separately.
   */
  protected String mSmsToolkitPropertyName = "toolkit";
  protected String mSmsSmscPropertyName = "smsc";
  protected String mSmsSourceAddressPropertyName = "sourceAddress";
  protected String mSmsSourceTonPropertyName = "sourceTON";
  protected String mSmsSourceNpiPropertyName = "sourceNPI";
  protected String mSmsDestinationAddressPropertyName = "destinationAddress";
  protected String mSmsDestinationTonPropertyName = "destinationTON";
  protected String mSmsDestinationNpiPropertyName = "destinationNPI";
  protected String mMmsToolkitPropertyName = "toolkit";
  protected String mMmsMmscPropertyName = "mmsc";
  
  /**
   * Unlike the fields above, these two are status values rather than property names. The defaults
   * equal the names of RawMessageStatusType.LINKED and UNLINKED, so changing one here without
   * changing the enum makes the two disagree.
   */
  protected String mLinkedStatus = "Linked";
  protected String mUnLinkedStatus = "Unlinked";
  
    /**
     * gets the value for unlinked status
	 */
	public String getUnLinkedStatus() {
		// Returns whatever was last configured, including null, because none of the setters here
		// check their argument.
		return mUnLinkedStatus;
	}
	/**
	* sets the unlinked status
	* @param pUnLinkedStatus
	*/	
	public void setUnLinkedStatus(String pUnLinkedStatus) {
		// A null or empty string is stored as given.
		mUnLinkedStatus = pUnLinkedStatus;
	}

    /**
     * gets the value for linked status
	 */
	public String getLinkedStatus() {
		return mLinkedStatus;
	}
	/**
	* sets the Linked status
	* @param pLinkedStatus
	*/
	public void setLinkedStatus(String pLinkedStatus) {
		mLinkedStatus = pLinkedStatus;
	}

    /**
     * gets the name of the MMS Mmsc property to be used
	 */
	public String getMmsMmscPropertyName() {
		return mMmsMmscPropertyName;
	}
	
    /**
     * Sets the name of the MMS Mmsc property to be used
     * @param pMmsMmscPropertyName
     */
	public void setMmsMmscPropertyName(String pMmsMmscPropertyName) {
		mMmsMmscPropertyName = pMmsMmscPropertyName;
	}
	
    /**
     * gets the name of the MMS toolkit property to be used
	 */
	public String getMmsToolkitPropertyName() {
		return mMmsToolkitPropertyName;
	}
	/**
	* sets the MMS toolkit property to be used
	* @param pMmsToolkitPropertyName
	*/
    public void setMmsToolkitPropertyName(String pMmsToolkitPropertyName) {
		mMmsToolkitPropertyName = pMmsToolkitPropertyName;
	}
	
    /**
     * gets the name of the SMS Smsc property to be used
	 */
	public String getSmsSmscPropertyName() {
		return mSmsSmscPropertyName;
	}
	
	/**
	* sets the SMS Smsc property to be used
	* @param pSmsSmscPropertyName
	*/
	public void setSmsSmscPropertyName(String pSmsSmscPropertyName) {
		mSmsSmscPropertyName = pSmsSmscPropertyName;
	}
	
    /**
     * gets the name of the SMS toolkit property to be used
	 */
	public String getSmsToolkitPropertyName() {
		return mSmsToolkitPropertyName;
	}
  /**
  * sets the SMS toolkit property to be used
  * @param pSmsToolkitPropertyName
  */ 
  public void setSmsToolkitPropertyName(String pSmsToolkitPropertyName) {
		mSmsToolkitPropertyName = pSmsToolkitPropertyName;
	}
	
    /**
     * gets the name of the SMS destinationAddress property to be used
	 */
	public String getSmsDestinationAddressPropertyName() {
		return mSmsDestinationAddressPropertyName;
	}
/**
* sets the name of the SMS destinationAddress property to be used
* @param pSmsDestinationAddressPropertyName
*/
	public void setSmsDestinationAddressPropertyName(
			String pSmsDestinationAddressPropertyName) {
		mSmsDestinationAddressPropertyName = pSmsDestinationAddressPropertyName;
	}

    /**
     * gets the name of the SMS destinationNpi property to be used
	 */
	public String getSmsDestinationNpiPropertyName() {
		return mSmsDestinationNpiPropertyName;
	}
	
	/**
	* sets the SMS destinationnpi property to be used
	* @param pSmsDestinationNpiPropertyName
	*/
	public void setSmsDestinationNpiPropertyName(
			String pSmsDestinationNpiPropertyName) {
		mSmsDestinationNpiPropertyName = pSmsDestinationNpiPropertyName;
	}

    /**
     * gets the name of the SMS destinationTON property to be used
	 */
	public String getSmsDestinationTonPropertyName() {
		return mSmsDestinationTonPropertyName;
	}
	
	/**
	* sets the SMS destinationTON property to be used
	* @param pSmsDestinationTonPropertyName
	*/
	public void setSmsDestinationTonPropertyName(
			String pSmsDestinationTonPropertyName) {
		mSmsDestinationTonPropertyName = pSmsDestinationTonPropertyName;
	}

    /**
     * gets the name of the SMS sourceAddress property to be used
	 */
	public String getSmsSourceAddressPropertyName() {
		return mSmsSourceAddressPropertyName;
	}
	
	/**
	* sets the SMS sourceaddress property to be used
	* @param pSmsSourceAddressPropertyName
	*/
	public void setSmsSourceAddressPropertyName(
			String pSmsSourceAddressPropertyName) {
		mSmsSourceAddressPropertyName = pSmsSourceAddressPropertyName;
	}

    /**
     * gets the name of the SMS sourceNpi property to be used
	 */
	public String getSmsSourceNpiPropertyName() {
		return mSmsSourceNpiPropertyName;
	}
	
	/**
	* sets the SMS source npi property to be used
	* @param pSmsSourceNpiPropertyName
	*/
	public void setSmsSourceNpiPropertyName(String pSmsSourceNpiPropertyName) {
		mSmsSourceNpiPropertyName = pSmsSourceNpiPropertyName;
	}

    /**
     * gets the name of the SMS sourceTON property to be used
	 */
	public String getSmsSourceTonPropertyName() {
		return mSmsSourceTonPropertyName;
	}
	/**
	* sets the name of the SMS sourceTON property to be used
	* @param pSmsSourceTonPropertyName
	*/
	public void setSmsSourceTonPropertyName(String pSmsSourceTonPropertyName) {
		mSmsSourceTonPropertyName = pSmsSourceTonPropertyName;
	}

    /**
     * gets the name of the Pop3 ipAddress property to be used
	 */
	public String getPop3IpAddressPropertyName() {
		return mPop3IpAddressPropertyName;
	}
	/**
	* sets the Pop3 ipaddress property to be used
	* @param pPop3IpAddressPropertyName
	*/
	public void setPop3IpAddressPropertyName(String pPop3IpAddressPropertyName) {
		mPop3IpAddressPropertyName = pPop3IpAddressPropertyName;
	}

    /**
     * gets the name of the Pop3 accountName property to be used
	 */
	public String getPop3AccountNamePropertyName() {
		return mPop3AccountNamePropertyName;
	}
	/**
	* sets the pop3 accountname property to be used
	* @param pPop3AccountNamePropertyName
	*/
	public void setPop3AccountNamePropertyName(
			String pPop3AccountNamePropertyName) {
		mPop3AccountNamePropertyName = pPop3AccountNamePropertyName;
	}

    /**
     * gets the name of the Smtp FromAddress property to be used
	 */
	public String getSmtpFromAddressPropertyName() {
		return mSmtpFromAddressPropertyName;
	}
	/**
	* sets the SMTP FromAddress property to be used
	* @param pSmtpFromAddressPropertyName
	*/
	public void setSmtpFromAddressPropertyName(
			String pSmtpFromAddressPropertyName) {
		mSmtpFromAddressPropertyName = pSmtpFromAddressPropertyName;
	}

    /**
     * gets the name of the smtp ipaddress property to be used
	 */
	public String getSmtpIpAddressPropertyName() {
		return mSmtpIpAddressPropertyName;
	}
	
	/**
	* sets the SMTP ipaddress property to be used
	* @param pSmtpIpAddressPropertyName
	*/
	public void setSmtpIpAddressPropertyName(String pSmtpIpAddressPropertyName) {
		mSmtpIpAddressPropertyName = pSmtpIpAddressPropertyName;
	}

    /**
     * gets the name of the smtp rcptTo property to be used
	 */
	public String getSmtpRcptToPropertyName() {
		return mSmtpRcptToPropertyName;
	}
	
	/**
	* sets the SMTP rcptTo property to be used
	* @param pSmtpRcptToPropertyName
	*/
	public void setSmtpRcptToPropertyName(String pSmtpRcptToPropertyName) {
		mSmtpRcptToPropertyName = pSmtpRcptToPropertyName;
	}

    /**
     * gets the type property name to be used
	 */
	public String getTypePropertyName() {
		return mTypePropertyName;
	}
	/**
	* sets the type property to be used
	* @param pTypePropertyName
	*/
	public void setTypePropertyName(String pTypePropertyName) {
		mTypePropertyName = pTypePropertyName;
	}

    /**
     * gets the retry count property name
	 */
	public String getRetryCountPropertyName() {
		return mRetryCountPropertyName;
	}
	/**
	* sets the retry count property name
	* @param pRetryCountPropertyName
	*/
	public void setRetryCountPropertyName(String pRetryCountPropertyName) {
		mRetryCountPropertyName = pRetryCountPropertyName;
	}

    /**
     * gets the creation time property to be used
	 */
	public String getCreationTimePropertyName() {
		return mCreationTimePropertyName;
	}
	
	/**
	* sets the creation time property to be used
	* @param pCreationTimePropertyName
	*/
	public void setCreationTimePropertyName(String pCreationTimePropertyName) {
		mCreationTimePropertyName = pCreationTimePropertyName;
	}

    /**
     * gets the status property to be used
	 */
	public String getStatusPropertyName() {
		return mStatusPropertyName;
	}
	/**
	* sets the status property to be used
	* @param pStatusPropertyName
	*/
	public void setStatusPropertyName(String pStatusPropertyName) {
		mStatusPropertyName = pStatusPropertyName;
	}

    /**
     * gets the content property to be used
	 */
	public String getContentPropertyName() {
		return mContentPropertyName;
	}
	
	/**
	* sets the content property to be used
	* @param pContentPropertyName
	*/
	public void setContentPropertyName(String pContentPropertyName) {
		mContentPropertyName = pContentPropertyName;
	}

    /**
     * gets the transport component path property to be used 
	 */
	public String getTransportComponentPathPropertyName() {
		return mTransportComponentPathPropertyName;
	}
	/**
	* sets the transport component path property to be used
	* @param pTransportComponentPathPropertyName
	*/
	public void setTransportComponentPathPropertyName(
			String pTransportComponentPathPropertyName) {
		mTransportComponentPathPropertyName = pTransportComponentPathPropertyName;
	}

    /**
     * gets the channelid property to be used
	 */
	public String getChannelIdPropertyName() {
		return mChannelIdPropertyName;
	}
	/**
	* sets the channelid property to be used
	* @param pChannelIdPropertyName
	*/
	public void setChannelIdPropertyName(String pChannelIdPropertyName) {
		mChannelIdPropertyName = pChannelIdPropertyName;
	}
}
