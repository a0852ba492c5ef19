package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.PanelStackDefinition;
import atg.svc.framework.repository.beans.PanelStackDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.List;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * <p>The &lt;panelStackDefinitionGetPanels&gt; tag obtains the
 * panels associated with a panel stack definition entity.
 * The result is placed in a JSP page variable which may
 * be used by other tags and in JSP expressions.
 * The tag invokes the
 * PanelStackDefinition.getPanels() method.</p>
 * 
 * <p>Example:</p>
 * <pre>&lt;panelStackDefinitionGetPanels panelStackDefinitionId="<i>panelStackDefinitionId</i>" id="<i>pageVariable</i>" /&gt</pre>
 * or
 * <pre>
 *   &lt;panelStackDefinitionGetPanels panelStackDefinitionId="<i>panelStackDefinitionId</i>"&gt
 *     &lt;bean:write name="<i>pageVariable</i>"&gt
 *   &/panelStackDefinitionGetPanels
 * </pre>
 * 
 *
 * @beaninfo
 *   attribute: <html>
 *               The &lt;panelStackDefinitionGetPanels&gt; tag obtains the
 *               panels associated with a panel stack definition entity.
 *               The result is placed in a JSP page variable which may
 *               be used by other tags and in JSP expressions.
 *               The tag invokes the
 *               PanelStackDefinition.getPanels() method.
 *               
 *               <BR><BR>Example:
 *               <PRE>&lt;panelStackDefinitionGetPanels panelStackDefinitionId="<I>panelStackDefinitionId</I>" id="<I>pageVariable</I>" /&gt</PRE>
 *               or
 *               <PRE>
 *                 &lt;panelStackDefinitionGetPanels panelStackDefinitionId="<I>panelStackDefinitionId</I>"&gt
 *                   &lt;bean:write name="<I>pageVariable</I>"&gt
 *                 &/panelStackDefinitionGetPanels
 *               </PRE>
 *                
 *              </html>
 */
public class PanelStackDefinitionGetPanelsTag
  extends PageVariableTagSupport{

  static public String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelStackDefinitionGetPanelsTag.java#2 $$Change: 768842 $";

  // TagExtraInfo ---------------------------------------------------------------------------------

  public static class TEI
    extends PageVariableTagSupport.TEI {

    /**
     * Kept equal to the element name in the examples.
     */
    protected String getTagName() { return "panelStackDefinitionGetPanels"; }
    /**
     * Declared as List to match what getPanels hands to setPageVariable. The two must agree.
     */
    protected String getIdType(TagData pData) { return List.class.getName(); }

  } // End of TEI class.



  // Member variables -----------------------------------------------------------------------------

  /** Serialization version ID. */
  private static final long serialVersionUID = 1L;

  /**
   * The definition's primary key. The panels are read from the entity it finds.
   */
  private String mPanelStackDefinitionId;


  // Methods --------------------------------------------------------------------------------------

  // Common TLM.
  @Override
  public int doStartTag() throws JspException {

    // Either lookup failure is wrapped in the same ContainerJspException, so callers see one
    // exception type.
    try {
    
    // Fetched on every start tag, so the handler keeps no repository state.
    PanelStackDefinitionHome lHome =
      ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getPanelStackDefinitionHome();

    // This is two steps: the definition is fetched first, and only its panels are exposed. The
    // entity itself is never stored.
    PanelStackDefinition lPanelStackDefinition =
      lHome.findByPrimaryKey(getPanelStackDefinitionId());

    // The panel list is stored before the body runs, so nested tags can iterate it.
    setPageVariable(lPanelStackDefinition.getPanels());

    // The body is evaluated unbuffered with the variable already set.
    return EVAL_BODY_INCLUDE;
    } catch (FinderException e) { throw new ContainerJspException(e);
    } catch (ObjectNotFoundException e) { throw new ContainerJspException(e);
    }
  }


  /**
   * Gets the unique identifier for the panel stack entity.
   * 
   * @beaninfo
   *   description: The unique identifier for the panel stack entity.
   *   attribute: true
   *   required: true
   *   rtexprvalue: true
   *
   * @return the unique identifier for the panel stack entity.
   */
  public String getPanelStackDefinitionId() {
    return mPanelStackDefinitionId;
  }

  /**
   * Sets the unique identifier for the panel stack entity.
   * 
   * @param pPanelStackDefinitionId The unique identifier for the panel stack entity.
   */
  public void setPanelStackDefinitionId(String pPanelStackDefinitionId) {
    mPanelStackDefinitionId = pPanelStackDefinitionId;
  }
@Override
public void release() {
	// The parent is cleared first, then this tag's id.
	super.release();
	// Drops the id so nothing from the last use stays in the handler.
	setPanelStackDefinitionId(null);	
}
}
