package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.methods.FrameworkObjectMethods;
import atg.svc.framework.repository.beans.pv.ContentDefinition_PV;
import atg.svc.repository.service.exception.ObjectNotFoundException;

import java.io.Serializable;
import java.util.Map;

import javax.ejb.EJBException;

/**
 * All methods from ContentDefinition_PV, ContentDefinition.
 **/
public abstract class _ContentDefinition_Impl extends _FrameworkObject_BeanImpl
    implements ContentDefinition_PV,
      Serializable
  {
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/_ContentDefinition_Impl.java#2 $$Change: 768842 $";

  /***************************************************************************
  * @returns Whether this object has been removed from the repository;
  *          always false here.
  **/
  public boolean isRemoved() throws EJBException
    {
    // Always false for bean-backed definitions.
    return false; 
    }


  /** Returns the String name of this item's ItemDescriptor. */
  public String _getItemDescriptorName()
    { return "ContentDefinition"; }

  /** Returns the java.lang.Class of this item's primary business interface. */
  public Class _getObjectInterfaceClass()
    { return ContentDefinition.class; }


  /** Copy the property values from this object to the destination. */
  public void copyTo(ContentDefinition destination)
    throws EJBException
    {
    // Copies every property, both the ContentDefinition ones and those shared with
    // FrameworkObject. A new property needs a line here, and a line in the FrameworkObject branch
    // if it is shared. Collection values such as contentIds, optionNames and templateIds are
    // passed exactly as the getters return them. Nothing here copies them.
    destination.setAppId(getAppId());
    destination.setBody(getBody());
    destination.setContentId(getContentId());
    destination.setContentIds(getContentIds());
    destination.setDefault(getDefault());
    destination.setDescriptionKey(getDescriptionKey());
    destination.setEnabledYn(isEnabledYn());
    destination.setImageUrl(getImageUrl());
    destination.setMimeType(getMimeType());
    destination.setNameKey(getNameKey());
    destination.setOptionNames(getOptionNames());
    destination.setOtherContext(getOtherContext());
    destination.setResourceBundle(getResourceBundle());
    destination.setSiteId(getSiteId());
    destination.setTemplateIds(getTemplateIds());
    destination.setUrl(getUrl());
    destination.setUrlYn(isUrlYn());
    destination.setObjectType(getObjectType());
    }

  /** Copy the property values from this object to the destination. */
  public void copyTo(FrameworkObject destination)
    throws EJBException
    {
    // A ContentDefinition destination gets the full copy. Any other FrameworkObject gets only the
    // shared properties. Body, contentId, mimeType, otherContext, url, urlYn and objectType are
    // not copied in that case.
    if (destination instanceof ContentDefinition)
      {
      copyTo((ContentDefinition) destination);
      return;
      }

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
   * A single static helper serves every instance. getContents and getTemplates hand it this
   * object.
   */
  static FrameworkObjectMethods _sFrameworkObjectMethodImpls = new FrameworkObjectMethods();

 /** 
  * A helper method for obtaining an instance of <code>java.util.Map</code> representing
  * the set of all the <code>Content</code>s from this <code>ContentDefinition</code>.
  *
  * @see ContentDefinition#getContents()
  */
  public Map getContents()
    throws ObjectNotFoundException, EJBException
    {
    return _sFrameworkObjectMethodImpls.getContents(this);
    }

 /** 
  * A helper method for obtaining an instance of <code>java.util.Map</code> representing
  * the set of all the <code>Template</code>s from this <code>ContentDefinition</code>.
  *
  * @see ContentDefinition#getTemplates()
  */
  public Map getTemplates()
    throws ObjectNotFoundException, EJBException
    {
    return _sFrameworkObjectMethodImpls.getTemplates(this);
    }


  }; // _ContentDefinition_Impl
