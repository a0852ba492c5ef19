package atg.arm.respond.bean;

/**
 * This class represents a raw SMTP message.
 * 
 */
public class RawSmtpMessage extends RawMessage {
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/RawSmtpMessage.java#2 $$Change: 768842 $";

	/**
	 * This constructor is intentionally protected. The intent of this class is
	 * that it is returned via the MessageBeanFactory toRawMessage method,
	 * allowing the factory to construct an instance of the bean.
	 */
	protected RawSmtpMessage() {
		super();
	}

	/*
	 * - Method getRcptTo
	 */
	public String getRcptTo() {
		// SMTP property names come from the shared RawMessagePropertyManager. Values are stored
		// and returned as plain strings, with no parsing or validation here.
		return (String) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getSmtpRcptToPropertyName());
	}

	/*
	 * - Method setRcptTo
	 */
	public void setRcptTo(String pRcptTo) throws RepositoryBeanException {
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getSmtpRcptToPropertyName(),
				pRcptTo);
	}

	/*
	 * - Method getIpAddress
	 */
	public String getIpAddress() {
		return (String) this.getRepositoryItem().getPropertyValue(
				this.getPropertyManager().getSmtpIpAddressPropertyName());
	}

	/*
	 * - Method setIpAddress
	 */
	public void setIpAddress(String pIpAddress) throws RepositoryBeanException {
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getSmtpIpAddressPropertyName(),
				pIpAddress);
	}

	/*
	 * - Method getFromAddress
	 */
	public String getFromAddress() {
		return (String) this.getRepositoryItem().getPropertyValue(
				this.getPropertyManager().getSmtpFromAddressPropertyName());
	}

	/*
	 * - Method setFromAddress
	 */
	public void setFromAddress(String pFromAddress) throws RepositoryBeanException {
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getSmtpFromAddressPropertyName(),
				pFromAddress);
	}

	/**
	 * Provides a String output for the data in this object
	 */
	public String getDebugString() {
		// SMTP fields are appended after the base output. A null content or retry count in the
		// base part throws before these are reached.
		StringBuffer sb = new StringBuffer();
		sb.append(super.getDebugString());
		sb.append(NEWLINE + "From Address  [" + this.getFromAddress() + "]");
		sb.append(NEWLINE + "Ip Address  [" + this.getIpAddress() + "]");
		sb.append(NEWLINE + "Rcpt To [" + this.getRcptTo() + "]");

		return sb.toString();
	}

}// RawSmtpMessage
