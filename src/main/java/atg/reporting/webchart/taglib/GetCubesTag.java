package atg.reporting.webchart.taglib;

import atg.reporting.webchart.Chart;
import atg.reporting.webchart.ChartException;
import atg.reporting.webchart.ChartTagSupport;
import atg.servlet.jsp.ContainerJspException;
import atg.web.tagsupport.CollectionTagSupport;

import java.util.Collection;
import java.util.Map;

/**
 * Collection tag that exposes the cubes for a chart, given its parameter and selection maps.
 */
public class GetCubesTag extends CollectionTagSupport {
   public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GetCubesTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

   /**
    * 
    *
    * @beaninfo
    *     required: true
    *   attribute: true
    *        description: The chart for which we're getting cubes.
    **/
   protected Chart mChart = null;
   public Chart getChart() { return mChart; }
   public void setChart(Chart pChart) { mChart = pChart; }
             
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
             
   // <atg.taglib.standardform>
   /**
    * Release the state.
    *
    * @beaninfo
    *       description: Release the state.
    **/
   @Override
   public void release() {
     // Superclass state is released first, then the chart and both maps are cleared so a reused
     // handler starts empty.
     super.release();
     
     // Nullify our state variables
     setChart(null);
     setParamsMap(null);
     setSelectionsMap(null);
   } // release()
   // </atg.taglib.standardform>
                 
   /**
    * @return The collection of cubes for the chart.
    * The tag superclass places this collection under an automatically
    * declared bean name during execution.
    */
   protected Collection getItems() throws ContainerJspException {
   
     System.out.println("In GetCubesTag");
	   
     try {
       // All three attributes are passed through unchecked, so how null values are handled depends
       // on ChartTagSupport.getCubes.
       return ChartTagSupport.instance().getCubes(getChart(), getParamsMap(),
         getSelectionsMap());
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
      * The TEI supplies only the tag name shown in exception messages; the collection handling
      * comes from CollectionTagSupport.TEI.
      */
     public static final String CLASS_VERSION =
       "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GetCubesTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

     // Provide a human readable tag name (used in exception messages)
     protected String getTagName() { return "getChartUrlTag"; } //$NON-NLS-1$
   }
}
