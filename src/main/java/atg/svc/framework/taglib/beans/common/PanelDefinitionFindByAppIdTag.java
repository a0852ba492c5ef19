package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.PanelDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * Runs findByAppId with the appId attribute and exposes the result as a Collection page variable
 * named by the required id attribute.
 */
public class PanelDefinitionFindByAppIdTag
  extends PageVariableTagSupport
{
  //-------------------------------------
  /**
   * A class ID string as defined by the revision tag.
   */
  public static String CLASS_VERSION =
    "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/PanelDefinitionFindByAppIdTag.java#2 $$Change: 768842 $";


  //-------------------------------------
  // property: serialVersionUID
  //-------------------------------------
  private static final long serialVersionUID = 1L;

  /**
   * Stores the panel definitions found for the app id in the page variable
   * and evaluates the body.
   */
  public int doStartTag()
    throws JspException
  {
    try {
      PanelDefinitionHome panelDefinitionHome = ServiceFrameworkXMLHomes
        .getServiceFrameworkXMLHomes()
        .getPanelDefinitionHome();
      // appId is passed exactly as set, with no null or empty check. On a fresh handler an unset
      // attribute reaches the finder as null.
      setPageVariable(panelDefinitionHome
        .findByAppId(getAppId()));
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
  // method: release()
  //-------------------------------------
  /** 
   * Called when this tag is released from the page
   */
  public void release() 
  {
    super.release();
    // Clears the attribute so the handler holds no app id after release.
    setAppId(null);
  }

  //-----------------------------------
  /**
   * This class is used by the JSP container at translation-time to figure
   * out what variable this tag uses and where they will appear.
   *
   * @beaninfo
   * overview: >
   *   &lt;panelDefinitionFindByAppId&gt; is an <b>&lt;svcFramework:</b> tag.
   *   The &lt;panelDefinitionFindByAppId&gt; tag is used to find the panel definitions for an app id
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
      return "panelDefinitionFindByAppId";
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
      // Declared as Collection, so page code sees the result only through that interface.
      return Collection.class.getName();
    }

  } // end of class TEI

}
