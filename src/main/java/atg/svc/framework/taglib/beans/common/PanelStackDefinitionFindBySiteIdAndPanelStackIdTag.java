package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.PanelStackDefinition;
import atg.svc.framework.repository.beans.PanelStackDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * <p>The &lt;panelStackDefinitionFindBySiteIdAndPanelStackId&gt; tag finds a single
 * PanelStackDefinition entity in the repository for a given
 * application, site, and panel stack ids, and places the result
 * in a JSP page variable, which may then used by other tags and
 * in JSP expressions. This tag invokes the
 * PanelStackDefinitionHome.findBySiteIdAndPanelStackId() method.</p>
 * 
 * <p>Example:</p>
 * <pre>&lt;panelStackDefinitionFindBySiteIdAndPanelStackId appId="<i>applicationId</i>" siteId="<i>siteId</i>" panelStackId="<i>panelStackId</i>" id="<i>pageVariable</i>" /&gt</pre>
 * or
 * <pre>
 *   &lt;panelStackDefinitionFindBySiteIdAndPanelStackId appId="<i>applicationId</i>" siteId="<i>siteId</i>" panelStackId="<i>panelStackId</i>" id="<i>pageVariable</i>"&gt
 *     &lt;bean:write name="<i>pageVariable</i>"&gt
 *   &/panelStackDefinitionFindBySiteIdAndPanelStackId
 * </pre>
 * 
 *
 * @beaninfo
 *   attribute: <html>
 *               The &lt;panelStackDefinitionFindBySiteIdAndPanelStackId&gt; tag finds a single
 *               PanelStackDefinition entity in the repository for a given
 *               application, site, and panel stack ids, and places the result
 *               in a JSP page variable, which may then used by other tags and
 *               in JSP expressions. This tag invokes the
 *               PanelStackDefinitionHome.findBySiteIdAndPanelStackId() method.
 *              
 *              <BR><BR>Example:
 *              <PRE>&lt;panelStackDefinitionFindBySiteIdAndPanelStackId appId="<I>applicationId</I>" siteId="<I>siteId</I>" panelStackId="<I>panelStackId</I>" id="<I>pageVariable</I>" /&gt</PRE>
 *              or
 *              <PRE>
 *                &lt;panelStackDefinitionFindBySiteIdAndPanelStackId appId="<I>applicationId</I>" siteId="<I>siteId</I>" panelStackId="<I>panelStackId</I>" id="<I>pageVariable</I>"&gt
 *                  &lt;bean:write name="<I>pageVariable</I>"&gt
 *                &/panelStackDefinitionFindBySiteIdAndPanelStackId</PRE>
 *              </html>
 */
public class PanelStackDefinitionFindBySiteIdAndPanelStackIdTag
  extends PageVariableTagSupport{

  static public String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionFindBySiteIdAndPanelStackIdTag.java#2 $$Change: 768842 $";

  // TagExtraInfo ---------------------------------------------------------------------------------

  public static class TEI
    extends PageVariableTagSupport.TEI {

    /**
     * Must equal the element name in the usage examples.
     */
    protected String getTagName() { return "panelStackDefinitionFindBySiteIdAndPanelStackId"; }
    /**
     * Typed as a single PanelStackDefinition. The finder's result is stored as is, so its return
     * type and this must agree.
     */
    protected String getIdType(TagData pData) { return PanelStackDefinition.class.getName(); }

  } // End of TEI class.



  // Member variables -----------------------------------------------------------------------------

  /** Serialization version ID. */
  private static final long serialVersionUID = 1L;

  /**
   * All three ids are required attributes and are sent to one finder call together.
   */
  private String mAppId;
  private String mSiteId;
  private String mPanelStackId;



  // Methods --------------------------------------------------------------------------------------

  // Common TLM.
  @Override
  public int doStartTag() throws JspException {

    // FinderException is checked and cannot leave doStartTag unwrapped, so it becomes a
    // ContainerJspException.
    try {
    
    // The home is fetched on every start tag rather than held in a field, so no repository state
    // outlives a use.
    PanelStackDefinitionHome lHome =
      ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();
    // Order is appId, siteId, panelStackId. All three are Strings, so a transposed pair compiles
    // and silently looks up the wrong definition.
    setPageVariable(lHome.findBySiteIdAndPanelStackId(getAppId(), getSiteId(), getPanelStackId()));

    // The body runs unbuffered after the variable is stored.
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
   * @return the unique identifier for the application.
   */
  public String getAppId() {
    return mAppId;
  }

  /**
   * Sets the unique identifier for the application.
   * 
   * @param pAppId The unique identifier for the application.
   */
  public void setAppId(String pAppId) {
    // Set by the container from the page before doStartTag. The value is stored exactly as given.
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
   * Sets the unique identifier for the site.
   * 
   * @param pSiteId The unique identifier for the site.
   */
  public void setSiteId(String pSiteId) {
    mSiteId = pSiteId;
  }


  /**
   * Gets the unique identifier for the panel stack.
   * 
   * @beaninfo
   *   description: The unique identifier for the panel stack.
   *   attribute: true
   *   required: true
   *   rtexprvalue: true
   *
   * @return the unique identifier for the panel stack.
   */
  public String getPanelStackId() {
    return mPanelStackId;
  }

  /**
   * Sets the unique identifier for the panel stack.
   * 
   * @param pPanelStackId The unique identifier for the panel stack.
   */
  public void setPanelStackId(String pPanelStackId) {
    mPanelStackId = pPanelStackId;
  }

  @Override
  public void release() {
    // Parent state is cleared before this tag's own fields.
    super.release();
    // Every attribute field is reset. A new attribute needs a matching line here, or its value
    // survives release().
    setAppId(null);
    setSiteId(null);
    setPanelStackId(null);
  }

}
