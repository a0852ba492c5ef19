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
 * This tag finds a collection of ContentDefinitions via the finder method 'findByAppId'.
 * <dl>
 * <dt>Parameters:</dt>
 * <dd>
 *   <dl>
 * 	    <dt>appId</dt>
 *	    <dd>Application id in which to find content definitions</dd>
 *   </dl>
 * </dd>
 * <dt>Usage:</dt><dd><pre>
 * &lt;beans:contentDefinitionFindByAppId appId="hs" id="content_id" /&gt;
 * will be availabe to include at the next level
 * </pre></dd>
 * </dl>
 *
 * @see atg.svc.framework.repository.beans.ContentDefinition
 * @see atg.svc.framework.repository.beans.ContentDefinitionHome
 *
 * @beaninfo
 *   attribute: isContainer true
 *   description: Finds ContentDefinitions for the specified application
 */
public class ContentDefinitionFindByAppIdTag extends PageVariableTagSupport {
  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/ContentDefinitionFindByAppIdTag.java#2 $$Change: 768842 $";

  /**
   * @serial
   */
  private static final long serialVersionUID = 1L;

  /**
   * The id of the application to search
   */
  private String mAppId;



  /**
   * Empty constructor
   */
  public ContentDefinitionFindByAppIdTag() {
    super();
  }

  /**
   * Tag implementation
   */
  public int doStartTag() throws JspException {
    try {
      ContentDefinitionHome contentDefinitionHome =
        ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome();
      // The app id is passed unchecked, and it is null if the attribute was never set. The
      // collection found becomes the page variable named by id.
      this.setPageVariable(contentDefinitionHome.findByAppId(getAppId()));
    } catch (FinderException fe) {
      // Finder failures are rethrown as a JspException for the page's error handling. The page
      // variable is not set in that case.
      throw new ContainerJspException(fe);
    }
    // The body is evaluated straight into the current output, with the collection already in
    // place.
    return EVAL_BODY_INCLUDE;
  }

  /**
   * Return the searched for application id
   * @beaninfo description: application id of findByAppId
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
   * Releases the tag
   */
  @Override
  public void release() {
    super.release();
    // Cleared after the base release so the handler keeps no app id from an earlier use.
    setAppId(null);
  }


  /**
   * Tag extra info describing the page variable
   */
  public static class TEI extends PageVariableTagSupport.TEI {
    protected String getTagName() {
      return "contentDefinitionFindByAppId";
    }

    protected String getIdType(TagData pData) {
      // Must stay Collection, since findByAppId yields many content definitions.
      return Collection.class.getName();
    }
  }
}
