package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.ContentInstance_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * All methods from ContentInstance_PV, ContentInstance.
 **/
public abstract class _ContentInstance_Impl implements ContentInstance_PV, 
      Serializable
  {
  /***************************************************************************
  * @returns Whether this object has been removed from the repository;
  *          always false here.
  **/
  public boolean isRemoved() throws EJBException
    {
    // Always false here. The repository-backed subclass overrides this.
    return false; 
    }


  /** Returns the String name of this item's ItemDescriptor. */
  public String _getItemDescriptorName()
    { return "ContentInstance"; }

  /** Returns the java.lang.Class of this item's primary business interface. */
  public Class _getObjectInterfaceClass()
    { return ContentInstance.class; }


  /** Copy the property values from this object to the destination. */
  public void copyTo(ContentInstance destination)
    throws EJBException
    {
    // Copies every field-backed property except instanceType, which is never copied.
    destination.setBody(getBody());
    destination.setContentId(getContentId());
    destination.setEnabledYn(isEnabledYn());
    destination.setMimeType(getMimeType());
    destination.setOtherContext(getOtherContext());
    destination.setUrl(getUrl());
    destination.setUrlYn(isUrlYn());
    }

  /** Copy the property values from this object to the destination. */
 public void copyTo(InstanceObject destination)
    throws EJBException
    {
    // A ContentInstance destination gets the full copy. Any other InstanceObject receives only
    // enabledYn.
    if (destination instanceof ContentInstance)
      {
      copyTo((ContentInstance) destination);
      return;
      }

    destination.setEnabledYn(isEnabledYn());
    }


  }; // _ContentInstance_Impl
