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
 * Looks up one panel definition by app id and panel id and exposes it as a page variable named by
 * the required id attribute.
 */
public class PanelDefinitionFindByPanelIdTag
  extends PageVariableTagSupport
{
  //-------------------------------------
  /**
   * A class ID string as defined by the revision tag.
   */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelDefinitionFindByPanelIdTag.java#2 $$Change: 768842 $";


  //-------------------------------------
  // property: serialVersionUID
  //-------------------------------------
  private static final long serialVersionUID = 1L;

  /**
   * Stores the panel definition found for the app id and panel id in the
   * page variable and evaluates the body.
   */
  public int doStartTag()
    throws JspException
  {
    try {
      PanelDefinitionHome panelDefinitionHome = ServiceFrameworkXMLHomes
        .getServiceFrameworkXMLHomes()
        .getPanelDefinitionHome();
      // The arguments go in the order app id, then panel id. Both are Strings, so swapping them
      // still compiles. Neither is checked for null or empty here.
      setPageVariable(panelDefinitionHome
        .findByPanelId(getAppId(), getPanelId()));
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
  // property: appId
  //-------------------------------------
  private String mAppId;

  /**
   * Returns the property appId.
   *
   * @beaninfo description: >
   *   appId attribute
   *
   */
  public String getAppId() {
    return mAppId;
  }

  //-------------------------------------
  /**
   * Sets the property appId.
   *
   */
  public void setAppId(String pAppId) {
    mAppId = pAppId;
  }

  //-------------------------------------
  // property: panelId
  //-------------------------------------
  private String mPanelId;

  /**
   * Returns the property panelId.
   *
   * @beaninfo description: >
   *   panelId attribute
   *
   */
  public String getPanelId() {
    return mPanelId;
  }

  //-------------------------------------
  /**
   * Sets the property panelId.
   *
   */
  public void setPanelId(String pPanelId) {
    mPanelId = pPanelId;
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
    // Both attributes are cleared so the handler holds no ids after release.
    setAppId(null);
    setPanelId(null);
  }

  //-----------------------------------
  /**
   * This class is used by the JSP container at translation-time to figure
   * out what variable this tag uses and where they will appear.
   *
   * @beaninfo
   * overview: >
   *   &lt;panelDefinitionFindByPanelId&gt; is an <b>&lt;svcFramework:</b> tag.
   *   The &lt;panelDefinitionFindByPanelId&gt; tag is used to find a panel definition by app id and panel id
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
      return "panelDefinitionFindByPanelId";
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
