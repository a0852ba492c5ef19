/*
 * Declares the single accessor, getTreeId, that TreeInstanceTag implements for its tree
 * identifier.
 */
package atg.web.taglib.ui.tree;

public interface TreeTag {
	/** Class version string. */
	public static final String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/tree/TreeTag.java#2 $$Change: 768839 $";

	public String getTreeId();
}
