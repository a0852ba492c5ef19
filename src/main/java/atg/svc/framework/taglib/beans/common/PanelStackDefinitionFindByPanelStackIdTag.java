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
 * <p>The &lt;panelStackDefinitionFindByPanelStackId&gt; tag uses a panel stack identifier as a
 * query key to retrieve a PanelStackDefinition entity from the repository.  If successful,
 * the results are placed in a JSP page variable, which may then used by other tags and
 * in JSP expressions.
 * PanelStackDefinitionHome.findByPanelStackId() method.</p>
 * 
 * <p>Example:</p>
 * <pre>&lt;panelStackDefinitionFindByPanelStackId panelStackId="<i>panelStackId</i>" appId="<i>appId</i>" id="<i>pageVariable</i>" /&gt</pre>
 * or
 * <pre>
 *   &lt;panelStackDefinitionFindByPanelStackId panelStackId="<i>panelStackId</i>" appId="<i>appId</i>"&gt
 *     &lt;bean:write name="<i>pageVariable</i>"&gt
 *   &/panelStackDefinitionFindByPanelStackId
 * </pre>
 * 
 *
 * @beaninfo
 *   attribute: <html>
 *               The &lt;panelStackDefinitionFindByPanelStackId&gt; tag uses a panel stack identifier as a
 *               query key to retrieve a PanelStackDefinition entity from the repository.  If successful,
 *               the results are placed in a JSP page variable, which may then used by other tags and
 *               in JSP expressions.
 *               PanelStackDefinitionHome.findByPanelStackId() method.
 *
 *               <BR><BR>Example:
 *               <PRE>&lt;panelStackDefinitionFindByPanelStackId panelStackId="<I>panelStackId</I>" appId="<I>appId</I>" id="<I>pageVariable</I>" /&gt</PRE>
 *               or
 *               <PRE>
 *                 &lt;panelStackDefinitionFindByPanelStackId panelStackId="<I>panelStackId</I>" appId="<I>appId</I>"&gt
 *                   &lt;bean:write name="<I>pageVariable</I>"&gt
 *                 &/panelStackDefinitionFindByPanelStackId</PRE>
 *                
 *              </html>
 */
public class PanelStackDefinitionFindByPanelStackIdTag
  extends PageVariableTagSupport{

  static public String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionFindByPanelStackIdTag.java#2 $$Change: 768842 $";

  // TagExtraInfo ---------------------------------------------------------------------------------

  /** TagExtraInfo. */
  public static class TEI
    extends PageVariableTagSupport.TEI {

    /**
     * Kept equal to the element name in the examples above.
     */
    protected String getTagName() { return "panelStackDefinitionFindByPanelStackId"; }
    /**
     * The variable is typed as a single PanelStackDefinition. The result of findByPanelStackId is
     * what gets stored, so the two must agree.
     */
    protected String getIdType(TagData pData) { return PanelStackDefinition.class.getName(); }

  } // End of TEI class.



  // Member variables -----------------------------------------------------------------------------

  /** Serialization version ID. */
  private static final long serialVersionUID = 1L;

  /**
   * Both fields are required attributes and are passed together. Neither is validated here.
   */
  private String mAppId;
  private String mPanelStackId;


  // Methods --------------------------------------------------------------------------------------

  // Common TLM.
  @Override
  public int doStartTag() throws JspException {

    // FinderException is checked and cannot leave doStartTag as is, so it is wrapped in
    // ContainerJspException.
    try {
    
    // The home is looked up on each start tag, so no repository reference is kept between uses.
    PanelStackDefinitionHome lHome =
      ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();

    // Argument order is appId, then panelStackId. Both are Strings, so swapping them still
    // compiles but queries the wrong key.
    setPageVariable(lHome.findByPanelStackId(getAppId(), getPanelStackId()));

    // The body runs after the variable is set, so nested tags can use it.
    return EVAL_BODY_INCLUDE;
    } catch (FinderException e) { throw new ContainerJspException(e);
    }
  }


  /**
   * Gets the unique identifier for this application.
   * 
   * @beaninfo
   *   description: The unique identifier for this application.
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
   * Sets unique identifier for this application.
   * 
   * @param pAppId The unique identifier for this application.
   */
  public void setAppId(String pAppId) {
    mAppId = pAppId;
  }


  /**
   * Gets the panel stack identifier.
   * 
   * @beaninfo
   *   description: The panel stack identifier.
   *   attribute: true
   *   required: true
   *   rtexprvalue: true
   *
   * @return the panel stack identifier.
   */
  public String getPanelStackId() {
    return mPanelStackId;
  }

  /**
   * Sets the panel stack identifier.
   * 
   * @param pPanelStackId The panel stack identifier.
   */
  public void setPanelStackId(String pPanelStackId) {
    mPanelStackId = pPanelStackId;
  }

  @Override
  public void release() {
    // The parent is cleared first, then both attributes, so a released handler holds neither id.
    super.release();
    setAppId(null);
    setPanelStackId(null);
  }

}
