package atg.svc.framework.taglib.beans.common;

import atg.servlet.jsp.ContainerJspException;
import atg.svc.framework.repository.beans.FrameworkObject;
import atg.svc.framework.repository.beans.FrameworkObjectHome;
import atg.svc.framework.repository.beans.ServiceFrameworkXMLHomes;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.ejb.FinderException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * This is the FrameworkObjectFindByPrimaryKeyTag.
 *
 */
public class FrameworkObjectFindByPrimaryKeyTag extends PageVariableTagSupport {

	/**
	 * Specify the revision number of this file.
	 */
	public static String CLASS_VERSION = "$Id: //application/service/version/10.2/framework/src/taglibs/svcFrameworkBeansTaglib/classes/atg/svc/framework/taglib/beans/common/FrameworkObjectFindByPrimaryKeyTag.java#2 $$Change: 768842 $";

  /**
   * Serialization version.
   */
  private static final long serialVersionUID = 1L;

	/**
	 * Primary key of the object. It starts null and is passed to findByPrimaryKey unchanged.
	 */
	private String mFrameworkObjectId = null;

	/** {@inheritDoc} */
	@Override
	public int doStartTag() throws JspException {
		// The lookup runs on every start of the tag, and no result is kept on the handler.
		try {
			FrameworkObjectHome fo = ServiceFrameworkXMLHomes
					.getServiceFrameworkXMLHomes().getFrameworkObjectHome();

			// Retrieve the FrameworkObject.
			setPageVariable(fo.findByPrimaryKey(getFrameworkObjectId()));

			// The body is evaluated with the found FrameworkObject already stored.
			return EVAL_BODY_INCLUDE;
		} catch (FinderException e) {
			// If the finder throws, setPageVariable is not reached and the body is skipped.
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

		// Cleared after parent cleanup so no key stays on a released handler.
		setFrameworkObjectId(null);
	} // method release()

	/**
	 * This is the TEI for the FrameworkObjectFindByPrimaryKeyTag.
	 * 
	 */
	public static class TEI extends PageVariableTagSupport.TEI {

		/** {@inheritDoc} */
		@Override
		protected String getTagName() {
			return "frameworkObjectFindByPrimaryKey";
		} // method getTagName()

		@Override
		protected String getIdType(final TagData pData) {
			// Single-object type. It must agree with what doStartTag stores.
			return FrameworkObject.class.getName();
		}

	} // class TEI

} // class FrameworkObjectFindByPrimaryKeyTag
