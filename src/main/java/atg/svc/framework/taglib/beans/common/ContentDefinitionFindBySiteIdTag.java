package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ContentDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag finds a collection of ContentDefinitions via the findBySiteId method.
 * <dl>
 * <dt>Parameters:</dt>
 * <dd>
 *   <dl>
 * 	    <dt>appId</dt>
 *	    <dd>Application id for which to find content definitions</dd>
 *
 * 	    <dt>siteId</dt>
 *	    <dd>Site id for which to find content definitions</dd>
 *   </dl>
 * </dd>
 * <dt>Usage:</dt><dd><pre>
 * &lt;beans:contentDefinitionFindBySiteId appId="hs" siteId="als" id="content_id" /&gt;
 * </pre></dd>
 * </dl>
 *
 * @see atg.svc.framework.repository.beans.ContentDefinition
 * @see atg.svc.framework.repository.beans.ContentDefinitionHome
 *
 * @beaninfo
 *   attribute: isContainer true
 *   description: Finds a collection of Content Definitions for the specified application and site
 *
 */
public class ContentDefinitionFindBySiteIdTag extends PageVariableTagSupport {
  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/ContentDefinitionFindBySiteIdTag.java#2 $$Change: 768842 $";


  /**
   * @serial
   */
  private static final long serialVersionUID = 1L;

  /**
   * The id of the application
   */
  private String mAppId;

  /**
   * The site id
   */
  private String mSiteId;

  /**
   * Empty constructor
   */
  public ContentDefinitionFindBySiteIdTag() {
    super();
  }

  /**
   * Tag implementation
   */
  public int doStartTag() throws JspException {
    try {
      ContentDefinitionHome contentDefinitionHome =
        ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome();
      // The app and site ids are passed unchecked, and unset attributes arrive as null. The
      // collection found becomes the page variable named by id.
      this.setPageVariable(contentDefinitionHome.findBySiteId(getAppId(), getSiteId()));
    } catch (FinderException fe) {
      // A failed search surfaces as a JspException, and the page variable is not set.
      throw new ContainerJspException(fe);
    }
    // The body is evaluated into the current output, with the collection already available.
    return EVAL_BODY_INCLUDE;
  }

  /**
   * Return the searched for application id
   * @beaninfo description: application id of findBySiteId
   * @return
   */
  public String getAppId() {
    return mAppId;
  }

  /**
   * Set the application id to be used for the finder method
   * @param pAppId
   */
  public void setAppId(String pAppId) {
    mAppId = pAppId;
  }

  /**
   * Return the searched for site id
   * @beaninfo description: site id of findBySiteId
   * @return
   */
  public String getSiteId() {
    return mSiteId;
  }

  /**
   * Set the site id to be used for the finder method
   * @param pSiteId
   */
  public void setSiteId(String pSiteId) {
    mSiteId = pSiteId;
  }

  /**
   * Releases the tag
   */
  @Override
  public void release() {
    super.release();
    // Both ids are cleared after the base release so the handler keeps neither from an earlier
    // use.
    setAppId(null);
    setSiteId(null);
  }


  /**
   * Tag extra info describing the page variable
   */
  public static class TEI extends PageVariableTagSupport.TEI {
    protected String getTagName() {
      return "contentDefinitionFindBySiteId";
    }

    protected String getIdType(TagData pData) {
      // Must stay Collection, since findBySiteId yields many content definitions. The
      // app-plus-site-plus-content finder declares a single ContentDefinition instead.
      return Collection.class.getName();
    }
  }
}
