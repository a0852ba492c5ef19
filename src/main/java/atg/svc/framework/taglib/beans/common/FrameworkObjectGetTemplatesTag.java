package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.FrameworkObject;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.svc.repository.service.exception.ObjectNotFoundException;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Map;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This is the FrameworkObjectGetTemplatesTag.
 *
 */
public class FrameworkObjectGetTemplatesTag extends PageVariableTagSupport {

	/**
	 * Specify the revision number of this file.
	 */
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkObjectGetTemplatesTag.java#2 $$Change: 768842 $";

  /**
   * Serialization version.
   */
  private static final long serialVersionUID = 1L;

	/**
	 * Primary key of the object whose templates are read. It starts null and goes to the finder
	 * unchanged.
	 */
	private String mFrameworkObjectId = null;

	/** {@inheritDoc} */
	@Override
	public int doStartTag() throws JspException {
		try {
			// The lookup and the templates read share one try block, so a failure in either step
			// ends in the same wrapper.
			FrameworkObject fo = ServiceFrameworkXMLHomes
					.getServiceFrameworkXMLHomes().getFrameworkObjectHome()
					.findByPrimaryKey(getFrameworkObjectId());

			// Retrieve the templates.
			setPageVariable(fo.getTemplates());

			// The body runs with the templates already stored in the page variable.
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
	 * Retrieves the FrameworkObjectId.
	 * 
	 * @return FrameworkObjectId value.
	 */
	public String getFrameworkObjectId() {
		return mFrameworkObjectId;
	} // method getFrameworkObjectId()

	/**
	 * Sets the FrameworkObjectId.
	 * 
	 * @param pFrameworkObjectId
	 *            New FrameworkObjectId value.
	 */
	public void setFrameworkObjectId(String pFrameworkObjectId) {
		mFrameworkObjectId = pFrameworkObjectId;
	} // method setFrameworkObjectId()

	/**
	 * Releases the resources held by this tag.
	 */
	@Override
	public void release() {
		super.release();

		// Cleared after parent cleanup so the released handler keeps no key.
		setFrameworkObjectId(null);
	} // method release()

	/**
	 * This is the TEI for the FrameworkObjectGetTemplatesTag.
	 * 
	 */
	public static class TEI extends PageVariableTagSupport.TEI {

		/** {@inheritDoc} */
		@Override
		protected String getTagName() {
			return "frameworkObjectGetTemplates";
		} // method getTagName()

		@Override
		protected String getIdType(final TagData pData) {
			// Map, unlike the object itself. It must match what getTemplates hands to
			// setPageVariable.
			return Map.class.getName();
		}

	} // class TEI

} // class FrameworkObjectGetTemplatesTag
