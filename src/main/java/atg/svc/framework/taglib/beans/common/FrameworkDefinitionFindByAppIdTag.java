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
 * This is the FrameworkDefinitionFindByAppIdTag.
 *
 */
public class FrameworkDefinitionFindByAppIdTag extends PageVariableTagSupport {

	/**
	 * Specify the revision number of this file.
	 */
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkDefinitionFindByAppIdTag.java#2 $$Change: 768842 $";

  /**
   * Serialization version.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The only attribute. It starts null and reaches findByAppId unchanged.
   */
  private String mAppId = null;

  @Override
  public int doStartTag() throws JspException {
		// A fresh lookup runs on every tag start, and no result is kept on the handler.
		try {
			FrameworkDefinitionHome fd = ServiceFrameworkXMLHomes.getServiceFrameworkXMLHomes().getFrameworkDefinitionHome();

			// Retrieve the FrameworkDefinitions.
			setPageVariable(fd.findByAppId(getAppId()));

			// The body sees the found definitions already stored in the page variable.
			return EVAL_BODY_INCLUDE;
		} catch (FinderException e) {
			// If the finder throws, the exception leaves doStartTag before setPageVariable, so the
			// body never runs.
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
	 * Releases the resources held by this tag.
	 */
	@Override
	public void release() {
		super.release();

		// Cleared after parent cleanup so the handler holds no id once released.
		setAppId(null);
	} // method release()

	/**
	 * This is the TEI for the FrameworkDefinitionFindByAppIdTag.
	 *
	 */
  public static class TEI extends PageVariableTagSupport.TEI {

		@Override
		protected String getTagName() {
			return "frameworkDefinitionFindByAppId";
		} // method getTagName()

		@Override
		protected String getIdType(final TagData pData) {
			// Collection rather than a single definition, because the stored result is a group.
			// Keep it matching what doStartTag stores.
			return Collection.class.getName();
		}

  } // class TEI

} // class FrameworkDefinitionFindByAppIdTag
