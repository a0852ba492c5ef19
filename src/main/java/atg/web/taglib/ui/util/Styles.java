package atg.web.taglib.ui.util;

/**
 * CSS class names, grouped by UI component. Each name is "atg", then the component, then "_", then
 * the part.
 */
public class Styles {

	/** Class version string. */
	public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/util/Styles.java#2 $$Change: 768839 $";

    /**
    * Returns the style sheet class name mapped to the given style name; currently the name itself.
    */
   	public static String getStyleMapping(String styleName) {
		// Returns its argument unchanged, including null, so the constants below reach the page
		// exactly as written.
		return styleName;
	}

	/**
	 * HTML table CSS classes
	 */
	public static class HTML {
		/** Class version string. */
		public static final String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/util/Styles.java#2 $$Change: 768839 $";

		//
		// HTML Style
		//																							
		public static final String TABLE                 		= "atgHTML_table";												
		/**
		 * Names must match the style sheet exactly, since class names are case-sensitive.
		 */
		public static final String TABLE_ROW            		= "atgHTML_tableRow";											
		public static final String TABLE_CELL              		= "atgHTML_tableCell";
		/**
		 * A row takes one of these two classes, "On" or "Off".
		 */
		public static final String TABLE_ROW_SHADING_ON			= "atgHTML_tableRowShadingOn";
		public static final String TABLE_ROW_SHADING_OFF		= "atgHTML_tableRowShadingOff";
	}

	/**
	 * List and List Table HTML CSS classes
	 */
	public static class List {
		/** Class version string. */
		public static final String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/util/Styles.java#2 $$Change: 768839 $";

		/**
		 * Classes for list table headers, item views and page numbers.
		 */
		public static final String TABLE_HEAD	 								= "atgList_tableHead";
		public static final String TABLE_HEAD_TITLE	 							= "atgList_tableHeadTitle";
		public static final String TABLE_HEAD_TITLE_ONCLICK						= "atgList_tableHeadTitleOnClick";
		public static final String VIEW_ITEMS 									= "atgList_viewItems";
		public static final String PAGE_NUMBER									= "atgList_pageNumber";
	}

	/**
	 * Layout Container HTML CSS classes
	 */
	public static class LayoutContainer {
		/** Class version string. */
		public static final String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/util/Styles.java#2 $$Change: 768839 $";

		/**
		 * The container class of a layout container. Rows and columns below use the same
		 * "_container" suffix with their own prefix.
		 */
		public static final String CONTAINER 									= "atgLayoutContainer_container";
	}

	/**
	 * Layout Column HTML CSS classes
	 */
	public static class LayoutColumn {
		/** Class version string. */
		public static final String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/util/Styles.java#2 $$Change: 768839 $";

		/**
		 * Column containers use the atgLayoutColumn_ prefix.
		 */
		public static final String CONTAINER 									= "atgLayoutColumn_container";
	}


	/**
	 * Layout Row HTML CSS classes
	 */
	public static class LayoutRow {
		/** Class version string. */
		public static final String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/util/Styles.java#2 $$Change: 768839 $";

		/**
		 * Row containers use the atgLayoutRow_ prefix.
		 */
		public static final String CONTAINER 									= "atgLayoutRow_container";
	}
}
