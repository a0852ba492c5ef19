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
 * This is the FrameworkDefinitionFindBySiteIdAndFrameworkIdTag.
 *
 */
public class FrameworkDefinitionFindBySiteIdAndFrameworkIdTag extends
		PageVariableTagSupport {

	/**
	 * Specify the revision number of this file.
	 */
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkDefinitionFindBySiteIdAndFrameworkIdTag.java#2 $$Change: 768842 $";

  /**
   * Serialization version.
   */
	private static final long serialVersionUID = 1L;

	/**
	 * All three ids start null and go to the finder as set, with no check here.
	 */
	private String mAppId = null;
	private String mSiteId = null;
	private String mFrameworkId = null;

	/** {@inheritDoc} */
	@Override
	public int doStartTag() throws JspException {
		// The lookup runs on every start of the tag, and nothing is cached between uses.
		try {
			// findBySiteIdAndFrameworkId takes app id, site id, then framework id. All are
			// Strings, so a reordering would still compile.
			FrameworkDefinitionHome fd = ServiceFrameworkXMLHomes
					.getServiceFrameworkXMLHomes().getFrameworkDefinitionHome();

			// Retrieve the FrameworkDefinition.
			setPageVariable(fd.findBySiteIdAndFrameworkId(getAppId(),
					getSiteId(), getFrameworkId()));

			// The body runs with the matched FrameworkDefinition already in the page variable.
			return EVAL_BODY_INCLUDE;
		} catch (FinderException e) {
			// A finder failure leaves doStartTag before setPageVariable, so the body is skipped.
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
	 * Retrieves the SiteId.
	 * 
	 * @return SiteId value.
	 */
	public String getSiteId() {
		return mSiteId;
	} // method getSiteId()

	/**
	 * Sets the SiteId.
	 * 
	 * @param pSiteId
	 *            New SiteId value.
	 */
	public void setSiteId(String pSiteId) {
		mSiteId = pSiteId;
	} // method setSiteId()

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
		// Parent cleanup first, then all three ids are cleared.
		super.release();

		setAppId(null);
		setSiteId(null);
		setFrameworkId(null);
	} // method release()

	/**
	 * This is the TEI for the FrameworkDefinitionFindBySiteIdAndFrameworkIdTag.
	 * 
	 */
	public static class TEI extends PageVariableTagSupport.TEI {

		/** {@inheritDoc} */
		@Override
		protected String getTagName() {
			return "frameworkDefinitionFindBySiteIdAndFrameworkId";
		} // method getTagName()

		@Override
		protected String getIdType(final TagData pData) {
			// Single-object type, matching the one definition stored by doStartTag.
			return FrameworkDefinition.class.getName();
		}

	} // class TEI

} // class FrameworkDefinitionFindBySiteIdAndFrameworkIdTag
