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
 * <p>The &lt;panelStackDefinitionFindByAppId&gt; tag finds all PanelStackDefinition entities in the
 * repository for a given application identifier  and places the results in a 
 * JSP page variable, which may then used by other tags and in JSP expressions.
 * PanelStackDefinitionHome.findByAppId() method.</p>
 * 
 * <p>Example:</p>
 * <pre>&lt;panelStackDefinitionFindByAppId appId="<i>appId</i>" id="<i>pageVariable</i>" /&gt;</pre>
 * or
 * <pre>
 *   &lt;panelStackDefinitionFindByAppId appId="<i>appId</i>"&gt
 *     &lt;bean:write name="<i>pageVariable</i>"&gt
 *   &/panelStackDefinitionFindByAppId
 * </pre>
 * 
 *
 * @beaninfo
 *   attribute: <html>
 *               The &lt;panelStackDefinitionFindByAppId&gt; tag finds all PanelStackDefinition entities in the
 *               repository for a given application identifier  and places the results in a 
 *               JSP page variable, which may then used by other tags and in JSP expressions.
 *               PanelStackDefinitionHome.findByAppId() method.
 *
 *              <BR><BR>Example:
 *              <PRE>&lt;panelStackDefinitionFindByAppId appId="<I>appId</I>" id="<I>pageVariable</I>" /&gt;</PRE>
 *              or
 *              <PRE>
 *              &lt;panelStackDefinitionFindByAppId appId="<I>appId</I>"&gt
 *                &lt;bean:write name="<I>pageVariable</I>"&gt
 *              &/panelStackDefinitionFindByAppId</PRE>
 *                
 *              </html>
 */
public class PanelStackDefinitionFindByAppIdTag
  extends PageVariableTagSupport{

  static public String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionFindByAppIdTag.java#2 $$Change: 768842 $";

  // TagExtraInfo ---------------------------------------------------------------------------------

  public static class TEI
    extends PageVariableTagSupport.TEI {

    /**
     * Must match the element name shown in the usage examples.
     */
    protected String getTagName() { return "panelStackDefinitionFindByAppId"; }
    /**
     * Collection matches what findByAppId hands to setPageVariable. Keep both in step if the
     * finder changes.
     */
    protected String getIdType(TagData pData) { return Collection.class.getName(); }

  } // End of TEI class.



  // Member variables -----------------------------------------------------------------------------

  /** Serialization version ID. */
  private static final long serialVersionUID = 1L;

  /**
   * Filled from the required appId attribute before doStartTag, and null again after release().
   */
  private String mAppId;


  // Methods --------------------------------------------------------------------------------------

  // Common TLM.
  @Override
  public int doStartTag() throws JspException {

    // Only FinderException is caught and rewrapped, since a checked exception other than
    // JspException cannot leave this method.
    try {
    
    PanelStackDefinitionHome lHome =
      ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();

    // Unlike the NoSiteId variant, this calls findByAppId. appId is forwarded without validation.
    setPageVariable(lHome.findByAppId(getAppId()));


    // EVAL_BODY_INCLUDE lets the body run with the variable already in place.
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

  @Override
  public void release() {
    // Parent state is reset before this tag's own attribute.
    super.release();
    // Drops the id so nothing from the last use lingers in the handler.
    setAppId(null);    
  }

}
