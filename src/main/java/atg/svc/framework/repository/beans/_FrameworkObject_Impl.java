/*
 * Shared base for FrameworkObject implementations that names the item descriptor and interface
 * class. It copies properties between objects through their getters and setters. getContents and
 * getTemplates are handed, with this object, to one static FrameworkObjectMethods helper shared by
 * every instance.
 */
package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.methods.FrameworkObjectMethods;
import atg.svc.framework.repository.beans.pv.FrameworkObject_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.io.Serializable;
import java.util.Map;

import javax.ejb.EJBException;

/**
 * The FrameworkObject item.
 *
 */
public abstract class _FrameworkObject_Impl
  implements FrameworkObject_PV, Serializable
{
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_FrameworkObject_Impl.java#2 $$Change: 768842 $";
  
  public boolean isRemoved() throws EJBException
  {
    // Always false, since nothing in this class tracks removal.
    return false;
  }
  
  
  
  public String _getItemDescriptorName() { return "FrameworkObject"; }

  // returns the main interface class that this object implements
  public Class _getObjectInterfaceClass() { return FrameworkObject.class; }

  /**
   * Copies through the getters, so the subclass's lazy behaviour applies; id and object type are
   * not copied.
   */
  public void copyTo(FrameworkObject destination) 
    throws EJBException
  {
    // Properties / Columns
    destination.setAppId(getAppId());
    destination.setContentIds(getContentIds());
    // getDefault() may trigger a home lookup first; if that gives null, the destination receives
    // null as its default.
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
     * One helper serves all instances, and each call passes the calling object as its argument.
     */
    static FrameworkObjectMethods _sFrameworkObjectMethodImpls = new FrameworkObjectMethods();


    @SuppressWarnings("rawtypes")
	public Map getContents() throws ObjectNotFoundException, EJBException {
        return _sFrameworkObjectMethodImpls.getContents(this);
    }

    @SuppressWarnings("rawtypes")
	public Map getTemplates() throws ObjectNotFoundException, EJBException {
        return _sFrameworkObjectMethodImpls.getTemplates(this);
    }

}
