package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.ContentDefinition;

import javax.ejb.EJBException;

/**
 * PV interface for the ContentDefinition
 */
public interface ContentDefinition_PV
  extends ContentDefinition, FrameworkObject_PV
{
  /**
   * This constant hides any CLASS_VERSION reachable through ContentDefinition or
   * FrameworkObject_PV, so ContentDefinition_PV.CLASS_VERSION always resolves here. Implementing
   * classes inherit it as a static field. If a class also implements another interface that
   * declares CLASS_VERSION, the bare name becomes ambiguous and will not compile without
   * qualification. Being a constant, it is copied into readers at compile time, so they must be
   * rebuilt after a change.
   */
  public static final String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/classes/atg/svc/framework/repository/beans/pv/ContentDefinition_PV.java#2 $$Change: 768842 $";
  
  /* ------ Instance properties ------ */

  /**
   * @return body property.
   * @beany.property column="body"
   */
  public String getBody()
   throws EJBException;

  /**
   * @param pBody property.
   */
  public void setBody(String pBody)
   throws EJBException;

  /**
   * @return contentId property.
   * @beany.property column="content_id"
   */
  public String getContentId()
   throws EJBException;

  /**
   * @param pContentId property.
   */
  public void setContentId(String pContentId)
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
   * @return mimeType property.
   * @beany.property column="mime_type"
   */
  public String getMimeType()
   throws EJBException;

  /**
   * @param pMimeType property.
   */
  public void setMimeType(String pMimeType)
   throws EJBException;

  /**
   * @return otherContext property.
   * @beany.property column="other_context"
   */
  public String getOtherContext()
   throws EJBException;

  /**
   * @param pOtherContext property.
   */
  public void setOtherContext(String pOtherContext)
   throws EJBException;

  /**
   * @return url property.
   * @beany.property column="url"
   */
  public String getUrl()
   throws EJBException;

  /**
   * @param pUrl property.
   */
  public void setUrl(String pUrl)
   throws EJBException;

  /**
   * @return urlYn property.
   * @beany.property column="url_yn"
   */
  public boolean isUrlYn()
   throws EJBException;

  /**
   * @param pUrlYn property.
   */
  public void setUrlYn(boolean pUrlYn)
   throws EJBException;

  /**
   * Returns whether the removal flag is set.
   */
  public boolean isRemoved()
   throws EJBException;

  /**
   * Copy content pvs to instance of Content being copied.
   */
  public void copyTo(ContentDefinition pContentDef)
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
