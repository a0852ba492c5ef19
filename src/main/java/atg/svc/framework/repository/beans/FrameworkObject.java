package atg.svc.framework.repository.beans;

import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * <p>The local interface for the FrameworkObject entity EJB. Clients use this
 * interface to interact with FrameworkObject EJB instances.
 */
public interface FrameworkObject extends EJBLocalObject {

    /**
     * Fields of an interface are implicitly public, static and final, so this constant is
     * reachable through every implementing type. An implementing class that declares its own
     * CLASS_VERSION hides this one. Every accessor below declares EJBException, which is
     * unchecked, so callers are not forced to handle it. Only getContents and getTemplates add the
     * checked ObjectNotFoundException. _isMutable is the one method that declares no exception.
     */
    static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/FrameworkObject.java#2 $$Change: 768842 $";

    /**
     * Get the id of the application using this object.
     */
    public String getAppId() throws EJBException;

    /**
     * Set the id of the application using this object.
     */
    public void setAppId(String pAppId) throws EJBException;

    /**
     * Get the content ids.
     */
    public Map getContentIds() throws EJBException;

    /**
     * Set the content ids.
     */
    public void setContentIds(Map pContentIds) throws EJBException;

    /**
     * Get this object's default object.
     */
    public FrameworkObject getDefault() throws EJBException;

    /**
     * Set this object's default object.
     */
    public void setDefault(FrameworkObject pDefault) throws EJBException;

    /**
     * Get this objects description key.
     */
    public String getDescriptionKey() throws EJBException;

    /**
     * Set this objects description key.
     */
    public void setDescriptionKey(String pDescriptionKey) throws EJBException;

    /**
     * Returns true if this object is enabled.
     */
    public boolean isEnabledYn() throws EJBException;

    /**
     * Set this objects enable setting.
     */
    public void setEnabledYn(boolean pEnabledYn) throws EJBException;

    /**
     * Get the object's id.
     */
    public String getId() throws EJBException;

    /**
     * Set the objects id.
     */
    public void setId(String pId) throws EJBException;

    /**
     * Get the object's image url.
     */
    public String getImageUrl() throws EJBException;

    /**
     * Set the objects image url.
     */
    public void setImageUrl(String pImageUrl) throws EJBException;

    /**
     * Get the object's name key.
     */
    public String getNameKey() throws EJBException;

    /**
     * Set the objects name key.
     */
    public void setNameKey(String pNameKey) throws EJBException;

    /**
     * Get the object's object type.
     */
    public FrameworkObjectObjectType getObjectType() throws EJBException;

    /**
     * Set the objects object type.
     */
    public void setObjectType(FrameworkObjectObjectType pObjectType) throws EJBException;

    /**
     * Get the object's option names.
     */
    public Map getOptionNames() throws EJBException;

    /**
     * Set the object's option names.
     */
    public void setOptionNames(Map pOptionNames) throws EJBException;

    /**
     * Get the object's resource bundle key.
     */
    public String getResourceBundle() throws EJBException;

    /**
     * Set the objects resource bundle key.
     */
    public void setResourceBundle(String pResourceBundle) throws EJBException;

    /**
     * Get the object's site id.
     */
    public String getSiteId() throws EJBException;

    /**
     * Set this objects site id.
     */
    public void setSiteId(String pSiteId) throws EJBException;

    /**
     * Get the object's template ids.
     */
    public Map getTemplateIds() throws EJBException;

    /**
     * Set the objects template ids.
     */
    public void setTemplateIds(Map pTemplateIds) throws EJBException;

    /**
     * Returns true if this object has become removed.
     */
    public boolean isRemoved() throws EJBException;

    /**
     * Copy this object to the given object.
     */

    public void copyTo(FrameworkObject pTargetObject) throws EJBException;

    /**
     * Write this object instance.
     */
    public void writeInstance() throws EJBException;

    /**
     * Prepare the object for write.
     */
    public void prepareInstanceForWrite() throws EJBException;

    /**
     * Returns whether this object is mutable.
     */
    public boolean _isMutable();

    /**
     * Get this objects contents.
     */
    public Map getContents() throws ObjectNotFoundException, EJBException;

    /**
     * Get this objects template(s)
     */
    public Map getTemplates() throws ObjectNotFoundException, EJBException;

}
