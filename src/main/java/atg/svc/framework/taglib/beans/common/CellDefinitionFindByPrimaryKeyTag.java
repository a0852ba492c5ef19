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
 * This tag finds a CellDefinition via the finder method 'findByPrimaryKey'.
 * <dl>
 * <dt>Parameters:</dt>
 * <dd>
 *   <dl>
 * 	    <dt>cellDefinitionId</dt>
 *	    <dd>Primary key</dd>
 *   </dl>
 * </dd>
 * <dt>Usage:</dt><dd><pre>
 * &lt;beans:cellDefinitionFindByPrimaryKey cellDefinitionId="cell_def_id" id="cell_def" /&gt;
 * will be availabe to include at the next level
 * </pre></dd>
 * </dl>
 *
 * @see atg.svc.framework.repository.beans.CellDefinition
 * @see atg.svc.framework.repository.beans.CellDefinitionHome
 *
 * @beaninfo
 *   attribute: isContainer true
 *   description: Finds a CellDefinition via its primary key
 */
public class CellDefinitionFindByPrimaryKeyTag extends PageVariableTagSupport {
  /**
   * Class version string
   */
  public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/CellDefinitionFindByPrimaryKeyTag.java#2 $$Change: 768842 $";

  /**
   * @serial
   */
  private static final long serialVersionUID = 1L;


  /**
   * The primary key
   */
  private String mCellDefinitionId;

  /**
   * Empty constructor
   */
  public CellDefinitionFindByPrimaryKeyTag() {
    super();
  }

  /**
   * Tag implementation
   */
  public int doStartTag() throws JspException {
    try {
      CellDefinitionHome cellDefinitionHome =
        ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getCellDefinitionHome();
      // The primary key is passed as given, with no parsing or null check. The single definition
      // found becomes the page variable named by id.
      this.setPageVariable(cellDefinitionHome.findByPrimaryKey(getCellDefinitionId()));
    } catch (FinderException fe) {
      // A missing or unreadable key surfaces as a JspException, and the page variable is not set.
      throw new ContainerJspException(fe);
    }
    // The body is included unbuffered, with the page variable already set.
    return EVAL_BODY_INCLUDE;
  }

  /**
   * Return the primary key
   * @beaninfo description: primary key
   * @return
   */
  public String getCellDefinitionId() {
    return mCellDefinitionId;
  }

  /**
   * Set the primary key
   * @param pCellDefinitionId
   */
  public void setCellDefinitionId(String pCellDefinitionId) {
    mCellDefinitionId = pCellDefinitionId;
  }

  /**
   * Releases the tag
   */
  @Override
  public void release() {
    super.release();
    // The key is cleared after the base release so the handler keeps none from an earlier use.
    setCellDefinitionId(null);
  }


  /**
   * Tag extra info describing the page variable
   */
  public static class TEI extends PageVariableTagSupport.TEI {
    protected String getTagName() {
      return "cellDefinitionFindByPrimaryKey";
    }

    protected String getIdType(TagData pData) {
      // A lookup by primary key yields one definition, so the variable is typed CellDefinition and
      // not Collection.
      return CellDefinition.class.getName();
    }
  }
}
