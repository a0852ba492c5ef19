package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.PanelStackDefinition;
import atg.svc.framework.repository.beans.PanelStackDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * <p>The &lt;panelStackDefinitionFindByUserSiteIdAndPanelStackId&gt; tag finds a single
 * PanelStackDefinition entity in the repository for a given
 * application, user, and site identifier, and panel stack identifier.
 * The result is placed in a JSP page variable which may be used by other tags and in
 * JSP expressions. This tag invokes the PanelStackDefinitionHome.
 * findByUserSiteIdAndPanelStackId() method.</p>
 * 
 * <p>Example:</p>
 * <pre>&lt;panelStackDefinitionFindByUserSiteIdAndPanelStackId appId="<i>applicationId</i>" panelStackId="<i>panelStackId</i>" id="<i>pageVariable</i>" /&gt</pre>
 * or
 * <pre>
 *   &lt;panelStackDefinitionFindByUserSiteIdAndPanelStackId appId="<i>applicationId</i>" panelStackId="<i>panelStackId</i>"&gt
 *     &lt;bean:write name="<i>pageVariable</i>"&gt
 *   &/panelStackDefinitionFindByUserSiteIdAndPanelStackId
 * </pre>
 * 
 *
 * @beaninfo
 *   attribute: <html>
 *              The &lt;panelStackDefinitionFindByUserSiteIdAndPanelStackId&gt; tag finds a single
 *              PanelStackDefinition entity in the repository for a given
 *              application, user, and site identifier, and panel stack identifier.
 *              The result is placed in a JSP page variable which may be used by other tags and in
 *              JSP expressions. This tag invokes the PanelStackDefinitionHome.
 *              findByUserSiteIdAndPanelStackId() method.
 *              
 *              <BR><BR>Example:
 *              <pre>&lt;panelStackDefinitionFindByUserSiteIdAndPanelStackId appId="<i>applicationId</i>" panelStackId="<i>panelStackId</i>" id="<i>pageVariable</i>" /&gt</pre>
 *              or
 *              <pre>
 *                &lt;panelStackDefinitionFindByUserSiteIdAndPanelStackId appId="<i>applicationId</i>" panelStackId="<i>panelStackId</i>"&gt
 *                  &lt;bean:write name="<i>pageVariable</i>"&gt
 *                &/panelStackDefinitionFindByUserSiteIdAndPanelStackId
 *              </pre>
 *              </html>
 */
public class PanelStackDefinitionFindByUserSiteIdAndPanelStackIdTag
  extends PageVariableTagSupport{

  static public String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionFindByUserSiteIdAndPanelStackIdTag.java#2 $$Change: 768842 $";

  // TagExtraInfo ---------------------------------------------------------------------------------

  public static class TEI
    extends PageVariableTagSupport.TEI {

    /**
     * Must match the element name in the usage examples.
     */
    protected String getTagName() { return "panelStackDefinitionFindByUserSiteIdAndPanelStackId"; }
    /**
     * Typed as one PanelStackDefinition because the finder's single result is stored directly.
     * Change both together.
     */
    protected String getIdType(TagData pData) { return PanelStackDefinition.class.getName(); }

  } // End of TEI class.



  // Member variables -----------------------------------------------------------------------------

  /** Serialization version ID. */
  private static final long serialVersionUID = 1L;

  /**
   * Only appId and panelStackId are attributes. This tag passes no user or site value of its own.
   */
  private String mAppId;
  private String mPanelStackId;


  // Methods --------------------------------------------------------------------------------------

  // Common TLM.
  @Override
  public int doStartTag() throws JspException {

    // ObjectNotFoundException and FinderException are caught separately but end in the same
    // ContainerJspException, so a page cannot tell them apart.
    try {
    
    // The home is fetched per start tag rather than cached in the handler.
    PanelStackDefinitionHome lHome =
      ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();

    // appId comes before panelStackId. Both are Strings, so swapping them compiles but searches
    // the wrong key.
    setPageVariable(lHome.findByUserSiteIdAndPanelStackId(getAppId(), getPanelStackId()));

    // The body runs after the variable is set, so nested tags can read it.
    return EVAL_BODY_INCLUDE;
    } catch (ObjectNotFoundException e) { throw new ContainerJspException(e);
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
    // Set by the container before doStartTag. The value is stored as given, with no check.
    mAppId = pAppId;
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
	// The parent is reset first, then this tag's fields.
	super.release();
	// Both ids are cleared so the released handler holds neither.
	setAppId(null);
	setPanelStackId(null);	
}
}
