package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.PanelDefinition;
import atg.svc.framework.repository.beans.PanelDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * Looks up one panel definition by its primary key and exposes it as a page variable named by the
 * required id attribute.
 */
public class PanelDefinitionFindByPrimaryKeyTag
  extends PageVariableTagSupport
{
  //-------------------------------------
  /**
   * A class ID string as defined by the revision tag.
   */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelDefinitionFindByPrimaryKeyTag.java#2 $$Change: 768842 $";


  //-------------------------------------
  // property: serialVersionUID
  //-------------------------------------
  private static final long serialVersionUID = 1L;

  /**
   * Stores the panel definition with the given primary key in the page
   * variable and evaluates the body.
   */
  public int doStartTag()
    throws JspException
  {
    try {
      PanelDefinitionHome panelDefinitionHome = ServiceFrameworkXMLHomes
        .getServiceFrameworkXMLHomes()
        .getPanelDefinitionHome();
      // The panelDefinitionId attribute is the primary key, passed as a String exactly as set.
      // There is no null or empty check before the finder.
      setPageVariable(panelDefinitionHome
        .findByPrimaryKey(getPanelDefinitionId()));
      // This return is reached only when the finder succeeds, so the body never runs after a
      // failed lookup.
      return EVAL_BODY_INCLUDE;
    }
    catch (FinderException exc) {
      // FinderException is checked and doStartTag may throw only JspException, so it is wrapped
      // for the container.
      throw new ContainerJspException(exc);
    }
  }

  //-------------------------------------
  // property: panelDefinitionId
  //-------------------------------------
  private String mPanelDefinitionId;

  /**
   * Returns the property panelDefinitionId.
   *
   * @beaninfo description: >
   *   panelDefinitionId attribute
   *
   */
  public String getPanelDefinitionId() {
    return mPanelDefinitionId;
  }

  //-------------------------------------
  /**
   * Sets the property panelDefinitionId.
   *
   */
  public void setPanelDefinitionId(String pPanelDefinitionId) {
    mPanelDefinitionId = pPanelDefinitionId;
  }

  //-------------------------------------
  // method: release()
  //-------------------------------------
  /** 
   * Called when this tag is released from the page
   */
  public void release() 
  {
    super.release();
    // Clears the key so the handler holds no id after release.
    setPanelDefinitionId(null);
  }

  //-----------------------------------
  /**
   * This class is used by the JSP container at translation-time to figure
   * out what variable this tag uses and where they will appear.
   *
   * @beaninfo
   * overview: >
   *   &lt;panelDefinitionFindByPrimaryKey&gt; is an <b>&lt;svcFramework:</b> tag.
   *   The &lt;panelDefinitionFindByPrimaryKey&gt; tag is used to find a panel definition by its primary key
   *
   * attribute: id
   * required: true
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
      return "panelDefinitionFindByPrimaryKey";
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
      // The container declares the id variable as PanelDefinition, so the finder result must be
      // one.
      return PanelDefinition.class.getName();
    }

  } // end of class TEI

}
