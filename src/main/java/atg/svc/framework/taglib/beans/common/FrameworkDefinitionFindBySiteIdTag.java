package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.FrameworkDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This is the FrameworkDefinitionFindBySiteIdTag.
 *
 */
public class FrameworkDefinitionFindBySiteIdTag extends PageVariableTagSupport {

	/**
	 * Specify the revision number of this file.
	 */
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkDefinitionFindBySiteIdTag.java#2 $$Change: 768842 $";

  /**
   * Serialization version.
   */
	private static final long serialVersionUID = 1L;

	/**
	 * Both ids start null and reach findBySiteId unchanged, so an omitted attribute arrives as
	 * null.
	 */
	private String mAppId = null;
	private String mSiteId = null;

	/** {@inheritDoc} */
	@Override
	public int doStartTag() throws JspException {
		// The finder is called on every tag start, and no result is cached on the handler.
		try {
			FrameworkDefinitionHome fd = ServiceFrameworkXMLHomes
					.getServiceFrameworkXMLHomes().getFrameworkDefinitionHome();

			// Retrieve the FrameworkDefinitions.
			setPageVariable(fd.findBySiteId(getAppId(), getSiteId()));

			// The body sees the matched definitions already stored in the page variable.
			return EVAL_BODY_INCLUDE;
		} catch (FinderException e) {
			// If the finder throws, setPageVariable is never reached and the body is not
			// evaluated.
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
	 * Releases the resources held by this tag.
	 */
	@Override
	public void release() {
		super.release();

		setAppId(null);
		// Both ids are cleared after parent cleanup.
		setSiteId(null);
	} // method release()

	/**
	 * This is the TEI for the FrameworkDefinitionFindBySiteIdTag.
	 * 
	 */
	public static class TEI extends PageVariableTagSupport.TEI {

		/** {@inheritDoc} */
		@Override
		protected String getTagName() {
			return "frameworkDefinitionFindBySiteId";
		} // method getTagName()

		@Override
		protected String getIdType(final TagData pData) {
			// Collection, because the stored result is a group of definitions rather than one.
			// Keep it matching doStartTag.
			return Collection.class.getName();
		}

	} // class TEI

} // class FrameworkDefinitionFindBySiteIdTag
