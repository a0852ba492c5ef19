package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.CellDefinition;
import atg.svc.framework.repository.beans.CellDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag finds a CellDefinition via the finder method 'findBySiteIdAndCellId'.
 * <dl>
 * <dt>Parameters:</dt>
 * <dd>
 *   <dl>
 * 	    <dt>appId</dt>
 *	    <dd>Application id for which to find cell definition</dd>
 *
 * 	    <dt>siteId</dt>
 *	    <dd>Site id for which to find cell definition</dd>
 *
 *      <dt>cellId</dt>
 *      <dd>Cell id to find</dd>
 *   </dl>
 * </dd>
 * <dt>Usage:</dt><dd><pre>
 * &lt;beans:cellDefinitionFindBySiteIdAndCellId appId="hs" siteId="als" cellId="cell1" id="cell_def" /&gt;
 * will be availabe to include at the next level
 * </pre></dd>
 * </dl>
 *
 * @see atg.svc.framework.repository.beans.CellDefinition
 * @see atg.svc.framework.repository.beans.CellDefinitionHome
 *
 * @beaninfo
 *   attribute: isContainer true
 *   description: Finds a CellDefinition for the specified application, site and cell
 */
public class CellDefinitionFindBySiteIdAndCellIdTag extends PageVariableTagSupport {
  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/CellDefinitionFindBySiteIdAndCellIdTag.java#2 $$Change: 768842 $";

  /**
   * @serial
   */
  private static final long serialVersionUID = 1L;


  /**
   * The id of the application
   */
  private String mAppId;

  /**
   * The site id
   */
  private String mSiteId;

  /**
   * The cell id
   */
  private String mCellId;

  /**
   * Empty constructor
   */
  public CellDefinitionFindBySiteIdAndCellIdTag() {
    super();
  }

  /**
   * Tag implementation
   */
  public int doStartTag() throws JspException {
    try {
      CellDefinitionHome cellDefinitionHome =
        ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getCellDefinitionHome();
      // All three ids go to the finder in the order app, site, cell, and that order must match the
      // finder's parameters. Any attribute left unset is passed as null.
      this.setPageVariable(cellDefinitionHome.findBySiteIdAndCellId(
        getAppId(), getSiteId(), getCellId()));
    } catch (FinderException fe) {
      // A failed lookup surfaces as a JspException, and the page variable is not set.
      throw new ContainerJspException(fe);
    }
    // The body is included directly and sees the definition through the id variable.
    return EVAL_BODY_INCLUDE;
  }

  /**
   * Return the searched for application id
   * @beaninfo description: application id of findBySiteIdAndCellId
   * @return
   */
  public String getAppId() {
    return mAppId;
  }

  /**
   * Set the application id to be used for the finder method
   * @param pAppId
   */
  public void setAppId(String pAppId) {
    mAppId = pAppId;
  }

  /**
   * Return the searched for site id
   * @beaninfo description: site id of findBySiteIdAndCellId
   * @return
   */
  public String getSiteId() {
    return mSiteId;
  }

  /**
   * Set the the site id to be used for the finder method
   * @param pSiteId
   */
  public void setSiteId(String pSiteId) {
    mSiteId = pSiteId;
  }

  /**
   * Return the searched for cell id
   * @beaninfo description: the cell id
   * @return
   */
  public String getCellId() {
    return mCellId;
  }

  /**
   * Set the cell id
   * @param pCellId
   */
  public void setCellId(String pCellId) {
    mCellId = pCellId;
  }

  /**
   * Releases the tag
   */
  @Override
  public void release() {
    super.release();
    setAppId(null);
    // All three ids are cleared after the base release so no value carries over to a later use of
    // this handler.
    setSiteId(null);
    setCellId(null);
  }


  /**
   * Tag extra info describing the page variable
   */
  public static class TEI extends PageVariableTagSupport.TEI {
    protected String getTagName() {
      return "cellDefinitionFindBySiteIdAndCellId";
    }

    protected String getIdType(TagData pData) {
      // The page variable holds one CellDefinition. The site-only finder declares Collection
      // instead.
      return CellDefinition.class.getName();
    }
  }
}
