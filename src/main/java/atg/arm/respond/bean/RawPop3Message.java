package atg.arm.respond.bean;

public class RawPop3Message extends RawMessage
{

	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/RawPop3Message.java#2 $$Change: 768842 $";

	/**
	 * This constructor is intentionally protected.  The intent of this class is that it is
	 * returned via the MessageBeanFactory toRawMessage method, allowing the factory to construct
	 * an instance of the bean.
	 */
	protected RawPop3Message()
	{
		super();
	}

	/*
	 * - Method getAccountName
	 */
	public String getAccountName()
	{
		// POP3 property names come from the shared RawMessagePropertyManager. This class adds only
		// the account name and IP address to the base fields.
		return (String) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getPop3AccountNamePropertyName());
	}


	/*
	 * - Method setAccountName
	 */
	public void setAccountName(String pAccountName) throws RepositoryBeanException
	{
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getPop3AccountNamePropertyName(), pAccountName);
	}


	/*
	 * - Method getIpAddress
	 */
	public String getIpAddress()
	{
		return (String) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getPop3IpAddressPropertyName());
	}


	/*
	 * - Method setIpAddress
	 */
	public void setIpAddress(String pIpAddress) throws RepositoryBeanException
	{
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getPop3IpAddressPropertyName(), pIpAddress);
	}


	public String getDebugString()
  {
    // POP3 fields are appended after the base output. A null content or retry count in the base
    // part throws before these are reached.
    StringBuffer sb = new StringBuffer();
    sb.append( super.getDebugString() );
	  sb.append( NEWLINE + "Account Name  [" + this.getAccountName() + "]" );
	  sb.append( NEWLINE + "Ip Address  [" + this.getIpAddress() + "]" );

    return sb.toString();
  }

} //RawPop3Message
