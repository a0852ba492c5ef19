/*
 * Serves as the common base for skin definitions on top of the framework object bean. It fixes the
 * item descriptor name and interface class, and it copies properties to another object. copyTo on
 * a FrameworkObject checks the runtime type and switches to the SkinDefinition overload when it
 * can, so skinId and objectType reach only other skin definitions. Content and template maps come
 * from one static FrameworkObjectMethods helper that receives this object.
 */
package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.methods.FrameworkObjectMethods;
import atg.svc.framework.repository.beans.pv.SkinDefinition_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.io.Serializable;
import java.util.Map;

import javax.ejb.EJBException;

public abstract class _SkinDefinition_Impl extends _FrameworkObject_BeanImpl implements SkinDefinition_PV, Serializable
{
    /** Source control version id. */
    public static String CLASS_VERSION =
        "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_SkinDefinition_Impl.java#2 $$Change: 768842 $";

    public boolean isRemoved() throws EJBException
    {
        // Always false here, because this class keeps no removal state of its own.
        return false;
     }
    public String _getItemDescriptorName()
    {
        return "SkinDefinition";
    }
    public Class _getObjectInterfaceClass()
    {
        return SkinDefinition.class;
    }

    /**
     * Copies thirteen properties through getters and setters. The destination receives exactly the
     * references the getters return, and no value is cloned here.
     */
    public void copyTo(SkinDefinition destination) throws EJBException
    {
        destination.setAppId(getAppId());
        destination.setContentIds(getContentIds());
        destination.setDefault(getDefault());
        destination.setDescriptionKey(getDescriptionKey());
        destination.setEnabledYn(isEnabledYn());
        destination.setImageUrl(getImageUrl());
        destination.setNameKey(getNameKey());
        destination.setOptionNames(getOptionNames());
        destination.setResourceBundle(getResourceBundle());
        destination.setSiteId(getSiteId());
        // skinId exists only on skin definitions, which is why the general overload leaves it out.
        destination.setSkinId(getSkinId());
        destination.setTemplateIds(getTemplateIds());
        // objectType is also sent only by this overload; the FrameworkObject path below does not
        // copy it.
        destination.setObjectType(getObjectType());
    }
    public void copyTo(FrameworkObject destination) throws EJBException
    {
        // The runtime check means a skin definition passed in as a plain FrameworkObject still
        // gets all thirteen properties.
        if (destination instanceof SkinDefinition)
        {
            copyTo((SkinDefinition)destination);
            // The return stops the eleven shared properties below from being set a second time.
            return;
        }
        // A destination that is not a skin definition receives only these eleven shared
        // properties.
        destination.setAppId(getAppId());
        destination.setContentIds(getContentIds());
        destination.setDefault(getDefault());
        destination.setDescriptionKey(getDescriptionKey());
        destination.setEnabledYn(isEnabledYn());
        destination.setImageUrl(getImageUrl());
        destination.setNameKey(getNameKey());
        destination.setOptionNames(getOptionNames());
        destination.setResourceBundle(getResourceBundle());
        destination.setSiteId(getSiteId());
        destination.setTemplateIds(getTemplateIds());
    }
    /**
     * One helper instance is shared by every skin definition of this class and its subclasses.
     */
    static FrameworkObjectMethods _sFrameworkObjectMethodImpls = new FrameworkObjectMethods();

    public Map getContents() throws
                                           ObjectNotFoundException,
                                           EJBException
    {
        // Hands this object to the shared helper, which builds the map; the helper's
        // ObjectNotFoundException reaches the caller unchanged.
        return _sFrameworkObjectMethodImpls.getContents(this);
    }
    public Map getTemplates() throws
                                             ObjectNotFoundException,
                                             EJBException
    {
        // Works the same way as getContents, through the same helper, but returns the template
        // map.
        return _sFrameworkObjectMethodImpls.getTemplates(this);
    }
}
