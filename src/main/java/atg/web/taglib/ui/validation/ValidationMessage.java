package atg.web.taglib.ui.validation;

import atg.web.taglib.ui.BaseUITagSupport;

import javax.servlet.jsp.JspTagException;

/**
 *  The class is the tag handler for the validation message UI tag.
 */
public class ValidationMessage extends BaseUITagSupport {

	public static String	CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/ValidationMessage.java#2 $$Change: 768839 $";
	
	protected String	mId          = "page";
	protected boolean	mIsHidden    = true;

	/**
	 * Constructs a validation message.
	 */
	public ValidationMessage() {
		super();
	} // end of constructor

	/**
	 * Renders a span required to display all client side validation messages for the enclosing
	 * form.
	 * 
	 * @beaninfo description: Start tag renders span element for error message of the page.
	 */
	@Override
	public int doStartTag() throws JspTagException {
		try {
			StringBuffer content = new StringBuffer();

			content.append("\n");
			// The span id is the id plus "_message", so the default gives "page_message". A null
			// id or css class is written as the text "null".
			content.append("<span id=\"").append(mId).append("_message\" class=\"").append(mCss);
			if (mIsHidden) {
				// The style attribute is opened inside the quote left open by the class value.
				content.append("\" style=\"display:none");
			}
			// This quote closes whichever attribute was opened last, so it must stay after the
			// hidden check.
			content.append("\"></span>\n");
			content.append("\n");

			pageContext.getOut().print(content.toString());
			// Any tag body is ignored; the span is always written empty.
			return SKIP_BODY;
		}
		catch (Exception exception) {
			// Any failure while writing, including an IOException from the page writer, is
			// rethrown as a JspTagException.
			throw new JspTagException(exception);
		} // end of try/catch
	} // end of doStartTag()

	/**
	 * Release all member variables.
	 */
	@Override
	public void release() {
		super.release();
	} // end of method release()

	/**
	 * This getter returns the span element id for the error message. It returns "page" by default
	 * which is used for page level validation messages.
	 * 
	 * @beaninfo description: The name of span element to display messages. Defaults to display for
	 *           messages not specific to a input field. Attribute is optional.
	 */
	@Override
	public String getId() {
		return mId;
	}

	/**
	 * This setter method sets the span element id used to display the validation messages.
	 */
	@Override
	public void setId(String pId) {
		mId = pId;
	}

	/**
	 * This returns whether the inline style is set to display:none for this span tag.
	 * 
	 * @beaninfo description: Attribute to control the error message is displayed. Set isHidden to
	 *           true hide the error message.
	 */
	public boolean isHidden() {
		return mIsHidden;
	}

	/**
	 * This method sets whether the inline style is set to display:none for this span tag.
	 */
	public void setIsHidden(boolean pIsHidden) {
		mIsHidden = pIsHidden;
	}
}
