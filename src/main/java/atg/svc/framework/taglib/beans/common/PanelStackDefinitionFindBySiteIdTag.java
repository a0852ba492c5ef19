package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.PanelStackDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * <p>The &lt;panelStackDefinitionFindBySiteId&gt; tag finds all PanelStackDefinition entities 
 * associated with the given application and site.  The result is placed in a JSP page variable,
 * which may then used by other tags and in JSP expressions.  This tag calls the
 * PanelStackDefinitionHome.findBySiteId() method.</p>
 * 
 * <p>Example:</p>
 * 
 * <pre>&lt;panelStackDefinitionFindBySiteId appId="<i>appId</i>" siteId="<i>siteId</i>" id="<i>pageVariable</i>" /&gt</pre>
 * or
 * <pre>
 *   &lt;panelStackDefinitionFindBySiteId appId="<i>appId</i>" siteId="<i>siteId</i>"&gt
 *     &lt;bean:write name="<i>pageVariable</i>"&gt
 *   &/panelStackDefinitionFindBySiteId
 * </pre>
 * 
 *
 * @beaninfo
 *   attribute: <html>
 *               The &lt;panelStackDefinitionFindBySiteId&gt; tag finds all PanelStackDefinition entities 
 *               associated with the given application and site.  The result is placed in a JSP page variable,
 *               which may then used by other tags and in JSP expressions.  This tag calls the
 *               PanelStackDefinitionHome.findBySiteId() method.
 *               
 *                <BR><BR>Example:
 *                
 *                <PRE>&lt;panelStackDefinitionFindBySiteId appId="<I>appId</I>" siteId="<I>siteId</I>" id="<I>pageVariable</I>" /&gt</PRE>
 *                or
 *                <PRE>&lt;panelStackDefinitionFindBySiteId appId="<I>appId</I>" siteId="<I>siteId</I>"&gt
 *                  &lt;bean:write name="<I>pageVariable</I>"&gt
 *                &/panelStackDefinitionFindBySiteId</PRE>
 *                
 *              </html>
 */
public class PanelStackDefinitionFindBySiteIdTag
  extends PageVariableTagSupport{

  static public String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionFindBySiteIdTag.java#2 $$Change: 768842 $";

  // TagExtraInfo ---------------------------------------------------------------------------------

  public static class TEI
    extends PageVariableTagSupport.TEI {

    /**
     * Kept identical to the element name in the examples.
     */
    protected String getTagName() { return "panelStackDefinitionFindBySiteId"; }
    /**
     * Collection matches what findBySiteId hands to setPageVariable. Keep them in step.
     */
    protected String getIdType(TagData pData) { return Collection.class.getName(); }

  } // End of TEI class.



  // Member variables -----------------------------------------------------------------------------

  /** Serialization version ID. */
  private static final long serialVersionUID = 1L;

  /**
   * appId and siteId are both required, and the finder receives them as a pair.
   */
  private String mAppId;
  private String mSiteId;


  // Methods --------------------------------------------------------------------------------------

  // Common TLM.
  @Override
  public int doStartTag() throws JspException {

    // FinderException is checked and doStartTag may only throw JspException, so it is wrapped.
    try {
    
    // Looked up on every call, so the handler keeps no repository reference.
    PanelStackDefinitionHome lHome =
      ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();

    // appId goes first and siteId second. Both are Strings, so swapping them compiles but queries
    // the wrong keys.
    setPageVariable(lHome.findBySiteId(getAppId(), getSiteId()));


    // The body is evaluated with the variable in place.
    return EVAL_BODY_INCLUDE;
    } catch (FinderException e) { throw new ContainerJspException(e);
    }
  }


  /**
   * Gets the unique identifier for the application.
   * 
   * @beaninfo
   *   description: The unique identifier for the application.
   *   attribute: true
   *   required: true
   *   rtexprvalue: true
   *
   * @return the unique identifier for this application.
   */
  public String getAppId() {
    return mAppId;
  }

  /**
   * Sets unique identifier for the application.
   * 
   * @param pAppId The unique identifier for the application.
   */
  public void setAppId(String pAppId) {
    mAppId = pAppId;
  }


  /**
   * Gets the unique identifier for the site.
   * 
   * @beaninfo
   *   description: The unique identifier for the site.
   *   attribute: true
   *   required: true
   *   rtexprvalue: true
   *
   * @return the unique identifier for the site.
   */
  public String getSiteId() {
    return mSiteId;
  }

  /**
   * Sets unique identifier for the site.
   * 
   * @param pSiteId The unique identifier for the site.
   */
  public void setSiteId(String pSiteId) {
    mSiteId = pSiteId;
  }


@Override
public void release() {
	// The parent is reset first, then this tag's fields.
	super.release();
	// Both ids are cleared so a released handler holds neither.
	setAppId(null);
	setSiteId(null);
}

}
