package atg.reporting.webchart.taglib;

import atg.reporting.webchart.Chart;
import atg.reporting.webchart.ChartException;
import atg.reporting.webchart.ChartTagSupport;
import atg.servlet.jsp.ContainerJspException;
import atg.web.tagsupport.CollectionTagSupport;

import java.util.Collection;

/**
 * Collection tag that exposes the editor descriptors of the chart attribute.
 */
public class GetEditorDescriptorsTag
  extends CollectionTagSupport
{
	public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GetEditorDescriptorsTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

  /**
   * The chart for which we're getting editor descriptors.
   */
  protected Chart mChart = null;
  public Chart getChart() { return mChart; }
  public void setChart(Chart pChart) { mChart = pChart; }
            
  // <atg.taglib.standardform>
  /**
   * Release the state.
   *
   * @beaninfo
   *       description: Release the state.
   **/
  @Override
  public void release() {
    // Superclass state is released first, then the chart reference is dropped so a reused handler
    // does not keep it.
    super.release();
    
    // Nullify our state variables
    setChart(null);
  } // release()
  // </atg.taglib.standardform>
                
  /**
   * @return The collection of editor descriptors for the specified chart.
   * The tag superclass places this collection of editor descriptors under an automatically
   * declared bean name during execution.
   */
  protected Collection getItems() throws ContainerJspException {
  
    try {
      // The chart is passed through unchecked, so how a null chart is handled depends on
      // ChartTagSupport.
      return ChartTagSupport.instance().getEditorDescriptors(getChart());
    } catch (ChartException ex) {
      // A ChartException becomes a ChartTagException, with the message resolved from the tag
      // resource bundle.
      throw new ChartTagException("tagResources.GetAllChartDescriptorsTag.ChartException", ex);  //$NON-NLS-1$
    }

  } // getItems()
                
  /**
   * TEI (TagExtraInfo) class for this tag.
   *
   * Provide information about the collection variables for the JSP2Java compiler.
   * This information is used to determine the collection's type and to create
   * implicitly scoped collections for use within scriptlets and expressions.
   *
   * @see CollectionTagSupport
   * @see atg.servlet.jsp.taglib.dropletsupport.CollectionTagExtraInfo
   **/
  public static class TEI extends CollectionTagSupport.TEI {
    /**
     * The TEI supplies only the tag name shown in exception messages.
     */
    public static final String CLASS_VERSION =
      "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GetEditorDescriptorsTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

    // Provide a human readable tag name (used in exception messages)
    protected String getTagName() { return "getEditorDescriptors"; } //$NON-NLS-1$
  }
}
