package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.CellDefinition;
import atg.svc.framework.repository.beans.CellDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This tag finds a CellDefinition via the finder method 'findByUserSiteIdAndCellId'.
 * <dl>
 * <dt>Parameters:</dt>
 * <dd>
 *   <dl>
 * 	    <dt>appId</dt>
 *	    <dd>Application id for which to find cell definition</dd>
 *
 *      <dt>cellId</dt>
 *      <dd>Cell id to find</dd>
 *   </dl>
 * </dd>
 * <dt>Usage:</dt><dd><pre>
 * &lt;beans:cellDefinitionFindByUserSiteIdAndCellId appId="hs" cellId="cell1" id="cell_def" /&gt;
 * will be availabe to include at the next level
 * </pre></dd>
 * </dl>
 *
 * @see atg.svc.framework.repository.beans.CellDefinition
 * @see atg.svc.framework.repository.beans.CellDefinitionHome
 *
 * @beaninfo
 *   attribute: isContainer true
 *   description: Finds the CellDefinition for the specified application and cell based on the user's siteId
 */
public class CellDefinitionFindByUserSiteIdAndCellIdTag extends PageVariableTagSupport {
  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/CellDefinitionFindByUserSiteIdAndCellIdTag.java#2 $$Change: 768842 $";

  /**
   * @serial
   */
  private static final long serialVersionUID = 1L;

  /**
   * The application id
   */
  private String mAppId;

  /**
   * The cell id
   */
  private String mCellId;

  /**
   * Empty constructor
   */
  public CellDefinitionFindByUserSiteIdAndCellIdTag() {
    super();
  }

  /**
   * Tag implementation
   */
  public int doStartTag() throws JspException {
    try {
      CellDefinitionHome cellDefinitionHome =
        ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getCellDefinitionHome();
      // This tag has no site attribute, so the finder receives only the app and cell ids. The
      // single definition found becomes the page variable named by id.
      this.setPageVariable(cellDefinitionHome.findByUserSiteIdAndCellId(getAppId(), getCellId()));
    } catch (ObjectNotFoundException onfe) {
      // A not-found result gets its own catch, but it is wrapped exactly like any other finder
      // failure, so the page cannot tell the two apart.
      throw new ContainerJspException(onfe);
    } catch (FinderException fe) {
      // Any other finder failure also surfaces as a JspException, and the page variable is not
      // set.
      throw new ContainerJspException(fe);
    }
    // The body is included directly, with the definition already set.
    return EVAL_BODY_INCLUDE;
  }

  /**
   * Return the searched for application id
   * @beaninfo description: application id of findByUserSiteIdAndCellId
   * @return
   */
  public String getAppId() {
    return mAppId;
  }

  /**
   * Set the application id
   * @param pAppId
   */
  public void setAppId(String pAppId) {
    mAppId = pAppId;
  }

  /**
   * Return the searched for cell id
   * @beaninfo description: cell id of findByUserSiteIdAndCellId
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
    // Both ids are cleared after the base release so a later use of this handler starts empty.
    setCellId(null);
  }


  /**
   * Tag extra info describing the page variable
   */
  public static class TEI extends PageVariableTagSupport.TEI {
    protected String getTagName() {
      return "cellDefinitionFindByUserSiteIdAndCellId";
    }

    protected String getIdType(TagData pData) {
      // The page variable holds one CellDefinition, the one resolved for the current user's site.
      return CellDefinition.class.getName();
    }
  }
}
