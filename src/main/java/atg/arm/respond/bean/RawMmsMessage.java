package atg.arm.respond.bean;

public class RawMmsMessage extends RawMessage
{
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/Response/src/classes/atg/arm/respond/bean/RawMmsMessage.java#2 $$Change: 768842 $";


	/**
	 * This constructor is intentionally protected.  The intent of this class is that it is
	 * returned via the MessageBeanFactory toRawMessage method, allowing the factory to construct
	 * an instance of the bean.
	 */
	protected RawMmsMessage()
	{
		super();
	}


	/*
	 * - Method getToolkit
	 */
	public String getToolkit()
	{
		// MMS property names come from the shared RawMessagePropertyManager, not from a separate
		// MMS manager.
		return (String) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getMmsToolkitPropertyName());
	}


	/*
	 * - Method setToolkit
	 */
	public void setToolkit(String pToolkit) throws RepositoryBeanException
	{
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getMmsToolkitPropertyName(), pToolkit);
	}


	/*
	 * - Method getMmsc
	 */
	public String getMmsc()
	{
		return (String) this.getRepositoryItem().getPropertyValue(this.getPropertyManager().getMmsMmscPropertyName());
	}


	/*
	 * - Method setMmsc
	 */
	public void setMmsc(String pMmsc) throws RepositoryBeanException
	{
		this.getMutableRepositoryItem().setPropertyValue(this.getPropertyManager().getMmsMmscPropertyName(), pMmsc);
	}


	public String getDebugString()
  {
    // Base fields come first, then the MMS-specific ones, each on its own line. Null failures in
    // the base part stop this method too.
    StringBuffer sb = new StringBuffer();
    sb.append( super.getDebugString() );
	  sb.append( NEWLINE + "Mmsc  [" + this.getMmsc() + "]" );
	  sb.append( NEWLINE + "Toolkit  [" + this.getToolkit() + "]" );

    return sb.toString();
  }

} //RawMmsMessage
