package atg.reporting.webchart.taglib;

import atg.md.Cube;
import atg.md.MDException;
import atg.md.Member;
import atg.md.MemberIndex;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * Tag that publishes one member of one dimension of a cube, chosen by dimension index and member
 * index.
 */
public class GetDimensionMemberTag extends PageVariableTagSupport {
	public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GetDimensionMemberTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

  /**
   * 
   *
   * @beaninfo
   *     required: true
   *   attribute: true
   *        description: The cube we're getting a member from.
   **/
  protected Cube mCube = null;
  public Cube getCube() { return mCube; }
  public void setCube(Cube pCube) { mCube = pCube; }
            
  /**
   * 
   *
   * @beaninfo
   *     required: true
   *   attribute: true
   *        description: The index of the dimension from which we're getting the member.
   **/
  protected int mDimensionIndex = 0;
  /**
   * Defaults to 0, and release restores it to 0, so a page that omits the attribute reads
   * dimension 0.
   */
  public int getDimensionIndex() { return mDimensionIndex; }
  public void setDimensionIndex(int pDimensionIndex) { mDimensionIndex = pDimensionIndex; }
            
  // <atg.taglib.standardform>
  /**
   * 
   *
   * @beaninfo
   *     required: true
   *   attribute: true
   *        description: Index of member we're getting.
   **/
  protected MemberIndex mMemberIndex = null;
  public MemberIndex getMemberIndex() { return mMemberIndex; }
  public void setMemberIndex(MemberIndex pMemberIndex) { mMemberIndex = pMemberIndex; }
  // </atg.taglib.standardform>
          
  // <atg.taglib.standardform>
  /**
   * Release the state.
   *
   * @beaninfo
   *       description: Release the state.
   **/
  @Override
  public void release() {
    super.release();
    
    // Nullify our state variables
    setCube(null);
    // The int index cannot be null, so release resets it to its default of 0.
    setDimensionIndex(0);
    setMemberIndex(null);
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
    try {
      // The lookup goes from cube to dimension to member in one expression; a null cube raises a
      // NullPointerException, which is not translated here.
      setPageVariable(
      getCube().getDimension(getDimensionIndex()).getMember(getMemberIndex()));
    } catch (MDException ex) {
      // Only MDException from the multidimensional model is translated into a ChartTagException.
      throw new ChartTagException("tagResources.GetDimensionMemberTag.MDException", ex);  //$NON-NLS-1$
    }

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
      "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GetDimensionMemberTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

    // Provide the type and name of the variable to be defined
    protected String getIdType(TagData data) { return Member.class.getName(); }
    /**
     * The declared variable type is Member, matching the value that doStartTag stores.
     */
    protected String getTagName() { return "getDimensionMemberTag"; } //$NON-NLS-1$
  }
}
