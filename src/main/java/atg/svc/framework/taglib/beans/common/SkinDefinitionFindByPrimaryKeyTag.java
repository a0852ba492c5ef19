package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.SkinDefinition;
import atg.svc.framework.repository.beans.SkinDefinitionHome;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * <p>The &lt;skinDefinitionFindByPrimaryKey&gt; tag uses a primary key (e.g.,
 * skin definition identifier) to retrieve a SkinDefinition entity from the
 * repository.  If successful, the results are placed in a JSP page variable, which
 * may then used by other tags and in JSP expressions.  This tag calls the
 * SkinDefinitionHome.findByPrimaryKey() method.</p>
 * 
 * <p>Example:</p>
 * <pre>&lt;skinDefinitionFindByPrimaryKey skinDefinitionId="<i>skinDefinitionId</i>" id="<i>pageVariable</i>" /&gt</pre>
 * or
 * <pre>
 *   &lt;skinDefinitionFindByPrimaryKey skinDefinitionId="<i>skinDefinitionId</i>" id="<i>pageVariable</i>"&gt
 *     &lt;bean:write name="<i>pageVariable</i>"&gt
 *   &/skinDefinitionFindByPrimaryKey
 * </pre>
 * 
 *
 * @beaninfo
 *   attribute: <html>
 *               The &lt;skinDefinitionFindByPrimaryKey&gt; tag uses a primary key (e.g.,
 *               skin definition identifier) to retrieve a SkinDefinition entity from the
 *               repository.  If successful, the results are placed in a JSP page variable, which
 *               may then used by other tags and in JSP expressions.  This tag calls the
 *               SkinDefinitionHome.findByPrimaryKey() method.
 *              
 *              <BR><BR>Example:
 *              <PRE>&lt;skinDefinitionFindByPrimaryKey skinDefinitionId="<I>skinDefinitionId</I>" id="<I>pageVariable</I>" /&gt</PRE>
 *              or
 *              <PRE>
 *                &lt;skinDefinitionFindByPrimaryKey skinDefinitionId="<I>skinDefinitionId</I>" id="<I>pageVariable</I>"&gt
 *                  &lt;bean:write name="<I>pageVariable</I>"&gt
 *                &/skinDefinitionFindByPrimaryKey
 *              </PRE>
 *              </html>
 */
public class SkinDefinitionFindByPrimaryKeyTag
  extends PageVariableTagSupport{

    static public String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/SkinDefinitionFindByPrimaryKeyTag.java#2 $$Change: 768842 $";

  // TagExtraInfo ---------------------------------------------------------------------------------

  /** TagExtraInfo. */
  public static class TEI
    extends PageVariableTagSupport.TEI {

    /**
     * Must match the element name in the usage examples.
     */
    protected String getTagName() { return "skinDefinitionFindByPrimaryKey"; }
    /**
     * Typed as one SkinDefinition because the result of findByPrimaryKey is stored directly. Keep
     * both in step.
     */
    protected String getIdType(TagData pData) { return SkinDefinition.class.getName(); }

  } // End of TEI class.



  // Member variables -----------------------------------------------------------------------------

  /** Serialization version ID. */
  private static final long serialVersionUID = 1L;

  /**
   * The only attribute. It is the primary key passed straight to findByPrimaryKey.
   */
  private String mSkinDefinitionId;


  // Methods --------------------------------------------------------------------------------------

  // Common TLM.
  @Override
  public int doStartTag() throws JspException {

    // FinderException is checked and doStartTag may only throw JspException, so it is wrapped
    // here.
    try {
    
    // The home is fetched on every start tag, so the handler holds no repository reference.
    SkinDefinitionHome lHome =
      ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getSkinDefinitionHome();

    // The id is passed unchecked, so a null or unknown id is left to the finder.
    setPageVariable(lHome.findByPrimaryKey(getSkinDefinitionId()));

    // The body is evaluated after the variable is set, so nested tags can read it.
    return EVAL_BODY_INCLUDE;
    } catch (FinderException e) { throw new ContainerJspException(e);
    }
  }


  /**
   * Gets the unique identifier for the skin definition.
   * 
   * @beaninfo
   *   description: The unique identifier for the skin definition.
   *   attribute: true
   *   required: true
   *   rtexprvalue: true
   *
   * @return the unique identifier for the skin definition.
   */
  public String getSkinDefinitionId() {
    return mSkinDefinitionId;
  }

  /**
   * Sets the unique identifier for the skin definition.
   * 
   * @param pSkinDefinitionId The unique identifier for the skin definition.
   */
  public void setSkinDefinitionId(String pSkinDefinitionId) {
    mSkinDefinitionId = pSkinDefinitionId;
  }

  @Override
  public void release() {
    // The parent is reset first, then the id is cleared so nothing lingers after release.
    super.release();
    setSkinDefinitionId(null);   
  }

}
