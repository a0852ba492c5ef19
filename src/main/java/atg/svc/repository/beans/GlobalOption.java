/*
 * Declares the local EJB view of an option record: get and set pairs for its stored properties,
 * plus operations for its value, array value, levels, copying and writing. GlobalOptionBeanInfo
 * describes nine of these properties for introspection, and dataType takes GlobalOptionDataType
 * instances. Every method declares EJBException except _isMutable.
 */
package atg.svc.repository.beans;

import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

public interface GlobalOption extends EJBLocalObject, Option {

    // Values of GlobalOptionDataType:
    // GlobalOptionDataType.getString()  ("String")
    // GlobalOptionDataType.getBoolean()  ("Boolean")
    // GlobalOptionDataType.getInteger()  ("Integer")
    // GlobalOptionDataType.getUrl()  ("Url")
    // GlobalOptionDataType.getDate()  ("Date")
    // GlobalOptionDataType.getFloat()  ("Float")
    
    // set methods
    public void setAccessRight (String fieldValue) throws EJBException;
    /**
     * Stored as an array; the bean info marks this property multi-valued with type "array".
     */
    public void setAllowedValues (String[] fieldValue) throws EJBException;
    /**
     * The six values listed above exist only after GlobalOptionDataType.initialize has run; before
     * that, each of that class's static getters returns null.
     */
    public void setDataType (GlobalOptionDataType fieldValue) throws EJBException;
    public void setDefaultValue (String fieldValue) throws EJBException;
    public void setId (String fieldValue) throws EJBException;
    public void setInfo (Map fieldValue) throws EJBException;
    public void setMultiValued (boolean fieldValue) throws EJBException;
    /**
     * Separate from multiValued: this pair has its own accessors and no property descriptor in
     * GlobalOptionBeanInfo.
     */
    public void setHasMultiValued (boolean fieldValue) throws EJBException;
    public void setName (String fieldValue) throws EJBException;
    /**
     * The bean info describes rawValue as the value input by the user and defaultValue as the
     * value used when none has been input.
     */
    public void setRawValue (String fieldValue) throws EJBException;
        
    // get methods
    public String getAccessRight () throws EJBException;
    public String[] getAllowedValues () throws EJBException;
    public GlobalOptionDataType getDataType () throws EJBException;
    public String getDefaultValue () throws EJBException;
    public String getId () throws EJBException;
    public Map getInfo () throws EJBException;
    public boolean isMultiValued () throws EJBException;
    public boolean getHasMultiValued () throws EJBException;
    public String getName () throws EJBException;
    public String getRawValue () throws EJBException;
    

    public boolean isRemoved () throws EJBException;

    /**
     * copy the property values to the argument
     */
    public void copyTo(GlobalOption pTo) throws EJBException;
    

    /**
     * flush property values from an insertInstance or updateInstance to the
     * underlying component.
     */
    public void writeInstance () throws EJBException;

    
    public void prepareInstanceForWrite () throws EJBException;
    

    /**
     * return true if the instance can be edited
     */
    public boolean _isMutable();
        
        
    public String[] getArrayValue () throws EJBException;

    public void setArrayValue (String[] pValue) throws EJBException;
        
    public void setValue (String pValue) throws EJBException;

    public String getValue () throws EJBException;
        
    public Level getLevel () throws EJBException;
        
    public Level getGlobalLevel() throws EJBException;
        
    public Level getDefaultLevel() throws EJBException;
}
