package atg.reporting.webchart.taglib;

import atg.md.Cube;
import atg.reporting.webchart.ChartException;
import atg.reporting.webchart.ChartTagSupport;
import atg.servlet.jsp.ContainerJspException;
import atg.web.tagsupport.CollectionTagSupport;

import java.util.Collection;

/**
 * Collection tag that exposes beans generated from the dimensions of the cube attribute, each an
 * instance of the class named by beanClassName.
 */
public class GenerateDimensionBeansTag extends CollectionTagSupport {
	public static String CLASS_VERSION = "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GenerateDimensionBeansTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

  // Properties

  // <atg.taglib.standardform>
  /**
   * 
   *
   * @beaninfo
   *     required: true
   *   attribute: true
   *        description: Late-join cube from which we we generate beans.
   **/
  private Cube mCube;
  public Cube getCube() { return mCube; }
  public void setCube(Cube pCube) { mCube = pCube; }
  
  // <atg.taglib.standardform>
  /**
   * 
   *
   * @beaninfo
   *     required: true
   *   attribute: true
   *        description: Name of bean class to generate.
   **/
  private String mBeanClassName;
  public String getBeanClassName() { return mBeanClassName; }
  public void setBeanClassName(String pBeanClassName) { mBeanClassName = pBeanClassName; }
          
  /**
   * @return The collection of beans representing the dimensions of the cube.
   * The tag superclass places this collection of dimension beans under
   * an automatically declared bean name during execution.
   */
  protected Collection getItems() throws ContainerJspException {
  
    try {
      // Both attributes are marked required, but they are passed on without any check here; any
      // validation of the cube or the class name is left to the cube utilities.
      return ChartTagSupport.instance().getCubeUtils().generateBeans(getCube(), getBeanClassName());
    } catch (ChartException ex) {
      // Only ChartException is translated; it becomes a ChartTagException whose key is resolved in
      // the tag resource bundle.
      throw new ChartTagException("tagResources.GenerateDimensionBeanTag.ChartException", ex);  //$NON-NLS-1$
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
      "$Id: //application/CAF/version/10.2/src/taglibs/webchart/classes/atg/reporting/webchart/taglib/GenerateDimensionBeansTag.java#2 $$Change: 768839 $"; //$NON-NLS-1$

    // Provide a human readable tag name (used in exception messages)
    protected String getTagName() { return "generateDimensionBeans"; } //$NON-NLS-1$
  }
}
