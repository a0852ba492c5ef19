package atg.arm.respond.bean;

import atg.arm.respond.util.AddressLister;
import atg.arm.respond.util.validator.IChannelValidator;
import atg.arm.respond.util.validator.IEncodingValidator;
import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;

/**
 * Channel is the component bean to encapsulate the multi-channel support, this
 * class contains different types of parameter that is used to validate the
 * message content. Each instance of the class holds the bean values of one
 * channel which is defined in Nucleus. On start the default address of the
 * channel is parsed and validated with the channel's validator.
 * 
 */
public class Channel extends GenericService {

	/** Class version string */
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/Channel.java#2 $$Change: 768842 $";

	/** Address lister responsible for converting an address in string format to address bean. */
	protected AddressLister mAddressLister;

	/** Channel Id */
	protected String mId;

	/** Channel Name */
	protected String mName;

	/** Channel Name key - used to look up i18n label */
	protected String mNameKey;

	/** Channel Bean: flag to allow/disallow this channel. */
	protected boolean mChannelEnabled;

	/** Channel Bean: flag to allow/disallow subject field. */
	protected boolean mSubjectAllowed;

	/** Channel Bean: flag to allow/disallow attachment field. */
	protected boolean mAttachmentsAllowed;

	/** Channel Bean: flag to allow/disallow new message field. */
	protected boolean mNewMessageAllowed;

	/** Channel Bean: flag to allow/disallow CC. */
	protected boolean mCcAddressAllowed;

	/** Channel Bean: flag to allow/disallow BCC. */
	protected boolean mBccAddressAllowed;

	/** Channel Bean: flag to allow/disallow rich content. */
	protected boolean mRichContentAllowed;

	/** Channel Bean: flag to check/uncheck subject. */
	protected boolean mSubjectRequired;

	/** Channel Bean: flag to check/uncheck body. */
	protected boolean mBodyRequired;

	/** Channel Bean: flag to check/uncheck address validation. */
	protected boolean mAddressValidationRequired;

	/** Channel Bean: property to store the maximum message size. */
	protected long mMaxMessageSize;

	/** Validator: channel validator, also used to validate the default address. */
	protected IChannelValidator mValidator;

	/** Validator: string encoding validator to encode and decode a character set */
	protected IEncodingValidator mEncodingValidator;

	/** Channel Bean: default display address, used as personal name of the default address. */
	protected String mDefaultDisplayAddress;

	/** Channel Bean: default address overrides the FROM: address in the response */
	protected String mDefaultAddressString;

	/**
	 * @return the addressLister
	 */
	public AddressLister getAddressLister() {
		return mAddressLister;
	}

	/**
	 * @param pAddressLister
	 *            the addressLister to set
	 */
	public void setAddressLister(AddressLister pAddressLister) {
		mAddressLister = pAddressLister;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return mId;
	}

	/**
	 * @param pId
	 *            the id to set
	 */
	public void setId(String pId) {
		mId = pId;
	}

	/**
	 * @return the channel name
	 */
	public String getName() {
		return mName;
	}

	/**
	 * @param pName
	 *            the channel name to set
	 */
	public void setName(String pName) {
		mName = pName;
	}

	/**
	 * @return the channel name key
	 */
	public String getNameKey() {
		return mNameKey;
	}

	/**
	 * @param pNameKey
	 *            the channel name key to set
	 */
	public void setNameKey(String pNameKey) {
		mNameKey = pNameKey;
	}

	/**
	 * @return the channelEnabled
	 */
	public boolean isChannelEnabled() {
		return mChannelEnabled;
	}

	/**
	 * @param pChannelEnabled
	 *            the channelEnabled to set
	 */
	public void setChannelEnabled(boolean pChannelEnabled) {
		mChannelEnabled = pChannelEnabled;
	}

	/**
	 * @return the subjectAllowed
	 */
	public boolean isSubjectAllowed() {
		return mSubjectAllowed;
	}

	/**
	 * @param pSubjectAllowed
	 *            the subjectAllowed to set
	 */
	public void setSubjectAllowed(boolean pSubjectAllowed) {
		mSubjectAllowed = pSubjectAllowed;
	}

	/**
	 * @return the attachmentsAllowed
	 */
	public boolean isAttachmentsAllowed() {
		return mAttachmentsAllowed;
	}

	/**
	 * @param pAttachmentsAllowed
	 *            the attachmentsAllowed to set
	 */
	public void setAttachmentsAllowed(boolean pAttachmentsAllowed) {
		mAttachmentsAllowed = pAttachmentsAllowed;
	}
	
	/**
	 * @return the newmessageAllowed
	 */
	public boolean isNewMessageAllowed() {
		return mNewMessageAllowed;
	}

	/**
	 * @param pNewMessageAllowed
	 *            the NewMessageAllowed to set
	 */
	public void setNewMessageAllowed(boolean pNewMessageAllowed) {
		mNewMessageAllowed = pNewMessageAllowed;
	}

	/**
	 * @return the ccAddressAllowed
	 */
	public boolean isCcAddressAllowed() {
		return mCcAddressAllowed;
	}

	/**
	 * @param pCcAddressAllowed
	 *            the ccAddressAllowed to set
	 */
	public void setCcAddressAllowed(boolean pCcAddressAllowed) {
		mCcAddressAllowed = pCcAddressAllowed;
	}

	/**
	 * @return the bccAddressAllowed
	 */
	public boolean isBccAddressAllowed() {
		return mBccAddressAllowed;
	}

	/**
	 * @param pBccAddressAllowed
	 *            the bccAddressAllowed to set
	 */
	public void setBccAddressAllowed(boolean pBccAddressAllowed) {
		mBccAddressAllowed = pBccAddressAllowed;
	}

	/**
	 * @return the richContentAllowed
	 */
	public boolean isRichContentAllowed() {
		return mRichContentAllowed;
	}

	/**
	 * @param pRichContentAllowed
	 *            the richContentAllowed to set
	 */
	public void setRichContentAllowed(boolean pRichContentAllowed) {
		mRichContentAllowed = pRichContentAllowed;
	}

	/**
	 * @return the subjectRequired
	 */
	public boolean isSubjectRequired() {
		return mSubjectRequired;
	}

	/**
	 * @param pSubjectRequired
	 *            the subjectRequired to set
	 */
	public void setSubjectRequired(boolean pSubjectRequired) {
		mSubjectRequired = pSubjectRequired;
	}

	/**
	 * @return the bodyRequired
	 */
	public boolean isBodyRequired() {
		return mBodyRequired;
	}

	/**
	 * @param pBodyRequired
	 *            the bodyRequired to set
	 */
	public void setBodyRequired(boolean pBodyRequired) {
		mBodyRequired = pBodyRequired;
	}

	/**
	 * @return the addressValidationRequired
	 */
	public boolean isAddressValidationRequired() {
		return mAddressValidationRequired;
	}

	/**
	 * @param pAddressValidationRequired
	 *            the addressValidationRequired to set
	 */
	public void setAddressValidationRequired(boolean pAddressValidationRequired) {
		mAddressValidationRequired = pAddressValidationRequired;
	}

	/**
	 * @return the maxMessageSize
	 */
	public long getMaxMessageSize() {
		return mMaxMessageSize;
	}

	/**
	 * @param pMaxMessageSize
	 *            the maxMessageSize to set
	 */
	public void setMaxMessageSize(long pMaxMessageSize) {
		mMaxMessageSize = pMaxMessageSize;
	}

	/**
	 * @return the validator
	 */
	public IChannelValidator getValidator() {
		return mValidator;
	}

	/**
	 * @return the encoding validator
	 */
	public IEncodingValidator getEncodingValidator() {
		return mEncodingValidator;
	}

	/**
	 * @param pEncodingValidator
	 *            the encoding validator
	 */
	public void setEncodingValidator(IEncodingValidator pEncodingValidator) {
		mEncodingValidator = pEncodingValidator;
	}

	/**
	 * @param pValidator
	 *            the validator to set
	 */
	public void setValidator(IChannelValidator pValidator) {
		mValidator = pValidator;
	}

	/**
	 * @return default display address, used as personal name of the default address.
	 */
	public String getDefaultDisplayAddress() {
		return mDefaultDisplayAddress;
	}

	/**
	 * @param pDefaultAddressString
	 *            default display address; a blank value clears it.
	 */
	public void setDefaultDisplayAddress(String pDefaultAddressString) {
		// pDefaultAddressString must not be null, because trim() is called on it. A blank value
		// clears the field, so doStartService keeps the parsed personal name. Any other value is
		// stored untrimmed.
		if (StringUtils.isEmpty(pDefaultAddressString.trim())) {
			mDefaultDisplayAddress = null;
		} else {
			mDefaultDisplayAddress = pDefaultAddressString;
		}
	}

	/**
	 * @return the default address string
	 */
	public String getDefaultAddressString() {
		return mDefaultAddressString;
	}

	/**
	 * @param pDefaultAddressString
	 *            the default address string to set
	 */
	public void setDefaultAddressString(String pDefaultAddressString) {
		// The string is only parsed and checked in doStartService. Changing it afterwards does not
		// update getDefaultAddress.
		mDefaultAddressString = pDefaultAddressString;
	}

	/** The default address to override FROM: address in the response E-Mail */
	protected Address mDefaultAddress = null;

	/** Return the default address if one exists. null otherwise */
	public Address getDefaultAddress() {
		// Null until doStartService succeeds, and it stays null if start fails.
		return mDefaultAddress;
	}

	/** Specify the default address to override FROM: address in the response E-Mail */
	protected void setDefaultAddress(Address pDefaultAddress) {
		// Protected so only the start-up path and subclasses set it; doStartService does so only
		// after validation.
		mDefaultAddress = pDefaultAddress;
	}

	/**
	 * Parses and validates the default address of this channel.
	 * 
	 * @throws ServiceException
	 *             if the default address is missing, cannot be parsed or is invalid
	 */
	@Override
	public void doStartService() throws ServiceException {
		// The base service start runs first, before any of the checks below can throw.
		super.doStartService();

		if (this.isLoggingDebug()) {
			this.logDebug("Starting and validating " + getId() + " channel");
		}

		// A missing or empty default address string stops the service from starting.
		if (StringUtils.isEmpty(getDefaultAddressString())) {
			throw new ServiceException("Default address has not been set for " + getId() + " channel.");
		}

		Address address = null;
		try {
			// Start needs both the address lister and the validator to be configured.
			address = getAddressLister().parse(getDefaultAddressString());
			// The display address is applied after parsing and replaces whatever personal name the
			// parse produced.
			if (this.getDefaultDisplayAddress() != null) {
				address.setPersonalName(this.getDefaultDisplayAddress());
			}

		} catch (AddressFormatException e) {
			// Both failure kinds become a ServiceException with the cause attached, so the channel
			// does not start and no default address is stored.
			if (this.isLoggingError()) {
				this.logError("Invalid default address : " + getDefaultAddressString(), e);
			}
			throw new ServiceException("Unable to parse default address : " + getDefaultAddressString(), e);
		} catch (RepositoryBeanException rbe) {
			if (this.isLoggingError()) {
				this.logError("Unable to set default address : " + getDefaultAddressString() + " on bean object", rbe);
			}
			throw new ServiceException("Unable to parse default address : " + getDefaultAddressString(), rbe);
		}

		// Validation runs on the address with its personal name already set. Only an address that
		// passes is stored.
		if (!(getValidator().getAddressValidator().isValidAddress(address))) {
			throw new ServiceException("Invalid default address : " + getDefaultAddressString());
		}

		setDefaultAddress(address);
		// When a display address is set, this logs the long form "Name <address>".
		if (this.isLoggingInfo()) {
			this.logInfo("Default address for [" + getId() + "] channel is [" + address.toString() + "]");
		}
	}
}
