package atg.svc.framework.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

//----------------------------------------------------------------------------------------
/**
 * <pre>
 * App_Config configuration objects
 * </pre> 
 */
public interface ConfigurationObject extends EJBLocalObject
{
	//-------------------------------------
	// Properties
	//-------------------------------------
	/**
	 * <pre>
	 * Type of config
	 * </pre> 
	 */
	public ConfigurationObjectConfigType getConfigType() throws EJBException;
	/**
	 * The value is one of the eight shared ConfigurationObjectConfigType instances. The bean info
	 * marks it required and enumerated.
	 */
	public void setConfigType(ConfigurationObjectConfigType pConfigType) throws EJBException;
	/**
	 * <pre>
	 * To determine if the config is currently enabled
	 * </pre> 
	 */
	public boolean isEnabledYn() throws EJBException;
	/**
	 * The bean info marks this required but gives it no DefaultValue, unlike CellInstance's
	 * enabledYn.
	 */
	public void setEnabledYn(boolean pEnabledYn) throws EJBException;
	/**
	 * <pre>
	 * Unique identifier for the config
	 * </pre> 
	 */
	public String getId() throws EJBException;
	/**
	 * This is the one property that ConfigurationObjectBeanInfo flags with IsIdProperty true.
	 */
	public void setId(String pId) throws EJBException;
	/**
	 * The bean info marks userId as a required, queryable string.
	 */
	public String getUserId() throws EJBException;
	public void setUserId(String pUserId) throws EJBException;
	//-------------------------------------
	public boolean isRemoved ()
		throws EJBException;
	//-------------------------------------
	public void copyTo (ConfigurationObject pDestination)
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
