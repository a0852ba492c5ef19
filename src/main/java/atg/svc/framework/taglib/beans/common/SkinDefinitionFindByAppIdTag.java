package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.SkinDefinitionHome;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * <p>The &lt;skinDefinitionFindByAppId&gt; tag finds all SkinDefinition entities
 * in the repository for a given application identifier  and places the results in a 
 * JSP page variable, which may then used by other tags and in JSP expressions.
 * SkinDefinitionHome.findByAppId() method.</p>
 * 
 * <p>Example:</p>
 * <pre>&lt;skinDefinitionFindByAppId appId="<i>appId</i>" id="<i>pageVariable</i>" /&gt;</pre>
 * or
 * <pre>
 *   &lt;skinDefinitionFindByAppId appId="<i>appId</i>"&gt
 *     &lt;bean:write name="<i>pageVariable</i>"&gt
 *   &/skinDefinitionFindByAppId
 * </pre>
 * 
 *
 * @beaninfo
 *   attribute: <html>
 *               The &lt;skinDefinitionFindByAppId&gt; tag finds all SkinDefinition entities
 *               in the repository for a given application identifier  and places the results in a 
 *               JSP page variable, which may then used by other tags and in JSP expressions.
 *               SkinDefinitionHome.findByAppId() method.
 *              
 *              <BR><BR>Example:
 *              <PRE>&lt;skinDefinitionFindByAppId appId="<I>appId</I>" id="<I>pageVariable</I>" /&gt;</PRE>
 *              or
 *              <PRE>
 *              &lt;skinDefinitionFindByAppId appId="<I>appId</I>"&gt
 *                &lt;bean:write name="<I>pageVariable</I>"&gt
 *              &/skinDefinitionFindByAppId</PRE>
 *                
 *              </html>
 */
public class SkinDefinitionFindByAppIdTag
  extends PageVariableTagSupport{

  static public String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/SkinDefinitionFindByAppIdTag.java#2 $$Change: 768842 $";

  // TagExtraInfo ---------------------------------------------------------------------------------

  public static class TEI
    extends PageVariableTagSupport.TEI {

    /**
     * Kept identical to the element name in the examples.
     */
    protected String getTagName() { return "skinDefinitionFindByAppId"; }
    /**
     * Collection matches the result of findByAppId that is stored below. Change both together.
     */
    protected String getIdType(TagData pData) { return Collection.class.getName(); }

  } // End of TEI class.



  // Member variables -----------------------------------------------------------------------------

  /** Serialization version ID. */
  private static final long serialVersionUID = 1L;

  /**
   * Filled from the required appId attribute, and null again after release().
   */
  private String mAppId;


  // Methods --------------------------------------------------------------------------------------

  // Common TLM.
  @Override
  public int doStartTag() throws JspException {

    // FinderException is checked and cannot leave doStartTag unwrapped, so it becomes a
    // ContainerJspException.
    try {
    
    // The home is looked up per call rather than cached.
    SkinDefinitionHome lHome =
      ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getSkinDefinitionHome();

    // appId is forwarded unchecked. The finder decides what a null or unknown id produces.
    setPageVariable(lHome.findByAppId(getAppId()));


    // EVAL_BODY_INCLUDE runs the body with the variable in place.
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
    super.release();
    // Drops the id so nothing from the last use lingers in the handler.
    setAppId(null);  
  }

}
