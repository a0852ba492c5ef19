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
 * This is the FrameworkDefinitionFindByFrameworkIdTag.
 *
 */
public class FrameworkDefinitionFindByFrameworkIdTag extends
		PageVariableTagSupport {

	/**
	 * Specify the revision number of this file.
	 */
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkDefinitionFindByFrameworkIdTag.java#2 $$Change: 768842 $";

  /**
   * Serialization version.
   */
	private static final long serialVersionUID = 1L;

	/**
	 * Both ids start null and reach the finder unchanged, so a page that omits one passes null.
	 */
	private String mAppId = null;
	private String mFrameworkId = null;

	/** {@inheritDoc} */
	@Override
	public int doStartTag() throws JspException {
		// The lookup runs on every tag start, and nothing is cached on the handler.
		try {
			// findByFrameworkId takes the app id first, then the framework id. Both are Strings,
			// so swapped getters would still compile.
			FrameworkDefinitionHome fd = ServiceFrameworkXMLHomes
					.getServiceFrameworkXMLHomes().getFrameworkDefinitionHome();

			// Retrieve the FrameworkDefinition.
			setPageVariable(fd.findByFrameworkId(getAppId(), getFrameworkId()));

			// The body runs with the single FrameworkDefinition already in the page variable.
			return EVAL_BODY_INCLUDE;
		} catch (FinderException e) {
			// A finder failure ends doStartTag before setPageVariable, so the body is skipped and
			// the cause travels inside the wrapper.
			throw new ContainerJspException(e);
		} // try-catch
	} // method doStartTag()

	/**
	 * Retrieves the AppId.
	 * 
	 * @return AppId value.
	 */
	public String getAppId() {
		return mAppId;
	} // method getAppId()

	/**
	 * Sets the AppId.
	 * 
	 * @param pAppId
	 *            New AppId value.
	 */
	public void setAppId(String pAppId) {
		mAppId = pAppId;
	} // method setAppId()

	/**
	 * Retrieves the FrameworkId.
	 * 
	 * @return FrameworkId value.
	 */
	public String getFrameworkId() {
		return mFrameworkId;
	} // method getFrameworkId()

	/**
	 * Sets the FrameworkId.
	 * 
	 * @param pFrameworkId
	 *            New FrameworkId value.
	 */
	public void setFrameworkId(String pFrameworkId) {
		mFrameworkId = pFrameworkId;
	} // method setFrameworkId()

	/**
	 * Releases the resources held by this tag.
	 */
	@Override
	public void release() {
		super.release();

		// Parent cleanup runs before both ids are cleared.
		setAppId(null);
		setFrameworkId(null);
	} // method release()

	/**
	 * This is the TEI for the FrameworkDefinitionFindByFrameworkIdTag.
	 * 
	 */
	public static class TEI extends PageVariableTagSupport.TEI {

		/** {@inheritDoc} */
		@Override
		protected String getTagName() {
			return "frameworkDefinitionFindByFrameworkId";
		} // method getTagName()

		@Override
		protected String getIdType(final TagData pData) {
			// Single-object type, matching the one FrameworkDefinition stored by doStartTag.
			return FrameworkDefinition.class.getName();
		}

	} // class TEI

} // class FrameworkDefinitionFindByFrameworkIdTag
