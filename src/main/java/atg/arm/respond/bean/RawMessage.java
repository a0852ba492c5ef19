package atg.arm.respond.bean;

import atg.arm.ticketing.messagestore.RawMessagePropertyManager;

import java.io.Serializable;
import java.util.Date;

/**
 * This class is the base class for all raw (wire level messages) flavors of
 * messages (i.e. sms, smtp, etc).
 * 
 */
public class RawMessage extends RepositoryBean implements Serializable {

	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/RawMessage.java#2 $$Change: 768842 $";

	/**
	 * The platform line separator is used, so debug output line endings differ between hosts.
	 */
	protected static final String NEWLINE = System.getProperty("line.separator");

	/**
	 * Set by MessageBeanFactory.toRawMessage. Every accessor here and in the subclasses
	 * dereferences it, so an unset manager throws NullPointerException on first use.
	 */
	protected RawMessagePropertyManager mPropertyManager;

	/**
	 * This constructor is intentionally protected. The intent of this class is
	 * that it is returned via the MessageBeanFactory toRawMessage method,
	 * allowing the factory to construct an instance of the bean.
	 */
	protected RawMessage() {
		super();
	}

	/*
	 * - Method getPropertyManager
	 */
	public RawMessagePropertyManager getPropertyManager() {
		return this.mPropertyManager;
	}// getPropertyManager

	/*
	 * - Method on setPropertyManager
	 */
	public void setPropertyManager(RawMessagePropertyManager pRawMessagePropertyManager) {
		this.mPropertyManager = pRawMessagePropertyManager;
	}// setPropertyManager

	/*
	 * - Method getChannelId
	 */
	public String getChannelId() {
		return (String) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getChannelIdPropertyName());
	}

	/*
	 * - Method setChannelId
	 */
	public void setChannelId(String pChannelId) throws RepositoryBeanException {
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getChannelIdPropertyName(),
				pChannelId);
	}

	/*
	 * - Method getTransportComponentPath
	 */
	public String getTransportComponentPath() {
		return (String) this.getRepositoryItem().getPropertyValue(
				this.getPropertyManager().getTransportComponentPathPropertyName());
	}

	/*
	 * - Method setTransportComponentPath
	 */
	public void setTransportComponentPath(String pTransportComponentPath) throws RepositoryBeanException {
		this.getMutableRepositoryItem().setPropertyValue(
				this.getPropertyManager().getTransportComponentPathPropertyName(), pTransportComponentPath);
	}

	/*
	 * - Method getContent
	 */
	public byte[] getContent() {
		return (byte[]) this.getRepositoryItem().getPropertyValue(
				this.getPropertyManager().getContentPropertyName());
	}

	/*
	 * - Method setContent
	 */
	public void setContent(byte[] pContent) throws RepositoryBeanException {
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getContentPropertyName(), pContent);
	}

	/*
	 * - Method getStatus
	 */
	public String getStatus() {
		return (String) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getStatusPropertyName());
	}

	/*
	 * - Method setStatus
	 */
	public void setStatus(String pStatus) throws RepositoryBeanException {
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getStatusPropertyName(), pStatus);
	}

	/*
	 * - Method getCreationTime
	 */
	public Date getCreationTime() {
		return (Date) this.getRepositoryItem().getPropertyValue(
				this.getPropertyManager().getCreationTimePropertyName());
	}

	/*
	 * - Method setCreationTime
	 */
	public void setCreationTime(Date pCreationTime) throws RepositoryBeanException {
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getCreationTimePropertyName(),
				pCreationTime);
	}

	/*
	 * - Method getRetryCount
	 */
	public int getRetryCount() {
		Integer intRetryCount = (Integer) this.getRepositoryItem().getPropertyValue(
				this.getPropertyManager().getRetryCountPropertyName());
		// Unboxing a missing retry count throws NullPointerException, so the property must hold a
		// value before this is read.
		return intRetryCount.intValue();
	}

	/*
	 * - Method setRetryCount
	 */
	public void setRetryCount(int pRetryCount) throws RepositoryBeanException {
		// Stored boxed so the item holds an Integer, matching the cast in getRetryCount.
		Integer intRetryCount = Integer.valueOf(pRetryCount);
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getRetryCountPropertyName(),
				intRetryCount);
	}

	/*
	 * - Method getType
	 */
	public String getType() {
		return (String) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getTypePropertyName());
	}

	/*
	 * - Method setType
	 */
	public void setType(String pType) throws RepositoryBeanException {
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getTypePropertyName(), pType);
	}

	/**
	 * Returns a formatted presentation of the data inside this class.
	 * 
	 * @return String
	 */
	public String getDebugString() {
		StringBuffer sb = new StringBuffer();
		sb.append("-------- Message --------");
		sb.append(NEWLINE + "Channel          [" + this.getChannelId() + "]");
		// new String decodes with the platform default charset, and null content throws
		// NullPointerException. The retry count line below fails the same way when the count is
		// unset.
		sb.append(NEWLINE + "Content          [" + new String(this.getContent()) + "]");
		sb.append(NEWLINE + "Creation Time    [" + this.getCreationTime() + "]");
		sb.append(NEWLINE + "Trans Comp Path  [" + this.getTransportComponentPath() + "]");
		sb.append(NEWLINE + "Status  [" + this.getStatus() + "]");
		sb.append(NEWLINE + "Retry Count  [" + this.getRetryCount() + "]");
		sb.append(NEWLINE + "Type  [" + this.getType() + "]");

		return sb.toString();
	}

}// RawMessage
