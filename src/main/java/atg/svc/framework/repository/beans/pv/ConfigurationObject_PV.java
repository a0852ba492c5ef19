package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.ConfigurationObject;
import atg.svc.framework.repository.beans.ConfigurationObjectConfigType;

import javax.ejb.EJBException;

/**
 * Methods to be added to the PV interface that are not generated.
 * @beany.itempv name="configurationObjectPV" itemdescriptor="configObj" primarykey-component="id" initializable=0 createable=1 removable=1
 * @beany.cmp name="configurationObject" contextname=true
 */
public interface ConfigurationObject_PV
  extends ConfigurationObject
{

  /* ------ Instance properties ------ */

  /**
   * @return configType property.
   * @beany.property column="config_type" type="int"
   */
  public ConfigurationObjectConfigType getConfigType()
   throws EJBException;

  /**
   * @param pConfigType property.
   */
  public void setConfigType(ConfigurationObjectConfigType pConfigType)
   throws EJBException;

  /**
   * @return enabledYn property.
   * @beany.property column="enabled_yn"
   */
  public boolean isEnabledYn()
   throws EJBException;

  /**
   * @param pEnabledYn property.
   */
  public void setEnabledYn(boolean pEnabledYn)
   throws EJBException;

  /**
   * @return id property.
   * @beany.property column="id"
   */
  public String getId()
   throws EJBException;

  /**
   * @param pId property.
   */
  public void setId(String pId)
   throws EJBException;

  /**
   * @return userId property.
   * @beany.property column="user_id"
   */
  public String getUserId()
   throws EJBException;

  /**
   * @param pUserId property.
   */
  public void setUserId(String pUserId)
   throws EJBException;

  /**
   * Returns whether the removal flag is set.
   */
  public boolean isRemoved()
   throws EJBException;

  /**
   * Copy the PV properties to the attached ConfigurationObject.
   */
  public void copyTo(ConfigurationObject pConfigurationObject)
   throws EJBException;

  /**
   * Persists the instance by performing a prepareInstanceForWrite, and the calling the writeInstance
   * method to actually persist. 
   */
  public void writeInstance()
    throws EJBException;
  
  /**
   * During initialization, loads the attached item into the PV.  Performs other setup.
   */
  public void prepareInstanceForWrite()
    throws EJBException;

  /**
   * @beaninfo hidden: true
   */
  public boolean _isMutable();

}
