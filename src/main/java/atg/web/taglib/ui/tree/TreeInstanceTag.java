/*
 * Renders a client-side tree widget into a JSP page. doStartTag writes an HTML comment marker and
 * an empty div whose id is built from the tree id. It then writes a script that loads drag.js and
 * tree.js when their window flags are undefined, defines an init function that builds a Tree in
 * that div and copies the tag's attributes onto it, and registers that function through ATGAct and
 * ATGAddToOnLoad. The tag body is then included, and doEndTag may register a second function that
 * switches cssDots on before writing the closing marker. Both callbacks read the attribute fields,
 * so all setters must run before doStartTag.
 */
package atg.web.taglib.ui.tree;

import java.util.StringTokenizer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Exposes the tree id through TreeTag; each other attribute is reachable only through this class's
 * own accessors.
 */
public class TreeInstanceTag extends TagSupport implements TreeTag {
	/** Class version string. */
	public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/caf/classes/atg/web/taglib/ui/tree/TreeInstanceTag.java#2 $$Change: 768839 $";

	/**
	 * Spliced unquoted into JavaScript names (the init function and a global variable) and quoted
	 * into element ids, so it must be a valid JavaScript identifier; if it is left null, the text
	 * "null" appears in every name.
	 */
	protected String treeId																				= null;
	/**
	 * Comma-separated list; an empty string means no checkboxBehaviors array is written.
	 */
	protected String checkboxBehaviors																			= "";
	/**
	 * Written inside double quotes with no escaping; an empty string leaves branchStateAction
	 * unset.
	 */
	protected String branchStateActionUrl																= "";
	/**
	 * Inserted as a raw JavaScript expression, as resizeWindowFunction is, so it must name a
	 * function in scope when the init function runs; an empty string skips the assignment.
	 */
	protected String checkboxOnclickFunction																	= "";
	protected String resizeWindowFunction																	= "";
	protected boolean cssDots																				= false;
	/**
	 * When true, the start script leaves cssDots alone and doEndTag later sets it to true,
	 * whatever the cssDots field holds.
	 */
	protected boolean cssDotsDelayed																		= false;
	protected boolean checkboxes																			= false;
	
	
	/**
	 * Builds the whole block in one buffer and prints it once; any failure, including an
	 * IOException from the writer, is rethrown wrapped in a JspTagException.
	 */
	public int doStartTag() throws JspTagException {
		try{
			StringBuffer content																		= new StringBuffer();
		
			content.append("\n<!-- TREE INSTANCE " + getTreeId() + " -->\n");
			
			content.append("<div id=\"tree_" + getTreeId() + "_div\"></div>\n");
			
			content.append("<script type=\"text/javascript\">\n");
			
			content.append("if ( typeof  window.script_drag == \"undefined\" ){\n");
			// The closing tag is split as "</s"+"cript>" so the browser does not end the enclosing
			// script block at that literal.
			content.append("\tdocument.writeln(\"<script type='text/javascript' src='/CAF/scripts/drag.js' ></s\"+\"cript>\");");
			content.append("\n}\n");
			
			content.append("if ( typeof  window.script_tree == \"undefined\" ){\n");
			content.append("\tdocument.writeln(\"<script type='text/javascript' src='/CAF/scripts/tree.js' ></s\"+\"cript>\");");
			content.append("\n}\n");
			
			
			// Naming the function after the tree id keeps several tree instances on one page from
			// overwriting each other.
			content.append("function function_tree_" + getTreeId() + "(){\n");
			
			content.append("\tvar ref_tree_" + getTreeId() + "_div" + "             = document.getElementById(\"tree_" + getTreeId() + "_div\");\n");
			// Assigns without var, so the tree id becomes a global variable; the later property
			// lines and doEndTag's delayed function reach the tree through it.
			content.append("\t" + getTreeId() + "                         = ref_tree_" + getTreeId() + "_div" + ".appendChild( new Tree(\"" + getTreeId() + "\").tree );\n");
			
			if ( !isCssDotsDelayed() ){
				content.append("\t" + getTreeId() + ".cssDots                  = " + isCssDots() + ";\n");
			}
			
			// checkboxes is always written, unlike the optional string attributes below, which are
			// skipped when empty.
			content.append("\t" + getTreeId() + ".checkboxes                 = " + isCheckboxes() + ";\n");
			
			if ( !"".equals(getCheckboxOnclickFunction()) ){
				content.append("\t" + getTreeId() + ".checkboxOnclick          = " + getCheckboxOnclickFunction() + ";\n");
			}
			
			if ( !"".equals(getBranchStateActionUrl()) ){
				content.append("\t" + getTreeId() + ".branchStateAction        = \"" + getBranchStateActionUrl() + "\";\n");
			}
			
			if ( !"".equals(getResizeWindowFunction()) ){
				content.append("\t" + getTreeId() + ".resizeWindow        = " + getResizeWindowFunction() + ";\n");
			}
			
			if ( !"".equals(getCheckboxBehaviors()) ){
				content.append("\t" + getTreeId() + ".checkboxBehaviors    = new Array ( ");
				
				// Example: "copy,cut" yields new Array ( "copy","cut"). StringTokenizer drops
				// empty tokens, so ",a,,b," gives "a","b", but spaces around a token are kept
				// inside the quotes.
				StringTokenizer ts = new StringTokenizer(getCheckboxBehaviors(), ",");
				while (ts.hasMoreTokens()) {
					content.append("\"" + ts.nextToken() + "\"");
					
					// If there are more tokens add a comma.
					if ( ts.hasMoreElements() ){
						content.append(",");
					}
				}
				
				content.append(")\n");
			}
			
			
			content.append("");
			content.append("}\n");
			
			
			
			// Stores the function in ATGAct under its own name and hands that name to
			// ATGAddToOnLoad, so the tree is built when that queue runs rather than while the
			// script is parsed.
			content.append("ATGAct['function_tree_" + getTreeId() + "']              = new Array(function_tree_" + getTreeId() + ");\n");
			content.append("ATGAddToOnLoad('function_tree_" + getTreeId() + "');\n");
					
			
			content.append("");
			
			content.append("</script>\n\n");
			
			pageContext.getOut().print(content.toString());
		}
		catch(Exception e){
			throw new JspTagException(e);
		}
			
		// EVAL_BODY_INCLUDE sends the body between the start script and the end marker.
		return(EVAL_BODY_INCLUDE);
	}
	

	/**
	 * Prints the optional delayed cssDots script and the end marker, wrapping any failure in a
	 * JspException.
	 */
	public int doEndTag() throws JspException {
		try{
			StringBuffer content																	= new StringBuffer();
			
			if ( isCssDotsDelayed() ){
					content.append("<script type=\"text/javascript\">\n");
					content.append("function delayTreeDots_tree_" + getTreeId() + "(){\n");
					// Only reached when cssDotsDelayed is true, so the delayed value is always
					// true.
					content.append("\t" + getTreeId() + ".cssDots             = true;\n");
					content.append("}\n");
					
					content.append("ATGAct['delayTreeDots_tree_" + getTreeId() + "'] =  new Array(delayTreeDots_tree_" + getTreeId() +");\n");
						content.append("ATGAddToOnLoad('delayTreeDots_tree_" + getTreeId() + "');\n");
					content.append("</script>\n");
			}
			
			
			content.append("\n<!-- END TREE INSTANCE " + getTreeId() + " -->\n");
			
			pageContext.getOut().print(content.toString());
		}
		catch(Exception e){
			throw new JspException(e);
		}
		
		// EVAL_PAGE lets the rest of the page continue after the tree.
		return(EVAL_PAGE);
	}
	
	/**
	 * Resets no attribute fields, so a reused instance keeps earlier values until its setters run
	 * again.
	 */
	public void release() {
		super.release();
	}
	

	public String getCheckboxBehaviors(){
		return(checkboxBehaviors);
	}
	
	public void setCheckboxBehaviors(String pCheckboxBehaviors){
		checkboxBehaviors																				= pCheckboxBehaviors;
	}
	
	
	public boolean isCheckboxes(){
		return(checkboxes);
	}
	
	public void setCheckboxes(boolean pCheckboxes){
		checkboxes																						= pCheckboxes;
	}
	
	
	public String getCheckboxOnclickFunction(){
		return(checkboxOnclickFunction);
	}
	
	public void setCheckboxOnclickFunction(String pCheckboxOnclickFunction){
		checkboxOnclickFunction																			= pCheckboxOnclickFunction;
	}
	
	
	public boolean isCssDots(){
		return(cssDots);
	}
	
	public void setCssDots(boolean pCssDots){
		cssDots																							= pCssDots;
	}
	
	
	public boolean isCssDotsDelayed(){
		return(cssDotsDelayed);
	}
	
	public void setCssDotsDelayed(boolean pCssDotsDelayed){
		cssDotsDelayed																					= pCssDotsDelayed;
	}
	
	
	public String getTreeId(){
		return(treeId);
	}
	
	/**
	* Sets the id of the tree.
	*
	* @param pTreeId		id of the tree.
	*/
	public void setTreeId(String pTreeId){
		treeId =pTreeId;
	}
	
	
	public String getBranchStateActionUrl(){
		return(branchStateActionUrl);
	}
	
	public void setBranchStateActionUrl(String pBranchStateActionUrl){
		branchStateActionUrl																			= pBranchStateActionUrl;
	}
	
	public String getResizeWindowFunction(){
		return(resizeWindowFunction);
	}
	
	public void setResizeWindowFunction(String pResizeWindowFunction){
		resizeWindowFunction        																	= pResizeWindowFunction;
	}
	

}
