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
 * <p>The &lt;panelStackDefinitionFindByPrimaryKey&gt; tag uses a primary key (e.g.,
 * panel stack definition identifier) to retrieve a PanelStackDefinition entity from the
 * repository.  If successful, the results are placed in a JSP page variable, which
 * may then used by other tags and in JSP expressions.  This tag calls the
 * PanelStackDefinitionHome.findByPrimaryKey() method.</p>
 * 
 * <p>Example:</p>
 * <pre>&lt;panelStackDefinitionFindByPrimaryKey panelStackDefinitionId="<i>id</i>" id="<i>pageVariable</i>" /&gt;</pre>
 * or
 * <pre>
 *   &lt;panelStackDefinitionFindByPrimaryKey panelStackDefinitionId="<i>id</i>"&gt;
 *     &lt;bean:write name="<i>pageVariable</i>" /&gt;
 *   &lt;/panelStackDefinitionFindByPrimaryKey&gt;
 * </pre>
 * 
 *
 * @beaninfo
 *   attribute: <html>
 *               <div class="container">
 *                <p>The &lt;panelStackDefinitionFindByPrimaryKey&gt; tag uses a primary key (e.g.,
 *                  panel stack definition identifier) to retrieve a PanelStackDefinition entity from the
 *                  repository. If successful, the results are placed in a JSP page variable, which
 *                  may then used by other tags and in JSP expressions. This tag calls the
 *                  PanelStackDefinitionHome.findByPrimaryKey() method.</p>
 *
 *                <p>Example:</p>
 *
 *                <pre>&lt;panelStackDefinitionFindByPrimaryKey panelStackDefinitionId="<i>id</i>" id="<i>pageVariable</i>" /&gt;</pre>
 *              
 *               or
 *               <pre>
 *               &lt;panelStackDefinitionFindByPrimaryKey panelStackDefinitionId="<i>id</i>"&gt;
 *                 &lt;bean:write name="<i>pageVariable</i>" /&gt;
 *               &lt;/panelStackDefinitionFindByPrimaryKey&gt;
 *               </pre>
 *              </div>
 *              </html>
 */
public class PanelStackDefinitionFindByPrimaryKeyTag
  extends PageVariableTagSupport{

  static public String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionFindByPrimaryKeyTag.java#2 $$Change: 768842 $";

  // TagExtraInfo ---------------------------------------------------------------------------------

  /** TagExtraInfo. */
  public static class TEI
    extends PageVariableTagSupport.TEI {

    /**
     * Matches the element name used in the examples above.
     */
    protected String getTagName() { return "panelStackDefinitionFindByPrimaryKey"; }
    /**
     * Typed as one PanelStackDefinition because the result of findByPrimaryKey is stored directly.
     * Change both together.
     */
    protected String getIdType(TagData pData) { return PanelStackDefinition.class.getName(); }

  } // End of TEI class.



  // Member variables -----------------------------------------------------------------------------

  /** Serialization version ID. */
  private static final long serialVersionUID = 1L;

  /**
   * The only attribute. It is the primary key passed straight to findByPrimaryKey.
   */
  private String mPanelStackDefinitionId;


  // Methods --------------------------------------------------------------------------------------

  // Common TLM.
  @Override
  public int doStartTag() throws JspException {

    // FinderException is checked and doStartTag may only throw JspException, so it is wrapped
    // here.
    try {
    
    // Fetched per call rather than cached, so the handler holds no repository state.
    PanelStackDefinitionHome lHome =
      ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();

    // The id is passed unchecked, so a null or unknown id is left to the finder to handle.
    setPageVariable(lHome.findByPrimaryKey(getPanelStackDefinitionId()));

    // The body is evaluated with the variable already set, so nested tags can read it.
    return EVAL_BODY_INCLUDE;
    } catch (FinderException e) { throw new ContainerJspException(e);
    }
  }


  /**
   * Gets the unique identifier for the panel stack definition.
   * 
   * @beaninfo
   *   description: The unique identifier for the panel stack definition.
   *   attribute: true
   *   required: true
   *   rtexprvalue: true
   *
   * @return the unique identifier for the panel stack definition.
   */
  public String getPanelStackDefinitionId() {
    return mPanelStackDefinitionId;
  }

  /**
   * Sets the unique identifier for the panel stack definition.
   * 
   * @param pPanelStackDefinitionId The unique identifier for the panel stack definition.
   */
  public void setPanelStackDefinitionId(String pPanelStackDefinitionId) {
    mPanelStackDefinitionId = pPanelStackDefinitionId;
  }

  @Override
  public void release() {
    // The parent is reset first, then the id is dropped so nothing lingers after release.
    super.release();
    setPanelStackDefinitionId(null);    
  }

}
