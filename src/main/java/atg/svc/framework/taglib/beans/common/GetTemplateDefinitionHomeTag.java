package atg.svc.framework.taglib.beans.common;

import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.framework.repository.beans.TemplateDefinitionHome;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * Puts the shared TemplateDefinitionHome into a page variable named by the required id attribute.
 * The id must be a literal, because rtexprvalue is false.
 */
public class GetTemplateDefinitionHomeTag
  extends PageVariableTagSupport
{
  //-------------------------------------
  /**
   * A class ID string as defined by the revision tag.
   */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/GetTemplateDefinitionHomeTag.java#2 $$Change: 768842 $";


  //-------------------------------------
  // property: serialVersionUID
  //-------------------------------------
  private static final long serialVersionUID = 1L;

  /**
   * Stores the TemplateDefinitionHome in the page variable and evaluates the body.
   */
  public int doStartTag()
    throws JspException
  {
    // The home is fetched anew on each start tag rather than kept in a field.
    setPageVariable(ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes()
                    .getTemplateDefinitionHome());
    // The variable is set before the body runs, so the body can read it. The body output goes
    // straight to the page.
    return EVAL_BODY_INCLUDE;
  }

  //-----------------------------------
  /**
   * This class is used by the JSP container at translation-time to figure
   * out what variable this tag uses and where they will appear.
   *
   * @beaninfo
   * overview: >
   *   &lt;getTemplateDefinitionHome&gt; is an <b>&lt;svcFramework:</b> tag.
   *   The &lt;getTemplateDefinitionHome&gt; tag is used to get the TemplateDefinitionHome
   *
   * attribute: id
   * required: true
   * rtexprvalue: false
   *
   */
  public static class TEI
    extends PageVariableTagSupport.TEI
  {
    //-------------------------------------
    // method: getTagName(TagData)
    //-------------------------------------
    /** 
     * Returns the tag name.
     *
     * @return the tag name.
     */
    protected String getTagName() 
    {
      return "getTemplateDefinitionHome";
    }

    //-------------------------------------
    // method: getIdType(TagData)
    //-------------------------------------
    /** 
     * Returns the java class name of the ID variable
     *
     * @return the java class name of the id variable
     */
    protected String getIdType(TagData pData) 
    {
      // The container declares the id variable with this type, so it must match what doStartTag
      // stores.
      return TemplateDefinitionHome.class.getName();
    }

  } // end of class TEI

}
