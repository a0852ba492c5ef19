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
 * This tag finds a CellDefinition via the finder method 'findByCellId'.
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
 * &lt;beans:cellDefinitionFindByCellId appId="hs" cellId="cell1" id="cell_def" /&gt;
 * cell_def will be availabe to include at the next level
 * </pre></dd>
 * </dl>
 *
 * @see atg.svc.framework.repository.beans.CellDefinition
 * @see atg.svc.framework.repository.beans.CellDefinitionHome
 *
 * @beaninfo
 *   attribute: isContainer true
 *   description: Finds a CellDefinition for the specified application and cell
 */
public class CellDefinitionFindByCellIdTag extends PageVariableTagSupport {
  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/CellDefinitionFindByCellIdTag.java#2 $$Change: 768842 $";

  /**
   * @serial
   */
  private static final long serialVersionUID = 1L;


  /**
   * The id of the application
   */
  private String mAppId;

  /**
   * The cell id
   */
  private String mCellId;

  /**
   * Empty constructor
   */
  public CellDefinitionFindByCellIdTag() {
    super();
  }

  /**
   * Tag implementation
   */
  public int doStartTag() throws JspException {
    try {
      CellDefinitionHome cellDefinitionHome =
        ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getCellDefinitionHome();
      // Both ids are passed unchecked, and an attribute left unset arrives at the finder as null.
      // The single definition found becomes the page variable named by id.
      this.setPageVariable(cellDefinitionHome.findByCellId(getAppId(), getCellId()));
    } catch (FinderException fe) {
      // A failed lookup, including a missing cell, surfaces as a JspException. The page variable
      // is not set and the body is skipped.
      throw new ContainerJspException(fe);
    }
    // The body runs directly into the current output and can use cell_def as in the usage above.
    return EVAL_BODY_INCLUDE;
  }

  /**
   * Return the searched for application id
   * @beaninfo description: the application id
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
    // Both ids are cleared after the base release so a later use of this handler starts empty.
    setAppId(null);
    setCellId(null);
  }


  /**
   * Tag extra info describing the page variable
   */
  public static class TEI extends PageVariableTagSupport.TEI {
    protected String getTagName() {
      return "cellDefinitionFindByCellId";
    }

    protected String getIdType(TagData pData) {
      // This is a single CellDefinition, unlike the app and site finders, which declare
      // Collection.
      return CellDefinition.class.getName();
    }
  }
}
