package atg.arm.respond.util.validator;

import atg.arm.respond.bean.Address;
import atg.arm.respond.bean.Channel;
import atg.arm.respond.bean.Message;
import atg.arm.respond.util.CollectionUtils;
import atg.arm.respond.util.MessageSizeCalculator;
import atg.core.util.StringUtils;
import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * This class is pretty much a skeleton class which sets up the structure for validating a message (e.g. email/SMS message) against a given channel.
 * </p>
 * <p>
 * It takes a list of addresses and ensures that they are correctly formatted using the addressValidator property.
 * </p>
 * <p>
 * It also checks that the given textbody/attachments are valid within the context of the channel. e.g. attachments checks against the
 * allowAttachments on the channel.
 * </p>
 * <p>
 * Channel specific validation (e.g. max message size, email or SMS encoding) should be overriden in subclasses and expanded with channel
 * specific checks.
 * </p>
 *
 */
public class BaseChannelValidator extends GenericService implements IChannelValidator {
    public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/util/validator/BaseChannelValidator.java#2 $$Change: 768842 $";
    /**
     * The address validator used to perform validation of addresses
     */
    protected IAddressValidator mAddressValidator;

    /**
     * The channel which defines the given methods validation. The channel is required for max message size, whether a channel allows
     * attachments etc.
     */
    protected Channel mChannel;

    /**
     * The object which is used to calculate the size of the message
     */
    protected MessageSizeCalculator mMessageSizeCalculator;

    public IAddressValidator getAddressValidator() {
        return mAddressValidator;
    }

    public void setAddressValidator(final IAddressValidator pAddressValidator) {
        this.mAddressValidator = pAddressValidator;
    }

    public Channel getChannel() {
        return mChannel;
    }

    public void setChannel(final Channel pChannel) {
        this.mChannel = pChannel;
    }

    public MessageSizeCalculator getMessageSizeCalculator() {
        return mMessageSizeCalculator;
    }

    public void setMessageSizeCalculator(final MessageSizeCalculator pChannelSizeCalculator) {
        this.mMessageSizeCalculator = pChannelSizeCalculator;
    }

    /**
     * @see atg.arm.respond.util.validator.IChannelValidator#validate(atg.arm.respond.bean.Message)
     *
     * @param pMessage
     * @return a list of Validation Errors, or null if the message is null.
     * @throws ChannelValidatorException
     */
    public List validate(final Message pMessage) throws ChannelValidatorException {
        return validate(pMessage, false);
    }

    /**
     * @see atg.arm.respond.util.validator.IChannelValidator#validate(atg.arm.respond.bean.Message, boolean)
     *
     * @param pMessage
     * @return a list of Validation Errors, or null if the message is null.
     * @throws ChannelValidatorException
     */
    public List validate(final Message pMessage, final boolean pIgnoreRequiredFields) throws ChannelValidatorException {
        if (isLoggingDebug()) {
            logDebug("Validating message...");
        }

        //sanity check we have a channel
        if (null == this.getChannel()) {
            // The channel and address validator are checked before the message, so a misconfigured
            // validator throws even when the message is null.
            throw new ChannelValidatorException("Channel property not set on ChannelValidator. This property must be set.");
        }

        //sanity check we have an address validator
        if (null == this.getAddressValidator()) {
            throw new ChannelValidatorException("AddressValidator property not set on ChannelValidator. This property must be set.");
        }

        //if there is no message then just return no errors
        if (null == pMessage) {
            // A null message gives null rather than an empty list, so callers must check for null
            // before reading errors.
            return null;
        }


        // Errors are collected in a fixed order: subject size, message size, disallowed fields,
        // required fields, then to, cc and bcc addresses.
        final ArrayList validationErrors = new ArrayList();

        //do max size check
        validationErrors.addAll(doSubjectSizeCheck(pMessage));
        // Subclasses replace this step; SmsChannelValidator counts SMS parts instead of bytes.
        validationErrors.addAll(doMessageSizeCheck(pMessage));

        //check fields aren't set for the given channel. e.g. Subject
        validationErrors.addAll(doAllowedFieldsCheck(pMessage));

        //perform required fields check
        if (!pIgnoreRequiredFields) {
            // The flag skips only the required-field step; size, allowed-field and address checks
            // still run.
            validationErrors.addAll(doRequiredFieldsCheck(pMessage));
        }

        //check each address
        validationErrors.addAll(doValidateAddresses(pMessage.getToAddressList(), "response.error.to.address.invalid"));
        validationErrors.addAll(doValidateAddresses(pMessage.getCcAddressList(), "response.error.cc.address.invalid"));
        validationErrors.addAll(doValidateAddresses(pMessage.getBccAddressList(), "response.error.bcc.address.invalid"));

        //note channel specific validation needs to be done programmatically in the subclasses

        if (isLoggingDebug()) {
            final Iterator iter = validationErrors.iterator();
            while (iter.hasNext()) {
                final ValidationError error = (ValidationError) iter.next();
                logDebug(error.toString());
            }
        }

        return validationErrors;
    }

    /**
     * Checks whether the message size is under the size limit for the given channel.
     *
     * @param pMessage
     * @return A list of errors
     */
    protected List doMessageSizeCheck(final Message pMessage) {
        if (isLoggingDebug()) {
            logDebug("Checking size of message. Max size is " + this.getChannel().getMaxMessageSize() + " bytes");
        }

        final ArrayList errors = new ArrayList();

        //if unlimited size then no point doing the check
        if (this.getChannel().getMaxMessageSize() == 0) {
            if (isLoggingDebug()) {
                logDebug("Unlimited size. No errors.");
            }

            return errors;
        }

        // For any nonzero limit the message size calculator must be set.
        final long msgSize = this.getMessageSizeCalculator().calculateSize(pMessage);

        if (isLoggingDebug()) {
            logDebug("Message Size is " + msgSize + " bytes");
        }

        // The limit is inclusive: with a maximum of 1000, a size of 1000 passes and 1001 adds an
        // error with params [1001, 1000].
        if (msgSize > this.getChannel().getMaxMessageSize()) {
            if (isLoggingDebug()) {
                logDebug("Message over size limit, so adding error.");
            }
            final ValidationError error = new ValidationError("response.error.message.too.large",
                    new Object[] { new Long(msgSize), new Long(this.getChannel().getMaxMessageSize()) });
            errors.add(error);
        }

        return errors;
    }

    /**
     * Checks that the message doesn't contain fields which aren't allowed for the given channel.
     *
     * @param pMessage
     * @return A list of errors
     */
    protected List doAllowedFieldsCheck(final Message pMessage) {
        final ArrayList errors = new ArrayList();

        //checks attachments
        if ((false == this.getChannel().isAttachmentsAllowed()) && (false == CollectionUtils.isEmpty(pMessage.getAttachments()))) {
            final ValidationError error = new ValidationError("response.error.attachments.not.allowed", new Object[] { this.getChannel()
                    .getName() });
            errors.add(error);
        }

        if ((false == this.getChannel().isCcAddressAllowed()) && (false == CollectionUtils.isEmpty(pMessage.getCcAddressList()))) {
            final ValidationError error = new ValidationError("response.error.cc.address.not.allowed", new Object[] { this.getChannel()
                    .getName() });
            errors.add(error);
        }

        if ((false == this.getChannel().isBccAddressAllowed()) && (false == CollectionUtils.isEmpty(pMessage.getBccAddressList()))) {
            final ValidationError error = new ValidationError("response.error.bcc.address.not.allowed", new Object[] { this.getChannel()
                    .getName() });
            errors.add(error);
        }

        if ((false == this.getChannel().isSubjectAllowed()) && (false == StringUtils.isEmpty(pMessage.getSubject()))) {
            final ValidationError error = new ValidationError("response.error.subject.not.allowed", new Object[] { this.getChannel()
                    .getName() });
            errors.add(error);
        }

        return errors;
    }

    /**
     * Checks that the message contains all required fields for the given channel.
     *
     * @param pMessage
     * @return A list of errors
     */
    protected List doRequiredFieldsCheck(final Message pMessage) {
        final ArrayList errors = new ArrayList();

        // A to address is always required, whatever the channel flags say.
        if (CollectionUtils.isEmpty(pMessage.getToAddressList())) {
            final ValidationError error = new ValidationError("response.error.to.address.required", null);
            errors.add(error);
        }

        //subject reqd check
        if (this.getChannel().isSubjectRequired()) {
            if (StringUtils.isEmpty(pMessage.getSubject())) {
                final ValidationError error = new ValidationError("response.error.subject.required", null);
                errors.add(error);
            }
        }

        // Whitespace-only bodies count as absent.
        final boolean textBodyPresent = (pMessage.getTextBody() != null) && (pMessage.getTextBody().trim().length() > 0);
        final boolean htmlBodyPresent = (pMessage.getHtmlBody() != null) && (pMessage.getHtmlBody().trim().length() > 0);
        boolean bodyPresent = false;

        // Only the body matching the message format counts, so an HTML body does not satisfy a
        // text-only message, nor the reverse.
        if (pMessage.isTextOnly()) {
            bodyPresent = textBodyPresent;
        } else {
            bodyPresent = htmlBodyPresent;
        }

        if (isLoggingDebug()) {
            logDebug("Performing required body check. TextBodyPresent:" + textBodyPresent + " HtmlBodyPresent:" + htmlBodyPresent
                    + " BodyPresent:" + bodyPresent + " Required:" + this.getChannel().isBodyRequired());
        }

        //body reqd check
        if (this.getChannel().isBodyRequired()) {
            if (!bodyPresent) {
                final ValidationError error = new ValidationError("response.error.body.required", null);
                errors.add(error);
            }
        }

        return errors;
    }

    /**
     * Validates the given address list using the inbuilt IAddressValidator
     *
     * @param addressList
     * @param errorKey
     * @return A list of errors
     */
    protected List doValidateAddresses(final List addressList, final String errorKey) {
        final ArrayList errors = new ArrayList();

        // When the channel turns address validation off, no address errors are reported at all.
        if (false == this.getChannel().isAddressValidationRequired()) {
            return errors;
        }

        final List invalidAddresses = this.getAddressValidator().validateAddressList(addressList);

        // The address validator returns null when every address passes, so null must be treated as
        // no errors.
        if (invalidAddresses != null) {
            final Iterator iter = invalidAddresses.iterator();
            while (iter.hasNext()) {
                final Address invalidAddress = (Address) iter.next();
                final ValidationError error = new ValidationError(errorKey, new Object[] { invalidAddress.getAddress() });
                errors.add(error);
            }
        }

        return errors;
    }

    /**
     * Checks subject doesn't exceed the maximum allowed length
     *
     * @param pMessage
     *            The message to be checked
     * @return A list of errors
     */
    protected List doSubjectSizeCheck(final Message pMessage) {
        if (isLoggingDebug()) {
            logDebug("doSubjectSizeCheck: Checking size of subject. Max size is " + Constants.MAX_SUBJECT_SIZE + " characters");
            logDebug("doSubjectSizeCheck: Channel is " + this.getChannel().getId());
        }

        final ArrayList errors = new ArrayList();

        // If no subject, then don't bother checking
        if (StringUtils.isEmpty(pMessage.getSubject())) {
            if (isLoggingDebug()) {
                logDebug("Subject is empty");
            }

            return errors;
        }

        // If subjects aren't allowed for this channel, don't check the size
        if (false == this.getChannel().isSubjectAllowed()) {
            if (isLoggingDebug()) {
                logDebug("Subject not allowed for channel: " + this.getChannel().getId());
            }

            return errors;
        }

        // Length counts Java chars, not bytes; a 513-char subject gives params [513, 512].
        final int subjectSize = pMessage.getSubject().length();

        if (isLoggingDebug()) {
            logDebug("Subject Size is " + subjectSize);
        }

        if (subjectSize > Constants.MAX_SUBJECT_SIZE) {
            if (isLoggingDebug()) {
                logDebug("Subject over size limit, so adding error.");
            }
            final ValidationError error = new ValidationError("response.error.subject.too.large", new Object[] {
                    new Integer(subjectSize), new Integer(Constants.MAX_SUBJECT_SIZE) });
            errors.add(error);
        }

        return errors;
    }


}
