/*
 * Groups string constants into static nested classes by purpose: component attribute keys, layout
 * types, HTML tag names and display values, JavaScript function names, validation script names and
 * bundle keys, and asset registry attribute names. In LayoutUtilities, a parent container's layout
 * type is matched against Layout values ignoring case and mapped to a child layout type. In the
 * same class, Layout values are also mapped to Html tag names. Each nested class carries its own
 * version string next to its values.
 */
package atg.web.taglib.ui.util;

/**
 * The nested classes are static, so values are read as Constants.Layout.LAYOUT_DIV and need no
 * outer instance.
 */
public class Constants {
	/** Class version string. */
	public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/util/Constants.java#2 $$Change: 768839 $";

	/**
	* Defines names used by components
	*/
	public static class Component {
		/** Class version string. */
		public static final String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/util/Constants.java#2 $$Change: 768839 $";

		/**
		 * COMPONENT_TYPE names the key, while the constants below are lowercase camel-case values
		 * that name component kinds.
		 */
		public static final String COMPONENT_TYPE															= "componentType";

		public static final String COMPONENT_LAYOUT															= "layoutContainer";
		public static final String COMPONENT_LAYOUT_ROW														= "layoutRow";
		public static final String COMPONENT_LAYOUT_COLUMN													= "layoutColumn";

		public static final String COMPONENT_PANE															= "pane";
		
		public static final String COMPONENT_CALENDAR														= "calendar";
	}


	/**
	 * The values are upper case, but LayoutUtilities compares them with equalsIgnoreCase, so a
	 * container layout type of "table" or "Table" matches LAYOUT_TABLE.
	 */
	public static class Layout {
		/** Class version string. */
		public static final String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/util/Constants.java#2 $$Change: 768839 $";

		/**
		 * For children of a TABLE container, getChildLayoutType returns TABLE_ROW, and for a
		 * TABLE_ROW parent it returns TABLE_CELL.
		 */
		public static final String LAYOUT_TABLE																= "TABLE";
		public static final String LAYOUT_TABLE_ROW															= "TABLE_ROW";
		/**
		 * A TABLE_CELL parent maps back to DIV, so content nested in a cell is laid out as a div.
		 */
		public static final String LAYOUT_TABLE_CELL														= "TABLE_CELL";
		public static final String LAYOUT_DIV																= "DIV";
		/**
		 * DIV and SPAN parents map to themselves in getChildLayoutType.
		 */
		public static final String LAYOUT_SPAN																= "SPAN";
		/**
		 * IFRAME has no branch in getChildLayoutType, so a parent with that layout type yields
		 * null.
		 */
		public static final String LAYOUT_IFRAME															= "IFRAME";
	}


	/**
	 * Lowercase tag names; getHtmlElementOfChild maps layout DIV to "div", SPAN to "span" and
	 * TABLE to "tr".
	 */
	public static class Html {
		/** Class version string. */
		public static final String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/util/Constants.java#2 $$Change: 768839 $";

		public static final String HTML_TABLE																= "table";
		/**
		 * "th" is a header cell, which is distinct from the "td" data cell below.
		 */
		public static final String HTML_TABLE_HEAD															= "th";
		public static final String HTML_TABLE_ROW															= "tr";
		public static final String HTML_TABLE_CELL															= "td";
		public static final String HTML_DIV																	= "div";
		public static final String HTML_SPAN																= "span";
		public static final String HTML_IFRAME																= "iframe";
		public static final String HTML_FRAME																= "frame";
		/**
		 * HTML_SHOW and HTML_HIDE are CSS display values: "block" shows an element and "none"
		 * removes it from layout.
		 */
		public static final String HTML_SHOW																= "block";
		public static final String HTML_HIDE																= "none";
		public static final String HTML_ID_DELIMITER														= "_";
	}


	/**
	 * Holds the name of a JavaScript function as a string.
	 */
	public static class JavaScript {
		/** Class version string. */
		public static final String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/util/Constants.java#2 $$Change: 768839 $";

		// JavaScript function used to get a reference to an HTML element by its ID.
		public static final String JAVASCRIPT_GET_ELEMENT_FUNCTION											= "atgCommon_findElementById";
	}

	/**
	 * The string values are JavaScript identifiers and a resource bundle name; a change to one
	 * changes the name that any code reading it refers to.
	 */
	public static class Validation {
		/** Class version string. */
		public static final String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/util/Constants.java#2 $$Change: 768839 $";

		// JavaScript Methods
		public static final String VALIDATION_PAGE_FUNCTION_NAME              	= "validatePage";
		/**
		 * These values are plain variable and object names, which carry no atgValidation_ prefix,
		 * unlike the function names below.
		 */
		public static final String VALIDATION_INPUT_VALUE                   	= "inputValue";
		public static final String VALIDATION_RESULT_VARIABLE_NAME          	= "validationResult";
		public static final String VALIDATION_SUCCESS_VARIABLE_NAME         	= "isSuccess";
		public static final String VALIDATION_INPUT_OBJECT_NAME             	= "validationInputObject";
		public static final String VALIDATION_I18N_OBJECT_NAME              	= "validationCode";
		public static final String VALIDATION_TEST_FUNCTION_NAME 				= "atgValidation_testValidationResult";
		public static final String VALIDATION_INIT_FUNCTION_NAME             	= "atgValidation_initValidationObjects";

		/**
		 * Each validator name shares the atgValidation_ prefix and says which check it performs,
		 * such as a required field, character class, length, numeric range, email, URL or date.
		 */
		public static final String VALIDATION_REQUIRED_FIELD_FUNCTION_NAME    	= "atgValidation_validateRequiredField";
		public static final String VALIDATION_SPECIAL_CHAR_FUNCTION_NAME     	= "atgValidation_validateNoSpecialCharacters";
		public static final String VALIDATION_ALPHA_FUNCTION_NAME            	= "atgValidation_validateAlphaCharacters";
		public static final String VALIDATION_ALPHA_NUM_FUNCTION_NAME		    = "atgValidation_validateAlphaNumericCharacters";
		public static final String VALIDATION_NUM_FUNCTION_NAME               	= "atgValidation_validateNumericCharacters";
		public static final String VALIDATION_CHAR_LENGTH_FUNCTION_NAME   		= "atgValidation_validateMinMaxLength";
		public static final String VALIDATION_NUM_RANGE_FUNCTION_NAME        	= "atgValidation_validateNumericRange";
		public static final String VALIDATION_EMAIL_FUNCTION_NAME             	= "atgValidation_validateEmailAddress";
		public static final String VALIDATION_URL_FUNCTION_NAME            	 	= "atgValidation_validateURL";
		public static final String VALIDATION_DATE_FUNCTION_NAME            	= "atgValidation_validateDate";

		//I18N Resources.
		public static final String USER_MESSAGES_RESOURCE_BUNDLE_NAME         	= "atg.web.taglib.ui.validation.UserResources";
		/**
		 * KEY_NAMES is a key looked up inside the UserResources bundle named just above, which is
		 * a dot-separated base name of the kind that ResourceBundle.getBundle accepts.
		 */
		public static final String USER_MESSAGES_KEY_NAMES                    	= "KEY_NAMES";
	}


	/**
	 * Camel-case attribute names for an asset registry; only the key strings are defined here.
	 */
	public static class AssetRegistry {
		/** Class version string. */
		public static final String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/util/Constants.java#2 $$Change: 768839 $";

		public static final String ASSET_REGISTRY_NAME                  	= "registry";
        /**
         * registryManagerPath names the attribute key; the path value itself comes from elsewhere.
         */
        public static final String ASSET_REGISTRY_MANAGER_PATH        		= "registryManagerPath";
        /**
         * selectProperty and selectValue pair up as a property name and the value to preselect.
         */
        public static final String ASSET_REGISTRY_PRESELECT_PROPERTY   		= "selectProperty";
        public static final String ASSET_REGISTRY_PRESELECT_VALUE   		= "selectValue";
        public static final String ASSET_REGISTRY_ON_ASSET_SELECT		    = "onSelect";
        public static final String ASSET_REGISTRY_ASSET_PROPERTIES    		= "assetProperties";
        public static final String ASSET_REGISTRY_NUCLEUS_PROPERTIES		= "nucleusProperties";
		public static final String ASSET_REGISTRY_FILTER                    = "assetRegistryFilter";
		/**
		 * foldersSelectable and onFolderSelect are separate keys from onSelect, so folder and
		 * asset selection use different attributes.
		 */
		public static final String ASSET_REGISTRY_ALLOW_FOLDER_SELECTION	= "foldersSelectable";
		public static final String ASSET_REGISTRY_ON_FOLDER_SELECT		    = "onFolderSelect";
		/**
		 * showRoot and foldersOnly are separate display keys for the registry.
		 */
		public static final String ASSET_REGISTRY_SHOW_ROOT                 = "showRoot";
		public static final String ASSET_REGISTRY_SHOW_FOLDERS_ONLY         = "foldersOnly";
	}
}
