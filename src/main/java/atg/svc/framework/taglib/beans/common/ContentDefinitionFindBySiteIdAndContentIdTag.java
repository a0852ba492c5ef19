package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ContentDefinition;
import atg.svc.framework.repository.beans.ContentDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag finds a ContentDefinition via the finder method 'findBySiteIdAndContentId'.
 * <dl>
 * <dt>Parameters:</dt>
 * <dd>
 *   <dl>
 * 	    <dt>appId</dt>
 *	    <dd>Application id for which to find a content definition</dd>
 *
 * 	    <dt>siteId</dt>
 *	    <dd>Site id for which to find a content definition</dd>
 *
 *      <dt>contentId</dt>
 *      <dd>Content id</dd>
 *   </dl>
 * </dd>
 * <dt>Usage:</dt><dd><pre>
 * &lt;beans:contentDefinitionFindBySiteIdAndContentId appId="hs" siteId="als" contentId="content1" id="content_def" /&gt;
 * content_def will be availabe to include at the next level
 * </pre></dd>
 * </dl>
 *
 * @see atg.svc.framework.repository.beans.ContentDefinition
 * @see atg.svc.framework.repository.beans.ContentDefinitionHome
 *
 * @beaninfo
 *   attribute: isContainer true
 *   description: Finds a ContentDefinition for the specified application, site and content
 */
public class ContentDefinitionFindBySiteIdAndContentIdTag extends PageVariableTagSupport {
  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/ContentDefinitionFindBySiteIdAndContentIdTag.java#2 $$Change: 768842 $";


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
   * The content id
   */
  private String mContentId;

  /**
   * Empty constructor
   */
  public ContentDefinitionFindBySiteIdAndContentIdTag() {
    super();
  }

  /**
   * Tag implementation
   */
  public int doStartTag() throws JspException {
    try {
      ContentDefinitionHome contentDefinitionHome =
        ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome();
      // All three ids go to the finder in the order app, site, content, and that order must match
      // the finder's parameters. Any attribute left unset is passed as null.
      this.setPageVariable(contentDefinitionHome.findBySiteIdAndContentId(
        getAppId(), getSiteId(), getContentId()));
    } catch (FinderException fe) {
      // A failed lookup surfaces as a JspException, and the page variable is not set.
      throw new ContainerJspException(fe);
    }
    // The body is included directly and sees the definition through the id variable.
    return EVAL_BODY_INCLUDE;
  }

  /**
   * Return the searched for application id
   * @beaninfo description: the application id
   * @return
   */
  public String getAppId() {
    return mAppId;
  }

  /**
   * Set the application id
   * @param pAppId
   */
  public void setAppId(String pAppId) {
    mAppId = pAppId;
  }

  /**
   * Return the searched for site id
   * @beaninfo description: site id of findBySiteIdAndContentId
   * @return
   */
  public String getSiteId() {
    return mSiteId;
  }

  /**
   * Set the the site id to be used for the finder method
   * @param pSiteId
   */
  public void setSiteId(String pSiteId) {
    mSiteId = pSiteId;
  }

  /**
   * Return the searched for content id
   * @beaninfo description: content id of findBySiteIdAndContentId
   * @return
   */
  public String getContentId() {
    return mContentId;
  }

  /**
   * Set the content id
   * @param pContentId
   */
  public void setContentId(String pContentId) {
    mContentId = pContentId;
  }

  /**
   * Releases the tag
   */
  @Override
  public void release() {
    super.release();
    setAppId(null);
    // All three ids are cleared after the base release so no value carries over to a later use of
    // this handler.
    setSiteId(null);
    setContentId(null);
  }


  /**
   * Tag extra info describing the page variable
   */
  public static class TEI extends PageVariableTagSupport.TEI {
    protected String getTagName() {
      return "contentDefinitionFindBySiteIdAndContentId";
    }

    protected String getIdType(TagData pData) {
      // The page variable holds one ContentDefinition. The site-only finder declares Collection
      // instead.
      return ContentDefinition.class.getName();
    }
  }
}
