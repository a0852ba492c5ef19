package atg.reporting.webchart.taglib;

import atg.reporting.webchart.Chart;
import atg.reporting.webchart.ChartException;
import atg.reporting.webchart.ChartTagSupport;
import atg.web.tagsupport.PageVariableTagSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * Tag that looks up a chart by its id and publishes it as a page variable.
 */
public class GetChartTag extends PageVariableTagSupport {
	public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GetChartTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

  /**
   * The id of the chart to look up.
   */
  protected String mChartId = null;
  public String getChartId() { return mChartId; }
  public void setChartId(String pChartId) { mChartId = pChartId; }
            
  // <atg.taglib.standardform>
  /**
   * Release the state.
   *
   * @beaninfo
   *       description: Release the state.
   **/
  @Override
  public void release() {
    // Superclass state is released first, then the chart id is cleared so a reused handler starts
    // without one.
    super.release();
    
    // Nullify our state variables
    setChartId(null);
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
      // The id is passed through unchecked, so how a null or unknown id is handled depends on
      // ChartTagSupport.
      Chart value = ChartTagSupport.instance().getChart(getChartId());
      // Put it in the page scope
      setPageVariable(value);
    } catch (ChartException ex) {
      // A lookup failure becomes a ChartTagException, with the message resolved from the tag
      // resource bundle.
      throw new ChartTagException("tagResources.GetAllChartDescriptorsTag.ChartException", ex);  //$NON-NLS-1$
    }

    // The body runs after the chart is set, so nested content can use it.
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
      "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GetChartTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

    // Provide the type and name of the variable to be defined
    protected String getIdType(TagData data) { return Chart.class.getName(); }
    /**
     * The declared variable type is Chart, matching the value that doStartTag stores.
     */
    protected String getTagName() { return "getChartTag"; } //$NON-NLS-1$
  }
}
