package atg.web.taglib.ui.validation;

import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.tagext.TagData;

/**
 * This tag represents a client side validation trigger. It stores a call to the validation
 * function in a page variable.
 */
public class ValidationTrigger extends PageVariableTagSupport {
	public static String	CLASS_VERSION	= "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/ValidationTrigger.java#2 $$Change: 768839 $";
	protected String		mValidationFunction;
	
	/**
	 * Constructs a validation trigger.
	 */
	public ValidationTrigger() {
		mValidationFunction = "validatePage";
	} // end of constructor

	/**
	 * Renders the text required to trigger page validation.
	 */
	@Override
	public int doStartTag() {
		StringBuffer content = new StringBuffer();

		// With the default function this builds "return validatePage();", so the caller gets the
		// function's result rather than the call being made here.
		content.append("return ");
		content.append(mValidationFunction);
		content.append("();");

		// set the param in the page context
		setPageVariable(content.toString());

		// The tag body is evaluated and included unchanged.
		return EVAL_BODY_INCLUDE;
	} // end of doStartTag()

	/**
	 * This method release all member variables.
	 */
	@Override
	public void release() {
		super.release();
	} // end of release()

	/**
	 * <p>
	 * This class extends PageVariableTagSupport.TEI and is used to extract tag info.
	 */
	public static class TEI extends PageVariableTagSupport.TEI {
		/**
		 * The static class version ID
		 */
		public final static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/validation/ValidationTrigger.java#2 $$Change: 768839 $";

		/**
		 * Get the type of the scripting variable.
		 */
		@Override
		protected String getIdType(TagData pData) {
			// The scripting variable is declared as a String to match the script text stored in
			// doStartTag().
			return (String.class.getName());
		} // end of getIdType()

		/**
		 * Get the name of the tag.
		 */
		@Override
		protected String getTagName() {
			return ("validationTrigger");
		} // end of getTagName()
	} // end of TEI

	/**
	 * This method returns the name of the validation function being used for the event. It defaults
	 * to validatePage.
	 */
	public String getValidationFunction() {
		return mValidationFunction;
	}

	/**
	 * This method sets the validation function to be used for the trigger event.
	 * 
	 * @beaninfo description: Name of the javascript validation function. Defaults to
	 *           validatePage().
	 */
	public void setValidationFunction(String pValidationFunction) {
		// Give only the function name: the parentheses are added in doStartTag(), so
		// "validatePage()" would give "return validatePage()();".
		mValidationFunction = pValidationFunction;
	}
}
