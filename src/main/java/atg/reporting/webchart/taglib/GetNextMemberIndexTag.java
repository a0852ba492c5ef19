package atg.reporting.webchart.taglib;

import atg.md.CubeIterator;
import atg.md.MemberIndex;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * Tag that advances the cube iterator by one step and publishes the member index it returns; each
 * evaluation moves the iterator, so using the tag twice consumes two indexes.
 */
public class GetNextMemberIndexTag extends PageVariableTagSupport {
	public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GetNextMemberIndexTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

  /**
   * 
   *
   * @beaninfo
   *     required: true
   *   attribute: true
   *        description: Iterator we're using to get next bucket members.
   **/
  protected CubeIterator mCubeIterator = null;
  public CubeIterator getCubeIterator() { return mCubeIterator; }
  public void setCubeIterator(CubeIterator pCubeIterator) { mCubeIterator = pCubeIterator; }
            
  // <atg.taglib.standardform>
  /**
   * Release the state.
   *
   * @beaninfo
   *       description: Release the state.
   **/
  @Override
  public void release() {
    // Superclass state is released first, then the iterator reference is dropped so a reused
    // handler does not keep advancing it.
    super.release();
    
    // Nullify our state variables
    setCubeIterator(null);
  } // release()
  // </atg.taglib.standardform>
                
  /** 
   * Do the component of the value for the page scope.
   *
   * @return EVAL_BODY_INCLUDE
   *
   * @throws JspException Should Propagate up to ensure display of stack trace error notifications
   **/
  public int doStartTag () throws JspException {
    // Do the component of the value to be put in the page scope
    setPageVariable(getCubeIterator().nextMembersIndex());

    // The body runs after the index is set, so nested content can read it.
    return EVAL_BODY_INCLUDE;
  } // doStartTag()


  /**
   * TEI (TagExtraInfo) class for this tag.
   *
   * Provide information about the ID variable for the JSP2Java compiler.
   * This information is used to determine the ID's type and to define
   * an implicitly scoped ID variable for use within scriptlets and expressions.
   *
   * @see ChartTagException
   **/
  public static class TEI extends PageVariableTagSupport.TEI {
    public static final String CLASS_VERSION =
      "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GetNextMemberIndexTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

    // Provide the type and name of the variable to be defined
    protected String getIdType(TagData data) { return MemberIndex.class.getName(); }
    /**
     * The declared variable type is MemberIndex, matching the value that doStartTag stores.
     */
    protected String getTagName() { return "getNextMemberIndexTag"; } //$NON-NLS-1$
  }
}
