/*
 * Declares the local EJB view of a content definition. It has String get and set pairs for body,
 * contentId, id, mimeType, otherContext and url, and a boolean urlYn. It also has a removal flag,
 * a copy of state into another instance, and methods to prepare and write that state. The same
 * property names appear among ContentConfig's bean descriptors, which add configType, enabledYn
 * and userId.
 */
package atg.svc.framework.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

public interface ContentDefinition 
  extends EJBLocalObject
          , FrameworkObject
{
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/ContentDefinition.java#2 $$Change: 768842 $";

  /**
   * EJBException is unchecked, so these throws clauses document the exception rather than force
   * callers to handle it. _isMutable omits the clause but can throw it just the same.
   */
  public String getBody()
    throws EJBException;

  public void setBody(String pBody)
    throws EJBException;

  public String getContentId()
    throws EJBException;

  public void setContentId(String pContentId)
    throws EJBException;

  public String getId()
    throws EJBException;

  public void setId(String pId)
    throws EJBException;

  public String getMimeType()
    throws EJBException;

  public void setMimeType(String pMimeType)
    throws EJBException;

  public String getOtherContext()
    throws EJBException;

  public void setOtherContext(String pOtherContext)
    throws EJBException;

  public String getUrl()
    throws EJBException;

  public void setUrl(String pUrl)
    throws EJBException;

  public boolean isUrlYn()
    throws EJBException;

  public void setUrlYn(boolean pUrlYn)
    throws EJBException;

  //-------------------------------------
  // remove method
  //-------------------------------------
  public boolean isRemoved()
    throws EJBException;

  //-------------------------------------
  // instance data access methods
  //-------------------------------------
  public void copyTo(ContentDefinition pInstance)
    throws EJBException;

  public void writeInstance()
    throws EJBException;

  public void prepareInstanceForWrite()
    throws EJBException;

  public boolean _isMutable();

} // end of atg.svc.framework.repository.beans.ContentDefinition interface
