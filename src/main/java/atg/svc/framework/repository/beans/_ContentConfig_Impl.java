package atg.svc.framework.repository.beans;

import atg.svc.framework.repository.beans.pv.ContentConfig_PV;

 /**
 * Shared base of the ContentConfig implementations.
 * 
 */
public abstract class _ContentConfig_Impl implements ContentConfig_PV, java.io.Serializable
{
  /**
   * Return true if this object has been deleted.
   */
  public boolean isRemoved() throws javax.ejb.EJBException
  {
    // Plain beans are never removed; _ContentConfig_ReposImpl overrides this to ask the
    // repository.
    return false;
  }

  /**
   * For dynamic property introspection.
   */
  public String _getItemDescriptorName()
  {
    return "ContentConfig";
  }
  
  /**
   * For dynamic property introspection.
   */
  public Class _getObjectInterfaceClass()
  {
    return ContentConfig.class;
  } 
 
  /**
   * <p>Populate the given "destination" object with values from this one.
   * Clients should use the version of this method taking the <i>ContentConfig</i>
   * object as a parameter if possible.</p>
   * 
   * @param pTo The object to which to copy 
   */
  public void copyTo (ContentConfig pTo) 
    throws javax.ejb.EJBException
  {
      // id and configType are not copied, so the destination keeps its own id and type.
      pTo.setBody(this.getBody());
      pTo.setContentId(this.getContentId());
      pTo.setEnabledYn(this.isEnabledYn());
      pTo.setMimeType(this.getMimeType());
      pTo.setOtherContext(this.getOtherContext());
      pTo.setUrl(this.getUrl());
      pTo.setUrlYn(this.isUrlYn());
      pTo.setUserId(this.getUserId());
  }    
 
  /**
   * <p>
   *   See {@link #copyTo(ContentConfig)}
   * </p>
   */
  public void copyTo (ConfigurationObject pTo) 
    throws javax.ejb.EJBException
  {
    // First, check to see if this is a ContentConfig
    if (pTo instanceof ContentConfig)
      copyTo ((ContentConfig)pTo);
    else
    {
      // Set local values
     
      pTo.setEnabledYn(this.isEnabledYn());
      // When the target is a ConfigurationObject but not a ContentConfig, only enabledYn and
      // userId are copied.
      pTo.setUserId(this.getUserId());
    }
  }    
}
