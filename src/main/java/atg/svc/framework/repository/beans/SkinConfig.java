package atg.svc.framework.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * The <b>SkinConfig</b> interface defines the interface for the configuration objects that correspond to skins.
 * This interface extends {@link ConfigurationObject}
 */
public interface SkinConfig extends EJBLocalObject, ConfigurationObject {

  /**
   * Returns the unique id of this <b>SkinConfig</b> object.
   */
  public String getId() throws EJBException;
  
  
  /**
   * Sets the unique id on this <b>SkinConfig</b> object.
   */
  public void setId(String pId) throws EJBException;
  
  /**
   * Returns the id of the skin to which
   * this configuration corresponds.
   */
  public String getSkinId() throws EJBException;
  
  
  /**
   * Sets the id of the skin to which
   * this configuration corresponds.
   */
  public void setSkinId(String pSkinId) throws EJBException;
  
  /**
   * If the corresponding instance object has been removed then return true;
   */
  public boolean isRemoved() throws EJBException;
  
  /**
   * This method copies the properties of this <b>SkinConfig</b>
   * into the argument.
   */
  public void copyTo(SkinConfig pConfigurationObject) throws EJBException;
    
  /**
   * This method writes the corresponding instance object.
   */
  public void writeInstance() throws EJBException;
  
  /**
   * This method tells the corresponding instance object to
   * represent the same state as this <b>SkinConfig</b>
   */
  public void prepareInstanceForWrite() throws EJBException;
  
  /**
   * Returns true if this object is mutable
   */
  public boolean _isMutable();

}
