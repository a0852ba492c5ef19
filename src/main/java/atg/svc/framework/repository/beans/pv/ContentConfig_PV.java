package atg.svc.framework.repository.beans.pv;

import atg.svc.framework.repository.beans.ContentConfig;

import javax.ejb.EJBException;

/**
 * Methods to be added to the PV interface that are not generated.
 * @beany.itempv name="contentConfigPV" itemdescriptor="contentConfig" primarykey-component="id" initializable=1 removable=1
 * @beany.cmp name="contentConfig" contextname=true
 */
public interface ContentConfig_PV
  extends ContentConfig, ConfigurationObject_PV
{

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
   * Copy the PV properties to the attached object.
   */
  public void copyTo(ContentConfig pContentConfig)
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
