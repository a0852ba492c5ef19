package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.FrameworkDefinition;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.List;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This is the FrameworkDefinitionGetSkinsTag.
 *
 */
public class FrameworkDefinitionGetSkinsTag extends PageVariableTagSupport {

	/**
	 * Specify the revision number of this file.
	 */
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkDefinitionGetSkinsTag.java#2 $$Change: 768842 $";

  /**
   * Serialization version.
   */
  private static final long serialVersionUID = 1L;

	/**
	 * Primary key of the definition whose skins are read. It starts null and goes to the finder
	 * unchanged.
	 */
	private String mFrameworkDefinitionId = null;

	/** {@inheritDoc} */
	@Override
	public int doStartTag() throws JspException {
		try {
			// The lookup and the skins read share one try block, so a failure in either step ends
			// in the same wrapper.
			FrameworkDefinition fd = ServiceFrameworkXMLHomes
					.getServiceFrameworkXMLHomes().getFrameworkDefinitionHome()
					.findByPrimaryKey(getFrameworkDefinitionId());

			// Retrieve the skins.
			setPageVariable(fd.getSkins());

			// The body runs with the skins already stored in the page variable.
			return EVAL_BODY_INCLUDE;
		} catch (FinderException e) {
			throw new ContainerJspException(e);
		} catch (ObjectNotFoundException e) {
			// ObjectNotFoundException does not extend FinderException, or this second catch would
			// not compile.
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

		// Cleared after parent cleanup so the released handler keeps no key.
		setFrameworkDefinitionId(null);
	} // method release()

	/**
	 * This is the TEI for the FrameworkDefinitionGetSkinsTag.
	 * 
	 */
	public static class TEI extends PageVariableTagSupport.TEI {

		/** {@inheritDoc} */
		@Override
		protected String getTagName() {
			return "frameworkDefinitionGetSkins";
		} // method getTagName()

		@Override
		protected String getIdType(final TagData pData) {
			// List, unlike the definition itself. It must match what getSkins hands to
			// setPageVariable.
			return List.class.getName();
		}

	} // class TEI

} // class FrameworkDefinitionGetSkinsTag
