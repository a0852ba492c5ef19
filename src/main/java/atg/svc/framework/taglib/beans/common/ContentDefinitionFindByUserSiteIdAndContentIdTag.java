package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.ContentDefinition;
import atg.svc.framework.repository.beans.ContentDefinitionHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This is the ContentDefinitionFindByUserSiteIdAndContentIdTag.
 *
 */
public class ContentDefinitionFindByUserSiteIdAndContentIdTag extends PageVariableTagSupport {

	/**
	 * Specify the revision number of this file.
	 */
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/ContentDefinitionFindByUserSiteIdAndContentIdTag.java#2 $$Change: 768842 $";

  /**
   * Serialization version.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Tag attributes. Both start null and are passed to the finder exactly as set, so a page that
   * omits one passes null.
   */
  private String mAppId = null;
  private String mContentId = null;

  @Override
  public int doStartTag() throws JspException {
		// The finder is called on every start of the tag, and nothing is cached on the handler.
		try {
			ContentDefinitionHome content = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getContentDefinitionHome();

			// Retrieve the ContentDefinition.
			setPageVariable(content
					.findByUserSiteIdAndContentId(getAppId(), getContentId()));

			// The body is evaluated only after the found ContentDefinition is stored in the page
			// variable.
			return EVAL_BODY_INCLUDE;
		} catch (ObjectNotFoundException e) {
			// A missing object and a finder failure are wrapped the same way. In both cases
			// setPageVariable is never reached and the body is skipped.
			throw new ContainerJspException(e);
		} catch (FinderException e) {
			throw new ContainerJspException(e);
		} // try-catch
  } // method doStartTag()

	/**
	 * Retrieves the AppId.
	 * @return AppId value.
	 */
	public String getAppId() {
		return mAppId;
	} // method getAppId()

	/**
	 * Sets the AppId.
	 * @param pAppId New AppId value.
	 */
	public void setAppId(String pAppId) {
		mAppId = pAppId;
	} // method setAppId()

	/**
	 * Retrieves the ContentId.
	 * @return ContentId value.
	 */
	public String getContentId() {
		return mContentId;
	} // method getContentId()

	/**
	 * Sets the ContentId.
	 * @param pContentId New ContentId value.
	 */
	public void setContentId(String pContentId) {
		mContentId = pContentId;
	} // method setContentId()

	/**
	 * Releases the resources held by this tag.
	 */
	@Override
	public void release() {
		// Parent cleanup runs first, then both ids are cleared so the handler keeps no attribute
		// values after release.
		super.release();

		setAppId(null);
		setContentId(null);
	} // method release()

	/**
	 * This is the TEI for the ContentDefinitionFindByUserSiteIdAndContentIdTag.
	 *
	 */
  public static class TEI extends PageVariableTagSupport.TEI {

		@Override
		protected String getTagName() {
			return "contentDefinitionFindByUserSiteIdAndContentId";
		} // method getTagName()

		@Override
		protected String getIdType(final TagData pData) {
			// Declared type of the page variable. It must stay in line with the single object
			// stored by doStartTag.
			return ContentDefinition.class.getName();
		}

  } // class TEI

} // class ContentDefinitionFindByUserSiteIdAndContentIdTag
