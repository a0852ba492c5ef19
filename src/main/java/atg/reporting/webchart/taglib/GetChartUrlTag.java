package atg.reporting.webchart.taglib;

import atg.reporting.webchart.ChartException;
import atg.reporting.webchart.ChartTagSupport;
import atg.web.tagsupport.PageVariableTagSupport;

import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagData;

/**
 * Tag that builds the request URL for rendering a chart and publishes it as a String page
 * variable.
 */
public class GetChartUrlTag extends PageVariableTagSupport {
	public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GetChartUrlTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

  /**
   * The id of the chart whose URL is built.
   */
  protected String mChart = null;
  public String getChart() { return mChart; }
  public void setChart(String pChart) { mChart = pChart; }
            
  /**
   * 
   *
   * beaninfo
   *     required: true
   *   attribute: true
   *        description: The Map of name/value pairs for the Chart parameters.
   **/
  protected Map mParamsMap = null;
  public Map getParamsMap() { return mParamsMap; }
  public void setParamsMap(Map pParamsMap) { mParamsMap = pParamsMap; }
            
  /**
   * 
   *
   * @beaninfo
   *     required: true
   *   attribute: true
   *        description: The Map of name/value pairs for the Chart selections.
   **/
  protected Map mSelectionsMap = null;
  public Map getSelectionsMap() { return mSelectionsMap; }
  public void setSelectionsMap(Map pSelectionsMap) { mSelectionsMap = pSelectionsMap; }
            
  /**
   * An optional width of the chart, appended to the URL when set.
   *
   * @beaninfo
   *     required: false
   *   attribute: true
   *        description: An optional width of the chart.
   **/
  protected String mWidth = null;
  public String getWidth() { return mWidth; }
  public void setWidth(String pWidth) { mWidth = pWidth; }
            
  /**
   * An optional height of the chart, appended to the URL when set.
   *
   * @beaninfo
   *     required: false
   *   attribute: true
   *        description: An optional height of the chart.
   **/
  protected String mHeight = null;
  public String getHeight() { return mHeight; }
  public void setHeight(String pHeight) { mHeight = pHeight; }
            
  // <atg.taglib.standardform>
  /**
   * Release the state.
   *
   * @beaninfo
   *       description: Release the state.
   **/
  @Override
  public void release() {
    // Superclass state is released first, then the chart id and both maps are cleared.
    super.release();
    
    // Nullify our state variables
    setChart(null);
    setParamsMap(null);
    setSelectionsMap(null);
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
      ChartTagSupport support = ChartTagSupport.instance();
      // The chart id, parameters and selections are encoded by ChartTagSupport into a single query
      // string.
      String chartParams = support.getChartParams(getChart(), getParamsMap(),
      getSelectionsMap());

      // The URL starts from the chart servlet mapping.
      StringBuffer url = new StringBuffer(support.getChartServletMapping());
      // For example, mapping "/chart" and query "a=1" with width "400" under width parameter name
      // "w" give "/chart?a=1&w=400".
      url.append("?").append(chartParams); //$NON-NLS-1$

      // Width and height are appended only when not null, and are written as given with no
      // encoding; an empty string still appends the name with an empty value.
      if (getWidth() != null) {
        url.append("&").append(support.getWidthParamName()) //$NON-NLS-1$
        .append("=").append(getWidth()); //$NON-NLS-1$
      } // if

      // Height follows width, so when both are set it is always the last parameter.
      if (getHeight() != null) {
        url.append("&").append(support.getHeightParamName()) //$NON-NLS-1$
        .append("=").append(getHeight()); //$NON-NLS-1$
      } // if

      // Put it in the page scope
      setPageVariable(url.toString());

    } catch (ChartException ex) {
      // A ChartException from building the parameters becomes a ChartTagException keyed in the tag
      // resource bundle.
      throw new ChartTagException("tagResources.GetAllChartDescriptorsTag.ChartException", ex);  //$NON-NLS-1$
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
      "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GetChartUrlTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

    // Provide the type and name of the variable to be defined
    protected String getIdType(TagData data) { return String.class.getName(); }
    /**
     * The declared variable type is String, matching the URL text that doStartTag stores.
     */
    protected String getTagName() { return "getChartUrlTag"; } //$NON-NLS-1$
  }
}
