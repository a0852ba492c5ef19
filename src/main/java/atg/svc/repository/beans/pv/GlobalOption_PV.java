package atg.svc.repository.beans.pv;

import atg.svc.repository.beans.GlobalOption;

import javax.ejb.EJBException;

/**
 * Property view for global options.
 */
public interface GlobalOption_PV extends GlobalOption {
  /**
   * Returns the access right for this Option.
   * 
   * @return The access right used by the Option.
   */
  public java.lang.String getAccessRight () throws EJBException;

  /**
   * Sets the access right for this Option.
   * 
   * @param accessRight The access right for the Option.
   */
  public void setAccessRight (java.lang.String accessRight)
    throws EJBException;

  /**
   * Returns the allowed values for this item.
   *     Allowed values for Option of this type.
   *     For String Types, these are the actual allowed values. For Long, Float and Date types, a valid complient
   *     string representation of the number or date should be store as a String.
   *     (These allowed values can override the default options).
   * 
   * @return The allowed values for this option.
   */
  public java.lang.String[] getAllowedValues () throws EJBException;

  /**
   * Sets the allowed values for this item.
   *     Allowed values for Option of this type.
   *     For String Types, these are the actual allowed values. For Long, Float and Date types, a valid complient
   *     string representation of the number or date should be store as a String.
   *     (These allowed values can override the default options).
   * 
   * @param allowedValues The allowed values for this option.
   */
  public void setAllowedValues (java.lang.String[] allowedValues)
    throws EJBException;

  /**
   * Returns the data type for this option.
   * 
   * @return the data type used by this option.
   */
  public atg.svc.repository.beans.GlobalOptionDataType getDataType ()
    throws EJBException;

  /**
   * Sets the data type for this option.
   * 
   * @param dataType The data type used by this option.
   */
  public void setDataType (atg.svc.repository.beans.GlobalOptionDataType dataType)
    throws EJBException;

  /**
   * Return the default value for this option.
   * 
   * @return the default value for this option.
   */
  public java.lang.String getDefaultValue () throws EJBException;

  /**
   * Sets the default value for this option.
   * 
   * @param defaultValue the default value for this option.
   */
  public void setDefaultValue (java.lang.String defaultValue)
    throws EJBException;

  /**
   * The String form of the primary key for this repository item.
   * 
   * @return The String form of the primary key.
   */
  public java.lang.String getId () throws EJBException;

  /**
   * The String form of the primary key for this repository item.
   * 
   * @param id The String form of the primary key.
   */
  public void setId (java.lang.String id) throws EJBException;

  /**
   * Returns a Map of arbitrary information for this option.
   * 
   * @return the map of additional informaiton.
   */
  public java.util.Map getInfo () throws EJBException;

  /**
   * Set the map that holds arbitrary information for this option.
   * 
   * @param info the map of additional informaiton.
   */
  public void setInfo (java.util.Map info) throws EJBException;

  /**
   * Indicates if this option is multi valued.
   * 
   * @return true if this option is multi valued.
   */
  public boolean isMultiValued () throws EJBException;

  /**
   * Indicates if this option is multi valued.
   * 
   * @return true if this option is multi valued.
   */
  public boolean getHasMultiValued () throws EJBException;

  /**
   * Set if this option is multi valued.
   * 
   * @param multiValued set to true if this is a multi valued option.
   */
  public void setMultiValued (boolean multiValued)
    throws EJBException;

  /**
   * Set if this option is multi valued.
   * 
   * @param multiValued set to true if this is a multi valued option.
   */
  public void setHasMultiValued (boolean multiValued)
    throws EJBException;

  /**
   * The Name of this Option.
   * 
   * @return The name of this option.
   */
  public java.lang.String getName () throws EJBException;

  /**
   * Sets the Name of this Option.
   * 
   * @param name the name of this option.
   */
  public void setName (java.lang.String name) throws EJBException;

  /**
   * This is the value for the Option before allowances for default or overriding options happens.
   * 
   * @return the raw value of the option.
   */
  public java.lang.String getRawValue () throws EJBException;

  /**
   * This is the value for the Option before allowances for default or overriding options happens.
   * 
   * @param rawValue The raw value of the option.
   */
  public void setRawValue (java.lang.String rawValue) throws EJBException;

  /**
   * Indicates if this repository item has been removed from the
   * repository.
   * 
   * @return true if this instance has been removed from the repository
   * and false otherwise.
   */
  public boolean isRemoved () throws EJBException;

  /**
   * Copy all of the properties from this object to the target object.
   * 
   * @param target The local interface for the target Bean object.
   */
  public void copyTo (atg.svc.repository.beans.GlobalOption target)
    throws EJBException;

  /**
   * Saves this instance into the repository.
   * @exception EJBException if a problem occurs.
   */
  public void writeInstance () throws EJBException;

  /**
   * Creates a mutable copy of the repository item (if necessary).
   * @exception EJBException if a problem occurs.
   */
  public void prepareInstanceForWrite () throws EJBException;

  /**
   * True once this instance holds a writable item, either because it was created new or because
   * prepareInstanceForWrite has run. The setters, writeInstance and remove call
   * prepareInstanceForWrite themselves, so this is mainly useful for checking whether any write
   * has been started on the instance.
   */
  public boolean _isMutable ();

  /**
   * Returns the current value of this option split into its multiple values.
   * 
   * @return The values of this option.
   */
  public java.lang.String[] getArrayValue () throws EJBException;

  /**
   * Sets the current value of this option from multiple values.
   * 
   * @param value The values for this option.
   */
  public void setArrayValue (java.lang.String[] value) throws EJBException;

  /**
   * Sets the current value for this option.
   *     Global Options can also change the value for options for all users.
   * 
   * @param value The current value for the option at the global level.
   */
  public void setValue (java.lang.String value) throws EJBException;

  /**
   * Returns the current value for this option.
   *     Global Options can also change the value for options for all users.
   * 
   * @return The current value for the option at the global level.
   */
  public java.lang.String getValue () throws EJBException;

  /**
   * Determines the level from which this option gets its value.
   */
  public atg.svc.repository.beans.Option.Level getLevel () throws EJBException;

  /**
   * Determines the global level of this Option. This Option is overriding
   * the user level setting for this option.
   */
  public atg.svc.repository.beans.Option.Level getGlobalLevel ()
    throws EJBException;

  /**
   * Determines the default level of this option.  This Option is overriding
   * the user and global level options.
   */
  public atg.svc.repository.beans.Option.Level getDefaultLevel ()
    throws EJBException;
}
