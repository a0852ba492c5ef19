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
 * <p>The &lt;skinDefinitionFindByAppIdAndEnabled&gt; tag finds all matching SkinDefinition
 * entities in the repository for a given application id and enabled  
 * and places the results in a JSP page variable, which may then used by other tags 
 * and in JSP expressions. This tag calls the SkinDefinitionHome.findByAppIdAndEnabled() method.</p>
 * 
 * <p>Example:</p>
 * <pre>&lt;skinDefinitionFindByAppIdAndEnabled appId="<i>applicationId</i>" enabledYn="true|false" id="<i>pageVariable</i>" /&gt</pre>
 * or
 * <pre>
 *   &lt;skinDefinitionFindByAppIdAndEnabled appId="<i>applicationId</i>" enabledYn="true|false" id="<i>pageVariable</i>"&gt
 *     &lt;bean:write name="<i>pageVariable</i>"&gt
 *   &/skinDefinitionFindByAppIdAndEnabled
 * </pre>
 * 
 *
 * @beaninfo
 *   attribute: <html>
 *               The &lt;skinDefinitionFindByAppIdAndEnabled&gt; tag finds all matching SkinDefinition
 *               entities in the repository for a given application id and enabled  
 *               and places the results in a JSP page variable, which may then used by other tags 
 *               and in JSP expressions. This tag calls the SkinDefinitionHome.findByAppIdAndEnabled() method.
 *               
 *               <BR><BR>Example:
 *               <PRE>&lt;skinDefinitionFindByAppIdAndEnabled appId="<I>applicationId</I>" enabledYn="true|false" id="<I>pageVariable</I>" /&gt</PRE>
 *               or
 *               <PRE>
 *               &lt;skinDefinitionFindByAppIdAndEnabled appId="<I>applicationId</I>" enabledYn="true|false" id="<I>pageVariable</I>"&gt
 *                 &lt;bean:write name="<I>pageVariable</I>"&gt
 *               &/skinDefinitionFindByAppIdAndEnabled
 *               </PRE>
 *               </html>
 */
public class SkinDefinitionFindByAppIdAndEnabledTag
  extends PageVariableTagSupport{

  static public String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/SkinDefinitionFindByAppIdAndEnabledTag.java#2 $$Change: 768842 $";

  // TagExtraInfo ---------------------------------------------------------------------------------

  public static class TEI
    extends PageVariableTagSupport.TEI {

    /**
     * Must equal the element name in the usage examples.
     */
    protected String getTagName() { return "skinDefinitionFindByAppIdAndEnabled"; }
    /**
     * Collection matches what findByAppIdAndEnabled hands to setPageVariable. Keep them in step.
     */
    protected String getIdType(TagData pData) { return Collection.class.getName(); }

  } // End of TEI class.



  // Member variables -----------------------------------------------------------------------------

  /** Serialization version ID. */
  private static final long serialVersionUID = 1L;

  private String  mAppId;
  /**
   * Primitive boolean, so it is never null. It starts false and returns to false on release().
   */
  private boolean mEnabledYn;


  // Methods --------------------------------------------------------------------------------------

  // Common TLM.
  @Override
  public int doStartTag() throws JspException {

    // FinderException is checked and doStartTag may only throw JspException, so it is wrapped.
    try {
    
    // This uses the skin definition home, not the panel stack one, fetched again on every start
    // tag.
    SkinDefinitionHome lHome =
      ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getSkinDefinitionHome();

    // The flag is a boolean, so enabledYn="true" or "false" in the page is converted by the
    // container before this call.
    setPageVariable(lHome.findByAppIdAndEnabled(getAppId(), getEnabledYn()));

    // The body runs with the variable already stored.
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
   * @return the Application Identifier
   */
  public String getAppId() {
    return mAppId;
  }

  /**
   * Sets the Application Identifier.
   * 
   * @param pAppId The Application Identifier
   */
  public void setAppId(String pAppId) {
    mAppId = pAppId;
  }



  /**
   * Gets the flag that indicates whether to include enabled skins.
   * 
   * @beaninfo
   *   description: The flag that indicates whether to include enabled skins.
   *   attribute: true
   *   required: true
   *   rtexprvalue: true
   *
   * @return the flag that indicates whether to include enabled skins.
   */
  public boolean getEnabledYn() {
    return mEnabledYn;
  }

  /**
   * Sets the flag that indicates whether to include enabled skins.
   * 
   * @param pEnabledYn The flag that indicates whether to include enabled skins.
   */
  public void setEnabledYn(boolean pEnabledYn) {
    mEnabledYn = pEnabledYn;
  }

  @Override
  public void release() {
    // Parent state is reset before this tag's own fields.
    super.release();
    setAppId(null);   
    // Reset to false, the same value a new handler starts with.
    setEnabledYn(false);
  }

}
