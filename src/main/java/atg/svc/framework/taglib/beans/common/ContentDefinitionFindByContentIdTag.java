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
 * This tag finds a ContentDefinition via the finder method 'findByContentId'.
 * <dl>
 * <dt>Parameters:</dt>
 * <dd>
 *   <dl>
 * 	    <dt>appId</dt>
 *	    <dd>Application id for which to find a content definition</dd>
 *
 *      <dt>contentId</dt>
 *      <dd>Content id</dd>
 *   </dl>
 * </dd>
 * <dt>Usage:</dt><dd><pre>
 * &lt;beans:contentDefinitionFindByContentId appId="hs" contentId="content1" id="content_def" /&gt;
 * content_def will be availabe to include at the next level
 * </pre></dd>
 * </dl>
 *
 * @see atg.svc.framework.repository.beans.ContentDefinition
 * @see atg.svc.framework.repository.beans.ContentDefinitionHome
 *
 * @beaninfo
 *   attribute: isContainer true
 *   description: Finds a ContentDefinition for the specified application and content
 */
public class ContentDefinitionFindByContentIdTag extends PageVariableTagSupport {
  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/ContentDefinitionFindByContentIdTag.java#2 $$Change: 768842 $";


  /**
   * @serial
   */
  private static final long serialVersionUID = 1L;

  /**
   * The id of the application
   */
  private String mAppId;

  /**
   * The content id
   */
  private String mContentId;

  /**
   * Empty constructor
   */
  public ContentDefinitionFindByContentIdTag() {
    super();
  }

  /**
   * Tag implementation
   */
  public int doStartTag() throws JspException {
    try {
      ContentDefinitionHome contentDefinitionHome =
        ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome();
      // Both ids are passed unchecked, and an attribute left unset arrives at the finder as null.
      // The single definition found becomes the page variable named by id.
      this.setPageVariable(contentDefinitionHome.findByContentId(getAppId(), getContentId()));
    } catch (FinderException fe) {
      // A failed lookup, including missing content, surfaces as a JspException. The page variable
      // is not set.
      throw new ContainerJspException(fe);
    }
    // The body runs directly into the current output and can use content_def as in the usage
    // above.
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
   * Return the searched for content id
   * @beaninfo description: content id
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
    // Both ids are cleared after the base release so a later use of this handler starts empty.
    setContentId(null);
  }


  /**
   * Tag extra info describing the page variable
   */
  public static class TEI extends PageVariableTagSupport.TEI {
    protected String getTagName() {
      return "contentDefinitionFindByContentId";
    }

    protected String getIdType(TagData pData) {
      // This is a single ContentDefinition, unlike the app and site finders, which declare
      // Collection.
      return ContentDefinition.class.getName();
    }
  }
}
