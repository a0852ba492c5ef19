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
 * <p>The &lt;panelStackDefinitionFindByAppIdNoSiteId&gt; tag finds all PanelStackDefinition
 * entities in the repository for a given application and places the results in a
 * JSP page variable, which may then used by other tags and in JSP expressions.
 * PanelStackDefinitionHome.findByAppIdNoSiteId() method.</p>
 * 
 * <p>Example:</p>
 * <pre>&lt;panelStackDefinitionFindByAppIdNoSiteId appId="<i>applicationId</i>" id="<i>pageVariable</i>" /&gt</pre>
 * or
 * <pre>
 *   &lt;panelStackDefinitionFindByAppIdNoSiteId appId="<i>applicationId</i>"&gt
 *     &lt;bean:write name="<i>pageVariable</i>"&gt
 *   &/panelStackDefinitionFindByAppIdNoSiteId
 * </pre>
 * 
 *
 * @beaninfo
 *   attribute: <html>
 *               The &lt;panelStackDefinitionFindByAppIdNoSiteId&gt; tag finds all PanelStackDefinition
 *               entities in the repository for a given application and places the results in a
 *               JSP page variable, which may then used by other tags and in JSP expressions.
 *               PanelStackDefinitionHome.findByAppIdNoSiteId() method.
 *
 *               <BR><BR>Example:
 *               <PRE>&lt;panelStackDefinitionFindByAppIdNoSiteId appId="<I>applicationId</I>" id="<I>pageVariable</I>" /&gt
 *                
 *                or
 *               &lt;panelStackDefinitionFindByAppIdNoSiteId appId="<I>applicationId</I>"&gt
 *                 &lt;bean:write name="<I>pageVariable</I>"&gt
 *               &/panelStackDefinitionFindByAppIdNoSiteId</PRE>
 *              </html>
 */
public class PanelStackDefinitionFindByAppIdNoSiteIdTag
  extends PageVariableTagSupport{

  /**
   * Declared type of the page variable. findByAppIdNoSiteId returns a Collection, so the two must
   * change together or page code that casts the variable will fail.
   */
  static public String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionFindByAppIdNoSiteIdTag.java#2 $$Change: 768842 $";

  // TagExtraInfo ---------------------------------------------------------------------------------

  public static class TEI
    extends PageVariableTagSupport.TEI {

    protected String getTagName() { return "panelStackDefinitionFindByAppIdNoSiteId"; }
    protected String getIdType(TagData pData) { return Collection.class.getName(); }

  } // End of TEI class.



  // Member variables -----------------------------------------------------------------------------

  /** Serialization version ID. */
  private static final long serialVersionUID = 1L;

  private String  mAppId;


  // Methods --------------------------------------------------------------------------------------

  // Common TLM.
  @Override
  public int doStartTag() throws JspException {

    // FinderException is checked and doStartTag may only throw JspException, so it is wrapped;
    // unchecked failures pass through untouched.
    try {
    
    // The home is fetched on every start tag rather than kept in a field, so the handler carries
    // no repository state between uses.
    PanelStackDefinitionHome lHome =
      ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();

    // No site id is sent. appId goes to the finder as given, null included, with no check here.
    setPageVariable(lHome.findByAppIdNoSiteId(getAppId()));


    // The body is evaluated unbuffered after the variable is set, so nested tags can read it.
    return EVAL_BODY_INCLUDE;
    } catch (FinderException e) { throw new ContainerJspException(e);
    }
  }


  /**
   * Gets the Application Identifier.
   * 
   * @beaninfo
   *   description: The Application Identifier.
   *   attribute: true
   *   required: true
   *   rtexprvalue: true
   *
   * @return the Application Identifier.
   */
  public String getAppId() {
    return mAppId;
  }

  /**
   * Sets the Application Identifier.
   * 
   * @param pAppId The Application Identifier.
   */
  public void setAppId(String pAppId) {
    mAppId = pAppId;
  }

  @Override
  public void release() {
    super.release();
    // Clears the attribute so a released handler keeps no stale application id.
    setAppId(null);
  }

}
