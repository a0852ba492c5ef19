package atg.reporting.webchart.taglib;

import atg.reporting.webchart.ChartException;
import atg.reporting.webchart.ChartTagSupport;
import atg.servlet.jsp.ContainerJspException;
import atg.web.tagsupport.CollectionTagSupport;

import java.util.Collection;

/**
 * Collection tag that exposes all chart descriptors; it takes no attributes and holds no state.
 */
public class GetAllChartDescriptorsTag extends CollectionTagSupport {
  public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GetAllChartDescriptorsTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

  /**
   * @return The collection of all chart descriptors. The tag superclass places
   * this collection of chart descriptors under an automatically declared bean
   * name during execution.
   */
  protected Collection getItems() throws ContainerJspException {
  
    try {
      // The descriptors come from the shared ChartTagSupport instance, not from tag state.
      return ChartTagSupport.instance().getAllDescriptors();
    } catch (ChartException ex) {
      // A ChartException becomes a ChartTagException whose key is resolved in the tag resource
      // bundle.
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
    public static final String CLASS_VERSION =
      "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GetAllChartDescriptorsTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

    // Provide a human readable tag name (used in exception messages)
    protected String getTagName() { return "getAllChartDescriptors"; } //$NON-NLS-1$
  }
}
