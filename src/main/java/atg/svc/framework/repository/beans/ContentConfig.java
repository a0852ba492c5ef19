package atg.svc.framework.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

//----------------------------------------------------------------------------------------
/**
 * <pre>
 * Content-Config configuration objects
 * </pre> 
 */
public interface ContentConfig extends EJBLocalObject, ConfigurationObject
{
	//-------------------------------------
	// Properties
	//-------------------------------------
	/**
	 * <pre>
	 * Body of the content to show
	 * </pre> 
	 */
	public String getBody() throws EJBException;
	public void setBody(String pBody) throws EJBException;
	/**
	 * <pre>
	 * Creates a relation to a content repository content object
	 * </pre> 
	 */
	public String getContentId() throws EJBException;
	/**
	 * This is a plain string id; this interface declares no typed reference to the content object.
	 */
	public void setContentId(String pContentId) throws EJBException;
	/**
	 * <pre>
	 * Unique identifier for the config
	 * </pre> 
	 */
	public String getId() throws EJBException;
	/**
	 * The signature is the same as in ConfigurationObject, so an implementing class has a single
	 * getId/setId pair.
	 */
	public void setId(String pId) throws EJBException;
	/**
	 * <pre>
	 * Type of content to render (text, html, etc)
	 * </pre> 
	 */
	public String getMimeType() throws EJBException;
	/**
	 * The type is a free string, not an enum, so nothing in this interface limits which values are
	 * accepted.
	 */
	public void setMimeType(String pMimeType) throws EJBException;
	/**
	 * <pre>
	 * Other context object to bind against
	 * </pre> 
	 */
	public String getOtherContext() throws EJBException;
	public void setOtherContext(String pOtherContext) throws EJBException;
	/**
	 * <pre>
	 * URL to retrieve the content from
	 * </pre> 
	 */
	public String getUrl() throws EJBException;
	public void setUrl(String pUrl) throws EJBException;
	/**
	 * <pre>
	 * determine which property (Url or body) should be used to retrieve the content
	 * </pre> 
	 */
	public boolean isUrlYn() throws EJBException;
	/**
	 * Only the flag is stored. Nothing in this interface stops url and body from both holding
	 * values.
	 */
	public void setUrlYn(boolean pUrlYn) throws EJBException;
	//-------------------------------------
	public boolean isRemoved ()
		throws EJBException;
	//-------------------------------------
	public void copyTo (ContentConfig pDestination)
		throws EJBException;
	//-------------------------------------
	public void writeInstance ()
		throws EJBException;
	//-------------------------------------
	public void prepareInstanceForWrite ()
		throws EJBException;

	//-------------------------------------
	/**
	 * Returns true if this component can be accessed within a transaction that wants to modify the component. 
	 * Returns false if this component can only be accessed within a transaction that does not want to modify the component.
	 */

	public boolean _isMutable();

}
