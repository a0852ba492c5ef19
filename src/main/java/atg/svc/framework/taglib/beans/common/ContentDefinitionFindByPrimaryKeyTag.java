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
 * This tag finds a ContentDefinition via the finder method 'findByPrimaryKey'.
 * <dl>
 * <dt>Parameters:</dt>
 * <dd>
 *   <dl>
 * 	    <dt>contentDefinitionId</dt>
 *	    <dd>Primary key</dd>
 *   </dl>
 * </dd>
 * <dt>Usage:</dt><dd><pre>
 * &lt;beans:contentDefinitionFindByPrimaryKey contentDefinitionId="content_def_id" id="content_def" /&gt;
 * will be availabe to include at the next level
 * </pre></dd>
 * </dl>
 *
 * @see atg.svc.framework.repository.beans.ContentDefinition
 * @see atg.svc.framework.repository.beans.ContentDefinitionHome
 *
 * @beaninfo
 *   attribute: isContainer true
 *   description: Finds a ContentDefinition via its primary key
 */
public class ContentDefinitionFindByPrimaryKeyTag extends PageVariableTagSupport {
  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/ContentDefinitionFindByPrimaryKeyTag.java#2 $$Change: 768842 $";

  /**
   * @serial
   */
  private static final long serialVersionUID = 1L;


  /**
   * The primary key
   */
  private String mContentDefinitionId;

  /**
   * Empty constructor
   */
  public ContentDefinitionFindByPrimaryKeyTag() {
    super();
  }

  /**
   * Tag implementation
   */
  public int doStartTag() throws JspException {
    try {
      ContentDefinitionHome contentDefinitionHome =
        ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome();
      // The primary key is passed as given, with no parsing or null check. The single definition
      // found becomes the page variable named by id.
      this.setPageVariable(contentDefinitionHome.findByPrimaryKey(getContentDefinitionId()));
    } catch (FinderException fe) {
      // A missing or unreadable key surfaces as a JspException, and the page variable is not set.
      throw new ContainerJspException(fe);
    }
    // The body is included unbuffered, with the page variable already set.
    return EVAL_BODY_INCLUDE;
  }

  /**
   * Return the primary key
   * @beaninfo description: primary key
   * @return
   */
  public String getContentDefinitionId() {
    return mContentDefinitionId;
  }

  /**
   * Set the primary key
   * @param pContentDefinitionId
   */
  public void setContentDefinitionId(String pContentDefinitionId) {
    mContentDefinitionId = pContentDefinitionId;
  }

  /**
   * Releases the tag
   */
  @Override
  public void release() {
    super.release();
    // The key is cleared after the base release so the handler keeps none from an earlier use.
    setContentDefinitionId(null);
  }


  /**
   * Tag extra info describing the page variable
   */
  public static class TEI extends PageVariableTagSupport.TEI {
    protected String getTagName() {
      return "contentDefinitionFindByPrimaryKey";
    }

    protected String getIdType(TagData pData) {
      // A lookup by primary key yields one definition, so the variable is typed ContentDefinition
      // and not Collection.
      return ContentDefinition.class.getName();
    }
  }
}
