package atg.web.taglib.ui.util;

import atg.web.taglib.ui.layout.LayoutColumn;
import atg.web.taglib.ui.layout.LayoutContainer;
import atg.web.taglib.ui.layout.LayoutRow;

import javax.servlet.jsp.tagext.Tag;

/**
 * Maps a parent layout type to the layout type its child should use.
 */
public class LayoutUtilities {

	/** Class version string. */
	public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/util/LayoutUtilities.java#2 $$Change: 768839 $";

    /**
    * Returns the HTML element type based on the layout type of the parent element.  This method uses the enumerated
    * constants defined in {@link Constants.Layout} to determine the HTML_ELEMENT_TYPE.  If the parent layout type
    * is not one of the recognized values, <code>null</code> will be returned.
    *
    * @param currentTag Tag from which the parent Tag object is derived, in order to
    * 		ascertain it's layout type.
    *
    * @return Layout HTML type name that is appropriate for the parent layout.
    */
   	public static String getHTMLElementBasedOnParent(Tag currentTag) {
   		// Requires a non-null currentTag.
   		String parentLayoutType = getParentLayoutType(currentTag);

		return parentLayoutType == null ? null : getChildLayoutType(parentLayoutType);
   	}


    private static String getParentLayoutType(Tag currentTag) {
   		String parentLayout = null;
		Tag parent = currentTag.getParent();

		// Columns and rows are tested first, so they give no layout type even if they are also
		// LayoutContainer instances.
		if (parent instanceof LayoutColumn ||
		   parent instanceof LayoutRow) {
		   // do nothing
		} else if (parent instanceof LayoutContainer) {
		   LayoutContainer container = (LayoutContainer) parent;
		   parentLayout = container.getLayoutType();
		}

   		return parentLayout;
   	}


   /**
    * TABLE gives TABLE_ROW, TABLE_ROW gives TABLE_CELL, TABLE_CELL gives DIV, and DIV and SPAN map
    * to themselves. Matching ignores case, so "table" gives "TABLE_ROW". Any other value gives
    * null.
    */
   private static String getChildLayoutType(String parentLayoutType) {
		if (parentLayoutType.equalsIgnoreCase(Constants.Layout.LAYOUT_DIV)) {
			return Constants.Layout.LAYOUT_DIV;
		} else if (parentLayoutType.equalsIgnoreCase(Constants.Layout.LAYOUT_SPAN)) {
			return Constants.Layout.LAYOUT_SPAN;
		} else if (parentLayoutType.equalsIgnoreCase(Constants.Layout.LAYOUT_TABLE)) {
			return Constants.Layout.LAYOUT_TABLE_ROW;
		} else if (parentLayoutType.equalsIgnoreCase(Constants.Layout.LAYOUT_TABLE_ROW)) {
			return Constants.Layout.LAYOUT_TABLE_CELL;
		} else if (parentLayoutType.equalsIgnoreCase(Constants.Layout.LAYOUT_TABLE_CELL)) {
			return Constants.Layout.LAYOUT_DIV;
		}

		return null;
	}


   private static String getHtmlElementOfChild(String layoutType) {
		if (layoutType.equalsIgnoreCase(Constants.Layout.LAYOUT_DIV)) {
			return Constants.Html.HTML_DIV;
		} else if (layoutType.equalsIgnoreCase(Constants.Layout.LAYOUT_SPAN)) {
			return Constants.Html.HTML_SPAN;
		} else if (layoutType.equalsIgnoreCase(Constants.Layout.LAYOUT_TABLE)) {
			return Constants.Html.HTML_TABLE_ROW;
		}

		return null;
	}	

	
}
