/*
 * Adds SMS-specific properties to a raw message bean: each getter and setter pair reads from or
 * writes to the backing repository item under a property name taken from the raw message property
 * manager, so the bean holds no values of its own. MessageBeanFactory.toRawMessage creates it for
 * the SMS raw message type and then sets the item and manager, which every accessor here needs.
 * getDebugString extends the base class output with these fields.
 */
package atg.arm.respond.bean;

/**
 * This class represents a raw SMS message.
 *
 */
public class RawSmsMessage extends RawMessage
{

	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/RawSmsMessage.java#2 $$Change: 768842 $";

	/**
	 * This constructor is intentionally protected.  The intent of this class is that it is
	 * returned via the MessageBeanFactory toRawMessage method, allowing the factory to construct
	 * an instance of the bean.
	 */
	protected RawSmsMessage()
	{
		// The factory assigns the repository item and property manager only after construction, so
		// no accessor may be called from here.
		super();
	}


	/*
	 * - Method getToolkit
	 */
	public String getToolkit()
	{
		// The manager has separate SMS toolkit and SMSC property names, distinct getters from the
		// MMS ones that RawMmsMessage uses.
		return (String) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getSmsToolkitPropertyName());
	}

		/*
	 * - Method setToolkit
	 */
	public void setToolkit(String pToolkit) throws RepositoryBeanException
	{
		// Setters write through the mutable view of the item, the call behind the declared
		// RepositoryBeanException; no conversion or check is applied to the value.
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getSmsToolkitPropertyName(), pToolkit);
	}


	/*
	 * - Method getSmsc
	 */
	public String getSmsc()
	{
		return (String) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getSmsSmscPropertyName());
	}


	/*
	 * - Method setSmsc
	 */
	public void setSmsc(String pSmsc) throws RepositoryBeanException
	{
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getSmsSmscPropertyName(), pSmsc);
	}


	/*
	 * - Method getSourceAddress
	 */
	public String getSourceAddress()
	{
		// Source and destination each have an address string plus two Integer companions stored as
		// separate properties, so setting an address leaves its TON and NPI values unchanged.
		return (String) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getSmsSourceAddressPropertyName());
	}


	/*
	 * - Method setSourceAddress
	 */
	public void setSourceAddress(String pSourceAddress) throws RepositoryBeanException
	{
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getSmsSourceAddressPropertyName(), pSourceAddress);
	}


	/*
	 * - Method getSourceAddressTon
	 */
	public Integer getSourceAddressTon()
	{
		// Returned as an Integer rather than an int, so an unset value comes back as null without
		// any unboxing.
		return (Integer) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getSmsSourceTonPropertyName());
	}


	/*
	 * - Method setSourceAddressTon
	 */
	public void setSourceAddressTon(Integer pSourceAddressTon) throws RepositoryBeanException
	{
		// The boxed value is written as given, with no range check in this class.
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getSmsSourceTonPropertyName(), pSourceAddressTon);
	}


	/*
	 * - Method getSourceAddressNpi
	 */
	public Integer getSourceAddressNpi()
	{
		return (Integer) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getSmsSourceNpiPropertyName());
	}


	/*
	 * - Method setSourceAddressNpi
	 */
	public void setSourceAddressNpi(Integer pSourceAddressNpi) throws RepositoryBeanException
	{
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getSmsSourceNpiPropertyName(), pSourceAddressNpi);
	}


	/*
	 * - Method getDestinationAddress
	 */
	public String getDestinationAddress()
	{
		// Mirrors the source address accessors, using the destination property names from the
		// manager.
		return (String) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getSmsDestinationAddressPropertyName());
	}


	/*
	 * - Method setDestinationAddress
	 */
	public void setDestinationAddress(String pDestinationAddress) throws RepositoryBeanException
	{
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getSmsDestinationAddressPropertyName(), pDestinationAddress);
	}


	/*
	 * - Method getDestinationAddressTon
	 */
	public Integer getDestinationAddressTon()
	{
		// Like the source TON getter, this may return null when the property was never set.
		return (Integer) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getSmsDestinationTonPropertyName());
	}


	/*
	 * - Method setDestinationAddressTon
	 */
	public void setDestinationAddressTon(Integer pDestinationAddressTon) throws RepositoryBeanException
	{
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getSmsDestinationTonPropertyName(), pDestinationAddressTon);
	}


	/*
	 * - Method getDestinationAddressNpi
	 */
	public Integer getDestinationAddressNpi()
	{
		return (Integer) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getSmsDestinationNpiPropertyName());
	}


	/*
	 * - Method setDestinationAddressNpi
	 */
	public void setDestinationAddressNpi(Integer pDestinationAddressNpi) throws RepositoryBeanException
	{
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getSmsDestinationNpiPropertyName(), pDestinationAddressNpi);
	}


	/**
	 * Appends the SMS fields after the base block, so the output starts with the shared raw
	 * message lines and then lists SMS values in a fixed order.
	 */
	public String getDebugString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append( super.getDebugString() );
	  sb.append( NEWLINE + "Smsc  [" + this.getSmsc() + "]" );
	  sb.append( NEWLINE + "Toolkit  [" + this.getToolkit() + "]" );
	  sb.append( NEWLINE + "SourceAddress  [" + this.getSourceAddress() + "]" );
	  // String concatenation turns an unset Integer into the text null, so a missing TON or NPI
	  // prints rather than failing.
	  sb.append( NEWLINE + "SourceAddressTon  [" + this.getSourceAddressTon() + "]" );
	  sb.append( NEWLINE + "SourceAddressNpi  [" + this.getSourceAddressNpi() + "]" );
	  sb.append( NEWLINE + "DestinationAddress  [" + this.getDestinationAddress() + "]" );
	  sb.append( NEWLINE + "DestinationAddressTon  [" + this.getDestinationAddressTon() + "]" );
	  sb.append( NEWLINE + "DestinationAddressNpi  [" + this.getDestinationAddressNpi() + "]" );

    return sb.toString();
  }

}
