package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.FrameworkDefinition;
import atg.svc.framework.repository.beans.FrameworkDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This is the FrameworkDefinitionFindByPrimaryKeyTag.
 *
 */
public class FrameworkDefinitionFindByPrimaryKeyTag extends
		PageVariableTagSupport {

	/**
	 * Specify the revision number of this file.
	 */
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkDefinitionFindByPrimaryKeyTag.java#2 $$Change: 768842 $";

  /**
   * Serialization version.
   */
  private static final long serialVersionUID = 1L;

	/**
	 * Primary key of the definition. It starts null and is passed to findByPrimaryKey unchanged.
	 */
	private String mFrameworkDefinitionId = null;

	/** {@inheritDoc} */
	@Override
	public int doStartTag() throws JspException {
		// The lookup runs on every start of the tag, and no result is kept on the handler.
		try {
			FrameworkDefinitionHome fd = ServiceFrameworkXMLHomes
					.getServiceFrameworkXMLHomes().getFrameworkDefinitionHome();

			// Retrieve the FrameworkDefinition.
			setPageVariable(fd.findByPrimaryKey(getFrameworkDefinitionId()));

			// The body is evaluated with the found FrameworkDefinition already stored.
			return EVAL_BODY_INCLUDE;
		} catch (FinderException e) {
			// If the finder throws, setPageVariable is not reached, so the body never sees a stale
			// or empty variable.
			throw new ContainerJspException(e);
		} // try-catch
	} // method doStartTag()

	/**
	 * Retrieves the FrameworkDefinitionId.
	 * 
	 * @return FrameworkDefinitionId value.
	 */
	public String getFrameworkDefinitionId() {
		return mFrameworkDefinitionId;
	} // method getFrameworkDefinitionId()

	/**
	 * Sets the FrameworkDefinitionId.
	 * 
	 * @param pFrameworkDefinitionId
	 *            New FrameworkDefinitionId value.
	 */
	public void setFrameworkDefinitionId(String pFrameworkDefinitionId) {
		mFrameworkDefinitionId = pFrameworkDefinitionId;
	} // method setFrameworkDefinitionId()

	/**
	 * Releases the resources held by this tag.
	 */
	@Override
	public void release() {
		super.release();

		// Cleared after parent cleanup so no key stays on a released handler.
		setFrameworkDefinitionId(null);
	} // method release()

	/**
	 * This is the TEI for the FrameworkDefinitionFindByPrimaryKeyTag.
	 * 
	 */
	public static class TEI extends PageVariableTagSupport.TEI {

		/** {@inheritDoc} */
		@Override
		protected String getTagName() {
			return "frameworkDefinitionFindByPrimaryKey";
		} // method getTagName()

		@Override
		protected String getIdType(final TagData pData) {
			// Single-object type. It must agree with what doStartTag stores.
			return FrameworkDefinition.class.getName();
		}

	} // class TEI

} // class FrameworkDefinitionFindByPrimaryKeyTag
